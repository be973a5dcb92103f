/*
 * Lays out up to three couple cards, each bound to two seated users, and lets cards trade places
 * with or without animation. viewMap ties slot keys 1 to 3 to whichever card currently sits in
 * that slot, while bindCpPair fills the cards by field in order using cpSlotIndex; hideViews
 * resets that counter and hides every card. A swap reads both cards' position and scale, gives
 * each the other's, then exchanges their map entries; the animated swap does this only when its
 * AnimatorSet ends. Helpers walk viewMap for CP-enabled cards or the top scorer's key, and check
 * the three fields for a card by user id.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import com.zenmelin.lrs.ktx.dpToPx
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.inflate
import com.zenmelin.lrs.ktx.setScale
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.module.game.live.data.SeatSlot
import com.zenmelin.wolf.common.util.DensityUtil

class BDSweetConfessionLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared by every instance through the companion object, and each constructor can only
         * lower it, so a value shrunk on one screen carries over to instances created later.
         */
        private var scaleFactor: Float = 0.82f // 规定后两个悬浮视图的缩放
    }

    private var animatorSet: AnimatorSet? = null
    var view1: BDSweetConfessionUserLayout
    private var view2: BDSweetConfessionUserLayout
    private var view3: BDSweetConfessionUserLayout
    private val tipText: TextView
    /**
     * Maps slot keys 1 to 3 to the card currently occupying that slot; swaps move cards between
     * keys while the keys stay tied to positions, so view1 is not always at key 1.
     */
    val viewMap by lazy { SparseArray<BDSweetConfessionUserLayout>() }
    /**
     * Counts pairs bound since the last hideViews; bindCpPair uses it to pick view1, then view2,
     * then view3.
     */
    private var cpSlotIndex = 0

    init {
        inflate("layout_bd_sweet_confession")
        view1 = findViewByName("view1")
        view2 = findViewByName("view2")
        view3 = findViewByName("view3")
        viewMap.put(1, view1); viewMap.put(2, view2); viewMap.put(3, view3)
        tipText = findViewByName("text")

        // Horizontal room left after 40dp margins on each side, compared with two 200dp cards; for
        // example a 360dp-wide screen gives 280 / 400 = 0.7, which replaces 0.82.
        val scaleWidth = DensityUtil.getScreenWidth(context) - dpToPx(40) - dpToPx(40)
        scaleFactor = scaleFactor.coerceAtMost(scaleWidth / (2f * dpToPx(200)))
        view2.scaleX = scaleFactor
        view2.scaleY = scaleFactor
        view3.scaleX = scaleFactor
        view3.scaleY = scaleFactor
    }

    fun resetUserLayouts() {
        view1.hideMvpViews()
        view2.hideMvpViews()
        view3.hideMvpViews()
    }

    fun showDistanceText(distance: Int, score: String?) {
        // The text is still written while hidden, so it is already current if a later call passes
        // a score.
        setVisible(tipText, !score.isNullOrEmpty())
        tipText.text = "距离${score}还差${distance}亲密值"
    }

    fun hideViews() {
        // Resetting the counter lets the next bindCpPair start again from view1.
        cpSlotIndex = 0
        cancelRunningAnimator()
        setVisible(view1, false)
        setVisible(view2, false)
        setVisible(view3, false)
        resetUserLayouts()
    }

    fun stopAnimation() {
        cancelRunningAnimator()
    }

    private fun cancelRunningAnimator() {
        // end() rather than cancel() snaps the cards to their final values and fires
        // onAnimationEnd, so a pending viewMap swap and its callback still take place.
        if (animatorSet?.isRunning == true || animatorSet?.isStarted == true) {
            animatorSet?.end()
        }
    }

    fun animateSwap(key1: Int, key2: Int, isAnim: Boolean, isDelay: Boolean = false, onEnd: (() -> Unit)? = null) {
        // Finishing any earlier swap first makes the positions and scales read below final rather
        // than mid-flight.
        cancelRunningAnimator()

        if (!isAnim) {
            swapViews(key1, key2, onEnd)
            return
        }
        val v1 = viewMap.get(key1)
        val v2 = viewMap.get(key2)

        // Each card animates to the other's position and scale; for example keys 1 and 2 with
        // scales 1.0 and 0.82 end with the card from key 1 at 0.82 and the other at 1.0.
        val pair1 = v1.x to v1.y
        val pair2 = v2.x to v2.y
        val scales = floatArrayOf(v1.scaleX, v2.scaleX)

        val set = AnimatorSet()
        val pvhX1 = PropertyValuesHolder.ofFloat("x", pair1.first, pair2.first)
        val pvhY1 = PropertyValuesHolder.ofFloat("y", pair1.second, pair2.second)
        val pvhSX1 = PropertyValuesHolder.ofFloat("scaleX", *scales)
        val pvhSY1 = PropertyValuesHolder.ofFloat("scaleY", *scales)
        val anim1 = ObjectAnimator.ofPropertyValuesHolder(v1, pvhX1, pvhY1, pvhSX1, pvhSY1)

        val pvhX2 = PropertyValuesHolder.ofFloat("x", pair2.first, pair1.first)
        val pvhY2 = PropertyValuesHolder.ofFloat("y", pair2.second, pair1.second)
        val pvhSX2 = PropertyValuesHolder.ofFloat("scaleX", *scales.reversedArray())
        val pvhSY2 = PropertyValuesHolder.ofFloat("scaleY", *scales.reversedArray())
        val anim2 = ObjectAnimator.ofPropertyValuesHolder(v2, pvhX2, pvhY2, pvhSX2, pvhSY2)

        set.playTogether(anim1, anim2)
        set.duration = if (isAnim) 200 else 0
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // viewMap is updated only when the animation ends, so getViewByKey returns the old
                // cards until then.
                viewMap.put(key1, v2)
                viewMap.put(key2, v1)
                onEnd?.invoke()
            }
        })
        if (isDelay) {
            set.startDelay = 200
        }
        set.start()
        animatorSet = set
    }

    private fun swapViews(key1: Int, key2: Int, onEnd: (() -> Unit)?) {
        val v1 = viewMap.get(key1)
        val v2 = viewMap.get(key2)
        val pair1 = v1.x to v1.y
        val pair2 = v2.x to v2.y
        val scales = floatArrayOf(v1.scaleX, v2.scaleX)

        v1.x = pair2.first
        v1.y = pair2.second
        v1.setScale(scales[1])
        v2.x = pair1.first
        v2.y = pair1.second
        v2.setScale(scales[0])
        // Same key exchange as the animated path, applied at once.
        viewMap.put(key1, v2)
        viewMap.put(key2, v1)
        onEnd?.invoke()
    }

    // uniqueId 由两位用户的 userId 以 "_" 拼接而成
    fun findViewByUniqueId(uid: String): BDSweetConfessionUserLayout? {
        // Checks view1, view2 and view3 in field order rather than by slot key, skips hidden cards
        // and matches when the combined id contains uid; the first hit wins, null if none does.
        return when {
            view1.visibility == View.VISIBLE && view1.uniqueId.contains(uid) -> view1
            view2.visibility == View.VISIBLE && view2.uniqueId.contains(uid) -> view2
            view3.visibility == View.VISIBLE && view3.uniqueId.contains(uid) -> view3
            else -> null
        }
    }

    fun getViewByKey(index: Int): BDSweetConfessionUserLayout = viewMap.get(index)

    fun getMaxViewNumByScore(): Int {
        // Starting maxScore at 0 means only scores above 0 count, and with none -1 is returned.
        // SparseArray iterates keys in ascending order and the comparison is strict, so ties go to
        // the lower key: scores 5, 9, 9 on keys 1, 2, 3 return 2.
        var maxViewNum = -1
        var maxScore = 0
        for (i in 0 until viewMap.size()) {
            val view = viewMap.valueAt(i)
            if (view.cpEnabled) {
                val score = view.score
                if (score > maxScore) {
                    maxScore = score
                    maxViewNum = viewMap.keyAt(i)
                }
            }
        }
        return maxViewNum
    }

    // 获取与CP相关的view列表
    fun getCPViews(): List<BDSweetConfessionUserLayout> {
        // The list follows ascending key order, that is the current slot order, not view1 to
        // view3.
        val list = mutableListOf<BDSweetConfessionUserLayout>()
        for (i in 0 until viewMap.size()) {
            val view = viewMap.valueAt(i)
            if (view.cpEnabled) {
                list.add(view)
            }
        }
        return list
    }

    fun bindCpPair(p1: Pair<Int, SeatSlot>, p2: Pair<Int, SeatSlot>, hot1: Int, hot2: Int): Pair<LiveAvatarView, LiveAvatarView>? {
        // Fills view1, view2 and view3 by field in call order, not by slot key; after three pairs
        // it returns null until hideViews resets the counter. Both userIds are stored joined by an
        // underscore so findViewByUniqueId can match either user.
        return when (cpSlotIndex) {
            0 -> {
                cpSlotIndex++
                view1.avatarView1.setupPositionWrapper(p1.second)
                view1.avatarView2.setupPositionWrapper(p2.second)
                view1.updateHot(hot1, hot2)
                setVisible(view1, true)
                view1.uniqueId = "${p1.second.user.userId}_${p2.second.user.userId}"
                view1.cpEnabled = true
                view1.avatarView1 to view1.avatarView2
            }
            1 -> {
                cpSlotIndex++
                view2.avatarView1.setupPositionWrapper(p1.second)
                view2.avatarView2.setupPositionWrapper(p2.second)
                view2.updateHot(hot1, hot2)
                setVisible(view2, true)
                view2.uniqueId = "${p1.second.user.userId}_${p2.second.user.userId}"
                view2.cpEnabled = true
                view2.avatarView1 to view2.avatarView2
            }
            2 -> {
                cpSlotIndex++
                view3.avatarView1.setupPositionWrapper(p1.second)
                view3.avatarView2.setupPositionWrapper(p2.second)
                view3.updateHot(hot1, hot2)
                setVisible(view3, true)
                view3.uniqueId = "${p1.second.user.userId}_${p2.second.user.userId}"
                view3.cpEnabled = true
                view3.avatarView1 to view3.avatarView2
            }
            else -> null
        }
    }

}
