package com.zenmelin.lrs.module.game.live.event

/**
 * 歌曲数量变化
 */
data class SongSizeChangeEvent(
    private val add: Boolean
)
