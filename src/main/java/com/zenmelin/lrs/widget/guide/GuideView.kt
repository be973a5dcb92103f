/*
 * Draws a translucent dark overlay with rounded holes over target views and places tip views
 * around them. refreshActive turns each queued step into a hole rectangle and, when the step has a
 * tip, a positioned child. It appends to the existing holes and children, so it needs the steps
 * added and the targets laid out first. onDraw repaints an offscreen bitmap on every frame and
 * erases the holes with a CLEAR-mode paint. The touch overrides use the active flag to consume
 * touches that fall outside the holes.
 */
package com.zenmelin.lrs.widget.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.zenmelin.wolf.common.util.NotchUtils

@SuppressLint("ViewConstructor")
class GuideView(context: Context, width: Int, height: Int) : FrameLayout(context) {
    /**
     * True when any step has dismissOnTap; the touch overrides below depend on it.
     */
    private var active = false
    private val paint = Paint()
    private val holes = ArrayList<RectF>() // holes in overlay to dig
    private val bounds = RectF()
    private val guides = ArrayList<GuideStep>()
    /**
     * Hole tops are shifted up by this height. It is 0 when the context is not an Activity or no
     * notch info is returned.
     */
    private val statusBarHeight: Int = (context as? Activity)?.let { NotchUtils.getNotchInfoNoFallback(it) }?.height ?: 0

    private var overlayBitmap: Bitmap? = null
    private val overlayCanvas: Canvas

    init {
        setWillNotDraw(false)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // A zero size, as from a parent that has not been laid out yet, falls back to the full
        // display size.
        val finalWidth = if (width == 0) displayMetrics.widthPixels else width
        val finalHeight = if (height == 0) displayMetrics.heightPixels else height

        bounds.set(0f, 0f, finalWidth.toFloat(), finalHeight.toFloat())
        overlayBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        overlayCanvas = Canvas(overlayBitmap!!)

        paint.color = -0x1
        // CLEAR mode makes each shape drawn with this paint erase bitmap pixels to transparent, so
        // the content beneath shows through the holes; the colour has no visible effect.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (overlayBitmap != null) {
            overlayBitmap!!.eraseColor(Color.TRANSPARENT) // Clear the overlay
            // Alpha 0xB3 is about 70% opaque black.
            overlayCanvas.drawColor(0xB3000000.toInt())
            for (hole in holes) {
                overlayCanvas.drawRoundRect(hole, 10f, 10f, paint) // Draw holes
            }
            canvas.drawBitmap(overlayBitmap!!, 0f, 0f, null)
        }
    }

    /**
     * While active, every touch is taken away from the tip children and routed to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = active || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (active && event != null) {
            // A touch inside a hole gets the default handling, so views below can still receive
            // it; outside every hole, returning true consumes it.
            val touchedHole = holes.any { it.contains(event.x, event.y) }
            if (touchedHole) super.onTouchEvent(event) else active
        } else {
            // A null event while active is consumed; an inactive overlay defers to the default
            // handling.
            active || super.onTouchEvent(event)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs when the overlay leaves the window, as on dismiss. It drops the bitmap, tips and
        // steps, and onDraw then skips the overlay because the bitmap is null.
        try {
            clearFocus()
            overlayBitmap = null
            overlayCanvas.setBitmap(null)
            removeAllViews()
            holes.clear()
            guides.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only queues the step; nothing is laid out until refreshActive runs.
     */
    fun addGuide(guide: GuideStep): GuideView {
        guides.add(guide)
        return this
    }

    fun refreshActive() {
        for (guide in guides) {
            layoutGuide(guide)
        }
        active = guides.any { it.dismissOnTap }
    }

    private fun layoutGuide(guide: GuideStep) {
        val vertical = guide.orientation == Orientation.VERTICAL

        val targetLocation = IntArray(2)
        guide.targetView.getLocationInWindow(targetLocation)
        // These are the hole width and height in pixels: the target's size scaled by the step's
        // ratios. For example, a height of 200 with heightRatio 0.35 gives 70.
        val widthRatio = (guide.targetView.width * guide.widthRatio).toInt()
        val heightRatio = (guide.targetView.height * guide.heightRatio).toInt()

        val holeLeft = targetLocation[0]- guide.padding
        // The window y is reduced by statusBarHeight to map the hole into this overlay's
        // coordinates.
        val holeTop = targetLocation[1] - guide.padding - statusBarHeight
        val holeRight = holeLeft + widthRatio + 2 * guide.padding
        val holeBottom = holeTop + heightRatio + 2 * guide.padding

        holes.add(RectF(holeLeft.toFloat(), holeTop.toFloat(), holeRight.toFloat(), holeBottom.toFloat()))

        val tipView = guide.tipView
        if (tipView != null) {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Measuring with UNSPECIFIED (0) gives the tip's natural size before it is laid out,
            // which the offsets below need.
            tipView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val tipWidth = tipView.measuredWidth
            val tipHeight = tipView.measuredHeight

            if (guide.above) {
                // Vertical steps centre the tip on the hole width, horizontal steps on the hole
                // height. For example, a horizontal hole 104 px high with a 60 px tip gives a
                // centerOffset of 22, so the tip's top sits 38 px above the hole top, before
                // verticalOffset.
                val centerOffset = if (vertical) (widthRatio - tipWidth) / 2 else {
                    (heightRatio - tipHeight) / 2
                }
                // x starts at the hole's right edge and is only used when the step is not
                // centered.
                val x = holeLeft + widthRatio + guide.horizontalOffset + if (vertical) centerOffset else 0
                val y = holeTop - tipHeight + guide.verticalOffset + if (vertical) 0 else centerOffset

                params.topMargin = y.toInt()
                if (!guide.centered) {
                    params.leftMargin = x.toInt()
                } else {
                    params.leftMargin = 0
                }
            } else {
                // Below-mode placement: a vertical step still ends the tip at the hole top, while
                // a horizontal step aligns the tip top with the hole top, to the right of the
                // hole.
                val y = holeTop + (if (vertical) -tipHeight else 0) + guide.verticalOffset
                val x = holeLeft + widthRatio + guide.horizontalOffset
                params.topMargin = y.toInt()
                if (!guide.centered) {
                    params.leftMargin = x.toInt()
                } else {
                    params.leftMargin = 0
                }
            }
            // Centered tips keep only the top margin and are centred across the overlay's width.
            if (guide.centered) {
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            } else {
                params.gravity = Gravity.START or Gravity.TOP
            }

            // tipView must not already have a parent, or addView throws.
            addView(tipView, params)
        }
    }
}
