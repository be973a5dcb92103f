package com.zenmelin.lrs.manager

/**
 * Adds remote-user leave and audio-mute notifications, keyed by uid.
 */
interface AgoraCallback : RtcEventListener {

    fun onRemoteUserLeft(uid: Int)

    fun onRemoteAudioMuted(uid: Int, muted: Boolean)

}
