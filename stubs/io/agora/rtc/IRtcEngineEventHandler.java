// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.IRtcEngineEventHandler): the engine's callbacks,
// each doing nothing until a subclass overrides it.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /**
     * Holds only uid and volume; the SDK's AudioVolumeInfo also carries vad and channelId.
     */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    /**
     * Only two of the SDK's many call statistics are kept here.
     */
    public static class RtcStats {
        /** Seconds in the channel. */
        public int totalDuration;
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onAudioEffectFinished(int soundId) {
    }

    public void onAudioMixingStateChanged(int state, int errorCode) {
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onApiCallExecuted(int error, String api, String result) {
    }
}
