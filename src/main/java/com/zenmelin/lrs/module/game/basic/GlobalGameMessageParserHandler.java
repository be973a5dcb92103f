/*
 * Decodes incoming room protocol packets and delivers them to a GameView. dispatch maps a numeric
 * code to a protobuf class, and parserFrom parses the body on one background thread. The decoded
 * message is handed to the view on the main thread. The view is held through a WeakReference and
 * looked up again at delivery time, so a view that was cleared or collected in the meantime
 * receives nothing. Subclasses extend dispatch for their own codes, and release cancels pending
 * parses, drops the view and removes posted runnables.
 */
package com.zenmelin.lrs.module.game.basic;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.Keep;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.AppLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GlobalGameMessageParserHandler<C extends GameView> {
    /**
     * A single thread, so bodies are parsed one at a time in the order dispatch submitted them.
     */
    protected final ExecutorService parserExecutor = Executors.newSingleThreadExecutor();
    /**
     * Holds one subscription per parse; release clears it, which cancels parses that have not been
     * delivered yet.
     */
    protected final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Main-thread handler used by post; release removes everything still queued on it.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    protected WeakReference<C> viewRef;

    protected GlobalGameMessageParserHandler () {
    }

    /**
     * Null clears the current reference instead of replacing it, so getView returns null
     * afterwards. A non-null view replaces any earlier one.
     */
    public void setView(C view) {
        if (view == null) {
            if (viewRef != null) {
                viewRef.clear();
            }
        } else {
            viewRef = new WeakReference<>(view);
        }
    }

    /**
     * Returns null when no view was set, the reference was cleared or released, or the view has
     * been collected.
     */
    public C getView() {
        if (viewRef != null && viewRef.get() != null) {
            return viewRef.get();
        } else {
            return null;
        }
    }
    @CallSuper
    protected void dispatch(int code, ByteString body) {
        switch (code) {
            case ParseRegistryMap.HOME_SDiamondRecharge: {
                parserFrom(Home.SDiamondRecharge.class, body, new io.reactivex.functions.Consumer<Home.SDiamondRecharge>() {
                    @Override
                    public void accept(Home.SDiamondRecharge message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onDiamondRecharge(message);
                        }
                    }
                });
                break;
            }
            // Some codes are written as literals instead of ParseRegistryMap constants; the class
            // passed to parserFrom decides how the body is decoded.
            case 5109: {
                parserFrom(Home.SUserEnter.class, body, new io.reactivex.functions.Consumer<Home.SUserEnter>() {
                    @Override
                    public void accept(Home.SUserEnter message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onUserEnter(message);
                        }
                    }
                });
                break;
            }
            case ParseRegistryMap.ROOM_SJOIN_ROOM: {
                parserFrom(Room.SJoinRoom.class, body, new io.reactivex.functions.Consumer<Room.SJoinRoom>() {
                    @Override
                    public void accept(Room.SJoinRoom message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onJoinRoom(message);
                        }
                    }
                });
                break;
            }
            case ParseRegistryMap.ROOM_SLEAVE_ROOM: {
                parserFrom(Room.SLeaveRoom.class, body, new io.reactivex.functions.Consumer<Room.SLeaveRoom>() {
                    @Override
                    public void accept(Room.SLeaveRoom message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onLeaveRoom(message);
                        }
                    }
                });
                break;
            }
            case ParseRegistryMap.ROOM_SROOM_CHANGE_POSITION: {
                parserFrom(Room.SChangePosition.class, body, new io.reactivex.functions.Consumer<Room.SChangePosition>() {
                    @Override
                    public void accept(Room.SChangePosition message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onChangePosition(message);
                        }
                    }
                });
                break;
            }
            case ParseRegistryMap.ROOM_SVIEWER_INFO: {
                parserFrom(Room.SViewerInfo.class, body, new io.reactivex.functions.Consumer<Room.SViewerInfo>() {
                    @Override
                    public void accept(Room.SViewerInfo message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onViewerInfo(message);
                        }
                    }
                });
                break;
            }
            case 4018: {
                parserFrom(Room.TopNotify.class, body, new io.reactivex.functions.Consumer<Room.TopNotify>() {
                    @Override
                    public void accept(Room.TopNotify message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onTopNotify(message);
                        }
                    }
                });
                break;
            }
            case 4020: {
                parserFrom(Room.SSystemMessageCommon.class, body, new io.reactivex.functions.Consumer<Room.SSystemMessageCommon>() {
                    @Override
                    public void accept(Room.SSystemMessageCommon message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onSystemMessage(message);
                        }
                    }
                });
                break;
            }
            case ParseRegistryMap.ROOM_SVIEWER_COUNT: {
                parserFrom(Room.SViewerCount.class, body, new io.reactivex.functions.Consumer<Room.SViewerCount>() {
                    @Override
                    public void accept(Room.SViewerCount message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onViewerCount(message);
                        }
                    }
                });
                break;
            }
            case ParseRegistryMap.GAME_SGAME_SYSTEM_MSG: {
                parserFrom(Game.SSystemMsg.class, body, new io.reactivex.functions.Consumer<Game.SSystemMsg>() {
                    @Override
                    public void accept(Game.SSystemMsg message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            // Game-level system messages are rebuilt as the room's
                            // SSystemMessageCommon, copying the room number and all text lines, so
                            // the view handles both kinds through onSystemMessage.
                            view.onSystemMessage(Room.SSystemMessageCommon.newBuilder().setRoomNo(message.getRoomNo()).addAllText(message.getTextList()).build());
                        }
                    }
                });
                break;
            }
            case ParseRegistryMap.ROOM_SREADY_PLAYERS: {
                parserFrom(Room.SReadyPlayers.class, body, new io.reactivex.functions.Consumer<Room.SReadyPlayers>() {
                    @Override
                    public void accept(Room.SReadyPlayers message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onReadyPlayers(message);
                        }
                    }
                });
                break;
            }
            case ParseRegistryMap.ROOM_SROOM_PWD: {
                parserFrom(Room.SRoomPwd.class, body, new io.reactivex.functions.Consumer<Room.SRoomPwd>() {
                    @Override
                    public void accept(Room.SRoomPwd message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onRoomPwd(message);
                        }
                    }
                });
                break;
            }
            case ParseRegistryMap.ROOM_SROOM_MESSAGE: {
                parserFrom(Room.SRoomMessage.class, body, new io.reactivex.functions.Consumer<Room.SRoomMessage>() {
                    @Override
                    public void accept(Room.SRoomMessage message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onRoomMessage(message);
                        }
                    }
                });
                break;
            }

            case 7101: {
                parserFrom(Item.SGameItemUse.class, body, new io.reactivex.functions.Consumer<Item.SGameItemUse>() {
                    @Override
                    public void accept(Item.SGameItemUse message) throws Exception {
                        C view = getView();
                        if (view != null) {
                            view.onGameItemUse(message);
                        }
                    }
                });
                break;
            }
            case 7103: {
                parserFrom(Item.SItemChange.class, body, new io.reactivex.functions.Consumer<Item.SItemChange>() {
                    @Override
                    public void accept(Item.SItemChange message) throws Exception {
                        // This case does not use the view: the new balance is cast from long to
                        // int and pushed to AppUtils.dispatchUpdate, keyed by the item id as text.
                        AppUtils.dispatchUpdate(String.valueOf(message.getItemId()), (int) message.getAfterBalance());
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * Wraps the parse in an Observable that runs on the parser executor and is observed on the
     * main thread, so consumer always runs on the main thread. A parse failure goes to the error
     * consumer, which only logs it and does not call consumer. Per RxJava's callback observer, an
     * exception thrown inside consumer is also routed there. Each subscription is kept in
     * disposables so release can cancel it.
     */
    @Keep
    protected <T extends GeneratedMessageLite> void parserFrom(final Class<T> clazz, final ByteString body, io.reactivex.functions.Consumer<T> consumer) {
        disposables.add(Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> subscriber) throws Exception {
                subscriber.onNext(parse(clazz, body));
                subscriber.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.from(parserExecutor)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(consumer, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                AppLogger.logTagged("DrawGameMessageParserHandler", "draw game room message microphoneParser error " + t);
            }
        }));
    }

    /**
     * Finds the generated static parseFrom(ByteString) by reflection and invokes it with a null
     * receiver because the method is static. The unchecked cast depends on that method returning
     * clazz's own type. A body that fails to decode reaches the caller wrapped in
     * InvocationTargetException, and from parserFrom it ends up in the logging error consumer.
     */
    @Keep
    public static <T extends GeneratedMessageLite> T parse(Class<T> clazz, final ByteString body) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        Method method = clazz.getMethod("parseFrom", ByteString.class);
        return (T) method.invoke(null, body) ;
    }

    public void release() {
        // clear cancels pending parses but leaves the composite usable, unlike dispose, so a
        // dispatch after release still schedules a parse. Its delivery then finds no view, because
        // viewRef is null.
        disposables.clear();
        viewRef = null;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Queues the runnable on the main thread; runnables still queued when release runs are
     * dropped.
     */
    protected void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
