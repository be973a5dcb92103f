/*
 * Stacks three image layers (image, color and cover) from an inflated layout, and lets each layer
 * show nothing, one drawable, or a two-drawable TransitionDrawable. The public setters pass to
 * private helpers that choose by argument count, while setTransitions installs paired drawables
 * and resets state to 0. applyState and switchState then run those transitions forward or back as
 * the state moves between zero and non-zero. Starting drawables can come from XML attributes read
 * in init.
 */
package com.zenmelin.lrs.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.wolf.common.ResourceHelper

class GameBackgroundView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val imageView: ImageView
    private val colorView: ImageView
    private val coverView: ImageView
    /**
     * Last state applied; only zero versus non-zero decides which way the transitions run.
     */
    private var state = 0
    /**
     * Tracks window attachment; set only by the attach and detach callbacks below.
     */
    private var attached = false

    init {
        inflate(context, ResourceHelper.getLayoutId("layout_game_background"), this)
        imageView = findViewById(ResourceHelper.getViewId("imageView")) as ImageView
        colorView = findViewById(ResourceHelper.getViewId("colorView")) as ImageView
        coverView = findViewById(ResourceHelper.getViewId("coverView")) as ImageView
        // With a null context no attributes are read and the layers stay as inflated; each missing
        // attribute yields null, which clears that layer and hides the cover.
        context?.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("GameBackgroundView"))?.let {
            setImageColorAndCover(
                    it.getDrawable(ResourceHelper.getStyleableIndex("GameBackgroundView_android_src")),
                    it.getDrawable(ResourceHelper.getStyleableIndex("GameBackgroundView_android_background")),
                    it.getDrawable(ResourceHelper.getStyleableIndex("GameBackgroundView_cover"))
            )
            it.recycle()
        }
    }

    /**
     * Both background setters do nothing, so a background set through View is dropped; an
     * android:background given in XML is instead shown by colorView through init.
     */
    override fun setBackgroundDrawable(background: Drawable?) {}

    override fun setBackground(background: Drawable?) {}

    /**
     * A null argument clears the layer instead of leaving the previous drawable in place.
     */
    fun setImageAndColor(imageDrawable: Drawable?, colorDrawable: Drawable?) {
        // image
        if (imageDrawable != null) setImageDrawable(imageDrawable)
        else setImageDrawable()
        // color
        if (colorDrawable != null) setColorDrawable(colorDrawable)
        else setColorDrawable()
    }

    fun setImageColorAndCover(imageDrawable: Drawable?, colorDrawable: Drawable?, coverDrawable: Drawable?) {
        setImageAndColor(imageDrawable, colorDrawable)
        // cover
        if (coverDrawable != null) setCoverDrawable(coverDrawable)
        else setCoverDrawable()
    }

    /**
     * Wraps an ARGB int in a ColorDrawable for the color layer.
     */
    fun setImageAndColorValue(imageDrawable: Drawable?, colorValue: Int) {
        setImageAndColor(imageDrawable, ColorDrawable(colorValue))
    }

    /**
     * New TransitionDrawables start on their first layer, so state returns to 0 to match; a
     * following applyState(1) fades each pair to its second drawable.
     */
    fun setTransitions(top: Pair<out Drawable, out Drawable>, color: Pair<out Drawable, out Drawable>) {
        imageView.setImageDrawable(TransitionDrawable(arrayOf(top.first, top.second)))
        colorView.setImageDrawable(TransitionDrawable(arrayOf(color.first, color.second)))
        state = 0
    }

    /**
     * Callers in this class pass zero or one drawable, so a TransitionDrawable here only appears
     * when a caller hands one in directly; past two drawables, the extra ones are ignored.
     */
    private fun setImageDrawable(vararg drawables: Drawable) = when {
        drawables.size > 1 -> imageView.setImageDrawable(TransitionDrawable(arrayOf(drawables[0], drawables[1])))
        drawables.size == 1 -> imageView.setImageDrawable(drawables[0])
        else -> imageView.setImageDrawable(null)
    }

    private fun setCoverDrawable(vararg drawables: Drawable) {
        // The cover is hidden whenever no drawable is given.
        coverView.setVisible(drawables.isNotEmpty())
        when {
            drawables.size > 1 -> coverView.setImageDrawable(TransitionDrawable(arrayOf(drawables[0], drawables[1])))
            drawables.size == 1 -> coverView.setImageDrawable(drawables[0])
            else -> coverView.setImageDrawable(null)
        }
    }

    private fun setColorDrawable(vararg drawables: Drawable) = when {
        drawables.size > 1 -> colorView.setImageDrawable(TransitionDrawable(arrayOf(drawables[0], drawables[1])))
        drawables.size == 1 -> colorView.setImageDrawable(drawables[0])
        else -> colorView.setImageDrawable(null)
    }

    // Runs the transitions forward for a non-zero state and back for state 0
    fun applyState(newState: Int, duration: Int = 1000) {
        // Nothing runs and state is not updated unless both the image and color layers hold
        // TransitionDrawables; the cover only transitions if it holds one too. Example: from state
        // 0, applyState(1) runs forward, a second applyState(1) is skipped, and applyState(0)
        // reverses over duration milliseconds.
        val imageDrawable = imageView.drawable
        val colorDrawable = colorView.drawable
        val coverDrawable = coverView.drawable
        if (imageDrawable is TransitionDrawable && colorDrawable is TransitionDrawable) {
            if (newState != state) {
                if (newState == 0) {
                    imageDrawable.reverseTransition(duration)
                    colorDrawable.reverseTransition(duration)
                    if (coverDrawable is TransitionDrawable) coverDrawable.reverseTransition(duration)
                } else {
                    imageDrawable.startTransition(duration)
                    colorDrawable.startTransition(duration)
                    if (coverDrawable is TransitionDrawable) coverDrawable.startTransition(duration)
                }
            }
            state = newState
        }
    }

    override fun onAttachedToWindow() {
        attached = true
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        attached = false
        super.onDetachedFromWindow()
    }

    /**
     * Same as applyState with the default 1000 ms duration.
     */
    fun switchState(newState: Int) = applyState(newState)
}
