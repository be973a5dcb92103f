/*
 * Decodes incoming live-room and wedding messages, identified by an integer type code, into typed
 * protobuf objects and forwards each one to the matching callback of a LiveMessageListener.
 * dispatch first lets the parent handler see the message. Then, for each code it recognises, it
 * builds a one-shot RxJava Observable that parses the ByteString on a scheduler backed by
 * parserExecutor and delivers the result on the Android main thread. The subscription is added to
 * disposables, and the listener is read from view at delivery time; both come from
 * GlobalGameMessageParserHandler. Any error in parsing or delivery ends in the shared
 * ErrorLogConsumer, which only logs it.
 */
package com.zenmelin.lrs.module.game.live

import com.google.protobuf.ByteString
import com.zenmelin.lrs.module.game.basic.GlobalGameMessageParserHandler
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Wed
import com.zenmelin.wolf.common.util.AppLogger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Fixes the parent's listener type to LiveMessageListener, so view here exposes the on… callbacks
 * invoked in each branch below.
 */
class LiveMainMessageParserHandler : GlobalGameMessageParserHandler<LiveMessageListener>() {

    /**
     * Returns as soon as the work is scheduled, so the parsed message reaches the listener later
     * on the main thread, never before this call returns. bytes may be null and is passed
     * unchanged to parseFrom. Any exception that raises inside the Observable goes to
     * ErrorLogConsumer instead of escaping dispatch.
     */
    override fun dispatch(type: Int, bytes: ByteString?) {
        // The parent runs before the when for every type, including the codes handled below. A
        // type that matches no branch here, such as 6218 or 6225, is handled only by the parent,
        // if at all.
        super.dispatch(type, bytes)
        // The when has no else branch, and it stops at the first match. Each recognised code is
        // therefore parsed exactly once here, and unrecognised codes are ignored by this method.
        when(type) {
            6200 -> {
                // Every branch has the same shape. It creates an Observable that emits one parsed
                // message and completes, and runs that body on parserExecutor so protobuf decoding
                // stays off the main thread. It then switches to the main thread with observeOn
                // and keeps the resulting Disposable in disposables.
                disposables.add(Observable.create<Live.SLiveFinish> {
                    // parseFrom is looked up by reflection on the generated class and invoked
                    // statically with a null receiver, and the result is cast to the expected
                    // type. If the lookup fails, getMethod throws NoSuchMethodException. An
                    // exception thrown by parseFrom itself arrives wrapped in
                    // InvocationTargetException. Observable.create catches both and sends them to
                    // onError, so ErrorLogConsumer logs the error and onLiveFinish is not called.
                    it.onNext(Live.SLiveFinish::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SLiveFinish)
                    // Completing right after the single onNext ends the stream. Each dispatch call
                    // therefore yields at most one delivery to the listener or one logged error.
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onLiveFinish(it) }, ErrorLogConsumer))
            }
            // This is the only branch that passes a second argument to its callback: onRoomInfo
            // always receives true from this path.
            6202 -> {
                disposables.add(Observable.create<Live.SRoomInfo> {
                    it.onNext(Live.SRoomInfo::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SRoomInfo)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onRoomInfo(it, true) }, ErrorLogConsumer))
            }
            // view is read when the result reaches the main thread, not when dispatch runs. A
            // listener set or cleared in between decides whether onChangeRoom fires. If view is
            // null at that moment, the parsed message is dropped without any log entry.
            6204 -> {
                disposables.add(Observable.create<Live.SChangeRoom> {
                    it.onNext(Live.SChangeRoom::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SChangeRoom)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onChangeRoom(it) }, ErrorLogConsumer))
            }
            // Results reach the view in the order they finish on the main thread. Whether two
            // messages dispatched back to back, for example 6206 then 6208, keep that order
            // depends on how parserExecutor runs its tasks.
            6206 -> {
                disposables.add(Observable.create<Live.SUserList> {
                    it.onNext(Live.SUserList::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SUserList)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onUserList(it) }, ErrorLogConsumer))
            }
            // If onUserManage throws, RxJava's lambda observer disposes the subscription and
            // passes the exception to ErrorLogConsumer. A fault in the listener is thereby logged
            // rather than thrown on the main thread.
            6208 -> {
                disposables.add(Observable.create<Live.SUserManage> {
                    it.onNext(Live.SUserManage::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SUserManage)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onUserManage(it) }, ErrorLogConsumer))
            }
            6210 -> {
                disposables.add(Observable.create<Live.SSeatSetting> {
                    it.onNext(Live.SSeatSetting::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SSeatSetting)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onSeatSetting(it) }, ErrorLogConsumer))
            }
            6212 -> {
                disposables.add(Observable.create<Live.SMicrophoneManage> {
                    it.onNext(Live.SMicrophoneManage::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SMicrophoneManage)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onMicrophoneManage(it) }, ErrorLogConsumer))
            }
            6214 -> {
                disposables.add(Observable.create<Live.SJoinRoom> {
                    it.onNext(Live.SJoinRoom::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SJoinRoom)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onJoinRoom(it) }, ErrorLogConsumer))
            }
            6216 -> {
                disposables.add(Observable.create<Live.SLeaveRoom> {
                    it.onNext(Live.SLeaveRoom::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SLeaveRoom)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onLeaveRoom(it) }, ErrorLogConsumer))
            }
            // The cast after invoke is not checked at compile time. Any ClassCastException would
            // be raised inside the Observable body and would end in ErrorLogConsumer like a parse
            // error.
            6220 -> {
                disposables.add(Observable.create<Live.SNotice> {
                    it.onNext(Live.SNotice::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SNotice)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onNotice(it) }, ErrorLogConsumer))
            }
            6222 -> {
                disposables.add(Observable.create<Live.SMakefun> {
                    it.onNext(Live.SMakefun::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SMakefun)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onMakefun(it) }, ErrorLogConsumer))
            }
            6224 -> {
                disposables.add(Observable.create<Live.SMediaPlayerManage> {
                    it.onNext(Live.SMediaPlayerManage::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SMediaPlayerManage)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onMediaPlayerManage(it) }, ErrorLogConsumer))
            }
            // Codes advance in steps of two in this block: 6224 is followed by 6226, then 6228. An
            // odd code between them, such as 6227, reaches no branch.
            6226 -> {
                disposables.add(Observable.create<Live.SPlayProgress> {
                    it.onNext(Live.SPlayProgress::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SPlayProgress)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onPlayProgress(it) }, ErrorLogConsumer))
            }
            6228 -> {
                disposables.add(Observable.create<Live.SSongListManage> {
                    it.onNext(Live.SSongListManage::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SSongListManage)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onSongListManage(it) }, ErrorLogConsumer))
            }
            6230 -> {
                disposables.add(Observable.create<Live.SGetSongList> {
                    it.onNext(Live.SGetSongList::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SGetSongList)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onGetSongList(it) }, ErrorLogConsumer))
            }
            6232 -> {
                disposables.add(Observable.create<Live.SKtvState> {
                    it.onNext(Live.SKtvState::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SKtvState)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onKtvState(it) }, ErrorLogConsumer))
            }
            6234 -> {
                disposables.add(Observable.create<Live.SContributionChange> {
                    it.onNext(Live.SContributionChange::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SContributionChange)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onContributionChange(it) }, ErrorLogConsumer))
            }
            6236 -> {
                disposables.add(Observable.create<Live.SLiveStatusStart> {
                    it.onNext(Live.SLiveStatusStart::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SLiveStatusStart)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onLiveStatusStart(it) }, ErrorLogConsumer))
            }
            // 6238 and 6246 carry different message types, SIncrTime and STestIncrTime, and feed
            // separate callbacks, onIncrTime and onTestIncrTime. Neither code reaches the other's
            // handler.
            6238 -> {
                disposables.add(Observable.create<Live.SIncrTime> {
                    it.onNext(Live.SIncrTime::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SIncrTime)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onIncrTime(it) }, ErrorLogConsumer))
            }
            6240 -> {
                disposables.add(Observable.create<Live.SChoosePartner> {
                    it.onNext(Live.SChoosePartner::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SChoosePartner)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onChoosePartner(it) }, ErrorLogConsumer))
            }
            // The callback names differ in case from the message types: SCPList goes to onScpList
            // here, and SCPListChange from 6244 goes to onScpListChange.
            6242 -> {
                disposables.add(Observable.create<Live.SCPList> {
                    it.onNext(Live.SCPList::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SCPList)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onScpList(it) }, ErrorLogConsumer))
            }
            6244 -> {
                disposables.add(Observable.create<Live.SCPListChange> {
                    it.onNext(Live.SCPListChange::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SCPListChange)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onScpListChange(it) }, ErrorLogConsumer))
            }
            6246 -> {
                disposables.add(Observable.create<Live.STestIncrTime> {
                    it.onNext(Live.STestIncrTime::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.STestIncrTime)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onTestIncrTime(it) }, ErrorLogConsumer))
            }
            6248 -> {
                disposables.add(Observable.create<Live.SRoomReset> {
                    it.onNext(Live.SRoomReset::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SRoomReset)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onRoomReset(it) }, ErrorLogConsumer))
            }
            6250 -> {
                disposables.add(Observable.create<Live.SCountdown> {
                    it.onNext(Live.SCountdown::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SCountdown)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onCountdown(it) }, ErrorLogConsumer))
            }
            6252 -> {
                disposables.add(Observable.create<Live.SChangeHost> {
                    it.onNext(Live.SChangeHost::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SChangeHost)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onChangeHost(it) }, ErrorLogConsumer))
            }
            6254 -> {
                disposables.add(Observable.create<Live.SLoveDegreeChange> {
                    it.onNext(Live.SLoveDegreeChange::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SLoveDegreeChange)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onLoveDegreeChange(it) }, ErrorLogConsumer))
            }
            6256 -> {
                disposables.add(Observable.create<Live.SShowLoveResult> {
                    it.onNext(Live.SShowLoveResult::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Live.SShowLoveResult)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onShowLoveResult(it) }, ErrorLogConsumer))
            }
            // From 6602 on, messages are decoded with classes from Wed instead of Live. They still
            // go to the same LiveMessageListener through view, using the same scheduling and error
            // path.
            6602 -> {
                disposables.add(Observable.create<Wed.SWeddingStatusStart> {
                    it.onNext(Wed.SWeddingStatusStart::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Wed.SWeddingStatusStart)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onWeddingStatusStart(it) }, ErrorLogConsumer))
            }
            // Schedulers.from is called anew in every branch on every dispatch, creating a fresh
            // scheduler wrapper each time. All of these wrappers submit work to the same
            // parserExecutor.
            6606 -> {
                disposables.add(Observable.create<Wed.SWeddingCloseRequest> {
                    it.onNext(Wed.SWeddingCloseRequest::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Wed.SWeddingCloseRequest)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onWeddingCloseRequest(it) }, ErrorLogConsumer))
            }
            6608 -> {
                disposables.add(Observable.create<Wed.SRedPocketStatusStart> {
                    it.onNext(Wed.SRedPocketStatusStart::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Wed.SRedPocketStatusStart)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onRedPocketStatusStart(it) }, ErrorLogConsumer))
            }
            6610 -> {
                disposables.add(Observable.create<Wed.SRedPocketResult> {
                    it.onNext(Wed.SRedPocketResult::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Wed.SRedPocketResult)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onRedPocketResult(it) }, ErrorLogConsumer))
            }
            // Wed.SReady is delivered to onWeddingReady; the wedding prefix appears only in the
            // listener method name, not in the message type.
            6612 -> {
                disposables.add(Observable.create<Wed.SReady> {
                    it.onNext(Wed.SReady::class.java.getMethod("parseFrom", ByteString::class.java).invoke(null, bytes) as Wed.SReady)
                    it.onComplete()
                }.subscribeOn(Schedulers.from(parserExecutor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { view?.onWeddingReady(it) }, ErrorLogConsumer))
            }
        }
    }

    /**
     * A stateless singleton used as the error callback of every subscription in dispatch. Because
     * an error consumer is supplied to subscribe, RxJava treats errors as handled and does not
     * raise OnErrorNotImplementedException for them.
     */
    private object ErrorLogConsumer : Consumer<Throwable> {
        /**
         * Receives the error after the subscription has terminated. The failed message is not
         * retried or passed to the listener, so its content is lost once this returns.
         */
        override fun accept(t: Throwable) {
            // The log line embeds only the Throwable's toString. When parseFrom itself throws,
            // that is the InvocationTargetException wrapper, whose toString does not include the
            // cause. The underlying protobuf error is therefore not part of this log line.
            AppLogger.logFormattedInfo("LiveMainMessageParserHandler", "live message parser error ${t}")
        }
    }
}
