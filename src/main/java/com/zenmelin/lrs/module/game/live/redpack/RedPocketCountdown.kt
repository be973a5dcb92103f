package com.zenmelin.lrs.module.game.live.redpack

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.TextureView
import android.view.ViewGroup
import com.zenmelin.lrs.module.game.live.LiveMainActivity

/**
 * The red pocket rain of a wedding: red pockets fall over the room for the given seconds, each tap
 * on one collects it. When the rain is over the callback gets the number collected
 * (onCollected), on the main thread.
 */
class RedPocketCountdown(private val activity: LiveMainActivity, private val callback: RedPackCallback) : RedPackRenderer.RenderListener {

    private var renderer: RedPackRenderer? = null
    private var textureView: TextureView? = null
    private var collected = 0

    /**
     * Starts a rain of the given seconds; a rain that is still falling is stopped first.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun start(seconds: Int) {
        stop()
        collected = 0
        val view = TextureView(activity)
        view.isOpaque = false
        val rain = RedPackRenderer(activity.resources, seconds)
        rain.listener = this
        view.surfaceTextureListener = rain
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val index = rain.tapAt(event.x.toInt(), event.y.toInt())
                if (index >= 0) {
                    rain.collectItem(index)
                    collected++
                }
            }
            true
        }
        (activity.window.decorView as ViewGroup).addView(view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        textureView = view
        renderer = rain
        rain.start()
    }

    /**
     * Ends the rain at once (the result is then counted as it stands).
     */
    fun stop() {
        renderer?.requestStop()
    }

    override fun onStarted() {
        activity.runOnUiThread { callback.onStart() }
    }

    override fun onStopped() {
        // A rain that ends by itself calls this on its own thread, so the end is posted and may
        // run after a new rain has started: it only ends the rain it comes from.
        val rain = Thread.currentThread() as? RedPackRenderer ?: renderer
        activity.runOnUiThread {
            if (rain !== renderer) return@runOnUiThread
            val view = textureView ?: return@runOnUiThread
            textureView = null
            renderer = null
            (view.parent as? ViewGroup)?.removeView(view)
            callback.onStop()
            callback.onCollected(collected)
        }
    }
}
