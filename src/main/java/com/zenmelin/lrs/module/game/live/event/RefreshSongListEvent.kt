package com.zenmelin.lrs.module.game.live.event

/**
 * 通知 ui 刷新歌曲列表
 */
data class RefreshSongListEvent(
    val type: Int
)
