/*
 * Reacts to taps and to the close button on the floating magnet view, choosing a path by whether a
 * floating song is set and by the current Agora channel info. A tap rejoins a published room or
 * finishes activities back to the main or home screen. Closing either stops the floating song or,
 * after a confirmation dialog, sends a leave request over Netty. A successful send marks the
 * player out of the room and schedules LeaveRoomTask one second later, which leaves the channel
 * and removes the floating view. A pending game gets a game-specific dialog through
 * showExitConfirm instead of the generic one.
 */
package com.zenmelin.lrs.module.game.live

import android.content.DialogInterface
import android.view.View
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.event.NullableStringHolder
import com.zenmelin.lrs.ktx.showToastIfNoNetwork
import com.zenmelin.lrs.manager.ActivityManager
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.module.home.RoomEntry
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.widget.floatingview.FloatingMagnetView
import com.zenmelin.lrs.widget.floatingview.FloatingViewManager
import com.zenmelin.lrs.widget.floatingview.MagnetViewListener
import com.zenmelin.wolf.common.communication.netty.NettyManager
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.task.TaskScheduler
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LiveFloatingCallback : MagnetViewListener{

    override fun onMagnetClick(magnetView: FloatingMagnetView) {
        val controller = AppController.get()
        // A floating song takes precedence, and taps do nothing while one is set.
        if (controller.floatingSongData == null) {
            val channelInfo = AgoraManager.getInstance().channelInfo
            // For a published channel, the room is rejoined by game type and room key, unless
            // showToastIfNoNetwork reports no network and shows its toast.
            if(channelInfo?.isPublished == true) {
                if(!showToastIfNoNetwork()) {
                    RoomEntry.joinRoom(channelInfo.gameType, channelInfo.roomKey)
                }
            } else if(channelInfo != null) {
                ActivityManager.get().finishAllExceptMain()
            } else {
                ActivityManager.get().finishAllExceptHome()
            }
        }
    }

    override fun onCloseClick(view: View) {
        val controller = AppController.get()
        val floatingSongData = controller.floatingSongData
        if (floatingSongData == null) {
            val channelInfo = AgoraManager.getInstance().channelInfo
            if(channelInfo?.isPublished == true) {
                // A pending game needs the game-specific confirmation rather than the generic one.
                if (LiveGame.isPending()) {
                    showExitConfirm()
                } else {
                    DialogUtils.showDefaultConfirmDialog(
                        ActivityManager.get()
                        .topBaseActivity,
                        "提示",
                        "确定要退出当前房间吗？"
                    ) { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        leaveRoomIfAllowed()
                    }
                }
            } else if(channelInfo != null) {
                if(LiveGame.isPending()) {
                    showExitConfirm()
                } else {
                    DialogUtils.showDefaultConfirmDialog(
                        ActivityManager.get().topBaseActivity,
                        "提示",
                        "确定要退出当前房间吗？",
                    ) { dialog, which ->
                        dialog.dismiss()
                        leaveRoomIfAllowed()
                    }
                }
            } else {
                // With no channel, only the view is dropped and the app returns home; no leave
                // request is sent.
                FloatingViewManager.getInstance().detachFromActivity(ActivityManager.get()
                        .topBaseActivity)
                ActivityManager.get().finishAllExceptHome()
            }
        } else {
            // Stops the mix, removes the view, posts the song id on EventBus, then clears the
            // field so that later clicks follow the room branch.
            AgoraManager.getInstance().roomController?.stopAudioMix()
            FloatingViewManager.getInstance().detachFromActivity(ActivityManager.get()
                    .topBaseActivity)
            EventBus.getDefault().post(NullableStringHolder(floatingSongData.id))
            AppController.get().floatingSongData = null
        }
    }

    /**
     * Returns whether the leave request went out, and local state changes only in that case.
     */
    private fun leaveRoomIfAllowed(): Boolean{
        val sent = sendLeaveRoomRequest()
        if(sent) {
            // 主动退出房间后，置为false。
            LiveGame.setInRoom(false)

            val curActivity = ActivityManager.get().topBaseActivity
            curActivity?.apply {
                if(!isFinishing) {
                    // The channel teardown is posted one second after the leave request on the
                    // main handler, and it is skipped when the top activity is absent or
                    // finishing.
                    TaskScheduler.getMainHandler().postDelayed(LeaveRoomTask(this), 1000)
                }
            }
        }
        return sent
    }

    private fun showExitConfirm() {
        // Only ready live games, wedding games and CP live games get a dialog; for any other
        // pending game, the close button does nothing.
        if (LiveGame.isLiveGame() && LiveGame.isReady()) {
            DialogUtils.showDefaultConfirmDialog(
                ActivityManager.get().topBaseActivity,
                "提示",
                "确定结束当前直播吗？？"
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                // Music is released only when the leave request was actually sent.
                if (leaveRoomIfAllowed()) {
                    LiveMusicController.release()
                }
            }
        } else if (LiveGame.isWeddingGame()) {
            DialogUtils.showDefaultConfirmDialog(
                ActivityManager.get().topBaseActivity,
                "提示",
                "确定要离开你自己的婚礼房间吗？"
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                leaveRoomIfAllowed()
            }
        } else if(LiveGame.isCpLiveGame()) {
            DialogUtils.showDefaultConfirmDialog(
                ActivityManager.get().topBaseActivity,
                "提示",
                "确定要离开当前房间吗？"
            ){ dialog, which ->
                dialog.dismiss()
                leaveRoomIfAllowed()
            }
        }
    }

    /**
     * 直播房间退出
     * @return true 发送退房请求成功，false 发送退房请求失败，（网络错误）
     */
    private fun sendLeaveRoomRequest(): Boolean{
        // The send is fire-and-forget on the io scheduler, so the returned value reflects only
        // network availability, not whether the server accepted the request.
        val noNetwork =  showToastIfNoNetwork()
        if(!noNetwork) {
            val cLeaveRoom = Live.CLeaveRoom.newBuilder()
                    .setGameType(LiveGame.getGameType())
                    .setRoomNo(LiveGame.getGameId())
                    .build()
            NettyManager.send(cLeaveRoom)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
        }
        return !noNetwork
    }
}
