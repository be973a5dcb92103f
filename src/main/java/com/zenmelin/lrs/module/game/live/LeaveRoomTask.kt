/*
 * Runnable that tears down the current voice-channel session: it stops room audio, leaves the
 * channel, resets live game state, reconnects the home socket and removes the floating view from
 * the given activity.
 */
package com.zenmelin.lrs.module.game.live

import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BaseActivity
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.util.SocketManager
import com.zenmelin.lrs.widget.floatingview.FloatingViewManager

class LeaveRoomTask(private val activity: BaseActivity): Runnable {

    override fun run() {
        // Does nothing when not in a channel.
        if(AgoraManager.getInstance().isInChannel) {
            AgoraManager.getInstance().roomController?.stopAll()
            AgoraManager.getInstance().leaveChannel(true)
            LiveGame.reset()
            SocketManager.connectHome(AppController.getContext())
            FloatingViewManager.getInstance().detachFromActivity(activity)
        }
    }
}
