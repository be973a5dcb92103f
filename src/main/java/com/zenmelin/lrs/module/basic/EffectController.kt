/*
 * Shows gift, lucky-gift and user-enter effects on two optional views: a present banner layout and
 * a room-wide effect layout. Construction registers it as a channel response handler. onResponse
 * parses each payload in an AsyncParseTask and passes the result to a handler. The handler filters
 * by roomNo and by the paused flag, which the resume and pause lifecycle hooks keep. Showing a
 * lucky gift also registers it on EventBus for delayed gift events, and release undoes both
 * registrations.
 */
package com.zenmelin.lrs.module.basic

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.text.TextUtils
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.lrs.module.basic.gift.GiftInfo
import com.zenmelin.lrs.module.basic.gift.GiftEffectRenderer
import com.zenmelin.lrs.module.present.EasyPresentManager
import com.zenmelin.lrs.module.present.PresentMessage
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.widget.RoomEffectLayout
import com.zenmelin.lrs.widget.gifteffects.PresentEffectLayout
import com.zenmelin.wolf.common.protocol.Home
import com.zenmelin.wolf.common.protocol.Item
import com.zenmelin.wolf.common.protocol.Resp
import com.zenmelin.wolf.common.util.async.Async
import com.zenmelin.wolf.common.util.async.AsyncParseTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 特效显示控制器
 */
class EffectController(private val presentLayout: PresentEffectLayout?, private val roomLayout: RoomEffectLayout?, private val roomNo: String?) : LifecycleObserver, ResponseCallback {

    /**
     * Set by onActivityPause and cleared by onActivityResume; while true, gift, lucky and delayed
     * events are dropped, not queued, so nothing received in the background is replayed later.
     */
    private var paused = false

    private var callback: PresentCallback? = null

    init {
        // The banner layout gets its renderer here, before addPresent can run.
        presentLayout?.setAdapter(GiftEffectRenderer())
        // From here onResponse receives channel responses until release unregisters it.
        AppController.get().registerChannelResponseHandler(this)
    }

    fun setCallback(cb: PresentCallback?) {
        this.callback = cb
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        presentLayout?.resume()
        paused = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        presentLayout?.pause()
        paused = true
    }

    /**
     * handleLuckyReceive is the only place that registers on EventBus, so the check is needed; the
     * method then drops the channel handler, releases the banner, lets the room layout resume its
     * effects and clears the callback.
     */
    fun release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        AppController.get().unregisterChannelResponseHandler(this)
        presentLayout?.release()
        roomLayout?.resumeEffects()
        callback = null
    }

    override fun onResponse(type: Int, response: Resp.SResponse) {
        // Other response types are ignored; each branch parses response.data into its protobuf
        // type and hands it to a handler in onPostExecute.
        when(type) {
        //礼物相关
            7102 -> {
                Async.run(object : AsyncParseTask<Item.SGiftReceive> {
                    override fun parseMessage(): Item.SGiftReceive {
                        return Item.SGiftReceive.parseFrom(response.data)
                    }

                    override fun onPostExecute(msg: Item.SGiftReceive) {
                        handleGiftReceive(msg)
                    }
                })
            }
        //用户进入房间
            5109 -> {
                // User-enter effects are shown only when no roomNo was given, so a controller
                // bound to a room ignores them.
                if (roomNo == null) {
                    Async.run(object : AsyncParseTask<Home.SUserEnter> {
                        override fun parseMessage(): Home.SUserEnter {
                            return Home.SUserEnter.parseFrom(response.data)
                        }

                        override fun onPostExecute(msg: Home.SUserEnter) {
                            showUserEnter(msg)
                        }
                    })
                }
            }

            7105 -> {
                Async.run(object : AsyncParseTask<Item.SLuckyReceive> {
                    override fun parseMessage(): Item.SLuckyReceive {
                        return Item.SLuckyReceive.parseFrom(response.data)
                    }

                    override fun onPostExecute(result: Item.SLuckyReceive) {
                        handleLuckyReceive(result)
                    }
                })
            }
        }
    }

    private fun handleLuckyReceive(receive: Item.SLuckyReceive) {
        // Unlike handleGiftReceive, a null roomNo rejects every lucky gift; with roomNo "101" only
        // receive.roomNo "101" passes.
        if (roomNo != null && receive.roomNo == roomNo) {//参数校验通过
            if (!paused) {
                try {
                    // Falls back to a bundled effect path when the lucky effect file is empty.
                    val luckyEffect = if (TextUtils.isEmpty(receive.luckyEfFile)) "vr/ex/lihe.svga" else receive.luckyEfFile
                    // Copies the gift fields into an SGiftReceive for the room layout; the last
                    // argument is true only for effectType 1 with a non-empty effectFile.
                    val giftReceive = Item.SGiftReceive.newBuilder()
                            .setRoomNo(receive.roomNo)
                            .setGiftId(receive.giftId)
                            .setGiftNum(receive.giftNum)
                            .setGiverId(receive.giverId)
                            .setGiverNick(receive.giverNick)
                            .setGiverAvatar(receive.giverAvatar)
                            .setReceiveId(receive.receiveId)
                            .setReceiveNick(receive.receiveNick)
                            .setRecAvatar(receive.recAvatar)
                            .setGiftIcon(receive.giftIcon)
                            .setGiftName(receive.giftName)
                            .setBubble(receive.bubble)
                            .setEffectType(receive.effectType)
                            .setEffectFile(receive.effectFile).build()
                    roomLayout?.showReceivedGift(receive.giverId, receive.giverNick, receive.receiveId,
                            receive.receiveNick, luckyEffect, giftReceive, receive.effectType==1 && !receive.effectFile.isNullOrEmpty())
                    // Registers lazily on the first lucky gift shown, so
                    // onDelayPresentReceivedEvent gets nothing before that; EventBus throws if an
                    // object registers twice, hence the check.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this)
                    }
                } catch (e: Exception) {
                    // Any failure while building or showing the lucky effect is logged, and the
                    // event is dropped.
                    e.printStackTrace()
                }
            } else {
                //后台不展示，所以不处理
            }
        }
    }

    /**接收礼物后展示**/
    private fun handleGiftReceive(receive: Item.SGiftReceive) {
        // A null roomNo accepts gifts from any room; otherwise the room numbers must match.
        if (roomNo == null || receive.roomNo == roomNo) {//参数校验通过
            if (!paused) {
                showGiftEffect(false, receive)
            } else {
                //后台不显示
            }
        }
    }

    /**
     * delayed is true only when called from onDelayPresentReceivedEvent.
     */
    private fun showGiftEffect(delayed: Boolean, receive: Item.SGiftReceive) {
        val giftInfo = EasyPresentManager.getInstance().getGiftById(receive.giftId)
        // The room layout acts only when effectType is not -1 and not 0, or in a local
        // environment. Type 1 that is not delayed plays the full effect if effectFile is
        // non-empty; every other type floats the icon. For example, type 1 delayed floats the
        // icon, and type 0 outside a local environment shows nothing here.
        if (roomLayout != null && giftInfo != null && (giftInfo.effectType != -1 && giftInfo.effectType != 0 || AppUtils.isLocalEnvironment())) {
            //符合特效条件，播放，否则浮起
            if (giftInfo.effectType == 1 && !delayed) {
                // 判断有效性
                if (!TextUtils.isEmpty(giftInfo.effectFile)) {
                    roomLayout.showGiftEffect(receive.giverId, receive.giverNick, receive.receiveId,
                            receive.receiveNick, receive.giftNum, giftInfo.effectFile)
                }
            } else {
                roomLayout.showFloatingImage(receive.giftNum, giftInfo.icon)
            }
        }
        // The banner is added whenever the gift id is known, whatever its effectType.
        if (presentLayout != null && giftInfo != null) {
            val present = GiftInfo(receive.giverId, receive.giverNick, receive.giverAvatar, receive.receiveId, receive.receiveNick, receive.giftId, giftInfo.icon, receive.giftNum).setGiftName(receive.giftName)
            presentLayout.addPresent(present)
        }
        // Runs even when the gift id was unknown and nothing was shown.
        callback?.onPresentEffect(delayed, receive)
    }

    /**
     * Shows a present sent by the current user, who is the giver. The receiver comes from
     * ps.sender, with ps.note and ps.message used when sender is null. Unlike showGiftEffect, it
     * ignores paused and does not call the callback.
     */
    fun showPresentEffect(ps: PresentMessage) {
        val giftInfo = EasyPresentManager.getInstance().getGiftById(ps.gift.giftId)
        if (presentLayout != null && giftInfo != null) {
            val user = UserSession.getInstance().user
            val present = GiftInfo(user.id, user.nickname, user.avatar, ps.sender?.userId ?: ps.note, ps.sender?.displayName
                    ?: ps.message, giftInfo.giftId, giftInfo.icon, ps.quantity).setGiftName(giftInfo.giftName)
            presentLayout.addPresent(present)
        }
        // Same effect rule as showGiftEffect with delayed false.
        if (roomLayout != null && giftInfo != null && (giftInfo.effectType != -1 && giftInfo.effectType != 0 || AppUtils.isLocalEnvironment())) {
            if (giftInfo.effectType == 1) {
                // 有效性判断
                if (!TextUtils.isEmpty(giftInfo.effectFile)) {
                    val user = UserSession.getInstance().user
                    roomLayout.showGiftEffect(user.id, user.nickname, ps.sender?.userId ?: ps.note, ps.sender?.displayName
                            ?: ps.message, ps.quantity, giftInfo.effectFile)
                }
            } else {
                roomLayout.showFloatingImage(ps.quantity, giftInfo.icon)
            }
        }
    }

    /**展示用户进入房间**/
    fun showUserEnter(msg: Home.SUserEnter) {
        roomLayout?.showEnterEffect(msg.uid, msg.nickname, msg.enterSpEffectUrl)
    }

    /**接收到延迟的礼物特效事件**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelayPresentReceivedEvent(msg: Item.SGiftReceive) {
        // Delayed events need a non-null, matching roomNo, as lucky gifts do.
        if (roomNo != null && msg.roomNo == roomNo) {//参数校验通过
            if (!paused) {
                showGiftEffect(true, msg)
            } else {//后台不显示
            }
        }
    }

    /**
     * The first argument of onPresentEffect carries showGiftEffect's delayed flag.
     */
    interface PresentCallback {
        /**
         * 展示礼物特效
         * @param isFloatingImage 是否由延迟事件触发
         * @param msg 收到的礼物消息
         */
        fun onPresentEffect(isFloatingImage: Boolean, msg: Item.SGiftReceive)
    }
}
