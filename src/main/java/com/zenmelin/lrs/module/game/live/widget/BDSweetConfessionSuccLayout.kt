/*
 * Shows a full-screen overlay that presents pairs of users one after another and then removes
 * itself. The builder-style methods return this, so setPairs, startAnimation and attachTo can be
 * chained, and startAnimation shows nothing unless setPairs ran first. startAnimation emits each
 * stored pair after a delay of its index times 1600 ms, delivers it on the main thread to
 * showPair, and posts dismissRunnable for when all pairs have had their turn. showPair resets two
 * avatar groups, slides them in and fills avatar, number plate and nickname for each side, and
 * detaching drops a dismiss still pending.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import com.zenmelin.lrs.ktx.dpToPxFloat
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.inflate
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 表白成功悬浮动画
 */

class BDSweetConfessionSuccLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set together by setPairs; pairCount alone fixes the dismiss delay.
     */
    private var pairs: List<Pair<UserPair, UserPair>>? = null
    private var pairCount: Int = 0
    private var disposable: Disposable? = null

    private val avatarLayout1: ViewGroup
    private val avatarLayout2: ViewGroup
    private val avatarView1: SimpleAvatarView
    private val numView1: TextView // 号码牌
    private val nickname1: TextView
    private val avatarView2: SimpleAvatarView
    private val numView2: TextView // 号码牌
    private val nickname2: TextView

    /**
     * One side of a shown pair: display name, avatar string passed to ImageLoader2, number-plate
     * value and whether it is the current user, which picks the plate background; gender is not
     * read in this class.
     */
    data class UserPair(val name: String, val avatar: String, val gender: Int, val num: Int, val self: Boolean)

    init {
        inflate("layout_bd_sweet_confession_succ")

        avatarLayout1 = findViewByName("avatarLayout01")
        avatarLayout2 = findViewByName("avatarLayout02")
        avatarView1 = findViewByName("avatarView1")
        numView1 = findViewByName("numView1")
        nickname1 = findViewByName("nickname1")
        avatarView2 = findViewByName("avatarView2")
        numView2 = findViewByName("numView2")
        nickname2 = findViewByName("nickname2")
    }

    fun setPairs(datas: List<Pair<UserPair, UserPair>>): BDSweetConfessionSuccLayout {
        this.pairs = datas
        this.pairCount = datas.size
        return this
    }

    fun startAnimation(): BDSweetConfessionSuccLayout {
        var delayIndex = 0
        this.pairs?.let { list ->
            disposable = Observable.fromIterable(list)
                    .flatMap {
                        // flatMap runs once per item in emission order, so the counter yields
                        // delays of 0, 1600 and 3200 ms for three pairs, each later pair replacing
                        // the earlier one on screen.
                        val delayTime = ((delayIndex++) * 1600).toLong()
                        Observable.just(it)
                                .delay(delayTime, TimeUnit.MILLISECONDS)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        showPair(it)
                    }
        }

        // 延时后自动消失
        postDelayed(dismissRunnable, pairCount * 1600L)

        return this
    }

    fun showPair(data: Pair<UserPair, UserPair>) {
        // Cancelling first stops an earlier pair's fade-in, which would otherwise overwrite the
        // reset values below.
        avatarLayout1.animate().cancel()
        avatarLayout2.animate().cancel()

        // Both groups start transparent and 50dp up, the first shifted left and the second right,
        // then slide back to their layout positions over 500 ms.
        avatarLayout1.alpha = 0f
        avatarLayout1.translationX = (-50f).dpToPxFloat()
        avatarLayout1.translationY = (-50f).dpToPxFloat()
        avatarLayout2.alpha = 0f
        avatarLayout2.translationX = 50f.dpToPxFloat()
        avatarLayout2.translationY = (-50f).dpToPxFloat()

        avatarLayout1.animate().alpha(1f).translationX(0f).translationY(0f).setDuration(500).start()
        avatarLayout2.animate().alpha(1f).translationX(0f).translationY(0f).setDuration(500).start()

        ImageLoader2.loadAvatarUrl(context, avatarView1, data.first.avatar)
        numView1.text = data.first.num.toString()
        // The current user's plate uses a different background from other players'.
        if (data.first.self) {
            numView1.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_player_num_03"))
        } else {
            numView1.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_player_num_01"))
        }
        nickname1.text = data.first.name

        ImageLoader2.loadAvatarUrl(context, avatarView2, data.second.avatar)
        numView2.text = data.second.num.toString()
        if (data.second.self) {
            numView2.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_player_num_03"))
        } else {
            numView2.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_player_num_01"))
        }
        nickname2.text = data.second.name
    }

    fun attachTo(anchorView: ViewGroup): BDSweetConfessionSuccLayout {
        // Adding only when unparented avoids the exception addView throws for a view that already
        // has a parent; MATCH_PARENT makes the overlay cover the whole anchor.
        if (parent == null) {
            anchorView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return this
    }

    fun detachFrom(anchorView: ViewGroup): BDSweetConfessionSuccLayout {
        if (parent != null) {
            anchorView.removeView(this)
        }
        return this
    }

    private val dismissRunnable = Runnable {
        // parent is null once the view has been removed; the is-check covers that as well as a
        // parent that is not a ViewGroup.
        parent.let {
            if (it is ViewGroup) {
                detachFrom(it)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consuming every touch keeps taps from reaching views beneath the overlay while it is
        // shown.
        return true
    }

    override fun onDetachedFromWindow() {
        // Dropping the pending dismiss keeps it from running after the overlay has already left
        // the window.
        removeCallbacks(dismissRunnable)
        super.onDetachedFromWindow()
    }

    companion object
}
