/*
 * Base screen for the guided watch-and-answer tutorial: it lays out a simulated game room, seats
 * players from the room info held by a GameGuideHelper, and hosts a chat fragment and a question
 * fragment. initToolbar creates the helper, finds the views and attaches the fragments, and
 * initData and restoreRoomState then restore header, seats, background and bottom bar from that
 * room info. Confirming the dialog shown in onPostCreate starts the scripted game. From then on
 * the question fragment drives the helper through the listener callbacks until a reward or closing
 * dialog finishes the activity.
 */
package com.zenmelin.lrs.module.game.help;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Pair;

import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.event.CommitQuestionAnswerEvent;
import com.zenmelin.lrs.event.GuideFinishEvent;
import com.zenmelin.lrs.http.result.BalanceResult;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.AudioMixManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.PlayerViewFactory;
import com.zenmelin.lrs.module.game.wolf.WolfChatFragment;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.BottomOperationBar;
import com.zenmelin.lrs.module.game.wolf.base.widget.GamePlayerLayout;
import com.zenmelin.lrs.module.game.wolf.base.widget.IdentityCardView;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.lrs.module.game.wolf.base.widget.RoomHeaderBroadView;
import com.zenmelin.lrs.module.home.model.MenuEntry;
import com.zenmelin.lrs.module.usercenter.UserDetailCardDialog;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.SeatUtils;
import com.zenmelin.lrs.widget.ActionTimeView;
import com.zenmelin.lrs.widget.GameBackgroundView;
import com.zenmelin.lrs.widget.dialog.QuestionRewardDialog;
import com.zenmelin.lrs.widget.dialog.WatchGuideDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.EmptyUtils;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RoomReadyHelpActivity extends BaseActivity
        implements WolfQuestionFragment.QuestionListener, GameEventListener, ActionTimeView.ActionCallback{
    /* widgets */
    public GameBackgroundView backgroundView;
    public GamePlayerLayout leftPlayers;
    public GamePlayerLayout rightPlayers;
    public FrameLayout chatContainer;
    public FrameLayout questionContainer;
    public IdentityCardView identityView;
    public BottomOperationBar bottomBar;
    RoomHeaderBroadView headerView;
    private TextView roomNoView;
    private TextView watcherView;
    private ImageView exitButton;

    /**
     * Seat views keyed by seat number; null when initToolbar found no room info, and again after
     * release.
     */
    public SparseArray<PlayerView> playerViews;

    public String roomPassword;

    /**
     * Set only when the room info gives the user a seat; getSelfPlayer falls back to
     * WolfHelper.createSelfPlayer() while it is null.
     */
    @Nullable
    public Player selfPlayer;
    @Nullable
    public PlayerView selfView;

    /**
     * Created in initToolbar; getRoomInfo delegates to it, so nothing that reads room info works
     * before that.
     */
    public GameGuideHelper roomController;

    public Player getSelfPlayer() { return selfPlayer == null ? WolfHelper.createSelfPlayer() : selfPlayer; }

    public PlayerView getSelfView() {
        return selfView;
    }

    public SparseArray<PlayerView> getPlayerViews() {
        return playerViews;
    }

    public Room.SRoomInfo getRoomInfo() {
        return roomController.getRoomInfo();
    }

    /* fragments */
    public WolfChatFragment chatFragment;
    public WolfQuestionFragment questionFragment;
    public UserDetailCardDialog userCenter;
    /**
     * The user's seat, 0 when only watching; restored from room info and reset to 0 in release.
     */
    public int seatNumber = 0;

    protected AlertDialog alertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes the hardware volume keys to the music stream while this screen is open; release
        // switches back to the default stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Both calls use headerView, watcherView, roomController and playerViews, which are only
        // assigned in initToolbar, so that must already have run here.
        initData();
        restoreRoomState();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // chatFragment is null here only if the "chat" tag lookup found a fragment of another
        // type.
        if (chatFragment != null) {
            chatFragment.addTipMessage(WolfHelper.buildRoomTip(this, getRoomInfo()));
        }

        // The scripted game waits for this dialog: confirming sets room status 0, starts the
        // helper's game and switches to the day background.
        WatchGuideDialog watchGuideDialog = new WatchGuideDialog(this);
        watchGuideDialog.setListener(new WatchGuideDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                roomController.updateRoomStatus(0);
                roomController.startGame();
                setDayNightState(0, false);
            }
        });
        watchGuideDialog.show();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The helper must exist before the getRoomInfo calls below, which read from it.
        roomController = new GameGuideHelper();
        backgroundView = findViewById(ResourceHelper.getId("animationBG"));
        Pair<Drawable, Drawable> imagePair = new Pair<>(ContextCompat.getDrawable(this, ResourceHelper.getDrawableId("ui_bg_baitian")), ContextCompat.getDrawable(this, ResourceHelper.getDrawableId("ui_bg_wanshang")));
        Pair<Drawable, Drawable> colorPair = new Pair<>(new ColorDrawable(0xff58ab81), new ColorDrawable(0xff2d3160));
        backgroundView.setTransitions(imagePair, colorPair);
        leftPlayers = findViewById(ResourceHelper.getId("leftGamePlayers"));
        rightPlayers = findViewById(ResourceHelper.getId("rightGamePlayers"));
        chatContainer = findViewById(ResourceHelper.getId("chat_content"));
        questionContainer = findViewById(ResourceHelper.getId("question_content"));
        identityView = findViewById(ResourceHelper.getId("identityView"));
        bottomBar = findViewById(ResourceHelper.getId("bottomOperationBar"));
        headerView = findViewById(ResourceHelper.getId("headerBroadView"));
        roomNoView = findViewById(ResourceHelper.getId("roomNoView"));
        exitButton = findViewById(ResourceHelper.getId("btn_exit"));
        watcherView = findViewById(ResourceHelper.getId("watcherView"));

        // Seat views are only built when room info exists; otherwise playerViews stays null.
        if (getRoomInfo() != null) {
            playerViews = PlayerViewFactory.createHelpPlayerViews(getRoomInfo(), this, leftPlayers, rightPlayers);
        }

        // Looking the fragment up by tag reuses the one the fragment manager restored after
        // recreation instead of adding a second copy.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("chat");
        if (fragment == null) {
            chatFragment = WolfChatFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(ResourceHelper.getId("chat_content"), chatFragment, "chat").commit();
        }
        else if (fragment instanceof WolfChatFragment) {
            chatFragment = (WolfChatFragment) fragment;
        }

        Fragment questionFragment = getSupportFragmentManager().findFragmentByTag("question");
        if (questionFragment == null) {
            this.questionFragment = WolfQuestionFragment.newInstance(GameGuideHelper.createPlayer("http://cdn.example/lrs/guide/avatar/dp01.png", "轻亲纸巾", 1));
            getSupportFragmentManager().beginTransaction().replace(ResourceHelper.getId("question_content"), this.questionFragment, "question").commit();
        }
        else if (questionFragment instanceof WolfQuestionFragment) {
            this.questionFragment = (WolfQuestionFragment) questionFragment;
        }
        // Runs on both branches, so a restored fragment also reports to this new activity
        // instance.
        this.questionFragment.setListener(this);

        // Subclass hook, called once both fragments are in place.
        setupQuestion();
    }

    @Override
    public void onContinue(int type) {
        // The question panel is hidden for every type; type 1 then moves on to the timeline and
        // round 2 of the questions, type 2 to the vote result.
        questionContainer.setVisibility(View.INVISIBLE);
        if (type == 1) {
            roomController.startTimeline();
            questionFragment.showRound(2);
        }
        else if (type == 2) {
            roomController.startVoteResult();
        }
    }

    @Override
    public void onReplay(int type) {
        // Type 1 replays the prologue and type 2 the night timeline; other values do nothing.
        if (type == 1) {
            roomController.startPrologue(true);
        }
        else if (type == 2) {
            roomController.startNightTimeline(true);
        }

    }

    @Override
    public void onRoundFinished(int type) {
        // The screen is cleared for every type before the matching section is stopped.
        roomController.clearScreen();

        if (type == 1) {
            roomController.stopPrologue();
        }
        else if (type == 2) {
            roomController.stopNightTimeline();
        }
    }

    @Override
    public void onPrepare() {
        // Brings back the question panel that onContinue hid.
        if (questionContainer.getVisibility() != View.VISIBLE) {
            questionContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(BalanceResult.BalanceChange change, final boolean finished) {
        // Only a positive amount gets the reward dialog; a null change or an amount of 0 or less
        // gets the plain closing dialog. Both paths finish the activity on dismissal, show the
        // toast only when finished is false, and post GuideFinishEvent only when it is true.
        if (change != null && change.amount > 0) {
            QuestionRewardDialog rewardDialog = new QuestionRewardDialog(this, change);
            rewardDialog.setDismissListener(new QuestionRewardDialog.OnDismissListener() {
                @Override
                public void onDismissed() {
                    if (!finished) {
                        showToast("教学结束啦~");
                    }
                    finish();
                    if (finished) {
                        EventBus.getDefault().post(new GuideFinishEvent(new MenuEntry(0, 7, 6), 1));
                    }
                }
            });
            rewardDialog.show();

            // The balance is updated with the post-change amount right away, not when the dialog
            // is dismissed.
            AppUtils.updateWealth(change.afterAmount);
        }
        else {
            DialogUtils.showSingleButtonDialog(this, "观战教学", "观战教学结束，开始你的精彩表演吧~", "知道了",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!finished) {
                                showToast("教学结束啦~");
                            }
                            finish();

                            if (finished) {
                                EventBus.getDefault().post(new GuideFinishEvent(new MenuEntry(0, 7, 6), 1));
                            }
                        }
                    });
        }
    }

    @Override
    public void onNightStart() {
        headerView.setGodMessage("问题作答");
    }

    @Override
    public void onDayStart() {

    }

    public void onSeatStateChanged(boolean enterRoom) {}

    protected void setupQuestion() {}


    @Nullable
    public Player getPlayerAt(@IntRange(from = 1, to = 12) int number) {
        PlayerView playerView = getPlayerView(number);
        return playerView != null ? playerView.getPlayer() : null;
    }

    public PlayerView getPlayerView(@IntRange(from = 1, to = 12) int number) {
        return playerViews.get(number);
    }

    @Override
    protected void initData() {
        // Registers this activity as the header's action-time callback; headerView comes from
        // initToolbar.
        headerView.setActionDownCallback(this);

        // The watcher count is clickable, but the handler does nothing.
        watcherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void release() {
        super.release();
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        // Stops all sound effects still playing on the room's mixer, if one exists.
        AudioMixManager audioMixManager = AgoraManager.obtain().getRoomController();
        if (audioMixManager != null) { audioMixManager.stopAllEffects(); }
        if (leftPlayers != null) { leftPlayers.removeAllViews(); }
        if (rightPlayers != null) { rightPlayers.removeAllViews(); }
        if (playerViews != null) { playerViews.clear(); }
        // After this, getPlayerView cannot be used until the seat views are built again.
        playerViews = null;
        seatNumber = 0;
    }

    protected void restoreRoomState() {
        // Drops any selection held in the shared game state before the seats are rebuilt.
        GameState.getInstance().clearSelection();

        Room.SRoomInfo lastRoomState = getRoomInfo();
        WolfHelper.setGameType(getRoomInfo().getGameType());
        PlayerViewFactory.setHelpPlayerNumbers(getRoomInfo(), this, playerViews);

        // Watcher count and room number are fixed texts here, not read from the room info.
        watcherView.setText("1");
        roomNoView.setText("8888房");

        // Players come from the room's player list, the user's seat and the hands-up list; seats
        // no player uses are hidden before the rest are bound.
        List<Player> players = Player.fromRoomInfo(lastRoomState.getPlayersList(), lastRoomState.getYourNumber(), lastRoomState.getHandsUpList());
        applyNumType(lastRoomState.getNumType(), players);
        bottomBar.setWatchImageUrl(UserSession.getInstance().getUser().avatar);

        for (int i=0; i<players.size(); i++) {
            Player player = players.get(i);
            // Each player's number must have a seat view; the view gets the room status before the
            // player is bound to it.
            getPlayerView(player.number).setRoomStatus(lastRoomState.getRoomStatus());
            getPlayerView(player.number).bindPlayer(player);
        }

        // A seat number of 0 or less means the user only watches, and selfPlayer, selfView and
        // seatNumber keep their values.
        if (lastRoomState.getYourNumber() > 0) {
            selfPlayer = getPlayerAt(lastRoomState.getYourNumber());
            selfView =getPlayerView(lastRoomState.getYourNumber());
            seatNumber = lastRoomState.getYourNumber();
        }
        setDayNightState(getRoomInfo().getRoomStatus(), lastRoomState.getNight());
        // Status 0 is the waiting room: a seated owner gets bar state 0, a seated ready player 5,
        // anyone else seated 2, and a watcher 31. For example seatNumber 3, not owner but ready,
        // gives 5. Status 1 is handled below; other statuses leave the bar as it is.
        if (getRoomInfo().getRoomStatus() == 0) {
            if (seatNumber > 0) {
                if (getSelfPlayer().master) {
                    bottomBar.setCurrentState(0);
                } else if (getSelfPlayer().isReady()) {
                    bottomBar.setCurrentState(5);
                } else {
                    bottomBar.setCurrentState(2);
                }
            } else {
                bottomBar.setCurrentState(31);
            }
        } else if (getRoomInfo().getRoomStatus() == 1) {
            headerView.setDayTime(lastRoomState.getDayNum(), lastRoomState.getNight());
            setGodMessage("等待下一个环节开始");
            if (chatFragment != null) {
                chatFragment.addWarningMessage("重连成功，下个环节加入游戏");
            }

            // Clears leftover selections on every seat when rejoining a running game.
            for (int i=0; i<playerViews.size(); i++) {
                PlayerView playerView = playerViews.valueAt(i);
                if (playerView != null) {
                    playerView.resetSelection();
                }
            }
            // Identity cards are shown only when the user holds a seat that has both a view and a
            // player.
            if (selfView != null && seatNumber > 0 && selfPlayer != null) {
                selfView.setIdCards(getSelfPlayer().roles);
                identityView.bindCards(selfPlayer.roles, getSelfPlayer().number);
                identityView.showCard();
            }

            if (getSelfPlayer().number > 0) { // 在游戏中，隐藏游戏操作按钮
                bottomBar.hide();
            } else {
                bottomBar.setCurrentState(31);
            }
        }

        roomPassword = lastRoomState.getPwd();
    }

    protected void applyNumType(Defined.NumType numType, List<Player> usedPlayers) {
        // 隐藏没有号码牌
        for (Integer hiddenSeat : SeatUtils.getEmptySeats(numType.getNumber(), usedPlayers)) {
            // Each seat that SeatUtils reports as empty for this number type must have a view;
            // INVISIBLE keeps its space, so the other seats stay where they are.
            PlayerView view = getPlayerView(hiddenSeat.intValue());
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // The bottom bar is resumed before super.onResume runs.
        bottomBar.onResume();

        super.onResume();
        // Set on every resume, so the helper reports to the current activity instance.
        roomController.setView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void showGodMessageWithTimer(int seconds, String message, long tips) {
        headerView.setGodMessage(message);
        headerView.startActionTimeCountdown(seconds, tips);
    }

    public void showMessageWithDuration(String message, long duration) {
        setGodMessage(message);
        // A duration of 0 sets the message without starting the action timer.
        if (duration != 0) {
            headerView.startActionTime(duration);
        }
    }

    public void showGodMessage(String message) {
        // A null message keeps the current text, but the action timer is paused either way.
        if (message != null) {
            headerView.setGodMessage(message);
        }
        headerView.pauseActionTime();
    }

    protected void setDayNightState(int roomStatus, boolean night) {
        // Night selects background state 1 and day state 0; the day-time label is hidden while
        // room status is 0, and the header is highlighted at night.
        backgroundView.switchState(night ? 1 : 0);
        headerView.setDayTimeVisible(roomStatus != 0);
        headerView.setHighlighted(night);
    }

    @Override
    public void onSystemMessage(Room.SSystemMessageCommon systemMessageCommon) {
        addChatMessages(systemMessageCommon.getTextList());
    }

    public void addChatMessages(List<String> textList) {
        // Skips when there is no chat fragment or EmptyUtils reports the list as null or empty.
        if (chatFragment != null && !EmptyUtils.isNullOrEmpty(textList)) {
            chatFragment.addTextMessages(textList);
        }
    }

    public void addChatMessage(String text) {
        if (chatFragment != null && text != null) {
            // A null text is ignored; otherwise it goes through the same addTextMessages path as a
            // one-item list.
            chatFragment.addTextMessages(Collections.singletonList(text));
        }
    }

    public void setGodMessage(String message) {
        headerView.setGodMessage(message);
    }

    public void clearHeader() {
        headerView.hideBlessing();
    }

    @Override
    public void onGameReview(Game.SGameReview gameReview) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCountdownTick(int countDownSeconds, Disposable disposable, long actionDuration) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitQuestionAnswerEvent(CommitQuestionAnswerEvent event) {
        if (questionFragment != null) {
            questionFragment.commitSteps();
        }
    }
}
