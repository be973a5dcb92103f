/*
 * Decodes pushed game and room events and forwards each decoded message to the current
 * WolfEventListener. dispatch first lets the parent GlobalGameMessageParserHandler process the
 * event, then matches the event id against ParseRegistryMap constants, has parserFrom decode the
 * bytes into the matching Room or Game protobuf class, and delivers the result to one listener
 * method per event. The listener is fetched through getView() at delivery time, and a missing
 * listener drops the message. Event ids not listed in the switch are left to the parent alone.
 */
package com.zenmelin.lrs.module.game.wolf;

import android.support.annotation.Keep;

import com.google.protobuf.ByteString;
import com.zenmelin.lrs.module.game.basic.GlobalGameMessageParserHandler;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Room;

import io.reactivex.functions.Consumer;

/**
 * Description: 数据分发
 */

public class WolfGameMessageParserHandler extends GlobalGameMessageParserHandler<WolfEventListener> {

    @Override
    @Keep
    public void dispatch(int event, ByteString bytes) {
        // The parent runs first for every event, including those this class also handles, so its
        // handling starts before the listener calls below.
        super.dispatch(event, bytes);
        // Each case follows one pattern: event constant, protobuf class to decode into, listener
        // method to call. Adding an event means adding a case here and a matching method on
        // WolfEventListener.
        switch (event) {
            case ParseRegistryMap.ROOM_SROOM_INFO:
                // parserFrom receives the target class and the raw bytes and hands the decoded
                // object to the Consumer; the listener call happens inside that callback, not in
                // dispatch itself.
                parserFrom(Room.SRoomInfo.class, bytes, new Consumer<Room.SRoomInfo>() {
                    @Override
                    public void accept(Room.SRoomInfo sRoomInfo) {
                        // The listener is read when the callback runs, not once up front, so each
                        // delivery checks whatever listener is current at that moment and silently
                        // skips when there is none.
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onRoomInfo(sRoomInfo);
                        }
                    }
                });
                break;
            case ParseRegistryMap.ROOM_SGAME_START:
                // This case, the room info case above and ROOM_SRobIdentity further down decode
                // Room protocol classes; the other seventeen cases decode Game classes.
                parserFrom(Room.SGameStart.class, bytes, new Consumer<Room.SGameStart>() {
                    @Override
                    public void accept(Room.SGameStart sGameStart) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onGameStart(sGameStart);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_ACTION:
                parserFrom(Game.SGameAction.class, bytes, new Consumer<Game.SGameAction>() {
                    @Override
                    public void accept(Game.SGameAction sGameAction) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onGameAction(sGameAction);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_WOLF_ELECT:
                parserFrom(Game.SGameWolfElect.class, bytes, new Consumer<Game.SGameWolfElect>() {

                    @Override
                    public void accept(Game.SGameWolfElect sGameWolfElect) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onGameWolfElect(sGameWolfElect);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_ACTORT_DEAD:
                parserFrom(Game.SActorDead.class, bytes, new Consumer<Game.SActorDead>() {
                    @Override
                    public void accept(Game.SActorDead sActorDead) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onActorDead(sActorDead);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_ACTORT_ACTION:
                parserFrom(Game.SActorAction.class, bytes, new Consumer<Game.SActorAction>() {
                    @Override
                    public void accept(Game.SActorAction sActorAction) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onActorAction(sActorAction);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_ACTOR_ONLINE:
                parserFrom(Game.SOnline.class, bytes, new Consumer<Game.SOnline>() {
                    @Override
                    public void accept(Game.SOnline sOnline) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onOnline(sOnline);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_VOTE_RESULT:
                // Vote results are passed to the listener exactly as decoded; no counting or
                // filtering happens in this class.
                parserFrom(Game.SVoteResult.class, bytes, new Consumer<Game.SVoteResult>() {
                    @Override
                    public void accept(Game.SVoteResult sVoteResult) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onVoteResult(sVoteResult);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_ACTION_FINISH:
                parserFrom(Game.SActionFinished.class, bytes, new Consumer<Game.SActionFinished>() {
                    @Override
                    public void accept(Game.SActionFinished sActionFinished) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onActionFinished(sActionFinished);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_REVIEW:
                parserFrom(Game.SGameReview.class, bytes, new Consumer<Game.SGameReview>() {
                    @Override
                    public void accept(Game.SGameReview sGameReview) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onGameReview(sGameReview);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_FINISH:
                // The finish event is decoded as Game.SGameResult and delivered through
                // onGameResult, so its class and listener names follow the result rather than the
                // event constant.
                parserFrom(Game.SGameResult.class, bytes, new Consumer<Game.SGameResult>() {
                    @Override
                    public void accept(Game.SGameResult sGameResult) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onGameResult(sGameResult);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_SEER_CHECK:
                parserFrom(Game.SSeerCheck.class, bytes, new Consumer<Game.SSeerCheck>() {
                    @Override
                    public void accept(Game.SSeerCheck sSeerCheck) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onSeerCheck(sSeerCheck);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_POLICE_INSGNIA:
                parserFrom(Game.SPoliceInsignia.class, bytes, new Consumer<Game.SPoliceInsignia>() {
                    @Override
                    public void accept(Game.SPoliceInsignia sPoliceInsignia) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onPoliceInsignia(sPoliceInsignia);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_POLICE_ELECT:
                parserFrom(Game.SPoliceElect.class, bytes, new Consumer<Game.SPoliceElect>() {
                    @Override
                    public void accept(Game.SPoliceElect sPoliceElect) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onPoliceElect(sPoliceElect);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SGAME_SPK:
                parserFrom(Game.SPK.class, bytes, new Consumer<Game.SPK>() {
                    @Override
                    public void accept(Game.SPK sPK) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onPK(sPK);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SEVENT_ACTION:
                parserFrom(Game.SEventAction.class, bytes, new Consumer<Game.SEventAction>() {
                    @Override
                    public void accept(Game.SEventAction sEventAction) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onEventAction(sEventAction);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SIncrSpeakTime:
                // Speak-time increments are forwarded as decoded; this handler keeps no timers of
                // its own.
                parserFrom(Game.SIncrSpeakTime.class, bytes, new Consumer<Game.SIncrSpeakTime>() {
                    @Override
                    public void accept(Game.SIncrSpeakTime sIncrSpeakTime) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onIncrSpeakTime(sIncrSpeakTime);
                        }
                    }
                });
                break;
            case ParseRegistryMap.ROOM_SRobIdentity:
                // A Room protocol message handled among Game events; it is decoded with
                // Room.SRobIdentity.
                parserFrom(Room.SRobIdentity.class, bytes, new Consumer<Room.SRobIdentity>() {
                    @Override
                    public void accept(Room.SRobIdentity sRobIdentity) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onRobIdentity(sRobIdentity);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SPlayerOut:
                parserFrom(Game.SPlayerOut.class, bytes, new Consumer<Game.SPlayerOut>() {
                    @Override
                    public void accept(Game.SPlayerOut sPlayerOut) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onPlayerOut(sPlayerOut);
                        }
                    }
                });
                break;
            case ParseRegistryMap.GAME_SCreateCouple:
                // Like every case above, a decoded couple event reaches the listener only if one
                // is attached when the callback runs.
                parserFrom(Game.SCreateCouple.class, bytes, new Consumer<Game.SCreateCouple>() {
                    @Override
                    public void accept(Game.SCreateCouple sCreateCouple) {
                        WolfEventListener listener = getView();
                        if (null != listener) {
                            listener.onCreateCouple(sCreateCouple);
                        }
                    }
                });
                break;
            // Unmatched ids, including those only the parent handles, end here and are ignored by
            // this class.
            default:
                break;
        }
    }
}
