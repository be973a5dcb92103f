package com.zenmelin.lrs.module.game.wolf.video.agora;

import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The engine's event handler for AgoraEngineThread: keeps the channel's config in step with the
 * join and hands every event to the registered rooms.
 */
public class AgoraEventHandler {

    private final ChannelConfig config;

    private final CopyOnWriteArrayList<VideoEventListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Given to RtcEngine.create.
     */
    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            config.channel = channel;
            for (VideoEventListener listener : listeners) {
                listener.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            for (VideoEventListener listener : listeners) {
                listener.onRejoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            for (VideoEventListener listener : listeners) {
                listener.onConnectionStateChanged(state, reason);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            for (VideoEventListener listener : listeners) {
                listener.onRemoteUserJoined(uid, elapsed);
                listener.onUserJoined(uid);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (VideoEventListener listener : listeners) {
                listener.onUserOffline(uid);
            }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            for (VideoEventListener listener : listeners) {
                listener.onAudioVolumeIndication(speakers, totalVolume);
            }
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            for (VideoEventListener listener : listeners) {
                listener.onNetworkQuality(uid, txQuality, rxQuality);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            for (VideoEventListener listener : listeners) {
                listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            for (VideoEventListener listener : listeners) {
                listener.onRtcStats(stats);
            }
        }

        /**
         * State 2 (decoding) is the first audio of a remote user; state 0 with reason 5 is a remote
         * mute and reason 6 an unmute.
         */
        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            for (VideoEventListener listener : listeners) {
                if (state == 2 && reason != 6) {
                    listener.onFirstRemoteAudioFrame(uid);
                } else if (state == 0 && reason == 5) {
                    listener.onUserMuteChanged(uid, true);
                } else if (state == 2) {
                    listener.onUserMuteChanged(uid, false);
                }
            }
        }

        /**
         * State 0 is a stopped video: muted by the user (reason 5) or gone for another reason.
         */
        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            for (VideoEventListener listener : listeners) {
                if (state == 0 && reason == 5) {
                    listener.onUserMuteVideo(uid, true);
                } else if (state == 0) {
                    listener.onRemoteVideoStopped(uid);
                } else if (state == 2 && reason == 6) {
                    listener.onUserMuteVideo(uid, false);
                }
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            config.reset();
        }
    };

    public AgoraEventHandler(ChannelConfig config) {
        this.config = config;
    }

    public void registerListener(VideoEventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregisterListener(VideoEventListener listener) {
        listeners.remove(listener);
    }
}
