/*
 * Holds a witch code, an optional RoomRanking.RankItem and a fromPage number.
 */
package com.zenmelin.lrs.event

import com.zenmelin.lrs.module.game.live.data.RoomRanking

data class RefreshWMRoomInfoEvent(val witch: Int, val roomInfo: RoomRanking.RankItem?, val fromPage: Int)
