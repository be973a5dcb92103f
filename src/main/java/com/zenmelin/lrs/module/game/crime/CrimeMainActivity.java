/*
 * Shows a crime-scene (CSI) game room, taking server callbacks from CrimeGameListener and passing
 * them on to three controllers and a chat fragment. Most callbacks first check the message against
 * the CrimeGame singleton, by room number (getGameId) for room events or by getNumericGameId for
 * in-game events, and drop any that don't match. initSavedState creates the chat fragment, views
 * and controllers, and initData binds the controllers' listeners. onPostCreate replays the stored
 * room info. onResume registers this activity with CrimeGame and flushes its buffered responses.
 * onRoomRelease undoes the setup and returns the socket to the home connection. The isNight and
 * isSpeaking flags and the two TransitionDrawables (root background and top image) carry the
 * day/night and speaking state between callbacks.
 */
package com.zenmelin.lrs.module.game.crime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.BuyPropCardEvent;
import com.zenmelin.lrs.event.NewMessageEvent;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.manager.EmailManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.basic.Marker;
import com.zenmelin.lrs.module.game.basic.CardDescriptionPopup;
import com.zenmelin.lrs.module.game.basic.GlobalGameActivity;
import com.zenmelin.lrs.module.main.ReportActivity;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.lrs.widget.ActionTimeView;
import com.zenmelin.lrs.widget.GameDayTimeBoard;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;

import java.util.List;
import java.util.Locale;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Publisher;
import permissions.dispatcher.PermissionRequest;

public class CrimeMainActivity extends GlobalGameActivity implements Marker, CrimeGameListener, CrimeContract.CrimeDataView {

    /**
     * Delegates to createMainView, which returns a CrimeGamePresenter bound to this activity;
     * other methods cast presenter to CrimeContract.CrimeMainView, so an override of
     * createMainView must keep that type.
     */
    @Override
    public Presenter createPresenter() {
        return createMainView();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Without stored room info nothing can be drawn, and the lines below read
        // getRoomInfo().getPwd(), so the activity closes and returns before touching it.
        if (CrimeGame.getInstance().getRoomInfo() == null) {
            finish();
            return;
        }

        // Passing the stored info through onRoomInfo makes every controller draw the room's
        // current state, including any running action.
        onRoomInfo(CrimeGame.getInstance().getRoomInfo());
        if (chatFragment != null) {
            // The hint string resource is formatted with two arguments, the room number and the
            // room password, in that order.
            chatFragment.addHintMessages(getString(ResourceHelper.getStringId("tip_csi_room"),
                    CrimeGame.getInstance().getGameId(), CrimeGame.getInstance().getRoomInfo().getPwd()));
            if (presenter != null) {
                ((CrimeContract.CrimeMainView) presenter).sendRoomWelcome(CrimeGame.getInstance().getGameId());
            }
        }

        // The CSI game type is uploaded only while the stored game-choose flag is false.
        if (!ProfileStorageUtil.isGameChooseFlag()) {
            ((CrimeContract.CrimeMainView) presenter).uploadGameType(Defined.GameType.CSI);
        }

        if (playerPanelController != null) {
            playerPanelController.checkFirstTip();
        }
    }

    public CrimeContract.CrimeMainView createMainView() {
        return new CrimeGamePresenter(this);
    }

    @Override
    protected boolean keepScreenOn() {
        // Keeps the display awake for the whole time this screen is shown.
        return true;
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_crime_main");
    }

    private ActionTimeView secondView;
    private TextView labelView;
    private TextView boardView;
    private GameDayTimeBoard dayTimeBoard;
    private ImageView topImageView;
    private TextView clueLabelView;
    private View rootView;
    private TextView watchCountView;
    /**
     * playerPanelController drives seats, items and the message dot; voteController answers
     * voice-press and volume queries; actionController handles actions, clues and props. All three
     * are created in initSavedState.
     */
    private CrimeRoomPresenter2 playerPanelController;
    private CrimeRoomPresenter voteController;
    private CrimeMainController actionController;
    /**
     * Stays null if the FragmentManager holds a fragment tagged "chat" that is not a
     * CrimeMessageFragment, which is why callers check it before use.
     */
    CrimeMessageFragment chatFragment;
    /**
     * False means the day layer is showing. setNightMode compares against it so a transition
     * starts only on a real change, since starting one twice would run the fade from the wrong
     * end.
     */
    private boolean isNight;

    @Override
    protected void initSavedState(Bundle savedInstanceState) {
        super.initSavedState(savedInstanceState);
        // Marks the global game type as CSI; onRoomRelease sets it back to null.
        GameState.getInstance().setGameType(Defined.GameType.CSI);
        // After the activity is recreated the FragmentManager restores the fragment tagged "chat",
        // so it is reused here instead of adding a second chat fragment.
        Fragment chatInstance = getSupportFragmentManager().findFragmentByTag("chat");
        if (chatInstance == null) {
            chatFragment = CrimeMessageFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(ResourceHelper.getIdId("chat_content"),
                    chatFragment, "chat").commit();
        } else if (chatInstance instanceof CrimeMessageFragment) {
            chatFragment = (CrimeMessageFragment) chatInstance;
        }

        dayTimeBoard = ((GameDayTimeBoard)findViewById(ResourceHelper.getIdId("mDayTimeBoard")));
        labelView = ((TextView) findViewById(ResourceHelper.getIdId("tv_label")));
        clueLabelView = ((TextView) findViewById(ResourceHelper.getIdId("tv_clue_label")));
        topImageView = ((ImageView) findViewById(ResourceHelper.getIdId("topImage")));
        rootView = findViewById(ResourceHelper.getIdId("rootView"));
        boardView = ((TextView) findViewById(ResourceHelper.getIdId("boardView")));
        secondView = ((ActionTimeView)findViewById(ResourceHelper.getIdId("secondView")));
        watchCountView = ((TextView)findViewById(ResourceHelper.getIdId("tv_crime_watch")));

        // The controllers are built only after the views above are found. They get the saved state
        // in bindViews, while their listeners are attached later in initData.
        playerPanelController = new CrimeRoomPresenter2(this)
                .bindViews(savedInstanceState);
        voteController = new CrimeRoomPresenter(this)
                .bindViews(savedInstanceState);
        actionController = new CrimeMainController(this)
                .bindViews(savedInstanceState);

        setNightMode(false);
        // The permission check runs one second later on the main thread's Handler rather than
        // during setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CrimePermissionHelper.checkAndRequest(CrimeMainActivity.this);
            }
        }, 1000);
    }

    public CrimePlayerView getSelfPlayerView() {
        // Each seat lookup returns null when the player panel controller does not exist yet or no
        // seat matches.
        return playerPanelController == null ? null : playerPanelController.getSelfSeatView();
    }

    public CrimePlayerView getPlayerView(int playerId) {
        if (playerPanelController == null) return null;
        return playerPanelController.findViewByPlayerId(playerId);
    }

    public CrimePlayerView getPlayerViewByNumber(int number) {
        return playerPanelController == null ? null : playerPanelController.getSeatView(number);
    }

    public boolean isSelfDead() {
        // The user counts as dead only when a self seat exists, it holds a player, and that
        // player's isDisabled flag is set; any missing piece gives false.
        return getSelfPlayerView() != null && getSelfPlayerView().getPlayer() != null
                && getSelfPlayerView().getPlayer().isDisabled;
    }

    public boolean isDayVoting() {
        // Reports whether the vote controller's voice control is pressed, and false before that
        // controller is built.
        return voteController == null ? false : voteController.isVoicePressed();
    }

    public void setNightMode(boolean night) {
        if (isNight != night) {
            // Both the root background and the top image drawable must be TransitionDrawables, or
            // these casts throw ClassCastException.
            TransitionDrawable background = (TransitionDrawable) rootView.getBackground();
            TransitionDrawable drawableTop = (TransitionDrawable) topImageView.getDrawable();
            if (night) {
                // startTransition(1000) fades from the first layer to the second over one second,
                // and reverseTransition(1000) fades back. So day to night runs forward and night
                // to day runs in reverse.
                background.startTransition(1000);
                drawableTop.startTransition(1000);
            } else {
                background.reverseTransition(1000);
                drawableTop.reverseTransition(1000);
            }
            isNight = night;
        }
    }

    public void updateDayTime(int dayTime, boolean isNight) {
        setNightMode(isNight);
        // Switches background mode before the board shows the day, so both change together.
        dayTimeBoard.showDay(dayTime, isNight);
        View container = (View) dayTimeBoard.getParent();
        // The label shows one character for night and another for day.
        labelView.setText(isNight ? "夜" : "天");
        // Hides the board's parent container while dayTime is zero or negative. For example, 0
        // hides the whole block and 2 shows day 2.
        container.setVisibility(dayTime <= 0 ? View.GONE : View.VISIBLE);
    }

    public void updateBoard(String text, int countdown) {
        boardView.setText(text);
        // A positive countdown is shown as text and started, for example 30 starts a 30-second
        // timer; zero or a negative value resets the timer instead.
        if (countdown > 0) {
            secondView.setText(String.valueOf(countdown));
            secondView.setActionTimeSeconds(countdown).startCountdown();
        } else {
            secondView.resetCountdown();
        }
    }

    private CardDescriptionPopup overTimeDialog;

    public void showOverTimeTipDialog(View anchor) {
        // The popup is kept in a field so dismissOverTimeDialog can close it later; each call
        // replaces the stored reference.
        overTimeDialog = CardDescriptionPopup.showBelow(activity, anchor);
    }

    public void dismissOverTimeDialog() {
        if (overTimeDialog != null && overTimeDialog.isShowing()) {
            overTimeDialog.dismiss();
        }
    }

    public void stopActionTimer() {
        secondView.resetCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerPanelController != null) {
            // The panel controller resumes first. setGame then makes this activity CrimeGame's
            // receiver before the buffered responses are flushed, so the flushed responses go to
            // it.
            playerPanelController.onResume();
        }
        UnionSdkManager.getInstance().attachActivity(this);

        CrimeGame.getInstance().setGame(this);
        CrimeGame.getInstance().flushBufferedResponses();
        // Refreshes the message dot, because unread counts may have changed while the screen was
        // paused.
        checkUnreadMessages();
    }

    @Override
    protected void initArgs() {
        // Sets dark status-bar text and marks the given view as the title bar for the immersive
        // layout.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(ResourceHelper.getIdId("room_left_function_ll")).init();
    }

    @Override
    protected void initData() {
        // The controllers must already exist here; they are created in initSavedState, and these
        // calls are not null-checked.
        playerPanelController.bindListeners();
        voteController.bindListeners();
        actionController.bindClickListeners();

    }

    public boolean isNightMode() {
        return isNight;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Paired with markStopped in onRoomRelease.
        GameState.getInstance().markStarted();
    }

    @Override
    public void onBackPressed() {
        // 基本不退出
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (playerPanelController != null) {
            // Open seat dialogs are closed before the activity stops.
            playerPanelController.dismissDialogs();
        }
        super.onStop();
    }

    @Override
    public void onRoomRelease() {
        // Teardown order: clear the game type, free the controllers, unregister CrimeGame
        // listeners, reconnect the socket to home, and restore the default background colors. Only
        // then is the game marked stopped and the base class allowed to finish release.
        GameState.getInstance().setGameType(null);
        if (playerPanelController != null) {
            playerPanelController.releaseResources();
        }
        if (voteController != null) {
            voteController.release();
        }
        CrimeGame.getInstance().unregisterListeners();
        SocketManager.connectHome(this);
        setDefaultBackground();

        GameState.getInstance().markStopped();
        super.onRoomRelease();
    }

    /**
     * Returns the room number string, not the numeric id stored by setGameId().
     */
    @Override
    public String getRoomNoOrEmpty() {
        return CrimeGame.getInstance().getGameId();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CrimeMainActivity.class));
    }

    @Override
    public void onSuccess() {
        // Reconnect notices appear only while a game is running; in the lobby a reconnect shows
        // nothing.
        if (CrimeGame.getInstance().isPlaying()) {
            chatFragment.addTextMessages(new String[]{"游戏重连成功，请继续..."});
            showToast("经过抢修，已重连成功...");
        }
    }

    @Override
    public void onFailure() {
        if (CrimeGame.getInstance().isPlaying()) {
            chatFragment.addTextMessages(new String[]{"连接断开，请检查网络", "正在为你重连..."});
            showToast("断线重连数据恢复中，喵了个咪");
        }
    }

    @Override
    public void onLoginValidated(Auth.SValidateLogin loginData) {
    }

    @Override
    public void onProgress(int progress) {
        // The progress value is used as the vote controller's maximum volume.
        if (voteController != null) {
            voteController.setMaxVolume(progress);
        }
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onRoomInfo(Csi.SRoomInfo roomInfo) {
        // The info is stored before the controllers are notified, so any of them that reads
        // CrimeGame sees the new data. This activity becomes the game receiver only if none is set
        // yet.
        CrimeGame.getInstance().setRoomInfo(roomInfo);
        if (CrimeGame.getInstance().getCurrentGame() == null) {
            CrimeGame.getInstance().setGame(this);
        }
        playerPanelController.onRoomInfo(roomInfo);
        actionController.onRoomInfo(roomInfo);
        voteController.onRoomInfo(roomInfo);
        // During play, a current action is replayed through onCSIAction, so a rejoin restores the
        // timer and action state. Outside play the clue label is cleared.
        if (CrimeGame.getInstance().isPlaying()) {
            if (roomInfo.hasCurrentAction()) {
                onCSIAction(roomInfo.getCurrentAction());
            }
        } else {
            clueLabelView.setText("");
        }
        // Shows the viewer count after a colon, for example 12 becomes ":12".
        watchCountView.setText(String.format(Locale.getDefault(), ":%d", roomInfo.getViewerCount()));
        if (roomInfoPanel != null) {
            roomInfoPanel.refreshPlayers(roomInfo.getYourNumber(), roomInfo.getPlayersList());
        }
    }

    @Override
    public void onReadyPlayers(Room.SReadyPlayers readyPlayers) {
        // Room-scoped events such as this one, and kick, room message, join, position change,
        // leave, viewer count, password and online, are ignored unless their room number equals
        // CrimeGame's getGameId().
        if (playerPanelController != null && readyPlayers.getRoomNo().equals(CrimeGame.getInstance().getGameId())) {
            playerPanelController.onReadyPlayers(readyPlayers);
        }
    }

    @Override
    public void onKickPlayer(Csi.SKickPlayer kickPlayer) {
        if (playerPanelController != null && kickPlayer.getRoomNo().equals(CrimeGame.getInstance().getGameId())) {
            playerPanelController.onKickPlayer(kickPlayer);
        }
    }

    @Override
    public void onRoomMessage(Room.SRoomMessage roomMessage) {
        if (chatFragment != null && roomMessage.getRoomNo().equals(CrimeGame.getInstance().getGameId())) {
            chatFragment.addRoomMessages(roomMessage);
        }
    }

    @Override
    public void onJoinRoom(Room.SJoinRoom joinRoom) {
        // The base class handles the join first, then the seat panel updates.
        super.onJoinRoom(joinRoom);
        if (playerPanelController != null && joinRoom.getRoomNo().equals(CrimeGame.getInstance().getGameId())) {
            playerPanelController.onJoinRoom(joinRoom);
        }
    }

    @Override
    public void onViewerInfo(Room.SViewerInfo viewerInfo) {
    }

    @Override
    public void onChangePosition(Room.SChangePosition changePosition) {
        super.onChangePosition(changePosition);
        if (playerPanelController != null && changePosition.getRoomNo().equals(CrimeGame.getInstance().getGameId())) {
            playerPanelController.onChangePosition(changePosition);
        }
    }

    @Override
    public void onLeaveRoom(Room.SLeaveRoom leaveRoom) {
        super.onLeaveRoom(leaveRoom);
        if (playerPanelController != null && leaveRoom.getRoomNo().equals(CrimeGame.getInstance().getGameId())) {
            playerPanelController.onLeaveRoom(leaveRoom);
        }
    }

    @Override
    public void onViewerCount(Room.SViewerCount viewerCount) {
        if (viewerCount.getRoomNo().equals(CrimeGame.getInstance().getGameId())) {
            watchCountView.setText(":" + viewerCount.getCount());
        }
    }

    @Override
    public void onRoomPwd(Room.SRoomPwd setPwd) {
        if (setPwd.getRoomNo().equals(CrimeGame.getInstance().getGameId())) {
            // The new password is kept on the panel controller and also written into a rebuilt
            // copy of the stored room info, so later getRoomInfo().getPwd() reads return it.
            playerPanelController.roomPwd = setPwd.getPwd();
            CrimeGame.getInstance().setRoomInfo(CrimeGame.getInstance().getRoomInfo().toBuilder()
                    .setPwd(playerPanelController.roomPwd).build());
            // Only the room master gets the toast, while every member gets the chat notice.
            if (getSelfPlayerView() != null && getSelfPlayerView().getPlayer() != null
                    && getSelfPlayerView().getPlayer().master) {
                showToast("密码修改成功");
            }
            showSystemMessage("房间密码已经修改");
        }
    }

    @Override
    public void onGameItemUse(Item.SGameItemUse gameItemUse) {
        // Item-use events are not filtered by room or game id.
        if (playerPanelController != null) {
            playerPanelController.onItemUsed(gameItemUse);
        }
    }

    private void showSystemMessage(String... texts) {
        // Tip messages are dropped if no chat fragment is attached.
        if (chatFragment != null) {
            chatFragment.addTipMessages(texts);
        }
    }

    @Override
    public void onGameStart(Csi.SGameStart gameStart) {
        // Start is matched by room number. The game id it carries is stored with setGameId, and
        // later game events (end, actions, clues, reviews) are compared with getNumericGameId
        // instead.
        if (gameStart.getRoomNo().equals(CrimeGame.getInstance().getGameId())) {
            CrimeGame.getInstance().setGameId(gameStart.getGameId());
            if (CrimeGame.getInstance().getCurrentGame() == null) {
                CrimeGame.getInstance().setGame(this);
            }
            if (playerPanelController != null) {
                playerPanelController.onGameStart(gameStart);
            }
            if (voteController != null) {
                voteController.onGameStart(gameStart);
            }
            if (actionController != null) {
                actionController.onGameStart(gameStart);
            }
        }
    }

    @Override
    public void onGameEnd(Csi.SGameEnd gameEnd) {
        // Only the game currently tracked by CrimeGame ends here; end events for other game ids
        // are ignored.
        if (gameEnd.getGameId() == CrimeGame.getInstance().getNumericGameId()) {
            if (playerPanelController != null) {
                playerPanelController.onGameEnd(gameEnd);
            }
            if (voteController != null) {
                voteController.onGameEnd(gameEnd);
            }
            if (actionController != null) {
                actionController.onGameEnd(gameEnd);
            }
        }
    }

    @Override
    public void onCSIAction(Csi.SCSIAction action) {
        if (action.getGameId() == CrimeGame.getInstance().getNumericGameId()) {
            // Speaking holds only during a speak action whose current number equals CrimeGame's
            // getMySeatNumber(). onIncrSpeakTime() matches that same value against the user number.
            this.isSpeaking = action.getActionType() == Defined.CSIActionType.CSI_SPEAK_ACT
                    && action.getCurrentNumber() == CrimeGame.getInstance().getMySeatNumber();
            // Controllers are told in a fixed order: seats, then action panel, then voice/vote.
            if (playerPanelController != null) {
                playerPanelController.onActionChanged(action);
            }
            if (actionController != null) {
                actionController.onActionStart(action);
            }
            if (voteController != null) {
                voteController.onSpeakAction(action);
            }
            // The clue label gets a witness text for both witness phases and a murder text for the
            // murder phase. Other action types leave the previous text, and onViewClues relies on
            // that when it checks whether the label is empty.
            if (action.getActionType() == Defined.CSIActionType.CSI_WITNESS_MAIN
                    || action.getActionType() == Defined.CSIActionType.CSI_WITNESS_SUB) {
                clueLabelView.setText("目击者线索提供中");
            } else if (action.getActionType() == Defined.CSIActionType.CSI_MURDER_ACT) {
                clueLabelView.setText("凶手作案中");
            }
        }
    }

    @Override
    public void onCSIActionEnd(Csi.SCSIActionEnd actionEnd) {
        if (actionEnd.getGameId() == CrimeGame.getInstance().getNumericGameId()) {
            // Any action end clears the speaking flag, whatever the action type.
            this.isSpeaking = false;
            if (playerPanelController != null) {
                playerPanelController.onActionEnd(actionEnd);
            }
            if (actionController != null) {
                actionController.onActionEnd(actionEnd);
            }
            if (voteController != null) {
                voteController.onSpeakActionEnd(actionEnd);
            }
        }
    }

    @Override
    public void onViewClues(Csi.SViewClues viewClues) {
        if (viewClues.getGameId() == CrimeGame.getInstance().getNumericGameId()) {
            if (actionController != null) {
                // The clue dialog always opens. The presenter is asked for clue names only while
                // the label is still empty, so an existing phase text or name list is not
                // replaced.
                actionController.showClueDialog(viewClues);
            }
            if (clueLabelView != null && TextUtils.isEmpty(clueLabelView.getText())) {
                ((CrimeContract.CrimeMainView) presenter).showClues(viewClues);
            }
        }
    }

    @Override
    public void onGameReview(Csi.SGameReview review) {
        if (review.getGameId() == CrimeGame.getInstance().getNumericGameId()) {
            int result = review.getGameResult();
            // Result codes 1, 2 and 3 each post a different outcome notice: arrest, escape for
            // lack of evidence, and escape after the witness was killed. Any other value posts
            // nothing but is still passed to the action panel.
            if (result == 1) {
                showSystemMessage("真相只有一个，人证物证俱在，成功逮捕凶手");
            } else if (result == 2) {
                showSystemMessage("证据不足，凶手成功逃脱");
            } else if (result == 3) {
                showSystemMessage("目击者被刺杀，凶手成功逃脱");
            }
            if (actionController != null) {
                actionController.onGameReview(review);
            }
        }
    }

    @Override
    public void onSelectCard(Csi.SelectCard selectCard) {
        if (selectCard.getGameId() == CrimeGame.getInstance().getNumericGameId()) {
            // The card goes to the action panel only when CrimeGame.addCard returns false; a true
            // result stops it here.
            boolean effect = CrimeGame.getInstance().addCard(selectCard);
            if (!effect) {
                if (actionController != null) {
                    actionController.onSelectCard(selectCard);
                }
            }
        }
    }

    @Override
    public void onSelectClue(Csi.SelectClue selectClue) {
        if (selectClue.getGameId() == CrimeGame.getInstance().getNumericGameId()) {
            // Same rule as cards: only a false return from addClue reaches the action panel.
            boolean effect = CrimeGame.getInstance().addClue(selectClue);
            if (!effect) {
                if (actionController != null) {
                    actionController.onSelectClue(selectClue);
                }
            }
        }
    }

    @Override
    public void showNames(List<String> nicks) {
        // A null or empty list clears the label. Otherwise the names fill the string resource's
        // placeholders in list order and the result is rendered as HTML before the clue entry
        // appears.
        if (nicks != null && nicks.size() > 0) {
            // The array is sized to the list, so toArray fills it in place.
            Object[] args = new Object[nicks.size()];
            if (clueLabelView != null) {
                clueLabelView.setText(Html.fromHtml(getString(ResourceHelper.getStringId("top_clue_style"), nicks.toArray(args))));
                if (actionController != null) {
                    actionController.showCluesEntry();
                }
            }
        } else {
            clueLabelView.setText("");
        }
    }

    @Override
    public void showLocationInfo(LocationTheme theme) {
        // Replaces the two background layers by their layer ids with solid theme colors: darkColor
        // goes on the day layer and normalColor on the night layer. The colors must be hex digits
        // without "#", for example "354476", or parseColor throws.
        TransitionDrawable background = (TransitionDrawable) rootView.getBackground();
        background.setDrawableByLayerId(ResourceHelper.getIdId("crime_bg_day"), new ColorDrawable(Color.parseColor("#" + theme.darkColor)));
        background.setDrawableByLayerId(ResourceHelper.getIdId("crime_bg_night"), new ColorDrawable(Color.parseColor("#" + theme.normalColor)));
        rootView.setBackground(background);
    }

    @Override
    public void onAllegeEvent(Csi.SAllegeEvent allegeEvent) {
        if (allegeEvent.getGameId() == CrimeGame.getInstance().getNumericGameId()) {
            // Builds a notice naming the accusing seat, the accused seat and whether the
            // accusation succeeded, for example seat 3 against seat 5 with result true.
            showSystemMessage("" + allegeEvent.getPlayerNum() + "号玩家指证" + allegeEvent.getToNum() + "号玩家，指证" + (allegeEvent.getResult() ? "成功" : "失败") + "");
            if (actionController != null) {
                actionController.onAllegeEvent(allegeEvent);
            }
        }
    }

    @Override
    protected void showGiftEffect(boolean isMicGift, Item.SGiftReceive receive) {
        // giverId must be a numeric string, or parseInt throws NumberFormatException. When the
        // giver has no seated player the gift is posted with seat -1.
        CrimePlayerView playerView = getPlayerView(Integer.parseInt(receive.getGiverId()));
        if (playerView == null || playerView.getPlayer() == null) {
            if (chatFragment != null) {
                chatFragment.addGiftMessage(-1, receive);
            }
        } else {
            if (chatFragment != null) {
                chatFragment.addGiftMessage(playerView.getSeatNumber(), receive);
            }
        }
    }

    @Override
    public void onIncrSpeakTime(Csi.SIncrSpeakTime increase) {
        if (increase.getGameId() == CrimeGame.getInstance().getNumericGameId()) {
            if (playerPanelController != null) {
                playerPanelController.onSpeakTimeIncr(increase);
            }
            if (actionController != null) {
                actionController.onSpeakTimeIncrease(increase);
            }
            if (chatFragment != null) {
                // The list is copied into an array of exactly getSysMsgCount() length before being
                // posted as tips.
                int count = increase.getSysMsgCount();
                chatFragment.addTipMessages(increase.getSysMsgList().toArray(new String[count]));
            }

            // The toast and analytics fire only when the user's own seat is positive and equals
            // the user number.
            int mySeatNumber = CrimeGame.getInstance().getMySeatNumber();
            // Seat numbers below 1 never match, so viewers and unseated users never get the toast
            // or the analytics event.
            if (mySeatNumber > 0 && increase.getUserNum() == mySeatNumber) {
                showToast("加时卡使用成功");
                AnalyticsEvents.trackOvertimeUse(UserSession.getInstance().getSessionKey(), CrimeGame.getInstance().getGameId());
            }

            // The total returned below, or the raw increase in the fallback cases, is what the
            // action panel receives.
            long newTotalIncrSecond = applyIncrSpeakTime(increase.getUserNum(), increase.getIncrSec());
            if (actionController != null) {
                actionController.onActionTimeUpdate(newTotalIncrSecond);
            }
        }
    }

    public long applyIncrSpeakTime(int userNum, long increase) {
        // For a positive user number with a found seat, the countdown grows and the seat's burning
        // time is set in milliseconds. For example, if addActionTime returns 75, the seat gets
        // 75000 and 75 is returned.
        if (userNum > 0) {
            CrimePlayerView playerView = getPlayerViewByNumber(userNum);
            if (playerView != null) {
                long newTotal = secondView.addActionTime(increase);
                playerView.setBurning(newTotal * 1000L);
                return newTotal;
            }
        } else {
            // A user number of zero or less still extends the countdown, but the raw increase is
            // returned instead of a total. A positive number with no matching seat leaves the
            // countdown unchanged and also returns the raw increase.
            secondView.addActionTime(increase);
        }
        return increase;
    }

    /**
     * Set by onCSIAction, cleared by onCSIActionEnd, and read through isSpeakingNow.
     */
    private boolean isSpeaking;

    public boolean isSpeakingNow() {
        return this.isSpeaking;
    }

    @Override
    public void onOnline(Csi.SOnline online) {
        if (online.getRoomNo().equals(CrimeGame.getInstance().getGameId())) {
            if (playerPanelController != null) {
                playerPanelController.onPlayerOnline(online);
            }
        }
    }

    @Override
    public void onSystemMessage(Room.SSystemMessageCommon commonString) {
        // System messages are not room-filtered; the base class handles each one before its text
        // lines are posted to chat as notices.
        super.onSystemMessage(commonString);
        if (chatFragment != null) {
            chatFragment.addNoticeMessages(commonString.getTextList());
        }
    }

    @Override
    public void showResult(GoodsDetailResult.GoodsDetail goodsDetail) {
        if (actionController != null) {
            actionController.onPropResult(goodsDetail);
        }
    }

    public void refreshActionPanel() {
        if (actionController != null) {
            // Hides every clue fragment in the action panel.
            actionController.hideAllClueFragments();
        }
    }

    public void openReport(String number, String userId) {
        ReportActivity.startForUser(activity, number, userId, 2, 3);
    }

    void onPermissionDenied() {
    }

    /**
     * The positive button lets the permission request proceed; the negative button cancels it and
     * closes the dialog.
     */
    void showRationaleForPermission(final PermissionRequest request) {
        DialogUtils.showCommonAlertDialog(activity, false, "权限申请", "游戏正常运行需要使用到文件读写和录音权限",
                "设置", "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                        dialog.dismiss();
                    }
                });

    }

    void showPermissionDeniedDialog() {
        DialogUtils.showSingleButtonDialog(activity, "权限缺失", "游戏正常运行需要使用到文件读写和录音权限\n" +
                        "请打开权限设置页面点击允许权限，否则可能会出现功能异常", "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The permission result goes first to the SDK manager, then to the base class, then to
        // CrimePermissionHelper, which handles this screen's own requests.
        UnionSdkManager.getInstance().forwardPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CrimePermissionHelper.handleRequestResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Enables EventBus delivery, which the two @Subscribe handlers below depend on.
        return true;
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(NewMessageEvent event) {
        // Runs on the main thread and recomputes the message dot.
        checkUnreadMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyPropCard(BuyPropCardEvent event) {
        if (playerPanelController != null) {
            // After a prop card purchase, the seat panel re-reads item counts.
            playerPanelController.refreshItemCount();
        }
    }

    // Unread mail count combined with chat unread count decides the message dot
    private void checkUnreadMessages() {
        ((CrimeContract.CrimeMainView)presenter).attach(EmailManager.getInstance().countEmails()
                .flatMap(new Function<Integer, Publisher<Integer>>() {
                    @Override
                    public Publisher<Integer> apply(Integer unreadEmails) throws Exception {
                        // Each email-count emission starts a fresh read of the messenger's unread
                        // chat count, converted to a Flowable with DROP backpressure, so items the
                        // subscriber can't yet take are discarded.
                        return ChatManager.getInstance().getMessenger().getUnreadCount().toFlowable(BackpressureStrategy.DROP);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer unreadCount) throws Exception {
                        // The work runs on an io thread and the result on the main thread because
                        // it changes a view. The dot shows when unread chat or the stored dynamic
                        // unread count is above zero.
                        playerPanelController.setMessageDotVisible(unreadCount > 0 || ProfileStorageUtil.getDynamicUnreadMessage() > 0);
                    }
                }));
    }

    public void setDefaultBackground() {
        // Puts back the fixed day and night colors after showLocationInfo has replaced them;
        // onRoomRelease calls this.
        TransitionDrawable background = (TransitionDrawable) rootView.getBackground();
        background.setDrawableByLayerId(ResourceHelper.getIdId("crime_bg_day"), new ColorDrawable(Color.parseColor("#77d8db")));
        background.setDrawableByLayerId(ResourceHelper.getIdId("crime_bg_night"), new ColorDrawable(Color.parseColor("#354476")));
        rootView.setBackground(background);
    }
}
