/*
 * Event data holding a user, the witch value and an optional position.
 */
package com.zenmelin.lrs.module.game.live.dialog

import com.zenmelin.wolf.common.protocol.Live

data class LiveUserDetailEvent(val witch:Int, val user: Live.User, val position: Live.Position?)
