/*
 * A banner view that shows a notice, slides in from above and removes itself after a delay. show
 * adds the view to a given parent with 10dp side margins, sets the text and starts the in-slide.
 * When the in-slide ends, the two images start their frame animations and the out-slide is
 * chained. When the out-slide ends, the view removes itself. Removal leads to
 * onDetachedFromWindow, which stops every animation.
 */
package com.zenmelin.lrs.module.game.basic

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Room
import com.zenmelin.wolf.common.util.DensityUtil

class RcmdGameBannerLayout(context: Context) : FrameLayout(context) {

    private var imageView1: ImageView
    private var imageView2: ImageView
    private var textView: AppCompatTextView

    /**
     * Time in milliseconds that the banner stays still between the in-slide and the out-slide.
     */
    private val displayDuration = 3500

    init {
        // Views are looked up by name through ResourceHelper, so the layout must define image01,
        // image02 and text.
        val v = View.inflate(context, ResourceHelper.getLayoutId("layout_game_recommend_banner"), this)
        imageView1 = v.findViewById(ResourceHelper.getResourceId("image01"))
        imageView2 = v.findViewById(ResourceHelper.getResourceId("image02"))
        textView = v.findViewById(ResourceHelper.getResourceId("text"))
        minimumHeight = DensityUtil.dp2px(context, 40f)
        setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_tuijian"))
    }

    /**
     * With a null group the call does nothing: the view is not added, no text is set and nothing
     * animates.
     */
    fun show(group: ViewGroup?, msg: Room.TopNotify) {
        if (group != null) {
            // Full width, wrapped height, with 10dp side margins.
            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                val margin = DensityUtil.dp2px(context, 10f)
                it.rightMargin = margin
                it.leftMargin = margin
            }
            // The view is added before the animation starts, so the animation runs on a view that
            // is already in the hierarchy.
            group.addView(this, lp)
            textView.text = msg.content
            playSlideAnimation()
        }
    }

    private fun playSlideAnimation() {
        // 100dp is the distance the banner travels, both into view and back out.
        val offset = DensityUtil.dp2px(context, 100f).toFloat()
        val animOut = TranslateAnimation(0f, 0f, 0f, -offset).also {
            it.duration = 200
            // fillAfter keeps the banner moved up by the offset until it is removed, so it does
            // not jump back into view first.
            it.fillAfter = true
            it.interpolator = LinearInterpolator()
            // The delay counts from when animOut starts, which is the end of animIn. With 3500
            // that is 3700ms of waiting, so the banner spends about 200 + 3700 + 200 = 4100ms on
            // screen.
            it.startOffset = displayDuration.toLong() + 200

            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Removal ends the banner's life and leads to onDetachedFromWindow.
                    detachSafely()
                }
            })
        }

        val animIn = TranslateAnimation(0f, 0f, -offset, 0f).also {
            it.duration = 200
            it.fillAfter = true
            // The overshoot carries the banner slightly past its resting place before it settles.
            it.interpolator = OvershootInterpolator()

            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The frame animations begin only after the banner has settled, and the
                    // out-slide is started from here rather than alongside animIn.
                    startDrawableAnimations()
                    this@RcmdGameBannerLayout.startAnimation(animOut)
                }
            })
        }

        // Only animIn is started directly; animOut starts from animIn's end callback.
        startAnimation(animIn)
    }

    /**
     * The safe casts skip any image whose drawable is not an AnimationDrawable.
     */
    private fun startDrawableAnimations() {
        (imageView1.drawable as? AnimationDrawable)?.start()
        (imageView2.drawable as? AnimationDrawable)?.start()
    }

    /**
     * Both branches make the same removal. If the parent is null or is not a ViewGroup, the cast
     * throws and the exception is swallowed, so the call can run more than once without error.
     */
    private fun detachSafely() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isAttachedToWindow) {
                (parent as ViewGroup).removeView(this)
            } else {
                (parent as ViewGroup).removeView(this)
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the animations before the base detach runs, so nothing keeps animating once the
        // view is off the window.
        stopAnimations()
        super.onDetachedFromWindow()
    }

    private fun stopAnimations() {
        // Clears the banner's own slide, then stops both frame animations and clears any view
        // animation on the images.
        clearAnimation()

        (imageView1.drawable as? AnimationDrawable)?.stop()
        (imageView2.drawable as? AnimationDrawable)?.stop()
        imageView1.clearAnimation()
        imageView2.clearAnimation()
    }
}
