/*
 * Animates a one-shot count bubble inside a ConstraintLayout or FrameLayout. showBullet adds the
 * view at the parent's bottom centre and plays three animators in sequence: a rise that also
 * animates a "bulletHeight" property toward dotSize, then a fade with a short drop, then a long
 * fall. While drawRoundDot is true, onDraw paints a rounded bar from bulletRect. The fade's end
 * listener clears that flag, so later frames draw the image plus "X<count>". The set's end
 * listener removes the view, and the attached flag stops a second add while the view is in place.
 */
package com.zenmelin.lrs.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.random.Random

/**
 * 弹幕: rises from the bottom of the parent as a rounded bar, fades to 0.4 alpha,
 * then draws the count ("X<count>") and drops away before it is removed from the parent.
 */
internal class BulletView(context: Context) : AppCompatImageView(context) {

    companion object {
        /**
         * Palette for bulletColor. Each instance picks one entry at random; nextInt's upper bound
         * is exclusive, so indices 0 through 7 can all be picked.
         */
        private val colors = arrayOf(
                Color.parseColor("#ff0066"),
                Color.parseColor("#ffff66"),
                Color.parseColor("#99ccff"),
                Color.parseColor("#cc3366"),
                Color.parseColor("#9999ff"),
                Color.parseColor("#66ccff"),
                Color.parseColor("#00ccff"),
                Color.parseColor("#ffffff")
        )
    }

    /**
     * 8dp in pixels, for example 16px at density 2. It is the bar width in bulletRect, the end
     * value of the height animation and the basis of the corner radius.
     */
    private val dotSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)

    /**
     * Starting bar height of 30dp, or 60px at density 2. It also sets the start offset of the rise
     * and, times five, the end point of the fall.
     */
    private var bulletHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics)
    private val bulletRect = RectF()
    private var bulletColor = colors[Random.nextInt(0, colors.size)]
    private val bulletPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Kept so that its listeners can be dropped when the view leaves the window.
     */
    private var fadeAnimator: ObjectAnimator? = null
    /**
     * The current sequence. showBullet checks it to ignore calls made while an earlier run is
     * still started or running.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Set in attachToParent and cleared in removeFromParent, so the view is added at most once
     * until it is removed.
     */
    private var attached = false

    private var count = 0
    /**
     * True during the rise and fade, when the rounded bar is drawn. False afterwards, when the
     * image and count text are drawn.
     */
    private var drawRoundDot = true


    init {

        bulletPaint.color = bulletColor
        textPaint.color = Color.parseColor("#3c3c3c")
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    }

    /**
     * Each call reuses this view: it replaces the count, restores bar mode and builds a new
     * animator set. All offsets come from parent.height, so a parent of height 0 gives a rise and
     * fade that move no distance.
     */
    fun showBullet(count: Int, parent: ViewGroup) {
        // A set that exists but is neither started nor running (finished or never begun) lets a
        // new run start. Otherwise the whole call is ignored, count included.
        if (animatorSet == null || (animatorSet?.isStarted != true && animatorSet?.isRunning != true)) {
            this.count = count
            drawRoundDot = true
            attachToParent(parent)
            val holder = PropertyValuesHolder.ofFloat("bulletHeight", bulletHeight, dotSize)
            // Rises from just above the bottom to 60% of the parent's height. With a 1000px parent
            // and a 60px bar, it moves from -60 to -600.
            val holderMove = PropertyValuesHolder.ofFloat("translationY", -bulletHeight, -parent.height * 0.6f)

            val scale = ObjectAnimator.ofPropertyValuesHolder(this, holder, holderMove).apply {
                duration = 500
                interpolator = DecelerateInterpolator()
            }

            // Fades to 0.4 alpha while sinking by a sixth of the rise. With a 1000px parent, it
            // moves from -600 to -500.
            fadeAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat("alpha", 1f, 0.4f),
                    PropertyValuesHolder.ofFloat("translationY", -parent.height * 0.6f, -parent.height * 0.6f + parent.height * 0.6f / 6)
            ).apply {
                duration = 300
                interpolator = AccelerateInterpolator()
            }

            fadeAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator?) {
                    drawRoundDot = false
                    // Alpha goes back to 1 so the count text is drawn opaque. The listener then
                    // removes itself, so it runs only once.
                    alpha = 1f
                    invalidate()
                    animator?.removeListener(this)
                }
            })

            // The final fall runs from the fade's end point to five bar heights below the resting
            // place, 300px at density 2. The anticipate-overshoot curve first pulls the other way,
            // then passes the end and settles back.
            val translation = ObjectAnimator.ofFloat(this@BulletView, "translationY", -parent.height * 0.6f + parent.height * 0.6f / 6, bulletHeight * 5f).apply {
                interpolator = AnticipateOvershootInterpolator()
                duration = 2000
            }

            // Plays the three steps back to back. The end listener removes itself, so it fires
            // once for this set.
            animatorSet = AnimatorSet().apply {
                playSequentially(scale, fadeAnimator, translation)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        // Removing the view here frees it for the next showBullet call.
                        this@BulletView.removeFromParent(parent)
                        animation?.removeListener(this)
                    }

                })
            }
            animatorSet?.start()
        }
    }

    /**
     * Picks bottom-centred layout params for the two supported parent types. Any other ViewGroup
     * throws before attached is set or the view is added.
     */
    private fun attachToParent(parent: ViewGroup) {
        if (this.parent == null && !attached) {
            val params = when (parent) {
                is ConstraintLayout -> ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }

                is FrameLayout -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .also {
                            it.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }

                else -> throw Exception("un support!!!")
            }
            attached = true
            parent.addView(this, params)
        }
    }

    /**
     * Removes the view from whatever parent it has now, not from the argument. Errors from
     * removeView are printed and swallowed, and attached is reset either way, so the next
     * showBullet can attach again.
     */
    fun removeFromParent(parent: ViewGroup) {
        try {
            if (attached && this.parent != null) {
                (this.parent as ViewGroup).removeView(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        attached = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Centres a rect that is dotSize wide and bulletHeight tall. With w=100, dotSize=16, h=60
        // and bulletHeight=60, it gets left 42, right 58, top 0 and bottom 60.
        val left = (w - dotSize) / 2
        val right = left + dotSize
        val top = (h - bulletHeight) / 2
        val bottom = top + bulletHeight

        bulletRect.set(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas?) {
        if (drawRoundDot) {
            canvas?.drawRoundBullet()
        } else {
            super.onDraw(canvas)
            // The text is right-aligned 10px from the right edge, with its baseline on the bottom
            // edge of the view.
            val countText = "X$count"
            val textWidth = textPaint.measureText(countText)
            canvas?.drawText(countText, width - textWidth - 10, height.toFloat(), textPaint)
        }
    }

    private fun Canvas.drawRoundBullet() {
        drawRoundRect(bulletRect, dotSize / 2, dotSize / 2, bulletPaint)
    }

    /**
     * Once the listeners are dropped, the set's end callback no longer calls removeFromParent
     * after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        fadeAnimator?.removeAllListeners()
        animatorSet?.removeAllListeners()
        super.onDetachedFromWindow()
    }

}
