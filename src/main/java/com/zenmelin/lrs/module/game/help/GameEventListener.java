/*
 * Callback contract for game-mode events. The protocol messages from the Game and Room packages
 * arrive through these methods, several of them with the round they happened in. There are also
 * argument-free hooks for preparation, night, day and state reset.
 */
package com.zenmelin.lrs.module.game.help;

import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Room;

/**
 * 游戏模式下的Event监听
 */

public interface GameEventListener {

    public void onPrepare();

    public void onNightStart();

    public void onDayStart();

    public void onActorAction(Game.SActorAction event, int round);

    public void onActorDead(Game.SActorDead event, int round);

    public void onGameAction(Game.SGameAction event, int round);

    public void onGameResult(Game.SGameResult event);

    public void onGameReview(Game.SGameReview event);

    public void onVoteResult(Game.SVoteResult event, int round);

    public void onGameStart(Room.SGameStart event);

    public void onSystemMessage(Room.SSystemMessageCommon event);

    public void onStateReset();
}
