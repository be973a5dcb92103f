/*
 * Mutable holder pairing an optional song with its duration and playback position.
 */
package com.zenmelin.lrs.module.game.live.event

data class Music(
    var song: SongInfo?,
    var duration: Long,
    var position: Long
)
