/*
 * Routes incoming draw-game messages by numeric id: the base handler sees each message first, then
 * each id listed in the switch is parsed with parserFrom into its matching Draw protobuf type and
 * passed to the corresponding DrawEventListener callback. The listener is fetched with getView()
 * inside each consumer, and the callback is skipped when that returns null. Ids not listed here
 * get only the base class handling.
 */
package com.zenmelin.lrs.module.game.draw;

import android.support.annotation.Keep;

import com.google.protobuf.ByteString;
import com.zenmelin.lrs.module.game.basic.GlobalGameMessageParserHandler;
import com.zenmelin.wolf.common.protocol.Draw;

import io.reactivex.functions.Consumer;

public class DrawGameMessageParserHandler extends GlobalGameMessageParserHandler<DrawEventListener>{

    @Keep
    @Override
    public void dispatch(int msgId, ByteString byteString) {
        // Runs before the switch with no early return, so an id the base class handles still
        // reaches a case below if one matches it.
        super.dispatch(msgId, byteString);
        // Every case has the same shape, differing only in the message class and the callback; a
        // new message type needs one more case in that shape and has no default to fall into.
        switch (msgId) {
            case 6003: {
                parserFrom(Draw.DrawPaint.class, byteString, new Consumer<Draw.DrawPaint>() {
                    @Override
                    public void accept(Draw.DrawPaint drawPaint) {
                        // getView() is read inside the consumer rather than once before the
                        // switch, so delivery goes to whichever view is bound when the consumer
                        // runs.
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onDrawPaint(drawPaint);
                        }
                    }
                });
                break;
            }
            // 6101 and 6102 are the per-room messages: a draw action and the room information,
            // each forwarded unchanged.
            case 6101: {
                parserFrom(Draw.SDrawAction.class, byteString, new Consumer<Draw.SDrawAction>() {
                    @Override
                    public void accept(Draw.SDrawAction sDrawAction) throws Exception {
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onDrawAction(sDrawAction);
                        }
                    }
                });
                break;
            }
            case 6102: {
                parserFrom(Draw.SRoomInfo.class, byteString, new Consumer<Draw.SRoomInfo>() {
                    @Override
                    public void accept(Draw.SRoomInfo sRoomInfo) throws Exception {
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onRoomInfo(sRoomInfo);
                        }
                    }
                });
                break;
            }
            // 6110 to 6112 carry the game start, end and review messages in that order of ids.
            case 6110: {
                parserFrom(Draw.SGameStart.class, byteString, new Consumer<Draw.SGameStart>() {
                    @Override
                    public void accept(Draw.SGameStart sGameStart) throws Exception {
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onGameStart(sGameStart);
                        }
                    }
                });
                break;
            }
            case 6111: {
                parserFrom(Draw.SGameEnd.class, byteString, new Consumer<Draw.SGameEnd>() {
                    @Override
                    public void accept(Draw.SGameEnd sGameEnd) throws Exception {
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onGameEnd(sGameEnd);
                        }
                    }
                });
                break;
            }
            case 6112: {
                parserFrom(Draw.SGameReview.class, byteString, new Consumer<Draw.SGameReview>() {
                    @Override
                    public void accept(Draw.SGameReview sGameReview) throws Exception {
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onGameReview(sGameReview);
                        }
                    }
                });
                break;
            }
            // 6113 delivers an SWordSelect, whose Word entries are the type ChoiceBoardLayout
            // shows and returns through onWordSelected.
            case 6113: {
                parserFrom(Draw.SWordSelect.class, byteString, new Consumer<Draw.SWordSelect>() {
                    @Override
                    public void accept(Draw.SWordSelect sWordSelect) throws Exception {
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onWordSelect(sWordSelect);
                        }
                    }
                });
                break;
            }
            case 6114: {
                parserFrom(Draw.SDrawPraise.class, byteString, new Consumer<Draw.SDrawPraise>() {
                    @Override
                    public void accept(Draw.SDrawPraise sDrawPraise) throws Exception {
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onDrawPraise(sDrawPraise);
                        }
                    }
                });
                break;
            }
            case 6115: {
                parserFrom(Draw.SDrawTips.class, byteString, new Consumer<Draw.SDrawTips>() {
                    @Override
                    public void accept(Draw.SDrawTips sDrawTips) throws Exception {
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onDrawTips(sDrawTips);
                        }
                    }
                });
                break;
            }
            case 6116: {
                parserFrom(Draw.SActionFinished.class, byteString, new Consumer<Draw.SActionFinished>() {
                    @Override
                    public void accept(Draw.SActionFinished sActionFinished) throws Exception {
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onActionFinished(sActionFinished);
                        }
                    }
                });
                break;
            }
            // 6117 and 6118 are the two vote messages, forwarded to onVoteAllow and onVoteEnd.
            case 6117: {
                parserFrom(Draw.SVoteAllow.class, byteString, new Consumer<Draw.SVoteAllow>() {
                    @Override
                    public void accept(Draw.SVoteAllow sVoteAllow) throws Exception {
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onVoteAllow(sVoteAllow);
                        }
                    }
                });
                break;
            }
            case 6118: {
                parserFrom(Draw.SVoteEnd.class, byteString, new Consumer<Draw.SVoteEnd>() {
                    @Override
                    public void accept(Draw.SVoteEnd sVoteEnd) throws Exception {
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onVoteEnd(sVoteEnd);
                        }
                    }
                });
                break;
            }
            // 6119 is the last id handled here; anything higher is left to the base class.
            case 6119: {
                parserFrom(Draw.SReadyKick.class, byteString, new Consumer<Draw.SReadyKick>() {
                    @Override
                    public void accept(Draw.SReadyKick kick) throws Exception {
                        DrawEventListener listener = getView();
                        if (listener != null) {
                            listener.onReadyKick(kick);
                        }
                    }
                });
                break;
            }
        }
    }
}
