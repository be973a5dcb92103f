/*
 * Callback contract for a game screen that reacts to wolf-game server pushes. It extends GameView
 * and has one handler per protocol message, and each handler takes the parsed message object. Most
 * handlers take Game messages from the running game; the last three take Room messages.
 */
package com.zenmelin.lrs.module.game.wolf;

import com.zenmelin.lrs.module.game.basic.GameView;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Room;

public interface WolfEventListener extends GameView {
    void onActionFinished(Game.SActionFinished message);
    void onActorDead(Game.SActorDead message);

    void onActorAction(Game.SActorAction message);

    void onEventAction(Game.SEventAction message);

    void onVoteResult(Game.SVoteResult message);

    void onCreateCouple(Game.SCreateCouple message);

    void onIncrSpeakTime(Game.SIncrSpeakTime message);

    void onGameResult(Game.SGameResult message);

    void onGameReview(Game.SGameReview message);

    void onGameAction(Game.SGameAction message);

    void onGameWolfElect(Game.SGameWolfElect message);

    void onPoliceElect(Game.SPoliceElect message);

    void onPlayerOut(Game.SPlayerOut message);

    void onPoliceInsignia(Game.SPoliceInsignia message);

    void onOnline(Game.SOnline message);

    void onPK(Game.SPK message);

    void onSeerCheck(Game.SSeerCheck message);

    void onGameStart(Room.SGameStart message);

    void onRobIdentity(Room.SRobIdentity message);

    void onRoomInfo(Room.SRoomInfo message);
}
