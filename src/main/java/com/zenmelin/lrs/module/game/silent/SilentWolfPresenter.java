/*
 * Drives the voice channel for the silent room screen, turning RTC engine callbacks and
 * push-to-talk presses into AgoraManager calls and player-view updates. The constructor registers
 * this object with the RTC event dispatcher, enables the camera, sets the entertainment scene and
 * joins the channel of the stored room info; releaseVoice unregisters it again. bindViews must run
 * before initTouchListener, which uses the voice button that bindViews finds. Most callbacks check
 * RoomInfoStore.isPlaying: while a game runs, remote audio is muted and the voice indicators are
 * left alone; outside a game, remote audio is heard and the player views react.
 */
package com.zenmelin.lrs.module.game.silent;

import android.os.Bundle;
import android.view.View;

import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.RtcEventDispatcher;
import com.zenmelin.lrs.manager.RtcEventListener;
import com.zenmelin.lrs.module.game.basic.RoomType;
import com.zenmelin.lrs.module.game.wolf.base.widget.RoomBaseFunctionRightView;
import com.zenmelin.lrs.module.game.wolf.base.widget.VoiceImageButton;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Avalon;

import io.agora.rtc.IRtcEngineEventHandler;

public class SilentWolfPresenter implements View.OnClickListener, RtcEventListener, VoiceImageButton.TouchEventCallback {
    
    private final SilentWolfMainActivity activity;
    private VoiceImageButton voiceButton;
    private RoomBaseFunctionRightView rightView;
    /**
     * Last value passed to setMaxVoiceLevel, shown on the right view when a user goes offline; it
     * is -1 until set.
     */
    private int maxVoiceLevel = -1;


    public SilentWolfPresenter(SilentWolfMainActivity activity) {
        this.activity = activity;
        // The presenter registers only if the dispatcher exists; without it, no RTC callbacks
        // reach this presenter.
        RtcEventDispatcher eventDispatcher = AgoraManager.obtain().getEventHandler();
        if (eventDispatcher != null) {
            eventDispatcher.registerHandler(this);
        }

        AgoraManager.obtain().enableLocalCamera(true);
        AgoraManager.obtain().setSceneConfig(RoomType.ENTERTAINMENT);

        Avalon.SRoomInfo roomInfo = RoomInfoStore.INSTANCE.getRoomInfo();
        // Without stored room info, the constructor joins no channel.
        if (roomInfo != null) {
            AgoraManager.obtain().joinChannel(roomInfo.getChannelKey(), roomInfo.getRoomNo());
        }
    }

    /**
     * Looks up both views by resource name and returns this, so it can be chained after the
     * constructor.
     */
    public SilentWolfPresenter bindViews(Bundle savedInstanceState) {
        this.voiceButton = activity.findViewById(ResourceHelper.getIdId("btn_center"));
        this.rightView = activity.findViewById(ResourceHelper.getIdId("room_base_right_view"));
        return this;
    }

    public void initTouchListener() {
        // Throws NullPointerException if bindViews has not run or found no button.
        voiceButton.setOnTouchEventCallback(this);
    }

    @Override
    public void onError(int err) {
    }

    @Override
    public void onJoinChannelSuccess(boolean success, String channel, int uid) {
        AgoraManager.obtain().muteLocalVideo();

        // Both branches start as audience with setClientRole(false). They differ only in remote
        // audio: muted during a game, audible otherwise.
        if (RoomInfoStore.INSTANCE.isPlaying()) {
            AgoraManager.obtain().setClientRole(false);
            AgoraManager.obtain().muteRemoteAudio();
            AgoraManager.obtain().muteLocalVideo();
        } else {
            AgoraManager.obtain().setClientRole(false);
            AgoraManager.obtain().muteRemoteAudio(false);
            AgoraManager.obtain().muteLocalVideo();
        }
    }

    public void onRoomInfoUpdate(Avalon.SRoomInfo roomInfo) {
        if (!RoomInfoStore.INSTANCE.isPlaying()) {
            AgoraManager.obtain().muteRemoteAudio(false);
            AgoraManager.obtain().muteLocalVideo();
        }
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        if (!RoomInfoStore.INSTANCE.isPlaying()) {
            for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
                SilentPlayerView playerView;
                // A uid of 0 is routed to the activity's own player view and any other uid to
                // getPlayerViewAt. Speakers without a view are skipped.
                if (speaker.uid == 0) {
                    playerView = activity.getPlayerView();
                } else {
                    playerView = activity.getPlayerViewAt(speaker.uid);
                }
                if (playerView != null) {
                    playerView.setVoiceLevel(speaker.volume);
                }
            }
        }
    }

    @Override
    public void onUserJoined(int uid) {
        if (!RoomInfoStore.INSTANCE.isPlaying()) {
            SilentPlayerView playerView;
            if (uid == 0) {
                playerView = activity.getPlayerView();
            } else {
                playerView = activity.getPlayerViewAt(uid);
            }
            if (playerView != null) {
                boolean voiceInputShown = playerView.isVoiceInputShown();
                // Sets the voice input only when it is hidden, so a repeated join changes nothing.
                if (!voiceInputShown) {
                    playerView.setVoiceInputViewShown(true);
                }
            }
        }
    }

    @Override
    public void onUserOffline(int uid) {
        // Copied to a local, so the null check and the call use the same reference.
        final RoomBaseFunctionRightView rightView = this.rightView;
        if (!activity.isFinishing() && rightView != null) {
            // Shows the stored level, -1 if setMaxVoiceLevel was never called; this is skipped
            // once the activity is finishing.
            rightView.setNetworkLevel(maxVoiceLevel);
        }
    }

    /**
     * Only stores the value for onUserOffline; nothing is redrawn here.
     */
    public void setMaxVoiceLevel(int networkQuality) {
        maxVoiceLevel = networkQuality;
    }

    @Override
    public void onAudioMixingStateChanged(int status, boolean error) {
        if (!RoomInfoStore.INSTANCE.isPlaying()) {
            SilentPlayerView playerView;
            // status is used as a view key here: 0 picks the own view and any other value the view
            // at that number. The voice input shows unless error is true.
            if (status == 0) {
                playerView = activity.getPlayerView();
            } else {
                playerView = activity.getPlayerViewAt(status);
            }
            if (playerView != null) {
                playerView.setVoiceInputViewShown(!error);
            }
        }
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPressStart(View v) {
        // Push-to-talk start: the presenter becomes a broadcaster and unmutes the microphone, then
        // keeps the own volume indicator visible while the button is held.
        AgoraManager.obtain().setClientRole(true);
        AgoraManager.obtain().muteLocalAudio(false);

        SilentPlayerView playerView = activity.getPlayerView();
        if (playerView != null) {
            playerView.setVoiceInputViewShown(true);
            playerView.setKeepVolumeShown(true);
        }
    }

    @Override
    public void onPressEnd(View v) {
        // On release it returns to the audience role and hides the own indicators that
        // onPressStart showed.
        AgoraManager.obtain().setClientRole(false);
        AgoraManager.obtain().muteLocalVideo();

        SilentPlayerView playerView = activity.getPlayerView();
        if (playerView != null) {
            playerView.setVoiceInputViewShown(false);
            playerView.setKeepVolumeShown(false);
        }
    }

    @Override
    public void onPressCancel(View v) {
    }

    public void releaseVoice() {
        // Disables audio and removes the listener registered in the constructor, after which this
        // presenter gets no further RTC callbacks.
        AgoraManager.obtain().enableLastMileTest(true);
        AgoraManager.obtain().enableAudio(false);
        RtcEventDispatcher eventDispatcher = AgoraManager.obtain().getEventHandler();
        if (eventDispatcher != null) {
            eventDispatcher.unregisterHandler(this);
        }
    }

    public void onGameStart(Avalon.SGameStatusStart status) {
        // Game start: audience role with remote audio muted, matching the playing branch of
        // onJoinChannelSuccess.
        AgoraManager.obtain().setClientRole(false);
        AgoraManager.obtain().muteRemoteAudio();
        AgoraManager.obtain().muteLocalVideo();
    }

    public void onGameEnd(Avalon.SGameEnd end) {
        // Game end: audience role with remote audio audible again, matching the non-playing branch
        // of onJoinChannelSuccess.
        AgoraManager.obtain().setClientRole(false);
        AgoraManager.obtain().muteRemoteAudio(false);
        AgoraManager.obtain().muteLocalVideo();
    }

}
