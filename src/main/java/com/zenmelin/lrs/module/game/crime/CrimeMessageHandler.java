/*
 * Turns incoming crime-game messages into CrimeGameListener calls. dispatch first passes every
 * message to the base handler. It then matches the order number to one Csi message type, has
 * parserFrom decode the body as that type, and forwards the result to the attached view. Orders
 * not listed here get no crime-specific handling, and when no view is attached the decoded message
 * is dropped.
 */
package com.zenmelin.lrs.module.game.crime;

import com.google.protobuf.ByteString;
import com.zenmelin.lrs.module.game.basic.GlobalGameMessageParserHandler;
import com.zenmelin.wolf.common.protocol.Csi;

import io.reactivex.functions.Consumer;

public class CrimeMessageHandler extends GlobalGameMessageParserHandler<CrimeGameListener> {

    @Override
    public void dispatch(int order, ByteString body) {
        // super.dispatch runs for every order, including those handled below, so shared processing
        // happens before the crime-specific callbacks.
        super.dispatch(order, body);
        switch (order) {
            // Each case has the same shape: the Consumer runs with the decoded message, looks up
            // the view at that moment, and calls the matching callback only if a view is attached.
            case 2101: {
                parserFrom(Csi.SRoomInfo.class, body, new Consumer<Csi.SRoomInfo>() {
                    @Override
                    public void accept(Csi.SRoomInfo roomInfo) throws Exception {
                        // getView() is read inside the callback rather than before parsing, so the
                        // view current at delivery time receives the message.
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onRoomInfo(roomInfo);
                        }
                    }
                });
            }
            break;
            // A kick notice is forwarded unchanged; deciding whether it concerns this player is
            // left to onKickPlayer.
            case 2103: {
                parserFrom(Csi.SKickPlayer.class, body, new Consumer<Csi.SKickPlayer>() {
                    @Override
                    public void accept(Csi.SKickPlayer kickPlayer) throws Exception {
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onKickPlayer(kickPlayer);
                        }
                    }
                });
            }
            break;
            case 2109: {
                parserFrom(Csi.SGameStart.class, body, new Consumer<Csi.SGameStart>() {
                    @Override
                    public void accept(Csi.SGameStart start) throws Exception {
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onGameStart(start);
                        }
                    }
                });
            }
            break;
            case 2110: {
                parserFrom(Csi.SGameEnd.class, body, new Consumer<Csi.SGameEnd>() {
                    @Override
                    public void accept(Csi.SGameEnd end) throws Exception {
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onGameEnd(end);
                        }
                    }
                });
            }
            break;
            // Orders 2111 and 2112 carry an action and its end; both reach the view directly, with
            // no buffering in this handler.
            case 2111: {
                parserFrom(Csi.SCSIAction.class, body, new Consumer<Csi.SCSIAction>() {
                    @Override
                    public void accept(Csi.SCSIAction ACTION) throws Exception {
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onCSIAction(ACTION);
                        }
                    }
                });
            }
            break;
            case 2112: {
                parserFrom(Csi.SCSIActionEnd.class, body, new Consumer<Csi.SCSIActionEnd>() {
                    @Override
                    public void accept(Csi.SCSIActionEnd End) throws Exception {
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onCSIActionEnd(End);
                        }
                    }
                });
            }
            break;
            // Order 2114 is decoded as SViewClues, the same type that CrimeMainView.showClues
            // takes.
            case 2114: {
                parserFrom(Csi.SViewClues.class, body, new Consumer<Csi.SViewClues>() {
                    @Override
                    public void accept(Csi.SViewClues viewClues) throws Exception {
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onViewClues(viewClues);
                        }
                    }
                });
            }
            break;
            case 2115: {
                parserFrom(Csi.SGameReview.class, body, new Consumer<Csi.SGameReview>() {
                    @Override
                    public void accept(Csi.SGameReview gameReview) throws Exception {
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onGameReview(gameReview);
                        }
                    }
                });
            }
            break;
            // Orders 2016 and 2017 sit outside the 21xx range used by the other cases. They reach
            // onSelectCard and onSelectClue directly, because this handler does not use
            // CrimeGame's buffers.
            case 2016: {
                parserFrom(Csi.SelectCard.class, body, new Consumer<Csi.SelectCard>() {
                    @Override
                    public void accept(Csi.SelectCard selectCard) throws Exception {
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onSelectCard(selectCard);
                        }
                    }
                });
            }
            break;
            // Clue selections follow the same path to onSelectClue, again without CrimeGame's
            // buffer.
            case 2017: {
                parserFrom(Csi.SelectClue.class, body, new Consumer<Csi.SelectClue>() {
                    @Override
                    public void accept(Csi.SelectClue selectClue) throws Exception {
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onSelectClue(selectClue);
                        }
                    }
                });
            }
            break;
            case 2118: {
                parserFrom(Csi.SAllegeEvent.class, body, new Consumer<Csi.SAllegeEvent>() {
                    @Override
                    public void accept(Csi.SAllegeEvent allegeEvent) throws Exception {
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onAllegeEvent(allegeEvent);
                        }
                    }
                });
            }
            break;
            // Orders 2120 and 2121 are decoded as SIncrSpeakTime and SOnline and passed straight
            // on.
            case 2120: {
                parserFrom(Csi.SIncrSpeakTime.class, body, new Consumer<Csi.SIncrSpeakTime>() {
                    @Override
                    public void accept(Csi.SIncrSpeakTime incrSpeakTime) throws Exception {
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onIncrSpeakTime(incrSpeakTime);
                        }
                    }
                });
            }
            break;
            case 2121: {
                parserFrom(Csi.SOnline.class, body, new Consumer<Csi.SOnline>() {
                    @Override
                    public void accept(Csi.SOnline online) throws Exception {
                        CrimeGameListener view = getView();
                        if (view != null) {
                            view.onOnline(online);
                        }
                    }
                });
            }
            // There is no default branch, so an unknown order gets only the base handler's
            // processing.
            break;
        }
    }
}
