/*
 * Overrides only onTouchEvent, so RecyclerView layout, adapter and scrolling behaviour stay
 * unchanged apart from the parent's interception.
 */
package com.zenmelin.lrs.module.game.live

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent

/**
 *
 * Des:  把recyclerView的父控件，禁止去拦截事件。只要是在recyclerView的区域内都可以滚动。
 */
class LiveMessageRecyclerView@JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr){
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Requested on every event because the framework clears this flag at the start of each new
        // gesture.
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(e)
    }
}
