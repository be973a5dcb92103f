package com.zenmelin.lrs.module.game.live

import android.content.DialogInterface
import com.zenmelin.lrs.base.BaseActivity
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.module.game.live.data.SelectionDouYiDou
import com.zenmelin.lrs.module.game.live.widget.AvatarFlightAnimator
import com.zenmelin.lrs.util.SocketManager

open class LiveMainBase(protected val activity: LiveMainActivity) {

    /**
     * When a flight ends, plays the selection animation on the destination avatar, using the
     * animator's tag as the selection id; with no destination avatar nothing plays.
     */
    object DouYiDouSelectAction : AvatarFlightAnimator.FlightListener {
        override fun onFlightFinished(helper: AvatarFlightAnimator) {
            helper.toAvatar?.playDouYiDouSvg(SelectionDouYiDou().apply { id = helper.tag })
        }
    }

    class LogoutClickListener(private val activity: BaseActivity) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
            // Audio is stopped and the channel left before the socket reconnects home and the
            // activity closes.
            AgoraManager.instance.apply {
                roomController?.stopAllAudio()
                leaveChannel(true)
            }
            SocketManager.connectHome(activity)
            // Skips finish() when the activity is already finishing.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

}
