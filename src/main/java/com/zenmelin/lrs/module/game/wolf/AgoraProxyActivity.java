/*
 * Connects the voice-chat engine to the nine-seat werewolf room screen. When the views are built,
 * it joins the room's voice channel and keeps a map from voice user ids to seat numbers. Engine
 * callbacks are resolved through that map to seat views, which show voice levels. Pressing and
 * releasing the speak control switch the client role and local mute. Game-phase hooks from the
 * parent mute remote audio or mark seats that keep a volume indicator. The uid map is built in
 * initRoom, updated on joins and seat changes, and cleared when the room is released.
 */
package com.zenmelin.lrs.module.game.wolf;

import android.Manifest;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.zenmelin.lrs.manager.AgoraCallback;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.Channel;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.RtcEventDispatcher;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.basic.RoomType;
import com.zenmelin.lrs.module.game.wolf.base.NineWolfGameActivity;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.lrs.module.game.wolf.base.widget.RoomBaseFunctionRightView;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Room;

import io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo;
import io.agora.rtc.video.VideoEncoderConfiguration;
import permissions.dispatcher.PermissionUtils;

/**
 * 声网代理层
 */
public abstract class AgoraProxyActivity extends NineWolfGameActivity implements AgoraCallback {

    /**
     * Maps a numeric voice user id to a seat number. It is null until initRoom runs and again
     * after onRoomRelease.
     */
    protected SparseIntArray uidToSeat;
    /**
     * Seat views whose volume indicator stays shown during the wolf-kill phase, keyed by seat
     * number. It is rebuilt on each wolf-kill action and dropped on reset and on room release.
     */
    protected SparseArray<PlayerView> keepVolumeViews;
    /**
     * True between onPressed and onReleased; while it is set, empty-seat clicks are consumed.
     */
    protected boolean pressSpeaking = false;

    /**
     * Holds the last value delivered by onProgress, and is -1 before the first call.
     */
    private int maxVolume = -1;

    /**
     * Voice setup runs after the parent has built the views, because initSeatMap reads the seat
     * views.
     */
    @Override
    protected void initViews() {
        super.initViews();
        initRoom();
    }

    /**
     * Registers for engine events and builds the seat map before joining, then initializes the
     * engine before the scene config and the join. Without room info no channel is joined, but the
     * voice state is still applied.
     */
    protected void initRoom() {
        RtcEventDispatcher dispatcher = AgoraManager.getInstance().getEventHandler();
        if (dispatcher != null) {
            dispatcher.registerHandler(this);
        }
        initSeatMap();
        AgoraManager.getInstance().initEngine(this);
        AgoraManager.getInstance().setSceneConfig(RoomType.ENTERTAINMENT, VideoEncoderConfiguration.VD_480x360);
        final Room.SRoomInfo roomInfo = WolfGameRoom.getInstance().getRoomInfo();
        if (roomInfo != null) {
            AgoraManager.getInstance().joinChannel(roomInfo.getChannelKey(), roomInfo.getRoomNo());
            final Channel channel = AgoraManager.getInstance().getChannelInfo();
            if (channel != null) {
                channel.setGameName("狼人杀");
                channel.setGameType(roomInfo.getGameType());
            }
        }
        applyVoiceState();
    }



    /**
     * Remote audio is unmuted in both branches; only during a game is audio also enabled first.
     */
    protected void applyVoiceState() {
        if (WolfGameRoom.getInstance().isPlaying()) {
            AgoraManager.getInstance().enableAudio(true);
            AgoraManager.getInstance().muteRemoteAudio(false);
        } else {
            AgoraManager.getInstance().muteRemoteAudio(false);
        }
    }

    /**
     * A leaving remote user does not change the seat map here.
     */
    @Override
    public void onRemoteUserLeft(int uid) {
        return;
    }

    protected void playActionSound(int actionType, boolean needSpeaking) {
        GameSoundManager.playSound(actionType, needSpeaking);
    }

    /**
     * Seats are read by number starting at 1, so a view list of size 9 is visited with seats 1 to
     * 9. Only seats holding a player get an entry, keyed by that player's numeric user id.
     */
    protected void initSeatMap() {
        uidToSeat = new SparseIntArray();
        final SparseArray<PlayerView> views = getPlayerViews();
        for (int seatId = 1; seatId <= views.size(); seatId++) {
            final PlayerView playerView = views.get(seatId);
            final Player player = playerView.getPlayer();
            if (player != null) {
                uidToSeat.put(player.getUserIdNumber(), player.number);
            }
        }
    }

    /**
     * An entry is added only when the response carries a positive seat number; a join without one
     * leaves the map unchanged.
     */
    @Override
    public void onJoinRoom(Room.SJoinRoom response) {
        super.onJoinRoom(response);
        final Player player = Player.fromJoinRoom(response);
        if (response.hasNumber() && response.getNumber() > 0) {
            uidToSeat.put(player.getUserIdNumber(), player.number);
        }
    }

    /**
     * The map is updated before the parent handles the move. For example, a player moving from
     * seat 3 to seat 5 has the entry removed and then put back with 5, while a move to 0 only
     * removes it.
     */
    @Override
    public void onChangePosition(Room.SChangePosition msg) {
        final PlayerView fromView = playerViews.get(msg.getFromNum());
        if (fromView != null) {
            // 换位置的逻辑为拔了再插
            final Player fromPlayer = fromView.getPlayer();
            uidToSeat.delete(fromPlayer.getUserIdNumber());

            if (msg.hasToNum() && msg.getToNum() > 0) {
                // 坐下
                uidToSeat.put(fromPlayer.getUserIdNumber(), msg.getToNum());
            }
        } else {
            // 上座
            if (msg.hasToNum() && msg.getToNum() > 0 && !TextUtils.isEmpty(msg.getFromPlayer().getUserId())) {
                // When no view exists for the source seat, the player is sitting down from outside
                // the seats, and the user id string is parsed as the map key, so it must be
                // numeric.
                uidToSeat.put(Integer.parseInt(msg.getFromPlayer().getUserId()), msg.getToNum());
            }
        }
        super.onChangePosition(msg);
    }

    /**
     * In the guard phase all remote voices are muted after the parent's handling.
     */
    @Override
    protected void onGuardAction(Game.SGameAction gameAction) {
        super.onGuardAction(gameAction);
        AgoraManager.getInstance().muteRemoteAudio(true);
    }

    @Override
    protected void onWolfKillAction(Game.SGameAction gameAction) {
        // Collects each listed seat whose dead view is not hidden and whose player still has an
        // alive role. Each of these seats keeps its volume indicator shown. players holds pairs
        // whose first value is the seat number.
        super.onWolfKillAction(gameAction);
        if (keepVolumeViews == null) {
            keepVolumeViews = new SparseArray<>();
        } else {
            keepVolumeViews.clear();
        }
        for (int i = 0; i < players.size(); i++) {
            final PlayerView playerView = getPlayerView(players.get(i).first);
            if (!playerView.isDeadViewHidden()) {
                final Player player = playerView.getPlayer();
                if (player != null && player.hasAliveRole()) {
                    final int seatId = players.get(i).first;
                    keepVolumeViews.put(seatId, playerView);
                    playerView.setKeepVolumeShown(true);
                }
            }
        }
    }

    /**
     * Works with onWitchDrugAction through resetPending. If a drug action came first, this poison
     * action skips its sound once; either way the flag is cleared.
     */
    @Override
    protected void onWitchPoisonAction(Game.SGameAction gameAction) {
        super.onWitchPoisonAction(gameAction);
        if (!resetPending) {
            GameSoundManager.playSoundDefault(4);
        }
        resetPending = false;
    }

    /**
     * Sets the flag that makes the next poison action skip its default sound.
     */
    @Override
    protected void onWitchDrugAction(Game.SGameAction gameAction) {
        super.onWitchDrugAction(gameAction);
        resetPending = true;
        GameSoundManager.playSound(4, false);
    }

    /**
     * During a game a voice failure ends the current phase through the first matching check: wolf
     * kill, then speech or last word, then special action, then police speech. The parent handler
     * runs afterwards in every case.
     */
    @Override
    public void onFailure() {
        if (WolfGameRoom.getInstance().isPlaying()) {
            if (actionType == Defined.ActionType.WOLF_KILL) {
                onWolfKillEnded();
            } else if (actionType == Defined.ActionType.LAST_WORD || actionType == Defined.ActionType.SPEAK) {
                onSpeakEnded();
            } else if (WolfHelper.isSpecialAction(currentActionValue, actionNumber)) {
                onSpecialActionEnded(actionNumber);
            } else if (actionType == Defined.ActionType.POLICE_SPEAK){
                endPoliceSpeak();
            }
        }
        super.onFailure();
    }

    /**
     * Drops the kept-volume views; onWolfKillAction creates them again when it next runs.
     */
    @Override
    public void resetGame() {
        super.resetGame();
        keepVolumeViews = null;
    }

    /**
     * Both branches turn the client role on, unmute the microphone and show the own seat's volume
     * indicator. During a game an empty-text room message is also sent for the room number on the
     * io scheduler, with the result ignored. The permission check only warns and does not stop the
     * unmute. A handler message is posted in both cases, and false is returned.
     */
    @Override
    public boolean onPressed(int who) {
        ProfileStorageUtil.setPressSpeakBtn(true);
        final boolean audioPermission = PermissionUtils.hasSelfPermissions(activity, Manifest.permission.RECORD_AUDIO);
        if (!audioPermission) {
            showToast("录音权限被拒绝，请在设置中开启~");
        }
        if (WolfGameRoom.getInstance().isPlaying()) {
            AgoraManager.getInstance().setClientRole(true);
            AgoraManager.getInstance().muteLocalAudio(false);
            if (mySeatView != null) {
                mySeatView.setKeepVolumeShown(true);
            }
            pressSpeaking = true;
            final Room.CRoomMessage clientMsg = Room.CRoomMessage.newBuilder().setText("")
                    .setRoomNo(WolfGameRoom.getInstance().getRoomNo()).build();
            NettyManager.send(clientMsg).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        } else {
            AgoraManager.getInstance().setClientRole(true);
            AgoraManager.getInstance().muteLocalAudio(false);
            if (mySeatView != null) {
                mySeatView.setKeepVolumeShown(true);
            }
            pressSpeaking = true;
        }
        handler.sendEmptyMessage(32233);
        return false;
    }

    /**
     * While a press is active, empty-seat clicks are reported as handled, so the parent's seat
     * action is skipped.
     */
    @Override
    protected boolean onEmptySeatClick(PlayerView playerView) {
        return pressSpeaking || super.onEmptySeatClick(playerView);
    }

    /**
     * Undoes onPressed whether or not a game is running: role off, microphone muted and indicator
     * hidden.
     */
    @Override
    public boolean onReleased(int who) {
        ProfileStorageUtil.setPressSpeakBtn(false);
            AgoraManager.getInstance().setClientRole(false);
            AgoraManager.getInstance().muteLocalAudio(true);
            if (mySeatView != null) {
                mySeatView.setKeepVolumeShown(false);
            }
            pressSpeaking = false;
        return false;
    }

    /**
     * A cancelled press leaves role and mute unchanged; only onReleased restores them.
     */
    @Override
    public void onPressCancelled() {
    }

    /**
     * In both game states the join leaves the microphone muted, the client role off and remote
     * audio unmuted as the final state.
     */
    @Override
    public void onJoinChannelSuccess(boolean success, String channel, int uid) {
        AgoraManager.getInstance().muteLocalAudio(true);
        AgoraManager.getInstance().muteRemoteAudio(false);
        if (WolfGameRoom.getInstance().isPlaying()) {
            AgoraManager.getInstance().setClientRole(false);
            AgoraManager.getInstance().muteRemoteAudio(true);
            AgoraManager.getInstance().muteRemoteAudio(false);
        } else {
            AgoraManager.getInstance().setClientRole(false);
            AgoraManager.getInstance().muteRemoteAudio(false);
            AgoraManager.getInstance().muteRemoteAudio(false);
        }
    }

    @Override
    public void onError(int error) {
    }

    /**
     * A muting remote user has their seat's level reset to 0. Unmuting does nothing here; the next
     * volume indication sets the level.
     */
    @Override
    public void onRemoteAudioMuted(int uid, boolean muted) {
        if (muted) {
            final PlayerView view = getViewByUid(uid);
            if (view != null) {
                view.setVoiceLevel(0);
            }
        }
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers) {
        // During wolf kill, only speakers whose seat is in players show a level. In speech phases,
        // numbered actions or outside a game, every speaker that resolves to a view shows a level.
        // In all other phases indications are ignored.
        if (actionType == Defined.ActionType.WOLF_KILL) {
            for (AudioVolumeInfo speaker : speakers) {
                final int uid = speaker.uid;
                final int volume = speaker.volume;
                final PlayerView view = getViewByUid(uid);
                if (view != null) {
                    if (players != null && WolfHelper.containsSeat(players, view.getNum())) {
                        view.setVoiceLevel(volume);
                    }
                }
            }
        } else if (actionType == Defined.ActionType.SPEAK || actionType == Defined.ActionType.POLICE_SPEAK
                || actionType == Defined.ActionType.LAST_WORD || actionNumber > 0 || !WolfGameRoom.getInstance().isPlaying()) {
            for (AudioVolumeInfo speaker : speakers) {
                final int uid = speaker.uid;
                final int volume = speaker.volume;
                final PlayerView view = getViewByUid(uid);
                if (view != null) {
                    view.setVoiceLevel(volume);
                }
            }
        }
    }

    @Override
    public void onUserJoined(int uid) {
        // Outside a game, a joining user's seat shows level 10 at once.
        if (!WolfGameRoom.getInstance().isPlaying()) {
            final PlayerView view = getViewByUid(uid);
            if (view != null) {
                view.setVoiceLevel(10);
            }
        }
    }

    @Override
    public void onUserOffline(int uid) {
        final RoomBaseFunctionRightView rightView = getRightFunctionView();
        if (rightView != null) {
            rightView.setNetworkLevel(maxVolume);
        }
    }

    @Override
    public void onProgress(int volume) {
        maxVolume = volume;
    }

    /**
     * Leaves the session with the microphone muted, the client role off and remote audio muted.
     */
    @Override
    public void onFinished() {
        AgoraManager.getInstance().muteRemoteAudio(false);
        AgoraManager.getInstance().muteLocalAudio(true);
        AgoraManager.getInstance().setClientRole(false);
        AgoraManager.getInstance().muteRemoteAudio(true);
    }

    /**
     * When muted is true, the seat's level is reset to 0, the same as in onRemoteAudioMuted.
     */
    @Override
    public void onAudioMixingStateChanged(int uid, boolean muted) {
        if (muted) {
            final PlayerView view = getViewByUid(uid);
            if (view != null) {
                view.setVoiceLevel(0);
            }
        }
    }

    /**
     * Resolves the uid to a seat and then to its view; callers check the result for null.
     */
    @Nullable
    public PlayerView getViewByUid(int uid) {
        final int seat = getSeatByUid(uid);
        return getPlayerView(seat);
    }

    /**
     * Uid 0 stands for the local user, as the engine reports it, so it maps to the own seat. Any
     * uid missing from the map yields seat 0.
     */
    public int getSeatByUid(final int uid) {
        return uid == 0 ? getMyPlayer().number : uidToSeat.get(uid, 0);
    }

    /**
     * Going to the background stops all sound effects.
     */
    @Override
    protected void onPause() {
        super.onPause();
        onForegroundChanged(false);
    }

    /**
     * Only the background case acts; returning to the foreground does not restart sounds.
     */
    protected void onForegroundChanged(boolean inForeground) {
        // 后台时停掉所有音效
        if (!inForeground) {
            GameSoundManager.stopSound();
        }
    }

    @Override
    protected void onDayPhaseStart() {
        // Any running sound effect is stopped when the day phase begins.
        GameSoundManager.stopSound();
    }

    /**
     * Both maps are cleared and nulled before the parent releases the room.
     */
    @Override
    public void onRoomRelease() {
        if (keepVolumeViews != null) {
            keepVolumeViews.clear();
            keepVolumeViews = null;
        }
        if (uidToSeat != null) {
            uidToSeat.clear();
            uidToSeat = null;
        }
        super.onRoomRelease();
    }


}
