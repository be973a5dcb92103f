/*
 * Drives the waiting-room screen: four seat avatars, the ready button, the tip texts and the chat
 * input. init must run before setListeners or any other method, because every method uses the
 * views it looks up. Server messages update the seat layouts and DrawGameState's yourNumber, where
 * 0 means the user is watching and 1 to 4 is a seat. Clicks go to the GameDrawView listener
 * (readyUp, changeSeat) or to the chat presenter. Seat number n always maps to avatarLayouts index
 * n - 1, so numbers from messages must be in 1..4.
 */
package com.zenmelin.lrs.module.game.draw;

import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.usercenter.UserDetailCardDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 准备阶段的控制器，比如座位、提示和输入区域等
 */
public class DrawReadyController implements View.OnClickListener {
    private DrawMainActivity activity;                  // 主Activity
    private GameDrawContract.GameDrawView listener;           // callback
    private TextView submitButton;                      // 提交/准备 按钮
    private TextView readyKickTipView;                  // 准备tip
    private TextView readyTipBottomView;                // 准备提示
    private TextView watchButton;                       // 观战按钮
    private TextView readyTipView;                      // 状态提示
    private TextView watchTipView;                      // 观战提示
    private ImageButton voiceButton;                    // 语音 按钮
    private EditText inputView;                         // 输入框
    private ImageButton sendButton;                     // 发送按钮
    private View rootView;                              // 根view

    /**
     * At most one countdown exists at a time. It is cancelled before a new one starts, when this
     * player readies up, and when this player leaves the seat.
     */
    private KickCountdownTimer kickTimer;               // 准备倒计时
    /**
     * Holds the last user card that was opened. refreshView(false) dismisses it if it is still
     * showing.
     */
    private UserDetailCardDialog userCardDialog;

    /**
     * Index i holds the layout for seat i + 1.
     */
    private ArrayList<DrawReadyAvatarLayout> avatarLayouts;

    /**
     * 初始化
     *
     * @param activity 主activity
     * @param listener 准备和换座位的回调
     */
    public void init(DrawMainActivity activity, GameDrawContract.GameDrawView listener) {
        this.activity = activity;
        this.listener = listener;

        // 操作hint
        submitButton = activity.findViewById(ResourceHelper.getId("btn_submit"));
        readyKickTipView = activity.findViewById(ResourceHelper.getId("readyKickTipView"));
        readyTipBottomView = activity.findViewById(ResourceHelper.getId("readyTipBottomView"));
        watchButton = activity.findViewById(ResourceHelper.getId("btn_watch"));
        readyTipView = activity.findViewById(ResourceHelper.getId("readyTipView"));
        watchTipView = activity.findViewById(ResourceHelper.getId("watchTipView"));

        // 输入框
        voiceButton = activity.findViewById(ResourceHelper.getId("btn_input_voice"));
        sendButton = activity.findViewById(ResourceHelper.getId("btn_send"));
        inputView = activity.findViewById(ResourceHelper.getId("inputView"));
        rootView = activity.findViewById(ResourceHelper.getId("rootView"));

        // 初始化座位avatar
        initAvatarLayouts(activity);

        // 提交button默认隐藏
        submitButton.setVisibility(View.GONE);
    }

    /**
     * 初始化座位控件
     *
     * @param activity 主activity
     */
    private void initAvatarLayouts(DrawMainActivity activity) {
        // 初始化座位
        this.avatarLayouts = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            // Tags 1..4 build the ids "avatarLayout01" to "avatarLayout04".
            final String idFormat = "avatarLayout0%s";
            final int tag = i + 1;
            final int id = ResourceHelper.getId(String.format(idFormat, tag));
            this.avatarLayouts.add(activity.<DrawReadyAvatarLayout>findViewById(id));
        }
        // Seat numbers are assigned only after all four layouts have been found.
        for (int i = 0; i < avatarLayouts.size(); i++) {
            this.avatarLayouts.get(i).setSeatNumber(i + 1);
        }
    }

    /**
     * 监听
     */
    public void setListeners() {
        submitButton.setOnClickListener(this);
        for (DrawReadyAvatarLayout layout : avatarLayouts) {
            layout.setOnClickListener(this);
        }
        voiceButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // 点击界面其他空白部分就隐藏键盘
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DensityUtil.hideKeyboard(activity, v);
                return true;
            }
        });

        // 输入框点击回车键等同于点击发送按钮
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The IME send action and the hardware Enter key both go through
                // sendButton.performClick. That way the enabled and empty checks in onClick still
                // apply.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    sendButton.performClick();
                    DensityUtil.hideKeyboard(activity, inputView);
                    handled = true;
                }

                return handled;
            }
        });
    }

    /**
     * 控制输入框和语音按钮禁用
     *
     * @param enabled enabled
     */
    public void setInputEnabled(boolean enabled) {
        inputView.setEnabled(enabled);
        voiceButton.setEnabled(enabled);
        // Clearing focus when the input is disabled keeps a disabled field from holding the
        // cursor.
        if (!enabled) {
            inputView.clearFocus();
        }
    }

    /**
     * 显示准备倒计时
     *
     * @param time time
     */
    public void showKickMessage(int time) {
        // time is put into the ready_kick_message format string, and the result is parsed as HTML.
        String format = activity.getString(ResourceHelper.getStringId("ready_kick_message"), time);
        this.readyKickTipView.setText(Html.fromHtml(format));
    }


    public void setReadyKickTipVisible(boolean visible) {
        this.readyKickTipView.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新游戏界面, 创建选择座位界面
     *
     * @param gaming gaming
     */
    public void refreshView(boolean gaming) {
        // The same visibility is applied to the submit button, the seats and readyTipView.
        final int visibility = gaming ? View.VISIBLE : View.GONE;

        // 隐藏, 注意, ready/gaming都会重置成这样
        hideTips();

        // 操作按钮
        if (DrawGameState.getInstance().getYourNumber() > 0) {
            submitButton.setVisibility(visibility);
        } else {
            submitButton.setVisibility(View.GONE);
            if (gaming) {
                // 显示观战提示
                showWatchTip();
            }
        }

        // 显示or隐藏座位
        if (gaming && (avatarLayouts == null || avatarLayouts.size() != 4)) {
            initAvatarLayouts(activity);
        }
        for (DrawReadyAvatarLayout avatarLayout : avatarLayouts) {
            avatarLayout.setVisibility(visibility);
        }
        readyTipView.setVisibility(visibility);

        // 一些清场操作
        if (!gaming) {
            if (userCardDialog != null && userCardDialog.isDialogShowing()) {
                try {
                    userCardDialog.dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceHelper.getId("btn_submit")) {
            // 准备or取消准备
            boolean ready = "准备".equals(submitButton.getText().toString());
            listener.readyUp(ready);
        } else if (v instanceof DrawReadyAvatarLayout) {
            // 头像点击, 换座位 or 查看详情
            DrawReadyAvatarLayout avatarLayout = (DrawReadyAvatarLayout) v;
            // Seat clicks are ignored unless the room status is 0.
            if (DrawGameState.getInstance().getRoomStatus() != 0) {
                return;
            }

            RoomPlayer player = avatarLayout.getPlayer();
            // An empty seat asks for that seat. The user's own seat asks for seat 0, which
            // onChangePosition handles as a move back to watching. Another player's seat opens
            // their user card.
            if (player == null) {
                listener.changeSeat(avatarLayout.getSeatNumber());
            } else {
                if (player.self) {
                    listener.changeSeat(0);
                } else {
                    userCardDialog = UserDetailCardDialog.newInstance(player.userId, player.nickName, player.avatar);
                    userCardDialog.setGaming(DrawGameState.getInstance().isPlaying());
                    UserDetailCardDialog.showDialog(activity, userCardDialog, "detail_card");
                }
            }
        } else if (v.getId() == ResourceHelper.getId("btn_send")) {
            // 发送
            String content = inputView.getText().toString();
            // The disabled check runs before the empty check. The text is cleared only after a
            // message is sent.
            if (!inputView.isEnabled()) {
                activity.showToast("当前无法聊天");
            } else if (TextUtils.isEmpty(content)) {
                activity.showToast("请输入聊天内容");
            } else {
                activity.chatFragment.getPresenter().sendChatMessage(content);
                inputView.setText("");
            }
        }
    }

    /**
     * 刷新准备状态
     *
     * @param msg msg
     */
    void updateReadyStates(Room.SReadyPlayers msg) {
        // Each entry sets the ready flag on its seat. For the user's own seat it also flips the
        // button label. Being ready cancels the kick countdown and swaps the kick tip for the
        // bottom tip.
        for (Room.SReadyPlayers.Player playerMsg : msg.getPlayersList()) {
            avatarLayouts.get(playerMsg.getNumber() - 1).setReady(playerMsg.getReady());
            // 是自己, 改状态
            if (playerMsg.getNumber() == DrawGameState.getInstance().getYourNumber()) {
                if (playerMsg.getReady()) {
                    submitButton.setText("取消准备");
                    if (kickTimer != null) {
                        kickTimer.cancel();
                    }
                    readyKickTipView.setVisibility(View.GONE);
                    readyTipBottomView.setVisibility(View.VISIBLE);
                } else {
                    submitButton.setText("准备");
                    readyKickTipView.setVisibility(View.VISIBLE);
                    readyTipBottomView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 进入房间
     *
     * @param joinRoom 房间信息
     */
    public void onJoinRoom(Room.SJoinRoom joinRoom) {
        // After the new player is bound, a watching user gets a fresh watch tip, because the count
        // of empty seats may have changed.
        final RoomPlayer player = RoomPlayer.fromJoinRoom(joinRoom);
        avatarLayouts.get(player.number - 1).bindPlayer(player);
        if (DrawGameState.getInstance().getYourNumber() == 0) {
            showWatchTip();
        }
    }

    /**
     * 隐藏提示
     */
    private void hideTips() {
        readyKickTipView.setVisibility(View.GONE);
        readyTipBottomView.setVisibility(View.GONE);
        watchTipView.setVisibility(View.GONE);
    }

    /**
     * 显示观战tips
     */
    private void showWatchTip() {
        readyTipView.setText("围观中...");
        boolean empty = false;
        // One seat without a player is enough to pick the "click an empty seat" text. Otherwise
        // the "seats are full" text is shown.
        for (DrawReadyAvatarLayout layout : avatarLayouts) {
            if (layout.getPlayer() == null) {
                empty = true;
                break;
            }
        }

        watchTipView.setVisibility(View.VISIBLE);
        watchTipView.setText(empty? "你在观众位，点击空位准备游戏" : "座位已坐满，先在观众位围观");
    }

    /**
     * 刷新Play
     *
     * @param players players
     */
    public void refreshPlayers(List<Draw.SRoomInfo.Player> players) {
        // Every seat is cleared first, so any seat missing from players ends up empty. The user's
        // own entry sets the button label and the bottom tip.
        for (DrawReadyAvatarLayout avatarLayout : avatarLayouts) {
            avatarLayout.showEmptySeat();
        }
        for (Draw.SRoomInfo.Player player : players) {
            avatarLayouts.get(player.getNumber() - 1).bindPlayer(RoomPlayer.fromRoomInfo(player));
            if (player.getNumber() == DrawGameState.getInstance().getYourNumber()) {
                submitButton.setText(player.getReady()? "取消准备" : "准备");
                readyTipBottomView.setVisibility(player.getReady()? View.VISIBLE : View.GONE);
            }
        }

        if (DrawGameState.getInstance().getYourNumber() == 0) {
            showWatchTip();
        } else {
            readyTipView.setText("等待中...");
        }
    }

    /**
     * Handles three cases, chosen by fromNum and toNum. 0 to n means a watcher sits down, n to 0
     * means a seated player leaves, and n to m means a seat swap. The user's own move is found by
     * comparing fromPlayer's userId with the session key, and it updates yourNumber. Any other
     * combination does nothing.
     */
    public void onChangePosition(Room.SChangePosition msg) {
        if (msg.hasFromNum() && msg.getFromNum() == 0) {
            // 从观战位准备到座位
            avatarLayouts.get(msg.getToNum() - 1).bindPlayer(RoomPlayer.fromChangePosition(msg.getToNum(), msg.getFromPlayer()));
            if (msg.getFromPlayer().getUserId().equals(UserSession.getInstance().getSessionKey())) {
                // 是自己
                submitButton.setVisibility(View.VISIBLE);
                hideTips();
                DrawGameState.getInstance().setYourNumber(msg.getToNum());
                submitButton.setText("准备");
                readyTipView.setVisibility(View.VISIBLE);
                readyTipView.setText("等待中...");
            } else if (DrawGameState.getInstance().getYourNumber() == 0) {
                showWatchTip();
            }
        } else if (msg.hasFromNum() && msg.getFromNum() > 0 &&
                   msg.hasToNum() && msg.getToNum() == 0) {
            // 从座位回到观战位置
            avatarLayouts.get(msg.getFromNum() - 1).bindPlayer(null);
            if (msg.getFromPlayer().getUserId().equals(UserSession.getInstance().getSessionKey())) {
                submitButton.setVisibility(View.GONE);
                // The toast is shown only when the server marks the move as a timeout.
                if (msg.hasTimeout() && msg.getTimeout()) {
                    if (activity != null) {
                        activity.showToast("由于长时间为准备，你已经被放入观战席");
                    }
                }
                DrawGameState.getInstance().setYourNumber(msg.getToNum());
                readyTipView.setVisibility(View.VISIBLE);
                readyTipView.setText("围观中...");
                hideTips();
                showWatchTip();
                if (kickTimer != null) {
                    kickTimer.cancel();
                }
            } else if (DrawGameState.getInstance().getYourNumber() == 0) {
                showWatchTip();
            }
        } else if (msg.hasFromNum() && msg.getFromNum() > 0 &&
                   msg.hasToNum() && msg.getToNum() > 0) {
            // 座位换座位
            DrawReadyAvatarLayout fromLayout = avatarLayouts.get(msg.getFromNum() - 1);
            DrawReadyAvatarLayout toLayout = avatarLayouts.get(msg.getToNum() - 1);
            // The player and ready flag are copied before the source seat is cleared. If the order
            // were reversed, the target would get null.
            toLayout.bindPlayer(fromLayout.getPlayer());
            toLayout.setReady(fromLayout.isReady());
            fromLayout.bindPlayer(null);
            if (msg.getFromPlayer().getUserId().equals(UserSession.getInstance().getSessionKey())) {
                DrawGameState.getInstance().setYourNumber(msg.getToNum());
            }
        }
    }

    /**
     * 清除座位位置
     *
     * @param seat seat
     */
    public void clearSeat(int seat) {
        // A seat has just been freed, so a watching user is shown the empty-seat tip directly.
        avatarLayouts.get(seat - 1).showEmptySeat();
        if (DrawGameState.getInstance().getYourNumber() == 0) {
            hideTips();
            watchTipView.setVisibility(View.VISIBLE);
            watchTipView.setText("你在观众位，点击空位准备游戏");
        }
    }

    /**
     * 获得座位上的玩家
     *
     * @return key:座位号 1 ~ 4
     */
    public SparseArray<RoomPlayer> getSeatPlayers() {
        // Keys are 1..4. A value is null for an empty seat.
        SparseArray<RoomPlayer> seatPlayers = new SparseArray<>(4);
        for (int i = 0; i < avatarLayouts.size(); i++) {
            seatPlayers.put(i + 1, avatarLayouts.get(i).getPlayer());
        }
        return seatPlayers;
    }

    public void clearAllSeats() {
        for (DrawReadyAvatarLayout avatarLayout : avatarLayouts) {
            avatarLayout.bindPlayer(null);
        }
        hideTips();
    }

    /**
     * 自己的座位收到准备超时通知时，开启准备的倒计时
     *
     * @param ntf ntf
     */
    public void onReadyKick(Draw.SReadyKick ntf) {
        // Any running countdown is cancelled first, so at most one exists. A notice for another
        // seat only cancels it.
        if (kickTimer != null) {
            kickTimer.cancel();
        }

        if (ntf.getNumber() == DrawGameState.getInstance().getYourNumber()) {
            // The kick time is compared with the app's current time. For leftMillis 4500, pending
            // is 4500 / 1000 + 1 = 5, so the timer runs for 5000 ms.
            long leftMillis = ntf.getKickTime() - AppController.get().getSystemCurrentTime();
            if (leftMillis > 0) {
                // 未超时
                final int pending = (int) (leftMillis / 1000 + 1);
                kickTimer = new KickCountdownTimer(this, pending * 1000);
                kickTimer.start();
            } else {
                // 超过时间,
                setReadyKickTipVisible(false);
                if (kickTimer != null) {
                    kickTimer.cancel();
                }
            }
        }
    }

    /**
     * 打开玩家信息卡片
     *
     * @param userId   userId
     * @param nickName nickName
     * @param avatar   avatar
     */
    public void showUserCard(String userId, String nickName, String avatar) {
        // Unlike the seat-click card, this card is given the room number and not the playing flag.
        userCardDialog = UserDetailCardDialog.newInstance(userId, nickName, avatar);
        userCardDialog.setRoomNo(DrawGameState.getInstance().getRoomNo());
        UserDetailCardDialog.showDialog(activity, userCardDialog, "detail_card");
    }

    /**
     * 准备倒计时
     */
    private static class KickCountdownTimer extends CountDownTimer {
        /**
         * The timer does not keep the controller reachable. Once the controller is collected,
         * ticks and finish do nothing.
         */
        private WeakReference<DrawReadyController> ownerRef;
        public KickCountdownTimer(DrawReadyController owner, long millisInFuture) {
            super(millisInFuture, 1000);
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            DrawReadyController owner = ownerRef.get();
            if (owner == null) {
                return;
            }

            // 游戏状态下, 不显示
            if (DrawGameState.getInstance().isPlaying()) {
                return;
            }

            owner.setReadyKickTipVisible(true);
            // 显示
            owner.showKickMessage((int) (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            DrawReadyController owner = ownerRef.get();
            if (owner == null) {
                return;
            }

            owner.setReadyKickTipVisible(false);
        }
    }
}
