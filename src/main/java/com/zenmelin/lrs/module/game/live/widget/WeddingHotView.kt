/*
 * Shows a wedding heat level as a wave fill plus an icon that swings once the level reaches its
 * maximum. Setting hotLevel drives both. It sets the wave progress and, while animateEnabled is
 * true, starts or stops a lazily built rotation animator, which is ended when the view detaches.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.support.annotation.IntRange
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.module.game.live.widget.wave.MultiWaveHeader
import com.zenmelin.wolf.common.ResourceHelper

/**
 * 婚礼热度值
 */
class WeddingHotView : LinearLayout {

    private val hotText: TextView
    private val hotImage: View
    private val waveHeader: MultiWaveHeader
    private val hostAnim: View

    private var rotationAnimator: ObjectAnimator? = null

    @IntRange(from = 0, to = 100)
    var hotLevel: Int = 0
        set(@IntRange(from = 0, to = 100) value) {
            field = value

            // Scales the 0..100 level to a 0..1 fraction, e.g. 60 becomes 0.6.
            waveHeader.setProgress(value / 100f)
            if (animateEnabled) {
                // With animateEnabled false neither branch runs, so a swing already running keeps
                // going.
                if (value >= 100) startRotation() else {
                    if (rotationAnimator?.isRunning == true) {
                        rotationAnimator?.cancel()
                        // Resets the icon so it doesn't stay tilted where the cancel caught it.
                        hostAnim.rotation = 0f
                    }
                }
            }
        }

    var animateEnabled: Boolean = true

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {

        val layoutId = ResourceHelper.getLayoutId("layout_wedding_hot")
        LinearLayout.inflate(context, layoutId, this)

        hotText = findViewById(ResourceHelper.getIdId("hot_text_view"))
        hotImage = findViewById(ResourceHelper.getIdId("hot_image_view1"))
        waveHeader = findViewById(ResourceHelper.getIdId("hot_wave_view"))
        hostAnim = findViewById(ResourceHelper.getIdId("hostAnimView"))
    }

    fun setHotImageVisible(visible: Boolean) {
        hotImage.setVisible(visible)
    }

    fun setHotText(text: String) {
        hotText.text = text
    }

    private fun startRotation() {
        if (rotationAnimator == null) {
            // Built once and reused: swings between -12 and 12 degrees, 300 ms each way, reversing
            // forever.
            rotationAnimator = ObjectAnimator.ofFloat(hostAnim, "rotation", -12.0f, 12.0f).apply {
                duration = 300
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }

        // Skipping start while running keeps repeated values of 100 from restarting the swing
        // mid-motion.
        if (rotationAnimator?.isRunning == false) {
            rotationAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Ends the endless swing before detach; the animator is kept, so a later hotLevel of 100
        // starts it again.
        rotationAnimator?.end()
        super.onDetachedFromWindow()
    }
}
