/*
 * Holds process-wide game session state in one lazily created instance: a running flag, the last
 * game and Avalon reviews along with the players of the game review, the chosen game type, the
 * selected menu frame and a skip-animation flag. Callers set each piece through its setter and
 * reset it with the matching clear method. resetAndOpenHome sets the skip flag and then connects
 * to the home socket.
 */
package com.zenmelin.lrs.manager;

import android.support.annotation.Nullable;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.module.game.wolf.base.bean.ActorCard;
import com.zenmelin.lrs.module.home.model.MenuEntry;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;

import java.util.List;

public class GameState {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static GameState instance;

    /**
     * 0 means stopped. markStarted stores 1, and isRunning treats any positive value as running.
     * markStopped and clearRunning both store 0.
     */
    private int runningState;
    private Game.SGameReview gameReview;
    private Avalon.SGameReview avalonReview;

    private List<ActorCard> reviewPlayers;

    /**
     * 是否跳过动画
     */
    private boolean skipAnimation;


    private Defined.GameType gameType;

    public void setGameType(Defined.GameType gameType) {
        this.gameType = gameType;
    }

    public Defined.GameType getGameType() {
        return gameType;
    }

    public String getGameTypeName() {
        // CSI maps to "csi", DRAW to "draw", every other non-null type to "lrs", and an unset type
        // to null.
        return gameType == null ? null: (gameType == Defined.GameType.CSI ? "csi" : (gameType == Defined.GameType.DRAW ? "draw" : "lrs"));
    }

    /**
     * 游戏框
     */
    private MenuEntry selectedFrame;

    private GameState() {
    }

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }

        return instance;
    }

    public void markStarted() {
        runningState = 1;
    }

    public void markStopped() {
        runningState = 0;
    }

    public void clearRunning() {
        runningState = 0;
    }

    public boolean isRunning() {
        return runningState > 0;
    }

    public void setGameReview(List<ActorCard> players, Game.SGameReview gameReview) {
        this.gameReview = gameReview;
        this.reviewPlayers = players;
    }

    public void setAvalonReview(Avalon.SGameReview gameReview) {
        this.avalonReview = gameReview;
    }

    public void clearReviews() {
        gameReview = null;
        reviewPlayers = null;
        avalonReview = null;
    }

    public Game.SGameReview getGameReview() {
        return gameReview;
    }

    public Avalon.SGameReview getAvalonReview() {
        return avalonReview;
    }

    public void setSelectedFrame(MenuEntry selectedFrame) {
        this.selectedFrame = selectedFrame;
    }

    public void setSkipAnimation(boolean skipAnimation) {
        this.skipAnimation = skipAnimation;
    }

    public void clearSelection() {
        this.skipAnimation = false;
        this.selectedFrame = null;
    }

    @Nullable
    public MenuEntry getSelectedFrame() {
        return selectedFrame;
    }

    public boolean isSkipAnimation() {
        return skipAnimation;
    }

    /**
     * 设置跳过动画，并且打开大厅
     */
    public void resetAndOpenHome() {
        // Goes through getInstance rather than this. It is the same object, since the constructor
        // is private and only getInstance calls it.
        GameState.getInstance().setSkipAnimation(true);
        SocketManager.connectHome(AppController.getContext());
    }
}
