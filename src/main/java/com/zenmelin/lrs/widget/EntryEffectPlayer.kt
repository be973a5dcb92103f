/*
 * Plays a one-shot SVGA entry animation inside a given ConstraintLayout and overlays the arriving
 * user's nickname on it as dynamic text. play forwards to startEffect, which first attaches the
 * player view to the parent. It then parses the effect URL with a shared parser and, when parsing
 * completes, builds the drawable and starts it. A released flag is set once by release and makes
 * later play calls and late parse completions do nothing; release also stops the animation and
 * removes the view.
 */
package com.zenmelin.lrs.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.AppLogger
import com.zenmelin.wolf.common.util.DensityUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.URL

class EntryEffectPlayer(context: Context, private val parent:ConstraintLayout) {

    /**
     * Set to a single loop so each entry animation plays once per play call.
     */
    val svgaPlayerView:SVGAImageView = SVGAImageView(context).also {
        it.loops = 1
    }

    /**
     * Lazy, so the shared parser is initialised with the context only when the first effect is
     * parsed.
     */
    private val parser by lazy {
        SVGAParser.shareParser().also {
            it.init(context)
        }
    }

    /**
     * Once true it is never reset, so this player cannot be reused after release.
     */
    private var released = false

    private val context = WeakReference(context).get()

    private val displayMetrics = context.resources.displayMetrics

    /**
     * 14sp converted to pixels for the current display and used as the nickname text size.
     */
    private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, displayMetrics)

    companion object {
        // Keeps the first five characters and replaces the rest with "...". For example,
        // "Alexander" (9 characters) becomes "Alexa...", while a name of five or fewer characters
        // is returned unchanged.
        @JvmStatic
        fun truncateNickname(nickname: String):String {
            return if (nickname.length > 5) {
                nickname.replaceRange(5, nickname.length, "...")
            } else {
                nickname
            }
        }
    }

    fun play(effect: RoomEffectLayout.EnterEffect) {
        if (released) {
            return
        }
        startEffect(effect)
    }

    private fun startEffect(effect: RoomEffectLayout.EnterEffect) {
        if (released) {
            return
        }
        // The view is added only when it has no parent, so repeated effects reuse one attached
        // view; detachView removes it again on release.
        if (svgaPlayerView.parent == null) {
            val context = ResourceHelper.getContext()
            // Width 0 with start and end constrained to the parent stretches the view across it,
            // and the height is a fixed 66.667dp.
            val lp = ConstraintLayout.LayoutParams(0, DensityUtil.dp2px(context, 66.667f))
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // With top and bottom both constrained to the parent, a bias of 0.65 places the view
            // 65% of the way down the free vertical space.
            lp.verticalBias = 0.65f
            parent.addView(svgaPlayerView, lp)
            AppLogger.logFormattedInfo("EntryEffect", "add entry view to parent!!!")
        }
        // Only http and https URLs are parsed; any other string is logged and skipped, though the
        // view has already been attached above.
        if (effect.url.startsWith("http://") || effect.url.startsWith("https://")) {
            AppLogger.logFormattedInfo("EntryEffect", "effect decode start $effect")
            parser.parse(URL(effect.url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Checked again here because release may have been called while the URL was
                    // being parsed.
                    if (!released) {
                        val dynamicItem = SVGADynamicEntity()
                        val nickname = truncateNickname(effect.user.nickname)
                        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                        textPaint.color = Color.parseColor("#FFFFFF")
                        textPaint.textSize = textSize
                        if (context != null)
                            textPaint.setShadowLayer(DensityUtil.dpToPxFloat(context, 2.0f), 0.0f, 0.0f,
                                    Color.parseColor("#000000"))
                        textPaint.typeface = Typeface.DEFAULT_BOLD
                        // The "text" key names the animation layer that receives the nickname
                        // followed by a fixed suffix.
                        dynamicItem.setDynamicText("$nickname 进来了", textPaint, "text")
                        svgaPlayerView.setImageDrawable(SVGADrawable(videoItem, dynamicItem))
                        svgaPlayerView.startAnimation()
                        AppLogger.logFormattedInfo("EntryEffect", "start entry effect")
                    }
                }

                // A failed parse is only logged; nothing is retried and the view stays attached.
                override fun onError() {
                    AppLogger.logFormattedInfo("EntryEffect", "entry effect start error")
                }
            })
        } else {
            AppLogger.logFormattedInfo("EntryEffect", "effect decode error reason:url is not start with http!!!")
        }
    }

    fun reset() {
        // do nothing
    }

    /**
     * The callback is cleared before stopping so no listener runs during teardown; the animation
     * is then stopped with its frame cleared and the view is detached.
     */
    fun release() {
        released = true
        svgaPlayerView.callback = null
        svgaPlayerView.stopAnimation(true)
        detachView()
    }

    private fun detachView() {
        svgaPlayerView.parent?.let {
            parent.removeView(svgaPlayerView)
        }
    }
}
