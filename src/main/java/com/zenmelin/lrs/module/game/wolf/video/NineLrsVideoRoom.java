/*
 * Drives the video game room's screen and the Agora engine through the game's phases. Phase
 * callbacks from the parent activity (speech, last word, wolf kill, police speech, night, room
 * status) switch which container is visible. They also set the mic, camera, client role and remote
 * video bindings through the shared AgoraManager singleton. Engine callbacks are re-posted with
 * runOnUiThread before they touch views. The inherited actionType and actionNumber, together with
 * videoActive, decide where decoded frames, mute events and camera toggles are routed, so each
 * handler depends on that phase state being current.
 */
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
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.wolf.AgoraProxyActivity;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.lrs.module.game.wolf.base.widget.VideoSurfaceView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.NetworkUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * Video variant of the game room. It switches between the single speaker area (videoContainer with
 * chatContainer behind it) and the wolf discussion grid (wolfContainer/discussView), and it sets
 * Agora mic, camera and speaker state for each game phase.
 */
public class NineLrsVideoRoom extends AgoraProxyActivity {

    /**
     * Holds the renderer SurfaceView at child index 0. ensureRendererView adds it only when the
     * container is empty, and the single-speaker code casts that child for local or remote video.
     */
    public VideoSurfaceView videoContainer;
    /**
     * Hosts discussView. It becomes visible only in onWolfKillAction, and every other path sets it
     * to INVISIBLE.
     */
    public FrameLayout wolfContainer;
    protected WerewolfDiscussView discussView;
    /**
     * True while local media is presented for speech or the wolf grid. onVideoChanged ignores
     * camera toggles while it is false.
     */
    protected boolean videoActive;
    /**
     * Its drawable level follows the local speaker's volume, and hideVideo resets the level to 0.
     */
    private ImageView speakingImageView;

    private View speakingView;

    /**
     * The discuss view is attached before super.initViews runs, so wolfContainer must already be
     * found by then.
     */
    @Override
    protected void initViews() {
        videoContainer = (VideoSurfaceView) findViewById(ResourceHelper.getIdId("video_content"));
        wolfContainer = (FrameLayout) findViewById(ResourceHelper.getIdId("wolf_content"));

        speakingView = findViewById(ResourceHelper.getIdId("speakingView"));
        speakingImageView = (ImageView) findViewById(ResourceHelper.getIdId("speakingImageView"));
        initDiscussView();
        super.initViews();
        //移动网络&&存在使用视频
        if(!NetworkUtils.isWifiConnected(this) && ProfileStorageUtil.isGameRoomVideoEnable()){
            showToast("视频房流量使用较大，建议在Wi-Fi环境下进行游戏");
        }
    }

    /**
     * On the UI thread, and only while the speaking view is visible, takes the first report that
     * is either uid 0 (the local user in Agora volume reports) or a uid mapped to mySeatNumber.
     * That volume is turned into a drawable level, and all other speakers are ignored.
     */
    @Override
    public void onAudioVolumeIndication(final IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        super.onAudioVolumeIndication(speakers);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(speakingView.getVisibility() == View.VISIBLE){
                    for (IRtcEngineEventHandler.AudioVolumeInfo aSpeakerInfo : speakers) {

                        int uid = aSpeakerInfo.uid;
                        int volume = aSpeakerInfo.volume;

                        if (uid == 0 || getSeatByUid(uid) == mySeatNumber) {
                            // Example: volume 100 gives 3500 + 3000 = 6500, while volume 0 still
                            // gives 3500, so the indicator keeps a base level while it is shown.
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
        // Each game start resets the role with false and turns audio on. Later handlers switch the
        // role to true only when local video is disabled.
        AgoraManager.obtain().setClientRole(false);
        AgoraManager.obtain().enableAudio(true);
    }

    @Override
    public void onGameReview(Game.SGameReview gameReview) {
        super.onGameReview(gameReview);
        }

    @Override
    protected void onRoomInfoChanged(Room.SRoomInfo sRoomInfo) {
        super.onRoomInfoChanged(sRoomInfo);
        // A null room info is skipped. Status 1 resets the role and mutes the mic, then restores
        // the view for the current phase. Status 0 turns video mode off but keeps audio.
        if(sRoomInfo != null) {
            if (sRoomInfo.getRoomStatus() == 1) {
                AgoraManager.obtain().setClientRole(false);
                AgoraManager.obtain().muteLocalAudio(true);
                // Wolf kill closes the grid, speech phases return to chat, and a running special
                // action shows its seat again. scheduleFlagReset repeats this routing.
                if (actionType == Defined.ActionType.WOLF_KILL) {
                    hideWolfDiscussion();
                }else {
                    if (actionType == Defined.ActionType.LAST_WORD ||
                            actionType == Defined.ActionType.SPEAK) {
                        resetSpeakView();
                    } else {
                        if (WolfHelper.isSpecialAction(currentActionValue,actionNumber)) {
                            showPlayerVideo(actionNumber);
                        }
                    }
                }
            }
            else if(sRoomInfo.getRoomStatus() == 0){
                AgoraManager.obtain().setVideoMode(false);
                AgoraManager.obtain().enableAudio(true);
            }
        }
    }

    @Override
    public void onGameResult(Game.SGameResult sGameResult) {
        super.onGameResult(sGameResult);
        }

    /**
     * Created once for the activity's life. Its container starts INVISIBLE, so the grid appears
     * only when onWolfKillAction reveals it.
     */
    protected void initDiscussView() {
        discussView = new WerewolfDiscussView(this);
        wolfContainer.addView(discussView);
        wolfContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * During room status 1, and only for a leaver who is a seated player: if this user is a wolf,
     * the leaver's grid tile gets its close overlay and that seat's remote binding is reset with a
     * null view. Otherwise a running special action shows its seat again. The leaver's uid then
     * leaves uidToSeat, and super runs last, after the leaver has been looked up.
     */
    @Override
    public void onLeaveRoom(Room.SLeaveRoom userLeaveRoom) {
        if (getRoomInfo().getRoomStatus() == 1 && getPlayer(userLeaveRoom.getLeaveNum())!= null) {
            if (getMyPlayer().isWolf()) {
                for (WerewolfVideoView videoView : discussView.getVideoViews()) {
                    if (videoView.getNum() == userLeaveRoom.getLeaveNum()) {
                        videoView.setCloseVisible(true);
                        PlayerView playerView = getPlayerView(userLeaveRoom.getLeaveNum());
                        if (playerView != null && playerView.getPlayer() != null) {
                            AgoraManager.obtain().setupRemoteVideo(null, playerView.getPlayer().getUserIdNumber());
                            playerView.setVoiceInputViewShown(false);
                        }
                    }
                }
            } else {
                if (WolfHelper.isSpecialAction(currentActionValue,actionNumber)) {
                    showPlayerVideo(actionNumber);
                }
            }
        }

        // Drops the leaver's uid from uidToSeat.
        Player player = getPlayer(userLeaveRoom.getLeaveNum());
        // A leaver with no player entry leaves uidToSeat unchanged.
        if (player != null) {
            uidToSeat.delete(player.getUserIdNumber());
        }

//        退出房间时清理playerview里面的视频流
        if (getRoomInfo().getRoomStatus() == 1 && getPlayer(userLeaveRoom.getLeaveNum())!= null) {
            if (getMyPlayer().isWolf()) {
                for (WerewolfVideoView videoView : discussView.getVideoViews()) {
                    if (videoView.getNum() == userLeaveRoom.getLeaveNum()) {
                        videoView.setCloseVisible(true);
                        PlayerView playerView = getPlayerView(userLeaveRoom.getLeaveNum());
                        if (playerView != null && playerView.getPlayer() != null) {
                            AgoraManager.obtain().setupRemoteVideo(null, playerView.getPlayer().getUserIdNumber());
                            playerView.setVoiceInputViewShown(false);
                        }
                    }
                }
            } else {
                if (WolfHelper.isSpecialAction(currentActionValue,actionNumber)) {
                    showPlayerVideo(actionNumber);
                }
            }
        }

        Player player1 = getPlayer(userLeaveRoom.getLeaveNum());
        if (player1 != null) {
            uidToSeat.delete(player1.getUserIdNumber());
        }


        super.onLeaveRoom(userLeaveRoom);
    }

    @Override
    public void finishActionState(boolean timeout, Defined.ActionType actionType) {
        super.finishActionState(timeout, actionType);
        // -1 clears the own seat's burn countdown once the action is over. An open user card
        // dialog is also closed.
        if (mySeatView != null && mySeatView.isBurning()) {
            mySeatView.setBurnCountdown(-1L);
        }


        if (userCardDialog != null && userCardDialog.isDialogShowing()) {
            userCardDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Picks the screen for actionNumber. Example: seat 3 goes to showPlayerVideo(3), while 0 hides
     * all video through resetSpeakView.
     */
    protected void refreshSpeaker() {

        // A positive actionNumber shows that seat's video. Zero or below resets the speaking view.
        if (actionNumber > 0) {
            showPlayerVideo(actionNumber);
        } else {
            resetSpeakView();
        }
    }

    @Override
    protected void onPoliceSpeakAction(Game.SGameAction action) {
        super.onPoliceSpeakAction(action);

        //发言中需要一直开mic;
        AgoraManager.obtain().muteLocalAudio(false);
    }

    @Override
    protected void endPoliceSpeak() {
        super.endPoliceSpeak();

        // Local audio is muted after the parent's end step and after this countdown is scheduled.
        scheduleCountdown(5, false, 2000);

        AgoraManager.obtain().muteLocalAudio(true);
    }

    @Override
    protected void onGameStartAction(Game.SGameAction action) {
        super.onGameStartAction(action);

        AgoraManager.obtain().muteLocalAudio(true);
    }

    @Override
    protected void onNightCommonAction(Game.SGameAction action) {
        super.onNightCommonAction(action);

        if (getMyPlayer().hasAliveRole()) {
            // The countdown is scheduled only for a player whose role is still alive.
            scheduleCountdown(14, false, 1000);
        }

        // Only a wolf with a seat (mySeatNumber > 0) keeps the mic open while others speak.
        if (!getMyPlayer().isWolf() || mySeatNumber <= 0) {
            AgoraManager.obtain().muteLocalAudio(true);
        }
    }

    /**
     * Same flow as onLastWordAction apart from the bottom-bar state number. Both hand off to
     * showSpeakingVideo.
     */
    @Override
    protected void onSpeakAction(Game.SGameAction action) {
        super.onSpeakAction(action);

        bottomBar.setCurrentState(13);
        showSpeakingVideo();
    }

    /**
     * Switches to the single-speaker layout with local media. The wolf grid is hidden, and the
     * speaking indicator appears unless the phase is wolf kill. The own seat keeps its volume and
     * mic icons shown.
     */
    protected void showSpeakingVideo() {
        wolfContainer.setVisibility(View.INVISIBLE);
        discussView.setVisibility(View.INVISIBLE);
        if(actionType != Defined.ActionType.WOLF_KILL) {
            speakingView.setVisibility(View.VISIBLE);
        }

        // Set before the video branch, so a later camera toggle in onVideoChanged still applies
        // when video starts disabled.
        videoActive = true;

        if (getMyPlayerView() != null) {
            getMyPlayerView().setKeepVolumeShown(true);
            getMyPlayerView().setVoiceInputViewShown(true);
        }


        // With video enabled, the local preview goes to the renderer surface. Otherwise chat stays
        // visible, the role switches to true, and the local camera is muted and disabled.
        if(ProfileStorageUtil.isGameRoomVideoEnable()){
            videoContainer.setVisibility(View.VISIBLE);
            chatContainer.setVisibility(View.INVISIBLE);
            // The surface must exist before child 0 is cast and handed to the engine.
            ensureRendererView();
            SurfaceView localVideoView = (SurfaceView)videoContainer.getChildAt(0);
            AgoraManager.obtain().setLocalVideo(true, localVideoView);
        }else{
            videoContainer.setVisibility(View.INVISIBLE);
            chatContainer.setVisibility(View.VISIBLE);

            AgoraManager.obtain().setClientRole(true);
            AgoraManager.obtain().muteLocalVideo(true);
            AgoraManager.obtain().enableLocalCamera(false);
        }

    }

    /**
     * Undoes both speaking layouts. Chat returns, the speaking indicator is zeroed and gone, and
     * the renderer surface is painted transparent before local video is closed with audio kept.
     */
    protected void hideVideo(){
        chatContainer.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.INVISIBLE);
        wolfContainer.setVisibility(View.INVISIBLE);
        discussView.setVisibility(View.INVISIBLE);
        speakingImageView.getDrawable().setLevel(0);
        speakingView.setVisibility(View.GONE);
        // Ensures a child exists, so clearVideoSurface always has a surface to paint.
        ensureRendererView();
        clearVideoSurface();
        AgoraManager.obtain().closeLocalVideoKeepAudio();

        // videoActive is reset only when this user's seat view exists; without one it keeps its
        // previous value.
        PlayerView playerView = getMyPlayerView();
        if (playerView != null) {
            playerView.setBurnCountdown(-1L);
            getMyPlayerView().setKeepVolumeShown(false);
            playerView.setVoiceInputViewShown(false);
            videoActive = false;
        }
    }

    @Override
    protected void onLastWordAction(Game.SGameAction action) {
        super.onLastWordAction(action);

        bottomBar.setCurrentState(16);
        showSpeakingVideo();
    }

    /**
     * Marks seat num as speaking with a sound, its mic and volume icons, and a burn countdown to
     * endTime.
     */
    @Override
    public void showCountdown(int num, long endTime) {
        GameSoundManager.playSoundDefault(9);

        PlayerView playerView = getPlayerView(num);
        if (playerView != null) {
            playerView.setVoiceInputViewShown(true);
            playerView.setKeepVolumeShown(true);
            playerView.setBurnCountdown(endTime);

            // The role and mic change only when seat num has a player view, and they act on this
            // device whatever seat num is.
            AgoraManager.obtain().setClientRole(false);
            AgoraManager.obtain().muteLocalAudio(false);
        }
    }

    @Override
    public void resetGame() {
        super.resetGame();

        // Besides the parent's reset, every grid tile is reset, skipping null entries.
        for (final WerewolfVideoView videoView : discussView.getVideoViews()) {
            if (videoView != null) {
                videoView.reset();
            }
        }
    }

    /**
     * A finished special action points the screen back at that seat.
     */
    @Override
    protected void onSpecialActionEnded(int number) {
        showPlayerVideo(number);
    }

    /**
     * Empty body, so the parent implementation does not run here.
     */
    @Override
    protected void onCountdownFinished(int action, boolean success) {
    }

    /**
     * Empty body, so the parent implementation does not run here.
     */
    @Override
    protected void onWolfKillCancelled() {
    }

    //显示单个头像和视频
    protected void showPlayerVideo(int num) {
        // Acts only for another player's seat; for the own seat the current layout stays as it is.
        // The surface is cleared and then removed, so the next ensureRendererView builds a fresh
        // one.
        if (num != mySeatNumber) {
            videoContainer.setVisibility(View.INVISIBLE);
            clearVideoSurface();
            videoContainer.removeAllViews();
            chatContainer.setVisibility(View.VISIBLE);
            wolfContainer.setVisibility(View.INVISIBLE);
            discussView.setVisibility(View.INVISIBLE);

            PlayerView playerView = getPlayerView(num);

            if (playerView != null && playerView.getPlayer() != null) {
                // The seat's remote binding is reset with a null view, its countdown cleared and
                // the local mic muted. This happens only when the seat has a view with a player.
                AgoraManager.obtain().setupRemoteVideo(null, playerView.getPlayer().getUserIdNumber());
                playerView.setBurnCountdown(-1L);
                playerView.setVoiceInputViewShown(false);
                AgoraManager.obtain().muteLocalAudio(true);
            }
        }
    }


    /**
     * Paints the first child surface black and then clears it to transparent, so no old frame
     * stays on screen. A missing holder, a null canvas or an exception leaves the surface
     * untouched, and a locked canvas is posted back in finally.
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
    protected void onLastWordEnded() {
        resetSpeakView();
    }

    /**
     * Thin hook over hideVideo. onLastWordEnded, refreshSpeaker, onRoomInfoChanged and
     * scheduleFlagReset use it, while onSpeakEnded calls hideVideo directly.
     */
    protected void resetSpeakView() {
        hideVideo();
    }

    @Override
    protected void onSpeakEnded() {
        hideVideo();
    }

    /**
     * Opens the wolf discussion grid. Chat is hidden, every tile is reset and the local mic is
     * opened. Tiles are then numbered from the players list, and tiles of live seated players get
     * a surface. Remote tiles are bound later in onWerewolfVideoDecoded.
     */
    @Override
    protected void onWolfKillAction(Game.SGameAction action) {
        super.onWolfKillAction(action);

        scheduleCountdown(3, false, 2000);
        wolfContainer.setVisibility(View.VISIBLE);
        discussView.setVisibility(View.VISIBLE);
        chatContainer.setVisibility(View.INVISIBLE);
        if (mySeatView != null) {
            mySeatView.setVoiceInputViewShown(true);
        }

        bottomBar.setCurrentState(21);

        for (final WerewolfVideoView videoView : discussView.getVideoViews()) {
            videoView.reset();
        }

        AgoraManager.obtain().muteLocalAudio(false);

        // Tile i takes the seat of players entry i. Players beyond the tile count get no tile; for
        // example, with 4 tiles the fifth player is left out.
        for (int i = 0; i < players.size(); i++) {
            PlayerView playerView = getPlayerView(players.get(i).first);
            if (playerView != null && i < discussView.getVideoViews().size()) {
                WerewolfVideoView werewolfVideoView = discussView.getVideoViews().get(i);
                werewolfVideoView.setNum(playerView.getPlayNum());

                if (playerView.getPlayNum() == mySeatNumber) {
                    werewolfVideoView.setNumView(true);
                }
                else {
                    werewolfVideoView.setNumView(false);
                }

                // setDead receives isDeadViewHidden as it stands. The same flag, negated, decides
                // below which tiles get a surface.
                werewolfVideoView.setDead(playerView.isDeadViewHidden());
            }
        }


        // Walks playerViews by index through valueAt, then finds the first tile carrying the same
        // seat.
        for (int i = 0; i < playerViews.size(); i++) {
            PlayerView view = playerViews.valueAt(i);
            if (view != null && view.getPlayer() != null && !view.isDeadViewHidden()) {

                for (int j = 0; j < discussView.getVideoViews().size(); j++) {
                        WerewolfVideoView werewolfVideoView = discussView.getVideoViews().get(j);
                    if (werewolfVideoView.getNum() == view.getNum()) {

                        // A surface is created only when the tile's video area is empty, so later
                        // wolf kill phases reuse it.
                        if (werewolfVideoView.getVideoArea().getChildCount() == 0) {
                            final SurfaceView  surfaceView = RtcEngine.CreateRendererView(AppController.getContext());
                            // Both Z-order flags put the video surface above the window, so the
                            // grid's views do not cover it.
                            surfaceView.setZOrderOnTop(true);
                            surfaceView.setZOrderMediaOverlay(true);
                            werewolfVideoView.getVideoArea().addView(surfaceView, new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        }

                        // Only the own seat sets videoActive and gets the local preview. With
                        // video disabled it gets role true, the camera off and the close overlay
                        // shown. Both breaks end the tile search for this player.
                        if (werewolfVideoView.getNum() == mySeatNumber) {
                            videoActive = true;
                            if(ProfileStorageUtil.isGameRoomVideoEnable()){
                                SurfaceView surfaceView = (SurfaceView)werewolfVideoView.getVideoArea().getChildAt(0);
                                AgoraManager.obtain().setLocalVideo(true, surfaceView);
                                werewolfVideoView.setCloseVisible(false);
                            }else{
                                AgoraManager.obtain().setClientRole(true);
                                AgoraManager.obtain().enableLocalCamera(false);
                                AgoraManager.obtain().muteLocalVideo(true);
                                werewolfVideoView.setCloseVisible(true);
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
    protected void onWolfKillEnded() {
        hideWolfDiscussion();
    }

    /**
     * Tears down the grid. Chat returns and local video closes with audio kept. Every player view
     * loses its volume and mic icons and has its remote binding reset with a null view. The
     * countdown is scheduled again and videoActive cleared.
     */
    protected void hideWolfDiscussion() {
        wolfContainer.setVisibility(View.INVISIBLE);
        discussView.setVisibility(View.INVISIBLE);
        chatContainer.setVisibility(View.VISIBLE);
        AgoraManager.obtain().closeLocalVideoKeepAudio();
        if (playerViews != null) {
            for (int i = 0; i < playerViews.size(); i++) {
                PlayerView view = playerViews.valueAt(i);

                if (view != null) {
                    view.setKeepVolumeShown(false);
                    view.setVoiceInputViewShown(false);
                    if (view.getPlayer() != null) {
                        AgoraManager.obtain().setupRemoteVideo(null, view.getPlayer().getUserIdNumber());
                    }
                }
            }
        }

        if (mySeatView != null) {
            mySeatView.setVoiceInputViewShown(false);
        }
        scheduleCountdown(14, false, 1000);

        videoActive = false;
    }

    /**
     * Logs the event, then on the UI thread routes uid's decoded video. It goes into the grid
     * during wolf kill, or into the single speaker area only while a special action runs.
     * Otherwise nothing is shown.
     */
    @Override
    public void onRemoteVideoDecoded(final int uid) {
        Log.d("NineLrsVideoRoom", "onRemoteVideoDecoded() called with: uid = [" + uid + "], actionType = [" + actionType + "]");

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A finishing activity is skipped, so views are not touched during teardown.
                    if (isFinishing()) {
                        return;
                    }
                    if (actionType == Defined.ActionType.WOLF_KILL) {
                        onWerewolfVideoDecoded(uid);
                    } else {
                        if (WolfHelper.isSpecialAction(currentActionValue,actionNumber)) {
                            showRemoteVideo(uid);
                        }
                    }
                }
            });
    }

    /**
     * Only a uid that maps to a player view is shown. The shared surface at child 0 is switched to
     * that remote stream and replaces chat.
     */
    private void showRemoteVideo(int uid) {
        PlayerView playerView = getViewByUid(uid);
        if(playerView != null) {
            ensureRendererView();
            videoContainer.setVisibility(View.VISIBLE);
            chatContainer.setVisibility(View.INVISIBLE);
            SurfaceView remoteView = (SurfaceView) videoContainer.getChildAt(0);
            if (remoteView == null) {
                ensureRendererView();
            }

            AgoraManager.obtain().setupRemoteVideo(remoteView, uid);
        }
    }

    /**
     * Creates one engine renderer surface only when the container is empty. -1, -1 is MATCH_PARENT
     * for both width and height.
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
     * Binds uid's stream only for a live player whose tile already has a surface from
     * onWolfKillAction, then hides that tile's close overlay. The mic icon is shown even when no
     * surface is bound.
     */
    public void onWerewolfVideoDecoded(int uid) {
        PlayerView playerView = getViewByUid(uid);
        if (playerView != null && !playerView.isDeadViewHidden()) {
            AppLogger.log("onWereWolfVideoDecoded", "onWereWolfVideoDecoded uid = " + uid + "   uinum = " + playerView.getPlayNum());
            playerView.setVoiceInputViewShown(true);
            WerewolfVideoView view = discussView.getVideoViewByNum(playerView.getPlayNum());
            if (view != null) {
                SurfaceView surfaceView = (SurfaceView)view.getVideoArea().getChildAt(0);
                if (surfaceView != null && playerView.getPlayer() != null) {
                    AgoraManager.obtain().setupRemoteVideo(surfaceView, playerView.getPlayer().getUserIdNumber());
                    view.setCloseVisible(false);
                }
            }
        }
    }

    /**
     * Unknown uids are ignored. During wolf kill the close overlay on uid's tile follows muted.
     */
    @Override
    public void onRemoteVideoMuted(final int uid, final boolean muted) {
        Log.d("NineLrsVideoRoom", "onUserMuteVideo() called with: uid = [" + uid + "], muted = [" + muted + "]");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                PlayerView playerView = getViewByUid(uid);
                if(playerView != null){
                    if(actionType == Defined.ActionType.WOLF_KILL) {
                        if(playerView.getPlayer() != null){
                            for(WerewolfVideoView videoView : discussView.getVideoViews()){
                                if(videoView.getNum() == playerView.getPlayNum()){
                                    videoView.setCloseVisible(muted);
                                    break;
                                }
                            }
                        }
                    } else {
                        // Outside wolf kill, only the current action seat swaps areas: muted true
                        // shows chat, and muted false shows video.
                        if(getSeatByUid(uid) == actionNumber){
                            videoContainer.setVisibility(muted ? View.INVISIBLE : View.VISIBLE);
                            chatContainer.setVisibility(muted ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same phase routing as status 1 in onRoomInfoChanged, but without changing role or mic. It
     * adds police speech, which shows its seat again. The view reset runs before super.
     */
    @Override
    protected void scheduleFlagReset() {
        if (getRoomInfo().getRoomStatus() == 1) {
            if (actionType == Defined.ActionType.WOLF_KILL) {
                hideWolfDiscussion();
            }else{
                if (actionType == Defined.ActionType.LAST_WORD ||
                        actionType == Defined.ActionType.SPEAK) {
                    resetSpeakView();
                } else {
                    if (WolfHelper.isSpecialAction(currentActionValue,actionNumber)) {
                        showPlayerVideo(actionNumber);
                    } else if (actionType == Defined.ActionType.POLICE_SPEAK) {
                        showPlayerVideo(actionNumber);
                    }
                }
            }
        }
        super.scheduleFlagReset();
    }

    /**
     * Turns audio off and straight back on, then resets the role with false.
     */
    public void onExitRoom(int eNum) {
        AgoraManager.obtain().enableAudio(false);
        AgoraManager.obtain().enableAudio(true);
        AgoraManager.obtain().setClientRole(false);
    }

    @Override
    public void onRoomInfo(Room.SRoomInfo roomInfo) {
        super.onRoomInfo(roomInfo);
        // The night flag is passed straight in as the mute flag.
        AgoraManager.obtain().muteLocalAudio(roomInfo.getNight());
    }

    /**
     * Camera toggles are ignored after a failure until videoActive is set again.
     */
    @Override
    public void onFailure() {
        super.onFailure();
        videoActive = false;
    }

    @Override
    protected void onDestroy() {
        // Leaves the channel and releases the engine before super, then unregisters this activity
        // only if an event handler is still present.
        AgoraManager.obtain().leaveChannel();
        AgoraManager.obtain().release();
        if (AgoraManager.obtain().getEventHandler() != null) {
            AgoraManager.obtain().getEventHandler().unregisterHandler(this);
        }
        super.onDestroy();
    }

    @Override
    protected void showGiftEffect(boolean self, Item.SGiftReceive sGiftReceive) {
        // Gift messages are ignored in this room.
    }

    /**
     * Applies a camera toggle only while videoActive is true. During wolf kill with a seat, the
     * own tile switches between the local preview and the close overlay. In every other case the
     * speaker area shows the local preview, or the camera is muted and disabled and chat returns.
     */
    @Override
    public void onVideoChanged(boolean checked) {
        super.onVideoChanged(checked);
        if(videoActive){

            if(actionType != Defined.ActionType.WOLF_KILL) {
            }

            //狼刀期间
            if(actionType == Defined.ActionType.WOLF_KILL && mySeatNumber > 0){
                if(checked){
                    WerewolfVideoView view = discussView.getVideoViewByNum(mySeatNumber);
                    if(view != null){
                        SurfaceView videoView = (SurfaceView)view.getVideoArea().getChildAt(0);
                        AgoraManager.obtain().setLocalVideo(true, videoView);
                        view.setCloseVisible(false);
                    }
                } else{
                    WerewolfVideoView view = discussView.getVideoViewByNum(mySeatNumber);
                    if(view != null){
                        AgoraManager.obtain().closeLocalVideoKeepAudio();
                        view.setCloseVisible(true);
                    }
                }
            } else {
                if(checked){
                    // The surface is created before child 0 is cast for the local preview.
                    ensureRendererView();
                    videoContainer.setVisibility(View.VISIBLE);
                    chatContainer.setVisibility(View.GONE);
                    SurfaceView localView = (SurfaceView)videoContainer.getChildAt(0);
                    AgoraManager.obtain().setLocalVideo(true, localView);
                } else {
                    AgoraManager.obtain().muteLocalVideo(true);
                    AgoraManager.obtain().enableLocalCamera(false);
                    chatContainer.setVisibility(View.VISIBLE);
                    videoContainer.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
