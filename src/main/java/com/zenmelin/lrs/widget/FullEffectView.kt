/*
 * Plays queued gift effects one at a time as a fullscreen SVGA animation over a ConstraintLayout.
 * enqueue appends to a FIFO deque and calls playNext only when nothing is loading. playNext polls
 * one effect, adds the view on first use and parses the effect's URL, after which onComplete
 * starts a single-loop animation. When onFinished runs, or onError after a failed parse, loading
 * is cleared and the next effect is pulled, so the queue drains as a chain of callbacks. release
 * sets a flag that stops every later step and removes the view.
 */
package com.zenmelin.lrs.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.view.ViewGroup
import com.zenmelin.wolf.common.util.AppLogger
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import org.greenrobot.eventbus.EventBus
import java.net.URL
import java.util.ArrayDeque

/**
 * 直播间 fullscreen svga
 *
 * call release to release svga
 */
internal class FullEffectView(context: Context, private val parentLayout: ConstraintLayout)
    : SVGACallback {

    private companion object {

        /**
         * Takes the shared SVGAParser instance and initialises it with this context. The lazy
         * property below calls this the first time a parse is needed.
         */
        private object SvgaParserInitializer {

            fun createParser(context: Context): SVGAParser {
                val parser = SVGAParser.shareParser()
                parser.init(context)
                return parser
            }

        }

        private object EffectQueueInitializer {

            fun createQueue(): ArrayDeque<RoomEffectLayout.GiftEffect> {
                return ArrayDeque()
            }

        }

    }

    /**
     * Added to parentLayout when the first effect plays. It stays there after the queue empties,
     * until release.
     */
    val svgaView = SVGAImageView(context)

    private val effectQueue: ArrayDeque<RoomEffectLayout.GiftEffect> by lazy {
        EffectQueueInitializer.createQueue()
    }

    private val parser: SVGAParser by lazy {
        SvgaParserInitializer.createParser(context)
    }

    /**
     * A one-way flag: once it is set, enqueue only stores effects, and no callback starts or
     * chains playback.
     */
    private var released = false

    /**
     * True from the start of a parse until onFinished or onError. While it is true, enqueue only
     * appends, so effects play in order and never overlap.
     */
    private var loading : Boolean = false

    /**
     * Overwritten on every poll, with null when the queue is empty. onFinished reads it to decide
     * what to post.
     */
    private var currentEffect: RoomEffectLayout.GiftEffect? = null

    init {
        svgaView.callback = this
        svgaView.loops = 1
    }

    fun enqueue(effect: RoomEffectLayout.GiftEffect) {
        effectQueue.add(effect)
        if (!loading && !released) {
            playNext()
        }
    }

    private fun playNext() {
        // poll returns null on an empty deque. That ends the chain with loading false, so the next
        // enqueue starts playback again.
        val effect = effectQueue.poll()
        currentEffect = effect
        if (!released && effect != null) {
            if (svgaView.parent == null) {
                parentLayout.addView(svgaView, createFullscreenLayoutParams())
                AppLogger.logFormattedInfo("FullEffect", "add entry view to parent!!!")
            }
            val svgaParserCallback = object : SVGAParser.ParseCompletion {

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    AppLogger.logFormattedInfo("FullEffect", "full effect is parse complete")
                    if (!released) {
                        val drawable = SVGADrawable(videoItem)
                        svgaView.setImageDrawable(drawable)
                        svgaView.startAnimation()
                        AppLogger.logFormattedInfo("FullEffect", "full effect is start running")
                    }
                }

                override fun onError() {
                    AppLogger.logFormattedInfo("FullEffect", "full effect is start error")
                    if (!released) {
                        loading = false
                        playNext()
                    }
                }

            }
            when {
                // A URL starting with http or https is loaded over the network. Otherwise, a name
                // ending in ".svga" goes to the name-based parse. Anything else is skipped by
                // moving on to the next effect, so "gift.png" is dropped without any callback.
                effect.url.startsWith("http://") || effect.url.startsWith("https://") -> {
                    loading = true
                    parser.parse(URL(effect.url), svgaParserCallback)
                    AppLogger.logFormattedInfo("FullEffect", "full effect from remote")
                }
                effect.url.endsWith(".svga") -> {
                    loading = true
                    parser.parse(effect.url, svgaParserCallback)
                    AppLogger.logFormattedInfo("FullEffect", "full effect effect from asserts")
                }
                else -> {
                    if (!released) {
                        loading = false
                        AppLogger.logFormattedInfo("FullEffect", "full effect is all not match")
                        playNext()
                    }
                }
            }
        }
    }

    /**
     * MATCH_CONSTRAINT dimensions with all four sides pinned to the parent make the view fill
     * parentLayout.
     */
    private fun createFullscreenLayoutParams(): ConstraintLayout.LayoutParams {
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        return params
    }

    /**
     * The callback is cleared before the animation stops, so no later callback from the player
     * reaches this object and chains into playNext.
     */
    fun release() {
        released = true
        svgaView.callback = null
        svgaView.stopAnimation(true)
        detachFromParent()
    }

    private fun detachFromParent() {
        if (svgaView.parent != null) {
            (svgaView.parent as ViewGroup).removeView(svgaView)
        }
    }

    /**
     * Drops only the pending effects. An effect that is already loading or playing still finishes,
     * and its onFinished then finds an empty queue.
     */
    fun clearQueue() {
        effectQueue.clear()
    }

    override fun onStep(frame: Int, percentage: Double) {
    }

    /**
     * With loops set to 1, this fires once per effect. A fullscreen effect with a receive payload
     * posts that payload on the default EventBus before the next effect starts.
     */
    override fun onFinished() {
        loading = false
        val currentEffect = currentEffect?.takeIf {
            it.fullScreen && it.receive != null
        }
        if (currentEffect != null) {
            EventBus.getDefault().post(currentEffect.receive!!)
        }
        playNext()
    }

    override fun onRepeat() {
    }

    override fun onPause() {
    }

}
