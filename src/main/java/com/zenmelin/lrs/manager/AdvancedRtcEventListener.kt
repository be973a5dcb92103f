package com.zenmelin.lrs.manager

/**
 * Adds mixing progress, network state and effect end callbacks, also no-op by default.
 */
interface AdvancedRtcEventListener : RtcEventListener {
    fun onMixPositionChanged(position: Int, duration: Int) {}
    fun onNetworkStateChanged(state: Int) {}
    fun onAudioEffectFinished(soundId: Int) {}
}
