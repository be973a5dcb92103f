/*
 * A full-screen overlay that removes itself 5 seconds after it is attached to a window. attachTo
 * adds it to an anchor. onAttachedToWindow then posts dismissTask, which detaches the view from
 * its current parent. onDetachedFromWindow cancels any pending task.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.zenmelin.lrs.ktx.inflate

class BDSweetConfessionFailLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate("layout_bd_sweet_confession_fail")
    }

    private val dismissTask = Runnable {
        if (this.parent is ViewGroup) {
            this.detachFrom(this.parent as ViewGroup)

        }
    }

    /**
     * Also called from onAttachedToWindow; an extra call posts a second task, and the later one
     * finds no parent and does nothing.
     */
    fun scheduleDismiss(): BDSweetConfessionFailLayout {
        postDelayed(dismissTask, 5000L)
        return this
    }

    /**
     * Adds the view only when it has no parent.
     */
    fun attachTo(anchorView: ViewGroup): BDSweetConfessionFailLayout {
        if (parent == null) {
            anchorView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return this
    }

    /**
     * Removes the view from anchorView whenever it has any parent.
     */
    fun detachFrom(anchorView: ViewGroup): BDSweetConfessionFailLayout {
        if (parent != null) {
            anchorView.removeView(this)
        }
        return this
    }

    // Consumes all touches so they do not reach the views below.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleDismiss()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(dismissTask)
        super.onDetachedFromWindow()
    }
}
