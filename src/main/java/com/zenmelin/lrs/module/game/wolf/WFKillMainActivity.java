/*
 * Drives the single-game werewolf room screen. It switches the display between the chat area, one
 * full-size speaker video, and a grid of per-seat tiles used while the wolves discuss at night.
 * Phase callbacks from the base activity (speech, last words, police speech, wolf kill, review and
 * result) decide which of wolfContent, videoView and chatContainer is visible. Each callback pairs
 * that layout change with AgoraManager calls that mute or unmute remote streams and attach or
 * detach render surfaces. RTC callbacks such as onRemoteVideoDecoded and onRemoteVideoMuted then
 * bind a uid's stream to the surface the current actionType calls for. The videoEnabled flag gates
 * enableCamera, inDiscuss picks bottom-bar states during police speech, and release tears down
 * video, channel, handlers and sockets before the base class.
 */
package com.zenmelin.lrs.module.game.wolf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.RtcEventDispatcher;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.lrs.module.game.wolf.base.widget.VideoSurfaceView;
import com.zenmelin.lrs.module.game.wolf.video.WerewolfDiscussView;
import com.zenmelin.lrs.module.game.wolf.video.WerewolfVideoView;
import com.zenmelin.lrs.module.game.wolf.video.agora.StringPair;
import com.zenmelin.lrs.service.LiveController;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.lrs.util.VibrationHelper;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.NetworkUtils;

import io.agora.rtc.RtcEngine;

import permissions.dispatcher.PermissionUtils;

public class WFKillMainActivity extends AgoraProxyActivity {

    /**
     * Starts the activity with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WFKillMainActivity.class));
    }

    /**
     * Grid of per-seat video tiles for the wolf-kill phase; initDiscussView creates it and places
     * it inside wolfContent.
     */
    protected WerewolfDiscussView discussView;
    /**
     * Container that holds discussView; the phase handlers toggle its visibility together with
     * discussView.
     */
    public FrameLayout wolfContent;
    /**
     * Full-size area for one speaker's video. When present, its first child is the SurfaceView
     * added by ensureRenderView, and several methods cast getChildAt(0) to SurfaceView on that
     * basis.
     */
    public VideoSurfaceView videoView;
    /**
     * True from onPoliceSpeakAction until endPoliceSpeak; enableCamera reads it to choose the
     * bottom-bar state.
     */
    private boolean inDiscuss;
    /**
     * Gate for enableCamera. It is set by showSpeakVideo and when the own tile is bound in
     * onWolfKillAction. It is cleared by resetVideo (only when the own player view exists),
     * onWolfKillEnded and onOwnerChanged.
     */
    protected boolean videoEnabled;

    /**
     * Both containers are looked up before initDiscussView, which adds the grid into wolfContent
     * and needs it non-null; super.initViews runs after both exist. The toast warns about heavy
     * data use and appears only when profile video is on and the device is not on Wi-Fi.
     */
    @Override
    protected void initViews() {
        // Sets the game type on the shared GameState; release sets it back to null.
        GameState.getInstance().setGameType(Defined.GameType.SINGLE);
        videoView = (VideoSurfaceView) findViewById(ResourceHelper.getId("video_content"));
        wolfContent = (FrameLayout) findViewById(ResourceHelper.getId("wolf_content"));
        initDiscussView();
        super.initViews();
        if (!NetworkUtils.isWifiConnected(this)
                && ProfileStorageUtil.isGameRoomVideoEnable()) {
            showToast("视频房流量使用较大，建议在Wi-Fi环境下进行游戏");
        }
    }

    /**
     * After the base reset, shows a header tip for the room's event type. This happens only when
     * the room has an event type and WolfGameRoom reports a game in progress; if getEventTip
     * returns null, no header is shown.
     */
    @Override
    protected void scheduleFlagReset() {
        super.scheduleFlagReset();
        if (getRoomInfo().hasEventType()
                && WolfGameRoom.getInstance().isPlaying()) {
            StringPair pair = WolfHelper.getEventTip(getRoomInfo().getEventType());
            if (pair != null) {
                showHeaderText(pair.first, pair.second);
            }
        }
    }

    @Override
    public void onGameStart(Room.SGameStart e) {
        super.onGameStart(e);

        // The remote mute calls run in sequence and the last one passes true. The final requested
        // state after game start is therefore remote audio muted and remote video unmuted.
        AgoraManager.obtain().muteRemoteAudio(false);

        AgoraManager.obtain().muteRemoteVideo(false);

        AgoraManager.obtain().muteRemoteAudio(false);

        AgoraManager.obtain().muteRemoteAudio(true);

        // Marks the protected seat once the base class has handled the start event.
        markProtectedPlayer();
    }

    /**
     * Unmutes remote video and audio so every player can be seen and heard during the review.
     */
    @Override
    public void onGameReview(Game.SGameReview e) {
        super.onGameReview(e);
        AgoraManager.obtain().muteRemoteVideo(false);
        AgoraManager.obtain().muteRemoteAudio(false);
    }

    /**
     * Unmutes the same way as onGameReview, redraws identity marks, then removes any protection
     * mark still on a seat, so the result screen shows no protected seat.
     */
    @Override
    public void onGameResult(Game.SGameResult e) {
        super.onGameResult(e);
        AgoraManager.obtain().muteRemoteVideo(false);
        AgoraManager.obtain().muteRemoteAudio(false);

        this.refreshPlayerViews();

        // Each view is read through keyAt, so gaps in the seat keys are handled.
        SparseArray<PlayerView> views = this.getPlayerViews();
        for (int i = 0; i < views.size(); i++) {
            PlayerView playerView = views.get(views.keyAt(i));
            if (playerView.isProtected()) {
                playerView.hideProtect();
                playerView.setProtected(false);
            }
        }
    }

    /**
     * Must run after wolfContent has been found. The container starts invisible and stays so until
     * onWolfKillAction shows it.
     */
    protected void initDiscussView() {
        discussView = new WerewolfDiscussView(this);
        wolfContent.addView(discussView);
        wolfContent.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLeaveRoom(Room.SLeaveRoom msg) {
        // Video cleanup runs only when roomStatus is 1. A wolf viewer marks the leaver's tile
        // closed and detaches that uid's remote stream. Any other viewer stops the video of the
        // current actionNumber seat when WolfHelper counts the running action as special.
        if (getRoomInfo().getRoomStatus() == 1) {
            Player leavePlayer = getPlayer(msg.getLeaveNum());
            if (leavePlayer != null) {
                if (getMyPlayer().isWolf()) {
                    for (WerewolfVideoView videoView : discussView.getVideoViews()) {
                        if (videoView.getNum() == msg.getLeaveNum()) {
                            videoView.setCloseVisible(true);
                            PlayerView playerView = getPlayerView(msg.getLeaveNum());
                            if (playerView != null && playerView.getPlayer() != null) {
                                AgoraManager.obtain().setupRemoteVideo(null, playerView.getPlayer().getUserIdNumber());
                            }
                        }
                    }
                } else {
                    if (WolfHelper.isSpecialAction(currentActionValue, actionNumber)) {
                        stopPlayerVideo(actionNumber);
                    }
                }
            }
        }

        // The leaver's uid is removed from uidToSeat before super.onLeaveRoom runs, so the
        // uid-to-seat map no longer holds an entry for that player.
        Player player = getPlayer(msg.getLeaveNum());
        if (player != null) {
            uidToSeat.delete(player.getUserIdNumber());
        }
        super.onLeaveRoom(msg);
    }

    /**
     * Button touch is reset only for a seated player (number above zero). An open input dialog is
     * closed so no text entry outlasts the cancelled kill.
     */
    @Override
    protected void onWolfKillCancelled() {
        if (getMyPlayer().number > 0) {
            bottomBar.resetButtonTouch();
        }

        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    @Override
    protected void onSpeakEnded() {
        // A positive actionNumber other than the own seat means another seat holds the video.
        // Otherwise the local video is reset.
        if (actionNumber > 0 && actionNumber != mySeatNumber) {
            stopPlayerVideo(actionNumber);
        } else {
            stopVideo();
        }
    }

    /**
     * On day one only, after the base handling, every protection mark set at game start is
     * cleared; later days leave the marks alone.
     */
    @Override
    protected void onDayCommonAction(Game.SGameAction msg) {
        super.onDayCommonAction(msg);
        if (msg.getDayNum() == 1) {
            SparseArray<PlayerView> views = getPlayerViews();
            for (int i = 0; i < views.size(); i++) {
                PlayerView playerView = views.get(views.keyAt(i));
                if (playerView.isProtected()) {
                    playerView.hideProtect();
                    playerView.setProtected(false);
                }
            }
        }
    }

    /**
     * Schedules the base countdown with the arguments 5, false and 2000, mutes remote audio for
     * the seer step, then redraws identities.
     */
    @Override
    protected void onSeerCheckAction(Game.SGameAction msg) {
        super.onSeerCheckAction(msg);
        scheduleCountdown(5, false, 2000);
        AgoraManager.obtain().muteRemoteAudio(true);
        refreshPlayerViews();
    }

    @Override
    public void onGameAction(Game.SGameAction msg) {
        super.onGameAction(msg);
        refreshPlayerViews();
    }

    @Override
    protected void onNightCommonAction(Game.SGameAction msg) {
        super.onNightCommonAction(msg);

        // Because && binds tighter than ||, the countdown runs when the own player has an alive
        // role, or when the day number is not zero and the own role is cupid. For example, a cupid
        // on day 0 for whom hasAliveRole is false gets no countdown.
        if (getMyPlayer().hasAliveRole() || msg.getDayNum() != 0 && getMyPlayer() != null
                && getMyPlayer().getRole().getRole() == Defined.ActorType.ACTOR_CUPID) {
            scheduleCountdown(14, false, 1000);
        }

        // By the same precedence, remote audio is muted for a seated non-wolf and for anyone whose
        // seat number is zero or below; a seated wolf skips the mute.
        if (getMyPlayer() != null && !getMyPlayer().isWolf() || this.mySeatNumber <= 0) {
            AgoraManager.obtain().muteRemoteAudio(true);
        }

        refreshPlayerViews();
    }

    /**
     * The profile's video setting picks bottom-bar state 13 or 12. With video on, an empty
     * CRoomMessage for the current room is also sent on the io scheduler, which keeps the network
     * write off the calling thread; its result is not observed. showSpeakVideo then lays out the
     * speaker view.
     */
    @Override
    protected void onSpeakAction(Game.SGameAction msg) {
        super.onSpeakAction(msg);

        if (ProfileStorageUtil.isGameRoomVideoEnable()) {
            bottomBar.setCurrentState(13);
            NettyManager
                    .send(Room.CRoomMessage.newBuilder().setText("").setRoomNo(WolfGameRoom.getInstance().getRoomNo()).build())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe();
        } else {
            bottomBar.setCurrentState(12);
        }
        showSpeakVideo();
    }

    protected void showSpeakVideo() {
        // The local camera is enabled only when the CAMERA permission is held and profile video is
        // on. Both conditions are checked again on every call.
        boolean cameraEnabled = PermissionUtils.hasSelfPermissions(activity, new String[]{Manifest.permission.CAMERA})
                && ProfileStorageUtil.isGameRoomVideoEnable();

        AgoraManager.obtain().enableLocalCamera(cameraEnabled);

        wolfContent.setVisibility(View.INVISIBLE);
        discussView.setVisibility(View.INVISIBLE);

        videoEnabled = true;

        // Blanks the old surface before its views are removed, so the previous speaker's last
        // frame is not seen while the new surface appears.
        clearSurface();

        videoView.removeAllViews();

        // With video on, the full-size area replaces the chat and the local preview is bound to
        // child 0. Because removeAllViews has just emptied videoView, ensureRenderView always adds
        // a fresh SurfaceView there.
        if (ProfileStorageUtil.isGameRoomVideoEnable()) {
            videoView.setVisibility(View.VISIBLE);
            chatContainer.setVisibility(View.INVISIBLE);

            ensureRenderView();

            final SurfaceView surfaceView = (SurfaceView) videoView.getChildAt(0);

            AgoraManager.obtain().setLocalVideo(true, surfaceView);

            if (getMyPlayerView() != null)
                getMyPlayerView().setKeepVolumeShown(true);
        } else {
            // Without video the chat stays visible, remote audio and video are unmuted, and the
            // device vibrates through VibrationHelper.
            videoView.setVisibility(View.INVISIBLE);
            chatContainer.setVisibility(View.VISIBLE);

            AgoraManager.obtain().muteRemoteAudio(false);
            AgoraManager.obtain().muteRemoteAudio(false);

            AgoraManager.obtain().muteRemoteVideo(false);

            VibrationHelper vibrationHelper = new VibrationHelper(this);
            vibrationHelper.vibrate();
        }
    }


    /**
     * Restores the chat layout after the own speech. Both video containers are hidden, a surface
     * is ensured and blanked, and local video is detached while the camera is re-enabled. The burn
     * countdown is cleared with -1, and videoEnabled becomes false only when the own player view
     * exists.
     */
    protected void resetVideo() {
        chatContainer.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.INVISIBLE);
        wolfContent.setVisibility(View.INVISIBLE);
        discussView.setVisibility(View.INVISIBLE);

        ensureRenderView();

        clearSurface();

        AgoraManager.obtain().enableLocalCamera(true);
        AgoraManager.obtain().setLocalVideo(false, null);

        PlayerView playerView = getMyPlayerView();
        if (playerView != null) {
            playerView.setBurnCountdown(-1L);
            getMyPlayerView().setKeepVolumeShown(false);

            videoEnabled = false;
        }
    }

    /**
     * Follows the same flow as onSpeakAction, using bottom-bar states 16 and 15 for the last-words
     * phase.
     */
    @Override
    protected void onLastWordAction(Game.SGameAction msg) {
        super.onLastWordAction(msg);

        if (ProfileStorageUtil.isGameRoomVideoEnable()) {
            bottomBar.setCurrentState(16);

            NettyManager.send(Room.CRoomMessage.newBuilder().setText("").setRoomNo(WolfGameRoom.getInstance().getRoomNo()).build())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe();

        } else {
            bottomBar.setCurrentState(15);
        }
        showSpeakVideo();
    }

    /**
     * Sound 9 plays even when the seat has no view. If a view exists, videoId becomes its burn
     * countdown, and remote audio is unmuted both overall and for that seat's uid.
     */
    public void showPlayerEvent(int showNum, long videoId) {
        GameSoundManager.playSound(9);
        PlayerView view = getPlayerView(showNum);

        if (view != null) {
            view.setBurnCountdown(videoId);

            AgoraManager.obtain().muteRemoteAudio(false);

            Player player = view.getPlayer();
            if (player != null) {
                int uid = player.getUserIdNumber();

                AgoraManager.obtain().muteRemoteAudio(false, uid);
            }
        }
    }

    /**
     * After the base reset, each wolf-kill tile is cleared (null entries are skipped) and
     * identities are redrawn.
     */
    @Override
    public void resetGame() {
        super.resetGame();
        for (WerewolfVideoView videoView : discussView.getVideoViews()) {
            if (videoView != null)
                videoView.reset();
        }
        this.refreshPlayerViews();
    }

    /**
     * Ending a special action uses the same teardown as stopping another speaker's video.
     */
    @Override
    protected void onSpecialActionEnded(int number) {
        stopPlayerVideo(number);
    }

    /**
     * Does nothing when playnum is the own seat; the own video is reset through stopVideo instead.
     * Otherwise the full-size area is blanked and emptied and the chat returns. If the seat has a
     * player, its burn countdown is cleared, its remote stream is detached, and remote audio ends
     * muted because muteRemoteAudio(true) is the last mute call.
     */
    protected void stopPlayerVideo(int playnum) {
        if (playnum != mySeatNumber) {
            videoView.setVisibility(View.INVISIBLE);
            clearSurface();
            videoView.removeAllViews();

            chatContainer.setVisibility(View.VISIBLE);
            wolfContent.setVisibility(View.INVISIBLE);
            discussView.setVisibility(View.INVISIBLE);
            PlayerView view = getPlayerView(playnum);

            if (view != null && view.getPlayer() != null) {

                view.setBurnCountdown(-1L);

                Player player = view.getPlayer();

                AgoraManager.obtain().setupRemoteVideo(null, player.getUserIdNumber());

                AgoraManager.obtain().muteRemoteAudio(false);

                AgoraManager.obtain().muteRemoteVideo(false);

                AgoraManager.obtain().muteRemoteAudio(true);
            }
        }
    }

    // Paints the render surface black and then clears it, so no stale frame stays visible.
    private void clearSurface() {
        // Only child 0 is touched, and only when it is a SurfaceView. lockCanvas(null) requests
        // the whole surface; it can return null when the surface is not ready, and then drawing is
        // skipped.
        if (videoView.getChildCount() > 0) {
            View view = videoView.getChildAt(0);
            if (view instanceof SurfaceView) {
                SurfaceHolder surfaceHolder = ((SurfaceView) view).getHolder();
                if (surfaceHolder != null) {
                    Canvas canvas = null;
                    try {
                        canvas = surfaceHolder.lockCanvas(null);
                        if (canvas != null) {
                            canvas.drawColor(Color.BLACK);
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs inside finally and only for a locked canvas, so the surface is
                        // posted and released even when drawing throws.
                        if (canvas != null) {
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                }
            }
        }
    }

    /**
     * Own-speech teardown goes through resetVideo. onSpeakEnded and endPoliceSpeak call this when
     * no other seat holds the video.
     */
    protected void stopVideo() {
        resetVideo();
    }

    /**
     * Last words end with the same reset as the own speech.
     */
    @Override
    protected void onLastWordEnded() {
        resetVideo();
    }

    /**
     * Switches to the discussion grid. Chat is hidden, the tiles are reset, remote audio is
     * unmuted with an empty uid array, and the bottom bar moves to state 21.
     */
    @Override
    protected void onWolfKillAction(Game.SGameAction e) {
        super.onWolfKillAction(e);
        refreshPlayerViews();
        scheduleCountdown(3, false, 2000);

        wolfContent.setVisibility(View.VISIBLE);
        discussView.setVisibility(View.VISIBLE);

        chatContainer.setVisibility(View.INVISIBLE);

        if (mySeatView != null) {
            mySeatView.setKeepVolumeShown(true);
        }

        bottomBar.setCurrentState(21);

        for (WerewolfVideoView videoView : discussView.getVideoViews()) {
            videoView.reset();
        }

        AgoraManager.obtain().muteRemoteAudio(false, new int[0]);

        // Tile i is bound to the seat in players.get(i).first, in list order, and setNumView marks
        // the own seat's tile. With more players than tiles the extra entries get no tile; for
        // example, with four tiles the fifth entry is skipped.
        for (int i = 0; i < players.size(); i++) {
            PlayerView playerView = getPlayerView(players.get(i).first);
            if (playerView != null && i < discussView.getVideoViews().size()) {
                WerewolfVideoView videoView = discussView.getVideoViews().get(i);
                videoView.setNum(playerView.getPlayNum());
                videoView.setNumView(playerView.getPlayNum() == mySeatNumber);
                videoView.setDead(playerView.isDeadViewHidden());
            }
        }


        // Handles each keepVolumeViews entry that has a player and for which isDeadViewHidden is
        // false. The tile with the matching seat number gets a render surface if its video area is
        // empty, and the inner search stops at the first match.
        for (int i = 0; i < keepVolumeViews.size(); i++) {
            PlayerView playerView = keepVolumeViews.valueAt(i);
            if (playerView != null
                    && playerView.getPlayer() != null
                    && (!playerView.isDeadViewHidden())) {
                for (int j = 0; j < discussView.getVideoViews().size(); j++) {
                    WerewolfVideoView videoView = discussView.getVideoViews().get(j);

                    if (videoView.getNum() == playerView.getNum()) {
                        if (videoView.getVideoArea().getChildCount() == 0) {
                            // The z-order flags draw the video surface above the rest of the
                            // window, so the tile's other views do not cover it.
                            SurfaceView surfaceView = RtcEngine.CreateRendererView(AppController.getContext());
                            surfaceView.setZOrderOnTop(true);
                            surfaceView.setZOrderMediaOverlay(true);
                            // The surface fills the tile's video area.
                            videoView.getVideoArea().addView(surfaceView, new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        }


                        // For the own tile, videoEnabled is set so enableCamera works during this
                        // phase. The local preview is bound only when profile video and the CAMERA
                        // permission both allow it. Otherwise muteRemoteAudio(true) is called, the
                        // camera is turned off and the tile shows its closed state.
                        if (videoView.getNum() == mySeatNumber) {
                            videoEnabled = true;

                            boolean cameraEnabled = ProfileStorageUtil.isGameRoomVideoEnable()
                                    && PermissionUtils.hasSelfPermissions(this, new String[]{Manifest.permission.CAMERA});

                            AgoraManager.obtain().enableLocalCamera(cameraEnabled);
                            if (cameraEnabled) {
                                SurfaceView view = (SurfaceView) videoView.getVideoArea().getChildAt(0);
                                AgoraManager.obtain().setLocalVideo(true, view);
                                videoView.setCloseVisible(false);
                            } else {
                                AgoraManager.obtain().muteRemoteAudio(true);
                                AgoraManager.obtain().enableLocalCamera(false);
                                videoView.setCloseVisible(true);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * The giver id is parsed as an int uid and mapped to a seat. A non-numeric id throws
     * NumberFormatException, which is caught, and no gift message is added. The chat fragment is
     * used only while it is added.
     */
    @Override
    protected void showGiftEffect(boolean self, Item.SGiftReceive msg) {
        try {
            int number = getSeatByUid(Integer.parseInt(msg.getGiverId()));
            if (chatFragment != null && chatFragment.isAdded()) {
                chatFragment.addGiftMessage(number, msg);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the chat, hides keep-volume indicators and detaches each listed seat's remote
     * stream from its tile. It then schedules the base countdown (14, false, 1000), clears
     * videoEnabled, re-enables the camera and unmutes remote streams.
     */
    @Override
    protected void onWolfKillEnded() {
        wolfContent.setVisibility(View.INVISIBLE);
        discussView.setVisibility(View.INVISIBLE);
        chatContainer.setVisibility(View.VISIBLE);
        if (keepVolumeViews != null) {
            for (int i = 0; i < keepVolumeViews.size(); i++) {
                PlayerView playerView = keepVolumeViews.valueAt(i);
                if (playerView != null) {
                    playerView.setKeepVolumeShown(false);

                    if (playerView.getPlayer() != null) {
                        AgoraManager.obtain().setupRemoteVideo(null, playerView.getPlayer().getUserIdNumber());
                    }
                }
            }
        }
        scheduleCountdown(14, false, 1000);
        videoEnabled = false;
        AgoraManager.obtain().enableLocalCamera(true);
        AgoraManager.obtain().muteRemoteStreams(false);
    }

    /**
     * Decode events are routed by phase. During the wolf kill the stream goes to its grid tile;
     * otherwise it is shown full-size only while WolfHelper counts the current action as special.
     */
    @Override
    public void onRemoteVideoDecoded(int uid) {
        if (actionType == Defined.ActionType.WOLF_KILL) {
            onWereWolfVideoDecoded(uid);
        } else {
            if (WolfHelper.isSpecialAction(currentActionValue, actionNumber)) {
                showSpeakerVideo(uid);
            }
        }
    }

    /**
     * Unknown uids are ignored. ensureRenderView runs before child 0 is read, so the surface
     * handed to setupRemoteVideo comes from the full-size area.
     */
    private void showSpeakerVideo(int uid) {
        PlayerView playerView = getViewByUid(uid);
        if (playerView != null) {

            ensureRenderView();

            videoView.setVisibility(View.VISIBLE);
            chatContainer.setVisibility(View.INVISIBLE);

            final SurfaceView surfaceView = (SurfaceView) videoView.getChildAt(0);

            if (surfaceView == null) {
                ensureRenderView();
            }

            AgoraManager.obtain().setupRemoteVideo(surfaceView, playerView.getPlayer().getUserIdNumber());
        }
    }

    /**
     * The values -1, -1 equal LayoutParams.MATCH_PARENT for width and height, so the surface fills
     * videoView. A surface is created only when videoView has no child, so repeated calls keep a
     * single surface.
     */
    public void ensureRenderView() {
        if (videoView.getChildCount() == 0) {
            final SurfaceView surfaceView = RtcEngine.CreateRendererView(AppController.getContext());
            surfaceView.setZOrderOnTop(true);
            surfaceView.setZOrderMediaOverlay(true);
            videoView.addView(surfaceView, -1, -1);
        }
    }

    /**
     * A decoded stream is bound only if isDeadViewHidden is false for the seat, its tile exists,
     * and the tile already holds a surface from onWolfKillAction. A decode that arrives before
     * that surface exists is not bound here.
     */
    public void onWereWolfVideoDecoded(int uid) {
        PlayerView playerView = getViewByUid(uid);
        if (playerView != null && (!playerView.isDeadViewHidden())) {
            AppLogger.log("onWereWolfVideoDecoded", "onWereWolfVideoDecoded uid = " + uid + "   uinum = " + playerView.getPlayNum());
            playerView.setKeepVolumeShown(true);
            final WerewolfVideoView videoView = discussView.getVideoViewByNum(playerView.getPlayNum());
            if (videoView != null) {
                final SurfaceView surfaceView = (SurfaceView) videoView.getVideoArea().getChildAt(0);
                if (surfaceView != null && playerView.getPlayer() != null) {
                    AgoraManager.obtain().setupRemoteVideo(surfaceView, playerView.getPlayer().getUserIdNumber());
                    videoView.setCloseVisible(false);
                }
            }
        }
    }

    /**
     * The callback is moved onto the UI thread because it changes views, and it is dropped once
     * the activity is finishing.
     */
    @Override
    public void onRemoteVideoMuted(final int uid, final boolean muted) {
        Log.d("NineLrsVideoRoom", "onUserMuteVideo() called with: uid = [" + uid + "], muted = [" + muted + "]");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                PlayerView playerView = getViewByUid(uid);
                if (playerView != null) {
                    // During the wolf kill, the seat's tile toggles its closed overlay. Otherwise
                    // only the current speaker's mute matters: it swaps the full-size video and
                    // the chat, so muted true hides the video and shows the chat.
                    if (actionType == Defined.ActionType.WOLF_KILL) {
                        if (playerView.getPlayer() == null)
                            return;
                        for (WerewolfVideoView videoView : discussView.getVideoViews()) {
                            if (videoView.getNum() == playerView.getPlayNum()) {
                                videoView.setCloseVisible(muted);
                                break;
                            }
                        }

                    } else {
                        if (getSeatByUid(uid) == actionNumber) {
                            videoView.setVisibility(muted ? View.INVISIBLE : View.VISIBLE);
                            chatContainer.setVisibility(muted ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showCountdown(int action, long time) {
        // The action argument is used as a seat number to find the view that shows the countdown.
        PlayerView playerView = getPlayerView(action);
        if (playerView != null) {
            playerView.setBurnCountdown(time);
        }
    }

    @Override
    protected void onCountdownFinished(int action, boolean success) {
    }

    /**
     * Redraws the identity marks of every seat after a phase change.
     */
    private void refreshPlayerViews() {
        // The null check is part of the loop condition, so a null array ends the loop at once.
        SparseArray<PlayerView> views = getPlayerViews();
        for (int i = 0; views != null && i < views.size(); i++) {
            views.valueAt(i).refreshIdentity();
        }
    }

    @Override
    public void onRoomInfo(Room.SRoomInfo info) {
        super.onRoomInfo(info);
        // Remote audio follows the room's night flag (muted at night, unmuted by day) and is
        // passed an empty uid array.
        AgoraManager.obtain().muteRemoteAudio(info.getNight(), new int[0]);
    }

    /**
     * The protected seat is taken as the array position plus one of the last view whose player
     * userId equals the room's protected uid; a match at index 2 gives seat 3. onGameResult and
     * day one of onDayCommonAction clear the mark again.
     */
    private void markProtectedPlayer() {
        int showNumber = 0;
        boolean exist = false;
        final SparseArray<PlayerView> players = getPlayerViews();
        for (int i = 0; i < players.size(); i++) {
            final PlayerView pview = players.get(players.keyAt(i), null);
            String pid = getRoomInfo().getProtectedUid();
            if (pview != null && pview.getPlayer() != null && pid.equals(pview.getPlayer().userId)) {
                showNumber = i + 1;
                exist = true;
            }
        }
        if (exist) {

            PlayerView playerView = getPlayerView(showNumber);
            playerView.setProtected(true);
            playerView.showProtect();
        }
    }

    /**
     * Any ownership change only clears videoEnabled, so enableCamera does nothing until a speech
     * or wolf-kill phase sets the flag again.
     */
    public void onOwnerChanged(boolean owner) {
        videoEnabled = false;
    }

    @Override
    public void release() {
        // Live streaming and the game type are cleared first. Both containers are then emptied
        // before the own remote stream and local video are detached, video mode and the camera are
        // turned off, and the channel is left.
        LiveController.getInstance().stopLive(this);
        GameState.getInstance().setGameType(null);
        if (wolfContent != null) {
            wolfContent.removeAllViews();
        }

        if (videoView != null) {
            videoView.removeAllViews();
        }
        AgoraManager.obtain().setupRemoteVideo(null, getMyPlayer().getUserIdNumber());
        AgoraManager.obtain().setLocalVideo(false, null);
        AgoraManager.obtain().setVideoMode(false);
        AgoraManager.obtain().enableLocalCamera(false);
        AgoraManager.obtain().leaveChannel();

        // Unregisters from the RTC dispatcher so later events stop reaching this activity. It then
        // drops the dialog callback and references, releases sockets, and calls super.release
        // last.
        RtcEventDispatcher rtcEventHandler = AgoraManager.obtain().getEventHandler();

        if (rtcEventHandler != null) {
            rtcEventHandler.unregisterHandler(this);
        }

        if (inputDialog != null) {
            inputDialog.setCallback(null);
        }
        inputDialog = null;
        chatFragment = null;

        SocketManager.release(this);
        super.release();
    }

    @Override
    public void onVideoChanged(boolean on) {
        // Turning video off always goes through enableCamera(false). Turning it on uses
        // enableCamera only when CAMERA is granted; otherwise true is passed to the base
        // implementation.
        if (!on) {
            this.enableCamera(false);
        } else {
            if (PermissionUtils.hasSelfPermissions(activity, new String[]{Manifest.permission.CAMERA}))
                this.enableCamera(true);
            else {
                super.onVideoChanged(true);
            }
        }
    }

    public void enableCamera(boolean on) {
        // Has effect only while videoEnabled is true. During the wolf kill, a seated player's own
        // tile is used: on binds the local preview, off closes local video but keeps audio. In
        // every other case the full-size area is used.
        if (videoEnabled) {
            if (actionType == Defined.ActionType.WOLF_KILL && mySeatNumber > 0) {
                // The camera turns on only when profile video is on, CAMERA is granted and on is
                // true; any false leaves it off.
                boolean cameraEnabled = ProfileStorageUtil.isGameRoomVideoEnable()
                        && PermissionUtils.hasSelfPermissions(this, new String[]{Manifest.permission.CAMERA})
                        && on;
                AgoraManager.obtain().enableLocalCamera(cameraEnabled);
                if (on) {
                    WerewolfVideoView myVideoView = discussView.getVideoViewByNum(mySeatNumber);
                    if (myVideoView != null) {
                        SurfaceView surfaceView = (SurfaceView) myVideoView.getVideoArea().getChildAt(0);
                        AgoraManager.obtain().setLocalVideo(true, surfaceView);
                        myVideoView.setCloseVisible(false);
                    }
                } else {
                    WerewolfVideoView myVideoView = discussView.getVideoViewByNum(mySeatNumber);
                    if (myVideoView != null) {
                        AgoraManager.obtain().closeLocalVideoKeepAudio();
                        myVideoView.setCloseVisible(true);
                    }
                }
            } else {
                boolean cameraEnabled = ProfileStorageUtil.isGameRoomVideoEnable()
                        && PermissionUtils.hasSelfPermissions(this, new String[]{Manifest.permission.CAMERA})
                        && on;
                AgoraManager.obtain().enableLocalCamera(cameraEnabled);
                if (on) {
                    ensureRenderView();

                    videoView.setVisibility(View.VISIBLE);
                    chatContainer.setVisibility(View.GONE);

                    final SurfaceView surfaceView = (SurfaceView) videoView.getChildAt(0);
                    AgoraManager.obtain().setLocalVideo(true, surfaceView);

                    // The bottom bar shows state 29 during police speech and 13 otherwise. The
                    // empty room message then goes out the same way as in onSpeakAction.
                    if (inDiscuss) {
                        bottomBar.setCurrentState(29);
                    } else {
                        bottomBar.setCurrentState(13);
                    }

                    NettyManager
                            .send(Room.CRoomMessage.newBuilder().setText("").setRoomNo(WolfGameRoom.getInstance().getRoomNo()).build())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe();
                    PlayerView playerView = getMyPlayerView();
                    if (playerView != null) {
                        playerView.setKeepVolumeShown(true);
                    }
                } else {
                    AgoraManager.obtain().muteRemoteAudio(false);
                    AgoraManager.obtain().muteRemoteAudio(false);
                    chatContainer.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.INVISIBLE);

                    if (getMyPlayerView() != null) {
                        getMyPlayerView().setKeepVolumeShown(false);
                    }

                    // With the camera off, the bottom bar shows state 10 during police speech
                    // while pressSpeaking is set, and 12 in every other case.
                    if (inDiscuss) {
                        if (pressSpeaking) {
                            bottomBar.setCurrentState(10);
                        } else {
                            bottomBar.setCurrentState(12);
                        }
                    } else {
                        bottomBar.setCurrentState(12);
                    }
                }
            }
        }
    }

    /**
     * Adds the event's system messages to the chat. If a board is present, it is shown as a timed
     * tip using the milliseconds WolfHelper computes until the end time. A header tip is shown
     * when one exists for the event type.
     */
    @Override
    public void onEventAction(Game.SEventAction e) {
        super.onEventAction(e);

        addTextMessages(e.getSysMsgList());

        long videoId = WolfHelper.getRemainingMillis(e.getEndTime());

        if (e.hasBoard()) {
            showTipWithTime(e.getBoard(), videoId);
        }

        StringPair pair = WolfHelper.getEventTip(e.getEventType());
        if (pair != null) {
            showHeaderText(pair.first, pair.second);
        }
    }

    @Override
    protected void onPoliceSpeakAction(Game.SGameAction e) {
        super.onPoliceSpeakAction(e);
        showSpeakVideo();
        // inDiscuss is set after the speaker layout is shown, so enableCamera picks state 29 for
        // the rest of the police speech.
        inDiscuss = true;
    }

    @Override
    protected void onSergeantAction(Game.SGameAction e) {
        super.onSergeantAction(e);
        // Schedules the base countdown with the arguments 21, false and 0 after the sergeant
        // action.
        scheduleCountdown(21, false, 0);
    }

    @Override
    protected void endPoliceSpeak() {
        super.endPoliceSpeak();
        if (actionNumber > 0 && actionNumber != mySeatNumber) {
            stopPlayerVideo(actionNumber);
        } else {
            stopVideo();
        }
        // Uses the same speaker teardown as onSpeakEnded, then clears inDiscuss so enableCamera
        // goes back to its normal bottom-bar states.
        inDiscuss = false;
    }
}
