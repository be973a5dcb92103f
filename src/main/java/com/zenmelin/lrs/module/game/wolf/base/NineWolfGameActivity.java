/*
 * Drives a werewolf game room screen from server game messages: each handler ignores messages
 * whose gameId differs from WolfGameRoom's numeric game id, then updates seat views, the bottom
 * operation bar state, tips, sounds and dialogs. onGameAction passes each phase through
 * handleActionType, which stores the action in actionType, pushes it to every seat and calls a
 * per-action hook that sets a bar state and locks or prepares seats. Seat clicks and bar buttons
 * then read actionType to choose which presenter request to send, and finishActionState or
 * endPoliceSpeak clears actionType, actionNumber and currentActionValue. Timed follow-ups go
 * through one main-looper GameHandler that is created lazily, and subclasses supply the abstract
 * phase hooks.
 */
package com.zenmelin.lrs.module.game.wolf.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.event.AvatarUpdateEvent;
import com.zenmelin.lrs.event.PlayerRef;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.basic.BuyPropDialog;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.game.wolf.base.bean.NamedCount;
import com.zenmelin.lrs.module.game.wolf.base.bean.OutPlayer;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.module.game.wolf.base.bean.ThreeValues;
import com.zenmelin.lrs.module.game.wolf.base.bean.VoteResult;
import com.zenmelin.lrs.module.game.wolf.base.helper.ActionTimer;
import com.zenmelin.lrs.module.game.wolf.base.helper.BoardHelper;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.BottomOperationBar;
import com.zenmelin.lrs.module.game.wolf.base.widget.IdCardView;
import com.zenmelin.lrs.module.game.wolf.base.widget.IdentityCardView;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.lrs.module.game.wolf.presenter.RoomPresenter;
import com.zenmelin.lrs.module.usercenter.UserDetailCardDialog;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DialogFactory;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.lrs.widget.dialog.DoubleIdCardDialog;
import com.zenmelin.lrs.widget.dialog.OtherIdentityCardDialog;
import com.zenmelin.lrs.widget.dialog.OutCardDialog;
import com.zenmelin.lrs.widget.dialog.VieCardDialog;
import com.zenmelin.lrs.widget.dialog.VoteResultDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.EmptyUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 九人狼人杀基类，用于处理所有玩法都会用到的操作和网络返回
 */
public abstract class NineWolfGameActivity extends RoomReadyActivity implements BottomOperationBar.ShownListener {
    /**
     * Main-looper handler keyed on msg.what. 1111 opens the game review, 5555 ends a scheduled
     * countdown, 21311 and 32233 show and hide the press tip, and 33221 initialises ActionTimer.
     * It holds the activity only through a WeakReference, so a queued delayed message does not
     * keep the activity reachable.
     */
    public static class GameHandler extends Handler {
        WeakReference<NineWolfGameActivity> activityRef;

        GameHandler(NineWolfGameActivity activity) {
            // Binding to the main looper makes handleMessage run on the UI thread, whichever
            // thread builds the handler, so each case may touch views directly.
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // This can be null once the activity has been collected, so every case checks it
            // before use.
            NineWolfGameActivity activity = activityRef.get();
            switch (msg.what) {
                // Posted by scheduleReview with the SGameReview in obj. Result 1 plays sound 1 and
                // result 2 plays sound 0; any other result plays nothing here.
                case 1111:
                    Game.SGameReview gameReview = (Game.SGameReview) msg.obj;
                    activity = activityRef.get();
                    if (activity != null) {
                        int result = gameReview.getResult();
                        if (result == 1) {
                            GameSoundManager.playSoundDefault(1);
                        } else if (result == 2) {
                            GameSoundManager.playSoundDefault(0);
                        } else if (result == 4) {

                        }
                        // Gives the same bar state as resetGame: a seated player gets 1 as master
                        // or 3 otherwise, and a spectator (number 0 or less) gets 26.
                        if (activity.getMyPlayer().number > 0) {
                            activity.bottomBar.setCurrentState(activity.getMyPlayer().master ? 1 : 3);
                        } else {
                            activity.bottomBar.setCurrentState(26);
                        }
                        ReviewRecordFragment.start(activity, gameReview, false);
                    }
                    break;
                // Posted by scheduleCountdown: arg1 carries the old action code and arg2 carries
                // the reset flag as 1 or 0, so arg2 == 1 turns back into a boolean here.
                case 5555:
                    if (activity != null) {
                        activity.onCountdownFinished(msg.arg1, msg.arg2 == 1);
                    }
                    break;
                // Shows the press tip. initViews posts it 500 ms after a seated player opens a
                // waiting room, and onSeatChanged posts it at once.
                case 21311:
                    if(activity!=null) {
                        activity.setTipPressVisible(true);
                    }
                    break;
                // Hides the press tip. Game start, identity robbing, leaving a seat and the back
                // button post it.
                case 32233:
                    if(activity!=null) {
                        activity.setTipPressVisible(false);
                    }
                    break;
                case 33221:
                    if (activity != null) {
                        // ActionTimer is a singleton, so this binds it to the current activity. In
                        // quick speak mode the same init call runs again.
                        ActionTimer.getInstance().init(activity);
                        if(ProfileStorageUtil.isQuickSpeakMode()) {
                            ActionTimer.getInstance().init(activity);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Action of the current phase, copied from the last SGameAction. It is null between actions
     * and after finishActionState or endPoliceSpeak, and onPlayerClick, onSaveClick and
     * onCancelClick branch on it.
     */
    public Defined.ActionType actionType;
    /**当前需要操作的玩家号码, <= 0 为当前没有操作*/
    public int actionNumber;
    /**当前操作的值阶段*/
    public int currentActionValue = -1;
    /**投票阶段可被投票的玩家号码*/
    public List<Integer> wolfKillTargets;
    /**是否是遗言*/
    private boolean lastWordFlag;
    /**上一夜守护的玩家位置*/
    private int lastGuardNum = 0;
    /**身份卡对话框*/
    private Dialog idCardDialog;

    /**
     * Created on demand by refreshMessageDot and shared by every delayed step below. onRoomRelease
     * empties its queue.
     */
    public GameHandler handler;

    /**
     * handUpPending is set when the player raises a hand through the save button in the SERGEANT
     * action and cleared in finishSpeakTurn. resetPending is cleared by resetGame.
     */
    public boolean handUpPending = false;
    public boolean resetPending = false;
    /**
     * Hooks each concrete room supplies. onDayCommonAction, the wolf-kill branch of onCancelClick,
     * the branches of onActionEnded and the 5555 handler message call them.
     */
    protected abstract void onDayPhaseStart();
    protected abstract void onWolfKillCancelled();
    protected abstract void onSpeakEnded();
    protected abstract void onLastWordEnded();
    protected abstract void onWolfKillEnded();
    /**
     * onActorAction passes the speaking seat number as the first argument and the remaining
     * milliseconds until the action's end time as the second.
     */
    public abstract void showCountdown(int action, long time);
    protected abstract void onCountdownFinished(int action, boolean success);
    protected abstract void onSpecialActionEnded(int number);

    @Override
    public int getLayoutId() {
        // The layout id is looked up by resource name at runtime through ResourceHelper.
        return ResourceHelper.getLayoutId("activity_video_game_room");
    }

    @Override
    protected void initViews() {
        // The parent sets up the views first, then the handler is ensured before anything is
        // posted to it. In a waiting room (status 0) a seated player sees the press tip after 500
        // ms.
        super.initViews();
        refreshMessageDot();
        if(getRoomInfo().getRoomStatus() == 0){
            if(getMyPlayer().number > 0){
                handler.sendEmptyMessageDelayed(21311, 500);
            }
        }
    }

    /**
     * Creates the handler on first use and returns true. Callers wrap their removeMessages calls
     * in it, so the handler exists before each post that follows.
     */
    private boolean refreshMessageDot() {
        if(handler == null){
            handler = new GameHandler(this);
        }
        return true;
    }

    @Override
    protected void scheduleFlagReset(){
        super.scheduleFlagReset();
        if(!getMyPlayer().hasAliveRole()){
            if (refreshMessageDot()) {
                if(handler.hasMessages(2222))
                    handler.removeMessages(2222);
            }
            handler.sendEmptyMessageDelayed(2222, 1000);
        }
    }

    @Override
    protected void initData() {
        // Registers this activity for the bar's shown and hidden callbacks (onShown and onHidden)
        // and installs the identity card tap handler.
        super.initData();
        bottomBar.setOnShownChangedListener(this);
        identityCardView.setOnIdentityCardClickListener(new IdentityCardView.OnIdentityCardClickListener() {
            // Holds the last card dialog, so a tap while it is still showing does not open a
            // second one. The -1 passed as time differs from the seconds used in
            // onGameStartAction.
            private Dialog dialog;

            @Override
            public void onIdentityCardClick() {
                if (myPlayer != null) {
                    if(dialog == null || !dialog.isShowing()) {
                        dialog = DialogFactory.showActorOrIdCardDialog(activity, myPlayer.roles, -1);
                    }
                    // After each tap the identity card view is rebound to the player's current
                    // roles and seat number.
                    if (myPlayer != null && mySeatView != null) {
                        identityCardView.bindCards(myPlayer.roles, myPlayer.number);
                    }
                }
            }
        });
    }

    @Override
    public void onReadyPlayers(Room.SReadyPlayers readyPlayers) {
        super.onReadyPlayers(readyPlayers);
        // Only the ready mark changes. Seats with no view or with no bound Player are skipped.
        for (int i = 0, readyPlayersPlayersCount = readyPlayers.getPlayersList().size(); i < readyPlayersPlayersCount; i++) {
            Room.SReadyPlayers.Player player = readyPlayers.getPlayersList().get(i);
            int seatNumber = player.getNumber();
            PlayerView seatAt = getPlayerView(seatNumber);
            if (seatAt != null) {
                Player gamePlayer = seatAt.getPlayer();
                if (gamePlayer != null) {
                    seatAt.setReadyState(player.getReady());
                }
            }
        }
    }

    @Override
    public void onItemUseResult(boolean success, int itemUse, String message) {
        // Item uses 1 and 2 set the state directly and return. Other uses are handled by the
        // switch below, which reads the current state.
        if (itemUse == 1) {
            if (success) {
                bottomBar.setCurrentState(5);
            } else {
                showToast(message);
            }
            bottomBar.setRedButtonEnable(true);
            return;
        } else if (itemUse == 2) {
            if (success) {
                bottomBar.setCurrentState(2);
            } else {
                showToast(message);
            }
            bottomBar.setRedButtonEnable(true);
            return;
        }

        // For item uses other than 1 and 2, success moves the bar between paired states: 5 to 2, 2
        // to 5, 6 to 3 and 3 to 6. For example two successful uses from state 2 go to 5 and back
        // to 2. Any other current state leaves the bar and the red button unchanged.
        switch (bottomBar.getCurrentState()) {
            case 5:
                if (success) {
                    bottomBar.setCurrentState(2);
                } else {
                    showToast(message);
                }
                bottomBar.setRedButtonEnable(true);
                break;
            case 6:
                if (success) {
                    bottomBar.setCurrentState(3);
                } else {
                    showToast(message);
                }
                bottomBar.setRedButtonEnable(true);
                break;
            case 2:
                if (success) {
                    bottomBar.setCurrentState(5);
                } else {
                    showToast(message);
                }
                bottomBar.setRedButtonEnable(true);
                break;
            case 3:
                if (success) {
                    bottomBar.setCurrentState(6);
                } else {
                    showToast(message);
                }
                bottomBar.setRedButtonEnable(true);
                break;
        }
    }

    @Override
    public void onReadyResult(boolean success, String message) {
        // The red button is re-enabled on success and on failure, undoing the disable done by
        // onCenterStartButtonClick.
        if (success) {
            AppLogger.logDefault("游戏开始成功");
        } else {
            showToast(message);
        }
        bottomBar.setRedButtonEnable(true);
    }

    /**
     * 游戏开始
     */
    @Override
    public void onGameStart(Room.SGameStart gameStart) {
        super.onGameStart(gameStart);
        // Copies the new game id into the shared room info, so the gameId filters in the handlers
        // below compare against the id of this game.
        WolfGameRoom.getInstance().updateRoomInfo(getRoomInfo().toBuilder().setGameId(gameStart.getGameId()).build());
        handler.sendEmptyMessage(32233);
        // A positive yourNumber means the player holds a seat: the seat number is stored, the
        // dealt identity cards go onto that seat and the bar is hidden. Spectators get their
        // avatar on the bar and state 24.
        if (gameStart.getYourNumber() > 0) {
            PlayerView seatAt = getPlayerView(gameStart.getYourNumber());
            mySeatNumber = gameStart.getYourNumber();
            seatAt.setIdCards(WolfHelper.toIdentityCards(gameStart.getYourIdList()));
            bottomBar.resetButtonTouch();
            bottomBar.hide();
        } else {
            bottomBar.resetButtonTouch();
            bottomBar.setWatchImageUrl(getMyPlayer().avatar);
            bottomBar.setCurrentState(24);
        }
        // The delay is the server start time minus AppController's current time. For example a
        // start time 3,000 ms ahead shows the start message with 3000 ms remaining.
        long now = AppController.get().getSystemCurrentTime();
        showGodMessageWithTime(99, "游戏开始", gameStart.getStartTime() - now);
        // Sets every seat to room status 1 and closes the review records, the user card, the vote
        // result, input and exit dialogs, and the kick countdown.
        dismissGameDialogs();
    }

    /**
     * 抢身份对话框
     */
    private VieCardDialog robIdentityDialog;

    @Override
    public void onRobIdentity(Room.SRobIdentity robIdentity) {
        super.onRobIdentity(robIdentity);
        // Sets the room to status 1 together with the new game id before any seat or dialog work.
        WolfGameRoom.getInstance().updateRoomInfo(getRoomInfo().toBuilder().setRoomStatus(1).setGameId(robIdentity.getGameId()).build());
        handler.sendEmptyMessage(32233);
        long now = AppController.get().getSystemCurrentTime();
        long endTime = robIdentity.getEndTime();
        showTipWithTime("正在抢身份", endTime - now);
        if (robIdentity.getYourNumber() > 0) {
            // The dialog's second count is the remaining whole seconds plus one. For example 7,400
            // ms gives 7 + 1 = 8, and exactly 7,000 ms also gives 8.
            robIdentityDialog = new VieCardDialog(activity, (RoomPresenter) presenter, (int) ((endTime - now) / 1000 + 1), robIdentity);
            robIdentityDialog.show();
        }
        // Same split as onGameStart: a seated player's number is stored and the bar hidden, and a
        // spectator gets the watch avatar and state 24.
        if (robIdentity.getYourNumber() > 0) {
            mySeatNumber = robIdentity.getYourNumber();
            bottomBar.resetButtonTouch();
            bottomBar.hide();
        } else {
            bottomBar.resetButtonTouch();
            bottomBar.setWatchImageUrl(getMyPlayer().avatar);
            bottomBar.setCurrentState(24);
        }
        dismissGameDialogs();
    }

    /**
     * 投票结果对话框
     */
    private VoteResultDialog voteResultDialog;
    @Override
    public void onPlayerOut(Game.SPlayerOut playerOut) {
        // Messages from another game are dropped, so a late packet cannot change the current
        // board.
        if (playerOut.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        long timeDes = WolfHelper.getRemainingMillis(playerOut.getEndTime());
        // Whole seconds by truncation: for example 4,900 ms gives 4 for the out card dialog, while
        // the tip receives the full milliseconds.
        int seconds = (int) (timeDes/1000);
        PlayerView playerView = getPlayerView(playerOut.getUserNum());
        GameSoundManager.playSoundDefault(22);
        // Action type 7 selects the vote title; every other type uses the general title.
        String title = playerOut.getActionType() == 7 ? "投票出局" : "公布出局结果";
        showTipWithTime(title, timeDes);
        addTextMessages(playerOut.getSysMsgList());

        // The out card lists only this one seat, and only when a view exists for that seat number.
        if (playerView != null) {
            OutPlayer outPlayer = new OutPlayer(playerView.getNum(), playerView.getPlayer().avatar, playerView.getPlayer().userId);
            List<OutPlayer> players = Collections.singletonList(outPlayer);
            new OutCardDialog(activity, players, Defined.ActionType.forNumber(playerOut.getActionType()), seconds, false).show();
        }

        List<Game.SPlayerOut.IdentityV2> identitiesV2List = playerOut.getIdentitiesList();
        // Each revealed identity shows its icon on its seat. An idiot identity also sets the
        // seat's flipped idiocy flag, which onVoteSelect and onSeerSelect check later.
        if(playerOut.getIdentitiesCount() > 0){
            for (Game.SPlayerOut.IdentityV2 playerIdentity : identitiesV2List) {
                PlayerView seatAt = getPlayerView(playerIdentity.getActorNum());
                if(seatAt != null) {
                    seatAt.showIdentityIcon(playerIdentity.getActorType());
                    if (playerIdentity.getActorType() == Defined.ActorType.ACTOR_IDIOCY) {
                        seatAt.setFloppedIdiocy(true);
                    }
                }
            }
        }

    }

    @Override
    public void onCreateCouple(Game.SCreateCouple createCouple) {
        if (createCouple.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        // Runs the death-settled hook first; it does nothing in this class, and subclasses may
        // override it.
        onDeathSettled();
        // The lover marks, tip, chat line and lover dialog appear only when the message names at
        // least one seat.
        if(createCouple.getUserNumsCount() > 0){
            for (Integer number : createCouple.getUserNumsList()) {
                PlayerView seatView = getPlayerView(number.intValue());
                if(seatView != null){
                    seatView.setLoversShown(true);
                }
            }
            long remainingMillis = WolfHelper.getRemainingMillis(createCouple.getEndTime());
            showTipWithTime("公布情侣", remainingMillis);
            showChatMessage("公布情侣");
            new TrueLoveDisplayDialog(this, createCouple, getPlayerViews()).show();
        }
    }

    private void dismissGameDialogs(){
        // Every seat is moved to room status 1, the same status onRobIdentity writes into the room
        // info.
        for (int i = 0; i < playerViews.size(); i++) {
            playerViews.valueAt(i).setRoomStatus(1);
        }
        ActivityStack.getInstance().finishReviewRecords();
        if (userCardDialog != null && userCardDialog.isDialogShowing()) {
            userCardDialog.dismissAllowingStateLoss();
        }
        if (voteResultDialog != null && voteResultDialog.isShowing()) {
            voteResultDialog.dismiss();
        }
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        clearKickCountdown();
    }

    @Override
    protected void applyItemUse(int num, Item.SGameItemUse gameItemUse) {
        // Only refreshes the rob identity dialog's cards when that dialog is showing; the seat
        // number and item use are not read here.
        if (robIdentityDialog != null && robIdentityDialog.isShowing()) {
            robIdentityDialog.refreshCards(true);
        }
    }

    /**
     * 游戏开始， 行动阶段
     */
    @Override
    public void onGameAction(Game.SGameAction gameAction) {
        // The gameId filter runs before any UI change.
        if (gameAction.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        // The steps run in this order: header timer, system messages, day or night background, the
        // action dispatch, then marking dead seats from the same message.
        headerBroadView.setActionTime(gameAction.getEndTime() - AppController.get().getSystemCurrentTime());
        addTextMessages(gameAction.getSysMsgList());
        updateDayNight(gameAction.getDayNum(), gameAction.getNight());
        handleActionType(gameAction);
        updateNotElectList(gameAction.getNotElectList());
        checkDeadPlayers(gameAction);
    }

    private void updateNotElectList(List<Integer> notElectList) {
    }

    /**
     * 狼人选择目标
     */
    @Override
    public void onGameWolfElect(Game.SGameWolfElect wolfElect) {
        if (wolfElect.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        // All wolf target marks are cleared first, so the message replaces the previous picks and
        // does not add to them.
        GameSoundManager.playSoundDefault(8);
        for (int i = 0; i < playerViews.size(); i++) {
            PlayerView playerView = playerViews.valueAt(i);
            playerView.showWolfSelected((int[]) null);
        }
        for (int i = 0; i < wolfElect.getElectListCount(); i++) {
            Game.SGameWolfElect.Elect elect = wolfElect.getElectList(i);
            // Only picks with a non-zero target are drawn. For example picks 2→5 and 4→5 leave
            // seat 5 showing wolves 2 and 4, and a pick 6→0 draws nothing.
            if (elect.getToActorNum() != 0) {
                // 被刀番号不为空的时候才亮狼刀
                int targetIndex = elect.getToActorNum();
                int wolfNumber = elect.getFromActorNum();
                PlayerView targetView = getPlayerView(targetIndex);
                targetView.addWolfSelected(wolfNumber);
            }
        }
    }

    /**
     * 有玩家死亡
     */
    @Override
    public void onActorDead(Game.SActorDead actorDead) {
        if (actorDead.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        final long timeDes = WolfHelper.getRemainingMillis(actorDead.getEndTime());
        final int seconds = (int) (timeDes/1000);

        String title = "公布出局结果";
        // The title follows the action type: 16 self-explosion, 8 night information, 40 lovers'
        // death, and any other type keeps the general out title.
        if (actorDead.getActionType() == 16) {
            title = "狼人自爆";
        } else if (actorDead.getActionType() == 8) {
            title = "公布夜里信息";
        } else if (actorDead.getActionType() == 40) {
            title = "玩家殉情";
        }
        showTipWithTime(title, timeDes);
        addTextMessages(actorDead.getSysMsgList());

        List<Integer> deadNumList = actorDead.getDeadNumList();
        List<OutPlayer> outPlayers = new ArrayList<>(deadNumList.size());


        // Type 5 plays the shoot animation on the killer's seat. Type 38 plays the white wolf fire
        // animation on the killer's seat and runs the death-settled hook.
        if (actorDead.getActionType() == 5) {
            PlayerView killerSeat = playerViews.get(actorDead.getKiller());
            killerSeat.playShootAnimation();
        } else if (actorDead.getActionType() == 16) {
            // For type 16 the explosion animation plays on the first dead seat, but only for
            // viewers whose role is missing or is neither WOLF nor ACTOR_WHITE_WOLF. The
            // death-settled hook runs for every viewer.
            if (myPlayer == null || myPlayer.getRole() == null ||
                    !(myPlayer.getRole().getRole() == Defined.ActorType.WOLF ||
                            myPlayer.getRole().getRole() == Defined.ActorType.ACTOR_WHITE_WOLF)) {
                PlayerView killerSeat = playerViews.get(deadNumList.get(0));
                killerSeat.playSelfBoomAnimation();
            }

            onDeathSettled();

        } else if (actorDead.getActionType() == 38) {
            PlayerView killerSeat = playerViews.get(actorDead.getKiller());
            killerSeat.playWhiteWolfFireAnimation();

            onDeathSettled();
        }

        // Each dead seat updates its card state and, for my own seat when all identities are
        // shown, rebinds the identity card view to that seat's roles.
        for (Integer deadSeatNumber : deadNumList) {
            PlayerView deadPlayerView = getPlayerView(deadSeatNumber);
            // Seats still in game become entries in the out dialog. Seats already out, and in double
            // mode seats that lost their first card, only get their out state refreshed (out while
            // no card is alive) and a different sound.
            boolean inGame = deadPlayerView.markDeadCard();
            if (deadSeatNumber > 0
                    && (deadSeatNumber == mySeatNumber && WolfHelper.isShowAllIdentities())) {
                identityCardView.bindCards(deadPlayerView.getPlayer().roles, deadPlayerView.getPlayNum());
            }
            int num = deadSeatNumber;
            if (inGame) {
                outPlayers.add(new OutPlayer(num, deadPlayerView.getPlayer().avatar, deadPlayerView.getPlayer().userId));
                // 死亡的是自己,开启tip
                if(num == mySeatNumber){
                    if (mySeatView != null && mySeatView.isDeadViewHidden()) {
                        if (refreshMessageDot()) {
                            if(handler.hasMessages(2222))
                                handler.removeMessages(2222);
                        }
                        handler.sendEmptyMessageDelayed(2222, 10000);
                    }
                }
                GameSoundManager.playSoundDefault(10);

            } else {
                GameSoundManager.playSoundDefault(22);
                // A seat that is not counted as newly out shows as dead only when none of its
                // roles is still alive.
                deadPlayerView.setDeadState(!deadPlayerView.getPlayer().hasAliveRole());
            }
        }

        // The out card dialog appears only for these action types, and only when every dead seat
        // was still in the game. For example two dead seats with one already out give 1 entry
        // against a count of 2, and no dialog is shown.
        if (actorDead.getActionType() == 7 ||
                actorDead.getActionType() == 8 ||
                actorDead.getActionType() == 21 || actorDead.getActionType() == 5 ||
                actorDead.getActionType() == 28 || actorDead.getActionType() == 30 ||
                actorDead.getActionType() == 16 || actorDead.getActionType() == 38 ||
                actorDead.getActionType() == 40) {
            if (actorDead.getDeadNumCount() == outPlayers.size()) {
                boolean thisPlayerOut = false;
                for (OutPlayer outPlayer : outPlayers) {
                    if (mySeatNumber == outPlayer.number) thisPlayerOut = true;
                }
                // Protection applies only when my own seat is among those out and the message's
                // protected uid equals the session key; then my seat is marked protected and
                // redrawn.
                boolean isProtected = thisPlayerOut
                        && actorDead.getProtectedUid().equals(UserSession.getInstance().getSessionKey());
                new OutCardDialog(activity, outPlayers, Defined.ActionType.valueOf(actorDead.getActionType()), seconds, isProtected).show();
                if(isProtected) {
                    PlayerView playerView = getPlayerView(mySeatNumber);
                    playerView.setProtected(true);
                    playerView.refreshProtectedState();
                }
            }
        }

        // Only six-player games of the show-identity type reveal the dead seats' identity icons
        // from this message.
        if (getRoomInfo().getGameType() == Defined.GameType.SHOW_IDENTITY &&
                getRoomInfo().getNumType() == Defined.NumType.SIX) {
            List<Game.SActorDead.IdentityEntry> identityEntries = actorDead.getIdentitiesList();
            for (Game.SActorDead.IdentityEntry entry : identityEntries) {
                PlayerView playerView = getPlayerView(entry.getActorNum());
                if(playerView != null) {
                    playerView.showIdentityIcon(entry.getActorType());
                }
            }
        }
    }

    /**
     * Hook for subclasses after a lovers' link, a wolf self-explosion or a white wolf fire; empty
     * here.
     */
    protected void onDeathSettled() {
    }

    /**
     * 执行倒计时
     */
    @Override
    public void onActorAction(Game.SActorAction actorAction) {
        if (actorAction.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        // Types 6 and 4 are speaking turns that may carry a last word flag. The header text
        // becomes, for example, "[3]发表遗言" for seat 3 giving a last word, or "[3]发言中" otherwise.
        if (actorAction.getActionType() == 6 ||
                actorAction.getActionType() == 4) {
            showGodMessage(null);
            showGodMessageWithTime(6, String.format(Locale.getDefault(), "[%d]%s", actorAction.getNumber(), actorAction.hasLastWord() && actorAction.getLastWord() ? "发表遗言" : "发言中"), actorAction.getEndTime() - AppController.get().getSystemCurrentTime());
            // These three fields are what onPlayerClick passes to WolfHelper.canWolfAct and what
            // onActionEnded passes to WolfHelper.isSpecialAction.
            actionNumber = actorAction.getNumber();
            currentActionValue = actorAction.getActionType();
            lastWordFlag = actorAction.hasLastWord() && actorAction.getLastWord();
            showCountdown(actorAction.getNumber(), actorAction.getEndTime() - AppController.get().getSystemCurrentTime());
        } else if (actorAction.getActionType() == 18) {
            showGodMessage(null);
            showGodMessageWithTime(18, String.format(Locale.getDefault(), "[%d]%s", actorAction.getNumber(), "发言中"), actorAction.getEndTime() - AppController.get().getSystemCurrentTime());
            actionNumber = actorAction.getNumber();
            currentActionValue = actorAction.getActionType();
            if (mySeatView != null && mySeatView.isHandleShown()) {
                bottomBar.setCurrentState(7);
            }
            showCountdown(actorAction.getNumber(), actorAction.getEndTime() - AppController.get().getSystemCurrentTime());
        }
    }

    @Override
    public void onGameResult(Game.SGameResult gameResult) {
        if (gameResult.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        // The result is only logged and its system message added to chat; the review screen comes
        // from onGameReview.
        AppLogger.logTagged("NineWolfGameActivity", "onNineGameGameResultIssued() called with: gameResult = [" + gameResult + "]");
        showChatMessage(gameResult.getSysMsg());
    }

    /**
     * 重置游戏
     */
    public void resetGame() {
        // Returns the board to the waiting room: seats come back alive with room status 0, the
        // background goes to day, and the action fields go back to their idle values.
        showGodMessage(null);

        if(identityCardView != null){
            identityCardView.reset();
        }
        if(playerViews != null) {
            for (int i = 0; i < playerViews.size(); i++) {
                playerViews.valueAt(i).resetDead();
                playerViews.valueAt(i).setRoomStatus(0);
            }
        }
        actionNumber = -1;
        updateBackground(0, false);
        actionType = null;
        // -1 matches no seat number, so after a reset onGuardSelect refuses no seat as last
        // night's guard target.
        lastGuardNum = -1;
        currentActionValue = -1;

        // The same bar mapping as the 1111 handler message: seated players get 1 as master or 3
        // otherwise, and spectators get 26.
        if(getMyPlayer().number > 0){
            bottomBar.setCurrentState(myPlayer != null && myPlayer.master ? 1 : 3);
        }else{
            bottomBar.setCurrentState(26);
        }
        setHeaderMessage("不要离开，马上开始");
        resetPending = false;
        getMyPlayer().resetRound();
    }

    @Override
    public void onVoteResult(Game.SVoteResult voteResult) {
        if (voteResult.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        // The local action ends first; with VOTE still in actionType, onActionEnded clears the
        // seat selections before the results are shown.
        endAction(false);
        long duration = WolfHelper.getRemainingMillis(voteResult.getEndTime());
        int seconds = (int) (duration / 1000);
        showTipWithTime(voteResult.getBoard(), duration);
        ArrayList<VoteResult> result = VoteResult.buildResults(voteResult.getElectListList(), playerViews);
        // Results go to chat only when the list is non-empty; the dialog opens in either case.
        if (chatFragment != null && !EmptyUtils.isEmpty(result)) {
            chatFragment.addVoteResults(result);
        }
        voteResultDialog = VoteResultDialog.newInstance(activity, result, seconds);
        voteResultDialog.show();
        //查询所有的玩家，将举手标志去掉
        WolfHelper.setHandUpAll(playerViews, false);
        addTextMessages(voteResult.getSysMsgList());
    }

    @Override
    public void onOnline(Game.SOnline online) {
        PlayerView target = playerViews.get(online.getNumber());
        // The online flag changes only when the message's user id string equals the seat player's
        // numeric id written as a string, so a message about a previous occupant of the seat is
        // ignored.
        if (target != null && online.getUserId() != null && target.getPlayer() != null && online.getUserId().equals(String.valueOf(target.getPlayer().getUserIdNumber()))) {
            target.setOnlineState(online.getOnline());
        }
    }

    @Override
    public void onActionFinished(Game.SActionFinished actionFinished) {
        if (actionFinished.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        addTextMessages(actionFinished.getSysMsgList());
        // Hunter and white wolf fire finish with timeout false, which keeps the god message; every
        // other action finishes with timeout true, which clears it.
        if(actionFinished.getActionType() == Defined.ActionType.HUNTER_FIRE ||
                actionFinished.getActionType() == Defined.ActionType.WHITE_WOLF_FIRE) {
            finishActionState(false, actionFinished.getActionType());
        }else {
            finishActionState(true, actionFinished.getActionType());
        }
    }

    @Override
    public void onSeerCheck(Game.SSeerCheck seerCheck) {
        if (seerCheck.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        AppLogger.logTagged("SeerCheck", seerCheck);
        long duration = WolfHelper.getRemainingMillis(seerCheck.getEndTime());
        int seconds = (int) (duration / 1000);

        // The target seat shows the checked identity and is deselected. Finishing SEER_CHECK then
        // reaches scheduleSeerEnd through onActionEnded.
        PlayerView target = getPlayerView(seerCheck.getActorNum());
        target.showIdentity(seerCheck.getIdCardNum(), WolfHelper.actorTypeOf(seerCheck.getIdenType()));
        target.setSelected(false);
        finishActionState(false, Defined.ActionType.SEER_CHECK);
        OtherIdentityCardDialog.newInstance(activity, seerCheck.getActorNum(), seerCheck.getIdenType(), seconds).show();
    }

    @Override
    public void onGameReview(Game.SGameReview gameReview) {
        if (gameReview.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        AppLogger.logTagged("NineWolfGameActivity", "onNineGameReviewIssued() called with: gameReview = [" + gameReview + "]");
        // The review is stored in GameState with my roles, so onEndButtonClick can reopen it after
        // the game ends, and it opens on screen about 2 seconds later through scheduleReview.
        EventBus.getDefault().post(new AvatarUpdateEvent());
        GameState.getInstance().setGameReview(getMyPlayer().roles, gameReview);
        scheduleReview(gameReview);
    }

    @Override
    public void onPoliceInsignia(Game.SPoliceInsignia policeInsignia) {
        if (policeInsignia.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        addTextMessages(policeInsignia.getSysMsgList());
        int oldSergeantNum = policeInsignia.getOldSergeantNum();
        // With a previous holder (number above 0) only that seat's badge is lowered; with none,
        // every seat's hand-up mark is cleared.
        if (oldSergeantNum > 0) {
            PlayerView oldSergeantSeat = getPlayerView(oldSergeantNum);
            if(oldSergeantSeat != null) {
                oldSergeantSeat.setBadgeUp(false);
            }
        } else {
            WolfHelper.setHandUpAll(playerViews, false);
        }
        // Remaining time is cast to int milliseconds, then truncated to seconds for the alert, for
        // example 5,800 ms gives 5.
        int durationMillis = (int)WolfHelper.getRemainingMillis(policeInsignia.getEndTime());
        int durationSeconds = durationMillis / 1000; // 秒
        if (policeInsignia.hasBoard()) {
            showTipWithTime(policeInsignia.getBoard(), durationMillis);
        }
        // With a new holder the alert shows that seat's avatar and number when a Player is bound;
        // with none the alert gets null.
        if (policeInsignia.getSergeantNum() > 0) {
            PlayerView newSergeantSeat = getPlayerView(policeInsignia.getSergeantNum());
            if (newSergeantSeat != null) {
                newSergeantSeat.setBadgeUp(true);
                Player newSergeant = newSergeantSeat.getPlayer();
                if (newSergeant != null) {
                    NamedCount nc = new NamedCount(newSergeant.avatar, policeInsignia.getSergeantNum());
                    DialogFactory.showSheriffAlert(activity, nc, durationSeconds);
                }
            }
        } else {
            DialogFactory.showSheriffAlert(activity, null, durationSeconds);
        }
    }

    @Override
    public void onPoliceElect(Game.SPoliceElect policeElect) {
        if (policeElect.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        if (policeElect.getSysMsgCount() > 0) {
            addTextMessages(policeElect.getSysMsgList());
        }
        // 查看是否我举手了
        boolean isHandleUp = false;
        // Every listed seat's hand-up mark follows the actor's hand flag. isHandleUp becomes true
        // as soon as my seat appears in the list, whatever its hand flag.
        for (Game.SPoliceElect.Actor actor : policeElect.getActorsList()) {
            PlayerView playerView = getPlayerView(actor.getActorNum());
            if(playerView != null) {
                playerView.setHandleUp(actor.getHand());
                if (!isHandleUp) {
                    isHandleUp = actor.getActorNum() == mySeatNumber;
                }
            }
        }
        // In the police speaking action, my listed seat moves the bar once, unless its hand-up
        // mark is already shown or the bar is already in state 23.
        if (isHandleUp && actionType == Defined.ActionType.POLICE_SPEAK && mySeatView != null && !mySeatView.isHandleShown() &&
                bottomBar.getCurrentState() != 23) {
            // Quick speak mode sets state 30 and sends an empty room message on an IO scheduler;
            // the normal mode sets state 23.
            if(ProfileStorageUtil.isQuickSpeakMode()) {
                bottomBar.setCurrentState(30);
                NettyManager.send(Room.CRoomMessage.newBuilder()
                        .setText("")
                        .setRoomNo(WolfGameRoom.getInstance().getRoomNo())
                        .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
            }else {
                bottomBar.setCurrentState(23);
            }
        }
        // A bar left in state 22 by onSergeantAction is cleared to -1 when this message arrives.
        if (bottomBar.getCurrentState() == 22) {
            bottomBar.setCurrentState(-1);
        }
    }

    @Override
    public void onPK(Game.SPK pk) {
        if (pk.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
        addTextMessages(pk.getSysMsgList());
        // Every seat in the PK list gets its hand-up mark raised; numbers with no seat view are
        // skipped.
        for (Integer number : pk.getPkNumList()) {
            PlayerView targetView = getPlayerView(number);
            if (targetView != null) {
                targetView.setHandleUp(true);
            }
        }
    }

    public void scheduleReview(Game.SGameReview gameReview) {
        // Result 1 plays sound 13 and result 2 plays sound 12; these play at once, while the 1111
        // handler message plays its own sound 2 seconds later.
        int res = gameReview.getResult();
        if (res == 1) {
            GameSoundManager.playSoundDefault(13);
        } else if (res == 2) {
            GameSoundManager.playSoundDefault(12);
        }

        // Any pending review message is removed first, so when two reviews arrive within 2 seconds
        // only the latest opens.
        if (refreshMessageDot()) {
            if (handler.hasMessages(1111)) {
                handler.removeMessages(1111);
            }
        }
        Message message = handler.obtainMessage(1111, gameReview);
        handler.sendMessageDelayed(message, 2000);
    }

    @Override
    protected void onLeaveSeat(){
        // Leaving a seat hides the press tip at once, and a seat change shows it at once.
        handler.sendEmptyMessageDelayed(32233, 0);
    }

    @Override
    protected void onSeatChanged(){
        handler.sendEmptyMessageDelayed(21311, 0);
    }

    @Override
    public void onBackPressed() {
        // The tip is hidden before the parent handles the back press.
        handler.sendEmptyMessage(32233);
        super.onBackPressed();
    }

    /**
     * Keeps at most one countdown message pending: a new call replaces the old one. For example
     * scheduleSeerEnd calls (14, true, 1000), and 1 second later onCountdownFinished receives 14
     * and true.
     */
    public void scheduleCountdown(int oldAction, boolean reset, int delay) {
        if(refreshMessageDot()){
            if(handler.hasMessages(5555)) handler.removeMessages(5555);
        }
        Message msg = handler.obtainMessage();
        msg.what = 5555;
        msg.arg1 = oldAction;
        msg.arg2 = reset? 1:0;
        // A delay of 0 sends the message without a timer.
        if(delay == 0){
            handler.sendMessage(msg);
        }else{
            handler.sendMessageDelayed(msg, delay);
        }
    }

    private void updateDayNight(int day, boolean isNight) {
        // The background uses the room status from room info together with the night flag; the
        // header shows the day number.
        updateBackground(getRoomInfo().getRoomStatus(), isNight);
        headerBroadView.setDayTime(day, isNight);
    }

    protected void checkDeadPlayers(Game.SGameAction gameAction) {
        // Witch actions skip dead marking here. Otherwise each dead seat is marked in order, and
        // the loop returns at the first seat whose markDeadCard gives false, so later seats and
        // the sound are not reached. For example dead [3, 5] where seat 3 gives false marks
        // neither 5 nor plays the sound.
        if(gameAction.getActionType() != Defined.ActionType.WITCH_POSION
                && gameAction.getActionType() != Defined.ActionType.WITCH_DRUG){
            for (Integer deadSeatNumber : gameAction.getDeadNumList()) {
                PlayerView deadPlayer = getPlayerView(deadSeatNumber);
                if (!deadPlayer.markDeadCard()) {
                    return;
                }
                // 死亡的是自己,开启tip
                if(deadSeatNumber == mySeatNumber){
                    if (refreshMessageDot()) {
                        if(handler.hasMessages(2222))
                            handler.removeMessages(2222);
                    }
                    handler.sendEmptyMessageDelayed(2222, 10000);
                }
            }
            // The death sound plays once for the whole list, and only when the list is not empty.
            if(gameAction.getDeadNumCount() > 0) GameSoundManager.playSoundDefault(10);
        }
    }

    private void handleActionType(Game.SGameAction gameAction) {
        // Clearing first means a NO_ACTION message leaves actionType null, so seat clicks fall
        // through to the detail card branch of onPlayerClick.
        actionType = null;
        if (gameAction.getActionType() != Defined.ActionType.NO_ACTION) {
            actionType = gameAction.getActionType();
            // Every seat learns the new action before the per-action hook runs.
            refreshActionState(gameAction.getActionType());
            if (actionType != null) {
                switch (actionType) {
                    case WOLF_KILL:
                        onWolfKillAction(gameAction);
                        break;
                    case SEER_CHECK:
                        onSeerCheckAction(gameAction);
                        break;
                    case WITCH_DRUG:
                        onWitchDrugAction(gameAction);
                        break;
                    case WITCH_POSION:
                        onWitchPoisonAction(gameAction);
                        break;
                    case LAST_WORD:
                        onLastWordAction(gameAction);
                        // The cases that call ActionTimer.vibrateNow are the ones that may ask the
                        // player to act in the open; GUARD_ACT, GAME_START, NIGHT_COMMON,
                        // DAY_COMMON, SERGEANT, LAST_DEAD, WOLF_KILL, SEER_CHECK and the witch
                        // cases do not vibrate.
                        ActionTimer.vibrateNow();
                        break;
                    case HUNTER_FIRE:
                        onHunterFireAction(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case EVENT_FIRE:
                        onEventFireAction(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case WHITE_WOLF_FIRE:
                        onWhiteWolfFireAction(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case CUPID_LINK:
                        onCupidLinkAction(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case SPEAK:
                        onSpeakAction(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case POLICE_SPEAK:
                        onPoliceSpeakAction(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case VOTE:
                        onVoteAction(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case GUARD_ACT:
                        onGuardAction(gameAction);
                        break;
                    case GAME_START:
                        onGameStartAction(gameAction);
                        break;
                    case NIGHT_COMMON:
                        onNightCommonAction(gameAction);
                        break;
                    case DAY_COMMON:
                        onDayCommonAction(gameAction);
                        break;
                    case SERGEANT:
                        onSergeantAction(gameAction);
                        break;
                    case DECIDE_ORDER:
                        onDecideOrderAction(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case CHANGE_POLICE:
                        onChangePoliceAction(gameAction);
                        ActionTimer.vibrateNow();
                        break;
                    case LAST_DEAD:
                        onLastDeadAction(gameAction);
                        break;
                    default:
                        break;
                }
            }
            // A non-empty board text is printed and shown as a tip for the time left, with or
            // without an action.
            if (!TextUtils.isEmpty(gameAction.getBoard())) {
                BoardHelper.printBoard(gameAction);
                showTipWithTime(gameAction.getBoard(), gameAction.getEndTime() - AppController.get().getSystemCurrentTime());
            }
        } else if (!TextUtils.isEmpty(gameAction.getBoard())) {
            BoardHelper.printBoard(gameAction);
            showTipWithTime(gameAction.getBoard(), gameAction.getEndTime() - AppController.get().getSystemCurrentTime());
        }
    }

    private void refreshActionState(Defined.ActionType actionType) {
        // The parameter is not read; each seat gets the field this.actionType, which
        // handleActionType sets to the same value just before this call.
        if(playerViews != null && playerViews.size() > 0){
            for (int i = 0; i < playerViews.size(); i++) {
                // Visits every stored seat by index, whatever its seat number key.
                PlayerView playerView = playerViews.valueAt(i);
                if(playerView != null){
                    playerView.setCurrentActionType(this.actionType);
                }
            }

        }
    }

    protected void onChangePoliceAction(Game.SGameAction gameAction) {
        // Changing the police holder puts the bar in state 8, and deciding the order puts it in
        // state 9.
        bottomBar.setCurrentState(8);
    }

    protected void onDecideOrderAction(Game.SGameAction gameAction) {
        bottomBar.setCurrentState(9);
    }

    protected void onPoliceSpeakAction(Game.SGameAction gameAction) {
        // Starts the header timer and plays sound 9. Spectators get no bar change.
        headerBroadView.startActionTime(gameAction.getEndTime() - AppController.get().getSystemCurrentTime());
        GameSoundManager.playSoundDefault(9);
        if (getMyPlayer().number > 0) {
            // Quick speak mode sets state 29 and sends an empty room message on an IO scheduler;
            // the normal mode sets state 10. onSaveClick finishes the speaking turn from either
            // state.
            if(ProfileStorageUtil.isQuickSpeakMode()) {
                bottomBar.setCurrentState(29);
                NettyManager.send(Room.CRoomMessage.newBuilder()
                        .setText("")
                        .setRoomNo(WolfGameRoom.getInstance().getRoomNo())
                        .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
            }else{
                bottomBar.setCurrentState(10);
            }
        }
    }

    private void onLastDeadAction(Game.SGameAction gameAction) {
        // Marks the dead seats of this message through the same rules as checkDeadPlayers.
        checkDeadPlayers(gameAction);
    }

    protected void onGameStartAction(Game.SGameAction gameAction) {
        // A pending 2222 message is dropped and the room status set to 1 before any identity is
        // shown.
        if (refreshMessageDot()) {
            if(handler.hasMessages(2222))
                handler.removeMessages(2222);
        }
        WolfGameRoom.getInstance().updateRoomInfo(getRoomInfo().toBuilder().setRoomStatus(1).build());
        bottomBar.setRedButtonEnable(true);
        long remainingMillis = gameAction.getEndTime() - AppController.get().getSystemCurrentTime();
        int seconds = (int) (remainingMillis / 1000);
        // The card dialog stays open at least 5 seconds. For example 3,200 ms remaining gives 3,
        // raised to 5; 9,900 ms gives 9.
        if (seconds <= 5) seconds = 5;
        // Only a seated player with a Player object gets the identity card bound, shown and opened
        // as a dialog; the dialog is kept in idCardDialog for a later swap.
        if (getMyPlayer().number > 0) {
            if (myPlayer != null) {
                identityCardView.bindCards(myPlayer.roles, getMyPlayer().number);
                identityCardView.showCard();
                if(myPlayer != null) {
                    idCardDialog = DialogFactory.showActorOrIdCardDialog(this, myPlayer.roles, seconds);
                }
            }
        }
        // In own-identity mode only my seat redraws its identity; in show-all mode every seat
        // does.
        if (WolfHelper.isShowOwnIdentity()) {
            if(mySeatView != null) {
                mySeatView.refreshIdentity();
            }
        } else if (WolfHelper.isShowAllIdentities()) {
            for (int i = 0; i < playerViews.size(); i++) {
                PlayerView seatView = playerViews.valueAt(i);
                if(seatView != null) {
                    seatView.refreshIdentity();
                }
            }
        }
        checkIdCardVisibility();
        // 数据点
        AnalyticsEvents.trackMasterGameStart(getRoomInfo());
    }

    private void checkIdCardVisibility() {
        // In show-all mode a neighbouring seat is picked: seat 1 checks seat 2, and seat n checks
        // seat n-1, for example seat 5 checks seat 4. If that seat's card view is missing, holds
        // no cards or is GONE, the game socket is connected again.
        int showDigit = 1;
        if (WolfHelper.isShowAllIdentities()) {
            if(mySeatNumber == 1) {
                showDigit = 2;
            }else if(mySeatNumber >= 0){
                showDigit = mySeatNumber - 1;
            }
            PlayerView rightHandPlayer = playerViews.get(showDigit);
            if(rightHandPlayer != null){
                IdCardView playerCardView = rightHandPlayer.getmCardView();
                if(playerCardView == null || playerCardView.getIdCards() == null || playerCardView.getIdCards().size() == 0 || playerCardView.getVisibility() == View.GONE){
                    SocketManager.connectGame(AppController.getContext());
                }
            }
        }
    }

    protected void onDayCommonAction(Game.SGameAction gameAction) {
        // Seat selections are cleared unless my role is VILLAGE or HUNTER.
        if(getMyPlayer().getRole().getRole() != Defined.ActorType.VILLAGE && getMyPlayer().getRole().getRole() != Defined.ActorType.HUNTER) {
            clearSelections();
        }
        // A seated player's visible bar is hidden before the day phase hook runs.
        if(!bottomBar.isHidden() && getMyPlayer().number > 0) {
            bottomBar.hide();
        }
        onDayPhaseStart();
        GameSoundManager.playSoundDefault(7);
    }

    protected void onNightCommonAction(Game.SGameAction gameAction) {
        bottomBar.hide();
        GameSoundManager.playSoundDefault(6);
        dismissDetailDialog();
        if(mySeatView != null) {
            mySeatView.refreshIdentity();
        }
        // Unlocking and then locking leaves every seat disabled for the night.
        unlockAllPlayers();
        lockAllPlayers();
    }

    protected void onVoteAction(Game.SGameAction gameAction) {
        // The vote puts the bar in state 11; a player whose idiot card is flipped also loses the
        // cancel button.
        bottomBar.setCurrentState(11);
        if(mySeatView != null && mySeatView.isFloppedIdiocy()) {
            bottomBar.setCancelButtonShown(false);
        }
        GameSoundManager.playSoundDefault(2);
        dismissDetailDialog();
        // The votable seats come from the action's ext text and are marked on the seat views;
        // onVoteSelect then reads isCanVote.
        wolfKillTargets = WolfHelper.parseIntList(gameAction.getExt());
        WolfHelper.setVotablePlayers(playerViews, wolfKillTargets);
    }

    private void dismissDetailDialog() {
        // Any exception from closing the user card is caught and printed, so a failed dismiss does
        // not stop the night or vote handling that follows.
        try {
            // 隐藏玩家详情
            if (userCardDialog != null && userCardDialog.isDialogShowing()) {
                userCardDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onSpeakAction(Game.SGameAction gameAction) {
        headerBroadView.startActionTime(gameAction.getEndTime() - AppController.get().getSystemCurrentTime());
        GameSoundManager.playSoundDefault(9);
    }

    protected void onHunterFireAction(Game.SGameAction gameAction) {
        // Hunter fire sets state 14, white wolf fire sets state 33 and event fire sets state 28.
        bottomBar.setCurrentState(14);
    }

    private void onWhiteWolfFireAction(Game.SGameAction gameAction) {
        bottomBar.setCurrentState(33);
    }

    protected void onEventFireAction(Game.SGameAction gameAction) {
        bottomBar.setCurrentState(28);
    }

    protected void onLastWordAction(Game.SGameAction gameAction) {
        headerBroadView.startActionTime(gameAction.getEndTime() - AppController.get().getSystemCurrentTime());
        GameSoundManager.playSoundDefault(9);
        // A pending 2222 message is dropped while the last word runs; onActionEnded may post it
        // again when the last word ends.
        if (refreshMessageDot()) {
            if(handler.hasMessages(2222))
                handler.removeMessages(2222);
        }
    }

    protected void onWitchPoisonAction(Game.SGameAction gameAction) {
        bottomBar.setCurrentState(17);
    }

    protected void onWitchDrugAction(Game.SGameAction gameAction) {
        // The save state 18 is set only when the action lists at least one dead seat; otherwise
        // the bar is left as it was.
        if(!gameAction.getDeadNumList().isEmpty()) {
            bottomBar.setCurrentState(18);
        }
    }

    protected void onSeerCheckAction(Game.SGameAction gameAction) {
        // A countdown for code 5 without reset runs 2 seconds later, replacing any pending one,
        // and all seats are locked.
        scheduleCountdown(5, false, 2000);
        bottomBar.setCurrentState(27);
        lockAllPlayers();
    }

    protected void onGuardAction(Game.SGameAction gameAction) {
        // Keeps the seat guarded last night from the ext text, so onGuardSelect can refuse it; a
        // countdown for code 19 runs 2 seconds later.
        lastGuardNum = WolfHelper.parseGuarded(gameAction.getExt());
        bottomBar.setCurrentState(19);
        scheduleCountdown(19, false, 2000);
        lockAllPlayers();
    }

    protected void onSergeantAction(Game.SGameAction gameAction) {
        // Only seated players get bar state 22.
        if (getMyPlayer().number > 0) {
            bottomBar.setCurrentState(22);
        }
    }

    protected void onWolfKillAction(Game.SGameAction gameAction) {
        lockAllPlayers();
        // The ext text becomes a sorted list of triples in the inherited players field. Every
        // triple whose first value is not my seat shows that seat's card at index second - 1 with
        // the actor type third. For example (4, 2, t) shows card index 1 of seat 4 as type t.
        players = AppUtils.parseSortedBeans(gameAction.getExt());
        for (ThreeValues twoValues : players) {
            if(twoValues.first != mySeatNumber){
                getPlayerView(twoValues.first).showCardType(twoValues.second -1, Defined.ActorType.forNumber(twoValues.third));
            }
        }
    }

    /**
     * Seats picked for the lovers' link; created on the first pick and emptied at the start of
     * each CUPID_LINK action.
     */
    private List<Integer> selectedNumbers;
    private void onCupidLinkAction(Game.SGameAction action) {
        if (selectedNumbers != null) {
            selectedNumbers.clear();
        }
        // The lovers' link puts the bar in state 32.
        bottomBar.setCurrentState(32);
    }

    @Override
    public void onGameItemUse(Item.SGameItemUse gameItemUse) {
        super.onGameItemUse(gameItemUse);
        // Item 11006 swaps the player's identity cards. The dialog, my Player and the identity
        // card view are updated only when the open id card dialog is a DoubleIdCardDialog and the
        // seat's swap succeeds.
        if ("11006".equals(gameItemUse.getUseItemId())) {
            // 身份对调的处理逻辑
            if(mySeatView != null && idCardDialog != null) {
                if (idCardDialog instanceof DoubleIdCardDialog && mySeatView.swapIdentityCards()) {
                    ((DoubleIdCardDialog) idCardDialog).bindCards(mySeatView.getIdCards(), true);
                    myPlayer = mySeatView.getPlayer();
                    mySeatView.setIdCards(getMyPlayer().roles);
                    if(identityCardView != null) identityCardView.bindCards(mySeatView.getIdCards(), mySeatView.getNum());
                    showToast("身份对调成功");
                }
            }
            // The stored count of the consumed item is updated for item 11006 even when no swap
            // happened.
            UserSession.getInstance().getStorage().setItemCount(gameItemUse.getConsumeId(), gameItemUse.getConsumeNum());
        }
    }

    @Override
    public void onIncrSpeakTime(Game.SIncrSpeakTime incrSpeakTime) {
        // This message is matched by room number, not by game id.
        if (incrSpeakTime.getRoomNo().equals(WolfGameRoom.getInstance().getRoomNo())) {
            addTextMessages(incrSpeakTime.getSysMsgList());
            // The success toast and the tracking event fire only when the extra time went to my
            // own seat.
            if (mySeatNumber > 0 && incrSpeakTime.getUserNum() == mySeatNumber) {
                showToast("加时卡使用成功");
                AnalyticsEvents.trackOvertimeUse(myPlayer != null ? myPlayer.userId : "0",
                        getRoomInfo() != null ? getRoomNo() : "0");
            }
            PlayerView playerView = getPlayerView(incrSpeakTime.getUserNum());
            // Only a seat whose countdown is running gets a new time; the seconds are multiplied
            // as long, for example 30 gives 30,000 ms.
            if (playerView != null && playerView.isBurning()) {
                // 在目前的发言玩家上使用加时的时候，刷新一波计时
                playerView.setBurnCountdown(incrSpeakTime.getIncrSec() * 1000L);
            }
        }
    }

    @Override
    public void onStartGameResult(boolean success) {
        if (!success) {
            showToast("加时失败");
        }
    }

    /**
     * 处理玩家头像点击事件
     * @param playerView
     * @return true 表示已由父类处理
     */
    @Override
    public boolean onPlayerClick(PlayerView playerView) {
        // The parent handles the click first; this class acts only when the parent returns false.
        if (!super.onPlayerClick(playerView)) {
            // 播放声音
            GameSoundManager.playSoundDefault(8);
            // Spectators (number 0 or less) only get the simple detail card; seated players are
            // routed by the current action.
            if (getMyPlayer().number <= 0) {
                showDetailCardSimple(playerView);
            } else {
                if (actionType == Defined.ActionType.WOLF_KILL) {
                    onWolfKillSelect(playerView);
                } else if (actionType == Defined.ActionType.SEER_CHECK) {
                    // 预言家选择查验
                    onSeerSelect(playerView);
                } else if (actionType == Defined.ActionType.WITCH_POSION) {
                    // 女巫选择毒杀玩家
                    onWitchPoisonSelect(playerView);
                } else if (actionType == Defined.ActionType.HUNTER_FIRE) {
                    // 猎人选择开枪目标
                    onHunterSelect(playerView);
                } else if (actionType == Defined.ActionType.WHITE_WOLF_FIRE) {
                    onWhiteWolfSelect(playerView);
                } else if(actionType == Defined.ActionType.EVENT_FIRE) {
                    onEventSelect(playerView);
                } else if (actionType == Defined.ActionType.VOTE) {
                    // 白天投票阶段选择投票玩家
                    onVoteSelect(playerView);
                } else if (actionType == Defined.ActionType.GUARD_ACT) {
                    // 守卫选择守护玩家
                    onGuardSelect(playerView);
                } else if (actionType == Defined.ActionType.CHANGE_POLICE) {
                    onChangePoliceSelect(playerView);
                } else if (actionType == Defined.ActionType.CUPID_LINK) {
                    onCupidSelect(playerView);
                } else {
                    // With no selecting action, WolfHelper.canWolfAct decides from the room, the
                    // action fields, whether the seat is mine, its alive actor type and its Player
                    // whether the full card (with game actions) or the simple card opens.
                    if (WolfHelper.canWolfAct(getRoomInfo(),
                            actionType, currentActionValue, actionNumber,
                            lastWordFlag,
                            playerView.getPlayNum() == mySeatNumber,
                            playerView.getCurrentAliveActorType(),
                            playerView.getPlayer())) {
                        showFirstDetailCard(playerView);
                    } else {
                        showDetailCardSimple(playerView);
                    }
                }
            }
            return false;
        }
        return true;
    }

    private void onCupidSelect(PlayerView view){
        Player player = view.getPlayer();
        // Tapping a picked seat removes it and releases its circle; tapping another seat adds it
        // and keeps the circle. The link request is sent when the list reaches exactly two seats,
        // for example seats 3 then 7 send [3, 7].
        if (player != null && !view.isDeadViewHidden()) {
            if(selectedNumbers == null) selectedNumbers = new ArrayList<>(2);
            int index = selectedNumbers.indexOf(player.number);
            if (index > -1) {
                // 取消选择
                selectedNumbers.remove(index);
                view.setSelectedCircleAutoClear(true);
                view.setSelected(false);
            } else if (selectedNumbers.size() <= 2) {
                view.setSelectedCircleAutoClear(false);
                view.setSelected(true);
                selectedNumbers.add(player.number);
                if(selectedNumbers.size() == 2) {
                    ((RoomPresenter) presenter).performActionWithActors(getGameId(), Defined.ActionType.CUPID_LINK_VALUE, 0, selectedNumbers);
                }
            }
        }
    }

    private void onChangePoliceSelect(PlayerView playerView) {
        Player player = playerView.getPlayer();
        if (player != null && !playerView.isDeadViewHidden()) {
            // Only the first tap on an unselected seat sends the new holder, then the local action
            // ends without timeout.
            if (!playerView.isSelected()) {
                clearSelections();
                playerView.setSelected(true);
                ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.CHANGE_POLICE_VALUE, 0, player.number, false);
                finishActionState(false, Defined.ActionType.CHANGE_POLICE);
            }
        }
    }

    private void showFirstDetailCard(PlayerView playerView) {
        Player player = playerView.getPlayer();
        // The full card also carries the game id, my seat as operator, the gaming flag, and a bomb
        // flag that is false only in show-identity games.
        if (player != null && !playerView.isDeadViewHidden()) {
            userCardDialog = UserDetailCardDialog.newInstance(player.userId, player.avatar, player.nickName);
            userCardDialog.setRoomNo(getRoomNo())
                            .setGameId(getGameId())
                            .setOperateNum(mySeatNumber)
                            .setNum(player.number)
                            .setGaming(true).setBomb(getRoomInfo().getGameType() != Defined.GameType.SHOW_IDENTITY);
            UserDetailCardDialog.showDialog(this, userCardDialog, "detail_card");
        }
    }

    /**
     * 显示用户详情(简单模式)
     * @param playerView
     */
    private void showDetailCardSimple(PlayerView playerView) {
        Player player = playerView.getPlayer();
        // The simple card needs a Player with a user id and a seat whose avatar lock is not shown.
        if (player != null && !playerView.isAvatarLockedShown() && player.userId != null) {
            userCardDialog = UserDetailCardDialog.newInstance(player.userId, player.avatar, player.nickName);
            userCardDialog.setRoomNo(getRoomNo())
                    .setGameId(getGameId())
                    .setNum(player.number).setOperateNum(mySeatNumber);
            UserDetailCardDialog.showDialog(this, userCardDialog, "detail_card");
        }
    }

    @Override
    public void onLoginValidated(Auth.SValidateLogin validateLogin) {
        // After the parent handles the login change, an open user card is closed, with any
        // exception caught and printed.
        super.onLoginValidated(validateLogin);
        // 处理登录状态更改， 需要处理用户详情返回
        try {
            if (userCardDialog != null && userCardDialog.isDialogShowing()) {
                userCardDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点选选择投票玩家
     * @param playerView
     */
    private void onVoteSelect(PlayerView playerView) {
        Player player = playerView.getPlayer();
        // The flipped idiocy check runs before the votable check, so a flipped idiot seat or a
        // voter whose own idiot card is flipped gets that toast instead.
        if (player != null && !playerView.isDeadViewHidden()) {
            if(checkWhiteWolfVote(playerView)) return;

            if(!playerView.isCanVote()){
                showToast("不能投该玩家");
            } else {
                // A vote is sent only for an unselected seat; its circle stays, and a second tap
                // on it sends nothing.
                if(!playerView.isSelected()){
                    clearSelections();
                    playerView.setSelected(true);
                    playerView.setSelectedCircleAutoClear(false);
                    ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.VOTE_VALUE, 0, player.number, false);
                }
            }
        }
    }

    /**
     * 已翻牌的白痴无法参与投票，也不能被投票
     * @param playerView
     * @return
     */
    private boolean checkWhiteWolfVote(PlayerView playerView) {
        // The tapped seat and my own seat are both checked; either one flipped blocks the vote.
        if (playerView.isFloppedIdiocy()) {
            showToast("“白痴”无法参与公投");
            return true;
        }
        if(mySeatView != null && mySeatView.isFloppedIdiocy()){
            showToast("“白痴”无法参与公投");
            return true;
        }
        return false;
    }

    /**
     * 点选选择守护玩家
     * @param playerView
     */
    private void onGuardSelect(PlayerView playerView){
        Player player = playerView.getPlayer();
        // A selected seat sends nothing again. The seat stored in lastGuardNum is refused with a
        // toast.
        if(player != null && !playerView.isDeadViewHidden() && !playerView.isSelected()){
            if(lastGuardNum == playerView.getPlayNum()){
                showToast("不能连续两晚守护同一个玩家");
            }else {
                clearSelections();
                playerView.setSelected(true);


                // The local action ends before the guard request is sent, so the seats are
                // unlocked and GUARD_ACT reaches scheduleGuardEnd through onActionEnded.
                finishActionState(true, Defined.ActionType.GUARD_ACT);
                ((RoomPresenter)presenter).performAction(getGameId(),
                        Defined.ActionType.GUARD_ACT_VALUE, 0, player.number, false);
            }
        }
    }

    /**
     * 处理猎人开枪的玩家点选
     * @param playerView
     */
    private void onHunterSelect(PlayerView playerView) {
        Player player = playerView.getPlayer();
        // The player's own seat is refused; otherwise the first tap on an unselected seat ends the
        // local action and then sends the hunter target.
        if (player != null && !playerView.isDeadViewHidden()) {
            if(player.number == mySeatNumber ){
                showToast("无法带走自己");
            }else if(!playerView.isSelected()){
                clearSelections();
                playerView.setSelected(true);
                finishActionState(true, Defined.ActionType.HUNTER_FIRE);
                ((RoomPresenter)presenter).performAction(getGameId(),
                        Defined.ActionType.HUNTER_FIRE_VALUE, 0, player.number, false);
            }
        }
    }

    private void onWhiteWolfSelect(PlayerView playerView) {
        Player player = playerView.getPlayer();
        // Same flow as the hunter: the own seat is refused, and the first tap on an unselected
        // seat ends the action and sends the white wolf target.
        if (player != null && !playerView.isDeadViewHidden()) {
            if(player.number == mySeatNumber ){
                showToast("无法带走自己");
            }else if(!playerView.isSelected()){
                clearSelections();
                playerView.setSelected(true);
                finishActionState(true, Defined.ActionType.WHITE_WOLF_FIRE);
                ((RoomPresenter)presenter).performAction(getGameId(),
                        Defined.ActionType.WHITE_WOLF_FIRE_VALUE, 0, player.number, false);
            }
        }
    }

    private void onEventSelect(PlayerView playerView) {
        Player player = playerView.getPlayer();
        // Same flow for the event fire action: own seat refused, first tap ends the action and
        // sends the target.
        if (player != null && !playerView.isDeadViewHidden()) {
            if(player.number == mySeatNumber ){
                showToast("无法带走自己");
            }else if(!playerView.isSelected()){
                clearSelections();
                playerView.setSelected(true);
                finishActionState(true, Defined.ActionType.EVENT_FIRE);
                ((RoomPresenter)presenter).performAction(getGameId(),
                        Defined.ActionType.EVENT_FIRE_VALUE, 0, player.number, false);
            }
        }
    }


    /**
     * 点选选择毒杀玩家
     * @param playerView
     */
    private void onWitchPoisonSelect(PlayerView playerView){
        Player player = playerView.getPlayer();
        // The poison request is the one seat request here that passes true as its last argument;
        // it also refuses the player's own seat.
        if(player != null && !playerView.isDeadViewHidden()){
            if(player.number == mySeatNumber){
                showToast("不能毒自己");
            }else if(!playerView.isSelected()){
                clearSelections();
                playerView.setSelected(true);
                finishActionState(true, Defined.ActionType.WITCH_POSION);
                ((RoomPresenter)presenter).performAction(getGameId(),
                        Defined.ActionType.WITCH_POSION_VALUE, 0, player.number, true);
            }
        }
    }

    private void onSeerSelect(PlayerView view) {
        Player player = view.getPlayer();
        if (player == null) return;
        // The checks run in order: own seat, then hidden dead view, then flipped idiot, then an
        // identity already shown; only a seat passing them all and still unselected is sent.
        if (player.number == mySeatNumber) {
            showToast("无法查验自己");
        } else if (view.isDeadViewHidden()) {
            showToast("无法查验出局玩家");
        } else if (view.isFloppedIdiocy()) {
            showToast("不需要查验该玩家");
        } else if (view.hasIdentityShown()) {
            showToast("你已验过该玩家");
        } else if (WolfHelper.isShowAllIdentities() && view.hasIdentityShown()) {
            showToast("不需要查验该玩家");
        } else if (!view.isSelected()) {
            clearSelections();
            view.setSelected(true);
            finishActionState(true, Defined.ActionType.SEER_CHECK);
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.SEER_CHECK_VALUE, 0, player.number, false);
        }
    }

    private void clearSelections() {
        // Deselects every stored seat, whatever its seat number key.
        for (int i = 0; i < playerViews.size(); i++) {
            playerViews.valueAt(i).setSelected(false);
        }
    }

    protected void onWolfKillSelect(PlayerView playerView) {
        // A seat under first-night protection is refused with a toast naming its number.
        if(playerView.isProtected()){
            showToast(playerView.getPlayNum() + "号玩家处于首杀保护状态，第一个晚上不可以杀害");
        }else {
            Player player = playerView.getPlayer();
            // A request is sent only while the bar is visible and the seat is alive.
            if (player != null && !playerView.isDeadViewHidden() && !bottomBar.isHidden()) {
                // 会点击队友，需要排除掉
                List<Integer> targets = playerView.getWolfSelectedList();
                // A seat already carrying my wolf mark is not sent again; any other alive seat may
                // be tapped again and sent again.
                if(EmptyUtils.isEmpty(targets) || !targets.contains(mySeatNumber)){
                    ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.WOLF_KILL_VALUE, 0, player.number, false);
                }
            }
        }
    }

    @Override
    public void onTimeout(int lastValue) {
        // A timeout ends the current action with timeout true, which also clears the god message.
        endAction(true);
    }

    @Override
    public void onSaveClick(View button, int state) {
        // 观众首先排除
        if (getMyPlayer().number != 0) {
            // The witch save sends WITCH_DRUG with value 0, target 0 and true, then hides the bar.
            if (actionType == Defined.ActionType.WITCH_DRUG) {
                ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.WITCH_DRUG_VALUE, 0, 0, true);
                bottomBar.hide();
            } else if (actionType == Defined.ActionType.SERGEANT) {
                ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.SERGEANT_VALUE, 0, mySeatNumber, false);
                if(mySeatView != null) { mySeatView.setHandleUp(true); }
                bottomBar.setCurrentState(-1);
                handUpPending = true;
            } else if (actionType == Defined.ActionType.DECIDE_ORDER) {
                ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.DECIDE_ORDER_VALUE, 1, mySeatNumber, false);
                endAction(false);
            } else if (bottomBar.getCurrentState() == 10 || bottomBar.getCurrentState() == 29) {
                finishSpeakTurn();
            }
        }
    }

    @Override
    public void onCancelClick(View button, int state) {
        // In a waiting room (status 0) the parent handles cancel; during a game the branch follows
        // actionType, and then the bar state when no action matches.
        if(getRoomInfo().getRoomStatus() == 0){
            super.onCancelClick(button, state);
        }else if (actionType == Defined.ActionType.WOLF_KILL) {
            //  取消狼刀
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.WOLF_KILL_VALUE, 1, 0, false);
            // Cancelling the kill drops the parsed team list and calls onWolfKillCancelled.
            players = null;
            onWolfKillCancelled();
        } else if (actionType == Defined.ActionType.SEER_CHECK) {
            finishActionState(false, Defined.ActionType.SEER_CHECK);
            // 取消 预言家技能查验
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.SEER_CHECK_VALUE, 1, 0, false);
        } else if (actionType == Defined.ActionType.WITCH_DRUG) {
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.WITCH_DRUG_VALUE, 1, 0, false);
            endAction(false);
        } else if (actionType == Defined.ActionType.WITCH_POSION) {
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.WITCH_POSION_VALUE, 1, 0, false);
            clearSelections();
            endAction(false);
        } else if (actionType == Defined.ActionType.LAST_WORD) {
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.LAST_WORD_VALUE, 1, mySeatNumber, false);
            ((RoomPresenter) presenter).startAction(getGameId(), getRoomNo(), Game.CActionStart.ActType.END, 0);
            endAction(false);
        } else if (actionType == Defined.ActionType.HUNTER_FIRE) {
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.HUNTER_FIRE_VALUE, 1, mySeatNumber, false);
            endAction(false);
        } else if (actionType == Defined.ActionType.WHITE_WOLF_FIRE) {
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.WHITE_WOLF_FIRE_VALUE, 1, mySeatNumber, false);
            endAction(false);
        } else if (actionType == Defined.ActionType.EVENT_FIRE) {
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.EVENT_FIRE_VALUE, 1, mySeatNumber, false);
            endAction(false);
        } else if (actionType == Defined.ActionType.SPEAK) {
            ((RoomPresenter)presenter).startAction(getGameId(), getRoomNo(), Game.CActionStart.ActType.END, inputDialog!= null && inputDialog.isShowing() ? 1 : 0);
            endAction(false);
        } else if (actionType == Defined.ActionType.VOTE) {
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.VOTE_VALUE, 1, mySeatNumber, false);
            clearSelections();
            endAction(false);
        } else if (actionType == Defined.ActionType.GUARD_ACT) {
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.GUARD_ACT_VALUE, 1, mySeatNumber, false);
            clearSelections();
            endAction(false);
        } else if (actionType == Defined.ActionType.SERGEANT) {
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.SERGEANT_VALUE, 1, mySeatNumber, false);
            endAction(false);
        } else if (actionType == Defined.ActionType.DECIDE_ORDER) {
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.DECIDE_ORDER_VALUE, 0, mySeatNumber, false);
            endAction(false);
        } else if (actionType == Defined.ActionType.CHANGE_POLICE) {
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.CHANGE_POLICE_VALUE, 1, 0, false);
            endAction(false);
        } else if (actionType == Defined.ActionType.POLICE_SPEAK) {
            ((RoomPresenter)presenter).startAction(getGameId(), getRoomNo(), Game.CActionStart.ActType.END, inputDialog!= null && inputDialog.isShowing() ? 1 : 0);
            endPoliceSpeak();
            if(mySeatView != null && mySeatView.isHandleShown()) bottomBar.setCurrentState(7);
        } else if(bottomBar.getCurrentState() == 10) {
            ((RoomPresenter)presenter).startAction(getGameId(), getRoomNo(), Game.CActionStart.ActType.END, inputDialog!= null && inputDialog.isShowing() ? 1 : 0);
            endPoliceSpeak();
            if(mySeatView != null && mySeatView.isHandleShown()) bottomBar.setCurrentState(7);
        } else if(bottomBar.getCurrentState() == 7) {
            if(mySeatView != null) {
                mySeatView.setHandleUp(false);
                bottomBar.setCurrentState(-1);
            }
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.SERGEANT_VALUE, 1, mySeatNumber, false);
        }else if(bottomBar.getCurrentState() == 23) {
            ((RoomPresenter)presenter).startAction(getGameId(), getRoomNo(), Game.CActionStart.ActType.END, inputDialog!= null && inputDialog.isShowing() ? 1 : 0);
            endPoliceSpeak();
            if(mySeatView != null && mySeatView.isHandleShown()) bottomBar.setCurrentState(7);
        }
    }

    @Override
    public void onCenterEndButtonClick(View button) {
        // Mirrors the speaking branches of onCancelClick: LAST_WORD, SPEAK and POLICE_SPEAK by
        // action, then bar states 10 and 23.
        if(getRoomInfo().getRoomStatus() == 0){
            super.onCenterEndButtonClick(button);
        }else if (actionType == Defined.ActionType.LAST_WORD) {
            ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.LAST_WORD_VALUE, 1, mySeatNumber, false);
            ((RoomPresenter) presenter).startAction(getGameId(), getRoomNo(), Game.CActionStart.ActType.END, 0);
            endAction(false);
        } else if (actionType == Defined.ActionType.SPEAK) {
            ((RoomPresenter)presenter).startAction(getGameId(), getRoomNo(), Game.CActionStart.ActType.END, inputDialog!= null && inputDialog.isShowing() ? 1 : 0);
            endAction(false);
        } else if (actionType == Defined.ActionType.POLICE_SPEAK) {
            ((RoomPresenter)presenter).startAction(getGameId(), getRoomNo(), Game.CActionStart.ActType.END, inputDialog!= null && inputDialog.isShowing() ? 1 : 0);
            endPoliceSpeak();
            if(mySeatView != null && mySeatView.isHandleShown()) bottomBar.setCurrentState(7);
        } else if(bottomBar.getCurrentState() == 10) {
            ((RoomPresenter)presenter).startAction(getGameId(), getRoomNo(), Game.CActionStart.ActType.END, inputDialog!= null && inputDialog.isShowing() ? 1 : 0);
            endPoliceSpeak();
            if(mySeatView != null && mySeatView.isHandleShown()) bottomBar.setCurrentState(7);
        }else if(bottomBar.getCurrentState() == 23) {
            ((RoomPresenter)presenter).startAction(getGameId(), getRoomNo(), Game.CActionStart.ActType.END, inputDialog!= null && inputDialog.isShowing() ? 1 : 0);
            endPoliceSpeak();
            if(mySeatView != null && mySeatView.isHandleShown()) bottomBar.setCurrentState(7);
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onCenterStartButtonClick(View button) {
        // States 0 and 1 ask to start the game; states 2 to 6 send the ready request with the
        // current state as value; both disable the red button until onReadyResult. State 10 ends
        // the speaking turn.
        switch (bottomBar.getCurrentState()) {
            case 0:
            case 1:
                ((RoomPresenter) presenter).startGame(getRoomNo());
                bottomBar.setRedButtonEnable(false);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                ((RoomPresenter) presenter).setReady(getRoomNo(), bottomBar.getCurrentState());
                bottomBar.setRedButtonEnable(false);
                setHeaderMessage("不要离开，马上开始");
                break;
            case 10:
                finishSpeakTurn();
                break;
            default:
                break;
        }
    }

    @Override
    public void onOvertimeButtonClick(View button) {
        // With at least one 11001 item in storage it is used for my seat; otherwise its goods info
        // is loaded and handled in showGoodsInfo.
        if(UserSession.getInstance().getStorage().getItemCount("11001") > 0){
            ((RoomPresenter) presenter).useItem(getRoomInfo(), mySeatNumber, "11001");
        }else{
            ((RoomPresenter) presenter).loadGoodsInfo("11001");
        }
    }

    @Override
    public void showGoodsInfo(GoodsDetailResult.GoodsDetail goodsDetail) {
        // For 11001 the buy dialog opens only when the primary count covers the price; otherwise
        // goods 12010 are loaded, and that reply opens its own buy dialog.
        if("11001".equals(goodsDetail.metaId)){
            if(UserSession.getInstance().getStorage().getPrimaryCount() >= goodsDetail.price){
                BuyPropDialog.newInstance(goodsDetail.metaId, goodsDetail).show(getSupportFragmentManager(), "propbuy");
            }else{
                ((RoomPresenter)presenter).loadGoodsInfo("12010");
            }
        }else if("11003".equals(goodsDetail.metaId)){
            // Goods 11003 and 11004 go to the rob identity dialog only while it is showing; any
            // other goods id is ignored.
            if(robIdentityDialog != null && robIdentityDialog.isShowing()) {
                robIdentityDialog.setFreeCardGoods(goodsDetail);
            }
        } else if("11004".equals(goodsDetail.metaId)){
            if(robIdentityDialog != null && robIdentityDialog.isShowing()) {
                robIdentityDialog.setPriesthoodCardGoods(goodsDetail);
            }
        } else if("12010".equals(goodsDetail.metaId)){
            BuyPropDialog.newInstance(goodsDetail.metaId, goodsDetail).show(getSupportFragmentManager(), "propbuy");
        }
    }

    private void finishSpeakTurn() {
        // Lowers my hand mark, clears handUpPending and moves the bar to 30 in quick speak mode or
        // 23 otherwise; the SERGEANT cancel is sent with or without a seat view.
        if(mySeatView != null) {
            mySeatView.setHandleUp(false);
            handUpPending = false;
            if(ProfileStorageUtil.isQuickSpeakMode()) {
                bottomBar.setCurrentState(30);
            }else {
                bottomBar.setCurrentState(23);
            }
        }
        ((RoomPresenter)presenter).performAction(getGameId(), Defined.ActionType.SERGEANT_VALUE, 1, mySeatNumber, false);
    }

    @Override
    public void onStartButtonClick(View button) {
        super.onStartButtonClick(button);
    }

    @Override
    public void onEndButtonClick(View button) {
        // The saved review opens only in a waiting room (status 0) with a review stored; otherwise
        // a toast reports it missing.
        if(getRoomInfo().getRoomStatus() == 0 && GameState.getInstance().getGameReview() != null) {
            ReviewRecordFragment.start(this, GameState.getInstance().getGameReview(), false);
        }else{
            showToast("复盘信息丢失");
        }
    }

    @Override
    public void onShown() {
        // During a game (status 1) the identity card hides while the bar is shown and shows again
        // in onHidden, so one replaces the other on screen.
        if(getRoomInfo().getRoomStatus() == 1) {
            identityCardView.hideCard();
        }
    }

    @Override
    public void onHidden() {
        if(getRoomInfo().getRoomStatus() == 1) {
            identityCardView.showCard();
        }
    }

    public void endAction(boolean timeout) {
        // Ends whatever action actionType currently holds.
        finishActionState(timeout, actionType);
    }

    /**
     * Ends the current action. onActionEnded runs before actionNumber, currentActionValue and
     * lastWordFlag are cleared, because its special-action branch reads currentActionValue and
     * actionNumber. Moving the reset above that call would make the WolfHelper.isSpecialAction
     * check see -1 values. Returns at once if the activity is finishing.
     */
    public void finishActionState(boolean timeout, Defined.ActionType actionType) {
        // Seats are unlocked and, for a seated player, the bar is hidden before the per-action
        // cleanup runs.
        if (isFinishing()) return;

        if (timeout) {
            showGodMessage(null);
        }

        unlockAllPlayers();
        if(mySeatNumber > 0) {
            bottomBar.hide();
        }
        onActionEnded(actionType);
        actionNumber = -1;
        currentActionValue = -1;
        lastWordFlag = false;
        this.actionType = null;
    }

    private void onActionEnded(Defined.ActionType actionType) {
        // Wolf kill, last word and speaking turns close the input dialog. Seer, guard and witch
        // actions each schedule a delayed countdown through their helpers.
        if(actionType == Defined.ActionType.WOLF_KILL){
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            onWolfKillEnded();
        } else if (actionType == Defined.ActionType.LAST_WORD) {
            bottomBar.resetButtonTouch();
            onLastWordEnded();
            // After a last word, when my seat's dead view is hidden, the pending 2222 message is
            // replaced by one sent at once.
            if(mySeatView!=null && mySeatView.isDeadViewHidden()) {
                if (refreshMessageDot()) {
                    if (handler.hasMessages(2222))
                        handler.removeMessages(2222);
                }
                handler.sendEmptyMessage(2222);
            }
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
        } else if(actionType == Defined.ActionType.SPEAK) {
            bottomBar.resetButtonTouch();
            onSpeakEnded();
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
        } else if (actionType == Defined.ActionType.SEER_CHECK) {
            scheduleSeerEnd();
        } else if (actionType == Defined.ActionType.GUARD_ACT) {
            scheduleGuardEnd();
        } else if(actionType == Defined.ActionType.WITCH_POSION || actionType == Defined.ActionType.WITCH_DRUG) {
            scheduleDefaultEnd();
        } else if(WolfHelper.isSpecialAction(currentActionValue, actionNumber)) {
            onSpecialActionEnded(actionNumber);
        } else if(actionType == Defined.ActionType.POLICE_SPEAK) {
            endPoliceSpeak();
        } else if(actionType == Defined.ActionType.GAME_START) {
            bottomBar.setRedButtonEnable(true);
        } else if(actionType == Defined.ActionType.CUPID_LINK) {
            clearSelections();
            scheduleCupidEnd();
        } else if(actionType == Defined.ActionType.VOTE) {
            clearSelections();
        }
    }

    private void scheduleCupidEnd() {
        // The cupid, guard and witch endings all schedule code 14 without reset after 1 second;
        // only scheduleSeerEnd passes reset true.
        scheduleCountdown(14, false, 1000);
    }

    protected void endPoliceSpeak(){
        // Like finishActionState, but it leaves the seats' lock state and lastWordFlag unchanged
        // and always clears the god message.
        if (isFinishing()) return;

        showGodMessage(null);
        if(getMyPlayer().number > 0) {
            bottomBar.hide();
        }

        actionNumber = -1;
        currentActionValue = -1;
        actionType = null;
    }

    protected void scheduleGuardEnd() {
        scheduleCountdown(14, false, 1000);
    }

    protected void scheduleDefaultEnd() {
        scheduleCountdown(14, false, 1000);
    }


    protected void scheduleSeerEnd() {
        scheduleCountdown(14, true, 1000);
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Turning the event bus on lets onBombEvent receive PlayerRef posts.
        return true;
    }

    /**
     * 恢复所有玩家的操作状态
     */
    public void unlockAllPlayers() {
       // Enables every stored seat view; lockAllPlayers disables them all.
       if(playerViews != null){
           for (int i = 0; i < playerViews.size(); i++) {
               playerViews.valueAt(i).setEnabled(true);
           }
       }
    }

    /**
     * 所有玩家都不能点击
     */
    public void lockAllPlayers() {
        if(playerViews != null){
            for (int i = 0; i < playerViews.size(); i++) {
                playerViews.valueAt(i).setEnabled(false);
            }
        }
    }

    @Override
    public boolean onSend(View sendButton, String text) {
        // During a wolf kill, text goes to the chat fragment with a null target and counts as sent
        // when there is no fragment; otherwise the parent sends it.
        if (actionType == Defined.ActionType.WOLF_KILL) {
            return chatFragment == null || chatFragment.sendMessage(null, text);
        }
        return super.onSend(sendButton, text);
    }

    @Override
    public void onRoomRelease() {
        // All queued handler messages are dropped before the parent releases the room, so no
        // delayed review, countdown or tip step runs after release.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        GameState.getInstance().clearReviews();
        super.onRoomRelease();
    }

    @Override
    protected void onRoomInfoChanged(Room.SRoomInfo room) {
        super.onRoomInfoChanged(room);
        // A room info change resets the board first, then scheduleFlagReset may queue the 2222
        // message for a player with no alive role.
        resetGame();
        scheduleFlagReset();
    }

    @Override
    public void onEventAction(Game.SEventAction eventAction) {
        // Messages from another game are dropped; a matching event action changes nothing in this
        // class.
        if (eventAction.getGameId() != WolfGameRoom.getInstance().getNumericGameId()) {
            return;
        }
    }

    /**
     * Delivered on the main thread. Sends WOLF_EXPLODE with the referenced player's seat number when
     * a presenter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBombEvent(final PlayerRef bombEvent) {
        // Nothing is sent when there is no presenter.
        if (presenter != null) {
            ((RoomPresenter)presenter).performAction(getGameId(),
                    Defined.ActionType.WOLF_EXPLODE_VALUE, 0, bombEvent.player.number, false);
        }
    }
}
