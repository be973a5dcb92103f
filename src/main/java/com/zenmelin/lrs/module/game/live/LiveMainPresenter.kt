/*
 * Drives the main screen of a live room, switching the seat area between a voice-room layout and a
 * blind-date layout and routing server messages to whichever mode helper is current. onAttached
 * looks up the views and wires the rank buttons and quick-message sending. onRoomInfo and
 * onRoomReset rebuild the seat layer through setupSubTypeLayout before placing anchors and seats
 * into it. Mode messages go to MicArrangeController or BlindDateController, while KTV and music
 * messages go to LiveKtvController and LiveMusicController. A pop-up list of other seated users is
 * rebuilt whenever seats change, and closing the room leads through confirmation dialogs to either
 * ending the broadcast or leaving.
 */
package com.zenmelin.lrs.module.game.live

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.base.BaseActivity
import com.zenmelin.lrs.ktx.dpToPx
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.setOnClick
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.ActivityManager
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomEvent
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomMenus
import com.zenmelin.lrs.module.game.live.dialog.LiveUserDetailEvent
import com.zenmelin.lrs.module.game.live.ui.voice.LiveChangeHostListAct
import com.zenmelin.lrs.module.game.live.ui.voice.LiveHostReplyDialog
import com.zenmelin.lrs.module.game.live.ui.voice.LiveRoomGiftRankAct
import com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomRankBottomFragment
import com.zenmelin.lrs.module.game.live.widget.BlindDateUserLayout
import com.zenmelin.lrs.module.game.live.widget.LiveAvatarView
import com.zenmelin.lrs.module.game.live.widget.QuickMessageLayout
import com.zenmelin.lrs.module.game.live.widget.VoiceUserLayout
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper
import com.zenmelin.lrs.module.present.PersonPopItem
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.SocketManager
import com.zenmelin.lrs.widget.GameBackgroundView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.callback.ItemClickCallback
import com.zenmelin.wolf.common.communication.netty.NettyManager
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Room
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.schedulers.Schedulers

/**
 * Builds on LiveMainBase and uses its activity, presenter, avatarLayer and titleBarView. The view
 * fields below stay null until onAttached runs, so every later use goes through safe calls.
 */
class LiveMainPresenter: LiveMainBase {
    private var scrollRootView: VerticalChildScrollableView? = null
    private var seatContainer: FrameLayout? = null
    private var backgroundView: GameBackgroundView? = null

    /**
     * At most one of these two is non-null. setupSubTypeLayout clears both and then creates only
     * the one matching the room's sub type, so messages forwarded with ?. reach only the active
     * mode.
     */
    private var voiceLayoutController: MicArrangeController? = null
    private var stageController: BlindDateController? = null
    /**
     * Created once in onAttached and kept across room resets, unlike the two controllers above;
     * released in onReleased.
     */
    private var ktvController: LiveKtvController? = null

    private var sortButton: TextView? = null

    private var rankButton: ImageView? = null
    private var giftRankButton: ImageView? = null

    private var quickMessageLayout: QuickMessageLayout? = null

    constructor(activity: LiveMainActivity) : super(activity)

    fun getSortButton(): TextView? {
        return this.sortButton
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("layout_live_voice_main")
    }

    override fun onAttached() {
        super.onAttached()
        this.scrollRootView = activity.findViewByName("rootView")
        this.sortButton = activity.findViewByName("btn_sort")
        this.backgroundView = activity.findViewByName("backgroundView")
        this.rankButton = activity.findViewByName("btn_rank")
        this.giftRankButton = activity.findViewByName("btn_rank_gift")
        this.quickMessageLayout = activity.findViewByName("quickMessageLayout")
        this.ktvController = LiveKtvController(activity)

        this.seatContainer = activity.findViewByName("seatLayout")

        rankButton?.setOnClick {
            VoiceRoomRankBottomFragment.newInstance().show(activity.supportFragmentManager, "voice_rank")
        }
        giftRankButton?.setOnClick {
            LiveRoomGiftRankAct.start(activity, LiveGame.gameId)
        }
        // A tapped quick message is sent as a PLAIN room message carrying the room number and game
        // type. The send runs on the IO scheduler and its result is not observed. When the
        // condition below holds, a toast is shown and nothing is sent.
        quickMessageLayout?.setItemClickAction(object : ItemClickCallback<String> {
            override fun onItemClick(item: String) {
                if (!isChatDisabled() && LiveGame.isWeddingGame()) {
                    ToastUtil.showShort("公屏聊天已关闭")
                } else {
                    val message = Room.CRoomMessage.newBuilder()
                        .setRoomNo(LiveGame.gameId).setText(item).setGameType(LiveGame.getGameType()).setType(Room.RoomMessageType.PLAIN).build()
                    NettyManager.send(message).subscribeOn(Schedulers.io()).subscribe()
                }
            }
        })
    }

    /**
     * Tears down the previous mode and builds the seat layer for the given sub type, replacing
     * avatarLayer. A sub type other than the two handled creates no controller and leaves
     * avatarLayer and the seat container as they were.
     */
    private fun setupSubTypeLayout(subLiveType: Defined.LiveSubType, statusInfo: Live.StatusInfo?) {
        // The old controllers are reset before their references are dropped, so the previous
        // mode's avatars and state are cleared first.
        voiceLayoutController?.resetAvatars()
        stageController?.clearState()

        voiceLayoutController = null
        stageController = null

        if (subLiveType == Defined.LiveSubType.LIVE_COMMON) { // 语音房
            val voiceLayout = VoiceUserLayout(activity)
            avatarLayer = voiceLayout
            avatarLayer?.setOnAvatarViewClickListener(this)
            // The container is emptied before the new layout is added, so only one seat layout is
            // ever shown.
            this.seatContainer?.removeAllViews()
            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.topMargin = 20.dpToPx()
            }
            this.seatContainer?.addView(voiceLayout, layoutParams)
            backgroundView?.setImageAndColorValue(ContextCompat.getDrawable(activity, ResourceHelper.getDrawableId("ui_bg_yuyinfang")), 0xFF3E3983.toInt())
            voiceLayoutController = MicArrangeController(activity, this, voiceLayout)
            presenter.showTip("yyf")
        } else if (subLiveType == Defined.LiveSubType.LIVE_BLIND_DATE) { // 相亲房
            val stageLayout = BlindDateUserLayout(activity)
            avatarLayer = stageLayout
            avatarLayer?.setOnAvatarViewClickListener(this)
            // The bottom button of a seat sends a choose-partner request for that seat's user;
            // nothing is sent if the seat has no user.
            avatarLayer?.setOnBottomButtonClickAction {
                it.positionWrapper?.user?.userId?.let {
                    presenter.sendBlindDateOption(Live.BlindDateOp.BLIND_DATE_OP_CHOOSE_PARTNER, it)
                }
            }
            this.seatContainer?.removeAllViews()
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.seatContainer?.addView(stageLayout, layoutParams)
            backgroundView?.setImageAndColorValue(ContextCompat.getDrawable(activity, ResourceHelper.getDrawableId("ui_bg_xiangqinfang")), Color.rgb(164, 117, 218))
            stageController = BlindDateController(activity, this, stageLayout)
            // The new blind-date controller always starts from the INIT status; onRoomInfo then
            // passes the real status to it.
            stageController?.updateStatus(Live.LiveStatus.LIVE_STATUS_BLIND_DATE_INIT)
            presenter.showTip("xqf")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onRoomInfo(msg: Live.SRoomInfo) {
        // The KTV flag and touch interception are applied before the base handler runs.
        // Interception follows the KTV state, as in onKtvState.
        ktvController?.ktv = msg.isKtv
        scrollRootView?.setInterceptTouchEvent(msg.isKtv)

        super.onRoomInfo(msg)
        titleBarView?.let {
            it.liveBroadcastStartTime = msg.createTs
            it.showTimeView = LiveGame.isPending()
        }
        val subLiveType = msg.room.liveSubType
        // Must run before setupPositions below, because it replaces avatarLayer; the positions are
        // then placed into the new layer.
        setupSubTypeLayout(subLiveType, msg.liveStatus)

        LiveGame.setSeatsCount(msg.seatsCount)
        avatarLayer?.setupPositions(
            Pair(Live.PositionType.POSITION_ANCHOR, msg.anchorsList),
            Pair(Live.PositionType.POSITION_SEAT, msg.seatsList)
        )

        // Reaches the controller only in blind-date mode, and only after the seats have been
        // placed.
        stageController?.handleStatusInfo(msg.liveStatus)

        updateSortButton(LiveGame.isArranged(), msg.arrangeNum)
        presenter.showMessage(msg.room.roomNo, msg.room.exclusive != 0)

        updatePopList()
    }

    /**
     * In common live only. Example: arranged with num 3 shows "3人排麦"; not arranged, for a
     * non-anchor with the room not pending, the button is hidden. Other modes always hide it.
     */
    private fun updateSortButton(arranged: Boolean, num: Int) {
        if (LiveGame.isCommonLive()) {
            sortButton?.setVisible(arranged || LiveGame.isCurrentUserAnchor() || LiveGame.isPending())
            sortButton?.text = if (arranged) "${num}人排麦" else "排麦"
        } else {
            sortButton?.setVisible(false)
        }
    }

    override fun updateRoomInfo(roomBase: Live.RoomBase, type: Live.RoomChangeType?) {
        super.updateRoomInfo(roomBase, type)
        // Refreshes the seat state of seat position 8, then the love-value display on every
        // position using the current visibility flag.
        avatarLayer?.getPosition(Live.PositionType.POSITION_SEAT, 8)?.updateSeatState()
        avatarLayer?.getAllPositions()?.forEach {
            it.updateLoveValueView(LiveGame.isLoveValueVisible())
        }
    }

    override fun showDouYiDou(nick: String, avatarUrl: String) {
        // The inner expression is true when there is no stage controller or it returns true. So
        // the toast blocks the action only when a blind-date controller exists and reports false.
        if (!(stageController?.isNotInShowLove() != false)) {
            activity.showToast("当前阶段不能发送逗一下")
            return
        }
        super.showDouYiDou(nick, avatarUrl)
    }

    /**
     * Applies a full room reset: updates game state, rebuilds the layout and seats, re-registers
     * anchors and hands the reset to the stage controller.
     */
    fun onRoomReset(msg: Live.SRoomReset) {
        LiveGame.setSeatsCount(msg.seatsCount)
        LiveGame.setLiveSubType(msg.liveSubType)
        LiveBottomMenus.dismissMenu()
        // Checked against the old layer before setupSubTypeLayout replaces it. A current user who
        // sat in a seat is moved back to the audience.
        avatarLayer?.let {
            if (it.findPositionInType(Live.PositionType.POSITION_SEAT, UserManager.get().userId) != null) {
                makeOwnerToAudience()
            }
        }
        setupSubTypeLayout(msg.liveSubType, null)
        avatarLayer?.setupPositions(
            Pair(Live.PositionType.POSITION_ANCHOR, msg.anchorsList),
            Pair(Live.PositionType.POSITION_SEAT, msg.seatsList)
        )
        // The anchor registry is rebuilt from the message; anchors with an empty user ID are
        // skipped.
        LiveGame.clearAnchors()
        msg.anchorsList.forEach {
            val anchorId = it.user.userId
            if (anchorId.length > 0) {
                LiveGame.addAnchor(anchorId)
            }
        }
        if (LiveGame.isCommonLive()) {
            // After a reset the arrange count passed is 0.
            updateSortButton(LiveGame.isArranged(), 0)
            avatarLayer?.getPosition(Live.PositionType.POSITION_SEAT, 8)?.updateSeatState()
        } else {
            sortButton?.setVisible(false)
        }

        stageController?.handleRoomReset(msg)
        updatePopList(true)
    }

    /**
     * With refresh true, rebuilds the whole list from the current layer. With refresh false,
     * removes only the given user, and does nothing when userId is null.
     */
    fun updatePopList(refresh: Boolean = true, userId: String? = null) {
        val myId = UserManager.get().userId
        // Nothing happens when there is no current user ID.
        if (myId != null) {
            if (refresh) {
                val anchors = avatarLayer?.getPositionsByType(Live.PositionType.POSITION_ANCHOR)
                val seats = avatarLayer?.getPositionsByType(Live.PositionType.POSITION_SEAT)
                val popItems = arrayListOf<PersonPopItem>()
                // Closed seats, empty positions and the current user are left out. Anchors must
                // also have a non-empty user ID. The list holds anchors first, then seats.
                anchors?.forEach {
                    if (!it.isSeatClosed) {
                        if (it.positionWrapper?.user != null) {
                            val user = it.positionWrapper?.user
                            if (user?.userId != myId) {
                                val tmp = it.positionWrapper?.user
                                val seatId = it.positionWrapper?.seatNumber
                                if (tmp != null && seatId != null) {
                                    if (tmp.userId.isNotEmpty()) {
                                        popItems.add(PersonPopItem(tmp.userId, seatId, tmp.nickName, tmp.avatar))
                                    }
                                }
                            }
                        }
                    }
                }
                seats?.forEach {
                    if (!it.isSeatClosed) {
                        if (it.positionWrapper?.user != null) {
                            val user = it.positionWrapper?.user
                            if (user?.userId != myId) {
                                val user = it.positionWrapper?.user
                                val seatId = it.positionWrapper?.seatNumber
                                if (user != null && seatId != null) {
                                    popItems.add(PersonPopItem(user.userId, seatId, user.nickName, user.avatar))
                                }
                            }
                        }
                    }
                }
                activity.personPopList?.setItems(popItems)
            } else { // remove
                if (userId != null) {
                    // The removal item carries only the user ID, with seat 0 and empty name and
                    // avatar.
                    activity.personPopList?.removeItem(PersonPopItem(userId, 0, "", ""))
                }
            }
        }
    }

    /**
     * Cancel action of the exit dialog; it only closes the dialog.
     */
    private class DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
    /**
     * Cancel action of the end-live dialog; it only closes the dialog.
     */
    private class EndLiveDismissListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Runs when the countdown dialog's force button is pressed. It stops all voice playback,
     * leaves the voice channel, reconnects the socket to home, then finishes the activity unless
     * it is already finishing.
     */
    private class ForceExitListener(val activity: BaseActivity): DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            AgoraManager.instance.roomController?.stopAll()
            AgoraManager.instance.leaveChannel(true)
            SocketManager.connectHome(activity)
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    /**
     * Used when a host handover is refused; reopens the list for choosing another host.
     */
    private class ChangeHostDialogListener(private val activity: BaseActivity): DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            LiveChangeHostListAct.start(activity)
        }
    }


    /**
     * Only the voice-room controller handles seat settings; in blind-date mode this does nothing.
     */
    override fun onSeatSetting(msg: Live.SSeatSetting) {
        voiceLayoutController?.onSeatSetting(msg)
    }

    /**
     * Only ADMIN changes are handled. The manager set is always updated, and the chat line is
     * added only on ADD.
     */
    override fun onUserManaged(msg: Live.SUserManage) {
        if (msg.userType == Live.UserType.ADMIN) {
            if (msg.op == Live.UserManageOp.ADD) {
                LiveGame.addManager(msg.targetUser.userId)
                activity.getChatView()?.addPlainMessage(activity.getString(ResourceHelper.getStringId("vr_assist_normal_tip"), "开心狼人：@${msg.targetUser.nickName} 已经被设置为管理员了"), true)
                // The local status moves only between MEMBER and MANAGER, and only when the target
                // is the current user; any other status is left unchanged.
                if (LiveGame.getUserStatus() == Defined.LiveUserStatus.MEMBER) {
                    if (msg.targetUser.userId == UserManager.get().userId) {
                        LiveGame.setUserStatus(Defined.LiveUserStatus.MANAGER)
                    }
                }
            } else if (msg.op == Live.UserManageOp.DELETE) {
                LiveGame.removeManager(msg.targetUser.userId)
                if (LiveGame.getUserStatus() == Defined.LiveUserStatus.MANAGER) {
                    if (msg.targetUser.userId == UserManager.get().userId) {
                        LiveGame.setUserStatus(Defined.LiveUserStatus.MEMBER)
                    }
                }
            }
        }
    }

    override fun onUserDetailEvent(event: LiveUserDetailEvent) {
        // Action 3 on an anchor opens the host-change list. In blind-date mode this happens only
        // while the stage is in its init state. Non-anchors are moved to the audience if the event
        // has a position. All other actions go to the base handler.
        if (event.witch == 3) {
            // 下麦
            if (LiveGame.isCommonLive() && LiveGame.isAnchor(event.user.userId)) {
                LiveChangeHostListAct.start(activity)
            } else if (LiveGame.isBlindDateLive() && LiveGame.isAnchor(event.user.userId)) {
                if (stageController?.isInitState() == true) {
                    LiveChangeHostListAct.start(activity)
                } else {
                    activity.showToast("当前阶段无法下麦")
                }
            } else {
                event.position?.let {
                    presenter.moveToAudience(it, event.user)
                }
            }
        } else {
            super.onUserDetailEvent(event)
        }
    }

    /**
     * The base handler runs first. Item 13 opens the end-live dialog; item 14 opens the exit
     * dialog.
     */
    override fun onBottomEvent(event: LiveBottomEvent) {
        super.onBottomEvent(event)
        if (event.item.id == 13) {
            showEndLiveDialog()
        } else if (event.item.id == 14) {
            // Ready is cleared before the dialog opens, so it stays cleared even if the user
            // cancels.
            LiveGame.setReady(false)
            showExitDialog()
        }
    }

    /**
     * Example: while pending, an anchor gets the end-live dialog and others get the live-end menu.
     * When not pending, everyone gets the exit dialog.
     */
    override fun onCloseClick() {
        if (LiveGame.isPending()) {
            val pendingAnchor = avatarLayer?.findPositionInType(Live.PositionType.POSITION_ANCHOR, UserManager.get().userId)
            if (pendingAnchor != null) {
                showEndLiveDialog()
                return
            }
        }
        if (LiveGame.isPending()) {
            LiveBottomMenus.showLiveEndMenu(activity)
        } else {
            showExitDialog()
        }
    }

    /**
     * Confirming closes the dialog, releases music playback and then requests the exit.
     */
    private fun showExitDialog() {
        DialogUtils.showCommonAlertDialog(
            activity, false, "关闭提醒", "确定退出房间吗？",
            "继续狂欢", "退出房间", DismissListener(), object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    LiveMusicController.release()
                    requestExit()
                }
            }
        )
    }

    /**
     * Confirming releases music playback before the dialog is dismissed, then ends the live.
     */
    private fun showEndLiveDialog() {
        DialogUtils.showCommonAlertDialog(
            activity, false, "关闭提醒", "确定结束直播吗？",
            "继续狂欢", "结束直播", EndLiveDismissListener(), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    LiveMusicController.release()
                    dialog.dismiss()
                    endLive()
                }
            }
        )
    }

    /**
     * Acts only if closeRoom returns true. It then clears ready and shows a countdown dialog whose
     * force button is handled by ForceExitListener.
     */
    private fun endLive() {
        if (presenter.closeRoom()) {
            LiveGame.setReady(false)
            val topActivity = ActivityManager.get().topBaseActivity
            if (topActivity != null && !topActivity.isFinishing) {
                // The dialog is shown on the topmost activity if it is not finishing, and it is
                // stored through setAlertDialog.
                setAlertDialog(DialogUtils.showCountdownButtonDialog(
                    topActivity, "正在结束...", "强制结束", 3000, ForceExitListener(topActivity)
                ))
            }
        }
    }

    override fun onJoinRoom(msg: Live.SJoinRoom) {
        super.onJoinRoom(msg)
        updatePopList(true)
    }

    override fun onLeaveRoom(msg: Live.SLeaveRoom) {
        super.onLeaveRoom(msg)
        // A leaving user is only removed from the pop-up list, not rebuilt.
        updatePopList(false, msg.userId)
    }

    /**
     * Both controllers are called, but only the active mode's one exists. The list is then rebuilt
     * from the updated seats.
     */
    override fun onMicrophoneManaged(msg: Live.SMicrophoneManage) {
        super.onMicrophoneManaged(msg)
        stageController?.handleMicrophoneManage(msg)
        voiceLayoutController?.onMicrophoneManage(msg)
        updatePopList(true)
    }

    override fun onJoinChannelSuccess(success: Boolean, channel: String, uid: Int) {
        super.onJoinChannelSuccess(success, channel, uid)

        // KTV volumes are adjusted only when the joined uid is the current user.
        if (isCurrentUser(uid)) {
            ktvController?.adjustVolumes()
        }
    }

    override fun onReleased() {
        super.onReleased()
        ktvController?.release()
    }

    override fun onUserList(msg: Live.SUserList) {
        voiceLayoutController?.onUserList(msg)
    }

    /**
     * The KTV and music handlers below only forward their messages; onKtvState also switches touch
     * interception.
     */
    fun onPlayProgress(msg: Live.SPlayProgress) {
        ktvController?.onPlayProgress(msg)
    }

    fun onSongList(msg: Live.SGetSongList) {
        ktvController?.onSongList(msg)
    }

    fun onKtvState(msg: Live.SKtvState) {
        scrollRootView?.setInterceptTouchEvent(msg.isOpen)
        ktvController?.onKtvState(msg)
    }

    fun onMediaPlayerManage(msg: Live.SMediaPlayerManage) {
        LiveMusicController.onMediaPlayerMessage(msg)
    }

    fun onSongListManage(msg: Live.SSongListManage) {
        LiveMusicController.onSongListMessage(msg)
    }

    override fun onMixPositionChanged(playerId: Int, position: Int) {
        super.onMixPositionChanged(playerId, position)
        // Mixing position events reach the music controller only while it is active.
        if (LiveMusicController.isActive) {
            LiveMusicController.handleEngineEvent(playerId, position)
        }
    }

    override fun onAvatarClick(type: Live.PositionType, seatNumber: Int, avatarView: LiveAvatarView) {
        // The base click runs unless a blind-date controller reports the seat change as blocked;
        // without that controller, clicks always go through.
        if (stageController?.isSeatChangeBlocked(type, seatNumber, avatarView) != true) {
            super.onAvatarClick(type, seatNumber, avatarView)
        }
    }

    /**
     * These blind-date handlers forward to the stage controller and do nothing in voice mode.
     */
    fun onLiveStatusStart(msg: Live.SLiveStatusStart) {
        stageController?.handleGameStart(msg)
    }

    fun onIncrTime(msg: Live.SIncrTime) {
        stageController?.handleIncrTime(msg)
    }

    fun onChoosePartner(msg: Live.SChoosePartner) {
        stageController?.handleChoosePartner(msg)
    }

    fun onCpList(msg: Live.SCPList) {
        stageController?.handleCpList(msg)
    }

    fun onCpListChange(msg: Live.SCPListChange) {
        stageController?.handleCpListChange(msg)
    }

    fun onTestIncrTime(msg: Live.STestIncrTime) {
        stageController?.showDelayConfirm(msg)
    }

    fun onCountdown(msg: Live.SCountdown) {
        stageController?.handleCountdown(msg)
    }

    fun onChangeHost(msg: Live.SChangeHost) {
        // The topmost activity is preferred so dialogs appear above whatever is showing; this
        // presenter's activity is the fallback.
        val activity = ActivityManager.get().topBaseActivity ?: this@LiveMainPresenter.activity
        if (msg.isRequest) {
            val endTime = msg.endTime
            // The reply dialog opens only when at least one second of the countdown remains, so
            // with 0 seconds left it is skipped.
            val count = WolfHelper.getCountdownSeconds(endTime)
            if (count >= 1) {
                LiveHostReplyDialog(activity, count, presenter, msg).show()
            }
        } else {
            // On approval, KTV playback is paused before the toast. On refusal, the dialog lets
            // the user pick another host.
            if (msg.approval) { // 同意
                if (LiveGame.isKtv()) {
                    LiveMusicController.pausePlayback()
                }
                activity.showToast("主持位已经移交")
            } else { // 拒绝
                DialogUtils.showCustomConfirmDialog(activity, "提示", "对方没有接过你的主持麦", "重新选择", ChangeHostDialogListener(activity))
            }
        }

        // Runs for requests and replies alike, after the dialogs above.
        stageController?.handleChangeHost(msg)
    }

    fun onShowLoveResult(msg: Live.SShowLoveResult) {
        stageController?.handleShowLoveResult(msg)
    }

    /**
     * The layout is shown only when visible is true and the list is non-empty. It is then filled
     * and collapsed; any other case hides it.
     */
    fun updateQuickMessages(visible: Boolean, messages: List<String>?) {
        if (visible && !messages.isNullOrEmpty()) {
            quickMessageLayout?.setVisible(true)
            quickMessageLayout?.setItems(messages)
            quickMessageLayout?.collapse()
        } else {
            quickMessageLayout?.setVisible(false)
        }
    }
}
