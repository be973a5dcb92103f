/*
 * Drives the mic-queue mode of a voice room. The sort button either asks to start the queue or
 * requests the queue list. Server mic-manage messages update that button's text and visibility and
 * feed the open queue dialog. Seat-setting messages resize the seat layout, and user lists open a
 * fresh queue dialog. The queue's on/off state lives in LiveGame.instance, which
 * onMicrophoneManage writes and the button handler reads, and all requests go out through
 * roomView.presenter.
 */
package com.zenmelin.lrs.module.game.live

import android.content.DialogInterface
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.dialog.LiveArrangeUserDialog
import com.zenmelin.lrs.module.game.live.widget.VoiceUserLayout
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.protocol.Live
import java.util.Locale

class MicArrangeController(
    val activity: LiveMainActivity,
    private val roomView: LiveMainPresenter,
    val voiceLayout: VoiceUserLayout
) {

    /**
     * Replaced on each onUserList; onMicrophoneManage forwards messages to it while it exists.
     */
    private var arrangeDialog: LiveArrangeUserDialog? = null

    init {
        roomView.getSortButton()?.setOnClickListener {
            // The confirm dialog opens only when arranging is off and the user is pending or the
            // anchor; every other tap goes to presenter.requestArrangeList.
            if (!LiveGame.instance.isArranged() && (LiveGame.instance.isPending || LiveGame.instance.isCurrentUserAnchor())) {
                DialogUtils.showConfirmDialog(activity, "开启麦序模式", "麦序模式下按顺序上麦", DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // At least one open guest seat is needed. A seat count of 0, or every guest
                    // seat closed, gives a toast instead of startArrange.
                    if (LiveGame.instance.getSeatsCount() <= 0 || voiceLayout.getPositionsByType(Live.PositionType.POSITION_SEAT).all { it.isSeatClosed }) {
                        activity.showToast("至少开启一个座位才可以开启麦序\n模式")
                    } else {
                        roomView.presenter.startArrange()
                    }
                })
            } else {
                roomView.presenter.requestArrangeList()
            }
        }
    }

    /**
     * Clears every seat, host and guest alike.
     */
    fun resetAvatars() {
        voiceLayout.getAllPositions().forEach {
            it.resetSeat()
        }
    }

    /**
     * Host and guest seat counts are resized separately. Seats dropped by the resize are removed
     * from the activity's room panel, and the pop list is refreshed. For guest seats, a first pair
     * value above zero sends the local user to the audience.
     */
    fun onSeatSetting(msg: Live.SSeatSetting) {
        if (msg.type == Live.PositionType.POSITION_ANCHOR) {
            val removedList = voiceLayout.resizeHostLayout(msg.num)
            activity.roomPanel?.removePositions(removedList)
            roomView.updatePopList()
        } else if (msg.type == Live.PositionType.POSITION_SEAT) {
            LiveGame.instance.setSeatsCount(msg.num)
            val result = voiceLayout.resizeGuestLayout(msg.num)
            if (result.first > 0) {
                roomView.makeOwnerToAudience()
            }
            activity.roomPanel?.removePositions(result.second)
            roomView.updatePopList()
        }
    }

    fun onMicrophoneManage(msg: Live.SMicrophoneManage) {
        val arrangeView = roomView.getSortButton()
        // The count text is written before the op is handled, so START_ARRANGE and END_ARRANGE
        // overwrite it. For example, on END_ARRANGE with 3 queued, "3人排麦" is set and then replaced
        // by "排麦".
        if (LiveGame.instance.isArranged()) {
            roomView.getSortButton()?.text = String.format(Locale.getDefault(), "%d人排麦", msg.arrangeNum)
        }
        when (msg.op) {
            Live.MicrophoneOp.START_ARRANGE -> {
                arrangeView?.text = "0人排麦"
                arrangeView?.setVisible(true)
                LiveGame.instance.setArranged(true)
                arrangeDialog?.handleMicMessage(msg)
            }
            Live.MicrophoneOp.END_ARRANGE -> {
                arrangeView?.text = "排麦"
                arrangeView?.setVisible((LiveGame.instance.isPending || LiveGame.instance.isCurrentUserAnchor()))
                LiveGame.instance.setArranged(false)
                if (!LiveGame.instance.isPending && !LiveGame.instance.isCurrentUserAnchor()) {
                    activity.showToast("房主已关闭排麦")
                }
                arrangeDialog?.handleMicMessage(msg)
            }
            Live.MicrophoneOp.REQUEST_FOR_ARRANGE, Live.MicrophoneOp.ARRANGE,
            Live.MicrophoneOp.REQUEST_FOR_MICROPHONE,
            Live.MicrophoneOp.REQUEST_FOR_AUDIENCE, Live.MicrophoneOp.DELETE_FROM_ARRANGE,
            Live.MicrophoneOp.CANCEL_FOR_ARRANGE -> {
                arrangeDialog?.handleMicMessage(msg)
                // The anchor and the pending user always see the button. Others see it only while
                // the queue is on and they end up off-seat: the target by the op's to-position
                // type, everyone else by the seat lookup.
                if (!LiveGame.instance.isCurrentUserAnchor() && !LiveGame.instance.isPending) {
                    // 如果我是需要操作的用户
                    if (UserManager.get().userId == msg.targetUser.userId) {
                        if (LiveGame.instance.isArranged() && msg.toPosition.type == Live.PositionType.POSITION_AUDIENCE) {
                            roomView.getSortButton()?.setVisible(true)
                        } else {
                            roomView.getSortButton()?.setVisible(false)
                        }
                    } else {
                        // 除了目标用户，其它用户在排麦模式下如果是观众状态显示排麦按钮
                        val notSeated = voiceLayout.findPositionByUid(UserManager.get().userId) == null
                        if (LiveGame.instance.isArranged() && notSeated) {
                            roomView.getSortButton()?.setVisible(true)
                        } else {
                            roomView.getSortButton()?.setVisible(false)
                        }
                    }
                } else {
                    roomView.getSortButton()?.setVisible(true)
                }
            }
            else -> {}
        }
    }

    fun onUserList(msg: Live.SUserList) {
        if (msg.type == Live.ListType.TYPE_ARRANGE) {
            if (arrangeDialog?.isShowing == true) {
                arrangeDialog?.dismiss()
            }
            // Any open queue dialog is closed first, so only one shows, with the latest entries.
            arrangeDialog = LiveArrangeUserDialog(activity, msg.entriesList, roomView.presenter, voiceLayout)
            arrangeDialog?.show()
        }
    }

}
