/*
 * Runs the screen for a seat-based drawing-and-guessing room. It attaches the chat fragment, finds
 * the toolbar and board views, and creates a seat controller and a board controller, then turns
 * each room and game message it receives as a callback into view changes. Almost every handler
 * first checks the message's room number, and usually its game id, against the DrawGameState
 * singleton, which holds the room info, your seat, the selected word and the game id.
 * handleDrawAction is the central switch that sets up the operation bar, countdown, blur and seat
 * input for word choice, drawing and guessing; onActionFinished, onGameEnd and onGameReview tear
 * that set-up down again. User actions go to the presenter, cast to GameDrawContract.GameDrawView,
 * and many handlers dereference the views and controllers without null checks, so these must
 * already exist before messages are handled.
 */
package com.zenmelin.lrs.module.game.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.BuyPropCardEvent;
import com.zenmelin.lrs.event.NewMessageEvent;
import com.zenmelin.lrs.http.ResponseCallback;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.manager.EmailManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.basic.Marker;
import com.zenmelin.lrs.module.game.basic.BuyPropDialog;
import com.zenmelin.lrs.module.game.basic.GlobalGameActivity;
import com.zenmelin.lrs.module.game.wolf.base.WatcherPopup;
import com.zenmelin.lrs.module.game.wolf.base.widget.RoomBaseFunctionRightView;
import com.zenmelin.lrs.module.home.ConversationActivity;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.lrs.widget.TimerEnableImageView;
import com.zenmelin.lrs.widget.WordArtView;
import com.zenmelin.lrs.widget.dialog.DrawFinishExhibitionDialog;
import com.zenmelin.lrs.widget.dialog.ErrorReportDialog;
import com.zenmelin.lrs.widget.dialog.GuideCompatDialog;
import com.zenmelin.lrs.widget.dialog.InviteFriendDialog;
import com.zenmelin.lrs.widget.dialog.RoomSettingsDialogDraw;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Resp;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Publisher;

public class DrawMainActivity extends GlobalGameActivity
        implements
        View.OnClickListener,
        ResponseCallback,
        Marker,
        ChoiceBoardLayout.ChoiceBoardListener,
        DrawOperationBarHelper.DrawOperationListener,
        DrawEventListener,
        GameDrawContract.GameDrawCallback, DrawMessageFragment.AvatarClickListener,
        RoomSettingsDialogDraw.DrawSettingsListener {

    private TextView titleView, roomNumView;
    /**
     * Shows ":" followed by the viewer count, set by onRoomInfo and onViewerCount; it is also the
     * click target that opens WatcherPopup.
     */
    private TextView viewerCountView;

    /**
     * Exit button whose click starts the leave flow in onClick, with a confirmation first when a
     * seated player is in a running game.
     */
    private TimerEnableImageView exitButton;

    /**
     * Word choice board made visible by onWordSelect; its listener is this activity, which
     * receives the picked word in onWordSelected and the swap request in onRefresh.
     */
    private ChoiceBoardLayout choiceBoard;

    /**
     * Shows the countdown through startCountdown and is hidden by clearArt at the start of each
     * action and at each action's end.
     */
    private WordArtView artView;

    /**
     * Side panel with message, invite, settings and help entries; onProgress sets its network
     * level and refreshMessageDot sets its unread dot.
     */
    private RoomBaseFunctionRightView rightView;

    /**
     * Seat and ready-state controller created in initViews; at game start it supplies the
     * seat-to-player map copied into playerMap.
     */
    private com.zenmelin.lrs.module.game.draw.DrawReadyController playerListHelper;

    /**
     * Board controller created in initViews; it handles remote strokes, locking, blur, tool
     * visibility and the bitmap saved when a drawing turn ends.
     */
    private com.zenmelin.lrs.module.game.draw.DrawBoardController drawingController;

    /**
     * Found again by the "chat" tag after recreation, or created in initToolbar; it stays null if
     * the tagged fragment has another type, which is why most writers check it first.
     */
    public DrawMessageFragment chatFragment;
    /**
     * Countdown dialog shown while leaving; onStop dismisses it if it is still showing.
     */
    private AlertDialog exitDialog;

    /**
     * Last invite dialog opened; onGameStart closes it if it is still visible.
     */
    private InviteFriendDialog inviteDialog;

    /**
     * Seat number to RoomPlayer for the current game, copied from the seat controller in
     * onGameStart or taken from DrawGameState when a game is already running in onRoomInfo;
     * handleDrawAction requires it to be non-null, and it is cleared on game end and review.
     */
    private SparseArray<RoomPlayer> playerMap;

    private DrawOperationBarHelper operationBar;

    private DrawingPeopleHelper drawingPeopleView;

    private DrawOtherChoiceWordHelper otherChoiceView;

    /**
     * Seat number from the last SDrawAction's first number; the guessing rules in
     * handleDrawAction, the saved word in onActionFinished, the result owner in onGameReview and
     * the exhibition dialog all read it.
     */
    private int firstNumber;
    /**
     * At most one exhibition dialog is kept; showExhibitionDialog dismisses the previous one
     * before creating the next.
     */
    private DrawFinishExhibitionDialog exhibitionDialog;

    /**
     * Every "(GameDrawContract.GameDrawView) presenter" cast in this activity depends on this
     * returning the GameDrawPresenter built by createGameDrawView.
     */
    @Override
    public Presenter createPresenter() {
        return createGameDrawView();
    }

    /**
     * Builds the presenter with this activity as its callback target; the presenter returned here
     * is what receives every user action sent below.
     */
    public GameDrawContract.GameDrawView createGameDrawView() {
        return new GameDrawPresenter(this);
    }

    @Override
    protected boolean keepScreenOn() {
        return true;
    }

    @Override
    public int getLayoutId() {
        // The layout is looked up by name through ResourceHelper instead of a generated resource
        // constant, like every view id in this activity.
        return ResourceHelper.getLayoutId("activity_draw_main");
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Without stored room info nothing on this screen can be shown, so the activity closes at
        // once; otherwise the stored info is replayed through onRoomInfo so the screen matches the
        // current room and game.
        super.onPostCreate(savedInstanceState);
        if (DrawGameState.getInstance().getRoomInfo() == null) {
            finish();
        } else {
            onRoomInfo(DrawGameState.getInstance().getRoomInfo());
            if (chatFragment != null) {
                // Builds the notice from the room number and password and posts it to chat, then
                // asks the presenter to send the room welcome; both steps are skipped when no chat
                // fragment exists.
                String notice = getString(
                        ResourceHelper.getStringId("tip_draw_room"),
                        DrawGameState.getInstance().getRoomNo(),
                        DrawGameState.getInstance().getRoomInfo().getPwd());
                chatFragment.addNoticeMessages(notice);
                if (presenter != null) {
                    ((GameDrawContract.GameDrawView) presenter).sendRoomWelcome(DrawGameState.getInstance().getRoomNo());
                }
            }
            // Seeds the local password copy that onConfirm and the settings dialog compare
            // against.
            roomPwd = DrawGameState.getInstance().getRoomInfo().getPwd();
            // The draw game type is uploaded only while ProfileStorageUtil's game-choose flag is
            // unset.
            if (!ProfileStorageUtil.isGameChooseFlag()) {
                ((GameDrawContract.GameDrawView) presenter).uploadGameType(Defined.GameType.DRAW);
            }
        }
    }

    @Override
    protected void initArgs() {
        super.initArgs();

        // Sets the status bar colour and dark icons; when the soft keyboard closes, the chat
        // scrolls to its newest message so the last lines are not left out of view.
        ImmersionBar.with(this)
                .statusBarColorInt(-7293993)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean keyboardEnable, int keyboardHeight) {
                        if (!keyboardEnable && chatFragment != null) {
                            chatFragment.scrollToLatest();
                        }
                    }
                })
                .statusBarDarkFont(true).init();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        // Marks the global game type as DRAW; onRoomRelease sets it back to null.
        GameState.getInstance().setGameType(Defined.GameType.DRAW);

        // Reusing the fragment tagged "chat" after recreation keeps a second chat fragment from
        // being placed into chat_content.
        Fragment messageFragment = getSupportFragmentManager().findFragmentByTag("chat");
        if (messageFragment == null) {
            chatFragment = DrawMessageFragment.newInstance();

            getSupportFragmentManager().beginTransaction().replace(ResourceHelper.getIdId("chat_content"), chatFragment, "chat").commit();
        } else if (messageFragment instanceof DrawMessageFragment) {
            chatFragment = (DrawMessageFragment) messageFragment;
        }
        exitButton = findViewById(ResourceHelper.getIdId("btn_exit"));
        viewerCountView = findViewById(ResourceHelper.getIdId("btn_watch"));
        roomNumView = findViewById(ResourceHelper.getIdId("tv_room_num"));
        titleView = findViewById(ResourceHelper.getIdId("titleView"));

        choiceBoard = findViewById(ResourceHelper.getIdId("choiceLayout"));
        operationBar = findViewById(ResourceHelper.getIdId("operationBar"));

        drawingPeopleView = findViewById(ResourceHelper.getIdId("drawingPeopleHelper"));
        otherChoiceView = findViewById(ResourceHelper.getIdId("otherChoiceView"));

        artView = findViewById(ResourceHelper.getIdId("artView"));

        rightView = findViewById(ResourceHelper.getIdId("room_base_right_view"));
        // The network indicator starts hidden, although onProgress still updates its level.
        rightView.hideNetwork();

    }

    @Override
    protected void initData() {
        // initViews creates both controllers, so it must have run before their listeners are set.
        playerListHelper.setListeners();
        drawingController.bindListeners();
        exitButton.setOnClickListener(this);
        viewerCountView.setOnClickListener(this);

        operationBar.setOnOperationListener(this);

        choiceBoard.setOnChoiceBoardListener(this);
        rightView.setOnItemViewClick(new RoomBaseFunctionRightView.OnItemClickListener2() {
            @Override
            public void onMessageClick() {
                // Any room status other than 0 blocks chat with a toast; 0 is the status in which
                // onRoomInfo shows the seat list.
                if (DrawGameState.getInstance().getRoomStatus() != 0) {
                    ToastUtil.show3("游戏中不能进行聊天~");
                } else {
                    ConversationActivity.start(activity);
                }
            }

            @Override
            public void onInviteClick() {
                // Invites are refused with a toast the same way whenever the room status is not 0;
                // otherwise a fresh invite dialog is built with the room number, your nickname and
                // the current password.
                if (DrawGameState.getInstance().getRoomStatus() != 0) {
                    ToastUtil.show3("游戏中不能进行邀请~");
                } else {
                    inviteDialog = InviteFriendDialog.newInstanceWithType(1, DrawGameState.getInstance().getRoomNo(), UserSession.getInstance().getUser().nickname, DrawGameState.getInstance().getRoomInfo().getPwd());
                    InviteFriendDialog.showDialog(DrawMainActivity.this, inviteDialog, "draw_invite");

                }
            }

            @Override
            public void onSettingClick() {
                // The settings dialog is built once and reused; later opens refresh it with the
                // stored password and owner flag instead of building a new one.
                if (settingsDialog == null) {
                    settingsDialog = RoomSettingsDialogDraw.newInstance(activity, roomPwd, DrawGameState.getInstance().isOwner());
                    settingsDialog.setListener(new RoomSettingsDialogDraw.DrawSettingsListener() {
                        @Override
                        public void onConfirm(int type, String pwd) {
                            // Nothing is sent when the password did not change: both null, or the
                            // same text, e.g. "1234" against "1234"; clearing a set password sends
                            // null.
                            if (roomPwd == null && pwd == null) {
                                return;
                            }
                            if (pwd != null && pwd.equals(roomPwd)) {
                                return;
                            }
                            ((GameDrawContract.GameDrawView) presenter).changeRoomPassword(DrawGameState.getInstance().getRoomNo(), pwd);
                        }
                    });
                } else {
                    settingsDialog.updateData(DrawGameState.getInstance().getRoomInfo().getPwd(), DrawGameState.getInstance().isOwner());
                }
                // Showing is skipped if the dialog is already on screen, so repeated taps do not
                // stack it.
                if (!settingsDialog.isShowing()) {
                    settingsDialog.show();
                }
            }

            @Override
            public void onHelpClick() {
                new GuideCompatDialog(6, activity, null, 2).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setGame runs before flushBufferedResponses, so responses held while the activity was
        // away are flushed with this activity already registered in DrawGameState.
        UnionSdkManager.getInstance().attachActivity(this);
        DrawGameState.getInstance().setGame(this);
        DrawGameState.getInstance().flushBufferedResponses();
        // Unread counts can change while the activity is in the background, so the message dot is
        // recomputed on every resume.
        refreshMessageDot();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Marks the global game as started; onRoomRelease marks it stopped again.
        GameState.getInstance().markStarted();
        // Both controllers receive the presenter, so the presenter must exist before this runs;
        // initData later binds their listeners.
        playerListHelper = new com.zenmelin.lrs.module.game.draw.DrawReadyController();
        playerListHelper.init(this, (GameDrawContract.GameDrawView) presenter);

        drawingController = new com.zenmelin.lrs.module.game.draw.DrawBoardController();
        drawingController.init(this, (GameDrawContract.GameDrawView) presenter);
    }

    /**
     * No extras are passed; the activity reads everything it needs from DrawGameState.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, DrawMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRoomInfo(Draw.SRoomInfo roomInfo) {
        // Stores the info first, so the DrawGameState lookups below and in handleDrawAction see
        // the new values.
        DrawGameState.getInstance().setRoomInfo(roomInfo);
        roomNumView.setText(String.format("%s房", roomInfo.getRoomNo()));
        // Status 0 shows the waiting layout: seats enabled and refreshed from the player list,
        // drawing tools hidden and operation bar style 0.
        if (roomInfo.getRoomStatus() == 0) {
            setPlayersEnabled(true);
            playerListHelper.refreshView(true);
            drawingController.setToolsVisible(false);
            drawingController.setLocked(false);
            playerListHelper.refreshPlayers(roomInfo.getPlayersList());
            operationBar.setStyle(0);
        } else {
            // For a game already under way, the seat list is hidden, tools are shown and the
            // running action is replayed with isLive false, so the board is not reset and the
            // action's system message goes to chat.
            playerListHelper.refreshView(false);
            drawingController.setToolsVisible(true);
            drawingController.setLocked(false);
            playerMap = DrawGameState.getInstance().getPlayerMap();
            if (roomInfo.hasDrawAction()) {
                handleDrawAction(false, roomInfo.getDrawAction());
            }
        }
        viewerCountView.setText(String.format(Locale.getDefault(), ":%d", roomInfo.getViewerCount()));
        // roomInfoPanel is inherited and may be absent; when present it receives your seat and the
        // player list.
        if (roomInfoPanel != null) {
            roomInfoPanel.refreshDrawPlayers(roomInfo.getYourNumber(), roomInfo.getPlayersList());
        }
    }

    @Override
    public void onDrawPaint(final Draw.DrawPaint pen) {
        // Strokes from your own seat were already drawn locally, and strokes tagged with another
        // game id are stale, so both are dropped.
        if (DrawGameState.getInstance().getYourNumber() == pen.getPlayNum()
                || pen.getGameId() != DrawGameState.getInstance().getNumericGameId()) {
            return;
        }
        // A CLEAR command wipes the board and carries no point to draw.
        if (pen.getCmd() == Defined.PenCmd.CLEAR) {
            clearDrawing();
            return;
        }
        // Fields missing from a message fall back to the last pen state, and the result is written
        // back, so later partial messages inherit colour and mode.
        int colorIndex = pen.hasColor() ? pen.getColor() : DrawPenState.colorIndex;
        int penMode = pen.hasPenMode() ? pen.getPenMode() : DrawPenState.penMode.getNumber();
        DrawPenState.colorIndex = colorIndex;
        DrawPenState.penCmd = pen.getCmd();
        DrawPenState.penMode = Defined.PenMode.forNumber(penMode);
        // Missing point coordinates become 0 and a missing finger status is passed on as null.
        float x = pen.hasPointX() ? pen.getPointX() : 0;
        float y = pen.hasPointY() ? pen.getPointY() : 0;
        Defined.FingerStatus fingerStatus = pen.hasFinger() ? pen.getFinger() : null;
        // scale the sender's canvas coordinates to the local canvas
        float corX = x * DrawPenState.lastX * 1.0f / pen.getCanvasW();
        // Example: sender canvas width 1000, x 500, local lastX 720 gives 500 * 720 / 1000 = 360.
        float corY = y * DrawPenState.lastY * 1.0f / pen.getCanvasH();
        if (drawingController != null) {
            drawingController.dispatchFinger(fingerStatus, corX, corY);
        }
    }

    /**
     * Clears the board only if the board controller has been created.
     */
    public void clearDrawing() {
        if (drawingController != null) {
            drawingController.clearBoard();
        }
    }

    @Override
    public void onDrawAction(Draw.SDrawAction action) {
        // Only actions for this room and the current numeric game id are applied, and they are
        // applied as live.
        if (action.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())
                && action.getGameId() == DrawGameState.getInstance().getNumericGameId()) {
            handleDrawAction(true, action);
        }
    }

    /**
     * Turns one SDrawAction into screen state; isLive is true for messages as they arrive and
     * false when replaying the action stored in room info. Every call first resets the turn's
     * views to a neutral state, then the switch on the current action sets them for word choice,
     * drawing or guessing, depending on whether you are the acting seat, another seat or a viewer.
     */
    private void handleDrawAction(boolean isLive, Draw.SDrawAction action) {
        // countdownTime stays 0 when the action has no end time or the deadline has already
        // passed; that 0 is still handed to otherChoiceView.
        int countdownTime = 0;
        long duration = 0;

        // firstNumber is read later by onActionFinished, showExhibitionDialog and the exhibition
        // dialog.
        firstNumber = action.getFirstNumber();
        // Hides the previous countdown before a new one may be started below.
        clearArt();

        if (action.hasSysMsg()) {
            // The action's system message is posted only on replay.
            if (chatFragment != null && !isLive) {
                chatFragment.addPlainMessages(action.getSysMsg());
            }
        }

        if (action.hasEndTime() && action.getEndTime() != 0) {
            long endTime = action.getEndTime();
            // Example: an end time 10,500 ms ahead gives 10500 / 1000 + 1 = 11 seconds; exactly
            // 10,000 ms also gives 11, so any partial second rounds up.
            duration = endTime - AppController.get().getSystemCurrentTime();
            if (duration > 0) {
                countdownTime = (int) (duration / 1000 + 1);
                startCountdown(countdownTime);
            }
        }

        // Resets countdown views, lock, word board, tools and bar style so that the switch below
        // starts from the same neutral state each time.
        drawingPeopleView.setCountdownVisible(false);
        otherChoiceView.setCountdownVisible(false);
        drawingController.setLocked(false);
        choiceBoard.setBoardVisible(false);
        drawingController.setToolsVisible(true);

        operationBar.setStyle(0);

        // A live action starts on a fresh board, while a replay keeps whatever the board already
        // shows.
        if (isLive) {
            drawingController.resetBoard();
        }

        setPlayersEnabled(true);

        // playerMap must be set before any action arrives; SparseArray.get returns null for an
        // empty seat.
        operationBar.setCurrentActionPlayerInfo(playerMap.get(action.getCurrentNumber()));

        // Your seat 0 means you are watching, and the end text says so; otherwise it shows your
        // seat number.
        if (DrawGameState.getInstance().getYourNumber() == 0) {
            operationBar.setEndText("我是观众");
        } else {
            operationBar.setEndText(String.format(Locale.getDefault(), "我是%d号", DrawGameState.getInstance().getYourNumber()));
        }

        // Only the DRAWING case sets a drawer, and onLookUpFrontPlotted and onDrawTips compare it
        // with your seat.
        drawingNumber = -1;
        if (action.hasCurrentAction()) {
            switch (action.getCurrentAction()) {
                // During word choice the tools are hidden; other seats see the chooser's name with
                // the countdown and bar style 5, while the chooser gets style 6 and seat input is
                // disabled.
                case SELECT_WORD:
                    drawingController.setToolsVisible(false);

                    operationBar.setStartText(String.format(Locale.getDefault(), "%d号选词中...", action.getCurrentNumber()));

                    if (DrawGameState.getInstance().getYourNumber() != action.getCurrentNumber()) {
                        // The chooser's RoomPlayer must be in playerMap, since its nickName is
                        // read directly.
                        otherChoiceView.setChoosingPlayer(action.getCurrentNumber(),
                                playerMap.get(action.getCurrentNumber()).nickName)
                                .setCountdownSeconds(countdownTime)
                                .setCountdownVisible(true);
                        operationBar.setStyle(5);
                        showSystemMessage(String.format(Locale.getDefault(), "请稍等，%d号正在选词...", action.getCurrentNumber()));
                    } else {
                        showSystemMessage("请选词...");
                        operationBar.setStyle(6);
                        setPlayersEnabled(false);
                    }
                    break;
                case DRAWING:
                    drawingNumber = action.getCurrentNumber();
                    showSystemMessage(String.format(Locale.getDefault(), "%d号开始画啦！", action.getCurrentNumber()));
                    operationBar.setStartText(String.format(Locale.getDefault(), "%d号绘画中...", action.getCurrentNumber()));
                    if (DrawGameState.getInstance().getYourNumber() != action.getCurrentNumber()) {
                        drawingPeopleView.setCountdownVisible(true);
                        drawingPeopleView.showDrawingHint(
                                firstNumber,
                                DrawGameState.getInstance().getYourNumber(),
                                action.getCurrentNumber(),
                                action.getCurrentAction());
                        operationBar.setStyle(1);

                        // The blur is lifted when your seat directly follows the drawer (drawer 2,
                        // you 3), when firstNumber is not 1, the drawer is seat 3 and you are seat
                        // 1, or when you are watching (seat 0); otherwise the board is blurred.
                        if (DrawGameState.getInstance().getYourNumber() - action.getCurrentNumber() == 1
                                || (firstNumber != 1 && action.getCurrentNumber() == 3
                                && DrawGameState.getInstance().getYourNumber() == 1)
                                || DrawGameState.getInstance().getYourNumber() == 0) {
                            drawingController.hideBlur();
                        } else {
                            drawingController.showBlur();
                        }

                        // You are prompted to guess and seat input is enabled when drawer 3 is
                        // watched by seat 4 with firstNumber 1, or drawer 4 by seat 1 with
                        // firstNumber 2; in the other turns of those orders, chat only announces
                        // who is guessing.
                        if (action.getCurrentNumber() == 3 && DrawGameState.getInstance().getYourNumber() == 4 && firstNumber == 1
                                || action.getCurrentNumber() == 4 && DrawGameState.getInstance().getYourNumber() == 1 && firstNumber == 2) {
                            showSystemMessage("请开始猜写答案，直到玩家绘图结束或者猜到正确答案");
                            operationBar.setCenterText("请猜词");
                            setPlayersEnabled(true);
                        } else if (action.getCurrentNumber() == 3 && firstNumber == 1) {
                            showSystemMessage(String.format(Locale.getDefault(), "%d号开始猜写答案，请等待游戏结果", 4));
                        } else if (action.getCurrentNumber() == 4 && firstNumber == 2) {
                            showSystemMessage(String.format(Locale.getDefault(), "%d号开始猜写答案，请等待游戏结果", 1));
                        }
                    } else {
                        // Sets the drawer's own board as locked; the remote-viewer branch above
                        // never sets this flag.
                        drawingController.setLocked(true);

                        // The seat equal to firstNumber is the one that chose the word; on a
                        // replay the word comes from the action and is stored as the selected
                        // word, because the bar below reads it and needs it to be non-null.
                        if (DrawGameState.getInstance().getYourNumber() == firstNumber) {

                            if (action.hasWord()) {
                                DrawGameState.getInstance().setSelectedWord(Draw.SWordSelect.Word.newBuilder().setNumber(DrawGameState.getInstance().getYourNumber()).setContent(action.getWord()).build());
                            }

                            operationBar.setStyle(3);
                            operationBar.setChoiceWord(DrawGameState.getInstance().getSelectedWord().getContent());
                        } else {
                            // Other drawers are offered the previous seat's picture, wrapping seat
                            // 1 to 3: seat 2 sees seat 1, seat 1 sees seat 3; onLookUpFrontPlotted
                            // uses the same mapping.
                            operationBar.setCenterText(String.format(Locale.getDefault(), "点击查看%d号的画",
                                    DrawGameState.getInstance().getYourNumber() == 1 ? 3 : DrawGameState.getInstance().getYourNumber() - 1));
                            operationBar.setStyle(4);
                        }

                        // For these two turn orders the end button is swapped for its text.
                        if ((firstNumber == 1 && action.getCurrentNumber() == 3) || (firstNumber == 2 && action.getCurrentNumber() == 1)) {
                            operationBar.setEndButtonVisible(false);
                            operationBar.setEndTextVisible(true);
                        }
                        setPlayersEnabled(false);
                    }
                    break;
                case GUESS:
                    // During guessing, seat input is enabled only for the guessing seat and for
                    // viewers.
                    setPlayersEnabled(DrawGameState.getInstance().getYourNumber() == action.getCurrentNumber() || (DrawGameState.getInstance().getYourNumber() == 0));

                    if (DrawGameState.getInstance().getYourNumber() != action.getCurrentNumber()) {
                        showSystemMessage(String.format(Locale.getDefault(), "%d号开始猜写答案，请等待游戏结果", action.getCurrentNumber()));
                        operationBar.setStyle(2);
                    } else {
                        showSystemMessage("请开始猜写答案");
                        operationBar.setStyle(7);
                    }
                    operationBar.setStartText(String.format(Locale.getDefault(), "%d号猜词中...", action.getCurrentNumber()));
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onActionFinished(Draw.SActionFinished finished) {
        // Finish messages from another room or another game id are ignored.
        if (finished.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            if (finished.getGameId() != DrawGameState.getInstance().getNumericGameId()) {
                return;
            }
        } else {
            return;
        }

        // The countdown and bar texts are cleared for every finished act type, not only for
        // drawing.
        clearArt();
        operationBar.clearTexts();

        // Only the end of a drawing turn cancels the stroke, unlocks the board and saves the
        // picture.
        if (finished.getActType() == Defined.DrawType.DRAWING) {
            drawingPeopleView.setCountdownVisible(false);
            drawingController.cancelStroke();
            drawingController.setLocked(false);
            operationBar.setStyle(0);
            drawingNumber = -1;
            showSystemMessage(String.format(Locale.getDefault(), "%d号画完啦！", finished.getActNumber()));
            // Only the seat that chose the word sends it with the picture; every other seat sends
            // an empty word.
            String choiceWord = firstNumber == DrawGameState.getInstance().getYourNumber()
                    ? DrawGameState.getInstance().getSelectedWord().getContent() : "";
            ((GameDrawContract.GameDrawView) presenter).saveDrawImage(finished.getGameId(), firstNumber, drawingController.getBitmap(), playerMap.get(finished.getActNumber()), choiceWord);
            drawingController.resetBoard();
            drawingController.hideBlur();
        }
    }

    /**
     * Null-safe, because callbacks can arrive before initViews has created the seat controller.
     */
    private void setPlayersEnabled(boolean enable) {
        if (playerListHelper != null) {
            playerListHelper.setInputEnabled(enable);
        }
    }

    /**
     * Posts one or more plain lines to chat; it is a no-op without a chat fragment.
     */
    public void showSystemMessage(String... text) {
        if (chatFragment != null) {
            chatFragment.addPlainMessages(text);
        }
    }

    /**
     * Shows the vote card in chat after onVoteAllow has posted the offline notice.
     */
    public void forwardVoteAllow(Draw.SVoteAllow allow) {
        if (chatFragment != null) {
            chatFragment.showVote(allow);
        }
    }

    @Override
    public void onReadyPlayers(final Room.SReadyPlayers readyPlayers) {
        // Ready-state updates for another room are ignored.
        if (!readyPlayers.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) return;
        playerListHelper.updateReadyStates(readyPlayers);
    }

    @Override
    public void onRoomMessage(Room.SRoomMessage roomMessage) {
        if (chatFragment == null) return;
        if (roomMessage.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            chatFragment.addRoomMessage(roomMessage);
        }
    }

    @Override
    public void onJoinRoom(Room.SJoinRoom joinRoom) {
        // The base class handles the join first; only joins to this room update the seats and
        // announce the newcomer in chat.
        super.onJoinRoom(joinRoom);
        if (joinRoom.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            playerListHelper.onJoinRoom(joinRoom);
            showSystemMessage(String.format(Locale.getDefault(), "%s加入房间围观", joinRoom.getNickName()));
        }
    }

    @Override
    public void onViewerInfo(Room.SViewerInfo viewerInfo) {
        if (!viewerInfo.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            return;
        }
    }

    @Override
    public void onChangePosition(Room.SChangePosition changePosition) {
        // The base class sees every position change, while the seat controller only gets those for
        // this room.
        super.onChangePosition(changePosition);
        if (changePosition.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            playerListHelper.onChangePosition(changePosition);
        }
    }

    @Override
    public void onLeaveRoom(Room.SLeaveRoom leaveRoom) {
        if (leaveRoom.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            // Detects your own leave: by seat number when the leave number is positive, or, for a
            // viewer (leave number 0), by user id matching the session key.
            if ((leaveRoom.getLeaveNum() > 0 && leaveRoom.getLeaveNum() == DrawGameState.getInstance().getYourNumber()) ||
                    (leaveRoom.getLeaveNum() == 0 && leaveRoom.getUserId().equals(UserSession.getInstance().getSessionKey()))) {
                DrawGameState.getInstance().clear();
                // Clearing this flag stops onRoomRelease from sending a second leave request for a
                // leave that has already happened.
                shouldNotifyLeave = false;
                finish();
            } else {
                // For someone else, only a positive seat number frees a seat; viewers leaving
                // change no seat.
                if (leaveRoom.getLeaveNum() > 0 && playerListHelper != null) {
                    playerListHelper.clearSeat(leaveRoom.getLeaveNum());
                }
            }
            // The base class is notified for both branches, and only for leaves from this room.
            super.onLeaveRoom(leaveRoom);
        }
    }

    @Override
    public void onViewerCount(Room.SViewerCount viewerCount) {
        if (viewerCount.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            viewerCountView.setText(":" + viewerCount.getCount());
        }
    }

    @Override
    public void onRoomPwd(Room.SRoomPwd pwd) {
        if (pwd.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            // The stored room info is immutable, so it is rebuilt with the new password; later
            // invite and settings reads then see the change.
            roomPwd = pwd.getPwd();
            DrawGameState.getInstance().setRoomInfo(
                    DrawGameState.getInstance().getRoomInfo().toBuilder().setPwd(roomPwd).build());
            showToast("密码修改成功");
            showSystemMessage("房间密码已经修改");
        }
    }

    @Override
    public void onGameStart(Draw.SGameStart gameStart) {
        if (gameStart.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            // The seat list is replaced by the board and the new game id is stored, so the game-id
            // checks in later handlers accept this game's messages.
            drawingController.setDrawEnabled(true);
            playerListHelper.refreshView(false);
            drawingController.setToolsVisible(true);
            drawingController.setLocked(false);
            DrawGameState.getInstance().setGameId(gameStart.getGameId());
            setPlayersEnabled(true);
            // Snapshots the seat map for the game; handleDrawAction and onActionFinished read it.
            playerMap = playerListHelper.getSeatPlayers();
            showSystemMessage("游戏开始！");
            // An invite dialog left open is closed; allowing state loss avoids an exception if
            // state was already saved.
            if (inviteDialog != null && inviteDialog.isDialogShowing()) {
                inviteDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onGameEnd(Draw.SGameEnd gameEnd) {
        if (!gameEnd.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())
                || gameEnd.getGameId() != DrawGameState.getInstance().getNumericGameId()) {
            return;
        }
        // Returns to the waiting layout: drawing off, tools hidden, board reset, seat list back
        // and emptied.
        drawingController.setDrawEnabled(false);
        operationBar.setStyle(0);
        drawingController.setToolsVisible(false);
        drawingController.resetBoard();
        playerListHelper.refreshView(true);
        playerListHelper.clearAllSeats();
        if (playerMap != null) {
            playerMap.clear();
        }
        if (chatFragment != null) {
            chatFragment.addBlankMessage();
        }
        operationBar.clearTexts();
        // A start time of 0 marks that no game is in progress.
        DrawGameState.getInstance().setStartTime(0);
    }

    @Override
    public void onGameReview(Draw.SGameReview review) {
        if (!review.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) return;
        drawingController.setDrawEnabled(false);

        GameReviewDialog dialog;
        boolean needUpdateReviewData = false;

        // The stored end time is used as a marker holding the last reviewed game id; a repeated
        // review for the same game only shows the dialog again and skips the reset and the result
        // message.
        if (DrawGameState.getInstance().getEndTime() != review.getGameId()) {
            needUpdateReviewData = true;
        }
        // The dialog is shown only while the activity is resumed and not finishing, and a failure
        // from the fragment manager is printed instead of crashing.
        if (!isFinishing() && isActivityResumed()) {
            dialog = GameReviewDialog.newInstance(review.getFirstNumber(),
                    needUpdateReviewData, review.getGameId(), review);
            try {
                dialog.show(getSupportFragmentManager(), "review");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (needUpdateReviewData) {
            // Records this game id as both start and end time, so the next review with the same id
            // takes the repeat path above.
            DrawGameState.getInstance().setStartTime(review.getGameId());
            DrawGameState.getInstance().setEndTime(review.getGameId());

            operationBar.setStyle(0);
            drawingController.setToolsVisible(false);
            drawingController.resetBoard();
            playerListHelper.refreshView(false);
            operationBar.clearTexts();
            if (chatFragment != null) {
                // With at least four seats mapped, the result is credited to seat 4 when
                // firstNumber is 1 and to seat 1 otherwise, the same guessing seats used in
                // handleDrawAction.
                if (this.playerMap != null && this.playerMap.size() >= 4) {
                    RoomPlayer player = firstNumber == 1 ? this.playerMap.get(4) : this.playerMap.get(1);
                    chatFragment.addPlayerMessage(player, review.getGameResult(),
                            DrawGameState.getInstance().getRoomNo(),
                            DrawGameState.getInstance().getNumericGameId());
                }

                chatFragment.removeVoteMessage();
                if (playerListHelper != null) {
                    playerListHelper.setInputEnabled(true);
                }
            }

            // Same rounding as handleDrawAction, e.g. 2,300 ms left gives 3 seconds, but here the
            // countdown is started even when the value is 0.
            long duration = review.getEndTime() - AppController.get().getSystemCurrentTime();
            int countdownTime = 0;
            if (duration > 0) {
                countdownTime = (int) (duration / 1000 + 1);
            }
            startCountdown(countdownTime);
        }

        // Runs after the result message has read playerMap, on both the first and the repeated
        // path.
        if (playerMap != null) {
            playerMap.clear();
        }
    }

    @Override
    public void onWordSelect(Draw.SWordSelect select) {
        // Word offers from another room or another game are ignored.
        if (select.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            if (select.getGameId() != DrawGameState.getInstance().getNumericGameId()) {
                return;
            }
        } else {
            return;
        }

        // Example: 14,200 ms left gives 14200 / 1000 + 1 = 15 seconds on the word board; a passed
        // deadline gives 0.
        long duration = select.getEndTime() - AppController.get().getSystemCurrentTime();
        int countdownTime = 0;
        if (duration > 0) {
            countdownTime = (int) (duration / 1000 + 1);
        }
        choiceBoard.setWords(select.getWordsList()).setCountdown(countdownTime).setBoardVisible(true);
    }

    @Override
    public void onDrawPraise(Draw.SDrawPraise praise) {
        if (praise.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            if (praise.getGameId() != DrawGameState.getInstance().getNumericGameId()) {
                return;
            }
        } else {
            return;
        }

        // Posted sticky, so an EventBus subscriber registered after this call still receives the
        // latest praise.
        EventBus.getDefault().postSticky(praise);
    }

    @Override
    public void onGameItemUse(Item.SGameItemUse gameItemUse) {
        if (gameItemUse.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            if (gameItemUse.getGameId() != DrawGameState.getInstance().getNumericGameId()) {
                return;
            }
        } else {
            return;
        }

        // After confirming the swap, the consumed count is removed from the local item storage
        // using the ids and count from the message, so onRefresh's stock check sees the new total.
        ToastUtil.showUpper("成功更换选词");
        showSystemMessage("你消耗了一张换词卡，成功更换词汇");
        UserSession.getInstance().getStorage().consumeItem(gameItemUse.getConsumeId(), gameItemUse.getConsumeNum());
        if (choiceBoard != null) {
            choiceBoard.refreshTimeAddTip();
        }
    }

    @Override
    public void onDrawTips(Draw.SDrawTips drawTips) {
        if (drawTips.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            // Tips for other rooms or games, and tips with empty text, are dropped.
            if (drawTips.getGameId() != DrawGameState.getInstance().getNumericGameId() || TextUtils.isEmpty(drawTips.getText())) {
                return;
            }
        } else {
            return;
        }

        String showValue = "";
        switch (drawTips.getTipsType()) {
            // Type 0 is prefixed and also shown in the bar centre, except to the seat currently
            // drawing; every other type goes to chat unchanged.
            case 0:
                showValue = String.format("提示：%s", drawTips.getText());
                if (operationBar != null && drawingNumber != DrawGameState.getInstance().getYourNumber()) {
                    operationBar.setCenterText(showValue);
                }
                break;
            default:
                showValue = drawTips.getText();
                break;
        }

        if (chatFragment != null) {
            chatFragment.addPlainMessages(showValue);
        }
    }

    @Override
    public void onVoteAllow(Draw.SVoteAllow allow) {
        if (allow.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            if (allow.getGameId() != DrawGameState.getInstance().getNumericGameId()) {
                return;
            }
        } else {
            return;
        }

        // Announces the offline seat in chat, then hands the vote on to the chat fragment.
        showSystemMessage(String.format(Locale.getDefault(), "%d号玩家离线，你可以选择继续游戏或投票解散游戏", allow.getLeaveNumber()));
        forwardVoteAllow(allow);
    }

    @Override
    public void onVoteEnd(Draw.SVoteEnd voteEnd) {
        if (voteEnd.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())) {
            if (voteEnd.getGameId() != DrawGameState.getInstance().getNumericGameId()) {
                return;
            }
        } else {
            return;
        }

        if (chatFragment != null) {
            // Vote results only update the chat when they match this room and game.
            chatFragment.updateVoteResult(voteEnd);
        }
    }

    @Override
    public void onReadyKick(Draw.SReadyKick readyKick) {
        // Kick notices reach the seat controller only for this room.
        if (readyKick.getRoomNo().equals(DrawGameState.getInstance().getRoomNo())
                && playerListHelper != null) {
            playerListHelper.onReadyKick(readyKick);
        }
    }

    @Override
    public void onSystemMessage(Room.SSystemMessageCommon systemMessage) {
        // The base class sees the message first; its text lines are then added to chat.
        super.onSystemMessage(systemMessage);
        if (chatFragment != null) {
            chatFragment.addPlainMessageList(systemMessage.getTextList());
        }
    }

    @Override
    protected void showGiftEffect(boolean receive, Item.SGiftReceive gift) {
        // Finds the giver's seat by user id; seatNo stays -1 when the giver holds no seat, for
        // example a viewer.
        int seatNo = -1;
        SparseArray<RoomPlayer> container = playerListHelper.getSeatPlayers();
        for (int i = 0; i < container.size(); i++) {
            RoomPlayer player = container.valueAt(i);
            if (player != null && player.userId.equals(gift.getGiverId())) {
                seatNo = player.number;
                break;
            }
        }
        if (chatFragment != null) {
            chatFragment.addGiftMessage(seatNo, gift);
        }
    }

    @Override
    public void onSuccess() {
        // The reconnect notices appear only while a game is being played; chatFragment is used
        // without a null check here.
        if (DrawGameState.getInstance().isPlaying()) {
            chatFragment.addMessages("游戏重连成功，请继续...");
            showToast("经过抢修，已重连成功...");
        }
    }

    @Override
    public void onFailure() {
        if (DrawGameState.getInstance().isPlaying()) {
            chatFragment.addMessages("连接断开，请检查网络", "正在为你重连...");
            showToast("断线重连数据恢复中，喵了个咪");
        }
        // Any stroke in progress is stopped on every connection failure, whether or not a game is
        // running.
        if (drawingController != null) {
            drawingController.stopDrawing();
        }
    }

    @Override
    public void onLoginValidated(Auth.SValidateLogin loginValidated) {
        // After a login is validated, the board controller is told to go idle.
        if (drawingController != null) drawingController.onIdle();
    }

    @Override
    public void onProgress(int progress) {
        // Reports network quality to the side panel, if it exists yet.
        if (rightView != null) {
            rightView.setNetworkLevel(progress);
        }
    }

    @Override
    public void onFinished() {

    }

    @Override
    protected void onStop() {
        // Dismissing here keeps the leave countdown dialog from outliving the visible activity.
        if (exitDialog != null && exitDialog.isShowing()) {
            DialogUtils.dismissDialog(exitDialog);
        }
        super.onStop();
    }

    @Override
    public void onRoomRelease() {
        // Clears the global game type first; a leave request is sent only when onLeaveRoom has not
        // already seen our own leave.
        GameState.getInstance().setGameType(null);
        if (presenter != null && shouldNotifyLeave) {
            ((GameDrawContract.GameDrawView) presenter).leaveRoom();
        }
        if (presenter != null) {
            ((GameDrawContract.GameDrawView) presenter).deleteRoomFiles();
        }
        DrawGameState.getInstance().clear();
        SocketManager.connectHome(this);
        GameState.getInstance().markStopped();
        super.onRoomRelease();
    }

    @Override
    public String getRoomNoOrEmpty() {
        // Returns the room number held in DrawGameState.
        return DrawGameState.getInstance().getRoomNo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceHelper.getIdId("btn_exit")) {
            // Only a seated player in a running game gets the confirmation; viewers and players in
            // the waiting room leave at once.
            if (DrawGameState.getInstance().getRoomStatus() != 0
                    && DrawGameState.getInstance().getYourNumber() != 0) {
                DialogUtils.showDrawDialog(activity, "提示", "游戏中退出会影响你的信誉度\n信誉度太低会被限制匹配游戏",
                        "继续游戏", "狠心退出",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Button index 0 keeps playing; any other index sends the leave
                                // request and shows a 3,000 ms countdown dialog whose button
                                // finishes the activity directly.
                                if (which == 0) {
                                    dialog.dismiss();
                                } else {
                                    ((GameDrawContract.GameDrawView) presenter).leaveRoom();
                                    exitDialog = DialogUtils.showCountdownButtonDialog(activity, "正在退出", "强制退出", 3000L, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                                    dialog.dismiss();
                                }
                            }
                        });
            } else {
                ((GameDrawContract.GameDrawView) presenter).leaveRoom();
                exitDialog = DialogUtils.showCountdownButtonDialog(activity, "正在退出", "强制退出", 3000L, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
        } else if (v.getId() == ResourceHelper.getIdId("btn_watch")) {
            // Opens the viewer list for this room, passing your seat.
            WatcherPopup.show(2, activity, v,
                    DrawGameState.getInstance().getRoomNo(),
                    DrawGameState.getInstance().getYourNumber());
        } else if (v.getId() == ResourceHelper.getIdId("btn_invite")) {
            inviteDialog = InviteFriendDialog.newInstanceWithType(1, DrawGameState.getInstance().getRoomNo(), UserSession.getInstance().getUser().nickname, DrawGameState.getInstance().getRoomInfo().getPwd());
            InviteFriendDialog.showDialog(this, inviteDialog, "draw_invite");

        } else if (v.getId() == ResourceHelper.getIdId("btn_setting")) {
            // Same lazy, reused settings dialog as the side panel's, but here this activity's
            // onConfirm is its listener.
            if (settingsDialog == null) {
                settingsDialog = RoomSettingsDialogDraw.newInstance(activity, roomPwd, DrawGameState.getInstance().isOwner());
                settingsDialog.setListener(this);
            } else {
                settingsDialog.updateData(DrawGameState.getInstance().getRoomInfo().getPwd(), DrawGameState.getInstance().isOwner());
            }
            if (!settingsDialog.isShowing()) {
                settingsDialog.show();
            }
        } else if (v.getId() == ResourceHelper.getIdId("btn_feedback")) {
            new ErrorReportDialog(activity, (GameDrawContract.GameDrawView) presenter).show();
        } else if (v.getId() == ResourceHelper.getIdId("btn_help")) {
            new GuideCompatDialog(6, activity, null, 2).show();
        }
    }

    /**
     * Shows the seconds on the word-art view; the second argument is always false in this
     * activity.
     */
    public void startCountdown(int time) {
        artView.showWordArt(time, false);
    }

    public void clearArt() {
        artView.hideWordArt();
    }


    /**
     * Seat currently drawing, or -1 outside a drawing turn; set only by handleDrawAction and
     * cleared by onActionFinished.
     */
    private int drawingNumber = -1;

    @Override
    public void onLookUpFrontPlotted(View view) {
        // Only the seat currently drawing may open the previous drawing.
        if (drawingNumber != DrawGameState.getInstance().getYourNumber()) {
            return;
        }
        // Same previous-seat mapping as handleDrawAction: seat 1 looks at 3, seat 3 at 2.
        int realPresentNumber = DrawGameState.getInstance().getYourNumber() == 1
                ? 3 : DrawGameState.getInstance().getYourNumber() - 1;
        // The computed seat is compared with the map's entry count, not with its keys;
        // out-of-range seats get a toast.
        if (realPresentNumber < 0 || realPresentNumber >= playerMap.size()) {
            ToastUtil.showUpper("内容不存在");
            return;
        }
        // Asks the presenter for that player's strokes in the current game.
        RoomPlayer player = this.playerMap.get(realPresentNumber);
        ((GameDrawContract.GameDrawView) presenter).loadDrawPath(DrawGameState.getInstance().getNumericGameId(), player);
    }

    @Override
    public void onFinishDrawing(View view) {
        // The round is skipped only once something is on the board; an empty board gets a toast.
        if (drawingController.isBoardDrawn()) {
            ((GameDrawContract.GameDrawView) presenter).skipRound();
        } else {
            ToastUtil.showUpper("没有绘制任何内容");
        }
    }

    @Override
    public void onResponse(int resId, Resp.SResponse resp) throws Exception {

    }

    @Override
    public void onPlayerClicked(View view, @Nullable RoomPlayer player) {
        if (player != null) {
            // Opens the player's profile with this room's number; a null player, such as an empty
            // seat, is ignored.
            UserDetailActivityV2.startWithRoom(activity, ChatOne.create(player.nickName,
                    player.avatar, player.userId), false, DrawGameState.getInstance().getRoomNo());
        }
    }

    @Override
    public void onAvatarClick(String userId, String avatar, String nickname) {
        // Shows the user card through the seat controller, if it exists yet.
        if (playerListHelper != null) {
            playerListHelper.showUserCard(userId, nickname, avatar);
        }
    }

    @Override
    public void onWordSelected(Draw.SWordSelect.Word word) {
        // Stored before sending, so handleDrawAction and onActionFinished can read the chosen word
        // later.
        DrawGameState.getInstance().setSelectedWord(word);
        ((GameDrawContract.GameDrawView) presenter).selectWord(word);
    }

    @Override
    public void onRefresh() {
        // With none of item "11005" left, its goods info is fetched to offer a purchase; otherwise
        // one is used for your seat.
        if (UserSession.getInstance().getStorage().getItemCount("11005") <= 0) {
            ((GameDrawContract.GameDrawView) presenter).loadGoodsInfo("11005");
        } else {
            ((GameDrawContract.GameDrawView) presenter).useItem("11005", DrawGameState.getInstance().getYourNumber());
        }
    }

    @Override
    public void showGoodsInfo(GoodsDetailResult.GoodsDetail detail) {
        if ("11005".equals(detail.metaId)) {
            // For "11005", the buy dialog appears only when getPrimaryCount covers the price;
            // otherwise "12011" is fetched, and its reply returns here to show that item's buy
            // dialog.
            if (UserSession.getInstance().getStorage().getPrimaryCount() >= detail.price) {
                BuyPropDialog dialog = BuyPropDialog.newInstance(detail.metaId, detail);
                dialog.show(getSupportFragmentManager(), "propbuy");
            } else {
                ((GameDrawContract.GameDrawView) presenter).loadGoodsInfo("12011");
            }
        } else if ("12011".equals(detail.metaId)) {
            BuyPropDialog dialog = BuyPropDialog.newInstance(detail.metaId, detail);
            dialog.show(getSupportFragmentManager(), "propbuy");
        }
    }

    @Override
    public void showExhibitionDialog(RoomPlayer player, String imagePath) {
        // Closes the previous exhibition dialog so only one is on screen.
        if (exhibitionDialog != null && exhibitionDialog.isShowing()) {
            exhibitionDialog.dismiss();
        }

        exhibitionDialog = new DrawFinishExhibitionDialog(activity, (GameDrawContract.GameDrawView) presenter, firstNumber, player, imagePath);
        exhibitionDialog.show();
    }

    @Override
    @SuppressLint("CheckResult")
    public void showReviewForward(Draw.SGameReview review, Defined.Picture picture, String imagePath) {

    }

    @Override
    public void onBackPressed() {

    }

    /**
     * True until onLeaveRoom sees our own leave; onRoomRelease reads it.
     */
    private boolean shouldNotifyLeave = true;
    /**
     * Local copy of the room password, set in onPostCreate and onRoomPwd and compared in
     * onConfirm.
     */
    private String roomPwd;
    /**
     * Built on first use by either settings entry and reused afterwards.
     */
    private RoomSettingsDialogDraw settingsDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onConfirm(int type, String pwd) {
        // Example: stored "abcd" and new "abcd" sends nothing; stored "abcd" and new null sends a
        // request with null.
        if (roomPwd == null && pwd == null) {
            return;
        }
        if (pwd != null && pwd.equals(roomPwd)) {
            return;
        }
        ((GameDrawContract.GameDrawView) presenter).changeRoomPassword(DrawGameState.getInstance().getRoomNo(), pwd);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The SDK receives permission results before the base class does.
        UnionSdkManager.getInstance().forwardPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Recomputes the message dot on the main thread each time a new message event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onNewMessageEvent(NewMessageEvent event) {
        refreshMessageDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyPropCard(BuyPropCardEvent event) {
        // After a card purchase the word board's tip is refreshed.
        if (choiceBoard != null) {
            choiceBoard.refreshTimeAddTip();
        }
    }

    private void refreshMessageDot() {
        ((GameDrawContract.GameDrawView) presenter).attach(EmailManager.getInstance().countEmails()
                .flatMap(new Function<Integer, Publisher<Integer>>() {
                    @Override
                    public Publisher<Integer> apply(Integer unreadEmails) throws Exception {
                        return ChatManager.getInstance().getMessenger().getUnreadCount().toFlowable(BackpressureStrategy.DROP);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer count) throws Exception {
                        rightView.setMessageDot(count > 0 || ProfileStorageUtil.getDynamicUnreadMessage() > 0);
                    }
                }));
    }

}
