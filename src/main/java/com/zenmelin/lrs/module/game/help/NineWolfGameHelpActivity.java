/*
 * Drives the in-game screen of a werewolf room by reacting to server events: game start, per-phase
 * actions, deaths, speeches, votes, results and reviews. onGameAction updates chat and the
 * day/night header, then dispatchGameAction sends the action type to an overridable per-phase
 * hook, which mostly sets a bottom bar state and plays a sound. endAction and finishAction later
 * close that phase through dispatchEndAction and reset the shared fields actorNumber,
 * actionTypeValue, lastWord and currentActionType. Delayed UI work such as seat changes, speaking
 * state and review display goes through GameHandler on the main looper, and most senders drop any
 * pending message of the same code first. Subclasses supply the countdown, speaking and
 * end-of-phase behaviour through the abstract methods.
 */
package com.zenmelin.lrs.module.game.help;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.game.wolf.base.ReviewRecordFragment;
import com.zenmelin.lrs.module.game.wolf.base.bean.OutPlayer;
import com.zenmelin.lrs.module.game.wolf.base.bean.VoteResult;
import com.zenmelin.lrs.module.game.wolf.base.helper.ActionTimer;
import com.zenmelin.lrs.module.game.wolf.base.helper.BoardHelper;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.BottomOperationBar;
import com.zenmelin.lrs.module.game.wolf.base.widget.IdCardView;
import com.zenmelin.lrs.module.game.wolf.base.widget.IdentityCardView;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.DialogFactory;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.lrs.widget.dialog.OutCardDialog;
import com.zenmelin.lrs.widget.dialog.VoteResultDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.EmptyUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 游戏Activity的基类
 */
public abstract class NineWolfGameHelpActivity extends RoomReadyHelpActivity implements BottomOperationBar.ShownListener {

    /**
     * -1 means no actor action is in progress; it is set from speech actor actions and put back to
     * -1 by finishAction and finishPoliceSpeak.
     */
    public int actionTypeValue = -1;
    /**
     * Seat of the player currently acting; onStateReset and dispatchEndAction read it, and the
     * end-of-phase paths set it to -1.
     */
    public int actorNumber;
    /**
     * Phase type taken from the latest game action; it is null after a NO_ACTION message or once a
     * phase ends, and onTimeout relies on it to choose the end handling.
     */
    public Defined.ActionType currentActionType;
    /**
     * Seats that may be voted for, parsed from the vote action's ext string.
     */
    public List<Integer> targetNumbers;
    /**
     * Created by ensureHandler; onGameStart and onBackPressed use it without that check and rely
     * on onCreate or initViews having created it.
     */
    public GameHandler gameHandler;
    private boolean lastWord;     // 遗言
    private VoteResultDialog voteResultDialog;
    /**
     * Seat parsed from the guard action's ext; it stays 0 until a guard action arrives.
     */
    private int guardTarget = 0; //保护的人

    public boolean isPending = false;

    @Override

    public int getLayoutId() {
        // The layout is looked up by name at runtime, so renaming the resource breaks this lookup
        // without a compile error.
        return ResourceHelper.getLayoutId("activity_video_game_room_help");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ensureHandler always returns true, so this send always happens; the delay works out to 5
        // * 500 = 2500 ms.
        if (ensureHandler()) {
            gameHandler.sendEmptyMessageDelayed(33221, 5 * 500);
        }
    }

    @Override
    protected void initViews() {
        ensureHandler();
        // Room status 0 together with a positive own seat number means the user is seated before a
        // game starts; 500 ms later message 21311 makes GameHandler call onSeatStateChanged(true).
        if (getRoomInfo().getRoomStatus() == 0
                && getSelfPlayer().number > 0) {
            // 入座
            gameHandler.sendEmptyMessageDelayed(21311, 500);
        }
    }

    /**
     * Returns true in every case, so the callers' if checks always pass; its only effect is making
     * sure the handler exists.
     */
    private boolean ensureHandler() {
        if (gameHandler == null) {
            gameHandler = new GameHandler(this);
        }
        return true;
    }

    @Override
    protected void restoreRoomState() {
        super.restoreRoomState();
        // For a player without an alive role, any pending 2222 message is dropped and a new one is
        // posted 1 s later, so at most one stays queued.
        if (!getSelfPlayer().hasAliveRole()) {
            if (ensureHandler()) {
                if (gameHandler.hasMessages(2222)) {
                    gameHandler.removeMessages(2222);
                }
            }
            gameHandler.sendEmptyMessageDelayed(2222, 1000);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        bottomBar.setOnShownChangedListener(this);
        // The listener keeps its last dialog in a field, so repeated taps while it is showing do
        // not stack a second one; it passes -1 where onGameStartAction passes a seconds value.
        identityView.setOnIdentityCardClickListener(new IdentityCardView.OnIdentityCardClickListener() {
            private Dialog dialog;

            @Override
            public void onIdentityCardClick() {
                if (selfPlayer != null) {
                    if (dialog == null || !dialog.isShowing()) {
                        dialog = DialogFactory.showActorOrIdCardDialog(activity, selfPlayer.roles, -1);
                    }
                    if (selfPlayer != null && selfView != null) {
                        // The cards are rebound on every tap, whether or not a new dialog was
                        // opened.
                        identityView.bindCards(selfPlayer.roles, selfPlayer.number);
                    }
                }


            }
        });

    }

    @Override
    public void onGameStart(Room.SGameStart gameStart) {
        // The new game id is written into the shared room info first, so later handlers that read
        // the room info see this game.
        WolfGameRoom.getInstance().updateRoomInfo(getRoomInfo().toBuilder()
                .setGameId(gameStart.getGameId())
                .build());
        // 离座
        gameHandler.sendEmptyMessage(32233);

        //发身份
        if (gameStart.getYourNumber() > 0) {
            // A positive yourNumber means the user plays: the seat is kept in seatNumber and the
            // ID cards go on that seat's view. Otherwise the user only watches, and the bottom bar
            // switches to state 31 with their avatar.
            PlayerView playerView = getPlayerView(gameStart.getYourNumber());
            seatNumber = gameStart.getYourNumber();
            playerView.setIdCards(WolfHelper.toIdentityCards(gameStart.getYourIdList()));
            bottomBar.resetButtonTouch();
            bottomBar.hide();
        } else {
            bottomBar.resetButtonTouch();
            bottomBar.setWatchImageUrl(getSelfPlayer().avatar);
            bottomBar.setCurrentState(31);
        }
        // The countdown runs from the start time given in the server message.
        showGodMessageWithTimer(99,
                "游戏即将开始", gameStart.getStartTime());
        // clearDialogs also moves every player view to room status 1, which marks the board as
        // being in a game.
        clearDialogs();
    }


    /**
     * 清除dialog
     */
    private void clearDialogs() {
        // Every player view is set to room status 1; then review records are closed and any open
        // user card, vote result or alert dialog is dismissed.
        for (int index = 0; index < playerViews.size(); index++) {
            playerViews.valueAt(index).setRoomStatus(1);
        }
        ActivityStack.getInstance().finishReviewRecords();
        if (userCenter != null && userCenter.isDialogShowing()) {
            userCenter.dismissAllowingStateLoss();
        }
        if (voteResultDialog != null && voteResultDialog.isShowing()) {
            voteResultDialog.dismiss();
        }

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onGameAction(final Game.SGameAction gameAction, int actionTime) {
        // A value of 0 leaves the header timer as it was.
        if (actionTime != 0) {
            headerView.setActionTime(actionTime);
        }
        addChatMessages(gameAction.getSysMsgList());
        updateDayState(gameAction.getDayNum(), gameAction.getNight());
        // Dispatch runs before the dead-player check, so the phase hooks act before the dead cards
        // are marked.
        dispatchGameAction(gameAction, actionTime);
        clearTargets(gameAction.getNotElectList());
        checkDeadPlayersOnAction(gameAction);
    }

    @Override
    public void onActorDead(final Game.SActorDead actorDead, int actionTime) {
        if (actorDead.getActionType() == 16 || actorDead.getActionType() != 8) {
        }
        addChatMessages(actorDead.getSysMsgList());
        List<Integer> numbers = actorDead.getDeadNumList();
        // Sized for every dead number, but only seats whose card marking succeeds are added.
        ArrayList<OutPlayer> deadPlayers = new ArrayList<>(numbers.size());
        boolean isSelfOut = false;
        // Type 5 plays the shoot animation on the killer's view; type 16 plays the self-boom
        // animation on the first dead seat.
        if (actorDead.getActionType() == 5) {
            PlayerView playerView = playerViews.get(actorDead.getKiller());
            playerView.playShootAnimation();
        } else if (actorDead.getActionType() == 16) {
            PlayerView playerView = playerViews.get(numbers.get(0));
            playerView.playSelfBoomAnimation();
        }

        for (int number : numbers) {
            PlayerView playerView = getPlayerView(number);
            // The result of markDeadCard picks the path: true adds the player to the out list and
            // plays sound 10, while false plays sound 22 and sets the dead state on the view
            // directly.
            boolean avaliable = playerView.markDeadCard();
            if (number > 0 && number == seatNumber && WolfHelper.isShowAllIdentities()) {
                identityView.bindCards(playerView.getPlayer().roles, playerView.getPlayNum());
            }
            if (avaliable) {
                deadPlayers.add(new OutPlayer(number, playerView.getPlayer().avatar, playerView.getPlayer().userId));
                //自己座位死亡检测
                if (number == seatNumber) {
                    if (selfView != null && selfView.isDeadViewHidden()) {
                        if (ensureHandler()) {
                            if (gameHandler.hasMessages(2222)) {
                                gameHandler.removeMessages(2222);
                            }
                        }
                        gameHandler.sendEmptyMessageDelayed(2222, 10 * 1000);
                    }
                }
                GameSoundManager.playSoundDefault(10);
            } else {
                GameSoundManager.playSoundDefault(22);
                playerView.setDeadState(true);
            }
        }
        // Only these action types show the out-card dialog, and only when every dead number was
        // marked. For example, with two dead numbers and one failed marking, the list size 1
        // differs from the count 2 and no dialog appears.
        if (actorDead.getActionType() == 7
                || actorDead.getActionType() == 8
                || actorDead.getActionType() == 5
                || actorDead.getActionType() == 28
                || actorDead.getActionType() == 30
                || actorDead.getActionType() == 16) {
            if (actorDead.getDeadNumCount() == deadPlayers.size()) {
                for (OutPlayer player : deadPlayers) {
                    // Ends true if any listed seat is the user's own seat.
                    isSelfOut = seatNumber == player.number || isSelfOut;
                }
                // It also requires the message's protected uid to equal the session key; only then
                // is the own view marked as protected after the dialog opens.
                isSelfOut = isSelfOut && actorDead.getProtectedUid().equals(UserSession.getInstance().getSessionKey());
                final OutCardDialog outCardDialog =
                        new OutCardDialog(activity, deadPlayers,
                                Defined.ActionType.valueOf(actorDead.getActionType()), actionTime, isSelfOut);

                outCardDialog.show();

                if (isSelfOut) {
                    PlayerView playerView = getPlayerView(seatNumber);
                    playerView.setProtected(true);
                    playerView.refreshProtectedState();
                }

            }
        }
        // In six-player show-identity games, each identity entry reveals the role icon on its
        // seat, and seats without a view are skipped.
        if (getRoomInfo().getGameType() == Defined.GameType.SHOW_IDENTITY
                && getRoomInfo().getNumType() == Defined.NumType.SIX) {
            for (Game.SActorDead.IdentityEntry identity : actorDead.getIdentitiesList()) {
                PlayerView playerView = getPlayerView(identity.getActorNum());

                if (null != playerView) {
                    playerView.showIdentityIcon(identity.getActorType());
                }
            }
        }
    }


    @Override
    public void onActorAction(final Game.SActorAction actorAction, int actionTime) {
        // Types 6 and 4 are speech turns; the label reads the last-word text only when the flag is
        // present and true. For seat 3 the text becomes "[3]发言中".
        if (actorAction.getActionType() == 6
                || actorAction.getActionType() == 4) {
            showGodMessage(null);
            showGodMessageWithTimer(6,
                    String.format(Locale.getDefault(), "[%d]%s", actorAction.getNumber(),
                            actorAction.hasLastWord() && actorAction.getLastWord() ? "发表遗言" : "发言中"),
                    actorAction.getActionTime());
            actorNumber = actorAction.getNumber();
            actionTypeValue = actorAction.getActionType();
            lastWord = actorAction.hasLastWord() && actorAction.getLastWord();
            showCountdown(actorAction.getNumber(), actorAction.getActionTime());
            GameSoundManager.playSoundDefault(actionTime);

        } else if (actorAction.getActionType() == 18) {
            // Type 18 derives the remaining time as end time minus the current system time; for
            // example, 1,000,000 minus 985,000 gives 15,000, and that same value feeds both the
            // timer and the countdown.
            showGodMessage(null);
            showGodMessageWithTimer(18,
                    String.format(Locale.getDefault(), "[%d]%s", actorAction.getNumber(), "发言中"),
                    actorAction.getEndTime() - AppController.get().getSystemCurrentTime());
            actorNumber = actorAction.getNumber();
            actionTypeValue = actorAction.getActionType();
            if (selfView != null && selfView.isHandleShown()) {
                bottomBar.setCurrentState(7);
            }
            showCountdown(actorAction.getNumber(), actorAction.getEndTime() - AppController.get().getSystemCurrentTime());
        }
    }

    @Override
    public void onGameResult(final Game.SGameResult gameResult) {
        // Results carrying a game id other than the current room's are ignored.
        if (gameResult.getGameId() == WolfGameRoom.getInstance().getNumericGameId()) {
            AppLogger.logTagged("NineWolfGameActivity", "onNineGameGameResultIssued() called with: gameResult = ["
                    + gameResult + "]");
            addChatMessage(gameResult.getSysMsg());
        }
    }

    @Override
    public void onVoteResult(Game.SVoteResult voteResult, int timeOut) {
        // The current phase ends here without clearing the God message, and currentActionType
        // picks the end handling.
        finishAction(false, currentActionType);
        showMessageWithDuration(voteResult.getBoard(), timeOut);
        ArrayList<VoteResult> results = VoteResult.buildResults(voteResult.getElectListList(), playerViews);
        if (chatFragment != null && !EmptyUtils.isNullOrEmpty(results)) {
            chatFragment.addVoteResults(results);
        }
        // The dialog time is in whole seconds plus one: a timeOut of 5000 gives 6, and 5500 also
        // gives 6.
        voteResultDialog = VoteResultDialog.newInstance(activity, results,
                timeOut / 1000 + 1);
        voteResultDialog.show();
        // Any raised hands from the vote are cleared on every seat.
        WolfHelper.setHandUpAll(playerViews, false);
        addChatMessages(voteResult.getSysMsgList());
    }

    @Override
    public void onStateReset() {
        // Acts on the seat from the last actor action; if no view or no player is found there,
        // nothing is reset.
        PlayerView playerView = getPlayerView(actorNumber);
        if (playerView != null && playerView.getPlayer() != null) {
            playerView.setBurnCountdown(-1L);
            playerView.setVoiceInputViewShown(false);
            playerView.setVoiceLevel(0);
            showGodMessage(null);
            GameSoundManager.stopSound();
        }
    }

    @Override
    public void onGameReview(Game.SGameReview gameReview) {
        AppLogger.logTagged("NineWolfGameActivity", "onNineGameReviewIssued() called with: gameReview = [" + gameReview + "]");
        sendReviewMessage(gameReview);
    }

    public void sendReviewMessage(Game.SGameReview gameReview) {
        // Results 1 and 2 pick different sounds here, and different ones again when the review is
        // shown.
        if (gameReview.getResult() == 1) {
            GameSoundManager.playSoundDefault(13);
        } else if (gameReview.getResult() == 2) {
            GameSoundManager.playSoundDefault(12);
        }
        // Any queued review is replaced; the new one reaches handleReview 2 s later, carried in
        // msg.obj.
        if (ensureHandler()) {
            if (gameHandler.hasMessages(1111)) {
                gameHandler.removeMessages(1111);
            }
        }
        Message msg = gameHandler.obtainMessage(1111, gameReview);
        gameHandler.sendMessageDelayed(msg, 2000);

    }

    @Override
    public void onBackPressed() {
        // The leave-seat message is posted before the normal back handling runs.
        gameHandler.sendEmptyMessage(32233);
        super.onBackPressed();
    }

    /**
     * Queues message 5555 with the seat in arg1 and isStop as 1 or 0 in arg2, and GameHandler
     * turns it into setPlayerSpeaking(arg1, arg2 == 1). Only one stays pending, and a delay of 0
     * sends it at once. For example, onSeerCheck's (5, false, 2000) calls setPlayerSpeaking(5,
     * false) after 2 s.
     */
    public void sendDelayedStateMessage(int actorNumber, boolean isStop, int delay) {
        if (ensureHandler()) {
            if (gameHandler.hasMessages(5555)) {
                gameHandler.removeMessages(5555);
            }
        }
        Message msg = gameHandler.obtainMessage();
        msg.what = 5555;
        msg.arg1 = actorNumber;
        msg.arg2 = isStop ? 1 : 0;
        if (delay == 0) {
            gameHandler.sendMessage(msg);
        } else {
            gameHandler.sendMessageDelayed(msg, delay);
        }
    }

    /**
     * 更新昼夜状态
     *
     * @param dayCount 天数
     * @param isNight  是否夜晚
     */
    private void updateDayState(int dayCount, boolean isNight) {
        // The day/night look depends on both the room status and the night flag, while the header
        // shows the day count.
        setDayNightState(getRoomInfo().getRoomStatus(), isNight);
        headerView.setDayTime(dayCount, isNight);
    }


    /**
     * The abstract hooks are called from dispatchEndAction, onDayCommon and GameHandler, and
     * subclasses decide what each phase end looks like.
     */
    protected abstract void onWolfKillEnded();

    protected abstract void startDayPhase();

    public abstract void showCountdown(int actorNumber, long delay);

    protected abstract void setPlayerSpeaking(int actorNumber, boolean isSpeaking);

    protected abstract void onSpecialActionEnded(int actorNumber);

    protected abstract void onSpeakEnded();

    protected abstract void onLastWordEnded();

    protected void checkDeadPlayersOnAction(Game.SGameAction gameAction) {
        // Witch actions return early, so dead numbers carried by them are not marked here.
        if (gameAction.getActionType() == Defined.ActionType.WITCH_POSION ||
                gameAction.getActionType() == Defined.ActionType.WITCH_DRUG) {
            return;
        }
        // Stops at the first seat that cannot be marked, and plays sound 10 only when every seat
        // was marked and there was at least one. With dead [2, 5] where 5 fails, the loop breaks
        // and no sound plays; with an empty list, allDead stays true but the count is 0, so again
        // no sound.
        boolean allDead = true;
        for (int number : gameAction.getDeadNumList()) {
            PlayerView playerView = getPlayerView(number);
            boolean done = playerView.markDeadCard();
            if (done) {
                if (number == seatNumber) {
                    if (ensureHandler()) {
                        if (gameHandler.hasMessages(2222)) {
                            gameHandler.removeMessages(2222);
                        }
                    }
                    gameHandler.sendEmptyMessageDelayed(2222, 10 * 1000);
                }
            } else {
                allDead = false;
                break;
            }
        }
        // 所有人都被标记时播放音效
        if (allDead) {

            if (gameAction.getDeadNumCount() > 0) {
                GameSoundManager.playSoundDefault(10);

            }
        }
    }

    private void clearTargets(final List<Integer> targets) {

    }

    private void dispatchGameAction(Game.SGameAction gameAction, int actionTime) {
        // The type is reset first, so a NO_ACTION message leaves it null and only the board text
        // is shown.
        currentActionType = null;
        if (gameAction.getActionType() != Defined.ActionType.NO_ACTION) {
            currentActionType = gameAction.getActionType();
            // Pushes the type to every player view; it passes the field, which equals the argument
            // at this point.
            updateCurrentActionType(gameAction.getActionType());
            if (currentActionType != null) {
                // Phases that need the user's attention also vibrate after their hook runs.
                switch (currentActionType) {
                    case WOLF_KILL:
                        onWolfKill(gameAction);
                        break;
                    case SEER_CHECK:
                        onSeerCheck(gameAction);
                        break;
                    case WITCH_DRUG:
                        onWitchDrug(gameAction);
                        break;
                    case WITCH_POSION:
                        onWitchPoison(gameAction);
                        break;
                    case LAST_WORD:
                        onLastWordAction(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case HUNTER_FIRE:
                        onHunterFire(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case SPEAK:
                        onSpeakAction(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case VOTE:
                        onVoteAction(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case NIGHT_COMMON:
                        onNightCommon(gameAction);
                        break;
                    case DAY_COMMON:
                        onDayCommon(gameAction);
                        break;
                    case GAME_START:
                        onGameStartAction(gameAction);
                        break;
                    case GUARD_ACT:
                        onGuardAction(gameAction);
                        break;
                    case SERGEANT:
                        onSergeantAction(gameAction);
                        break;
                    case LAST_DEAD:
                        onLastDead(gameAction);
                        break;
                    case POLICE_SPEAK:
                        onPoliceSpeak(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case DECIDE_ORDER:
                        onDecideOrder(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case CHANGE_POLICE:
                        onChangePolice(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case EVENT_FIRE:
                        onEventFire(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    default:
                        break;
                }
            }
            // Non-empty board text is printed and shown in both branches, for any action type.
            if (!TextUtils.isEmpty(gameAction.getBoard())) {
                BoardHelper.printBoard(gameAction);
                showMessageWithDuration(gameAction.getBoard(), actionTime);
            }
        } else if (!TextUtils.isEmpty(gameAction.getBoard())) {
            BoardHelper.printBoard(gameAction);
            showMessageWithDuration(gameAction.getBoard(), actionTime);
        }
    }

    private void updateCurrentActionType(Defined.ActionType actionType) {
        if (playerViews != null && playerViews.size() > 0) {
            for (int index = 0; index < playerViews.size(); index++) {
                PlayerView playerView = playerViews.valueAt(index);
                if (playerView != null) {
                    playerView.setCurrentActionType(currentActionType);
                }
            }
        }

    }

    protected void onChangePolice(Game.SGameAction gameAction) {
        bottomBar.setCurrentState(8);
    }

    protected void onDecideOrder(Game.SGameAction gameAction) {
        bottomBar.setCurrentState(9);
    }

    protected void onPoliceSpeak(Game.SGameAction gameAction) {
        PlayerView playerView = getSelfView();
        playerView.setBurnCountdown(gameAction.getEndTime() - AppController.get().getSystemCurrentTime());
        GameSoundManager.playSoundDefault(9);
        if (getSelfPlayer().number > 0) {
            if (ProfileStorageUtil.isPressSpeakBtn()) {
                bottomBar.setCurrentState(29);
            } else {
                bottomBar.setCurrentState(10);
            }
        }
    }

    private void onLastDead(Game.SGameAction gameAction) {
        checkDeadPlayersOnAction(gameAction);
    }

    protected void onGameStartAction(Game.SGameAction gameAction) {
        if (ensureHandler()) {
            if (gameHandler.hasMessages(2222)) {
                gameHandler.removeMessages(2222);
            }
        }
        WolfGameRoom.getInstance().updateRoomInfo(getRoomInfo().toBuilder()
                .setRoomStatus(1)
                .build());
        bottomBar.setRedButtonEnable(true);

        // Seconds left until the end time, at least 5: 3200 ms left gives 3, which is raised to 5,
        // and 12900 ms gives 12.
        int seat = (int) ((gameAction.getEndTime() - AppController.get().getSystemCurrentTime()) / 1000);
        if (seat <= 5) {
            seat = 5;
        }
        // Only seated users get their identity cards bound and the role dialog with that
        // countdown.
        if (getSelfPlayer().number > 0 && selfPlayer != null) {
            identityView.bindCards(selfPlayer.roles, getSelfPlayer().number);
            identityView.showCard();
            if (selfPlayer != null) {
                DialogFactory.showActorOrIdCardDialog(this, selfPlayer.roles, seat);
            }
        }
        // In own-identity mode only the user's own view is reset; in show-all mode every view is
        // reset.
        if (WolfHelper.isShowOwnIdentity()) {
            if (selfView != null) {
                selfView.resetSelection();
            }
        } else if (WolfHelper.isShowAllIdentities()) {
            for (int index = 0; index < playerViews.size(); index++) {
                PlayerView view = playerViews.valueAt(index);
                if (view != null) {
                    view.resetSelection();
                }
            }
        }

        checkIdCards();
        AnalyticsEvents.trackMasterGameStart(getRoomInfo());

    }

    /**
     * In show-all-identities mode, checks a neighbouring seat: seat 1 checks seat 2, any seat n of
     * 2 or more checks n - 1, seat 0 checks -1, and a negative seat keeps 1. If that view has no
     * visible ID cards, SocketManager.connectGame is called.
     */
    private void checkIdCards() {
        int seat = 1;
        if (WolfHelper.isShowAllIdentities()) {
            if (seatNumber == 1) {
                seat = 2;
            } else if (seatNumber >= 0) {
                seat = seatNumber - 1;
            }

            PlayerView playerView = playerViews.get(seat);

            if (playerView != null) {
                IdCardView view = playerView.getmCardView();
                if (view == null || view.getIdCards() == null || view.getIdCards().size() == 0
                        || view.getVisibility() == View.GONE) {
                    SocketManager.connectGame(AppController.getContext());
                }
            }
        }

    }


    protected void onDayCommon(Game.SGameAction gameAction) {
        if (getSelfPlayer().getRole().getRole() != Defined.ActorType.VILLAGE
                && getSelfPlayer().getRole().getRole() != Defined.ActorType.HUNTER) {

        }

        // The bar is hidden only for seated users, and only when it is currently showing.
        if (!bottomBar.isHidden() && getSelfPlayer().number > 0) {
            bottomBar.hide();
        }
        startDayPhase();
        GameSoundManager.playSoundDefault(7);

    }

    protected void onNightCommon(Game.SGameAction gameAction) {
        bottomBar.hide();
        GameSoundManager.playSoundDefault(6);
        dismissOutDialog();
        if (selfView != null) {
            selfView.resetSelection();
        }
    }

    /**
     * The votable seats come from the ext string and are both stored in targetNumbers and marked
     * on the views.
     */
    protected void onVoteAction(final Game.SGameAction gameAction) {
        bottomBar.setCurrentState(11);
        GameSoundManager.playSoundDefault(2);
        dismissOutDialog();
        targetNumbers = WolfHelper.parseIntList(gameAction.getExt());
        WolfHelper.setVotablePlayers(playerViews, targetNumbers);

    }

    /**
     * Exceptions from the dismiss call are printed and swallowed, so phase handling goes on.
     */
    private void dismissOutDialog() {
        try {
            if (userCenter != null && userCenter.isDialogShowing()) {
                userCenter.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onSpeakAction(Game.SGameAction gameAction) {
        PlayerView playerView = getSelfView();
        playerView.setBurnCountdown(gameAction.getEndTime() - AppController.get().getSystemCurrentTime());
        GameSoundManager.playSoundDefault(9);

    }

    protected void onHunterFire(Game.SGameAction gameAction) {
        bottomBar.setCurrentState(14);
    }

    protected void onEventFire(Game.SGameAction gameAction) {
        bottomBar.setCurrentState(28);
    }

    protected void onLastWordAction(Game.SGameAction gameAction) {
        PlayerView playerView = getSelfView();
        playerView.setBurnCountdown(gameAction.getEndTime() - AppController.get().getSystemCurrentTime());
        GameSoundManager.playSoundDefault(9);

        if (ensureHandler()) {
            if (gameHandler.hasMessages(2222)) {
                gameHandler.removeMessages(2222);
            }
        }
    }


    protected void onWitchPoison(Game.SGameAction gameAction) {
        bottomBar.setCurrentState(17);
    }

    /**
     * Bottom bar state 18 is set only when the action carries dead numbers.
     */
    protected void onWitchDrug(Game.SGameAction gameAction) {
        List<Integer> deadNumbers = gameAction.getDeadNumList();
        if (!deadNumbers.isEmpty()) {
            bottomBar.setCurrentState(18);
        }
    }

    protected void onSeerCheck(Game.SGameAction gameAction) {
        GameSoundManager.playSoundDefault(6);

        sendDelayedStateMessage(5, false, 2000);
        bottomBar.setCurrentState(27);
    }

    protected void onGuardAction(Game.SGameAction gameAction) {
        // The guarded seat is parsed before the bar state changes, and speaking state 19 follows 2
        // s later.
        guardTarget = WolfHelper.parseGuarded(gameAction.getExt());
        bottomBar.setCurrentState(19);
        GameSoundManager.playSoundDefault(6);
        sendDelayedStateMessage(19, false, 2000);
    }

    protected void onSergeantAction(Game.SGameAction gameAction) {
        if (getSelfPlayer().number > 0) {
            bottomBar.setCurrentState(22);
        }
    }

    protected void onWolfKill(Game.SGameAction gameAction) {
        GameSoundManager.playSoundDefault(6);
    }

    /**
     * A timeout ends the current phase and also clears the God message.
     */
    @Override
    public void onTimeout(int gravity) {
        endAction(true);
    }

    public void endAction(boolean clearMessage) {
        finishAction(clearMessage, currentActionType);
    }

    /**
     * Does nothing once the activity is finishing. The end hook is dispatched before the shared
     * fields are cleared, so hooks such as onSpecialActionEnded still read actorNumber and
     * actionTypeValue.
     */
    public void finishAction(boolean clearMessage, Defined.ActionType actionType) {
        if (!isFinishing()) {
            if (clearMessage) {
                showGodMessage(null);
            }
            resetPlayerViews();
            if (seatNumber > 0) {
                bottomBar.hide();
            }
            dispatchEndAction(actionType);
            actorNumber = -1;
            actionTypeValue = -1;
            lastWord = false;
            currentActionType = null;
        }
    }

    /**
     * Branches are tested in order, so the special-action test only applies to types not matched
     * earlier; it reads the actionTypeValue field rather than the parameter.
     */
    private void dispatchEndAction(Defined.ActionType actionType) {
        if (actionType == Defined.ActionType.WOLF_KILL) {
            onWolfKillEnded();
        } else if (actionType == Defined.ActionType.LAST_WORD) {
            bottomBar.resetButtonTouch();
            onLastWordEnded();
            // After a last word ends with the dead view hidden, any pending 2222 is replaced by
            // one sent at once.
            if (selfView != null && selfView.isDeadViewHidden()) {
                if (ensureHandler()) {
                    if (gameHandler.hasMessages(2222)) {
                        gameHandler.removeMessages(2222);
                    }
                }
                gameHandler.sendEmptyMessage(2222);
            }
        } else if (actionType == Defined.ActionType.SPEAK) {
            bottomBar.resetButtonTouch();
            onSpeakEnded();
        } else if (actionType == Defined.ActionType.SEER_CHECK) {
            startSeerTimer();
        } else if (actionType == Defined.ActionType.GUARD_ACT) {
            startGuardTimer();
        } else if (actionType == Defined.ActionType.WITCH_POSION || actionType == Defined.ActionType.WITCH_DRUG) {
            onWitchActionEnd();
        } else if (WolfHelper.isSpecialAction(actionTypeValue, actorNumber)) {
            onSpecialActionEnded(actorNumber);
        } else if (actionType == Defined.ActionType.POLICE_SPEAK) {
            finishPoliceSpeak();
        } else if (actionType == Defined.ActionType.VOTE) {
        } else if (actionType == Defined.ActionType.GAME_START) {
            bottomBar.setRedButtonEnable(true);
        }
    }

    /**
     * Repeats finishAction's reset but leaves lastWord alone and checks the own player's number
     * instead of seatNumber.
     */
    protected void finishPoliceSpeak() {
        if (!isFinishing()) {
            showGodMessage(null);
            resetPlayerViews();
            if (getSelfPlayer().number > 0) {
                bottomBar.hide();
            }
            actorNumber = -1;
            actionTypeValue = -1;
            currentActionType = null;
        }
    }

    /**
     * Both timers post setPlayerSpeaking for seat 14 after 1 s; the guard passes isStop false, and
     * the seer timer passes true.
     */
    protected void startGuardTimer() {
        sendDelayedStateMessage(14, false, 1000);
    }

    protected void onWitchActionEnd() {

    }

    protected void startSeerTimer() {
        sendDelayedStateMessage(14, true, 1000);
    }

    /**
     * Each view is reset with keep-selected set to true.
     */
    public void resetPlayerViews() {
        if (playerViews != null) {
            for (int index = 0; index < playerViews.size(); index++) {
                PlayerView playerView = playerViews.valueAt(index);
                playerView.resetKeepSelected(true);
            }
        }
    }


    @Override
    public void onShown() {
        if (getRoomInfo().getRoomStatus() == 1) {
            identityView.hideCard();
        }
    }

    @Override
    public void onHidden() {
        if (getRoomInfo().getRoomStatus() == 1) {
            identityView.showCard();
        }
    }

    @Override
    public void release() {
        // The parent releases first; then all pending handler messages are dropped so none reach
        // this activity later, reviews are cleared and the room controller is disposed.
        super.release();
        if (gameHandler != null) {
            gameHandler.removeCallbacksAndMessages(null);
        }
        GameState.getInstance().clearReviews();
        roomController.dispose();

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * A static class with a weak reference, so queued messages do not keep the activity alive;
     * each case skips its work once the activity is gone. It is bound to the main looper, so the
     * UI calls run on the main thread.
     */
    public static class GameHandler extends Handler {
        WeakReference<NineWolfGameHelpActivity> activityRef;

        GameHandler(NineWolfGameHelpActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NineWolfGameHelpActivity activity = activityRef.get();
            switch (msg.what) {
                case 1111: // 显示复盘
                    handleReview(msg);
                    break;
                case 5555: // 延时状态
                    if (activity != null) {
                        activity.setPlayerSpeaking(msg.arg1, msg.arg2 == 1);
                    }
                    break;
                case 21311: // 入座
                    if (activity != null) {
                        activity.onSeatStateChanged(true);
                    }
                    break;
                case 32233: // 离座
                    if (activity != null) {
                        activity.onSeatStateChanged(false);
                    }
                    break;
                default:
                    break;
            }
        }

        private void handleReview(Message msg) {
            // msg.obj is the review that sendReviewMessage attached; the review screen opens with
            // false as its flag.
            Game.SGameReview gameReview = (Game.SGameReview) msg.obj;
            NineWolfGameHelpActivity activity = activityRef.get();
            if (activity != null) {
                if (gameReview.getResult() == 1) {
                    GameSoundManager.playSoundDefault(1);
                } else if (gameReview.getResult() == 2) {
                    GameSoundManager.playSoundDefault(0);
                }
                ReviewRecordFragment.start(activity, gameReview, false);
            }
        }
    }
}
