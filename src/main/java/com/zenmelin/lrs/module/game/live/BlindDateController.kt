/*
 * Drives the blind-date live room screen by turning server status and event messages into changes
 * on the BlindDateUserLayout and its three buttons, and turning button taps into BlindDateOp
 * requests sent through the presenter. updateStatus records currentStatus and rebuilds the main
 * layout only when the status changes. applyStatusUi then sets the step highlight, seat
 * selectability, countdown and which buttons show, depending on whether the user is the anchor, a
 * seated guest, or neither. The other handlers check currentStatus before acting. Show-love
 * results are played one after another on a TaskScheduler task, which hands each view to the UI
 * thread and waits for it to finish.
 */
package com.zenmelin.lrs.module.game.live

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.widget.PopupWindowCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.zenmelin.lrs.ktx.dpToPx
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.setDebouncedClick
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.widget.BDShowLoveSVGALayout
import com.zenmelin.lrs.module.game.live.widget.BDSoulMateLayout
import com.zenmelin.lrs.module.game.live.widget.BDSweetConfessionFailLayout
import com.zenmelin.lrs.module.game.live.widget.BDSweetConfessionSuccLayout
import com.zenmelin.lrs.module.game.live.widget.BlindDateUserLayout
import com.zenmelin.lrs.module.game.live.widget.LiveAvatarView
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper
import com.zenmelin.lrs.module.recharge.RechargeFragment
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Live.LiveStatus.LIVE_STATUS_BLIND_DATE_CHOOSE_PARTNER
import com.zenmelin.wolf.common.protocol.Live.LiveStatus.LIVE_STATUS_BLIND_DATE_INIT
import com.zenmelin.wolf.common.protocol.Live.LiveStatus.LIVE_STATUS_BLIND_DATE_SHOW_LOVE
import com.zenmelin.wolf.common.protocol.Live.PositionType
import com.zenmelin.wolf.common.task.TaskScheduler
import java.util.concurrent.CountDownLatch

/**
 * The activity supplies toasts, the window and the presenter; roomView is only used to move the
 * current user from a seat to the audience; layout owns every seat view and step indicator.
 */
class BlindDateController(
    val activity: LiveMainActivity,
    private val roomView: LiveMainPresenter,
    private val layout: BlindDateUserLayout
) {

    /**
     * Null until the first updateStatus call. handleMicrophoneManage treats null like the initial
     * step, but isSeatChangeBlocked treats it like a game under way.
     */
    private var currentStatus: Live.LiveStatus? = null
    /**
     * Unchecked cast at construction: if the activity's presenter is not a LivePresenter, building
     * the controller throws ClassCastException.
     */
    private val presenter = (activity.presenter as LiveContract.LivePresenter)
    private val btnMore = layout.btnMore
    private val btnStart = layout.btnStart
    private val btnNext = layout.btnNext
    /**
     * Recomputed from the seat list at the start of each applyStatusUi call. clearState sets it
     * back to true.
     */
    private var isOnSeat = true

    init {
        btnMore.setDebouncedClick {
            // 更多
            showMoreOptions(it)
        }
        btnStart.setDebouncedClick {
            // 开始游戏
            presenter.sendBlindDateOption(Live.BlindDateOp.BLIND_DATE_OP_NEXT)
        }
        // The action comes from the tag that applyStatusUi last set. "next" and "finish" both
        // advance the game. "delay" sends the same test op as the anchor's more-menu delay. A null
        // tag becomes the string "null" and matches no branch.
        btnNext.setDebouncedClick {
            // 下一步
            when (it.tag.toString()) {
                "next" -> {
                    // 下一步
                    presenter.sendBlindDateOption(Live.BlindDateOp.BLIND_DATE_OP_NEXT)
                }
                "finish" -> {
                    // 完成
                    presenter.sendBlindDateOption(Live.BlindDateOp.BLIND_DATE_OP_NEXT)
                }
                "delay" -> {
                    // 延时卡
                    presenter.sendBlindDateOption(Live.BlindDateOp.BLIND_DATE_OP_TEST_INCR_TIME)
                }
            }
        }
    }

    /**
     * Applies a full state snapshot, for example after reconnecting, so isReconnect is true. The
     * status-specific restore runs after updateStatus, so it works on the main UI that setupMainUi
     * has just built.
     */
    fun handleStatusInfo(info: Live.StatusInfo) {
        val status = info.statusType
        updateStatus(status)
        applyStatusUi(status, info.endTime, true)

        if (status == LIVE_STATUS_BLIND_DATE_SHOW_LOVE) {
            // Unlike handleCpList, this restore also passes the top fascination and contribution
            // user ids to the pair views.
            layout.updateCpPairs(info.cpInfosList, info.maxFascinUid, info.maxConUid)
        } else if (status == LIVE_STATUS_BLIND_DATE_CHOOSE_PARTNER) {
            // 恢复对局
            layout.getPositionsByType(PositionType.POSITION_SEAT).forEach {
                // Clears each seat's ready flag and bottom button before the saved choices are
                // replayed, so no state from an earlier round stays on a seat.
                it.setReady(false)
                it.updateBottomButton(false, null, false, "")
            }

            // Each recorded choice is rebuilt as an SChoosePartner message and replayed through
            // layout.onChoosePartner, the same path live choices take. This bypasses the status
            // guard in handleChoosePartner.
            info.choosesList.map {
                Live.SChoosePartner.newBuilder()
                    .setFromUid(it.fromUid)
                    .setToUid(it.toUid)
                    .setOldToUid("")
                    .build()
            }.forEach { layout.onChoosePartner(it) }
        }
    }

    /**
     * Repeated calls with the same status are cheap: only the first call rebuilds the layout.
     * Later calls only store the value again.
     */
    fun updateStatus(newStatus: Live.LiveStatus) {
        if (currentStatus != newStatus) {
            layout.setupMainUi(newStatus)
        }

        currentStatus = newStatus
    }

    /**
     * Any open delay-confirm dialog is closed first, so a coin prompt from an earlier step cannot
     * be confirmed after the step changes. Each branch hides all three buttons and then shows them
     * again by role. The anchor gets next or finish plus more. A seated non-anchor gets the delay
     * card. Example: a seated guest in CHOOSE_PARTNER sees only btnNext, tagged "delay".
     */
    fun applyStatusUi(newStatus: Live.LiveStatus, endTime: Long, isReconnect: Boolean = false) {
        confirmDialog?.let { DialogUtils.dismissDialog(it) }
        isOnSeat = layout.findPositionInType(PositionType.POSITION_SEAT, UserManager.get().userId) != null
        when (newStatus) {
            Live.LiveStatus.LIVE_STATUS_UNKNOWN,
            Live.LiveStatus.LIVE_STATUS_BLIND_DATE_INIT -> {
                // 初始环节
                layout.highlightStep(0)
                // In the initial step only the anchor sees a button, the start button. Everyone
                // else waits for guests to take seats.
                layout.showTips("等待嘉宾上座")
                layout.refreshSelectable(false)
                btnStart.setVisible(false)
                btnNext.setVisible(false)
                btnMore.setVisible(false)
                if (LiveGame.instance.isAnchor(UserManager.get().userId)) {
                    btnStart.setVisible(true)
                }
            }
            Live.LiveStatus.LIVE_STATUS_BLIND_DATE_GUEST_INTERACT -> {
                // Only this step passes isReconnect on to the highlight. The other steps use the
                // layout's default.
                layout.highlightStep(1, isReconnect)
                layout.refreshSelectable(false)
                btnStart.setVisible(false)
                btnNext.setVisible(false)
                btnMore.setVisible(false)
                if (LiveGame.instance.isAnchor(UserManager.get().userId)) {
                    btnNext.setVisible(true)
                    btnNext.text = "下一步"
                    btnNext.tag = "next"
                    btnMore.setVisible(true)
                } else if (isOnSeat) {
                    // 时间卡
                    btnNext.setVisible(true)
                    btnNext.text = "延时卡"
                    btnNext.tag = "delay"
                }
                // The countdown length comes from the server end time through WolfHelper. The same
                // call closes each timed step.
                layout.startCountDown(WolfHelper.getCountdownSeconds(endTime))
            }
            Live.LiveStatus.LIVE_STATUS_BLIND_DATE_CHOOSE_PARTNER -> {
                // 嘉宾选择
                layout.highlightStep(2)
                layout.refreshSelectable(true)
                btnStart.setVisible(false)
                btnNext.setVisible(false)
                btnMore.setVisible(false)
                if (LiveGame.instance.isAnchor(UserManager.get().userId)) {
                    btnNext.setVisible(true)
                    btnNext.text = "下一步"
                    btnNext.tag = "next"
                    btnMore.setVisible(true)
                } else if (isOnSeat) {
                    // 时间卡
                    btnNext.setVisible(true)
                    btnNext.text = "延时卡"
                    btnNext.tag = "delay"
                }
                layout.startCountDown(WolfHelper.getCountdownSeconds(endTime))
            }
            Live.LiveStatus.LIVE_STATUS_BLIND_DATE_ANNOUNCE_PARTNER -> {
                layout.highlightStep(3)
                layout.refreshSelectable(false)
                // Only the announce step turns guest choosing back on. handleIncrTime can turn it
                // off during the choose step.
                layout.setGuestChoosable(true)
                btnStart.setVisible(false)
                btnNext.setVisible(false)
                btnMore.setVisible(false)
                if (LiveGame.instance.isAnchor(UserManager.get().userId)) {
                    btnNext.setVisible(true)
                    btnNext.text = "下一步"
                    btnNext.tag = "next"
                    btnMore.setVisible(true)
                } else if (isOnSeat) {
                    // 时间卡
                    btnNext.setVisible(true)
                    btnNext.text = "延时卡"
                    btnNext.tag = "delay"
                }
                // The countdown runs for anchor, guest and audience alike. Only the buttons differ
                // by role.
                layout.startCountDown(WolfHelper.getCountdownSeconds(endTime))
            }
            Live.LiveStatus.LIVE_STATUS_BLIND_DATE_SHOW_LOVE -> {
                // 甜蜜告白
                layout.highlightStep(4)
                layout.refreshSelectable(false)
                btnStart.setVisible(false)
                btnNext.setVisible(false)
                btnMore.setVisible(false)
                if (LiveGame.instance.isAnchor(UserManager.get().userId)) {
                    btnNext.setVisible(true)
                    // The final step labels the anchor's button as finish, but the click handler
                    // sends the same NEXT op as in the earlier steps.
                    btnNext.text = "完成"
                    btnNext.tag = "finish"
                    btnMore.setVisible(true)
                } else if (isOnSeat) {
                    // 时间卡
                    btnNext.setVisible(true)
                    btnNext.text = "延时卡"
                    btnNext.tag = "delay"
                }
                layout.startCountDown(WolfHelper.getCountdownSeconds(endTime))
            }
        }
    }


    /**
     * Handles a live step change. isReconnect keeps its false default, and a toast appears only
     * for the interaction and choose-partner steps.
     */
    fun handleGameStart(msg: Live.SLiveStatusStart) {
        val status = msg.status
        updateStatus(status)
        applyStatusUi(status, msg.endTime)

        if (status == Live.LiveStatus.LIVE_STATUS_BLIND_DATE_GUEST_INTERACT) {
            activity.showToast("游戏开始，请嘉宾自我介绍并\n互相提问")
        } else if (status == Live.LiveStatus.LIVE_STATUS_BLIND_DATE_CHOOSE_PARTNER) {
            activity.showToast("请选择心动嘉宾")
        }
    }

    fun handleIncrTime(msg: Live.SIncrTime) {
        // The increment is handed to the layout's running countdown without restarting it. In the
        // choose step, guests also lose the ability to pick.
        layout.syncCountDown(msg.incrSec)
        if (currentStatus == Live.LiveStatus.LIVE_STATUS_BLIND_DATE_CHOOSE_PARTNER) {
            layout.setGuestChoosable(false)
        }
    }

    fun handleChoosePartner(msg: Live.SChoosePartner) {
        // Choices that arrive outside the choose step are dropped, so late messages do not change
        // the seats.
        if (currentStatus != Live.LiveStatus.LIVE_STATUS_BLIND_DATE_CHOOSE_PARTNER) {
            return
        }

        layout.onChoosePartner(msg)
    }

    /**
     * A pair counts only when both uids sit in seats that are present and not empty. Example:
     * three server pairs with one uid off-seat give two success pairs. If none resolve, or the
     * list is empty, the fail overlay shows instead.
     */
    fun handleCpList(msg: Live.SCPList) {
        val window = activity.window.decorView as ViewGroup
        if (msg.cpListCount > 0) {
            val list = msg.cpListList.mapNotNull { cpInfo ->
                // 配对成功
                val maleSeat = layout.findPositionInType(PositionType.POSITION_SEAT, cpInfo.uid1)
                val femaleSeat = layout.findPositionInType(PositionType.POSITION_SEAT, cpInfo.uid2)
                if (maleSeat == null || femaleSeat == null) return@mapNotNull null
                if (maleSeat.positionWrapper?.isEmpty == true) return@mapNotNull null
                if (femaleSeat.positionWrapper?.isEmpty == true) return@mapNotNull null

                val maleUser = maleSeat.positionWrapper!!.user
                val femaleUser = femaleSeat.positionWrapper!!.user
                val p1 = BDSweetConfessionSuccLayout.UserPair(maleUser.nickName, maleUser.avatar,
                    maleUser.sex, maleSeat.positionWrapper!!.seatNumber, maleUser.userId == UserManager.get().userId)
                val p2 = BDSweetConfessionSuccLayout.UserPair(femaleUser.nickName, femaleUser.avatar,
                    femaleUser.sex, femaleSeat.positionWrapper!!.seatNumber, femaleUser.userId == UserManager.get().userId)
                Pair(p1, p2)
            }

            if (list.isNotEmpty()) {
                BDSweetConfessionSuccLayout(activity)
                    .setPairs(list)
                    .attachTo(window)
                    .startAnimation()
                // Only updateStatus runs here, not applyStatusUi, so the buttons and countdown
                // stay as they were until a status message arrives.
                updateStatus(Live.LiveStatus.LIVE_STATUS_BLIND_DATE_SHOW_LOVE)
                layout.updateCpPairs(msg.cpListList, null, null)
            } else {
                BDSweetConfessionFailLayout(activity).attachTo(window).scheduleDismiss()
            }
        } else {
            BDSweetConfessionFailLayout(activity).attachTo(window).scheduleDismiss()
        }
        // This check runs whether the pairing succeeded or failed. A non-anchor whose uid appears
        // in no server pair is moved to the audience.
        if (!LiveGame.instance.isCurrentUserAnchor()) {
            val cp = msg.cpListList.find {
                it.uid2 == UserManager.get().userId
                        || it.uid1 == UserManager.get().userId
            }
            if (cp == null) {
                // 不是主播并且没有配对成功
                roomView.makeOwnerToAudience()
            }
        }
    }

    fun handleCpListChange(msg: Live.SCPListChange) {
        // A null result means no seats were dropped and nothing more is done. Otherwise, if the
        // current user's seat is in the returned list, that user steps down to the audience.
        val makeOffList = layout.updateCpViews(msg) ?: return
        val me = makeOffList.find { it.positionWrapper?.user?.userId == UserManager.get().userId }
        if (me != null) {
            // 自己被强制断开
            roomView.makeOwnerToAudience()
        }
    }

    fun handleCountdown(msg: Live.SCountdown) {
        layout.setGuestStep(msg.num)
    }

    /**
     * Holds the most recent delay confirmation, so that applyStatusUi and being moved off the mic
     * can close it.
     */
    private var confirmDialog: Dialog? = null

    /**
     * The coin check is done locally against stored storage before INCR_TIME is sent. If coins are
     * short, the user gets a toast and the recharge sheet instead, and no request is sent.
     */
    fun showDelayConfirm(msg: Live.STestIncrTime) {
        confirmDialog = DialogUtils.showConfirmDialog(activity, "提示", "确定花费${msg.amount}金币延时1分钟？",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                if (UserManager.get().storage.hasEnoughCoin(msg.amount)) {
                    presenter.sendBlindDateOption(Live.BlindDateOp.BLIND_DATE_OP_INCR_TIME)
                } else {
                    activity.showToast("金币不足，请充值~")
                    RechargeFragment.newInstance(3).show(activity.supportFragmentManager, "recharge")
                }
            })
    }

    fun handleChangeHost(msg: Live.SChangeHost) {
        // Only an approved change-host reply that is not a request resets the UI to the initial
        // step. The end time of zero is passed only because the initial branch starts no
        // countdown.
        if (!msg.isRequest && msg.approval) {
            applyStatusUi(Live.LiveStatus.LIVE_STATUS_BLIND_DATE_INIT, 0)
        }
    }

    fun handleRoomReset(msg: Live.SRoomReset) {
        applyStatusUi(Live.LiveStatus.LIVE_STATUS_BLIND_DATE_INIT, 0L)
        val list = ArrayList<Live.Position>()
        list.addAll(msg.anchorsList)
        list.addAll(msg.comperesList)
        list.addAll(msg.seatsList)
        // Anchors, comperes and seats are joined into one list in that order. If roomPanel is
        // null, nothing is refreshed.
        activity.roomPanel?.refreshLivePositions(0, list)
    }

    private fun showMoreOptions(view: View) {
        val contentView = View.inflate(activity, ResourceHelper.getLayoutId("pop_blind_date_more_opts"), null);
        val text01 = contentView.findViewByName("text01") as TextView
        val text02 = contentView.findViewByName("text02") as TextView

        val popWindow: PopupWindow = PopupWindow(contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Measuring before the popup is shown gives its width for the offset. Example: a 120px
        // popup under a 40px button gets x = (-120 + 40) / 2 = -40, which centres it below the
        // button.
        popWindow.contentView.measure(0, 0)
        // The window is focusable and touchable outside and has a transparent background, so a tap
        // outside the popup closes it.
        popWindow.isOutsideTouchable = true
        popWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        PopupWindowCompat.showAsDropDown(popWindow, view,
            (-popWindow.contentView.measuredWidth + view.measuredWidth) / 2,
            3.dpToPx(),
            Gravity.BOTTOM)

        // The popup closes before each action, so a dialog or request never sits on top of an open
        // menu.
        text01.setDebouncedClick {
            popWindow.dismiss()
            // 延时游戏
            delayGame()
        }

        text02.setDebouncedClick {
            // 终断游戏
            popWindow.dismiss()
            confirmEndGame()
        }
    }

    /**
     * Sends the same test op as a seated guest's delay button, but from the anchor's menu.
     */
    private fun delayGame() {
        presenter.sendBlindDateOption(Live.BlindDateOp.BLIND_DATE_OP_TEST_INCR_TIME)
    }

    private fun confirmEndGame() {
        // END_GAME is sent only from the positive button. Cancelling sends nothing.
        DialogUtils.showConfirmDialog(activity, "提示", "终断游戏将抱起麦上玩家，\n确定中断吗？",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                presenter.sendBlindDateOption(Live.BlindDateOp.BLIND_DATE_OP_END_GAME)
            })
    }

    /**
     * Resets every seat view and cancels a show-love task that is still playing. currentStatus and
     * confirmDialog are left unchanged.
     */
    fun clearState() {
        layout.getAllPositions()
            .forEach { it.resetSeat() }
        isOnSeat = true
        if (pendingTaskId != -1L) {
            TaskScheduler.cancel(pendingTaskId, true)
        }
    }

    fun handleMicrophoneManage(msg: Live.SMicrophoneManage) {
        when (msg.op) {
            Live.MicrophoneOp.REQUEST_FOR_AUDIENCE,
            Live.MicrophoneOp.REQUEST_FOR_MICROPHONE,
            Live.MicrophoneOp.ARRANGE -> {
                // While no game is running, seat changes can change who should see the start
                // button, so the initial UI is applied again.
                if (currentStatus == null
                    || currentStatus == Live.LiveStatus.LIVE_STATUS_BLIND_DATE_INIT
                    || currentStatus == Live.LiveStatus.LIVE_STATUS_UNKNOWN) {
                    applyStatusUi(LIVE_STATUS_BLIND_DATE_INIT, 0L)
                }
                // When the current user is moved to the audience, the open coin dialog closes and
                // the next or delay button is hidden. isOnSeat is not updated until the next
                // applyStatusUi call.
                if (msg.op == Live.MicrophoneOp.REQUEST_FOR_AUDIENCE) {
                    // 主播抱我下麦
                    if (msg.targetUser.userId == UserManager.get().userId) {
                        confirmDialog?.let {
                            if (it.isShowing) {
                                it.dismiss()
                            }
                        }

                        btnNext.setVisible(false)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Returns true, after showing a toast, when the user taps an empty seat after the initial
     * step. The toast says joining or switching depending on whether the user already has a seat.
     * Occupied seats are never blocked here.
     */
    fun isSeatChangeBlocked(type: Live.PositionType, seatNumber: Int, avatarView: LiveAvatarView): Boolean {
        if (avatarView.positionWrapper?.isEmpty == true
            && currentStatus != LIVE_STATUS_BLIND_DATE_INIT
            && currentStatus != Live.LiveStatus.LIVE_STATUS_UNKNOWN) {
            val seat = layout.findPositionByUid(UserManager.get().userId)
            if (seat == null) {
                activity.showToast("游戏已经开始，无法上麦")
            } else {
                activity.showToast("游戏已经开始，无法换座")
            }

            return true
        }
        return false
    }

    fun isNotInShowLove(): Boolean {
        return currentStatus != LIVE_STATUS_BLIND_DATE_SHOW_LOVE
    }

    fun isInitState(): Boolean {
        return currentStatus == Live.LiveStatus.LIVE_STATUS_BLIND_DATE_INIT
                || currentStatus == Live.LiveStatus.LIVE_STATUS_UNKNOWN
    }

    /**
     * -1 means no show-love playback is queued. The task clears it when it finishes, so clearState
     * does not cancel a task that has already completed.
     */
    private var pendingTaskId = -1L
    fun handleShowLoveResult(msg: Live.SShowLoveResult) {
        val window = activity.window.decorView as ViewGroup
        pendingTaskId = TaskScheduler.submit(ShowLoveResultTask(msg, window))
    }

    /**
     * Plays each result level in turn. It blocks its own thread on a latch and a sleep between
     * effects, while all view work is passed to the UI thread.
     */
    private inner class ShowLoveResultTask(private val result: Live.SShowLoveResult,
                                           private val group: ViewGroup) : Runnable {

        override fun run() {
            val list = result.resultsList
            // groupBy keeps levels in the order they first appear. Example: levels [2, 1, 2] play
            // level 2 (two results) before level 1.
            val cpresultsLevel = list.groupBy { it.level }
            for ((k,v) in cpresultsLevel) {

                // Only the first result in a level decides the path. An empty effect URL shows the
                // whole level in one soul-mate view. Otherwise each result plays its own SVGA
                // effect, one after another.
                val firstItem = v.firstOrNull()
                // 播放特效
                if (firstItem != null) {
                    val spEffectUrl = firstItem.spEffectUrl
                    if (spEffectUrl.isNullOrEmpty()) {
                        // 没有特效
                        var duration = 0L
                        // The latch waits until the UI thread has attached the view and returned
                        // its duration. The finally block always releases the latch, so a failure
                        // leaves duration at 0 instead of hanging the task.
                        val latch = CountDownLatch(1)
                        if (k == 1) {
                            activity.runOnUiThread {
                                try {
                                    duration = BDSoulMateLayout(activity).setResults(v).attachTo(group).start()
                                } finally {
                                    latch.countDown()
                                }
                            }
                        } else {
                            activity.runOnUiThread {
                                try {
                                    duration = BDSoulMateLayout(activity).setResults(v).attachTo(group).start()
                                } finally {
                                    latch.countDown()
                                }
                            }
                        }
                        latch.await()
                        // Sleeping for the returned duration lets this animation finish before the
                        // next level or result starts.
                        Thread.sleep(duration)
                    } else {
                        // 有特效
                        v.forEach {
                            var duration = 0L
                            val latch = CountDownLatch(1)
                            activity.runOnUiThread {
                                try {
                                    duration = BDShowLoveSVGALayout(activity)
                                        .attachTo(group)
                                        .playLoveEffect(it)
                                } finally {
                                    latch.countDown()
                                }
                            }
                            latch.await()
                            Thread.sleep(duration)
                        }
                    }
                }
            }

            // Cleared only after every level has played.
            pendingTaskId = -1L
        }

    }


}
