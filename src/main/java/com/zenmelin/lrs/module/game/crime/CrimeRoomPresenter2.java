/*
 * Drives the crime-game room screen of a CrimeMainActivity. It looks up the seat views and
 * buttons, and it routes taps to the activity's presenter for ready, start, seat change, leave and
 * password change. It also applies server messages about joins, seat moves, leaves, kicks,
 * readiness, game start, discussion phases and item use to the seats and controls. bindViews must
 * run before bindListeners and before any event handler, because they all read seatViews and the
 * bound views; bindListeners also reads the room info held by CrimeGame. Per-seat state lives in
 * CrimePlayerView objects keyed by seat number, while the local seat number, play status and actor
 * info live in the CrimeGame singleton, which several handlers both read and write.
 */
package com.zenmelin.lrs.module.game.crime;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.game.wolf.base.WatcherPopup;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.RoomBaseFunctionRightView;
import com.zenmelin.lrs.module.game.wolf.base.widget.VoiceImageButton;
import com.zenmelin.lrs.module.home.ConversationActivity;
import com.zenmelin.lrs.module.usercenter.UserDetailCardDialog;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.dialog.InviteFriendDialog;
import com.zenmelin.lrs.widget.dialog.RoomSettingsDialogCSI;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.Locale;

/**
 * 逻辑
 */

public class CrimeRoomPresenter2 implements View.OnClickListener, TextView.OnEditorActionListener, RoomSettingsDialogCSI.CsiSettingsListener {
    private ImageView actorImageView;
    private TextView actorTextView;
    private View bottomActorLayout;
    private ImageView bottomButton04;
    /**
     * Created on the first tap on the actor area while seated, then reused; resetGameState
     * dismisses it and sets it to null, so the next game builds a fresh one.
     */
    private CrimeYourActorDetailDialog actorDetailDialog;

    /**
     * Holds the disposables returned by the forEach loops in onReadyPlayers and onRoomInfo;
     * releaseResources clears it.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Maps seat number to its view, filled from both player layouts in bindViews; it stays null
     * until then, which getSeatView checks for.
     */
    private SparseArrayCompat<CrimePlayerView> seatViews;
    private TextView startButton;
    private View exitButton;
    private TextView roomNumView;
    private TextView endButton;
    private VoiceImageButton centerVoiceButton;
    private View centerButton2;  //准备时候的左侧按钮
    private View centerButton3;
    private View buttonLayout;   //上方的左右两侧按钮合计layout
    private CrimeMainActivity activity;
    private EditText inputEdit;
    private View sendButton;
    private ImageView bottomButton01;
    private ImageView bottomButton02;
    private ImageView bottomButton03;
    private TextView timeAddTipView;
    /**
     * Built on the first settings tap and afterwards refreshed through updateData instead of being
     * rebuilt.
     */
    private RoomSettingsDialogCSI roomSettingsDialog;
    /**
     * While true, losing the local seat in onLeaveRoom shows the kicked toast; the exit button
     * sets it to false before asking to leave.
     */
    private boolean finishOnLeave = true;
    /**
     * Seat whose kick countdown is shown, or -1 when there is none; clearKickCountdown puts it
     * back to -1.
     */
    private int kickedSeat = -1;
    private InviteFriendDialog inviteDialog;
    private View inputLayout;
    private View fingerView;
    /**
     * Looping animator for fingerView, built on first use and reused for later kicks.
     */
    private ObjectAnimator fingerAnimator;
    private TextView watchView;
    private RoomBaseFunctionRightView rightFunctionView;
    private FullScreenGuideDialog helpDialog;
    private AlertDialog exitDialog;
    /**
     * Replaced on each tap on an occupied seat; seat and leave handlers change its kick option
     * while it is showing, and resetGameState dismisses it and sets it to null.
     */
    public UserDetailCardDialog profileCard;
    /**
     * Read from the room info in bindListeners and compared with the settings dialog result in
     * both onConfirm paths.
     */
    public String roomPwd;


    /**
     * Only stores the activity and creates the disposable container; no view is touched until
     * bindViews.
     */
    public CrimeRoomPresenter2(CrimeMainActivity activity) {
        this.activity = activity;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * 绑定控件,请在onCreate中进行
     *
     * @param savedInstanceState
     * @return
     */
    public CrimeRoomPresenter2 bindViews(Bundle savedInstanceState) {
        // Seat count passed to both player layouts; it falls back to 4 when CrimeGame has no room
        // info yet.
        int roomSize;
        if (CrimeGame.getInstance().getRoomInfo() != null) {
            roomSize = CrimeGame.getInstance().getRoomInfo().getRoomSize();
        } else {
            roomSize = 4;
        }
        // 6 is only the initial capacity; entries are keyed by each view's seat number, so a
        // number present in both layouts keeps the right-hand view, which is put last.
        seatViews = new SparseArrayCompat<>(6);
        CrimePlayerLayout leftPlayerRoot = activity.findViewById(ResourceHelper.getIdId("leftGamePlayers"));
        CrimePlayerLayout rightPlayerRoot = activity.findViewById(ResourceHelper.getIdId("rightGamePlayers"));
        // Both layouts receive the same room size before their player views are read.
        leftPlayerRoot.setupSeat(roomSize);
        rightPlayerRoot.setupSeat(roomSize);
        for (CrimePlayerView pv : leftPlayerRoot.getPlayerViews()) {
            seatViews.put(pv.getSeatNumber(), pv);
        }
        for (CrimePlayerView pv : rightPlayerRoot.getPlayerViews()) {
            seatViews.put(pv.getSeatNumber(), pv);
        }

        this.startButton = activity.findViewById(ResourceHelper.getIdId("btn_start"));
        this.endButton = activity.findViewById(ResourceHelper.getIdId("btn_end"));
        this.centerVoiceButton = activity.findViewById(ResourceHelper.getIdId("btn_center"));
        this.buttonLayout = activity.findViewById(ResourceHelper.getIdId("buttonLayout"));

        this.centerButton2 = activity.findViewById(ResourceHelper.getIdId("btn_center_2"));
        this.inputEdit = activity.findViewById(ResourceHelper.getIdId("inputView"));
        this.sendButton = activity.findViewById(ResourceHelper.getIdId("btn_send"));
        this.roomNumView = activity.findViewById(ResourceHelper.getIdId("tv_room_num"));
        this.exitButton = activity.findViewById(ResourceHelper.getIdId("btn_exit"));
        this.bottomActorLayout = activity.findViewById(ResourceHelper.getIdId("bottomActorView"));
        this.centerButton3 = activity.findViewById(ResourceHelper.getIdId("btn_center_3"));
        this.actorImageView = activity.findViewById(ResourceHelper.getIdId("actorImageView"));
        this.actorTextView = activity.findViewById(ResourceHelper.getIdId("actorTextView"));

        this.bottomButton01 = activity.findViewById(ResourceHelper.getIdId("btn_bottom_01"));
        this.bottomButton02 = activity.findViewById(ResourceHelper.getIdId("btn_bottom_02"));
        this.bottomButton03 = activity.findViewById(ResourceHelper.getIdId("btn_bottom_03"));
        this.timeAddTipView = activity.findViewById(ResourceHelper.getIdId("timeAddTipView"));
        this.bottomButton04 = activity.findViewById(ResourceHelper.getIdId("btn_bottom_04"));
        this.inputLayout = activity.findViewById(ResourceHelper.getIdId("inputLayout"));
        this.watchView = activity.findViewById(ResourceHelper.getIdId("tv_crime_watch"));
        this.fingerView = activity.findViewById(ResourceHelper.getIdId("fingerView"));
        this.rightFunctionView = activity.findViewById(ResourceHelper.getIdId("room_base_right_view"));

        // The finger hint stays hidden until onKickPlayer targets the local seat.
        fingerView.setVisibility(View.GONE);

        // Returns this so the call can be chained with the other setup calls.
        return this;
    }

    public void checkFirstTip() {
        // The guide is shown and analytics event "10" is sent only when hasFunCrime() returns
        // false.
        if (!ProfileStorageUtil.hasFunCrime()) {
            showHelpDialog();
            AnalyticsEvents.trackGameGuide("10");
        }
    }

    /**
     * 绑定事件
     */
    public void bindListeners() {
        // Every seat view, occupied or not, reports to onClick, which passes it on to
        // onPlayerSeatClick.
        for (int i = 0; i < seatViews.size(); i++) {
            seatViews.valueAt(i).setOnClickListener(this);
        }
        this.startButton.setOnClickListener(this);
        this.endButton.setOnClickListener(this);
        this.centerButton2.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
        this.inputEdit.setOnEditorActionListener(this);
        this.exitButton.setOnClickListener(this);
        this.bottomActorLayout.setOnClickListener(this);
        this.bottomButton04.setOnClickListener(this);
        this.watchView.setOnClickListener(this);

        // Only keyboard dismissal is handled: the input bar opened by btn_bottom_04 is hidden when
        // the keyboard closes, and a keyboard opening changes nothing here.
        ImmersionBar.with(activity).setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                if (!isPopup) {
                    inputLayout.setVisibility(View.GONE);
                }
            }
        });

        // Needs room info to be present at this point; the value is captured once and both
        // onConfirm paths compare against this field.
        this.roomPwd = CrimeGame.getInstance().getRoomInfo().getPwd();

        rightFunctionView.setOnItemViewClick(new RoomBaseFunctionRightView.OnItemClickListener2() {

            @Override
            public void onMessageClick() {
                // Any room status other than 0 blocks chat and invites with a toast; only status 0
                // opens them.
                if (CrimeGame.getInstance().getRoomStatus() != 0) {
                    ToastUtil.show3("游戏中不能进行聊天~");
                } else {
                    ConversationActivity.start(activity);
                }
            }

            @Override
            public void onInviteClick() {
                if (CrimeGame.getInstance().getRoomStatus() != 0) {
                    ToastUtil.show3("游戏中不能进行邀请~");
                } else {
                    // A new invite dialog is built on each tap, with the game id, the user's own
                    // nickname and the current room password.
                    inviteDialog = InviteFriendDialog.newInstance(CrimeGame.getInstance().getGameId(), UserSession.getInstance().getUser().nickname, CrimeGame.getInstance().getRoomInfo().getPwd());
                    InviteFriendDialog.showDialog(activity, inviteDialog, "invite");
                }

            }

            @Override
            public void onSettingClick() {
                // The master flag comes from the local seat; a user without a seat opens the
                // dialog as non-master.
                CrimePlayerView playerView = getSelfSeatView();
                // The first tap creates the dialog with the password held in roomPwd; later taps
                // push the current password from CrimeGame and the current master flag into the
                // same instance.
                if (roomSettingsDialog == null) {
                    roomSettingsDialog = RoomSettingsDialogCSI.newInstance(activity, roomPwd, playerView == null ? false : playerView.getPlayer().master);
                    roomSettingsDialog.setListener(new RoomSettingsDialogCSI.CsiSettingsListener() {
                        @Override
                        public void onConfirm(int roleCount, String roomPassword) {
                            // Same rules as the class-level onConfirm: nothing is sent when both
                            // passwords are null, and a null or different new password is sent to
                            // the presenter.
                            if (roomPwd == null && roomPassword == null) return;
                            if (roomPassword == null || (!roomPassword.equals(roomPwd))) {
                                ((CrimeContract.CrimeMainView) activity.presenter).changeRoomPassword(CrimeGame.getInstance().getGameId(), roomPassword);
                            }
                        }
                    });
                } else {
                    roomSettingsDialog.updateData(CrimeGame.getInstance().getRoomInfo().getPwd(), playerView == null ? false : playerView.getPlayer().master);

                }

                // Keeps a repeated tap from showing a dialog that is already open.
                if (!roomSettingsDialog.isShowing()) {
                    roomSettingsDialog.show();
                }
            }

            @Override
            public void onHelpClick() {
                showHelpDialog();
            }
        });
    }

    /**
     * 手动取消麦克风按钮的按下状态
     */
    public void cancelButtonTouches() {
        // Synthetic events release any press still held on these buttons; onChangePosition and
        // onGameStart call this before changing the layout. The voice button gets ACTION_UP and
        // the other three get ACTION_CANCEL, each at its left and top plus 5 pixels, with equal
        // down and event times and meta state 0.
        centerVoiceButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP,
                centerVoiceButton.getLeft() + 5,
                centerVoiceButton.getTop() + 5,
                0));
        startButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL,
                startButton.getLeft() + 5,
                startButton.getTop() + 5,
                0));
        endButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL,
                endButton.getLeft() + 5,
                endButton.getTop() + 5,
                0));
        centerButton2.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL,
                centerButton2.getLeft() + 5,
                centerButton2.getTop() + 5,
                0));
    }

    @Override
    public void onClick(View v) {
        // Seat views are matched by type before any id check; the other views are matched by
        // resource ids looked up by name through ResourceHelper.
        if (v instanceof CrimePlayerView) {
            onPlayerSeatClick((CrimePlayerView) v);
        } else if (v.getId() == ResourceHelper.getIdId("btn_start")) {

            /**
             * (1) 未准备状态：都可以，Gm操作为开始报数
             *    准备状态：gm操作为取消准备
             * (2) 准备中：准备状态==ready
             * (3) 准备完了：准备状态==ready
             */
            CrimePlayerView localPlayerView = activity.getSelfPlayerView();
            // Nothing happens when the local user has no seat view or that seat holds no player.
            if (localPlayerView == null || localPlayerView.getPlayer() == null) return;
            // A non-master toggles readiness by sending the inverse of its current ready flag,
            // e.g. ready false sends readyUp(true); a master's tap asks to start the game.
            if (!localPlayerView.getPlayer().master) {
                // 不是房主，按钮为是否准备
                ((CrimeContract.CrimeMainView) activity.presenter).readyUp(!localPlayerView.getPlayer().ready);
            } else if (localPlayerView.getPlayer().master) {
                ((CrimeContract.CrimeMainView) activity.presenter).startGame();
            }

        } else if (v.getId() == ResourceHelper.getIdId("btn_end")) {
            ((CrimeContract.CrimeMainView) activity.presenter).changeSeat(0);
        } else if (v.getId() == ResourceHelper.getIdId("btn_center_2")) {
            ((CrimeContract.CrimeMainView) activity.presenter).changeSeat(99);
        } else if (v.getId() == ResourceHelper.getIdId("btn_send")) {
            // The IME send action reaches the same method through onEditorAction.
            sendChatMessage();
        } else if (v.getId() == ResourceHelper.getIdId("btn_exit")) {
            // Exit is refused only while a game is running and the local user holds a seat above
            // 0, so spectators can leave mid-game.
            if (CrimeGame.getInstance().isPlaying() && CrimeGame.getInstance().getMySeatNumber() > 0) {
                activity.showToast("游戏中不能退出~");
            } else {
                // Cleared before leaveRoom so the resulting leave-room event finishes the activity
                // without the kicked toast.
                this.finishOnLeave = false;
                ((CrimeContract.CrimeMainView) activity.presenter).leaveRoom();
                // The countdown dialog gets 3000L and a forced-exit button that finishes the
                // activity unless it is already finishing, whether or not the leave reply has
                // arrived.
                exitDialog = DialogUtils.showCountdownButtonDialog(activity, "正在退出", "强制退出", 3000L, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                });
            }

        } else if (v.getId() == ResourceHelper.getIdId("bottomActorView")) {
            // A seated user without actor info gets a toast, a spectator at seat 0 gets nothing,
            // and a seated user with info sees the actor dialog, created once and reused.
            if (CrimeGame.getInstance().getActorInfo() == null && CrimeGame.getInstance().getMySeatNumber() > 0) {
                activity.showToast("身份信息丢失");
            } else if (CrimeGame.getInstance().getMySeatNumber() > 0) {
                if (actorDetailDialog == null) {
                    actorDetailDialog = new CrimeYourActorDetailDialog(activity, 0);
                }
                if (!actorDetailDialog.isShowing()) actorDetailDialog.show();
            }
        } else if (v.getId() == ResourceHelper.getIdId("btn_bottom_04")) {
            // The input bar is made visible before the keyboard opens for the edit field; the
            // keyboard listener from bindListeners hides the bar again when it closes.
            inputLayout.setVisibility(View.VISIBLE);
            DensityUtil.showKeyboard(activity, inputEdit);
        } else if (v.getId() == ResourceHelper.getIdId("tv_crime_watch")) {
            // Passes type 1 with the game id and the local seat number, which is 0 when the user
            // is not seated.
            WatcherPopup.show(1, activity, v, CrimeGame.getInstance().getGameId(), CrimeGame.getInstance().getMySeatNumber());
        }
    }

    private void showHelpDialog() {
        // The guide dialog is created once and reused; showDialog is called on every request, with
        // the tag "hhhh".
        if (helpDialog == null) {
            helpDialog = FullScreenGuideDialog.newInstance();
        }

        FullScreenGuideDialog.showDialog(activity, helpDialog, "hhhh");
    }

    /**
     * 当玩家位置被点击时，响应之
     *
     * @param v
     */
    private void onPlayerSeatClick(CrimePlayerView v) {
        // A free seat is requested only outside play and outside day voting; in any other state a
        // tap on an empty seat does nothing.
        if (!CrimeGame.getInstance().isPlaying() && v.getPlayer() == null && !activity.isDayVoting()) {
            //当前不处于游戏状态,且被点击位置没有玩家
            ((CrimeContract.CrimeMainView) activity.presenter).changeSeat(v.getSeatNumber());
        } else if (activity != null) {
            if (v.getPlayer() != null) {
                //点击有玩家的位置，弹出资料卡
                boolean localPlayerIsMaster = getSelfSeatView() != null && getSelfSeatView().getPlayer() != null && getSelfSeatView().getPlayer().master;
                CrimePlayerData playerData = v.getPlayer();
                CrimeActorInfo actorInfo = CrimeGame.getInstance().getActorInfo();
                // A new card is built for each tap and kept in profileCard, so later seat and
                // leave events can change its kick option while it shows.
                profileCard = UserDetailCardDialog.newInstance(playerData.userId, playerData.avatar, playerData.nickName);
                profileCard.setGaming(CrimeGame.getInstance().isPlaying());
                profileCard.setRoomNo(CrimeGame.getInstance().getGameId())
                        .setGameId(CrimeGame.getInstance().getNumericGameId())
                        .setNum(playerData.number)
                        //当前处于游戏状态，并且不是夜晚时刻，并且身份信息中的号码是自己，并且被点击的不是自己
                        .setKill(CrimeGame.getInstance().isPlaying() && !activity.isNightMode()
                                && (actorInfo != null && actorInfo.getNumber() == CrimeGame.getInstance().getMySeatNumber()) && !playerData.isSelf)
                        //本地是房主，被点击的不是自己，被点击的位置有效，不是游戏状态
                        .setKick(localPlayerIsMaster && (playerData.number != CrimeGame.getInstance().getMySeatNumber()) && playerData.number > 0 && !CrimeGame.getInstance().isPlaying());
                UserDetailCardDialog.showDialog(activity, profileCard, "detail_card");
            }
        }
    }

    /**
     * 当准备状态变化时，响应之
     *
     * @param readyPlayers
     */
    public void onReadyPlayers(final Room.SReadyPlayers readyPlayers) {
        // fromIterable with no scheduler runs the consumer on the calling thread during forEach;
        // the returned Disposable is kept in disposables.
        disposables.add(io.reactivex.Observable.fromIterable(readyPlayers.getPlayersList())
                .forEach(new io.reactivex.functions.Consumer<Room.SReadyPlayers.Player>() {
                    @Override
                    public void accept(Room.SReadyPlayers.Player player) throws Exception {
                        CrimePlayerView playerView = getSeatView(player.getNumber());
                        if (playerView != null) {
                            // Any player reported as not ready ends a kick countdown that is being
                            // shown.
                            playerView.setReadyState(player.getReady());
                            if (!player.getReady()) {
                                clearKickCountdown();
                            }

                            // Only the local player's entry changes the start button: a master
                            // always sees 开始, others see 取消 while ready and 准备 otherwise.
                            if (playerView.getPlayer() != null && playerView.getPlayer().isSelf) {


                                if (playerView.getPlayer().master) {
                                    startButton.setText("开始");
                                } else {
                                    startButton.setText(player.getReady() ? "取消" : "准备");
                                }

                            }
                        }
                    }
                }));
    }

    /**
     * 当有玩家被提出房间时，响应之
     *
     * @param kickPlayer
     */
    public void onKickPlayer(Csi.SKickPlayer kickPlayer) {
        // A seat number without a view is ignored.
        CrimePlayerView playerView = getSeatView(kickPlayer.getNumber());
        if (playerView != null) {
            // Remaining time is kickTime minus AppController's current time. A positive value
            // shows a countdown of diff / 1000 + 1, e.g. 4500 gives 5 and 1000 gives 2, so a
            // partial unit counts as a whole one.
            final long diff = kickPlayer.getKickTime() - AppController.get().getSystemCurrentTime();
            // Any earlier finger hint is stopped first, so only the current kick can show it.
            hideFingerAnimation();
            if (diff > 0) {
                playerView.showKickOwner((int) (diff / 1000 + 1));
                kickedSeat = kickPlayer.getNumber();
                // The hint appears only when the kicked seat is the local seat.
                if (kickedSeat == CrimeGame.getInstance().getMySeatNumber()) {
                    showFingerAnimation();
                }
            } else {
                // A kick time already passed hides the countdown on that seat; kickedSeat keeps
                // its earlier value.
                playerView.hideKickOwner();
            }
        }
    }

    private void showFingerAnimation() {
        fingerView.setVisibility(View.VISIBLE);
        if (fingerAnimator == null) {
            // Moves translationY from 0 to -30 over 500 with a linear, endlessly restarting loop,
            // so it runs until hideFingerAnimation cancels it.
            fingerAnimator = ObjectAnimator.ofFloat(fingerView, "translationY", 0, -30).setDuration(500);
            fingerAnimator.setRepeatMode(ValueAnimator.RESTART);
            fingerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            fingerAnimator.setInterpolator(new LinearInterpolator());
            // setAutoCancel exists from API 18 (JELLY_BEAN_MR2) on; older devices skip the call.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                fingerAnimator.setAutoCancel(true);
            }
        }
        fingerAnimator.start();
    }

    private void hideFingerAnimation() {
        fingerView.setVisibility(View.GONE);
        // Cancels only when started or running; hiding the view alone would leave the endless
        // animator going.
        if (fingerAnimator != null && (fingerAnimator.isRunning() || fingerAnimator.isStarted())) {
            fingerAnimator.cancel();
        }
    }

    /**
     * 当有新玩家加入时，响应之
     *
     * @param joinRoom
     */
    public void onJoinRoom(Room.SJoinRoom joinRoom) {
        //普通玩家加入
        final CrimePlayerData playerData = CrimePlayerData.fromJoinRoom(joinRoom);
        // The player data is always built from the message but is placed only when a view exists
        // for that seat number.
        CrimePlayerView playerView = getSeatView(joinRoom.getNumber());
        if (playerView != null) {
            playerView.setPlayer(playerData);
        }
    }

    /**
     * 位置变动，响应之
     *
     * @param position
     */
    public void onChangePosition(Room.SChangePosition position) {
        // Held button presses are released first, because the local seat and the button layout may
        // change below.
        cancelButtonTouches();
        // Three cases by seat number: from 0 is a newcomer taking toNum, from above 0 to 0 is a
        // player leaving, and both above 0 is a swap; a message without fromNum matches none of
        // them.
        if (position.hasFromNum() && position.getFromNum() == 0) {
            //新人加入
            CrimePlayerView playerView = getSeatView(position.getToNum());
            if (playerView != null) {
                CrimePlayerData data = CrimePlayerData.fromChangePosition(position);
                playerView.setPlayer(data);
                // For the local newcomer the ready/start layout is shown, the label follows the
                // master flag and CrimeGame records the new seat; an open profile card gets the
                // kick option when the newcomer is master.
                if (data != null && data.isSelf) {
                    setButtonState(0);
                    startButton.setText(data.master ? "开始" : "准备");
                    CrimeGame.getInstance().setYourNumber(position.getToNum());
                    if (data.master && profileCard != null && profileCard.isDialogShowing()) {
                        profileCard.setKick(true);
                    }
                }
            }
        } else if (position.hasFromNum() && position.getFromNum() > 0 && position.hasToNum() && position.getToNum() == 0) {
            //离开一个人
            CrimePlayerView playerView = getSeatView(position.getFromNum());
            if (playerView != null) {
                playerView.showEmpty();
                // Moves the master flag to masterNum when the message names one, which can switch
                // the local user's button to 开始.
                onMasterChanged(position);
                // getMySeatNumber() is the local seat, 0 meaning not seated. When the local player
                // leaves, the local seat becomes toNum, here 0.
                if (CrimeGame.getInstance().getMySeatNumber() == position.getFromNum()) {
                    CrimeGame.getInstance().setYourNumber(position.getToNum());
                    CrimePlayerView selfSeatView = getSelfSeatView();
                    if (selfSeatView != null && selfSeatView.getPlayer() != null) {
                        //一定保证准备状态的有效性
                        selfSeatView.getPlayer().ready = false;
                        selfSeatView.getPlayer().master = false;
                    }
                    // After giving up the seat, the local user sees the 准备 label and layout 1,
                    // which shows btn_center_2 in place of start, end and voice.
                    startButton.setText("准备");
                    setButtonState(1);
                }

                // A local master viewing the card of the player who just left loses the kick
                // option, since that seat is now empty.
                if (getSelfSeatView() != null && getSelfSeatView().getPlayer() != null && getSelfSeatView().getPlayer().master && (profileCard != null && profileCard.isDialogShowing() && position.getFromNum() == profileCard.getNum()) && profileCard.getNum() > 0) {
                    profileCard.setKick(false);
                }

                // Any kick countdown ends when a seat is vacated.
                clearKickCountdown();
            }
        } else if (position.hasFromNum() && position.getFromNum() > 0 && position.hasToNum() && position.getToNum() > 0) {
            //换位置，数据需要交换
            CrimePlayerView fromSeat = getSeatView(position.getFromNum());
            CrimePlayerView toSeat = getSeatView(position.getToNum());
            if (fromSeat != null && toSeat != null) {
                // The mover's data is copied and renumbered to toNum, then the two seats exchange
                // occupants, and whatever the target seat held goes to the from seat.
                CrimePlayerData fromData = fromSeat.getPlayer().copy();
                fromData.number = position.getToNum();
                fromSeat.setPlayer(toSeat.getPlayer());
                toSeat.setPlayer(fromData);
                // CrimeGame follows the local user when the local user is the one who moved.
                if (CrimeGame.getInstance().getMySeatNumber() == position.getFromNum()) {
                    CrimeGame.getInstance().setYourNumber(position.getToNum());
                }
            }
        }
    }

    /**
     * 当踢人结束时，清理状态,移除动画
     */
    private void clearKickCountdown() {
        // Hides the countdown on the stored seat if there is one, then resets kickedSeat to -1 and
        // stops the finger hint; with no kick active, only the hint is hidden.
        if (kickedSeat > 0 && getSeatView(kickedSeat) != null) {
            getSeatView(kickedSeat).hideKickOwner();
        }
        kickedSeat = -1;
        hideFingerAnimation();
    }

    /**
     * Layout codes: 0 shows start, end and voice; 1 shows only btn_center_2; 2 shows only
     * btn_center_3; -1 hides the whole layout but keeps each child's visibility, and the next code
     * restores the layout along with its own children. Any other value changes nothing.
     */
    private void setButtonState(int type) {
        //播报发言的时候，对应 type 2
        if (type == 0) {
            centerButton3.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            endButton.setVisibility(View.VISIBLE);
            centerVoiceButton.setVisibility(View.VISIBLE);
            centerButton2.setVisibility(View.GONE);
        } else if (type == 1) {
            centerButton3.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.INVISIBLE);
            endButton.setVisibility(View.INVISIBLE);
            centerVoiceButton.setVisibility(View.INVISIBLE);
            centerButton2.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            centerButton3.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.INVISIBLE);
            endButton.setVisibility(View.INVISIBLE);
            centerVoiceButton.setVisibility(View.INVISIBLE);
            centerButton2.setVisibility(View.INVISIBLE);
        } else if (type == -1) {
            //隐藏按钮区
            buttonLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 提出房间状态，房主变更了。校验位置有效性
     *
     * @param position
     */
    private void onMasterChanged(Room.SChangePosition position) {
        // Only a masterNum above 0 whose seat holds a player changes anything; setReadyState is
        // applied again with that player's existing ready flag after master is set.
        if (position.hasMasterNum() && position.getMasterNum() > 0) {
            CrimePlayerView playerView = getSeatView(position.getMasterNum());
            if (playerView != null) {
                CrimePlayerData data = playerView.getPlayer();
                if (data != null) {
                    data.master = true;
                    playerView.setReadyState(data.ready);
                    // When the new master is the local user, the button switches to 开始 with layout
                    // 0.
                    if (data.number == CrimeGame.getInstance().getMySeatNumber()) {
                        startButton.setText("开始");
                        setButtonState(0);
                    }
                }
            }
        }
    }

    /**
     * 当有玩家离开房间时，响应之
     *
     * @param leaveRoom
     */
    public void onLeaveRoom(Room.SLeaveRoom leaveRoom) {
        // Every leave message ends any kick countdown.
        clearKickCountdown();
        // The local user is matched either by a seat number above 0, or, for leaveNum 0, by a
        // userId equal to the session key.
        if ((leaveRoom.getLeaveNum() > 0 && leaveRoom.getLeaveNum() == CrimeGame.getInstance().getMySeatNumber()) ||
                (leaveRoom.getLeaveNum() == 0 && leaveRoom.getUserId().equals(UserSession.getInstance().getSessionKey()))) {
            //如果服务器告知自己被踢，即LeaveNum为0，但是userId等于自己的id,也成立
            //本地被提出，页面回收
            CrimeGame.getInstance().unregisterListeners();
            // The kicked toast is skipped after a self-started exit, because the exit button sets
            // finishOnLeave to false.
            if (finishOnLeave && activity != null) {
                activity.showToast("你被T了~");
            }
            // Finishing is skipped when the activity is already finishing, e.g. after the
            // forced-exit button.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }

        } else {
            //另一名玩家被提出房间
            if (leaveRoom.getLeaveNum() > 0) {
                // A leaving seat without a view ends the handler early, so the master update below
                // is skipped too.
                CrimePlayerView playerView = getSeatView(leaveRoom.getLeaveNum());
                if (playerView == null) return;
                playerView.showEmpty();
            }
            // A new master in seats 1 to 6 gets the master flag and is forced to ready; the local
            // user gets 开始 and layout 0 only when no game is running.
            if (leaveRoom.hasMasterNum() && leaveRoom.getMasterNum() > 0 && leaveRoom.getMasterNum() <= 6) {
                CrimePlayerView playerView = getSeatView(leaveRoom.getMasterNum());
                if (playerView != null && playerView.getPlayer() != null) {
                    playerView.getPlayer().master = true;
                    //强制房主设为准备状态
                    playerView.setReadyState(true);
                    if (leaveRoom.getMasterNum() == CrimeGame.getInstance().getMySeatNumber() && !CrimeGame.getInstance().isPlaying()) {
                        startButton.setText("开始");
                        setButtonState(0);
                    }

                }

            }
        }

        // The card loses its kick option only when it shows the seat that left, that seat is above
        // 0, it is not the local seat and no game is running.
        if (profileCard != null && profileCard.isDialogShowing() && (leaveRoom.getLeaveNum() != WolfGameRoom.getInstance().getMySeatNumber()) && !WolfGameRoom.getInstance().isPlaying() && profileCard.getNum() == leaveRoom.getLeaveNum() && leaveRoom.getLeaveNum() > 0) {
            //资料卡上的玩家离开了，且不是自己，不是游戏状态

            profileCard.setKick(false);
        }
    }

    /**
     * 结束当前dialog，移除悬浮窗
     */
    public void dismissDialogs() {
        // Each dialog is closed only when present and showing; the help dialog is dismissed
        // allowing state loss and any exception is only printed, so this can run during teardown.
        if (exitDialog != null && exitDialog.isShowing()) {
            DialogUtils.dismissDialog(exitDialog);
        }

        if (helpDialog != null && helpDialog.isDialogShowing()) {
            try {
                helpDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理后续事情
     */
    public void releaseResources() {
        // clear disposes the current subscriptions but leaves the container usable for new ones.
        if (disposables != null) {
            disposables.clear();
        }

        // Also asks the presenter to leave the room; the cast needs activity.presenter to
        // implement CrimeContract.CrimeMainView.
        if (activity.presenter != null) {
            ((CrimeContract.CrimeMainView) activity.presenter).leaveRoom();
        }
    }

    /**
     * 进入房间时，弹出房间信息
     *
     * @param roomInfo
     */
    public void onRoomInfo(final Csi.SRoomInfo roomInfo) {
        // Starts from a blank state: CrimeGame is reset, the button layout hidden, both action
        // buttons and the speak button disabled, the tip hidden and every seat emptied, before the
        // players in the message are placed.
        CrimeGame.getInstance().reset();
        setButtonState(-1);
        bottomButton01.setEnabled(false);
        bottomButton02.setEnabled(false);
        updateSpeakButtons(false);
        timeAddTipView.setVisibility(View.GONE);
        if (seatViews != null) {
            for (int i = 0; i < seatViews.size(); i++) {
                seatViews.valueAt(i).showEmpty();
            }
        }
        //刷新房间中所有人
        disposables.add(io.reactivex.Observable.fromIterable(roomInfo.getPlayersList())
                .forEach(new io.reactivex.functions.Consumer<Csi.Player>() {
                    @Override
                    public void accept(Csi.Player player) throws Exception {
                        // Each listed player replaces its seat's data, taking cards, clues,
                        // allegations and actor from the message; readiness starts false and the
                        // online state is copied. Players on seat numbers without a view are
                        // dropped.
                        CrimePlayerView playerView = getSeatView(player.getNumber());
                        if (playerView != null) {
                            playerView.setPlayer(CrimePlayerData.fromPlayer(player));
                            if (playerView.getPlayer() != null) {
                                playerView.getPlayer().selectedCards = player.getRedCardIdsList();
                                playerView.getPlayer().selectedClues = player.getBlueCardIdsList();
                                playerView.getPlayer().setAllegations(player.getAllegeListList());
                                playerView.getPlayer().actor = player.getActor();
                                playerView.setReadyState(false);   //进入房间默认是未准备
                                playerView.setOnlineState(player.getOnline());
                            }
                        }
                    }
                }));

        if (CrimeGame.getInstance().isPlaying()) {
            //游戏进行中的信息处理
            bottomActorLayout.setVisibility(View.VISIBLE);
            updateActorInfo(roomInfo.getYourActor());
            // Actor info is stored only for a seated user; witness and murder actors also get the
            // murder info when the message carries it, and other actors never do.
            if (roomInfo.getYourNumber() > 0) {
                CrimeActorInfo actorInfo = new CrimeActorInfo(roomInfo.getYourActor());
                if (roomInfo.hasMurderInfo()) {
                    if (roomInfo.getYourActor() == Csi.CSIActor.WITNESS || roomInfo.getYourActor() == Csi.CSIActor.MURDER) {
                        actorInfo.setMurderInfo(roomInfo.getMurderInfo());
                    }
                }
                CrimeGame.getInstance().setActorInfo(actorInfo);
            } else {
                CrimeGame.getInstance().setActorInfo(null);
            }
            bottomButton04.setEnabled(true);
            // The local seat is marked with its own actor once the seat data above is in place.
            CrimePlayerView self = getSelfSeatView();
            if (self != null && self.getPlayer() != null) {
                self.setYourActor(self.getPlayer().actor);
            }

        } else {
            // Outside play the actor area is hidden, actor info is cleared and the board shows the
            // waiting text with day time 0.
            setButtonState(0);
            bottomActorLayout.setVisibility(View.INVISIBLE);
            CrimeGame.getInstance().setActorInfo(null);
            activity.updateBoard("正在等待游戏开始", 0);
            activity.updateDayTime(0, false);
            bottomButton04.setEnabled(true);
        }

        // In both branches, the start label follows the local master flag.
        CrimePlayerView self = getSelfSeatView();
        if (self != null && self.getPlayer() != null) {
            startButton.setText(self.getPlayer().master ? "开始" : "准备");
        }
        roomNumView.setText(String.format(Locale.getDefault(), "%s房", roomInfo.getRoomNo()));


        //针对快速镜头切换的地方，清理悬浮窗等状态
        resetGameState();
        // Final layout outside play: seated users get 0 and spectators get 1; during play the
        // layout stays hidden from the reset at the top.
        if (!CrimeGame.getInstance().isPlaying()) {
            if (CrimeGame.getInstance().getMySeatNumber() > 0) {
                setButtonState(0);
            } else {
                setButtonState(1);
            }
        }
    }

    /**
     * 拿到自己的Player信息
     *
     * @return
     */
    public CrimePlayerView getSelfSeatView() {
        // Seat 0 means no seat and gives null; any other number goes through getSeatView, which
        // can also return null.
        int self = CrimeGame.getInstance().getMySeatNumber();
        return self == 0 ? null : getSeatView(self);
    }

    public CrimePlayerView findViewByPlayerId(int playerId) {
        for (int i = 0; i < seatViews.size(); i++) {
            CrimePlayerView view = seatViews.valueAt(i);
            // Compares the stored userId string with the decimal form of playerId, e.g. 1234
            // matches "1234"; the first match in ascending seat order wins.
            if (view.getPlayer() != null && view.getPlayer().userId.equals(String.valueOf(playerId))) {
                return view;
            }
        }
        return null;
    }

    public CrimePlayerView getSeatView(int seatNumber) {
        // Returns null before bindViews or for a seat number that has no view.
        return seatViews != null ? seatViews.get(seatNumber, null) : null;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Either the IME send action or an Enter key event sends; other actions return false so
        // the editor keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            sendChatMessage();
            handled = true;
        }
        return handled;
    }

    private void sendChatMessage() {
        String message = inputEdit.getText().toString();
        // Empty text only shows a toast and keeps the keyboard; otherwise the text goes to the
        // chat fragment, the field is cleared and the keyboard closes.
        if (TextUtils.isEmpty(message)) {
            activity.showToast("请输入聊天内容");
        } else {
            activity.chatFragment.sendMessages(message);
            inputEdit.setText("");
            DensityUtil.hideKeyboard(activity);
        }
    }

    /**
     * 更新界面表现，游戏开始
     *
     * @param gameStart
     */
    public void onGameStart(Csi.SGameStart gameStart) {
        clearKickCountdown();       //游戏开始，踢人锁定状态立即取消
        // Held presses are released and the buttons and keyboard hidden before the seats are
        // rewritten.
        cancelButtonTouches();
        setButtonState(-1);
        DensityUtil.hideKeyboard(activity);
        CrimeGame.getInstance().reset();
        // Each listed player on an occupied seat gets cards, clues, allegations and actor from the
        // message and is shown as not ready; listed seats that are empty here are skipped.
        for (Csi.Player player : gameStart.getPlayersList()) {
            CrimePlayerView playerView = getSeatView(player.getNumber());
            if (playerView != null && playerView.getPlayer() != null) {
                playerView.getPlayer().selectedCards = player.getRedCardIdsList();
                playerView.getPlayer().selectedClues = player.getBlueCardIdsList();
                playerView.getPlayer().setAllegations(player.getAllegeListList());
                playerView.getPlayer().actor = player.getActor();
                playerView.setReadyState(false);
            }
        }
        // The local seat is marked with its actor after the loop, so it uses the actor just
        // written.
        CrimePlayerView self = getSelfSeatView();
        if (self != null && self.getPlayer() != null) {
            self.setYourActor(self.getPlayer().actor);
        }
        // The bottom area shows the local actor, or the spectator label for seat 0.
        updateActorInfo(gameStart.getYourActor());
        bottomButton04.setEnabled(true);

        // Open actor and guide dialogs are closed so they do not cover the new game.
        if (actorDetailDialog != null && actorDetailDialog.isShowing()) {
            actorDetailDialog.dismiss();
        }
        if (helpDialog != null && helpDialog.isDialogShowing()) {
            helpDialog.dismissAllowingStateLoss();
        }

    }

    private void updateActorInfo(Csi.CSIActor actor) {
        // Both branches show the area: seated users see the actor picture and name from
        // WolfHelper, while seat 0 sees the user's own avatar with the 观众 label.
        if (CrimeGame.getInstance().getMySeatNumber() > 0) {
            bottomActorLayout.setVisibility(View.VISIBLE);
            actorImageView.setImageResource(WolfHelper.getCsiPictureRes(actor));
            actorTextView.setText(WolfHelper.getCsiRoleName(actor));
        } else {
            bottomActorLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadUrlIntoView(activity.getApplicationContext(), actorImageView, UserSession.getInstance().getUser().avatar);
            actorTextView.setText("观众");
        }
    }

    /**
     * 当在房间中有讨论状态的变化，响应之
     *
     * @param actionChanged
     */
    public void onActionChanged(Csi.SCSIAction actionChanged) {
        // Every action change starts with speaking disabled, the tip hidden and the buttons
        // hidden; only the local user's speak turn brings back layout 2 and the speak button.
        updateSpeakButtons(false);
        timeAddTipView.setVisibility(View.GONE);
        setButtonState(-1);
        //如果是发言
        if (actionChanged.getActionType() == Defined.CSIActionType.CSI_SPEAK_ACT && (actionChanged.getCurrentNumber() == CrimeGame.getInstance().getMySeatNumber())) {
            setButtonState(2);
            updateSpeakButtons(true);
        }

        //狙击阶段第二个按钮不能用
        if ((!actionChanged.getNight()) && !(actionChanged.getActionType() == Defined.CSIActionType.CSI_REVIEW)) {
            if (actionChanged.getActionType() == Defined.CSIActionType.CSI_SNIPE_ACT) {
                bottomButton02.setEnabled(false);
            } else {
                bottomButton01.setEnabled(true);
                bottomButton02.setEnabled(true);
            }
        } else {
            bottomButton01.setEnabled(false);
            bottomButton02.setEnabled(false);
        }

        // Night closes any open profile card, printing any exception from the dismissal.
        if (actionChanged.getNight() && (profileCard != null && profileCard.isDialogShowing())) {
            try {
                profileCard.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateSpeakButtons(boolean enabled) {
        bottomButton03.setEnabled(enabled);
        // Disabling also closes the activity's overtime dialog.
        if (!enabled) {
            activity.dismissOverTimeDialog();
        }

        // The tip for item "11001" appears only when the button is enabled and the count is above
        // 0; its text comes from DisplayTextUtil.formatCappedCount.
        int timeAddCount = UserSession.getInstance().getStorage().getItemCount("11001");
        if (timeAddCount > 0 && enabled) {
            timeAddTipView.setText(DisplayTextUtil.formatCappedCount("%d", timeAddCount));
            timeAddTipView.setVisibility(View.VISIBLE);
        } else {
            timeAddTipView.setVisibility(View.GONE);
        }
    }

    /**
     * 当行动结束，关闭计时器
     *
     * @param actionEnd
     */
    public void onActionEnd(Csi.SCSIActionEnd actionEnd) {
        setButtonState(-1);
    }

    /**
     * 当游戏结束的时候
     *
     * @param csiGameEnd
     */
    public void onGameEnd(Csi.SGameEnd csiGameEnd) {
        resetGameState();
    }

    /**
     * Closes and forgets both the actor dialog and the profile card, so later taps build new ones;
     * it runs at game end and near the end of onRoomInfo.
     */
    private void resetGameState() {
        if (actorDetailDialog != null && actorDetailDialog.isShowing()) {
            actorDetailDialog.dismiss();
        }
        actorDetailDialog = null;
        //游戏结束后，游戏中不能踢人这种提示，已不具有指导意义了。人已经走了。
        if (profileCard != null && profileCard.isDialogShowing()) {
            try {
                profileCard.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        profileCard = null;
    }


    /**
     * 加时回调，当前无需处理
     *
     * @param incrData
     */
    public void onSpeakTimeIncr(Csi.SIncrSpeakTime incrData) {
    }

    /**
     * 有玩家上线下线
     *
     * @param online
     */
    public void onPlayerOnline(Csi.SOnline online) {
        CrimePlayerView playerView = getSeatView(online.getNumber());
        if (playerView != null) {
            // The online flag changes only when the message's userId matches the player now in
            // that seat, so a message about an earlier occupant has no effect.
            if (online.getUserId() != null && playerView.getPlayer() != null && online.getUserId().equals(playerView.getPlayer().userId)) {
                playerView.setOnlineState(online.getOnline());
            }
        }
    }

    /**
     * 房间设置确认，密码变化时提交修改
     *
     * @param roleCount
     * @param roomPassword
     */
    @Override
    public void onConfirm(int roleCount, String roomPassword) {
        // Outcomes: both null sends nothing; a null new password with a set old one sends null; a
        // different non-null one is sent; an equal one, e.g. old "abcd" and new "abcd", sends
        // nothing.
        if (roomPwd == null && roomPassword == null) return;
        if (roomPassword == null || (!roomPassword.equals(roomPwd))) {
            ((CrimeContract.CrimeMainView) activity.presenter).changeRoomPassword(CrimeGame.getInstance().getGameId(), roomPassword);
        }
    }

    /**
     * 当使用道具返回
     *
     * @param itemUse
     */
    public void onItemUsed(Item.SGameItemUse itemUse) {
        // Only item "11001" is handled; the count returned by consumeItem updates the tip text
        // when above 0 and hides the tip otherwise, and the tip is never made visible here.
        if ("11001".equals(itemUse.getConsumeId())) {
            int timeAddCount = UserSession.getInstance().getStorage().consumeItem(itemUse.getConsumeId(), itemUse.getConsumeNum());
            if (timeAddCount > 0) {
                timeAddTipView.setText(DisplayTextUtil.formatCappedCount("%d", timeAddCount));
            } else {
                timeAddTipView.setVisibility(View.GONE);
            }
        }
    }

    public void onResume() {
        //更新界面上道具数字
        refreshItemCount();
    }

    /**
     * The text is always refreshed, but the tip is visible only when bottomButton03 is enabled and
     * the count is above 0; the null checks let this run before bindViews.
     */
    public void refreshItemCount() {
        int timeAddCount = UserSession.getInstance().getStorage().getItemCount("11001");
        if (timeAddTipView != null) {
            timeAddTipView.setText(DisplayTextUtil.formatCappedCount("%d", timeAddCount));
            if (bottomButton03 != null && bottomButton03.isEnabled() && timeAddCount > 0) {
                timeAddTipView.setVisibility(View.VISIBLE);
            } else {
                timeAddTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 消息小红点
     * @param visible
     */
    public void setMessageDotVisible(boolean visible) {
        // Forwards to the right-side function view, so it needs bindViews to have run.
        rightFunctionView.setMessageDot(visible);
    }
}
