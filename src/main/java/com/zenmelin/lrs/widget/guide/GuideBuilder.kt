/*
 * Wraps one overlay view: attachTo adds it full-size and hidden to a parent, addGuide queues
 * steps, show lays them out and makes it visible, and dismiss detaches it. addGuide and show do
 * nothing before attachTo or after dismiss, because the overlay reference is null then.
 */
package com.zenmelin.lrs.widget.guide

import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup

class GuideBuilder {
    private var guideView: GuideView? = null

    fun attachTo(parent: ViewGroup) : GuideBuilder {
        val context = parent.context

        // With a 0x0 size and all four edges pinned to the parent (id 0), the overlay fills a
        // ConstraintLayout the way MATCH_PARENT would.
        val layoutParams = if (parent is ConstraintLayout) {
            ConstraintLayout.LayoutParams(0,0).apply {
                startToStart = 0
                topToTop = 0
                endToEnd = 0
                bottomToBottom = 0
            }
        } else {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val guideView = GuideView(context, parent.width, parent.height)
        if (guideView.parent == null) {
            parent.addView(guideView, layoutParams)
        }
        guideView.visibility = View.GONE

        this.guideView = guideView
        return this
    }

    fun addGuide(guide: GuideStep): GuideBuilder {
        guideView?.addGuide(guide)
        return this
    }

    fun show() {
        guideView?.let {
            it.refreshActive()
            it.visibility = View.VISIBLE
        }
    }

    fun dismiss() {
        guideView?.let { it ->
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
        }
        guideView = null
    }

}
