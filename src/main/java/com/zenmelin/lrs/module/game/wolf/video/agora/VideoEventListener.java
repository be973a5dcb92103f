package com.zenmelin.lrs.module.game.wolf.video.agora;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The engine events AgoraEventHandler passes on to a room, on the engine's callback thread; a room
 * moves its view updates to the main thread.
 */
public interface VideoEventListener {

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRejoinChannelSuccess(String channel, int uid, int elapsed);

    void onConnectionStateChanged(int state, int reason);

    void onUserMuteVideo(int uid, boolean muted);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    void onRemoteUserJoined(int uid, int elapsed);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onUserMuteChanged(int uid, boolean muted);

    void onFirstRemoteAudioFrame(int uid);

    void onUserOffline(int uid);

    void onRemoteVideoStopped(int uid);

    void onUserJoined(int uid);
}
