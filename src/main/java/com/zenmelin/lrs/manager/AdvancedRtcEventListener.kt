package com.zenmelin.lrs.manager

/**
 * Adds mixing progress and network state callbacks, also no-op by default.
 */
interface AdvancedRtcEventListener : RtcEventListener {
    fun onMixPositionChanged(position: Int, duration: Int) {}
    fun onNetworkStateChanged(state: Int) {}
}
