/*
 * Presenter for the CP room, built on LiveMainBase. It plugs a SpouseUserLayout in as the seat
 * layer, adds a notice button shown to the anchor or pending user, and hides the invite button
 * once every seat is taken. An invite starts in onInviteClick, which replays a cached couple
 * result or asks presenter.requestCpInfo. onInviteResult sends the invite through
 * FamilyMessageSender when the result has cpType 1. canInvite marks an invite in progress:
 * onInviteClick clears it and onRoomInfo sets it again.
 */
package com.zenmelin.lrs.module.game.live

import android.content.DialogInterface
import android.os.SystemClock
import android.view.View
import com.zenmelin.lrs.http.result.CpUserInfo
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.setOnThrottledClickListener
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.module.family.FamilyMessageSender
import com.zenmelin.lrs.module.game.live.dialog.LiveNoticeDialog
import com.zenmelin.lrs.module.game.live.widget.SpouseUserLayout
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.callback.ResultCallback
import com.zenmelin.wolf.common.protocol.Live

class SpouseRoomPresenter(activity: LiveMainActivity) : LiveMainBase(activity) {

    private var seatLayout: SpouseUserLayout? = null
    private lateinit var btnNotice: View
    private var notice: Live.SNotice? = null
    private var noticeDialog2: LiveNoticeDialog? = null
    private var canInvite = true
    private var inviteResult: CpUserInfo? = null
    /**
     * uptimeMillis of the last accepted invite tap; starts at 0.
     */
    private var lastInviteTime = 0L

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("layout_live_spouse_main")
    }

    /**
     * super runs first, so titleBarView is found before showCompactLayout. avatarLayer is then
     * pointed at the spouse layout so the base handlers find seats in it.
     */
    override fun onAttached() {
        super.onAttached()
        btnNotice = activity.findViewByName("btn_notice")
        seatLayout = activity.findViewByName("seatLayout")
        avatarLayer = seatLayout
        avatarLayer?.setOnAvatarViewClickListener(this)
        titleBarView?.showCompactLayout()
        btnNotice.setOnThrottledClickListener {
            if (noticeDialog2?.isShowing != true) {
                // Fall back to an empty notice for this room when none has been received yet
                val notice = (notice ?: (Live.SNotice.newBuilder()
                        .setNotice("")
                        .setRoomNo(LiveGame.instance.gameId)
                        .build().also {
                            notice = it
                        }))
                noticeDialog2 = LiveNoticeDialog(activity, true, notice).also { it.show() }
            }
        }
    }

    override fun onNotice(msg: Live.SNotice) {
        // The notice is kept so the button opens with the latest text, and an open notice dialog
        // is updated in place.
        super.onNotice(msg)
        notice = msg
        if (noticeDialog2?.isShowing == true) {
            noticeDialog2?.setNoticeText(msg.notice)
        }
    }

    override fun onInviteClick() {
        // Taps within 1000 ms of the last accepted one only toast. After a tap at 4500, a tap at
        // 5000 is refused and one at 5600 passes.
        if (SystemClock.uptimeMillis() - lastInviteTime > 1000) {
            activity.showLoading("正在发出邀请...")
            canInvite = false
            // A cached result, from an earlier invite or from the fetch onRoomInfo makes, is
            // replayed at once instead of asking again.
            if (inviteResult != null) {
                onInviteResult(inviteResult)
            } else {
                presenter.requestCpInfo()
            }
            lastInviteTime = SystemClock.uptimeMillis()
        } else {
            activity.showToast("操作过于频繁！")
        }
    }

    override fun onRoomInfo(info: Live.SRoomInfo) {
        // Re-arms inviting and prefetches the couple info. Because canInvite is true when that
        // answer reaches onInviteResult, it is only cached, not sent.
        super.onRoomInfo(info)
        LiveGame.instance.setSeatsCount(info.seatsCount)
        seatLayout?.setupPositions(Pair(Live.PositionType.POSITION_ANCHOR, info.anchorsList))
        updateInviteButton()
        canInvite = true
        presenter.requestCpInfo()
        btnNotice.setVisible(LiveGame.instance.isCurrentUserAnchor() || LiveGame.instance.isPending)
    }

    override fun onJoinRoom(msg: Live.SJoinRoom) {
        super.onJoinRoom(msg)
        updateInviteButton()
    }

    private fun updateInviteButton() {
        // With no seat layout, the seats count as not full and the invite button stays visible. It
        // hides only when every seat has a user.
        val isSeatsFull = seatLayout?.getAllPositions()?.all { it.positionWrapper?.isEmpty == false } ?: false
        titleBarView?.setInviteButtonVisible(!isSeatsFull)
    }

    override fun onLeaveRoom(msg: Live.SLeaveRoom) {
        super.onLeaveRoom(msg)
        updateInviteButton()
    }

    fun onInviteResult(info: CpUserInfo?) {
        activity.hideLoading()
        // Stored even when no invite is pending, so the next onInviteClick replays it. A null
        // result only toasts while an invite is pending.
        inviteResult = info
        if (!canInvite) {
            if (info == null) {
                activity.showToast("查询失败")
            } else {
                // Only cpType 1 sends an invite; any other type ends here with no toast, the
                // loading already hidden.
                if (info.cpType == 1) {
                    FamilyMessageSender.sendLiveInvite(info.id, LiveGame.instance.gameId, "亲爱的，我在CP房间等你呢，快来嘛~",
                        object : ResultCallback<Boolean, String> {
                            override fun onResult(t: Boolean, u: String) {
                                // The callback may arrive off the main thread, so the toasts are
                                // posted to the UI thread.
                                activity.runOnUiThread {
                                    if (t) {
                                        activity.showToast("已发送邀请你的CP进入!")
                                    } else {
                                        activity.showToast(u)
                                    }
                                }
                            }
                        })
                    AgoraManager.instance.channelInfo?.channelName = info.avatar
                }
            }
        }
    }

    /**
     * Unlike the base class, exiting needs confirmation. LiveGame's ready flag is cleared before
     * requestExit sends the leave request.
     */
    override fun onCloseClick() {
        DialogUtils.showCommonAlertDialog(
            activity,
            false,
            "关闭提醒",
            "确定退出房间吗？",
            "手滑了",
            "退出房间",
            DismissClickListener,
            DialogInterface.OnClickListener { dialog, _ ->
                LiveGame.instance.setReady(false)
                dialog.dismiss()
                requestExit()
            })
    }

    /**
     * Shared listener for the cancel button; it only closes the dialog.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
