/*
 * Callback contract, extending GameView, with one method for each draw-game message type. Each
 * method receives the parsed protocol message.
 */
package com.zenmelin.lrs.module.game.draw;

import com.zenmelin.lrs.module.game.basic.GameView;
import com.zenmelin.wolf.common.protocol.Draw;

public interface DrawEventListener extends GameView {
    /**
     * Unlike the other callbacks, this one takes a DrawPaint message rather than an S-prefixed
     * server message.
     */
    void onDrawPaint(Draw.DrawPaint drawPaint);

    void onActionFinished(Draw.SActionFinished finished);

    void onDrawAction(Draw.SDrawAction action);

    void onDrawPraise(Draw.SDrawPraise drawPraise);

    void onDrawTips(Draw.SDrawTips drawTips);

    void onGameEnd(Draw.SGameEnd gameEnd);

    void onGameReview(Draw.SGameReview gameReview);

    void onGameStart(Draw.SGameStart gameStart);

    void onReadyKick(Draw.SReadyKick readyKick);

    void onRoomInfo(Draw.SRoomInfo roomInfo);

    void onVoteAllow(Draw.SVoteAllow voteAllow);

    void onVoteEnd(Draw.SVoteEnd voteEnd);

    void onWordSelect(Draw.SWordSelect wordSelect);
	
}
