package com.zenmelin.lrs.module.game.wolf.video;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.router.ModuleRouter;
import com.zenmelin.lrs.module.game.wolf.AgoraProxyActivity;
import com.zenmelin.lrs.module.game.wolf.base.util.WolfGameUtil;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.lrs.module.game.wolf.base.widget.VideoSurfaceView;
import com.zenmelin.wolf.common.ResourceUtil;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.LogUtil;
import com.zenmelin.wolf.common.util.NetworkUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * Video variant of the game room. It switches between the single speaker area (videoContainer with
 * placeholderView behind it) and the wolf discussion grid (wolfContainer/discussView), and it sets
 * Agora mic, camera and speaker state for each game phase.
 */
public class NineLrsVideoRoom extends AgoraProxyActivity {

    public VideoSurfaceView videoContainer;
    public FrameLayout wolfContainer;
    protected WerewolfDiscussView discussView;
    /**
     * True while our own speaking or wolf-discussion video is up. onVideoToggle does nothing while
     * this is false.
     */
    protected boolean videoActive;
    private ImageView speakingImageView;

    private View speakingView;

    @Override
    protected void initView() {
        videoContainer = (VideoSurfaceView) findViewById(ResourceUtil.getViewId("video_content"));
        wolfContainer = (FrameLayout) findViewById(ResourceUtil.getViewId("wolf_content"));

        speakingView = findViewById(ResourceUtil.getViewId("speakingView"));
        speakingImageView = (ImageView) findViewById(ResourceUtil.getViewId("speakingImageView"));
        super.initView();
        //移动网络&&存在使用视频
        if(!NetworkUtils.isWifiConnected(this) && ProfileStorageUtil.isGameRoomVideoEnable()){
            showTip("视频房流量使用较大，建议在Wi-Fi环境下进行游戏");
        }
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        super.onAudioVolumeIndication(speakers,totalVolume);
        // Agora delivers this callback off the UI thread, so the indicator must be updated through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(speakingView.getVisibility() == View.VISIBLE){
                    for (IRtcEngineEventHandler.AudioVolumeInfo aSpeakerInfo : speakers) {

                        int uid = aSpeakerInfo.uid;
                        int volume = aSpeakerInfo.volume;

                        // Agora reports the local user as uid 0, so the level follows our own
                        // voice only. The loop stops at the first match.
                        if (uid == 0 || getPlayNumByUid(uid) == selfNum) {
                            // With volume 0 the level is 3500, with 50 it is 5000, and with 100 it
                            // is 6500.
                            int level = 3500 + volume * 30;
                            speakingImageView.getDrawable().setLevel(level);
                            break;
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onGameStart(Room.SGameStart userLeaveRoom) {
        super.onGameStart(userLeaveRoom);
        getAgoraController().setClientRole(2);
        getAgoraController().setSpeakerphoneEnabled(true);
        getAgoraController().startAudio();
    }

    @Override
    public void onGameReview(Game.SGameReview gameReview) {
        super.onGameReview(gameReview);
        getAgoraController().setSpeakerphoneEnabled(true);
    }

    @Override
    protected void restoreRoomInfo(Room.SRoomInfo sRoomInfo) {
        // A null room info is ignored and leaves the audio state untouched.
        if(sRoomInfo != null) {
            getAgoraController().setSpeakerphoneEnabled(true);
            // Status 1 mutes our mic and then picks the view that fits the current action. Status
            // 0 turns video off and keeps audio on.
            if (sRoomInfo.getRoomStatus() == 1) {
                getAgoraController().setClientRole(2);
                getAgoraController().muteLocalAudio(true);
                if (currentActionType == Defined.ActionType.WOLF_KILL) {
                    hideWolfDiscussion();
                }else {
                    if (currentActionType == Defined.ActionType.LAST_WORD ||
                            currentActionType == Defined.ActionType.SPEAK) {
                        resetSpeakView();
                    } else {
                        if (WolfGameUtil.isSpeakerVisible(speakMode,speakingNum)) {
                            showPlayerVideo(speakingNum);
                        }
                    }
                }
            }
            else if(sRoomInfo.getRoomStatus() == 0){
                getAgoraController().setVideoEnabled(false);
                getAgoraController().setAudioEnabled(true);
            }
        }
    }

    @Override
    public void onGameResult(Game.SGameResult sGameResult) {
        super.onGameResult(sGameResult);
        getAgoraController().setSpeakerphoneEnabled(true);
    }

    @Override
    protected void initDiscussView() {
        // The grid is added once and stays hidden until onWolfKill shows it.
        discussView = new WerewolfDiscussView(context);
        wolfContainer.addView(discussView);
        wolfContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLeaveRoom(Room.SLeaveRoom userLeaveRoom) {
        // Only while status is 1 and the leaver is still a known player. Wolves get the leaver's
        // grid tile back to the avatar with their remote video unbound (null canvas). Others
        // refresh the speaker view.
        if (getRoomInfo().getRoomStatus() == 1 && getPlayer(userLeaveRoom.getLeaveNum())!= null) {
            if (getSelfInfo().isWolf()) {
                for (WerewolfVideoView videoView : discussView.getVideoViews()) {
                    if (videoView.getNum() == userLeaveRoom.getLeaveNum()) {
                        videoView.setAvatarShown(true);
                        PlayerView playerView = getPlayerView(userLeaveRoom.getLeaveNum());
                        if (playerView != null && playerView.getPlayer() != null) {
                            getRtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, playerView.getPlayer().getUserIdNumber()));
                            playerView.setVoiceInputViewShown(false);
                        }
                    }
                }
            } else {
                if (WolfGameUtil.isSpeakerVisible(speakMode,speakingNum)) {
                    showPlayerVideo(speakingNum);
                }
            }
        }

        // Drops the leaver's uid from uidMap.
        Player player = getPlayer(userLeaveRoom.getLeaveNum());
        if (player != null) {
            uidMap.delete(player.getUserIdNumber());
        }

//        退出房间时清理playerview里面的视频流
        if (getRoomInfo().getRoomStatus() == 1 && getPlayer(userLeaveRoom.getLeaveNum())!= null) {
            if (getSelfInfo().isWolf()) {
                for (WerewolfVideoView videoView : discussView.getVideoViews()) {
                    if (videoView.getNum() == userLeaveRoom.getLeaveNum()) {
                        videoView.setAvatarShown(true);
                        PlayerView playerView = getPlayerView(userLeaveRoom.getLeaveNum());
                        if (playerView != null && playerView.getPlayer() != null) {
                            getRtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, playerView.getPlayer().getUserIdNumber()));
                            playerView.setVoiceInputViewShown(false);
                        }
                    }
                }
            } else {
                if (WolfGameUtil.isSpeakerVisible(speakMode,speakingNum)) {
                    showPlayerVideo(speakingNum);
                }
            }
        }

        Player player1 = getPlayer(userLeaveRoom.getLeaveNum());
        if (player1 != null) {
            uidMap.delete(player1.getUserIdNumber());
        }


        // The parent's handling runs after the views above have been reset.
        super.onLeaveRoom(userLeaveRoom);
    }

    @Override
    protected void onActionFinish() {
        // The countdown is stopped only when one is running for us.
        if (getSelfInfo().countdown > 0) {
            gameStateView.stopCountdown();
        }


        if (actionDialog != null && actionDialog.isShown()) {
            // Allowing state loss means the dismiss does not throw if the activity state has
            // already been saved.
            actionDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void refreshSpeaker() {
        super.refreshSpeaker();

        // A positive speakingNum shows that seat's video. Zero or below resets the speaking view.
        if (speakingNum > 0) {
            showPlayerVideo(speakingNum);
        } else {
            resetSpeakView();
        }
    }

    @Override
    protected void onSelfSpeakStart(Game.SGameAction action) {
        super.onSelfSpeakStart(action);

        //发言中需要一直开mic;
        getAgoraController().muteLocalAudio(false);
    }

    @Override
    protected void onSelfSpeakEnd(Game.SGameAction action) {
        super.onSelfSpeakEnd(action);

        setActionButtonState(5, false, 2000);

        // Our mic is muted again once our own speech ends.
        getAgoraController().muteLocalAudio(true);
    }

    @Override
    protected void onIdentityConfirm(Game.SGameAction action) {
        super.onIdentityConfirm(action);

        // Our mic is muted while identities are confirmed.
        getAgoraController().muteLocalAudio(true);
    }

    @Override
    protected void onOtherSpeak(Game.SGameAction action) {
        super.onOtherSpeak(action);

        if (getSelfInfo().isAlive()) {
            setActionButtonState(14, false, 1000);
        }

        // Only a wolf with a seat (selfNum > 0) keeps the mic open while others speak.
        if (!getSelfInfo().isWolf() || selfNum <= 0) {
            getAgoraController().muteLocalAudio(true);
        }
    }

    @Override
    protected void onSpeakTurn(Game.SGameAction action) {
        super.onSpeakTurn(action);

        gameStateView.setCurrentState(13);
        showSpeakingVideo();
    }

    /**
     * Our own speaking turn. The speaking indicator is not shown during WOLF_KILL. With video
     * enabled, our camera previews into the container's renderer. Otherwise the placeholder is
     * shown and local video is muted and disabled.
     */
    protected void showSpeakingVideo() {
        wolfContainer.setVisibility(View.INVISIBLE);
        discussView.setVisibility(View.INVISIBLE);
        if(currentActionType != Defined.ActionType.WOLF_KILL) {
            speakingView.setVisibility(View.VISIBLE);
        }

        videoActive = true;

        if (getSelfPlayerView() != null) {
            getSelfPlayerView().setKeepVolumeShown(true);
            getSelfPlayerView().setVoiceInputViewShown(true);
        }


        if(ProfileStorageUtil.isGameRoomVideoEnable()){
            videoContainer.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.INVISIBLE);
            ensureRendererView();
            // Child 0 is the renderer that ensureRendererView guarantees exists.
            SurfaceView localVideoView = (SurfaceView)videoContainer.getChildAt(0);
            getAgoraController().startLocalPreview(localVideoView);
        }else{
            videoContainer.setVisibility(View.INVISIBLE);
            placeholderView.setVisibility(View.VISIBLE);

            getAgoraController().setClientRole(1);
            getAgoraController().muteLocalVideo(true);
            getAgoraController().enableLocalVideo(false);
        }

    }

    /**
     * Returns to the idle look: the indicator level goes to 0, the last frame is wiped and the
     * local preview is detached. videoActive is cleared only when our player view exists.
     */
    protected void hideVideo(){
        placeholderView.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.INVISIBLE);
        wolfContainer.setVisibility(View.INVISIBLE);
        discussView.setVisibility(View.INVISIBLE);
        speakingImageView.getDrawable().setLevel(0);
        speakingView.setVisibility(View.GONE);
        ensureRendererView();
        clearVideoSurface();
        // The cast picks the SurfaceView overload for the null argument.
        getAgoraController().setLocalVideoView((SurfaceView) null);

        PlayerView playerView = getSelfPlayerView();
        if (playerView != null) {
            playerView.setBurnCountdown(-1L);
            getSelfPlayerView().setKeepVolumeShown(false);
            playerView.setVoiceInputViewShown(false);
            videoActive = false;
        }
    }

    @Override
    protected void onLastWordTurn(Game.SGameAction action) {
        super.onLastWordTurn(action);

        gameStateView.setCurrentState(16);
        showSpeakingVideo();
    }

    @Override
    public void onPlayerSpeak(int num, long endTime) {
        ModuleRouter.getInstance().dispatch(9);

        PlayerView playerView = getPlayerView(num);
        if (playerView != null) {
            playerView.setVoiceInputViewShown(true);
            playerView.setKeepVolumeShown(true);
            playerView.setBurnCountdown(endTime);

            getAgoraController().setClientRole(2);
            getAgoraController().muteLocalAudio(false);
        }
    }

    @Override
    public void resetGameView() {
        super.resetGameView();

        // Tiles can be null here, so each one is checked before reset.
        for (final WerewolfVideoView videoView : discussView.getVideoViews()) {
            if (videoView != null) {
                videoView.reset();
            }
        }
    }

    //显示单个头像和视频
    @Override
    protected void showPlayerVideo(int num) {
        if (num != selfNum) {
            videoContainer.setVisibility(View.INVISIBLE);
            clearVideoSurface();
            videoContainer.removeAllViews();
            placeholderView.setVisibility(View.VISIBLE);
            wolfContainer.setVisibility(View.INVISIBLE);
            discussView.setVisibility(View.INVISIBLE);

            PlayerView playerView = getPlayerView(num);

            if (playerView != null && playerView.getPlayer() != null) {
                // The null canvas unbinds this seat's remote video until onFirstRemoteVideoDecoded
                // binds it again.
                getRtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, playerView.getPlayer().getUserIdNumber()));
                playerView.setBurnCountdown(-1L);
                playerView.setVoiceInputViewShown(false);
                getAgoraController().setSpeakerphoneEnabled(true);
                getAgoraController().muteLocalAudio(true);
            }
        }
    }


    /**
     * Paints the container's first child black and then clears it to transparent, so the last
     * frame does not stay on screen. A failed lock is only logged, and a locked canvas is always
     * posted back.
     */
    private void clearVideoSurface() {
        if (videoContainer.getChildCount() > 0) {
            View surface = videoContainer.getChildAt(0);
            if ((surface instanceof SurfaceView)) {
                SurfaceHolder surfaceHolder = ((SurfaceView) surface).getHolder();
                if (surfaceHolder == null) {
                    return;
                }
                Canvas surfaceCanvas = null;
                try {
                    surfaceCanvas = surfaceHolder.lockCanvas(null);
                    if (surfaceCanvas != null) {
                        surfaceCanvas.drawColor(Color.BLACK);
                        surfaceCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (surfaceCanvas != null) {
                        surfaceHolder.unlockCanvasAndPost(surfaceCanvas);
                    }
                }
            }
        }
    }

    @Override
    protected void resetSpeakView() {
        hideVideo();
    }

    @Override
    protected void onSpeakFinished() {
        hideVideo();
    }

    @Override
    protected void onWolfKill(Game.SGameAction action) {
        super.onWolfKill(action);

        setActionButtonState(3, false, 2000);
        wolfContainer.setVisibility(View.VISIBLE);
        discussView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.INVISIBLE);
        if (currentPlayerView != null) {
            currentPlayerView.setVoiceInputViewShown(true);
        }

        gameStateView.setCurrentState(21);

        // Every tile is reset before wolves are assigned, so no numbers are left over from the
        // last night.
        for (final WerewolfVideoView videoView : discussView.getVideoViews()) {
            videoView.reset();
        }

        getAgoraController().muteLocalAudio(false);

        // Wolves fill tiles in list order. A wolf beyond the tile count gets no tile.
        for (int i = 0; i < wolfPlayers.size(); i++) {
            Player player = wolfPlayers.get(i);
            PlayerView playerView = getPlayerView(player.num);
            if (playerView != null && i < discussView.getVideoViews().size()) {
                WerewolfVideoView werewolfVideoView = discussView.getVideoViews().get(i);
                werewolfVideoView.setNum(playerView.getPlayNum());

                if (playerView.getPlayNum() == selfNum) {
                    werewolfVideoView.setNumView(true);
                }
                else {
                    werewolfVideoView.setNumView(false);
                }

                werewolfVideoView.setDead(playerView.isDeadViewHidden());
            }
        }


        // For each living player who has a tile, a renderer is created only if the tile has none.
        // It is drawn on top so it shows above the window. Both breaks end the search, so each
        // player uses at most one tile.
        for (int i = 0; i < playerViews.size(); i++) {
            PlayerView view = playerViews.valueAt(i);
            if (view != null && view.getPlayer() != null && !view.isDeadViewHidden()) {

                for (int j = 0; j < discussView.getVideoViews().size(); j++) {
                        WerewolfVideoView werewolfVideoView = discussView.getVideoViews().get(j);
                    if (werewolfVideoView.getNum() == view.getNum()) {

                        if (werewolfVideoView.getVideoArea().getChildCount() == 0) {
                            final SurfaceView  surfaceView = RtcEngine.CreateRendererView(AppController.getContext());
                            surfaceView.setZOrderOnTop(true);
                            surfaceView.setZOrderMediaOverlay(true);
                            // -1, -1 is MATCH_PARENT for both width and height.
                            werewolfVideoView.getVideoArea().addView(surfaceView, new FrameLayout.LayoutParams(-1, -1));
                        }

                        if (werewolfVideoView.getNum() == selfNum) {
                            videoActive = true;
                            if(ProfileStorageUtil.isGameRoomVideoEnable()){
                                SurfaceView surfaceView = (SurfaceView)werewolfVideoView.getVideoArea().getChildAt(0);
                                // Our own tile shows the camera preview when video is enabled in
                                // the profile, and our avatar when it is not.
                                getAgoraController().startLocalPreview(surfaceView);
                                werewolfVideoView.setAvatarShown(false);
                            }else{
                                getAgoraController().setClientRole(1);
                                getAgoraController().enableLocalVideo(false);
                                getAgoraController().muteLocalVideo(true);
                                werewolfVideoView.setAvatarShown(true);
                            }
                            break;
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void hideWolfDiscussion() {
        wolfContainer.setVisibility(View.INVISIBLE);
        discussView.setVisibility(View.INVISIBLE);
        placeholderView.setVisibility(View.VISIBLE);
        // The local preview and every player's remote video are unbound before the grid is left.
        getAgoraController().setLocalVideoView((SurfaceView) null);
        if (playerViews != null) {
            for (int i = 0; i < playerViews.size(); i++) {
                PlayerView view = playerViews.valueAt(i);

                if (view != null) {
                    view.setKeepVolumeShown(false);
                    view.setVoiceInputViewShown(false);
                    if (view.getPlayer() != null) {
                        getRtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, view.getPlayer().getUserIdNumber()));
                    }
                }
            }
        }

        if (currentPlayerView != null) {
            currentPlayerView.setVoiceInputViewShown(false);
        }
        setActionButtonState(14, false, 1000);

        videoActive = false;
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        Log.d("NineLrsVideoRoom", "onFirstRemoteVideoDecoded() called with: uid = [" + uid + "], width = [" + width + "], height = [" + height + "], elapsed = [" + elapsed + "], currentActionType = [" + currentActionType + "]");

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Skips view work once the activity is finishing.
                    if (isFinishing()) {
                        return;
                    }
                    // During WOLF_KILL the stream goes to a grid tile. Otherwise it is shown only
                    // when the speaker is visible.
                    if (currentActionType == Defined.ActionType.WOLF_KILL) {
                        onWerewolfVideoDecoded(uid);
                    } else {
                        if (WolfGameUtil.isSpeakerVisible(speakMode,speakingNum)) {
                            showRemoteVideo(uid);
                        }
                    }
                }
            });
    }

    /**
     * Binds this uid's stream to the container renderer. It does nothing for a uid that has no
     * player view.
     */
    private void showRemoteVideo(int uid) {
        PlayerView playerView = getPlayerViewByUid(uid);
        if(playerView != null) {
            ensureRendererView();
            videoContainer.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.INVISIBLE);
            SurfaceView remoteView = (SurfaceView) videoContainer.getChildAt(0);
            if (remoteView == null) {
                ensureRendererView();
            }

            getRtcEngine().setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    /**
     * The container holds at most one renderer, created only when the container is empty.
     */
    public void ensureRendererView() {
        if (videoContainer.getChildCount() == 0) {
            SurfaceView surfaceView = RtcEngine.CreateRendererView(AppController.getContext());
            surfaceView.setZOrderOnTop(true);
            surfaceView.setZOrderMediaOverlay(true);
            videoContainer.addView(surfaceView, -1, -1);
        }
    }

    /**
     * Dead players never get video. This needs the tile renderer that onWolfKill created, and
     * without one nothing is bound.
     */
    public void onWerewolfVideoDecoded(int uid) {
        PlayerView playerView = getPlayerViewByUid(uid);
        if (playerView != null && !playerView.isDeadViewHidden()) {
            LogUtil.log("onWereWolfVideoDecoded", "onWereWolfVideoDecoded uid = " + uid + "   uinum = " + playerView.getPlayNum());
            playerView.setVoiceInputViewShown(true);
            WerewolfVideoView view = discussView.findVideoView(playerView.getPlayNum());
            if (view != null) {
                SurfaceView surfaceView = (SurfaceView)view.getVideoArea().getChildAt(0);
                if (surfaceView != null && playerView.getPlayer() != null) {
                    getRtcEngine().setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, playerView.getPlayer().getUserIdNumber()));
                    view.setAvatarShown(false);
                }
            }
        }
    }

    /**
     * A muted camera shows the avatar on the grid tile during WOLF_KILL. Otherwise it swaps the
     * container and placeholder, but only for the current speaker.
     */
    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
        Log.d("NineLrsVideoRoom", "onUserMuteVideo() called with: uid = [" + uid + "], muted = [" + muted + "]");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                PlayerView playerView = getPlayerViewByUid(uid);
                if(playerView != null){
                    if(currentActionType == Defined.ActionType.WOLF_KILL) {
                        if(playerView.getPlayer() != null){
                            for(WerewolfVideoView videoView : discussView.getVideoViews()){
                                if(videoView.getNum() == playerView.getPlayNum()){
                                    videoView.setAvatarShown(muted);
                                    break;
                                }
                            }
                        }
                    } else {
                        if(getPlayNumByUid(uid) == speakingNum){
                            videoContainer.setVisibility(muted ? View.INVISIBLE : View.VISIBLE);
                            placeholderView.setVisibility(muted ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void restoreGameState() {
        // Mirrors restoreRoomInfo without touching the mic, and also covers POLICE_SPEAK. It runs
        // before the parent restore.
        if (getRoomInfo().getRoomStatus() == 1) {
            if (currentActionType == Defined.ActionType.WOLF_KILL) {
                hideWolfDiscussion();
            }else{
                if (currentActionType == Defined.ActionType.LAST_WORD ||
                        currentActionType == Defined.ActionType.SPEAK) {
                    resetSpeakView();
                } else {
                    if (WolfGameUtil.isSpeakerVisible(speakMode,speakingNum)) {
                        showPlayerVideo(speakingNum);
                    } else if (currentActionType == Defined.ActionType.POLICE_SPEAK) {
                        showPoliceSpeaker();
                    }
                }
            }
        }
        super.restoreGameState();
    }

    @Override
    public void onExitRoom(int eNum) {
        // Audio is stopped and started again before the client switches to the channel named from
        // eNum.
        getAgoraController().stopAudio();
        getAgoraController().startAudio();
        getAgoraController().switchClientRole(2, WolfGameUtil.toChannelName(eNum));
    }

    @Override
    public void onRoomInfoUpdate(Room.SRoomInfo roomInfo) {
        super.onRoomInfoUpdate(roomInfo);
        // The mic is muted at night and opened in the daytime.
        getAgoraController().muteLocalAudio(roomInfo.getNight());
    }

    @Override
    public void onConnectionChange(boolean reconnect) {
        super.onConnectionChange(reconnect);
        // After a connection change, video toggles are ignored until our video is shown again.
        videoActive = false;
    }

    @Override
    protected void onDestroy() {
        // The channel is left and the engine released before the handlers and the dispatcher are
        // removed and the parent is destroyed.
        getAgoraController().leaveChannel();
        getAgoraController().setRoomState(false, null, getSelfInfo().getChannelName());
        getAgoraController().release();
        getAgoraController().clearCallbacks();

        getAgoraController().removeEventHandler(getEventHandler());
        getEventDispatcher().unregister(this);
        ModuleRouter.getInstance().release();
        super.onDestroy();
    }

    @Override
    protected void onGiftReceive(Item.SGiftReceive sGiftReceive) {
        // Gift messages are ignored in this room.
    }

    @Override
    public void onVideoToggle(boolean checked) {
        super.onVideoToggle(checked);
        // Toggling only affects the screen while our own video is up.
        if(videoActive){

            if(currentActionType != Defined.ActionType.WOLF_KILL) {
                gameStateView.setVideoOff(!checked);
            }

            //狼刀期间
            if(currentActionType == Defined.ActionType.WOLF_KILL && selfNum > 0){
                if(checked){
                    WerewolfVideoView view = discussView.findVideoView(selfNum);
                    if(view != null){
                        SurfaceView videoView = (SurfaceView)view.getVideoArea().getChildAt(0);
                        getAgoraController().startLocalPreview(videoView);
                        view.setAvatarShown(false);
                    }
                } else{
                    WerewolfVideoView view = discussView.findVideoView(selfNum);
                    if(view != null){
                        // The preview stops and our tile falls back to the avatar.
                        getAgoraController().stopLocalPreview(null);
                        view.setAvatarShown(true);
                    }
                }
            } else {
                if(checked){
                    ensureRendererView();
                    videoContainer.setVisibility(View.VISIBLE);
                    placeholderView.setVisibility(View.GONE);
                    SurfaceView localView = (SurfaceView)videoContainer.getChildAt(0);
                    getAgoraController().startLocalPreview(localView);
                } else {
                    // Turning video off mutes and disables local video, then shows the
                    // placeholder.
                    getAgoraController().muteLocalVideo(true);
                    getAgoraController().enableLocalVideo(false);
                    placeholderView.setVisibility(View.VISIBLE);
                    videoContainer.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
