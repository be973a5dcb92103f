/*
 * Plays a one-shot SVGA overlay for a pair of users from a Live.CPResult, filling each user's
 * avatar, number and nickname into named slots in the animation. The caller adds the view over an
 * anchor with attachTo and then calls playLoveEffect, which loads the effect by URL or by asset
 * name. When parsing completes it starts a single pass of the animation. When the player reports
 * onFinished, the view removes itself from its parent. While attached it consumes every touch,
 * which blocks taps on the views beneath it.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.inflate
import com.zenmelin.wolf.common.protocol.Live
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class BDShowLoveSVGALayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SVGACallback {

    companion object

    /**
     * Registered as this layout's callback in init and cleared in onDetachedFromWindow.
     */
    private val svgaImageView: SVGAImageView

    init {
        inflate("layout_bd_show_love_svga")
        svgaImageView = findViewByName("svgaImageView")
        svgaImageView.setCallback(this)
    }

    fun attachTo(anchorView: ViewGroup): BDShowLoveSVGALayout {
        // The parent check keeps a repeated call from adding the view twice, which Android rejects
        // for a view that already has a parent.
        if (parent == null) {
            anchorView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return this
    }

    /**
     * Always returns 3000 ms, whether parsing succeeds and however long the animation really runs.
     */
    fun playLoveEffect(result: Live.CPResult): Long {
        val parser = SVGAParser(context)
        val callback = object : SVGAParser.ParseCompletion {
            // On a parse error nothing is shown, and this call triggers no detach.
            override fun onError() {
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                // If the view was set to GONE while parsing, the animation is skipped.
                if (visibility != View.GONE) {
                    val dynamicEntity = SVGADynamicEntity()
                    // Player p1 fills the slots ending in 1 and p2 the slots ending in 2; these
                    // keys must match the slot names in the SVGA file. Numbers are drawn at text
                    // size 8 and names at 12.
                    dynamicEntity.setDynamicImage(result.p1.user.avatar, "avatar1")
                    dynamicEntity.setDynamicText(result.p1.num.toString(), TextPaint().apply {
                        color = Color.WHITE
                        textSize = 8f
                    }, "num1")
                    dynamicEntity.setDynamicText(result.p1.user.nickName, TextPaint().apply {
                        color = Color.WHITE
                        textSize = 12f
                    }, "name1")
                    dynamicEntity.setDynamicImage(result.p2.user.avatar, "avatar2")
                    dynamicEntity.setDynamicText(result.p2.num.toString(), TextPaint().apply {
                        color = Color.WHITE
                        textSize = 8f
                    }, "num2")
                    dynamicEntity.setDynamicText(result.p2.user.nickName, TextPaint().apply {
                        color = Color.WHITE
                        textSize = 12f
                    }, "name2")
                    val drawable = SVGADrawable(videoItem, dynamicEntity)
                    svgaImageView.setImageDrawable(drawable)
                    // With one loop the animation plays once, so onFinished follows a single pass.
                    svgaImageView.loops = 1
                    svgaImageView.startAnimation()
                }
            }
        }
        // Remote effects are loaded by URL, anything else as a local asset name
        if (result.spEffectUrl.startsWith("http://") || result.spEffectUrl.startsWith("https://")) {
            parser.parse(URL(result.spEffectUrl), callback)
        } else {
            // A value such as "love.svga" does not start with a scheme, so it is parsed as a local
            // asset name.
            parser.parse(result.spEffectUrl, callback)
        }
        return 3000L
    }

    fun detachFrom(anchorView: ViewGroup): BDShowLoveSVGALayout {
        // Removes the view from the anchor passed in, and only while it has some parent.
        if (parent != null) {
            anchorView.removeView(this)
        }
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true consumes every touch so that the views underneath get no taps while the
        // effect is shown.
        return true
    }

    override fun onDetachedFromWindow() {
        // Clearing the callback stops the player from calling back into a view that is no longer
        // in a window.
        svgaImageView.setCallback(null)
        super.onDetachedFromWindow()
    }

    // Removes this layout from its parent when the player reports this callback
    override fun onFinished() {
        if (parent != null)
            // The parent is cast to ViewGroup before it is passed to detachFrom.
            detachFrom(parent as ViewGroup)
    }

    override fun onPause() {
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
