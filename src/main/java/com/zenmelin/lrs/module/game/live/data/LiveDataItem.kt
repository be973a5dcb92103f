package com.zenmelin.lrs.module.game.live.data

/**
 * One row of the live statistics list: its label and its count.
 */
data class LiveDataItem(val description: String, val dataNum: Int)
