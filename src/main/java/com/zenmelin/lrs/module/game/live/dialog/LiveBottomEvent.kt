/*
 * Pairs a chosen bottom-menu item with an optional map of extra parameters.
 */
package com.zenmelin.lrs.module.game.live.dialog

data class LiveBottomEvent (val item: LiveBottomItem, val params:HashMap <String, Any?>?)
