/*
 * Draws two expanding, fading filled rings around a centred avatar. start() builds two infinitely
 * repeating 2 s ObjectAnimators that drive the @Keep setters, which the animators find by property
 * name. Each grows the radius from half the avatar size to half the view size while alpha falls
 * from 255 to 0, and the inner one starts 875 ms later. Each setter invalidates, and onDraw paints
 * only while mOpenDraw is true. Every start() or isAnimationRunning() call reposts a message that
 * calls stop() 900 ms later, so callers must keep calling them to keep the waves running.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.annotation.Keep
import android.util.AttributeSet
import android.view.View
import com.zenmelin.wolf.common.util.DensityUtil

@Keep
class LiveWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int
= 0) : View(context, attrs, defStyleAttr) {

    private val strokeSize = DensityUtil.dpToPxFloat(context, 2f)
    private val circleColor = Color.parseColor("#f7c462")
    private val strokeColor = Color.argb(122, 255, 236, 176)

    private var viewSize: Float = 0f
    private var outerWaveRadius: Float = 0f
    private var innerWaveRadius: Float = 0f

    private var outerWaveAlpha: Int = 0
    private var innerWaveAlpha: Int = 0

    @Keep
    fun setOuterWaveRadius(value: Float) {
        this.outerWaveRadius = value
        invalidate()
    }

    @Keep
    fun setOuterWaveAlpha(alpha: Int) {
        this.outerWaveAlpha = alpha
        invalidate()
    }

    @Keep
    fun setInnerWaveRadius(value: Float) {
        this.innerWaveRadius = value
        invalidate()
    }

    @Keep
    fun setInnerWaveAlpha(alpha: Int) {
        this.innerWaveAlpha = alpha
        invalidate()
    }

    private val mPaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        strokeWidth = strokeSize
    }

    private var mOpenDraw = false
    private var mOuterAnimator: ObjectAnimator? = null
    private var mInnerAnimator: ObjectAnimator? = null

    /**
     * Bound to the main looper, so the timeout's stop() runs on the UI thread whichever thread
     * posted it.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            msg?.let {
                if (MSG_CHECK_STATUS == it.what) {
                    stop()
                }
            }
        }
    }

    /**
     * Zero means not yet derived; onSizeChanged then sets it to 71% of the smaller side, e.g. 100
     * px gives 71.
     */
    var avatarSize = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //--- 强制转化为正方形
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewSize = w.coerceAtMost(h).toFloat()
        // A size assigned by the caller before layout is kept.
        if (avatarSize == 0) {
            avatarSize = (viewSize * 0.71f).toInt()
        }
    }

    fun start() {
        // Calling start while already drawing only pushes back the timeout.
        if (!mOpenDraw) {
            endAnim()
            mOpenDraw = true

            // The animators are built once, with the sizes known at the first start; their radius
            // ranges do not follow later size changes.
            if (mOuterAnimator == null) {
                mOuterAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat("outerWaveRadius", avatarSize / 2.0f, viewSize / 2.0f),
                    PropertyValuesHolder.ofInt("outerWaveAlpha", 255, 0)
                ).apply {
                    duration = 2000
                    repeatMode = ObjectAnimator.RESTART
                    repeatCount = ObjectAnimator.INFINITE
                }
                mInnerAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat("innerWaveRadius", avatarSize / 2.0f, viewSize / 2.0f),
                    PropertyValuesHolder.ofInt("innerWaveAlpha", 255, 0)
                ).apply {
                    duration = 2000
                    repeatMode = ObjectAnimator.RESTART
                    repeatCount = ObjectAnimator.INFINITE
                }
            }
            mOuterAnimator?.start()
            mInnerAnimator?.apply {
                // ONE_SECOND / 8 * 7 = 125 * 7 = 875 ms, so the inner ring trails the outer one by
                // 875 ms.
                startDelay = ONE_SECOND / 8 * 7
                start()
            }
        }
        sendCheckMessage()
    }

    fun stop() {
        endAnim()
        mOpenDraw = false
    }

    private fun endAnim() {
        // end() jumps each animator to its final values, radius viewSize / 2 and alpha 0.
        mOuterAnimator?.run { if (isRunning) end() }
        mInnerAnimator?.run { if (isRunning) end() }
    }

    fun isAnimationRunning(): Boolean {
        // Asking also extends the timeout, so polling this keeps the animation alive.
        sendCheckMessage()
        return mOpenDraw
    }

    private fun sendCheckMessage() {
        if (mHandler.hasMessages(MSG_CHECK_STATUS)) {
            mHandler.removeMessages(MSG_CHECK_STATUS)
        }
        // If no start() or isAnimationRunning() call arrives within 900 ms, stop() runs.
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_STATUS, 900)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (mOpenDraw) {
            // Sizes are recomputed each frame, but this does not change the animators' ranges.
            viewSize = width.coerceAtMost(height).toFloat()
            avatarSize = (viewSize * 0.71f).toInt()

            val xCenter = width / 2.0f
            val yCenter = height / 2.0f

            mPaint.setColor(circleColor)
            mPaint.style = Paint.Style.FILL
            mPaint.alpha = outerWaveAlpha
            canvas.drawCircle(xCenter, yCenter, outerWaveRadius, mPaint)

            // Setting alpha after color replaces strokeColor's own alpha of 122 with the wave
            // alpha.
            mPaint.color = strokeColor
            mPaint.alpha = outerWaveAlpha
            mPaint.style = Paint.Style.STROKE
            // Pulling the radius in by half the stroke width puts the stroke's outer edge on the
            // edge of the filled circle.
            canvas.drawCircle(xCenter, yCenter, outerWaveRadius - strokeSize / 2, mPaint)

            mPaint.color = circleColor
            mPaint.alpha = innerWaveAlpha
            mPaint.style = Paint.Style.FILL
            canvas.drawCircle(xCenter, yCenter, innerWaveRadius, mPaint)

            mPaint.color = strokeColor
            mPaint.alpha = innerWaveAlpha
            mPaint.style = Paint.Style.STROKE
            canvas.drawCircle(xCenter, yCenter, innerWaveRadius - strokeSize / 2, mPaint)
        }
    }

    override fun onDetachedFromWindow() {
        // A check message still queued will call stop() again when it fires.
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * This id only distinguishes the message within mHandler.
         */
        private const val MSG_CHECK_STATUS = 9376

        private val SECOND = 1000
        private val ONE_SECOND = 1L * SECOND
    }
}
