/*
 * Shows a prize wheel on a SurfaceView that a background thread redraws about every 20 ms.
 * setupData builds one slice view per item inside a FrameLayout that is never attached to a
 * window. This view passes its measure, layout and layout params on to that container so the
 * container has a size. The thread starts and stops through the surface callbacks and the shared
 * running flag, and it never starts before items are set.
 */
package com.zenmelin.lrs.widget.luckywheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenmelin.lrs.http.result.LuckyWheelConfig
import com.zenmelin.wolf.common.util.DensityUtil

class LuckyWheelView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs),
    SurfaceHolder.Callback, Runnable {

    /**
     * Holds the slice views. It is only ever drawn by run, never as a child.
     */
    private val itemContainer = FrameLayout(context, attrs)

    /**
     * Degrees turned so far. While this is below maxRotation, each frame adds rotateStep.
     */
    private var currentRotation = 0
    private var maxRotation = 0

    private var rotateStep = 0

    private var items: ArrayList<LuckyWheelConfig.LuckyItem>? = null

    /**
     * Written on the UI thread and read by the drawing thread on every loop.
     */
    @Volatile
    private var running = true

    private var drawThread: Thread? = null

    init {
        holder.addCallback(this)
        // Puts the surface above the window. The translucent format lets cleared pixels show what
        // is behind it.
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSLUCENT)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        itemContainer.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        itemContainer.layout(left, top, right, bottom)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        itemContainer.layoutParams = params
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        running = false
        // Waits for the loop to finish its current frame, so no canvas is still locked after the
        // surface is gone.
        drawThread?.join()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Resets the flag that surfaceDestroyed cleared. No thread starts here until setupData has
        // stored items.
        running = true
        if (items != null && drawThread?.isAlive != true) {
            val thread = Thread(this)
            drawThread = thread
            thread.start()
        }
    }

    fun setupData(items: ArrayList<LuckyWheelConfig.LuckyItem>) {
        this.items = items
        val count = items.size
        val sweepAngle = 360f / count

        val itemHeight = DensityUtil.dp2px(context, 140f)

        // Arc length of one slice at radius itemHeight, used as each slice view's width. For
        // example, 6 items give about 1.05 times itemHeight.
        val wheelSize = itemHeight * Math.PI * 2 / count

        for (i in 0 until count) {
            val item = items[i]
            val color = if (i % 2 == 0) Color.rgb(255, 174, 240) else Color.rgb(255, 224, 248)
            val view = LuckyWheelItemView(context, item, wheelSize, sweepAngle, itemHeight, color)
            // The pivot is the slice's bottom middle, the same point its wedge is centered on.
            // Rotating by i*sweepAngle therefore fans the slices out around one shared center.
            view.pivotX = wheelSize.toFloat()/2
            view.pivotY = itemHeight.toFloat()
            view.rotation = i * sweepAngle
            val layoutParams = FrameLayout.LayoutParams(wheelSize.toInt(), itemHeight)
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            itemContainer.addView(view, layoutParams)
        }
        // Each call adds another set of item views, so call this once. Before the surface exists,
        // surfaceCreated starts the drawing thread.
        if (holder.surface.isValid) {
            val thread = Thread(this)
            drawThread = thread
            thread.start()
        }
    }

    override fun run() {
        while (running) {
            val canvas = holder.lockCanvas()
            if (canvas == null) {
                Thread.sleep(20)
                continue
            }
            // Clears the previous frame to fully transparent before drawing the next one.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // While spinning, the container is rotated about this view's center by the running
            // total. Once maxRotation is reached, it is drawn unrotated.
            if (currentRotation < maxRotation) {
                canvas.save()
                currentRotation += rotateStep
                canvas.rotate(
                    currentRotation.toFloat(),
                    (measuredWidth / 2).toFloat(),
                    (measuredHeight / 2).toFloat()
                )
                itemContainer.draw(canvas)
                canvas.restore()
            } else {
                itemContainer.draw(canvas)
            }
            holder.unlockCanvasAndPost(canvas)

            try {
                Thread.sleep(20)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

}
