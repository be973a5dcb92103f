/*
 * Variant of NineWolfGameHelpActivity that changes how its phase handlers update the screen. It
 * clears the header after night actions, sets bottom-bar states for speech and wolf phases, and
 * simulates a speaking player by showing that seat's voice views with a random level every second
 * until the speaking time runs out. Both timers go into one CompositeDisposable, which release
 * clears after resetting the game type, dropping the chat fragment and reconnecting the home
 * socket.
 */
package com.zenmelin.lrs.module.game.help;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Room;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class WFKillMainHelpActivity extends NineWolfGameHelpActivity {

    /**
     * Only one speaking simulation runs at a time: showCountdown disposes this timer and the level
     * ticker below before replacing them.
     */
    private Disposable countdownDisposable;
    private CompositeDisposable compositeDisposable;
    private Disposable levelDisposable;

    @Override
    protected void initToolbar() {
        // Created before the base setup runs, so it is in place before showCountdown can add to
        // it; release still checks for null.
        compositeDisposable = new CompositeDisposable();

        super.initToolbar();
    }

    @Override
    protected void restoreRoomState() {
        super.restoreRoomState();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WFKillMainHelpActivity.class);

        context.startActivity(intent);
    }

    @Override
    public void onGameStart(Room.SGameStart gameStart) {
        super.onGameStart(gameStart);
    }

    @Override
    public void onGameReview(Game.SGameReview gameReview) {
        super.onGameReview(gameReview);

    }

    @Override
    protected void setupQuestion() {
    }

    @Override
    protected void onDayCommon(Game.SGameAction gameAction) {
        super.onDayCommon(gameAction);

        // On day 1, each seat still showing a protection mark has the mark hidden and its flag
        // reset.
        if (gameAction.getDayNum() == 1) {
            SparseArray<PlayerView> playerViews = getPlayerViews();
            for (int i=0; i<playerViews.size(); i++) {
                PlayerView view = playerViews.get(playerViews.keyAt(i));
                if (view.isProtected()) {
                    view.hideProtect();
                    view.setProtected(false);
                }
            }
        }
    }

    @Override
    protected void setPlayerSpeaking(int number, boolean speaking) {

    }

    @Override
    public void onGameResult(Game.SGameResult gameResult) {
        super.onGameResult(gameResult);
        clearHeader();
    }

    @Override
    protected void onSeerCheck(Game.SGameAction gameAction) {
        super.onSeerCheck(gameAction);

        sendDelayedStateMessage(5, false, 2000);
        clearHeader();
    }

    @Override
    protected void onGuardAction(Game.SGameAction gameAction) {
        super.onGuardAction(gameAction);
        clearHeader();
    }

    @Override
    protected void onNightCommon(Game.SGameAction gameAction) {
        super.onNightCommon(gameAction);

        // The delayed message with code 14 is sent only when the user's player can act; the header
        // is cleared either way.
        if (getSelfPlayer().canAct()) {
            sendDelayedStateMessage(14, false, 1000);
        }
        clearHeader();
    }

    @Override
    protected void onSpeakAction(Game.SGameAction gameAction) {
        super.onSpeakAction(gameAction);

        // With room video enabled the bar gets state 13 instead of 12; last words below use 16 and
        // 15 the same way.
        if (ProfileStorageUtil.isGameRoomVideoEnable()) {
            bottomBar.setCurrentState(13);
        }
        else {
            bottomBar.setCurrentState(12);
        }
    }

    @Override
    protected void onLastWordAction(Game.SGameAction gameAction) {
        super.onLastWordAction(gameAction);

        if (ProfileStorageUtil.isGameRoomVideoEnable()) {
            bottomBar.setCurrentState(16);
        }
        else {
            bottomBar.setCurrentState(15);
        }
    }

    @Override
    public void showCountdown(final int currentPlayerNum, long actionTimeDuration) {
        // The sound always plays, but nothing else happens when the seat has no view.
        GameSoundManager.playSoundDefault(9);
        PlayerView playerView = getPlayerView(currentPlayerNum);
        if (playerView != null) {
            playerView.setBurnCountdown(actionTimeDuration);

            final PlayerView view = getPlayerView(currentPlayerNum);
            if (view != null) {
                view.setVoiceInputViewShown(true);
                view.setKeepVolumeShown(true);
            }

            final Random random = new Random();

            // The old ticker is disposed and removed from the composite so that repeated calls
            // never leave two tickers running.
            if (levelDisposable != null) {
                levelDisposable.dispose();
                compositeDisposable.remove(levelDisposable);
                levelDisposable = null;
            }
            // Ticks at once and then every second, setting the voice views shown each time;
            // nextInt(151) gives 0 to 150, so the level stays between 50 and 200, e.g. a draw of
            // 100 sets 150.
            levelDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (view != null) {
                                view.setVoiceInputViewShown(true);
                                view.setKeepVolumeShown(true);
                                int value = random.nextInt(151) + 50;
                                view.setVoiceLevel(value);
                            }
                        }
                    });

            if (countdownDisposable != null) {
                countdownDisposable.dispose();
                compositeDisposable.remove(countdownDisposable);
                countdownDisposable = null;
            }
            // The duration is passed in whole seconds by integer division, so 15500 ms becomes 15;
            // when the timer fires, its subscriber hides the voice views, sets the level to 0 and
            // stops the ticker.
            countdownDisposable = AppUtils.timerOnce((int) (actionTimeDuration / 1000)).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (view != null) {
                        view.setVoiceInputViewShown(false);
                        view.setKeepVolumeShown(false);
                        view.setVoiceLevel(0);

                        levelDisposable.dispose();
                    }
                }
            });

            // Remembered so finishPoliceSpeak can end this seat's action later.
            actorNumber = currentPlayerNum;

            // Adding both lets release cancel them together.
            compositeDisposable.add(levelDisposable);
            compositeDisposable.add(countdownDisposable);
        }
    }

    @Override
    protected void onSpecialActionEnded(int number) {
        // The user's own seat is left alone; for any other seat the chat reappears, the burn
        // countdown is cleared with -1 and the voice input view is hidden.
        if (number != seatNumber) {
            chatContainer.setVisibility(View.VISIBLE);
            PlayerView playerView = getPlayerView(number);
            if (playerView != null && playerView.getPlayer() != null) {
                playerView.setBurnCountdown(-1);
                playerView.setVoiceInputViewShown(false);
            }
        }
    }

    @Override
    protected void onSpeakEnded() { }

    @Override
    protected void onLastWordEnded() { }

    @Override
    protected void startDayPhase() { }

    @Override
    protected void onWolfKill(Game.SGameAction gameAction) {
        super.onWolfKill(gameAction);
        clearHeader();

        sendDelayedStateMessage(3, false, 2000);

        // While wolves act, chat is hidden and the own voice views show. onWolfKillEnded
        // reverses both.
        chatContainer.setVisibility(View.INVISIBLE);
        if (selfView != null) {
            selfView.setVoiceInputViewShown(true);
            selfView.setKeepVolumeShown(true);
        }

        // Bar state 21 while the wolves act.
        bottomBar.setCurrentState(21);
    }

    @Override
    protected void onWolfKillEnded() {
        chatContainer.setVisibility(View.VISIBLE);
        // Only the voice input view is hidden here; the keep-volume view set in onWolfKill stays
        // as it is.
        if (selfView != null) { selfView.setVoiceInputViewShown(false); }

        sendDelayedStateMessage(14, false, 1000);
    }

    @Override
    public void endAction(boolean refreshTimes) {
        super.endAction(refreshTimes);
    }

    @Override
    public void release() {
        // Base cleanup runs first; the reconnect and clearing the timers follow it.
        super.release();
        GameState.getInstance().setGameType(null);
        chatFragment = null;

        SocketManager.connectHome(this);
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected void onPoliceSpeak(Game.SGameAction gameAction) {
        super.onPoliceSpeak(gameAction);
    }

    @Override
    protected void onSergeantAction(Game.SGameAction gameAction) {
        super.onSergeantAction(gameAction);
        // Same code 21 that onWolfKill sets on the bar, sent with a delay argument of 0.
        sendDelayedStateMessage(21, false, 0);
    }

    @Override
    protected void finishPoliceSpeak() {
        super.finishPoliceSpeak();

        // After the police speech, the turn goes back to the last actor if that is someone else.
        // Otherwise onSpeakEnded() runs, which is empty here.
        if (actorNumber > 0 && actorNumber != seatNumber) {
            onSpecialActionEnded(actorNumber);
        }
        else {
            onSpeakEnded();
        }
    }
}
