/*
 * ConstraintLayout that lets the user drag one child, scrollableView, vertically. Once
 * setInterceptTouchEvent(true) has been called, the container records the DOWN position and
 * whether it hit the child. It then takes over the gesture when the finger moves vertically past
 * the touch slop. Its own onTouchEvent moves the child's y by the finger's raw travel, clamped
 * between the status bar height and 50dp above the lowest top that keeps the child inside the
 * container.
 */
package com.zenmelin.lrs.module.game.live

import android.annotation.SuppressLint
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.zenmelin.wolf.common.util.DensityUtil
import kotlin.math.abs

/**
 *
 * Des:   可上下拖动子视图的容器
 */

class VerticalChildScrollableView@JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)  {

    var scrollableView: ViewGroup? = null

    /**
     * Off by default, and while it is false both touch overrides defer to ConstraintLayout.
     */
    private var interceptEnabled = false
    private var startChildY = 0f
    private var startRawY = 0f
    private var touchInChild = false

    private var minTop= 0       // 顶部区域不能拖离顶部
    private var bottomMargin = 0

    private var downRawY = 0f

    fun setInterceptTouchEvent(enabled: Boolean) {
        interceptEnabled = enabled
    }

    init {
        // minTop is the status bar height in px, and bottomMargin is 50dp converted to px.
        minTop = DensityUtil.getStatusBarHeight(context)
        bottomMargin = DensityUtil.dp2px(context, 50f)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if(!interceptEnabled) return super.onInterceptTouchEvent(ev)

        when(ev?.action){
            MotionEvent.ACTION_DOWN -> {
                // 记录按下状态
                downRawY = ev.rawY
                // Decided on DOWN only, so a drag that starts outside the child never moves it,
                // even if the finger later enters it.
                touchInChild = isTouchInsideChild(ev.x, ev.y)
                startRawY = ev.rawY
                scrollableView?.let { startChildY = it.y }
            }
            MotionEvent.ACTION_MOVE -> {
                // Returning true sends the child ACTION_CANCEL and routes the rest of the gesture
                // to onTouchEvent below.
                if(abs(ev.rawY - downRawY) >= ViewConfiguration.get(context).scaledTouchSlop) {
                    // 如果上下滑动幅度大于最小滑动距离,拦截滑动事件
                    return true
                }
            }

            // 滑动结束清空Down触发的事件
            MotionEvent.ACTION_UP -> {
                downRawY = 0f
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if(scrollableView == null) return super.onTouchEvent(event)
        if(!interceptEnabled) return super.onTouchEvent(event)

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // These start values are also set on DOWN in onInterceptTouchEvent, so they hold
                // even when a child consumed the DOWN.
                startChildY = scrollableView!!.y//initialScrollLocationY
                startRawY = event.rawY//initialRawLocationY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val moveTouch = touchInChild && scrollableView != null &&
                        abs(startChildY - event.y) >= ViewConfiguration.get(context).scaledTouchSlop

                if (moveTouch && scrollableView != null) {
                    // New top is the child's start y plus the finger's raw travel; for example, a
                    // start of 300 with the finger moving from 800 to 650 gives 150.
                    val lastTop = startChildY + event.rawY - startRawY
                    // maxB is the top at which the child's bottom meets the container's bottom;
                    // for example, a container of 1920 and a child of 600 give 1320, so the lowest
                    // allowed top is 1320 minus bottomMargin.
                    val maxB = height - scrollableView!!.height
                    if (lastTop <= minTop) {
                        scrollableView?.y = minTop.toFloat()
                    } else if (lastTop > maxB - bottomMargin) {
                        scrollableView?.y = (maxB - bottomMargin).toFloat()
                    } else {
                        scrollableView?.y = lastTop
                    }
                    return true
                }
            }
            // Clears the flag so that the next gesture must hit the child again on DOWN.
            MotionEvent.ACTION_UP -> touchInChild = false
        }

        return super.onTouchEvent(event)
    }

    /**
     * Hit-tests in this container's coordinates against the child's current position and measured
     * size, with edges inclusive, and returns false when no child is set.
     */
    private fun isTouchInsideChild(touchX: Float, touchY: Float): Boolean {
        var result = false
        scrollableView?.also {
            val x = it.x
            val y = it.y
            val lastX = x + it.measuredWidth
            val lastY = y + it.measuredHeight
            result = touchX in x..lastX && touchY in y..lastY
        }
        return result
    }
}
