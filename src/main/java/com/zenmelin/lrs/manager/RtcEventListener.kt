/*
 * Lists channel, error, mixing, speaker-volume and remote-user callbacks; each has an empty
 * default body, so implementers override only what they need.
 */
package com.zenmelin.lrs.manager

import io.agora.rtc.IRtcEngineEventHandler

interface RtcEventListener {

    fun onJoinChannelSuccess(success: Boolean, channel: String, elapsed: Int) {}
    fun onError(error: Int) {}

    fun onAudioMixingStateChanged(state: Int, flag: Boolean) {}

    fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {}

    fun onUserJoined(uid: Int) {}
    fun onUserOffline(uid: Int) {}
}
