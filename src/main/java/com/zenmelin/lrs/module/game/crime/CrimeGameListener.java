/*
 * Receives the crime game's server messages after CrimeMessageHandler parses them, one callback
 * per message type, in addition to the GameView callbacks. onSelectCard and onSelectClue are also
 * fed from CrimeGame's buffers when buffering is switched off.
 */
package com.zenmelin.lrs.module.game.crime;

import com.zenmelin.lrs.module.game.basic.GameView;
import com.zenmelin.wolf.common.protocol.Csi;

public interface CrimeGameListener extends GameView {

    void onRoomInfo(Csi.SRoomInfo roomInfo);

    void onKickPlayer(Csi.SKickPlayer kickPlayer);

    void onGameStart(Csi.SGameStart gameStart);

    void onGameEnd(Csi.SGameEnd gameEnd);

    void onCSIAction(Csi.SCSIAction csiAction);

    void onCSIActionEnd(Csi.SCSIActionEnd End);

    void onSelectCard(Csi.SelectCard card);

    void onSelectClue(Csi.SelectClue clue);

    void onViewClues(Csi.SViewClues viewClues);

    void onGameReview(Csi.SGameReview gameReview);

    void onAllegeEvent(Csi.SAllegeEvent allegeEvent);

    void onIncrSpeakTime(Csi.SIncrSpeakTime incrSpeakTime);

    void onOnline(Csi.SOnline online);
}
