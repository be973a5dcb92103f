/*
 * Shows an SVGA avatar animation view when playback reaches frame 0 and hides it after playback
 * ends, either at once or after resting 3 seconds on a still frame. The view is held weakly, so
 * each step does nothing once it is gone. Show and hide events go out only for the session's own
 * user.
 */
package com.zenmelin.lrs.module.game.live.widget

import com.zenmelin.lrs.event.LiveAvatarAnimLayerEvent
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.task.TaskScheduler
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

internal class SvgaPlayCallback(val userId: String?,
                                private val key: String,
                                private val frameCount: Int,
                                private val currentFrame: Int,
                                view: SVGAImageView?) : SVGACallback {

    private val viewRef = WeakReference(view)
    /**
     * True only when userId equals the session key; this gates every event post below.
     */
    private val isSelf = UserSession.getInstance().sessionKey == userId
    private var playing = true
    private var pendingHide: Runnable? = null

    // 有有效帧时停在该帧图片上, 3 秒后隐藏; 否则立即隐藏
    override fun onFinished() {
        // Example: with frameCount 4, currentFrame 2 shows the mipmap key_02, while currentFrame 4
        // or -1 takes the immediate hide branch.
        if (frameCount > 0 && currentFrame in 0 until frameCount) {
            viewRef.get()?.setImageResource(ResourceHelper.getMipmapId(key + "_0$currentFrame"))
            if (pendingHide == null) pendingHide = Runnable {
                // A replay within the 3 s sets its own callback on the view, which shows the view
                // and hides it when that play ends; this play's hide is then dropped.
                val current = viewRef.get()?.callback
                if (current is SvgaPlayCallback && current !== this@SvgaPlayCallback) return@Runnable
                playing = false
                viewRef.get()?.setVisible(false)
                if (isSelf) EventBus.getDefault().post(LiveAvatarAnimLayerEvent(userId, false))
                pendingHide = null
            }
            // A second onFinished before the hide runs posts the same Runnable again instead of
            // building another.
            TaskScheduler.getMainHandler().postDelayed(pendingHide, 3000)
        } else {
            playing = false
            viewRef.get()?.setVisible(false)
            if (isSelf) EventBus.getDefault().post(LiveAvatarAnimLayerEvent(userId, false))
        }
    }

    override fun onPause() {}

    override fun onStep(frame: Int, percentage: Double) {
        // Frame 0 marks each start of play, so a replay shows again a view that an earlier finish
        // hid.
        if (frame == 0) {
            viewRef.get()?.setVisible(true)
            playing = true
            if (isSelf) EventBus.getDefault().post(LiveAvatarAnimLayerEvent(userId))
        }
    }

    override fun onRepeat() {}
}
