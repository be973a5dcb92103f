/*
 * Enumerates playback states: NONE, READY, PLAY, PAUSED, RESUME, STOP and OVER.
 */
package com.zenmelin.lrs.module.game.live.event

enum class PlayState {
    NONE, READY, PLAY, PAUSED, RESUME, STOP, OVER
}
