/*
 * A full-screen overlay that shows a list of CPResult pairs one after another and then removes
 * itself. setResults stores the list. start then sends each result to the main thread 3 seconds
 * after the one before it. Each result fills the two avatar/name slots and replays one shared
 * AnimatorSet that pops the slots in, slides them and shrinks them away. start also posts
 * dismissTask for resultCount × 3 seconds to detach the view, and onDetachedFromWindow ends the
 * animations and cancels that task.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import com.zenmelin.lrs.ktx.dpToPxFloat
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.inflate
import com.zenmelin.lrs.ktx.select
import com.zenmelin.lrs.ktx.setScale
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.NumberAvatarView
import com.zenmelin.wolf.common.protocol.Live.CPResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class BDSoulMateLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr) {
    companion object {
        /**
         * The slide animator passes from startOffset through 0 to endOffset, so each slot starts
         * 30dp outward, reaches its laid-out position, then drifts 15dp outward.
         */
        private val startOffset = 30f.dpToPxFloat()
        private val endOffset = 15f.dpToPxFloat()
    }

    init {
        inflate("layout_bd_soul_mate")
    }

    private val avatarView1 = findViewByName("avatarView1") as NumberAvatarView
    private val nameView1 = findViewByName("nameView1") as TextView

    private val avatarView2 = findViewByName("avatarView2") as NumberAvatarView
    private val nameView2 = findViewByName("nameView2") as TextView

    /**
     * Built on the first showResult call and reused for every later result.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Holds the disposable of the delayed emission chain created in start.
     */
    private var subscription: Disposable? = null

    init {
        setBackgroundColor(Color.parseColor("#80000000"))
    }

    private var results: List<CPResult>? = null
    /**
     * Kept apart from results so start can compute the total display time; it stays 0 if
     * setResults was never called.
     */
    private var resultCount = 0

    /**
     * Must be called before start; otherwise start shows nothing and posts the dismissal with no
     * delay.
     */
    fun setResults(rst: List<CPResult>): BDSoulMateLayout {
        results = rst
        resultCount = rst.size
        return this
    }


    // Delays each result by its position times 3 seconds so they are shown one after another.
    private class DelayMapper(private val counter: Ref.IntRef) : Function<CPResult, ObservableSource<CPResult>> {
        override fun apply(result: CPResult): ObservableSource<CPResult> {
            // The counter is shared across calls, so the nth result (0-based) in iteration order
            // gets n × 3000 ms; for example, the third result is delayed 6000 ms.
            val cnt = counter.element
            counter.element ++
            return Observable.just(result).delay(cnt * 3000L, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Returns the total display time in milliseconds; with 4 results that is 12000, the last
     * result appears at 9000 and the overlay is removed at 12000.
     */
    fun start(): Long {
        results?.let { rst ->
            val counter = Ref.IntRef()
            counter.element = 0
            // The delays run off the main thread, and observeOn moves each emission back so that
            // showResult touches views only on the UI thread.
            subscription = Observable.fromIterable(rst)
                    .flatMap(DelayMapper(counter))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        showResult(it)
                    }
        }
        postDelayed(dismissTask, resultCount * 3000L)
        return resultCount * 3000L
    }


    fun showResult(rst: CPResult) {
        ImageLoader2.loadAvatarUrl(context, avatarView1, rst.p1.user.avatar)
        avatarView1.setAvatarNumber(rst.p1.num)
        // The number background type depends on whether this player's userId equals the current
        // session key.
        avatarView1.setNumberBackgroundType((rst.p1.user.userId == UserSession.getInstance().sessionKey).select(0, 1))
        nameView1.text = rst.p1.user.nickName

        ImageLoader2.loadAvatarUrl(context, avatarView2, rst.p2.user.avatar)
        avatarView2.setAvatarNumber(rst.p2.num)
        avatarView2.setNumberBackgroundType((rst.p2.user.userId == UserSession.getInstance().sessionKey).select(0, 1))
        nameView2.text = rst.p2.user.nickName

        if (animatorSet == null) {
            // Runs for 2800 ms; the left slot moves by -v and the right by +v, so the pair mirrors
            // outward on both sides.
            val slide = ValueAnimator.ofFloat(startOffset, 0f, endOffset).setDuration(2800L)?.apply {
                addUpdateListener {
                    val v = it.animatedValue as Float
                    avatarView1.translationX = -v
                    nameView1.translationX = -v
                    avatarView2.translationX = v
                    nameView2.translationX = v
                }
            }

            val scaleListener = ValueAnimator.AnimatorUpdateListener {
                val v = it.animatedValue as Float
                avatarView1.setScale(v)
                nameView1.setScale(v)
                avatarView2.setScale(v)
                nameView2.setScale(v)
            }

            // Show and hide take 100 ms each, so the whole sequence lasts 3000 ms, matching the
            // spacing between results.
            val show = ValueAnimator.ofFloat(0f, 1f).setDuration(100L).apply {
                addUpdateListener(scaleListener)
            }
            val hide = ValueAnimator.ofFloat(1f, 0f).setDuration(100L).apply {
                addUpdateListener(scaleListener)
            }
            animatorSet = AnimatorSet()
            animatorSet?.playSequentially(show, slide, hide)

        }
        // Ending a running set jumps it to its final state, so the new result starts again from
        // the show step.
        animatorSet?.apply {
            if (isRunning || isStarted) {
                end()
            }
        }
        animatorSet?.start()
    }

    private val dismissTask = Runnable {
        if (this.parent is ViewGroup) {
            this.detachFrom(this.parent as ViewGroup)
        }
    }

    /**
     * Adds the view only when it has no parent, so repeated calls are ignored instead of adding it
     * twice.
     */
    fun attachTo(anchorView: ViewGroup): BDSoulMateLayout {
        if (parent == null) {
            anchorView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return this
    }

    /**
     * Removes the view from the given anchorView whenever it has any parent, without checking that
     * the anchor is that parent.
     */
    fun detachFrom(anchorView: ViewGroup): BDSoulMateLayout {
        if (parent != null) {
            anchorView.removeView(this)
        }
        return this
    }

    // Consumes all touches so they do not reach the views below.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }


    /**
     * Ends each child animator and drops its listeners, ends the set, and cancels the pending
     * dismissal so it cannot run after removal.
     */
    override fun onDetachedFromWindow() {
        animatorSet?.apply {
            childAnimations?.forEach {
                it.end()
                it.removeAllListeners()
            }
        }
        animatorSet?.end()
        removeCallbacks(dismissTask)
        super.onDetachedFromWindow()
    }
}
