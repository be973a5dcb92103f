/*
 * Drives the voice side of a crime game room: it registers itself for Agora engine events, joins
 * the voice channel once, and switches the local client between audience and broadcaster as the
 * game and speaking turns change. The engine, its config and its event hub are all reached through
 * the shared VideoPlayerManager player. Joining starts either from an onUserJoined event or from a
 * 3-second fallback timer, and an atomic flag lets only the first of these join. Server
 * notifications (room info, game start, speak start and end, game end) set mute and role state.
 * Engine callbacks update the player views on the UI thread. bindViews must run before
 * bindListeners, and release undoes the join and the listener registration.
 */
package com.zenmelin.lrs.module.game.crime;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.VideoPlayerManager;
import com.zenmelin.lrs.module.game.basic.RoomType;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.RoomBaseFunctionRightView;
import com.zenmelin.lrs.module.game.wolf.base.widget.VoiceImageButton;
import com.zenmelin.lrs.module.game.wolf.video.agora.AgoraEngineThread;
import com.zenmelin.lrs.module.game.wolf.video.agora.AgoraEventHandler;
import com.zenmelin.lrs.module.game.wolf.video.agora.ChannelConfig;
import com.zenmelin.lrs.module.game.wolf.video.agora.VideoEventListener;
import com.zenmelin.lrs.util.LevelMapper;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.AppLogger;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CrimeRoomPresenter implements View.OnClickListener, VoiceImageButton.TouchEventCallback, VideoEventListener {

    private final CrimeMainActivity activity;

    private VideoPlayerManager gameManager;

    /**
     * True between a speak action starting and ending; while a game is playing, volume, join and
     * mute indicators are only updated when this is set.
     */
    private boolean speakTurnActive;

    private VoiceImageButton voiceButton;
    private View rightButton;
    private RoomBaseFunctionRightView rightView;
    /**
     * Tracks whether the push-to-talk button is held; set by onPressStart and cleared by
     * onPressEnd.
     */
    private boolean pressed;

    /**
     * Lower bound for the network level shown in the right view; at -1 the mapped level always
     * wins, e.g. max(-1, 3) gives 3, while a value of 5 would show 5 over a mapped 3.
     */
    private int maxVolume = -1;

    /**
     * Last speak action received, kept so a join or rejoin can restore the speaker's role; cleared
     * when the action ends.
     */
    private Csi.SCSIAction currentAction;
    /**
     * Guards the channel join so the timeout path and the engine callback cannot both join.
     */
    private AtomicBoolean joinRequested = new AtomicBoolean(false);

    private JoinTimeoutHandler handler;
    /**
     * Handles the fallback join: if no user-joined event arrives within the delay, it calls
     * onUserJoined(4) itself. The weak reference lets a presenter that is no longer referenced be
     * collected while the message waits. The handler uses the looper of the thread that builds the
     * presenter.
     */
    static class JoinTimeoutHandler extends Handler {

        private WeakReference<CrimeRoomPresenter> presenterRef;

        JoinTimeoutHandler(CrimeRoomPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            CrimeRoomPresenter presenter = presenterRef.get();
            if (presenter != null) {
                presenter.onUserJoined(4);
            }
            // Logs even when the presenter is gone and nothing was done.
            AppLogger.logTagged(TAG, "由倒计时进入加入到频道");
        }
    }

    public boolean isVoicePressed() {
        return pressed;
    }

    /**
     * The handler must exist before startJoinTimeout posts to it. Registration comes first, so
     * join events can reach this presenter. The last-mile test started here is switched off in
     * onUserJoined once joining begins.
     */
    public CrimeRoomPresenter(CrimeMainActivity activity) {
        this.activity = activity;

        handler = new JoinTimeoutHandler(this);
        gameManager = VideoPlayerManager.getInstance();

        getVoiceSession().registerListener(this);

        // An all-digit session key becomes the mode, otherwise 0. The mode is later passed as the
        // last argument of joinChannel.
        getChannelConfig().mode = TextUtils.isDigitsOnly(UserSession.getInstance().getSessionKey()) ? Integer.parseInt(UserSession.getInstance().getSessionKey()) : 0;

        // 允许加入时进行网络测试
        getVideoEngine().enableLastmileTest();

        startJoinTimeout();
    }

    private static final String TAG = CrimeRoomPresenter.class.getSimpleName();

    /**
     * Returns this so bindListeners can be chained; bindListeners dereferences these views and
     * fails if called first.
     */
    public CrimeRoomPresenter bindViews(Bundle bundle) {
        voiceButton = (VoiceImageButton) activity.findViewById(ResourceHelper.getIdId("btn_center"));
        rightButton = activity.findViewById(ResourceHelper.getIdId("btn_center_3"));
        rightView = (RoomBaseFunctionRightView) activity.findViewById(ResourceHelper.getIdId("room_base_right_view"));
        return this;
    }

    public void bindListeners() {
        rightButton.setOnClickListener(this);
        voiceButton.setOnTouchEventCallback(this);
    }

    /**
     * Uses message code 0, which onUserJoined removes so the fallback never fires after a real
     * join.
     */
    private void startJoinTimeout() {
        // 3 秒倒计时
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    public AgoraEventHandler getVoiceSession() {
        return getVideoEngine().getEventHandler();
    }

    public ChannelConfig getChannelConfig() {
        return getVideoEngine().getConfig();
    }

    /**
     * Each call asks the manager for its current player again, instead of caching it.
     */
    public AgoraEngineThread getVideoEngine() {
        return gameManager.getPlayer();
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
        // Join and rejoin both reapply the voice state, so a reconnect restores role and mutes. It
        // can show a speaker's views, so it runs on the main thread, as the other view updates do.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyVoiceState(uid);
            }
        });
    }

    /**
     * During a game only the current action is recorded, and applyVoiceState later uses it.
     * Outside a game everyone can be heard and the local mic stays muted.
     */
    public void onRoomInfo(Csi.SRoomInfo info) {
        if(CrimeGame.getInstance().isPlaying()) {
            if(info.hasCurrentAction()) {
                currentAction = info.getCurrentAction();
            }
        } else {
            getVideoEngine().muteAllRemoteAudio(false);
            getVideoEngine().muteLocalAudio(true);
        }
    }

    /**
     * Mutes the mic first, then restores the speaker state if a speak action is in progress.
     * Otherwise it sets audience mode, with remote audio muted during a game and unmuted outside
     * one.
     */
    private void applyVoiceState(int uid) {
        getVideoEngine().muteLocalAudio(true);
        if(CrimeGame.getInstance().isPlaying()) {
            if(currentAction != null && currentAction.getActionType() == Defined.CSIActionType.CSI_SPEAK_ACT) {
                onSpeakAction(currentAction);
            } else {
                getVideoEngine().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
                getVideoEngine().muteAllRemoteAudio(true);
                getVideoEngine().muteLocalStreams(true);
            }
        } else {
            getVideoEngine().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            getVideoEngine().muteAllRemoteAudio(false);
            getVideoEngine().muteLocalStreams(true);
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    /**
     * A uid of 0 in Agora volume reports means the local user, so it maps to the self view;
     * unknown uids yield null views and are skipped.
     */
    @Override
    public void onAudioVolumeIndication(final IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        if(activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(activity.isFinishing()) {
                        return;
                    }
                    if(!CrimeGame.getInstance().isPlaying() || CrimeRoomPresenter.this.speakTurnActive) {
                        for (IRtcEngineEventHandler.AudioVolumeInfo info : speakers) {
                            CrimePlayerView holder;
                            if(info.uid == 0) {
                                holder = CrimeRoomPresenter.this.activity.getSelfPlayerView();
                            } else {
                                holder = CrimeRoomPresenter.this.activity.getPlayerView(info.uid);
                            }
                            if(holder != null) {
                                holder.setVoiceLevel(info.volume);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the voice indicator for the joined user once, and skips it if it is already shown.
     */
    @Override
    public void onRemoteUserJoined(final int who, int elapsed) {
        if(activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(activity.isFinishing()) {
                        return;
                    }
                    if(!CrimeGame.getInstance().isPlaying() || CrimeRoomPresenter.this.speakTurnActive) {
                        CrimePlayerView holder;
                        if(who == 0) {
                            holder = CrimeRoomPresenter.this.activity.getSelfPlayerView();
                        } else {
                            holder = CrimeRoomPresenter.this.activity.getPlayerView(who);
                        }
                        if(holder != null && !holder.isVoiceInputShown()) {
                            holder.setVoiceInputViewShown(true);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    /**
     * Only reports for uid 0, the local user, are shown. The mapped tx/rx level is raised to at
     * least maxVolume.
     */
    @Override
    public void onNetworkQuality(int uid, final int txQuality, final int rxQuality) {
        if(uid == 0) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomBaseFunctionRightView view = CrimeRoomPresenter.this.rightView;
                    if(!CrimeRoomPresenter.this.activity.isFinishing() && view != null) {
                        view.setNetworkLevel(Math.max(CrimeRoomPresenter.this.maxVolume, LevelMapper.getNetworkLevel(txQuality, rxQuality)));
                    }
                }
            });
        }
    }

    public void setMaxVolume(int maxVolume) {
        this.maxVolume = maxVolume;
    }

    /**
     * Becomes broadcaster before unmuting, so local audio is published once the mic opens.
     */
    @Override
    public void onPressStart(View v) {
        CrimePlayerView holder = activity.getSelfPlayerView();
        getVideoEngine().setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        getVideoEngine().muteLocalAudio(false);
        pressed = true;
        if (holder != null) {
            holder.setVoiceInputViewShown(true);
            holder.setKeepVolumeShown(true);
        }
    }

    /**
     * Reverses onPressStart in the opposite order, muting before dropping back to audience.
     */
    @Override
    public void onPressEnd(View v) {
        getVideoEngine().muteLocalAudio(true);
        getVideoEngine().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        CrimePlayerView holder = activity.getSelfPlayerView();
        if (holder != null) {
            holder.setVoiceInputViewShown(false);
            holder.setKeepVolumeShown(false);
        }
        pressed = false;
    }

    @Override
    public void onPressCancel(View v) {

    }

    /**
     * Pending timeout messages are removed first, so a delayed fallback cannot trigger a join
     * after the channel is left. Audio and video are then disabled and event delivery stops.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        getVideoEngine().leaveChannel(CrimeGame.getInstance().getGameId());
        getVideoEngine().disableLastmileTest();
        getVideoEngine().disableVideo();
        getVideoEngine().disableAudio();

        getVoiceSession().unregisterListener(this);
    }

    /**
     * Starts a game with everyone silent and the local client as audience; speaking is then
     * enabled per turn by onSpeakAction.
     */
    public void onGameStart(Csi.SGameStart notify) {
        getVideoEngine().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        getVideoEngine().muteAllRemoteAudio(true);
        getVideoEngine().muteLocalAudio(true);
        getVideoEngine().enableAudio();
    }

    /**
     * Stores the action whatever its type, but only a speak action changes audio. The seat whose
     * number matches the current number becomes broadcaster and mutes all remote streams. Every
     * other client becomes audience and hears remote audio.
     */
    public void onSpeakAction(Csi.SCSIAction notify) {
        this.currentAction = notify;
        Defined.CSIActionType actionType = notify.getActionType();
        if(actionType == Defined.CSIActionType.CSI_SPEAK_ACT) {
            // 开始发言
            speakTurnActive = true;
            int currentRoomNumber = notify.getCurrentNumber();

            int selfNumber = CrimeGame.getInstance().getMySeatNumber();
            if(currentRoomNumber == selfNumber) {
                // 自己本地身份由观众变为主播
                getVideoEngine().setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                // 自己开启麦克风
                getVideoEngine().muteLocalAudio(false);
                getVideoEngine().muteAllRemoteStreams(true);
            } else {
                // 自己本地角色由主播变为观众
                getVideoEngine().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
                getVideoEngine().muteLocalStreams(true);
                // 其他人开麦
                getVideoEngine().muteAllRemoteAudio(false);
            }

            if(activity != null) {
                CrimePlayerView roomHolder = activity.getPlayerViewByNumber(currentRoomNumber);
                if(roomHolder != null) {
                    // Remaining time is end time minus the server-adjusted clock, e.g. end 60000
                    // and now 45000 give 15000 in the same units.
                    long srvTimeLeft = notify.getEndTime() - AppController.get().getSystemCurrentTime();
                    roomHolder.setBurning(srvTimeLeft);
                    roomHolder.setVoiceInputViewShown(true);
                    roomHolder.setKeepVolumeShown(true);
                }
            }
        }
    }

    /**
     * The turn flag and stored action are cleared for any action type, while audio and views are
     * reset only for a speak action.
     */
    public void onSpeakActionEnd(Csi.SCSIActionEnd notify) {
        speakTurnActive = false;
        currentAction = null;
        Defined.CSIActionType actionType = notify.getActionType();
        if(actionType == Defined.CSIActionType.CSI_SPEAK_ACT) {
            // 发言结束
            // 自己本地角色由主播变为观众
            getVideoEngine().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            getVideoEngine().muteLocalAudio(true);
            getVideoEngine().muteAllRemoteStreams(true);
            if(activity != null) {
                Csi.SRoomInfo info = CrimeGame.getInstance().getRoomInfo();
                if(info != null) {
                    // Seats are numbered from 1, so index 0 maps to seat 1 up to the room size;
                    // setBurning(-1) stops each countdown.
                    for (int idx = 0 ; idx < info.getRoomSize() ; idx ++) {
                        CrimePlayerView roomHolder = activity.getPlayerViewByNumber(idx + 1);
                        if(roomHolder != null) {
                            roomHolder.setVoiceInputViewShown(false);
                            roomHolder.setKeepVolumeShown(false);
                            roomHolder.setBurning(-1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends the action only while the local player's voice indicator is shown, i.e. during this
     * player's own turn or while talking. It relies on the activity's presenter implementing
     * CrimeMainView.
     */
    @Override
    public void onClick(View v) {
        CrimePlayerView playerView = activity.getSelfPlayerView();
        if(playerView != null && playerView.isVoiceInputShown()) {
            if(activity.presenter != null) {
                ((CrimeContract.CrimeMainView)activity.presenter).endAction();
            }
        }
    }

    /**
     * The indicator tracks the mute flag directly: muted hides it, unmuted shows it.
     */
    @Override
    public void onUserMuteChanged(final int who, final boolean muted) {
        if(activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(activity.isFinishing()) {
                        return;
                    }
                    if(!CrimeGame.getInstance().isPlaying() || CrimeRoomPresenter.this.speakTurnActive) {
                        CrimePlayerView holder;
                        if(who == 0) {
                            holder = CrimeRoomPresenter.this.activity.getSelfPlayerView();
                        } else {
                            holder = CrimeRoomPresenter.this.activity.getPlayerView(who);
                        }
                        if(holder != null) {
                            holder.setVoiceInputViewShown(!muted);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onFirstRemoteAudioFrame(int who) {

    }

    @Override
    public void onUserOffline(int who) {

    }

    @Override
    public void onRemoteVideoStopped(int who) {

    }

    /**
     * Returns to the pre-game voice state: audience, everyone audible, local mic muted.
     */
    public void onGameEnd(Csi.SGameEnd notify) {
        getVideoEngine().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        getVideoEngine().muteAllRemoteAudio(false);
        getVideoEngine().muteLocalAudio(true);
    }

    /**
     * Reached from the engine event or from the 3-second fallback with 4. Either way the fallback
     * message is removed. compareAndSet lets only the first call set up the engine and join with
     * the game id, the room's channel key and the config mode.
     */
    @Override
    public void onUserJoined(int who) {
        handler.removeMessages(0);
        if(joinRequested.compareAndSet(false, true)) {
            joinEntertainmentChannel(who);

            Csi.SRoomInfo roomInfo = CrimeGame.getInstance().getRoomInfo();
            joinChannel(CrimeGame.getInstance().getGameId(), roomInfo.getChannelKey(), getChannelConfig().mode);
        }

        getVideoEngine().disableLastmileTest();
    }

    // =========================== private =======================================

    private void joinEntertainmentChannel(int who) {
        // Sets up an audio-only engine, passing who to pick the video dimensions for the network.
        getVideoEngine().enableAudio();
        getVideoEngine().disableVideo();

        getVideoEngine().setupEngine(RoomType.ENTERTAINMENT, false, 2, WolfHelper.getVideoDimensionsForNetwork(who));
    }

    private void joinChannel(String channelId, String key, int mode) {
        // The mode value is passed in the position logged as the uid.
        AppLogger.logTagged(TAG, "start join channel : channel = [" + channelId + "], channelKey=[" + key + "] uid = [" + mode + "]");
        getVideoEngine().joinChannel(channelId, key, mode);
    }

}
