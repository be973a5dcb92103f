/*
 * Runs the room screen of the wolf game, both before a game starts and while one is in progress.
 * It binds seat views from the room info held in the WolfGameRoom singleton, reacts to server room
 * events (join, leave, seat change, kick countdown, password, items) and turns bottom bar, header
 * and dialog callbacks into RoomPresenter calls. initToolbar finds the views and builds the seat
 * views and the chat fragment. initData wires the click listeners, and initViews runs
 * scheduleFlagReset, which binds the seats and picks the bottom bar state; onRoomInfo runs
 * scheduleFlagReset again for each new room info. The fields mySeatNumber, myPlayer, mySeatView
 * and playerViews are shared, and the seat events keep them in step, mirroring the seat into
 * WolfGameRoom through setYourNumber. Subclasses supply onSeatChanged, onLeaveSeat and
 * applyItemUse, and may override the empty hooks.
 */
package com.zenmelin.lrs.module.game.wolf.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ObjectsCompat;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.Pair;

import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.AvatarClickEvent;
import com.zenmelin.lrs.event.BuyPropCardEvent;
import com.zenmelin.lrs.event.DestroyGameRoomEvent;
import com.zenmelin.lrs.event.NewMessageEvent;
import com.zenmelin.lrs.event.ReportUserEvent;
import com.zenmelin.lrs.manager.EmailManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.basic.PhotoViewActivity;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.basic.GlobalGameActivity;
import com.zenmelin.lrs.module.game.wolf.PlayerViewFactory;
import com.zenmelin.lrs.module.game.wolf.WolfChatFragment;
import com.zenmelin.lrs.module.game.wolf.WolfEventListener;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.module.game.wolf.base.bean.ThreeValues;
import com.zenmelin.lrs.module.game.wolf.base.helper.ActionTimer;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.BottomOperationBar;
import com.zenmelin.lrs.module.game.wolf.base.widget.GamePlayerLayout;
import com.zenmelin.lrs.module.game.wolf.base.widget.IdentityCardView;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.lrs.module.game.wolf.base.widget.RoomBaseFunctionRightView;
import com.zenmelin.lrs.module.game.wolf.base.widget.RoomHeaderBroadView;
import com.zenmelin.lrs.module.game.wolf.contract.WolfGameContract;
import com.zenmelin.lrs.module.game.wolf.presenter.RoomPresenter;
import com.zenmelin.lrs.module.home.ConversationActivity;
import com.zenmelin.lrs.module.main.help.GameHelpActivity;
import com.zenmelin.lrs.module.usercenter.UserDetailCardDialog;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.Analytics;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.SeatUtils;
import com.zenmelin.lrs.util.share.ShareHelper;
import com.zenmelin.lrs.util.share.ShareRoomData;
import com.zenmelin.lrs.widget.ActionTimeView;
import com.zenmelin.lrs.widget.GameBackgroundView;
import com.zenmelin.lrs.widget.dialog.BottomInputDialog;
import com.zenmelin.lrs.widget.dialog.ErrorReportDialog;
import com.zenmelin.lrs.widget.dialog.RoomSettingsDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.EmptyUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Publisher;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * The activity registers itself as the listener for the bottom bar, the header, the input dialog
 * and the settings dialog, so all of their callbacks land in the methods below. Every presenter
 * call casts to RoomPresenter, which holds because createPresenter returns createRoomPresenter.
 */
public abstract class RoomReadyActivity extends GlobalGameActivity
        implements WolfGameContract.GameView, BottomOperationBar.ButtonListener, PlayerView.ViewCallback
        , WolfEventListener, ActionTimeView.ActionCallback, BottomInputDialog.InputCallback
        , RoomSettingsDialog.SettingsListener {

    /**
     * This client's seat number, or 0 when it is not seated. scheduleFlagReset and
     * onChangePosition set it, and leaving the seat or onRoomRelease puts it back to 0.
     */
    public int mySeatNumber = 0;
    public List<ThreeValues> players;
    /**
     * Seat views keyed by seat number, built by PlayerViewFactory in initToolbar. The field is
     * null after onRoomRelease, and getPlayerView reads it without a null check.
     */
    public SparseArray<PlayerView> playerViews;
    /**
     * Null while this client has no seat. onChangePosition keeps it in step with myPlayer and
     * mySeatNumber.
     */
    @Nullable public PlayerView mySeatView;
    /**
     * The player bound to this client's seat, or null when not seated. Use getMyPlayer where a
     * non-null value is needed.
     */
    @Nullable public Player myPlayer;
    public BottomInputDialog inputDialog;
    public FrameLayout chatContainer;
    public GamePlayerLayout leftPlayerLayout;
    public GamePlayerLayout rightPlayerLayout;
    public IdentityCardView identityCardView;
    public BottomOperationBar bottomBar;
    RoomHeaderBroadView headerBroadView;
    public GameBackgroundView backgroundView;

    public WolfChatFragment chatFragment;
    public String roomPwd;
    /**
     * Holds whichever exit dialog is current: the confirm dialog first, then the countdown dialog
     * shown after confirming. Leaving the room dismisses it.
     */
    protected AlertDialog exitDialog;

    public UserDetailCardDialog userCardDialog;
    private RoomSettingsDialog settingsDialog;

    private View tipPressView;
    private RoomBaseFunctionRightView rightFunctionView;
    private RelativeLayout inviteLayout;
    private TextView inviteText;
    private TextView roomNoText;
    private ImageView exitButton;
    private TextView watcherText;

    /**
     * Set to true once the user confirms exit. onLeaveRoom reads it so that a self-chosen exit
     * does not show the kicked or auto-exit toast.
     */
    private boolean exiting;
    private InvitePopupWindow invitePopup;
    /**
     * The seat currently showing the kick countdown word art, or -1 when there is none.
     * onReadyPlayers sets it; clearKickCountdown and onLeaveRoom stop the art and reset it.
     */
    private int kickSeatNumber = -1;

    public RoomBaseFunctionRightView getRightFunctionView() {
        return rightFunctionView;
    }

    protected abstract void onSeatChanged();
    protected abstract void onLeaveSeat();
    /**
     * Called from onGameItemUse with itemType 0 for consume ids 11003 and 11004, after the stored
     * item count has been updated.
     */
    protected abstract void applyItemUse(int itemType, Item.SGameItemUse use);

    @Override
    public Presenter createPresenter() {
        // Delegates to createRoomPresenter so a subclass can supply its own RoomPresenter. The
        // casts to RoomPresenter throughout this class depend on that return type.
        return createRoomPresenter();
    }

    public Player getMyPlayer() {
        // When not seated, this returns the result of WolfHelper.createSelfPlayer instead of null.
        // Callers such as onBackPressed and showRoomSettings therefore read master and number
        // without a null check.
        return myPlayer == null ? WolfHelper.createSelfPlayer() : myPlayer;
    }

    public PlayerView getMyPlayerView() {
        return mySeatView;
    }

    public SparseArray<PlayerView> getPlayerViews() {
        return playerViews;
    }

    public String getSessionKey() {
        return UserSession.getInstance().getSessionKey();
    }

    public String getRoomNo() {
        return getRoomInfo().getRoomNo();
    }

    @Override
    public String getRoomNoOrEmpty() {
        // Returns the game id of WolfGameRoom. The event handlers compare incoming room numbers
        // with this same value to drop messages for other rooms.
        return WolfGameRoom.getInstance().getGameId();
    }

    public long getGameId() {
        return getRoomInfo().getGameId();
    }

    public Room.SRoomInfo getRoomInfo() {
        // Room info lives in the WolfGameRoom singleton, not in the activity. onRoomRelease and
        // onLeaveRoom set it to null, so getRoomNo, getGameId and the status checks need it to be
        // present when they are called.
        return WolfGameRoom.getInstance().getRoomInfo();
    }

    public RoomPresenter createRoomPresenter() {
        return new RoomPresenter(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Runs after initToolbar has created or found chatFragment, so the room tip and welcome
        // are only sent when that fragment exists. The game type is confirmed with the presenter
        // unless the stored game-choose flag is already set.
        super.onPostCreate(savedInstanceState);
        if (chatFragment != null) {
            chatFragment.addTipMessage(WolfHelper.buildRoomTip(this, getRoomInfo()));
            if (presenter != null) {
                ((RoomPresenter) presenter).sendRoomWelcome(getRoomNoOrEmpty());
                Room.SRoomInfo roomInfo = getRoomInfo();
                if (roomInfo != null) {
                    // In a SHOW_IDENTITY room, a pending new-guide-match flag is consumed here,
                    // cleared instead of confirming. Only when that flag is absent does the
                    // game-choose check run. Other game types always go to the game-choose check.
                    if (roomInfo.getGameType() == Defined.GameType.SHOW_IDENTITY) {
                        if (ProfileStorageUtil.isNewGuideMatch()) {
                            ProfileStorageUtil.setNewGuideMatch(false);
                        } else {
                            if (!ProfileStorageUtil.isGameChooseFlag()) {
                                ((RoomPresenter) presenter).confirmGameType(roomInfo.getGameType());
                            }
                        }
                    } else {
                        if (!ProfileStorageUtil.isGameChooseFlag()) {
                            ((RoomPresenter) presenter).confirmGameType(roomInfo.getGameType());
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards a granted camera permission to the overridable onCameraPermissionChanged hook with
     * true.
     */
    void onCameraGranted() {
        onCameraPermissionChanged(true);
    }

    /**
     * Empty hook for subclasses that react to camera permission changes.
     */
    public void onCameraPermissionChanged(boolean granted) {

    }

    /**
     * Shows the permission tip. It also turns off the stored game-room video option while the
     * camera is still not granted, so the video setting does not stay on without the permission
     * behind it.
     */
    void showCameraPermissionTip() {
        showToast("请打开麦克风、摄像头和通话权限~");
        if (!PermissionUtils.hasSelfPermissions(activity, Manifest.permission.CAMERA)) {
            ProfileStorageUtil.setGameRoomVideoEnable(false);
        }
    }

    /**
     * The confirm button lets the permission request proceed. The cancel button only closes the
     * dialog and, as in the other tips, switches the stored video option off when the camera is
     * not granted.
     */
    private void showPermissionRationale(@Nullable final PermissionRequest request) {
        DialogUtils.showCommonAlertDialog(this, false, "权限申请", "为了确保游戏体验，请务必开启视频（如果打开视频选项）和录音和通话权限（必须），请前往手机设置>应用权限管理>开心狼人，将所需权限打开", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!PermissionUtils.hasSelfPermissions(activity, Manifest.permission.CAMERA)) {
                    ProfileStorageUtil.setGameRoomVideoEnable(false);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Public entry that shows the permission rationale dialog for a pending request.
     */
    public void handlePermissionRequest(PermissionRequest request) {
        showPermissionRationale(request);
    }

    /**
     * Same camera check as showCameraPermissionTip, but with the denied-permission toast.
     */
    void showPermissionDeniedTip() {
        showToast("权限被拒绝，若需要，请在设置中打开~");
        if (!PermissionUtils.hasSelfPermissions(activity, Manifest.permission.CAMERA)) {
            ProfileStorageUtil.setGameRoomVideoEnable(false);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // All views are looked up by resource name through ResourceHelper ids. The names in these
        // calls must match the layout.
        backgroundView = (GameBackgroundView) findViewById(ResourceHelper.getIdId("animationBG"));
        Drawable[] dayDrawables = { ContextCompat.getDrawable(this, ResourceHelper.getDrawableId("ui_bg_baitian"))
                , ContextCompat.getDrawable(this, ResourceHelper.getDrawableId("ui_bg_wanshang")) };
        // The background gets a day pair of drawables and a pair of plain colors. updateBackground
        // then switches between state 0 and state 1 on it.
        Drawable[] nightDrawables = { new ColorDrawable(0xFF58AB81), new ColorDrawable(0xFF2D3160)};
        Pair<Drawable, Drawable> dayTransitions = new Pair<>(dayDrawables[0], dayDrawables[1]);
        Pair<Drawable, Drawable> nightTransitions = new Pair<>(nightDrawables[0], nightDrawables[1]);
        backgroundView.setTransitions(dayTransitions, nightTransitions);

        leftPlayerLayout = (GamePlayerLayout) findViewById(ResourceHelper.getIdId("leftGamePlayers"));
        rightPlayerLayout = (GamePlayerLayout) findViewById(ResourceHelper.getIdId("rightGamePlayers"));

        chatContainer = (FrameLayout) findViewById(ResourceHelper.getIdId("chat_content"));
        identityCardView = (IdentityCardView) findViewById(ResourceHelper.getIdId("identityView"));
        bottomBar = (BottomOperationBar) findViewById(ResourceHelper.getIdId("bottomOperationBar"));
        headerBroadView = (RoomHeaderBroadView) findViewById(ResourceHelper.getIdId("headerBroadView"));
        tipPressView = findViewById(ResourceHelper.getIdId("tipPressView"));
        rightFunctionView = (RoomBaseFunctionRightView) findViewById(ResourceHelper.getIdId("room_base_right_view"));
        inviteLayout = (RelativeLayout) findViewById(ResourceHelper.getIdId("room_invite"));
        inviteText = (TextView) findViewById(ResourceHelper.getIdId("room_invite_text"));
        roomNoText = (TextView) findViewById(ResourceHelper.getIdId("roomNoView"));
        exitButton = (ImageView) findViewById(ResourceHelper.getIdId("btn_exit"));
        watcherText = (TextView) findViewById(ResourceHelper.getIdId("watcherView"));

        // Seat views are only built when room info exists. Without room info playerViews stays
        // null, and scheduleFlagReset finishes the activity before using it.
        if (getRoomInfo() != null) {
            playerViews = PlayerViewFactory.createPlayerViews(getRoomInfo(), this, leftPlayerLayout, rightPlayerLayout);
        }
        // Looks for an existing chat fragment by the "chat" tag, so a recreated activity reuses
        // the one the fragment manager kept instead of adding a second. A tag bound to another
        // fragment type leaves chatFragment null.
        Fragment f = getSupportFragmentManager().findFragmentByTag("chat");
        if (f == null) {
            chatFragment = WolfChatFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(ResourceHelper.getIdId("chat_content"), chatFragment, "chat").commit();
        } else {
            if (f instanceof WolfChatFragment) {
                chatFragment = (WolfChatFragment) f;
            }
        }
        // Hook called once every view field above has been assigned.
        onViewsInitialized();
        AppLogger.logDefault("创建了新的游戏页面");
    }

    public void setTipPressVisible(boolean visible) {
        tipPressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void onViewsInitialized() {

    }

    /**
     * Returns the player bound to a seat, or null when the seat has no view or no player.
     */
    @Nullable
    public Player getPlayer(@IntRange(from = 1L, to = 12L) int number) {
        PlayerView playerView = getPlayerView(number);
        return playerView != null ? playerView.getPlayer() : null;
    }

    /**
     * SparseArray.get returns null for a seat number with no view. Callers such as onJoinRoom and
     * scheduleFlagReset use the result directly.
     */
    public PlayerView getPlayerView(@IntRange(from = 1L, to = 12L) int number) {
        return playerViews.get(number);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // This is the listener that onRoomRelease removes again.
        bottomBar.addListener(this);
        headerBroadView.setActionDownCallback(this);

        watcherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the watcher popup for this room, passing this client's seat number.
                WatcherPopup.show(0, activity, v, getRoomNo(), mySeatNumber);
            }
        });

        roomNoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the room number is a second exit control, but only while the exit button
                // is enabled. onBackPressed checks the same flag, so tapping the exit button
                // itself does nothing while it is disabled.
                if (exitButton.isEnabled()) {
                    onExitClick();
                }
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExitClick();
            }
        });

        rightFunctionView.setOnItemViewClick(new RoomBaseFunctionRightView.OnItemClickListener2() {
            @Override
            public void onMessageClick() {
                // Room status 0 is the only status in which chat and invite are allowed from the
                // right-side panel.
                if (getRoomInfo().getRoomStatus() != 0) {
                    ToastUtil.show3("游戏中不能进行聊天~");
                    return;
                }
                ConversationActivity.start(activity);
            }

            @Override
            public void onInviteClick() {
                if (getRoomInfo().getRoomStatus() != 0) {
                    ToastUtil.show3("游戏中不能进行邀请~");
                    return;
                }
                showInviteDialog();
            }

            @Override
            public void onSettingClick() {
                showRoomSettings();
            }

            @Override
            public void onHelpClick() {
                openGameHelp();
            }
        });
        // Resets the right-side panel's setting state after its listener is attached.
        rightFunctionView.resetSetting();

        // The invite bar also refuses SHOW_IDENTITY rooms, a check the right-side invite button
        // does not make.
        inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRoomInfo().getRoomStatus() != 0) {
                    ToastUtil.show3("游戏中不能进行邀请~");
                    return;
                }
                if (getRoomInfo().getGameType() == Defined.GameType.SHOW_IDENTITY) {
                    ToastUtil.show3("明牌局不能进行邀请~");
                    return;
                }
                showInviteDialog();
            }
        });

    }

    @Override
    public void onRoomRelease() {
        // Tears the room down in this order: audio stream and sound, bar listener, seat views
        // cleared and nulled, seat number 0, presenter disposables, room info null, input dialog
        // callback detached, and finally GameState marked stopped. After this, getRoomInfo returns
        // null.
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        GameSoundManager.stopSound();
        if (bottomBar != null) {
            bottomBar.removeListener(this);
        }
        if (playerViews != null) {
            playerViews.clear();
        }
        playerViews = null;
        mySeatNumber = 0;
        resetGameState();
        WolfGameRoom.getInstance().setRoomInfo(null);
        if (inputDialog != null) {
            inputDialog.setCallback(null);
        }
        inputDialog = null;
        GameState.getInstance().markStopped();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // GameState is marked started and the ActionTimer is bound to this activity before
        // scheduleFlagReset reads the room info.
        GameState.getInstance().markStarted();
        ActionTimer.getInstance().init(activity);
        scheduleFlagReset();
    }

    /**
     * Rebuilds the whole seat and bottom bar state from the current room info. It runs from
     * initViews and again from onRoomInfo on every new room info. Without room info it finishes
     * the activity and schedules the process to be killed.
     */
    protected void scheduleFlagReset() {
        GameState.getInstance().clearSelection();
        Room.SRoomInfo roomInfo = getRoomInfo();
        if (roomInfo == null) {
            finish();
            AppUtils.scheduleKillSelf(this);
        } else {
            WolfHelper.setGameType(getRoomInfo().getGameType());
            PlayerViewFactory.setPlayerNumbers(getRoomInfo(), this, playerViews);
            // Fills the viewer count into the "viewer_count" string resource.
            watcherText.setText(getString(ResourceHelper.getStringId("viewer_count"), roomInfo.getViewerCount()));
            ((RoomPresenter) presenter).initRoom(roomInfo.getRoomNo());

            roomNoText.setText(String.format(Locale.getDefault(), "%s房", roomInfo.getRoomNo()));
            // Builds the seated players from the room info's player list, this client's number and
            // the hands-up list.
            List<Player> players = Player.fromRoomInfo(roomInfo.getPlayersList(), roomInfo.getYourNumber()
                    , roomInfo.getHandsUpList());
            // Empty seats are reset first, then each occupied seat gets the room status and its
            // player. getPlayerView must return a view for every player number.
            initPlayerSeats(roomInfo.getNumType(), players);

            bottomBar.setWatchImageUrl(UserSession.getInstance().getUser().avatar);
            for (int i = 0; i < players.size(); i++) {
                Player p = players.get(i);
                getPlayerView(p.number).setRoomStatus(roomInfo.getRoomStatus());
                getPlayerView(p.number).bindPlayer(p);
            }

            // A your-number of 0 leaves myPlayer, mySeatView and mySeatNumber as they were. For
            // your-number 3 all three come from seat 3.
            if (roomInfo.getYourNumber() > 0) {
                myPlayer = getPlayer(roomInfo.getYourNumber());
                mySeatView = getPlayerView(roomInfo.getYourNumber());
                mySeatNumber = roomInfo.getYourNumber();
            }
            // roomInfoPanel belongs to the superclass and may be null. When present it gets this
            // client's number and the full player list.
            if (roomInfoPanel != null) {
                roomInfoPanel.refreshRoomPlayers(roomInfo.getYourNumber(), roomInfo.getPlayersList());
            }

            // Reads the status through getRoomInfo and the night flag from the local roomInfo.
            // Both point to the same stored room info here.
            updateBackground(getRoomInfo().getRoomStatus(), roomInfo.getNight());

            // Outside a game the bottom bar state depends on whether this client is seated and on
            // master and readiness. State 25 is the same value set when this client leaves its
            // seat in onChangePosition.
            if (!WolfGameRoom.getInstance().isPlaying()) {
                // bottom bar state depends on owner / ready / seated
                if (mySeatNumber > 0) {
                    if (getMyPlayer().master) {
                        bottomBar.setCurrentState(0);
                    } else if (getMyPlayer().isReady()) {
                        bottomBar.setCurrentState(5);
                    } else {
                        bottomBar.setCurrentState(2);
                    }
                } else {
                    bottomBar.setCurrentState(25);
                }
                // The review flag on the bar follows whether GameState currently holds a game
                // review.
                if (GameState.getInstance().getGameReview() != null) {
                    bottomBar.setReviewShown(true);
                } else {
                    bottomBar.setReviewShown(false);
                }
            } else {
                // A client joining or reconnecting while a game runs gets the current day on the
                // header, a waiting message and a reconnect notice, and every seat refreshes its
                // identity display.
                headerBroadView.setDayTime(roomInfo.getDayNum(), roomInfo.getNight());
                setHeaderMessage("等待下一个环节开始");
                if (chatFragment != null) {
                    chatFragment.addWarningMessage("重连成功，下个环节加入游戏");
                }

                for (int i = 0; i < playerViews.size(); i++) {
                    PlayerView playerView = playerViews.valueAt(i);
                    if (playerView != null) {
                        playerView.refreshIdentity();
                    }
                }

                // This client's identity cards are shown only when it is seated and has a bound
                // player.
                if (mySeatView != null && mySeatNumber > 0) {
                    if (myPlayer != null) {
                        mySeatView.setIdCards(getMyPlayer().roles);
                        identityCardView.bindCards(myPlayer.roles, getMyPlayer().number);
                        identityCardView.showCard();
                    }
                }

                // A seat number above 0 hides the bar. Otherwise the bar shows state 24.
                if (getMyPlayer().number > 0) {
                    bottomBar.hide();
                } else {
                    bottomBar.setCurrentState(24);
                }

                // Every seat listed in the couple list is marked as a lover. Seats with no view
                // are skipped.
                if (roomInfo.getCoupleCount() > 0) {
                    List<Integer> lovers = roomInfo.getCoupleList();
                    for (Integer loverNum : lovers) {
                        PlayerView loverView = getPlayerView(loverNum);
                        if (loverView != null) {
                            loverView.setLoversShown(true);
                        }
                    }
                }

                // The flipped idiocy mark is only set when the room info carries an idiocy number.
                if (roomInfo.hasIdiocyNum()) {
                    PlayerView idiocyView = getPlayerView(roomInfo.getIdiocyNum());
                    if (idiocyView != null) {
                        idiocyView.setFloppedIdiocy(true);
                    }
                }

                // Tells subclasses the current night flag after the in-game state has been
                // restored.
                onNightStateChanged(roomInfo.getNight());
            }

            // Cached here so that showRoomSettings and onConfirm can compare against it. onRoomPwd
            // updates it later.
            roomPwd = roomInfo.getPwd();
            // The invite button on the right-side panel is disabled only for a six-player
            // SHOW_IDENTITY room.
            if (getRoomInfo().getGameType() == Defined.GameType.SHOW_IDENTITY &&
                    getRoomInfo().getNumType() == Defined.NumType.SIX) {
                rightFunctionView.setInviteBtnClick(false);
            }
        }
    }

    protected void onNightStateChanged(boolean isNight) {
    }

    /**
     * Resets every seat that SeatUtils reports as empty for the number of seats of numType and the
     * given players, so stale occupants from an earlier room info are cleared before binding.
     */
    protected void initPlayerSeats(Defined.NumType numType, List<Player> players) {
        List<Integer> seatsList = SeatUtils.getEmptySeats(numType.getNumber(), players);
        for (Integer num : seatsList) {
            getPlayerView(num).resetSeat();
        }
    }

    @Override
    protected void onResume() {
        // The bar and the presenter are notified before super.onResume. The calls after super
        // follow.
        bottomBar.onResume();
        ((RoomPresenter) presenter).onPause();
        super.onResume();
        UnionSdkManager.getInstance().attachActivity(this);
        // This activity is registered as the current game in WolfGameRoom before the buffered
        // responses are flushed. That order lets responses that arrived while it was in the
        // background reach it.
        WolfGameRoom.getInstance().setGame(this);
        WolfGameRoom.getInstance().flushBufferedResponses();
        Room.SRoomInfo roomInfo = WolfGameRoom.getInstance().getRoomInfo();
        if (roomInfo != null) {
            // The analytics page name joins the game type and num type enum names with an
            // underscore. onPause ends the same page name.
            Analytics.onPageStart(String.format("%s_%s", roomInfo.getGameType().name(), roomInfo.getNumType().name()));
        }

        refreshMessageDot();

        // 邀请好友弹窗
        inviteLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The popup is posted 1500 ms after onResume, so the activity may be gone by then,
                // and leaving the room has cleared its info: checked before the info is read.
                // isDestroyed exists only from API 17.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (activity.isDestroyed()) {
                        return;
                    }
                }
                // The invite popup appears automatically only once per stored profile. The flag is
                // set after the first show, and only in a waiting room (status 0) that is not
                // SHOW_IDENTITY.
                if (!ProfileStorageUtil.isFirstShowInvitePop()) {
                    if (getRoomInfo().getGameType() != Defined.GameType.SHOW_IDENTITY) {
                        if (getRoomInfo().getRoomStatus() == 0) {
                            showInviteDialog();
                            ProfileStorageUtil.setFirstShowInvitePop(true);
                        }
                    }
                }
            }
        }, 1500);

        // If the camera permission has been revoked, the stored video option is switched off on
        // each resume.
        if (!PermissionUtils.hasSelfPermissions(activity, Manifest.permission.CAMERA)) {
            boolean enabled = ProfileStorageUtil.isGameRoomVideoEnable();
            if (enabled) {
                ProfileStorageUtil.setGameRoomVideoEnable(false);
            }
        }
    }

    @Override
    protected void onPause() {
        // The input dialog is closed when the activity goes to the background, before the
        // analytics page ends.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        Room.SRoomInfo roomInfo = WolfGameRoom.getInstance().getRoomInfo();
        if (roomInfo != null) {
            Analytics.onPageEnd(String.format("%s_%s", roomInfo.getGameType().name(), roomInfo.getNumType().name()));
        }
        super.onPause();
    }

    /**
     * Clears the presenter's disposables. onRoomRelease calls it as part of its teardown.
     */
    public void resetGameState() {
        ((RoomPresenter) getPresenter()).clearDisposables();
    }

    /**
     * The countdown is keyed by state. getCountdown reads the time left for the same state value.
     */
    public void showGodMessageWithTime(int time, String message, long state) {
        headerBroadView.setGodMessage(message);
        headerBroadView.startActionTimeCountdown(time, state);
    }

    public void showTipWithTime(String message, long state) {
        setHeaderMessage(message);
        headerBroadView.startActionTime(state);
    }

    public long getCountdown(long state) {
        return headerBroadView.getActionTimeLeft(state);
    }

    /**
     * A null message keeps the current header text, but the action timer is paused in either case.
     */
    public void showGodMessage(String message) {
        if (message != null) headerBroadView.setGodMessage(message);
        headerBroadView.pauseActionTime();
    }

    @Override
    public void onLeaveRoom(Room.SLeaveRoom room) {
        super.onLeaveRoom(room);
        if (!WolfGameRoom.getInstance().isPlaying()) {
            // Outside a game, a leave number equal to WolfGameRoom's getMySeatNumber() or not
            // above 0 closes the room for this client. Any other number only empties that seat.
            if (room.getLeaveNum() == WolfGameRoom.getInstance().getMySeatNumber() || room.getLeaveNum() <= 0) {
                // When this client chose to exit, no toast appears. Otherwise the toast tells the
                // master about an auto exit and anyone else that they were kicked.
                if (!exiting) {
                    if (myPlayer != null && myPlayer.master) {
                        showToast("长时间未开始游戏你已自动退出");
                    } else {
                        showToast("你被T了~");
                    }
                }
                // Closing steps: stop sound, close the presenter, drop the room info, dismiss any
                // exit dialog, finish. The return skips the user card check at the end of the
                // method.
                GameSoundManager.stopSound();
                ((RoomPresenter) presenter).close();
                WolfGameRoom.getInstance().setRoomInfo(null);
                DialogUtils.dismissDialog(exitDialog);
                finish();
                return;
            } else {
                PlayerView leavePlayerView = playerViews.get(room.getLeaveNum());
                if (leavePlayerView != null) {
                    leavePlayerView.resetSeat();
                }
                int masterNum = room.getMasterNum();
                if (masterNum <= 0) {
                    return;
                }
                PlayerView masterPlayerView = playerViews.get(masterNum);
                if (masterPlayerView != null) {
                    masterPlayerView.getPlayer().master = true;
                    masterPlayerView.setReadyState(true);
                    if (masterPlayerView.getPlayer() != null && masterPlayerView.getPlayer().self &&
                            getRoomInfo().getRoomStatus() == 0) {
                        bottomBar.setCurrentState(GameState.getInstance().getGameReview() != null ? 1 : 0);
                    }
                }
                // Any kick countdown still shown on a seat is stopped once a leave has been
                // handled.
                if (kickSeatNumber > 0) {
                    PlayerView playerView = getPlayerView(kickSeatNumber);
                    playerView.stopWordArt();
                    kickSeatNumber = -1;
                }
            }
        } else {
            // During a game only room status 1 is handled. Here the leave number is compared with
            // the local mySeatNumber, and only a number of exactly 0 (not a negative one) closes
            // the room.
            if (getRoomInfo().getRoomStatus() == 1) {
                if ((room.getLeaveNum() == mySeatNumber && mySeatNumber > 0) || room.getLeaveNum() == 0) {
                    if (!exiting) {
                        if (myPlayer != null && myPlayer.master) {
                            showToast("长时间未开始游戏你已自动退出");
                        } else {
                            showToast("你被T了~");
                        }
                    }
                    // The subclass gets onLeaveSeat before the room is closed and the activity
                    // finishes.
                    onLeaveSeat();
                    GameSoundManager.stopSound();
                    ((RoomPresenter) presenter).close();
                    WolfGameRoom.getInstance().setRoomInfo(null);
                    DialogUtils.dismissDialog(exitDialog);
                    finish();
                } else {
                    // In a game a leaving player keeps the seat but is shown offline, and master
                    // moves without changing the ready state.
                    PlayerView leavePlayerView = playerViews.get(room.getLeaveNum());
                    if (leavePlayerView != null) {
                        leavePlayerView.setOnlineState(false);
                    }
                    int masterNum = room.getMasterNum();
                    if (masterNum <= 0) {
                        return;
                    }
                    PlayerView masterPlayerView = playerViews.get(masterNum);
                    if (masterPlayerView != null) {
                        masterPlayerView.getPlayer().master = true;
                    }
                }
            }
        }
        // When the user card shown belongs to a player who has just left outside a game, its kick
        // option is turned off.
        if (userCardDialog != null && userCardDialog.isDialogShowing()
                && room.getLeaveNum() != WolfGameRoom.getInstance().getMySeatNumber() &&
                !WolfGameRoom.getInstance().isPlaying() && userCardDialog.getNum() == room.getLeaveNum()
                && room.getLeaveNum() > 0) {
            userCardDialog.setKick(false);
        }
    }

    @Override
    public void onViewerCount(Room.SViewerCount count) {
        // Viewer counts for another room are ignored by comparing the room number with the game
        // id.
        if (count.getRoomNo().equals(WolfGameRoom.getInstance().getGameId())) {
            watcherText.setText(getString(ResourceHelper.getStringId("viewer_count"), count.getCount()));
        }
    }

    @Override
    public void onRoomPwd(Room.SRoomPwd pwd) {
        // Caches the new password and writes it into the stored room info through toBuilder. That
        // way getRoomInfo().getPwd(), which showRoomSettings reads, matches roomPwd.
        if (pwd.getRoomNo().equals(WolfGameRoom.getInstance().getGameId())) {
            roomPwd = pwd.getPwd();
            WolfGameRoom.getInstance().updateRoomInfo(getRoomInfo().toBuilder().setPwd(roomPwd).build());
            if (getMyPlayer().master) {
                showToast("密码修改成功");
            }
            if (chatFragment != null) {
                chatFragment.addTextMessages(Collections.singletonList("房间密码已经修改"));
            }
        }
    }

    @Override
    public void onJoinRoom(Room.SJoinRoom room) {
        // The joined seat is bound only for this room. getPlayerView must return a view for the
        // joined number.
        if (room.getRoomNo().equals(WolfGameRoom.getInstance().getGameId())) {
            super.onJoinRoom(room);
            PlayerView player = getPlayerView(room.getNumber());
            Player p = Player.fromJoinRoom(room);
            player.bindPlayer(p);
            showChatMessage(String.format("%s加入房间", p.nickName));
            onPlayerJoined(room, p);
        }
    }

    /**
     * Hook for subclasses, called after the joined player has been bound and announced in chat.
     */
    protected void onPlayerJoined(Room.SJoinRoom room, Player player) {

    }

    @Override
    public void onFailure() {
        if (chatFragment != null) {
            if (WolfGameRoom.getInstance().isPlaying()) {
                chatFragment.addWarningMessage("连接断开，请检查网络");
                chatFragment.addWarningMessage("正在为你重连...");
                showToast("断线重连数据恢复中，喵了个咪");
            }
        }
    }

    @Override
    public void onSuccess() {
        if (chatFragment != null) {
            if (WolfGameRoom.getInstance().isPlaying()) {
                chatFragment.addWarningMessage("重连成功，下个环节加入游戏");
                showToast("经过抢修，已重连成功...");
            }
        }
    }

    @Override
    public void onLoginValidated(Auth.SValidateLogin login) {
        // A login validation without a room id, or with an id not above 0, goes through exitRoom.
        // That is onBackPressed, so the in-game guard and the confirm dialog still apply.
        if (!login.hasRoomId() || login.getRoomId() <= 0) {
            exitRoom();
        }
    }

    protected void updateBackground(int roomState, boolean isNight) {
        // Background state 1 is night and 0 is day. The header day display is visible for any room
        // status other than 0.
        backgroundView.switchState(isNight ? 1 : 0);
        headerBroadView.setDayTimeVisible(roomState != 0);
        headerBroadView.setHighlighted(isNight);
    }

    @Override
    public void onSystemMessage(Room.SSystemMessageCommon message) {
        super.onSystemMessage(message);
        // Adds system message text to chat only for this room. super.onSystemMessage runs first in
        // every case.
        if (message.getRoomNo().equals(WolfGameRoom.getInstance().getGameId())) {
            addTextMessages(message.getTextList());
        }
    }

    @Override
    public void onRoomInfo(Room.SRoomInfo roomInfo) {
        // The room info is stored first, because scheduleFlagReset reads it through getRoomInfo.
        // The subclass hook runs last, on the rebuilt seats.
        WolfGameRoom.getInstance().setRoomInfo(roomInfo);
        scheduleFlagReset();
        onRoomInfoChanged(roomInfo);
    }

    /**
     * Empty hook called after scheduleFlagReset has applied a new room info.
     */
    protected void onRoomInfoChanged(Room.SRoomInfo info) {

    }

    /**
     * Null or empty lists and a missing chat fragment are skipped.
     */
    public void addTextMessages(List<String> messages) {
        if (chatFragment != null) {
            if (!EmptyUtils.isEmpty(messages)) {
                chatFragment.addTextMessages(messages);
            }
        }
    }

    /**
     * Wraps one message in a single-item list. A null message is dropped.
     */
    public void showChatMessage(String msg) {
        if (chatFragment != null) {
            if (msg != null) {
                chatFragment.addTextMessages(Collections.singletonList(msg));
            }
        }
    }

    public void setHeaderMessage(String message) {
        headerBroadView.setGodMessage(message);
    }

    public void showHeaderText(String leftText, String rightText) {
        headerBroadView.showBlessing(leftText, rightText);
    }

    public void clearHeaderBroad(){
        headerBroadView.hideBlessing();
    }

    @Override
    public void onGameReview(Game.SGameReview review) {
    }

    @Override
    public void onBackPressed() {
        // Back is refused only while in a game, with a role still alive and a seat number above 0.
        if (WolfGameRoom.getInstance().isPlaying() && getMyPlayer().hasAliveRole()
                && getMyPlayer().number > 0) {
            AppLogger.logDefault("游戏已经开始不能返回");
            ToastUtil.show3("当前不能退出游戏~");
            return;
        }

        if (exitButton.isEnabled()) {
            // The dialog check keeps repeated presses from stacking confirm dialogs.
            if ((exitDialog == null || !exitDialog.isShowing())) {
                exitDialog = DialogUtils.showConfirmDialog(this, null, "确定要退出房间吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After confirming, the activity marks itself exiting, asks the presenter
                        // to leave the room and shows a countdown dialog with a 3000 argument. Its
                        // force-exit button finishes the activity directly, without waiting for
                        // onLeaveRoom.
                        exiting = true;
                        dialog.dismiss();
                        ((RoomPresenter) presenter).leaveRoom(getRoomNo());
                        GameSoundManager.stopSound();
                        exitDialog = DialogUtils.showCountdownButtonDialog(activity, "正在退出...", "强制退出", 3000
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (activity != null && !activity.isFinishing()) {
                                            activity.finish();
                                        }
                                    }
                                });
                    }
                });
            }
        }
    }

    /**
     * onExitRequested, onExitClick and exitRoom all route to onBackPressed, so every exit path
     * gets the same in-game guard and confirm dialog.
     */
    public void onExitRequested() {
        onBackPressed();
    }

    public void onExitClick() {
        onBackPressed();
    }

    /**
     * Reads master from getMyPlayer, so a client without a seat gets the master value of the
     * player WolfHelper.createSelfPlayer returns.
     */
    public void showRoomSettings() {
        // The settings dialog is made once and reused. Later opens refresh its password, master
        // and room status.
        if (settingsDialog == null) {
            settingsDialog = RoomSettingsDialog.newInstance(this, roomPwd, getMyPlayer().master
                    , getRoomInfo().getRoomStatus());
            settingsDialog.setListener(this);
        } else {
            settingsDialog.updateData(getRoomInfo().getPwd(), getMyPlayer().master, getRoomInfo().getRoomStatus());
        }
        if (!settingsDialog.isShowing()) {
            settingsDialog.show();
        }
    }

    public void showInviteDialog() {
        // The popup is anchored to the invite bar. Its invite callback reads fresh room info and
        // returns when that is null. The share data carries the num type number as width and the
        // game type number as height.
        invitePopup = InvitePopupWindow.show(0, this.activity, inviteLayout, getRoomNo(), new InvitePopupWindow.InviteListener() {
            @Override
            public void onInvite() {
                Room.SRoomInfo info = WolfGameRoom.getInstance().getRoomInfo();
                if (info == null) return;
                ShareRoomData data = new ShareRoomData(getRoomNoOrEmpty(), WolfGameRoom.getInstance().getRoomInfo().getPwd());
                data.setWidth(info.getNumType().getNumber());
                data.setHeight(info.getGameType().getNumber());
                ShareHelper.shareLrsInvite(RoomReadyActivity.this, data, true);
            }

            @Override
            public void onDismissed() {
                setInviteArrow(false);
            }
        });
        // The arrow points up while the popup is open. The popup's dismiss callback turns it back
        // down.
        setInviteArrow(true);
    }

    public void setInviteArrow(boolean isUp) {
        Drawable drawable = isUp ? this.getResources().getDrawable(ResourceHelper.getDrawableId("icon_invite_up_arrow"))
                : this.getResources().getDrawable(ResourceHelper.getDrawableId("icon_invite_down_arrow"));
        inviteText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void openGameHelp() {
        // Opens help at item 2 with the code WolfHelper derives from the room info.
        GameHelpActivity.startWithItem(activity, 2, WolfHelper.getRoomTypeCode(getRoomInfo()));
    }

    @Override
    @CallSuper
    public void onCancelClick(View v, int state) {
        // Bar state 0 starts the game. States 1 and 2 send a ready request with that state value.
        // In both cases the red button is disabled right after the request, and other states are
        // ignored.
        switch (state) {
            case 0:
                ((RoomPresenter) presenter).startGame(getRoomNo());
                bottomBar.setRedButtonEnable(false);
                break;
            case 1:
            case 2:
                ((RoomPresenter) presenter).setReady(getRoomNo(), state);
                bottomBar.setRedButtonEnable(false);
                setHeaderMessage("不要离开，马上开始");
                break;
        }
    }

    @Override
    public void onStartButtonClick(View v) {
        // The input dialog is made once and reused. Its callback is set again each time because
        // onRoomRelease detaches it.
        if (inputDialog == null) {
            inputDialog = BottomInputDialog.newInstance(this);
        }
        inputDialog.setCallback(this);
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
        // While the room is at status 1 and the bar is in state 10, 12 or 15, an empty room
        // message is also sent on the io scheduler.
        if (getRoomInfo().getRoomStatus() == 1) {
            if (bottomBar.getCurrentState() == 10 ||
                    bottomBar.getCurrentState() == 12 ||
                    bottomBar.getCurrentState() == 15) {
                NettyManager.send(Room.CRoomMessage.newBuilder().setText("")
                        .setRoomNo(WolfGameRoom.getInstance().getRoomNo())
                        .build()).subscribeOn(Schedulers.io()).subscribe();
            }
        }
    }

    @Override
    public void onCenterEndButtonClick(View v) {
        // In bar states 0, 1, 2, 3, 5 and 6 this button requests seat 0 and calls onLeaveSeat.
        if (bottomBar.getCurrentState() == 2 ||
                bottomBar.getCurrentState() == 0 ||
                bottomBar.getCurrentState() == 1 ||
                bottomBar.getCurrentState() == 6 ||
                bottomBar.getCurrentState() == 5 ||
                bottomBar.getCurrentState() == 3) {
            ((RoomPresenter) presenter).switchSeat(getRoomNo(), 0);
            onLeaveSeat();
        } else if (bottomBar.getCurrentState() == 10 ||
                bottomBar.getCurrentState() == 12 ||
                bottomBar.getCurrentState() == 15) {

        }
    }

    @Override
    public void onLeaveButtonClick(View v) {
        // Bar state 4 requests seat 0. States 25 and 26 request seat 99. Both paths then call
        // onLeaveSeat.
        if (bottomBar.getCurrentState() == 4) {
            ((RoomPresenter) presenter).switchSeat(getRoomNo(), 0);
            onLeaveSeat();
        } else if (bottomBar.getCurrentState() == 25 ||
                bottomBar.getCurrentState() == 26) {
            ((RoomPresenter) presenter).switchSeat(getRoomNo(), 99);
            onLeaveSeat();
        }
    }

    @Override
    public boolean onPlayerClick(PlayerView playerView) {
        boolean handled = true;
        if (getRoomInfo().getRoomStatus() == 0 && playerView.getPlayer() != null
                && playerView.getPlayer().getUserIdNumber() > 0 && getMyPlayer().master && !playerView.getPlayer().self) {
            showUserCard(playerView);
            GameSoundManager.playSoundDefault(8);
        } else if (getRoomInfo().getRoomStatus() == 0
                && (playerView.getPlayer() == null || playerView.getPlayer().getUserIdNumber() <= 0)
                && !playerView.isAvatarLockedShown()) {
            GameSoundManager.playSoundDefault(8);
            handled = onEmptySeatClick(playerView);
        } else if (!playerView.isAvatarLockedShown()) {
            handled = false;
        }
        return handled;
    }

    /**
     * Asks to move to the tapped seat only at room status 0, but returns true in every case.
     */
    protected boolean onEmptySeatClick(PlayerView playerView) {
        if (getRoomInfo() != null && getRoomInfo().getRoomStatus() == 0) {
            ((RoomPresenter) presenter).switchSeat(getRoomNo(), playerView.getPlayNum());
        }
        return true;
    }

    /**
     * The user card opens with kick enabled. It records the target's seat and this client's seat
     * as the operating number.
     */
    private void showUserCard(PlayerView playNum) {
        Player player = playNum.getPlayer();
        userCardDialog = UserDetailCardDialog.newInstance(player.userId, player.avatar, player.nickName);
        userCardDialog.setKick(true)
                .setRoomNo(getRoomNoOrEmpty())
                .setGaming(false)
                .setNum(player.number)
                .setOperateNum(mySeatNumber);
        UserDetailCardDialog.showDialog(this, userCardDialog, "detail_card");
    }

    @Override
    public void onPositionResult(boolean success, String message) {
        if (!success) {
            showToast("更换位置失败");
        }
    }

    @Override
    public void onCountdownTick(int actionType, Disposable disposable, long seconds) {
    }

    @Override
    protected boolean keepScreenOn() {
        return true;
    }

    public void exitRoom() {
        onBackPressed();
    }

    @Override
    public void onRoomMessage(Room.SRoomMessage message) {
        if (message.getRoomNo().equals(WolfGameRoom.getInstance().getGameId())) {
            if (chatFragment != null) {
                chatFragment.addRoomMessage(message, mySeatNumber);
            }
        }
    }

    @Override
    public void onReadyPlayers(Room.SReadyPlayers readyPlayers) {
        if (readyPlayers.getRoomNo().equals(WolfGameRoom.getInstance().getGameId())
                && readyPlayers.hasKickNumber()
                && readyPlayers.getKickNumber() > 0 && readyPlayers.getKickNumber() <= WolfGameRoom.getInstance().getRoomInfo().getNumType().getNumber()) {
            PlayerView playerView = getPlayerView(readyPlayers.getKickNumber());
            if (playerView != null) {
                long ms = readyPlayers.getKickTime() - AppController.get().getSystemCurrentTime();
                AppLogger.logTagged("BaseRoom", "kick owner ms: " + ms);
                if (ms > 0L) {
                    int second = (int) ((ms / 1000) + 1);
                    AppLogger.logTagged("BaseRoom", "kick owner second: " + second);
                    // The word art plays only for 1 to 99 seconds, and only then is kickSeatNumber
                    // recorded. A non-positive or larger remainder stops it instead.
                    if (second > 0 && second < 100) {
                        this.kickSeatNumber = readyPlayers.getKickNumber();
                        playerView.playWordArt(second);
                    } else {
                        playerView.stopWordArt();
                    }
                } else {
                    playerView.stopWordArt();
                }
            }
        }
    }

    @Override
    public void onChangePosition(Room.SChangePosition change) {
        if (change.getRoomNo().equals(WolfGameRoom.getInstance().getGameId())) {
            if (change.getFromNum() == 0 && change.hasFromPlayer()) { // 入座
                Player fromPlayer = Player.fromChangePosition(change.getFromPlayer());
                // master is set by comparing the destination seat with the master number carried
                // in this message.
                fromPlayer.master = change.getToNum() == change.getMasterNum();
                PlayerView toPlayerView = playerViews.get(change.getToNum());
                if (toPlayerView == null) return;
                Player toPlayer = WolfHelper.copyPlayer(fromPlayer);
                // self is set by comparing the user id number, as a decimal string, with the
                // session key.
                toPlayer.self = ObjectsCompat.equals(String.valueOf(toPlayer.getUserIdNumber()), UserSession.getInstance().getSessionKey());
                toPlayer.number = change.getToNum();
                toPlayerView.bindPlayer(toPlayer);
                // Whether this client is the one sitting down is detected by comparing the
                // incoming player's user id with the session key. Then all self fields and the
                // WolfGameRoom number are moved to the new seat.
                if (ObjectsCompat.equals(change.getFromPlayer().getUserId(), UserSession.getInstance().getSessionKey())) {
                    myPlayer = toPlayer;
                    myPlayer.self = true;
                    mySeatView = toPlayerView;
                    mySeatNumber = change.getToNum();
                    WolfGameRoom.getInstance().setYourNumber(change.getToNum());
                    // The master gets bar state 1 when a review exists and 0 otherwise. Other
                    // players get 3 when a review exists and 2 otherwise.
                    if (getMyPlayer().master) {
                            bottomBar.setCurrentState(GameState.getInstance().getGameReview() != null ? 1 : 0);
                        if (userCardDialog != null && userCardDialog.isDialogShowing()) {
                            userCardDialog.setKick(true);
                        }
                    } else {
                            bottomBar.setCurrentState(GameState.getInstance().getGameReview() != null ? 3 : 2);
                    }
                    onSeatChanged();
                }
                // Whenever this client is master, a user card that is open has its kick option
                // re-enabled.
                if (getMyPlayer() != null && getMyPlayer().master && userCardDialog != null && userCardDialog.isDialogShowing()) {
                    userCardDialog.setKick(true);
                }
                // Stores the same view back at its own index. The map keeps one view per seat.
                playerViews.setValueAt(playerViews.indexOfKey(change.getToNum()), toPlayerView);
            } else if (change.getToNum() == 0) { // 离开座位
                // A player standing up stops any kick countdown first.
                clearKickCountdown();

                PlayerView leavePlayerView = playerViews.get(change.getFromNum());
                if (leavePlayerView == null) return;
                leavePlayerView.resetSeat();
                playerViews.setValueAt(playerViews.indexOfKey(change.getFromNum()), leavePlayerView);
                // If this client stood up, the bar goes to state 25 and all self fields and the
                // WolfGameRoom number are cleared.
                if (change.getFromNum() == mySeatNumber) {
                    bottomBar.setCurrentState(25);
                    mySeatNumber = 0;
                    myPlayer = null;
                    mySeatView = null;
                    WolfGameRoom.getInstance().setYourNumber(0);
                }

                // A master number above 0 passes master to that seat. The bottom bar only changes
                // when that seat is this client's own.
                int masterNum = change.getMasterNum();
                if (masterNum > 0) {
                    PlayerView masterView = getPlayerView(masterNum);
                    if (masterView == null || (masterView.getPlayer() != null && masterView.getPlayer().number <= 0)) return;
                    masterView.getPlayer().master = true;
                    masterView.setReadyState(false);
                    if (masterNum == mySeatNumber) {
                        bottomBar.setCurrentState(GameState.getInstance().getGameReview() != null ? 1 : 0);
                    }
                }
                // An open user card for the player who stood up loses its kick option, but only
                // while this client is master.
                if (getMyPlayer() != null && getMyPlayer().master && userCardDialog != null && userCardDialog.isDialogShowing()) {
                    if (change.getFromNum() == userCardDialog.getNum() && userCardDialog.getNum() > 0) {
                        userCardDialog.setKick(false);
                    }
                }
            } else { // 换座位
                // The moving player is copied from the old seat and bound to the new one before
                // the old seat is reset, so the copy is taken while the source is still filled.
                PlayerView fromPlayerView = playerViews.get(change.getFromNum());
                if (fromPlayerView == null) return;
                Player fromPlayer = fromPlayerView.getPlayer();
                PlayerView toPlayerView = playerViews.get(change.getToNum());
                if (toPlayerView == null) return;
                Player toPlayer = WolfHelper.copyPlayer(fromPlayer);
                toPlayer.number = change.getToNum();
                // master is recomputed only when the message carries a master number. Otherwise
                // the copied value is kept.
                if (change.hasMasterNum()) {
                    toPlayer.master = toPlayer.number == change.getMasterNum();
                }
                toPlayer.self = ObjectsCompat.equals(String.valueOf(toPlayer.getUserIdNumber()), UserSession.getInstance().getSessionKey());
                toPlayerView.bindPlayer(toPlayer);
                // Only when the moved player is this client do the self fields and the
                // WolfGameRoom number follow it. A swap never changes the bar state.
                if (toPlayer.self) {
                    myPlayer = toPlayer;
                    mySeatView = toPlayerView;
                    mySeatNumber = change.getToNum();
                    WolfGameRoom.getInstance().setYourNumber(change.getToNum());
                }
                fromPlayerView.resetSeat();
                playerViews.setValueAt(playerViews.indexOfKey(change.getFromNum()), fromPlayerView);
                playerViews.setValueAt(playerViews.indexOfKey(change.getToNum()), toPlayerView);
            }
            super.onChangePosition(change);
        }
    }

    /**
     * Stops the word art on the recorded seat and resets the marker to -1. Nothing happens when no
     * countdown is recorded.
     */
    protected void clearKickCountdown() {
        if (kickSeatNumber > 0) {
            PlayerView playerView = getPlayerView(kickSeatNumber);
            playerView.stopWordArt();
            kickSeatNumber = -1;
        }
    }

    @Override
    public void onGameStart(Room.SGameStart start) {
        // A game start in this room clears the kick countdown and closes any open invite popup.
        if (start.getRoomNo().equals(WolfGameRoom.getInstance().getGameId())) {
            clearKickCountdown();
            if (invitePopup != null) invitePopup.dismiss();
        }
    }

    @Override
    public void onViewerInfo(Room.SViewerInfo info) {
    }

    @Override
    public void onRobIdentity(Room.SRobIdentity robIdentity) {
        // Rob identity is matched by numeric game id rather than by room number string.
        if (robIdentity.getGameId() == WolfGameRoom.getInstance().getNumericGameId()) {
            clearKickCountdown();
        }
    }

    @Override
    public void onGameItemUse(Item.SGameItemUse gameItemUse) {
        if (gameItemUse.getRoomNo().equals(WolfGameRoom.getInstance().getGameId())) {
            switch (gameItemUse.getConsumeId()) {
                case "11001":
                    if (gameItemUse.hasUserNum() && gameItemUse.getUserNum() == mySeatNumber) {
                        UserSession.getInstance().getStorage().setItemCount(gameItemUse.getConsumeId(), gameItemUse.getConsumeNum());
                        bottomBar.refreshTimeAddCount();
                        showToast("加时卡使用成功");
                    }
                    break;
                case "11003":
                    showToast("成功获得免狼卡");
                    UserSession.getInstance().getStorage().setItemCount(gameItemUse.getConsumeId(), gameItemUse.getConsumeNum());
                    applyItemUse(0, gameItemUse);
                    break;
                case "11004":
                    UserSession.getInstance().getStorage().setItemCount(gameItemUse.getConsumeId(), gameItemUse.getConsumeNum());
                    showToast("成功获得神职卡");
                    applyItemUse(0, gameItemUse);
                    break;
                case "10002":
                    UserSession.getInstance().getStorage().addSecondary(gameItemUse.getConsumeNum());
                    showToast("金币使用成功");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onInputReady(final EditText editText) {
        if (editText != null) {
            // The keyboard is requested 100 ms later, after the input dialog's view has been
            // posted.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DensityUtil.showKeyboard(editText.getContext(), editText);
                }
            }, 100);
        }
    }

    @Override
    public void onChangeInputTypeClick(View v) {
        // Switching input type just closes the input dialog.
        inputDialog.dismiss();
    }

    @Override
    public boolean onSend(View v, String message) {
        // The text is sent through the chat fragment. The dialog always gets true back, even when
        // there is no fragment.
        if (chatFragment != null) {
            chatFragment.sendMessage(null, message);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarClickEvent(AvatarClickEvent event) {
        // Looks up a seat view with event.a and opens that player's avatar in the photo viewer.
        // Nothing happens when there is no view.
        PlayerView playerView = getPlayerView(event.a);
        if (playerView != null) {
            ArrayList<String> urls = new ArrayList<>();
            urls.add(playerView.getPlayer().avatar);
            PhotoViewActivity.start(this, urls);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDestroyGameRoomEvent(DestroyGameRoomEvent event) {
        // Destroying the game room goes through the same exit path as the back button.
        onExitRequested();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportUserEvent(ReportUserEvent event) {
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(NewMessageEvent event) {
        refreshMessageDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyPropCard(BuyPropCardEvent event) {
        if (bottomBar != null) {
            bottomBar.refreshTimeAddCount();
            bottomBar.clickOvertime();
        }
    }

    /**
     * Counts emails, then switches to the chat unread-count flowable, which drops values under
     * backpressure; the email count itself is not used. The dot shows when the unread count or the
     * stored dynamic unread count is above 0. The subscription is attached to the presenter.
     */
    private void refreshMessageDot() {
        ((RoomPresenter) presenter).attach(EmailManager.getInstance().countEmails()
                .flatMap(new Function<Integer, Publisher<Integer>>() {
                    @Override
                    public Publisher<Integer> apply(Integer integer) throws Exception {
                        return ChatManager.getInstance()
                                .getMessenger()
                                .getUnreadCount()
                                .toFlowable(BackpressureStrategy.DROP);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        rightFunctionView.setMessageDot(integer > 0
                                || ProfileStorageUtil.getDynamicUnreadMessage() > 0);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the share module's ShareHelper so share flows started from the
        // invite popup can complete.
        super.onActivityResult(requestCode, resultCode, data);
        com.zenmelin.share.ShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfirm(int action, String pwd, boolean isOnPwd) {
        if ((roomPwd != null || pwd != null) && (pwd == null || !pwd.equals(roomPwd))) {
            ((RoomPresenter) presenter).changeRoomPassword(getRoomNo(), pwd);
        }
    }

    @Override
    public void onVideoChanged(boolean on) {
        if (on) {
            if (!PermissionUtils.hasSelfPermissions(activity, Manifest.permission.CAMERA)) {
                showToast("请打开视频权限");
                RoomPermissionRequester.requestRoomPermissions(this);
            }
        }
    }

    @Override
    public void onReportClick() {
        // Opens the error report dialog, backed by this room's presenter.
        new ErrorReportDialog(activity, (RoomPresenter) presenter).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions
            , @NonNull int[] grantResults) {
        // Results go to the union SDK manager first, then to the superclass, then to
        // RoomPermissionRequester.
        UnionSdkManager.getInstance().forwardPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RoomPermissionRequester.handlePermissionResult(this, requestCode, grantResults);
    }
}
