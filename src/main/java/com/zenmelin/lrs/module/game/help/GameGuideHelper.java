/*
 * Drives a scripted six-player guide match for a GameEventListener, feeding it prebuilt protobuf
 * messages on timers so the screen behaves like a live game. Control runs startGame, beginNight,
 * beginDay and then runStage, which leads to startPrologue or startNightTimeline; startTimeline,
 * which is not called from this class, leads through startVoteResult and showVoteResult to
 * runStage 2 or 4, and from there to startVote and back to beginNight, or to endGame. The field
 * phase is raised by each beginDay, picks the branch that beginDay and showVoteResult take, and is
 * stamped as dayNum on game actions. Every timer goes into one CompositeDisposable so dispose()
 * cancels the whole script, and each method that schedules a timer first checks view and schedules
 * nothing while it is null.
 */
package com.zenmelin.lrs.module.game.help;

import android.util.Log;

import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.protocol.Defined.ActionType;
import com.zenmelin.wolf.common.protocol.Defined.ActorType;
import com.zenmelin.wolf.common.protocol.Defined.GameType;
import com.zenmelin.wolf.common.protocol.Defined.IdCard;
import com.zenmelin.wolf.common.protocol.Defined.NumType;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Game.SActorAction;
import com.zenmelin.wolf.common.protocol.Game.SGameResult;
import com.zenmelin.wolf.common.protocol.Game.SGameReview;
import com.zenmelin.wolf.common.protocol.Game.SVoteResult;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.protocol.Room.SGameStart;
import com.zenmelin.wolf.common.protocol.Room.SRoomInfo;
import com.zenmelin.wolf.common.protocol.Room.SSystemMessageCommon;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 创建一个类似真实环境的模拟游戏，模拟房间信息、系统公告、操作界面、游戏结果等，让用户快速了解游戏。
 */

public class GameGuideHelper {

    /**
     * Used as the log tag for the per-tick debug line in startNightTimeline; it is public and not
     * final.
     */
    public static String TAG = "GameGuideHelper";

    /**
     * Collects every timer subscription this helper creates so dispose() cancels all pending steps
     * at once; in RxJava 2 a disposed CompositeDisposable disposes anything added later right
     * away, so the script cannot run again after dispose().
     */
    private CompositeDisposable disposables;
    /**
     * Separate handles for the two replayable sequences; they are also added to disposables, and
     * stopPrologue and stopNightTimeline use them to cancel only that sequence.
     */
    private Disposable prologueTimer, nightTimer;

    /**
     * Receives every simulated event; set through setView, and timer callbacks read it when they
     * fire, not when they are scheduled.
     */
    private GameEventListener view;

    /**
     * Put into the room info and game start messages; the other message builders write the same
     * room number and game id as literals.
     */
    private String roomNo = "8888";
    private int gameId = 123456;

    /**
     * Being static, these delays are shared by every instance. wakeDelay is the gap beginDay waits
     * before runStage, and resultDelay is both the gap before beginNight in startGame and the
     * second argument given to onActorDead.
     */
    private static int wakeDelay = 2; // 天亮后公布死讯前的延时
    private static int resultDelay = 3; // 游戏开始及公布死亡的延时
    /**
     * discussTime is the gap from the night action to beginDay, and voteTime is the gap from the
     * vote-start action to showVoteResult; each is also sent as (value - 1) * 1000, e.g. (10 - 1)
     * * 1000 = 9000 and (5 - 1) * 1000 = 4000.
     */
    public static int discussTime = 10, voteTime = 5;
    /**
     * Starts at 0 and is raised by beginDay before it builds its message, so the first day is 1
     * and the second is 2; beginDay and showVoteResult only act on 1 and 2.
     */
    private int phase; // 天数

    /**
     * Null until getRoomInfo builds it; updateRoomStatus replaces it with a changed copy.
     */
    private SRoomInfo roomInfo;

    public GameGuideHelper() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
    }

    /**
     * Only beginDay calls this in this class; calling it from elsewhere shifts which stage
     * beginDay and showVoteResult choose.
     */
    public void advancePhase() {
        phase++;
    }

    /**
     * Static factory that fills only avatar, nickName and number of a new Player; it touches none
     * of the guide's state.
     */
    public static Player createPlayer(String avatar, String nickName, int number) {
        Player player = new Player();
        player.avatar = avatar;
        player.nickName = nickName;
        player.number = number;
        return player;
    }

    // 模拟6人房，显示身份
    private SRoomInfo createRoomInfo() {
        // Six seats numbered 1 to 6, all online; only seat 1 is marked as master.
        SRoomInfo.Player player1 = SRoomInfo.Player
                .newBuilder()
                .setUserId("10001")
                .setOnline(true)
                .setMaster(true)
                .setAvatar("http://cdn.example/lrs/guide/avatar/dp01.png")
                .setNickName("轻亲纸巾")
                .setNumber(1)
                .build();
        SRoomInfo.Player player2 = SRoomInfo.Player
                .newBuilder()
                .setUserId("10001")
                .setOnline(true)
                .setMaster(false)
                .setAvatar("http://cdn.example/lrs/guide/avatar/dp02.png")
                .setNickName("南极星")
                .setNumber(2)
                .build();
        SRoomInfo.Player player3 = SRoomInfo.Player
                .newBuilder()
                .setUserId("10001")
                .setOnline(true)
                .setMaster(false)
                .setAvatar("http://cdn.example/lrs/guide/avatar/dp03.png")
                .setNickName("轻梦")
                .setNumber(3)
                .build();
        SRoomInfo.Player player4 = SRoomInfo.Player
                .newBuilder()
                .setUserId("10001")
                .setOnline(true)
                .setMaster(false)
                .setAvatar("http://cdn.example/lrs/guide/avatar/dp04.png")
                .setNickName("有只象真")
                .setNumber(4)
                .build();
        SRoomInfo.Player player5 = SRoomInfo.Player
                .newBuilder()
                .setUserId("10001")
                .setOnline(true)
                .setMaster(false)
                .setAvatar("http://cdn.example/lrs/guide/avatar/dp05.png")
                .setNickName("小白")
                .setNumber(5)
                .build();
        SRoomInfo.Player player6 = SRoomInfo.Player
                .newBuilder()
                .setUserId("10001")
                .setOnline(true)
                .setMaster(false)
                .setAvatar("http://cdn.example/lrs/guide/avatar/dp06.png")
                .setNickName("琉璃甜")
                .setNumber(6)
                .build();

        // Built before any game: dayNum 0, not night, and yourNumber 0, the same seat number that
        // startGame later sends.
        SRoomInfo roomInfo = SRoomInfo.newBuilder()
                .setRoomNo(roomNo)
                .setViewerCount(1)
                .addPlayers(player1)
                .addPlayers(player2)
                .addPlayers(player3)
                .addPlayers(player4)
                .addPlayers(player5)
                .addPlayers(player6)
                .setDayNum(0)
                .setNight(false)
                .setGameId(gameId)
                .setGameType(GameType.SHOW_IDENTITY)
                .setNumType(NumType.SIX)
                .setRoomStatus(0)
                .setYourNumber(0)
                .build();
        return roomInfo;
    }

    /**
     * Built on first call; later calls return the cached message until updateRoomStatus swaps it.
     */
    public SRoomInfo getRoomInfo() {
        if (roomInfo == null) {
            roomInfo = createRoomInfo();
        }
        return roomInfo;
    }

    /**
     * Protobuf messages are immutable, so the status is changed by copying through toBuilder;
     * before getRoomInfo has run this does nothing.
     */
    public void updateRoomStatus(int roomStatus) {
        if (roomInfo != null) {
            roomInfo = roomInfo.toBuilder()
                    .setRoomStatus(roomStatus)
                    .build();
        }
    }

    public void startGame() {
        if (view != null) {
            // startTime is (resultDelay - 1) * 1000 = (3 - 1) * 1000 = 2000, one step shorter than
            // the timer below that starts the first night.
            final SGameStart data = Room.SGameStart.newBuilder()
                    .setRoomNo(roomNo)
                    .setGameId(gameId)
                    .setYourNumber(0)
                    .setStartTime((resultDelay - 1) * 1000)
                    .build();
            view.onGameStart(data);

            // Added to disposables so dispose() can cancel the pending beginNight.
            Disposable disposable = AppUtils.timerOnce(resultDelay)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Exception {
                            beginNight();
                        }
                    });
            disposables.add(disposable);
        }
    }

    /** Stage */
    public void beginNight() {
        if (view != null) {
            // createGameAction(1) copies phase as dayNum, which is 0 on the first night and 1 on
            // the second, when startVote loops back here.
            view.onGameAction(createGameAction(1), (GameGuideHelper.discussTime - 1) * 1000);
            // After discussTime the script moves on to beginDay.
            Disposable disposable = AppUtils.timerOnce(discussTime).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long tick) throws Exception {
                    beginDay();
                }
            });
            disposables.add(disposable);
        }
    }

    public void beginDay() {
        // Runs outside the view check, so phase advances even when no view is set.
        advancePhase();
        if (view != null) {
            // Day message built after the increment, so it carries dayNum 1 on the first day and 2
            // on the second.
            view.onGameAction(createGameAction(2), (GameGuideHelper.voteTime - 1) * 1000);
            Disposable disposable = AppUtils.timerOnce(wakeDelay).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long tick) throws Exception {
                    // Phase 1 announces the seer's death (stage 1) and phase 2 the peaceful night
                    // (stage 3); any later phase schedules nothing more.
                    if (phase == 1) runStage(1);
                    else if (phase == 2) runStage(3);
                }
            });
            disposables.add(disposable);
        }
    }

    /**
     * Each stage sends its death message from createActorDead, then after a fixed timer of 3 goes
     * on: 1 to startPrologue(false), 2 to startVote, 3 to startNightTimeline(false), 4 to endGame;
     * any other value does nothing.
     */
    public void runStage(int stage) {
        if (view != null) {
            if (stage == 1) { // 昨晚1号预言家死亡，进入序言
                view.onActorDead(createActorDead(stage), resultDelay);
                Disposable disposable = AppUtils.timerOnce(3).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        startPrologue(false);
                    }
                });
                disposables.add(disposable);
            } else if (stage == 2) { // 6号狼人被放逐，遗言
                view.onActorDead(createActorDead(stage), resultDelay);
                Disposable disposable = AppUtils.timerOnce(3).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        startVote();
                    }
                });
                disposables.add(disposable);
            } else if (stage == 3) { // 平安夜
                view.onActorDead(createActorDead(stage), resultDelay);
                Disposable disposable = AppUtils.timerOnce(3).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        startNightTimeline(false);
                    }
                });
                disposables.add(disposable);
            } else if (stage == 4) { // 5号狼人被放逐，游戏结束
                view.onActorDead(createActorDead(stage), resultDelay);
                Disposable disposable = AppUtils.timerOnce(3).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        GameGuideHelper.this.endGame();
                    }
                });
                disposables.add(disposable);
            }
        }
    }

    /** Player Action */
    public void startPrologue(final boolean replay) {
        // With replay true, the pending prologue timer is cancelled and the view reset before
        // actor 1's message is sent again.
        if (view != null) {
            if (replay) stopPrologue();
            // createActorAction(1, 15, true) gives seat 1 an actionTime of 15 * 1000 = 15000 with
            // lastWord set; 24 is passed through to the view as is.
            view.onActorAction(createActorAction(1, 15, true), 24);
            // Kept in prologueTimer so a replay can cancel it; the timer of 16 fires one step
            // after the 15-unit speaking time.
            prologueTimer = AppUtils.timerOnce(16).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long tick) throws Exception {
                    view.onNightStart();
                    // onPrepare and the two rule messages are sent only on the first run, so
                    // replaying does not repeat them.
                    if (!replay) {
                        view.onPrepare();
                        view.onSystemMessage(createSystemMessage("预言家：每晚可查验1人身份"));
                        view.onSystemMessage(createSystemMessage("推：白天将某人投票出局"));
                    }
                }
            });
            disposables.add(prologueTimer);
        }
    }

    public void stopPrologue() {
        // Disposing, removing from the composite and nulling the field make a second call do
        // nothing but reset the view.
        if (prologueTimer != null) {
            prologueTimer.dispose();
            disposables.remove(prologueTimer);
            prologueTimer = null;
        }
        if (view != null) {
            // The view is reset even when no timer was pending.
            view.onStateReset();
        }
    }

    // System Message
    public SSystemMessageCommon createSystemMessage(String text) {
        // Wraps one line of text as a system message for the fixed room.
        return SSystemMessageCommon.newBuilder()
                .setRoomNo("8888")
                .addText(text)
                .build();
    }

    public void startVote() {
        if (view != null) {
            // Seat 6 gets last words with actionTime 7 * 1000 = 7000; the timer of 8 then starts
            // the second night through beginDay, with phase still 1.
            view.onActorAction(createActorAction(6, 7, true), 30);
            Disposable disposable = AppUtils.timerOnce(8).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long tick) throws Exception {
                    GameGuideHelper.this.beginNight();
                }
            });
            disposables.add(disposable);
        }
    }

    public void startTimeline() {
        if (view != null) {
            // One tick per second, delivered on the Android main thread so view calls run there.
            // The subscription is held only in disposables, so dispose() is what ends it, and
            // ticks after 34 match no branch.
            Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Exception {
                            // Each turn starts one tick after the previous one ends: 0 + 6 + 1 =
                            // 7, 7 + 7 + 1 = 15, 15 + 4 + 1 = 20, 20 + 5 + 1 = 26, 26 + 7 + 1 =
                            // 34, when the vote begins.
                            if (tick == 0) view.onActorAction(createActorAction(2, 6, false), 25);
                            if (tick == 7) {
                                view.onActorAction(createActorAction(3, 7, false), 26);
                                view.onSystemMessage(createSystemMessage("平民：没有额外功能"));
                                view.onSystemMessage(createSystemMessage("出：白天将某人投票出局"));
                            }
                            if (tick == 15) view.onActorAction(createActorAction(4, 4, false), 27);
                            if (tick == 20) view.onActorAction(createActorAction(5, 5, false), 28);
                            if (tick == 26) {
                                view.onActorAction(createActorAction(6, 7, false), 29);
                                view.onSystemMessage(createSystemMessage("刀：晚上狼人选择并淘汰某个玩家"));
                            }
                            if (tick == 34) startVoteResult();
                        }
                    });
            disposables.add(disposable);
        }
    }

    public void startNightTimeline(final boolean replay) {
        if (view != null) {
            // With replay true, the running timeline is cancelled and the view reset before the
            // sequence restarts from tick 0.
            if (replay) stopNightTimeline();
            // Kept in nightTimer so stopNightTimeline can cancel only this sequence.
            nightTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Exception {
                            // Logs the thread name and tick on every tick.
                            Log.d(TAG, "rxJavaIntervalExample--end--:" + Thread.currentThread().getName() + "---long:" + tick);

                            if (tick == 0) {
                                // The same one-tick gap applies here: 0 + 17 + 1 = 18, 18 + 21 + 1
                                // = 40, 40 + 14 + 1 = 55, 55 + 30 + 1 = 86, when the night starts
                                // again.
                                view.onActorAction(createActorAction(5, 17, false), 34);
                                // Rule messages and onPrepare are skipped on replay so they are
                                // shown only once.
                                if (!replay) {
                                    view.onSystemMessage(createSystemMessage("守卫：每晚守护1人不被狼刀，不可连续2晚守护同一人"));
                                }
                            }
                            if (tick == 18) view.onActorAction(createActorAction(2, 21, false), 31);
                            if (tick == 40) view.onActorAction(createActorAction(3, 14, false), 32);
                            if (tick == 55) {
                                view.onActorAction(createActorAction(4, 30, false), 33);
                                if (!replay) {
                                    view.onSystemMessage(createSystemMessage("对跳：有2个或以上玩家承认同一个（神职）身份"));
                                }
                            }
                            if (tick == 86) {
                                view.onNightStart();
                                if (!replay) view.onPrepare();
                            }
                        }
                    });
            disposables.add(nightTimer);
        }
    }

    public void stopNightTimeline() {
        // Works like stopPrologue: the timeline is stopped, removed and forgotten, and the view is
        // reset even if none was running.
        if (nightTimer != null) {
            nightTimer.dispose();
            disposables.remove(nightTimer);
            nightTimer = null;
        }
        if (view != null) {
            view.onStateReset();
        }
    }

    public void startVoteResult() {
        if (view != null) {
            // Sends the vote-start action with (5 - 1) * 1000 = 4000, then shows the result after
            // voteTime.
            view.onGameAction(createGameAction(3), (voteTime - 1) * 1000);
            Disposable disposable = AppUtils.timerOnce(voteTime).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long tick) throws Exception {
                    GameGuideHelper.this.showVoteResult();
                }
            });
            disposables.add(disposable);
        }
    }

    // 公布投票结果
    public void showVoteResult() {
        if (view != null) {
            // Phase 1 shows four votes for seat 6 and leads to stage 2; phase 2 shows three votes
            // for seat 5 and leads to stage 4; any other phase does nothing.
            if (phase == 1) {
                view.onVoteResult(createFirstVoteResult(), (voteTime - 1) * 1000); // 公布投票结果
                Disposable disposable = AppUtils.timerOnce(2).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        runStage(2); // 第一次投票结束，6号被放逐
                    }
                });
                disposables.add(disposable);
            } else if (phase == 2) {

                view.onVoteResult(createSecondVoteResult(), (voteTime - 1) * 1000);  // 公布投票结果
                Disposable disposable = AppUtils.timerOnce(2).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        runStage(4); // 第二次投票结束，游戏结束
                    }
                });
                disposables.add(disposable);
            }
        }
    }

    public void endGame() {
        if (view != null) {
            // The review is sent first, then the result card, then the game-over action with 0,
            // and after a timer of 3 the view is told the day has started.
            view.onGameReview(createGameReview()); // 复盘
            sendGameResult();  // 显示游戏结果
            view.onGameAction(createGameAction(4), 0); // 公布游戏结束
            Disposable disposable = AppUtils.timerOnce(3).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long tick) throws Exception {
                    view.onDayStart();
                }
            });
            disposables.add(disposable);
        }
    }

    // 发送游戏结果
    public void sendGameResult() {
        if (view != null) {
            view.onGameResult(createGameResult());
        }
    }

    // 游戏结果卡
    private SGameResult createGameResult() {
        // Only game id, message and room are set.
        return SGameResult.newBuilder()
                .setGameId(123456)
                .setSysMsg("好人胜利，游戏结束")
                .setRoomNo("8888")
                .build();
    }

    // 复盘卡
    public SGameReview createGameReview() {
        // Seat identities: 1 is the seer and 2 the guard, 3 and 4 are villagers, 5 and 6 are
        // wolves; the seer and both wolves are marked dead.
        IdCard idCard1 = IdCard.newBuilder()
                .setActorType(ActorType.SEER)
                .setLive(false)
                .build();
        IdCard idCard2 = IdCard.newBuilder()
                .setActorType(ActorType.GUARD)
                .setLive(true)
                .build();
        IdCard idCard3 = IdCard.newBuilder()
                .setActorType(ActorType.VILLAGE)
                .setLive(true)
                .build();
        IdCard idCard4 = IdCard.newBuilder()
                .setActorType(ActorType.VILLAGE)
                .setLive(true)
                .build();
        IdCard idCard5 = IdCard.newBuilder()
                .setActorType(ActorType.WOLF)
                .setLive(false)
                .build();
        IdCard idCard6 = IdCard.newBuilder()
                .setActorType(ActorType.WOLF)
                .setLive(false)
                .build();

        // Each actor carries one IdCard for its seat.
        SGameReview.Actor actor1 = SGameReview.Actor.newBuilder()
                .setUserId("10001")
                .setNumber(1)
                .setAvatar("http://cdn.example/lrs/guide/avatar/dp01.png")
                .addIdCard(idCard1)
                .build();
        SGameReview.Actor actor2 = SGameReview.Actor.newBuilder()
                .setUserId("10001")
                .setNumber(2)
                .setAvatar("http://cdn.example/lrs/guide/avatar/dp02.png")
                .addIdCard(idCard2)
                .build();
        SGameReview.Actor actor3 = SGameReview.Actor.newBuilder()
                .setUserId("10001")
                .setNumber(3)
                .setAvatar("http://cdn.example/lrs/guide/avatar/dp03.png")
                .addIdCard(idCard3)
                .build();
        SGameReview.Actor actor4 = SGameReview.Actor.newBuilder()
                .setUserId("10001")
                .setNumber(4)
                .setAvatar("http://cdn.example/lrs/guide/avatar/dp04.png")
                .addIdCard(idCard4)
                .build();
        SGameReview.Actor actor5 = SGameReview.Actor.newBuilder()
                .setUserId("10001")
                .setNumber(5)
                .setAvatar("http://cdn.example/lrs/guide/avatar/dp05.png")
                .addIdCard(idCard5)
                .build();
        SGameReview.Actor actor6 = SGameReview.Actor.newBuilder()
                .setUserId("10001")
                .setNumber(6)
                .setAvatar("http://cdn.example/lrs/guide/avatar/dp06.png")
                .addIdCard(idCard6)
                .build();
        // Night 0: seats 5 and 6 act on seat 1 with operate 1, and seat 2 acts on itself with
        // operate 12; the operate 7 entries that follow repeat the two vote results.
        SGameReview.GRecord.Action action11 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(1)
                .addFromActor(actor5)
                .setToActor(actor1)
                .build();
        SGameReview.GRecord.Action action12 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(1)
                .addFromActor(actor6)
                .setToActor(actor1)
                .build();
        SGameReview.GRecord.Action action13 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(12)
                .addFromActor(actor2)
                .setToActor(actor2)
                .build();
        SGameReview.GRecord.Action action21 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(7)
                .addFromActor(actor2)
                .setToActor(actor6)
                .build();
        SGameReview.GRecord.Action action22 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(7)
                .addFromActor(actor3)
                .setToActor(actor6)
                .build();
        SGameReview.GRecord.Action action23 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(7)
                .addFromActor(actor4)
                .setToActor(actor6)
                .build();
        SGameReview.GRecord.Action action24 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(7)
                .addFromActor(actor5)
                .setToActor(actor6)
                .build();
        SGameReview.GRecord.Action action25 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(7)
                .addFromActor(actor6)
                .setToActor(actor3)
                .build();
        SGameReview.GRecord.Action action31 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(12)
                .addFromActor(actor2)
                .setToActor(actor4)
                .build();
        SGameReview.GRecord.Action action32 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(1)
                .addFromActor(actor5)
                .setToActor(actor4)
                .build();
        SGameReview.GRecord.Action action41 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(7)
                .addFromActor(actor2)
                .setToActor(actor5)
                .build();
        SGameReview.GRecord.Action action42 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(7)
                .addFromActor(actor3)
                .setToActor(actor5)
                .build();
        SGameReview.GRecord.Action action43 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(7)
                .addFromActor(actor4)
                .setToActor(actor5)
                .build();
        SGameReview.GRecord.Action action44 = SGameReview.GRecord.Action.newBuilder()
                .setOperate(7)
                .addFromActor(actor5)
                .setToActor(actor2)
                .build();

        // 记录
        SGameReview.GRecord record1 = SGameReview.GRecord.newBuilder()
                .setDayNum(0)
                .setNight(true)
                .addActions(action11)
                .addActions(action12)
                .addActions(action13)
                .build();
        SGameReview.GRecord record2 = SGameReview.GRecord.newBuilder()
                .setDayNum(1)
                .setNight(false)
                .addActions(action21)
                .addActions(action22)
                .addActions(action23)
                .addActions(action24)
                .addActions(action25)
                .build();
        // action32 is added before action31, so the list holds seat 5's action first.
        SGameReview.GRecord record3 = SGameReview.GRecord.newBuilder()
                .setDayNum(2)
                .setNight(true)
                .addActions(action32)
                .addActions(action31)
                .build();
        SGameReview.GRecord record4 = SGameReview.GRecord.newBuilder()
                .setDayNum(2)
                .setNight(false)
                .addActions(action41)
                .addActions(action42)
                .addActions(action43)
                .addActions(action44)
                .build();

        // Actors are added in seat order and records in time order, night 0 to day 2.
        SGameReview humani = SGameReview.newBuilder()
                .setGameId(123456)
                .setResult(2)
                .setRoomNo("8888")
                .addActors(actor1)
                .addActors(actor2)
                .addActors(actor3)
                .addActors(actor4)
                .addActors(actor5)
                .addActors(actor6)
                .addRecords(record1)
                .addRecords(record2)
                .addRecords(record3)
                .addRecords(record4)
                .build();
        return humani;
    }

    /**
     * Stages 1 to 4 give the night, day, vote-start and game-over messages; any other stage
     * returns null. dayNum is read from phase at call time.
     */
    private Game.SGameAction createGameAction(int stage) {
        Game.SGameAction action = null;
        switch (stage) {
            case 1:
                action = Game.SGameAction.newBuilder()
                        .setGameId(123456)
                        .setActionTime(2 * 1000)
                        .setEndTime(10 * 1000)
                        .setActionType(ActionType.NIGHT_COMMON)
                        .setDayNum(phase)
                        .setNight(true)
                        .setRoomNo("8888")
                        .setBoard("等待黎明到来")
                        .build();
                break;
            case 2:
                action = Game.SGameAction.newBuilder()
                        .setGameId(123456)
                        .setActionTime(10 * 1000)
                        .setEndTime(10 * 1000)
                        .setActionType(ActionType.DAY_COMMON)
                        .setDayNum(phase)
                        .setNight(false)
                        .setRoomNo("8888")
                        .setBoard("公布夜里信息")
                        .build();
                break;
            case 3:
                action = Game.SGameAction.newBuilder()
                        .setGameId(123456)
                        .setActionTime(10 * 1000)
                        .setEndTime(10 * 1000)
                        .setActionType(ActionType.NO_ACTION)
                        .setDayNum(phase)
                        .setNight(false)
                        .setRoomNo("8888")
                        .setBoard("开始投票")
                        .build();
                break;
            case 4:
                action = Game.SGameAction.newBuilder()
                        .setGameId(123456)
                        .setActionTime(10 * 1000)
                        .setEndTime(10 * 1000)
                        .setActionType(ActionType.NO_ACTION)
                        .setDayNum(phase)
                        .setNight(false)
                        .setRoomNo("8888")
                        .setBoard("游戏结束")
                        .build();
                break;
            default:
                break;
        }
        return action;
    }

    /**
     * Stages 1 and 3 are the morning announcements, with action type 8, and stages 2 and 4 the
     * banishments, with action type 7; stage 3 has no dead seat or identity, only the message, and
     * any other stage returns null.
     */
    private Game.SActorDead createActorDead(int stage) {
        Game.SActorDead dead = null;
        if (stage == 1) {
            Game.SActorDead.IdentityEntry identityEntry = Game.SActorDead.IdentityEntry
                    .newBuilder()
                    .setActorNum(1)
                    .setActorType(ActorType.SEER)
                    .build();
            dead = Game.SActorDead.newBuilder()
                    .setGameId(123456)
                    .setActionType(8)
                    .addSysMsg("昨晚1号玩家死了")
                    .addDeadNum(1)
                    .addIdentities(identityEntry)
                    .setRoomNo("8888")
                    .build();
        } else if (stage == 2) {
            Game.SActorDead.IdentityEntry identityEntry = Game.SActorDead.IdentityEntry
                    .newBuilder()
                    .setActorNum(6)
                    .setActorType(ActorType.WOLF)
                    .build();
            dead = Game.SActorDead.newBuilder()
                    .setGameId(123456)
                    .setActionType(7)
                    .addSysMsg("6号玩家被放逐")
                    .addDeadNum(6)
                    .addIdentities(identityEntry)
                    .setRoomNo("8888")
                    .build();
        } else if (stage == 3) {
            dead = Game.SActorDead.newBuilder()
                    .setGameId(123456)
                    .setActionType(8)
                    .addSysMsg("昨晚是平安夜")
                    .setRoomNo("8888")
                    .build();
        } else if (stage == 4) {
            Game.SActorDead.IdentityEntry identityEntry = Game.SActorDead.IdentityEntry
                    .newBuilder()
                    .setActorNum(5)
                    .setActorType(ActorType.WOLF)
                    .build();
            dead = Game.SActorDead.newBuilder()
                    .setGameId(123456)
                    .setActionType(7)
                    .addSysMsg("5号玩家被放逐")
                    .addDeadNum(5)
                    .addIdentities(identityEntry)
                    .setRoomNo("8888")
                    .build();
        }
        return dead;
    }

    // 模拟第一次投票结果
    private SVoteResult createFirstVoteResult() {
        // Seats 2 to 5 vote for 6 and seat 6 votes for 3, so seat 6 leads 4 to 1, matching stage
        // 2.
        SVoteResult.Elect elect1 = SVoteResult.Elect.newBuilder()
                .setFromActorNum(2)
                .setToActorNum(6)
                .build();
        SVoteResult.Elect elect2 = SVoteResult.Elect.newBuilder()
                .setFromActorNum(3)
                .setToActorNum(6)
                .build();
        SVoteResult.Elect elect3 = SVoteResult.Elect.newBuilder()
                .setFromActorNum(4)
                .setToActorNum(6)
                .build();
        SVoteResult.Elect elect4 = SVoteResult.Elect.newBuilder()
                .setFromActorNum(5)
                .setToActorNum(6)
                .build();
        SVoteResult.Elect elect5 = SVoteResult.Elect.newBuilder()
                .setFromActorNum(6)
                .setToActorNum(3)
                .build();
        SVoteResult.Builder builder = SVoteResult.newBuilder()
                .setGameId(123456)
                .setRoomNo("8888")
                .setBoard("公布投票结果")
                .addElectList(elect1)
                .addElectList(elect2)
                .addElectList(elect3)
                .addElectList(elect4)
                .addElectList(elect5)
                .setEndTime(10000);
        return builder.build();
    }

    // 模拟第二次投票结果
    private SVoteResult createSecondVoteResult() {
        // Seats 2 to 4 vote for 5 and seat 5 votes for 2, so seat 5 leads 3 to 1, matching stage
        // 4.
        SVoteResult.Elect elect1 = SVoteResult.Elect.newBuilder()
                .setFromActorNum(2)
                .setToActorNum(5)
                .build();
        SVoteResult.Elect elect2 = SVoteResult.Elect.newBuilder()
                .setFromActorNum(3)
                .setToActorNum(5)
                .build();
        SVoteResult.Elect elect3 = SVoteResult.Elect.newBuilder()
                .setFromActorNum(4)
                .setToActorNum(5)
                .build();
        SVoteResult.Elect elect4 = SVoteResult.Elect.newBuilder()
                .setFromActorNum(5)
                .setToActorNum(2)
                .build();
        SVoteResult.Builder builder = SVoteResult.newBuilder()
                .setGameId(123456)
                .setRoomNo("8888")
                .setBoard("公布投票结果")
                .addElectList(elect1)
                .addElectList(elect2)
                .addElectList(elect3)
                .addElectList(elect4)
                .setEndTime(10000);
        return builder.build();
    }

    private SActorAction createActorAction(int number, int player, boolean isBadge) {
        // player is scaled into actionTime and isBadge becomes lastWord; e.g. (6, 7, true) gives
        // seat 6, actionTime 7000 and lastWord true.
        return SActorAction.newBuilder()
                .setGameId(123456)
                .setNumber(number)
                .setEndTime(10 * 1000)
                .setActionTime(player * 1000)
                .setActionType(6)
                .setLastWord(isBadge)
                .setRoomNo("8888")
                .build();
    }

    public void setView(GameEventListener listener) {
        // Needs to be set before startGame, or nothing is scheduled.
        view = listener;
    }

    public void dispose() {
        // Cancels every pending timer and both timelines together.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void clearScreen() {
        if (view != null) {
            // Only forwards to onNightStart; no timer or state here changes.
            view.onNightStart();
        }
    }
}
