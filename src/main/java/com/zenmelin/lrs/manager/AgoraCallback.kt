package com.zenmelin.lrs.manager

/**
 * Adds remote-user leave, audio-mute and remote video notifications, keyed by uid.
 */
interface AgoraCallback : RtcEventListener {

    fun onRemoteUserLeft(uid: Int)

    fun onRemoteAudioMuted(uid: Int, muted: Boolean)

    fun onRemoteVideoDecoded(uid: Int) {}

    fun onRemoteVideoMuted(uid: Int, muted: Boolean) {}

}
