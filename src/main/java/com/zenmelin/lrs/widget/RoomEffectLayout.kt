/*
 * Hosts room overlay effects in a ConstraintLayout, sending entry banners to an EntryEffectPlayer
 * and gift animations to a FullEffectView. Each player is created on first request and then
 * reused. Callers pass plain user fields and a URL, which are wrapped into the nested data classes
 * before being played or queued. Detaching from the window clears pending effects through
 * stopEffects.
 */
package com.zenmelin.lrs.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import com.zenmelin.wolf.common.protocol.Item.SGiftReceive
import com.zenmelin.wolf.common.util.GlideUtils

class RoomEffectLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?=null,
        defStyleAttr:Int=0
): ConstraintLayout(context,attrs,defStyleAttr) {

    /**
     * Value types passed to the players; as data classes they compare by constructor fields only,
     * so the mutable GiftEffect options are not part of equality.
     */
    data class EffectUser(val uid: String, val nickname: String)
    data class EnterEffect(val user: EffectUser, val url:String)
    data class GiftEffect(val from: EffectUser, val to: EffectUser, val url:String) {
        /**
         * The defaults describe a plain visible, non-full-screen gift with priority 1, and the
         * show methods override them after construction.
         */
        var priority = 1
        var visible = true
        var fullScreen = false
        var receive :SGiftReceive?=null
    }

    private var entryEffect :EntryEffectPlayer?=null
    private var giftEffect :FullEffectView?=null

    fun showEnterEffect(uid: String, nickname: String, url:String) {
        // Lazily creates the player with this layout as its parent, so its view is attached here
        // on first play.
        val entryAddView = entryEffect ?: EntryEffectPlayer(context, this).also { entryEffect = it }
        val enterUser = EffectUser(uid, nickname)
        entryAddView.play(EnterEffect(enterUser, url))
    }

    fun showGiftEffect(fromUid:String, fromNickname:String, toUid:String,
                       toNickname:String, priority:Int, url: String) {
        val fullEffectView = giftEffect ?: FullEffectView(context, this).also { giftEffect = it }
        val fromUser = EffectUser(fromUid, fromNickname)
        val toUser = EffectUser(toUid, toNickname)
        val effect = GiftEffect(fromUser, toUser, url)
        effect.priority = priority
        fullEffectView.enqueue(effect)
    }

    /**
     * Queues a full-screen effect carrying the receive record and visibility. When the effect is
     * visible and a record exists, showGiftEffect also queues a second, priority-1 gift effect
     * that uses the record's effect file.
     */
    fun showReceivedGift(fromUid:String, fromNickname:String, toUid:String,
                         toNickname:String, url: String, receive:SGiftReceive?, visible:Boolean) {
        val fullEffectView = giftEffect ?: FullEffectView(context, this).also { giftEffect = it }
        val fromUser = EffectUser(fromUid, fromNickname)
        val toUser = EffectUser(toUid, toNickname)
        val effect = GiftEffect(fromUser, toUser, url)
        effect.fullScreen = true
        effect.visible = visible
        effect.receive = receive
        fullEffectView.enqueue(effect)
        if (visible && receive != null) {
            val path = receive.effectFile
            showGiftEffect(fromUid, fromNickname, toUid, toNickname, 1, path)
        }
    }

    /**
     * A new view is made for every call, scaled to 80%, loaded with the image, then handed the
     * count and this layout.
     */
    fun showFloatingImage(count:Int, imagePath:Any) {
        val bulletView = BulletView(context).also {
            it.scaleX = 0.8f
            it.scaleY = 0.8f
            GlideUtils.with(context).load(imagePath).into(it)
        }
        bulletView.showBullet(count, this)
    }

    /**
     * Entry reset does nothing, so only the queued gift effects are cleared here.
     */
    fun stopEffects() {
        entryEffect?.reset()
        giftEffect?.clearQueue()
    }

    override fun onDetachedFromWindow() {
        stopEffects()
        super.onDetachedFromWindow()
    }

    /**
     * Calls release on both players, and the fields keep their references.
     */
    fun resumeEffects() {
        entryEffect?.release()
        giftEffect?.release()
    }

}
