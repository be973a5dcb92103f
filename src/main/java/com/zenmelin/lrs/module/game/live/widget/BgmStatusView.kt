/*
 * Music toggle icon that swaps between two drawables and spins while sound is on. The constructor
 * calls setMuted with false, so the view starts unmuted and rotating. Later setMuted calls switch
 * the icon and start or stop one shared rotation animator.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import com.zenmelin.wolf.common.ResourceHelper

class BgmStatusView : AppCompatImageView {

    private var muted = false

    private var rotateAnimator : ObjectAnimator? = null

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        background = ColorDrawable(Color.TRANSPARENT)
        setMuted(this.muted)
    }

    fun setMuted(m : Boolean) {
        this.muted = m
        if (muted) {
            setImageResource(ResourceHelper.getDrawableId("ui_btn_noyinyue"))
            // Ending the animator leaves rotation at its end value, so rotation is reset to 0
            // explicitly.
            rotateAnimator?.end()
            rotation = 0f
        } else {
            setImageResource(ResourceHelper.getDrawableId("ui_btn_yinyue"))
            // Created once and reused. It makes one full turn every 1500 ms at a linear rate,
            // repeating forever.
            if (rotateAnimator == null) {
                rotateAnimator = ObjectAnimator
                        .ofFloat(this, "rotation", 0f, 360f)
                        .apply {
                            duration = 1500L
                            interpolator = LinearInterpolator()
                            repeatCount = ObjectAnimator.INFINITE
                            repeatMode = ObjectAnimator.RESTART
                        }
            }
            // Skips start when the animator is already running, so repeated unmute calls don't
            // restart the turn from 0.
            if (rotateAnimator?.isRunning == false) rotateAnimator?.start()
        }
    }
}
