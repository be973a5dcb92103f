/*
 * Drives the wedding variant of the live room screen: it finds the seat, heat, background-music,
 * ready and notice views, then keeps them in step with server messages for room info, roles,
 * contribution, wedding stages and red-pocket rounds. Room info passes its wedding status through
 * applyReadyStatus into onWeddingStatusStart, so joining mid-ceremony and live status pushes
 * follow one path. The weddingStatus and canOperate fields are shared state: the status gates
 * onAudioEffectFinished, and canOperate blocks back and detach while the pending local user is in
 * the ceremony. Red-pocket rounds run through a RedPocketCountdown that reports back through
 * onCollected.
 */
package com.zenmelin.lrs.module.game.live

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zenmelin.lrs.manager.ActivityManager
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.GameSoundManager
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomEvent
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomMenus
import com.zenmelin.lrs.module.game.live.dialog.LiveNoticeDialog
import com.zenmelin.lrs.module.game.live.dialog.RedPocketResultDialog
import com.zenmelin.lrs.module.game.live.dialog.WeddingTipDialog
import com.zenmelin.lrs.module.game.live.redpack.RedPackCallback
import com.zenmelin.lrs.module.game.live.redpack.RedPocketCountdown
import com.zenmelin.lrs.module.game.live.ui.LiveRankingListActivity
import com.zenmelin.lrs.module.game.live.widget.BgmStatusView
import com.zenmelin.lrs.module.game.live.widget.LiveRoomTitleView
import com.zenmelin.lrs.module.game.live.widget.WeddingHotView
import com.zenmelin.lrs.module.game.live.widget.WeddingUserLayout
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.setDelayedClick
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Wed

class LiveWeddingPresenter(activity: LiveMainActivity) : LiveMainBase(activity), RedPackCallback {
    /**
     * Assigned in onAttached and also stored as the base class's avatarLayer, so calls through
     * either field reach the same seat layout.
     */
    private var seatLayout: WeddingUserLayout? = null

    private var hotView: WeddingHotView? = null
    private var bgmView: BgmStatusView? = null
    private var readyButton: TextView? = null
    private lateinit var btnNotice: View
    private var notice: Live.SNotice? = null
    private var noticeDialog: LiveNoticeDialog? = null
    private var weddingTipDialog: WeddingTipDialog? = null
    private var soundId: Int? = null
    private var redPocketCountdown: RedPocketCountdown? = null
    private var redPocketDialog: RedPocketResultDialog? = null
    /**
     * Last stage passed to onWeddingStatusStart; onAudioEffectFinished reads it to decide whether
     * a finished pastor clip still matches the current stage.
     */
    private var weddingStatus: Wed.WeddingStatus = Wed.WeddingStatus.WEDDING_INIT
    // 主状态是否可以操作（比如用户控制退出房间等等, 主要是用于识别当前是否为婚礼过程中）
    private var canOperate: Boolean = true

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("layout_live_wedding_main")
    }

    override fun onAttached() {
        super.onAttached()
        // The seat layout must be bound before avatarLayer is set and the click listener attached,
        // because both read the same reference.
        seatLayout = activity.findViewByName("seatLayout")
        avatarLayer = seatLayout

        avatarLayer?.setOnAvatarViewClickListener(this)
        btnNotice = activity.findViewByName("btn_notice")
        hotView = activity.findViewByName("hotView")
        bgmView = activity.findViewByName("bgmView")
        readyButton = activity.findViewByName("btn_ready")
        // Heat is taken as a percent from room info; at 100 or more a tap asks for a red pocket,
        // but only a pending user may send it, and others get a toast. Below 100 the tap opens the
        // wedding ranking list.
        titleBarView?.showTimeView = false
        hotView?.setOnClickListener { _ ->
            if ((hotView?.hotLevel ?: 0) >= 100) {
                if (LiveGame.instance.isPending()) {
                    presenter.requestRedPocket()
                } else {
                    activity.showToast("快提醒新郎新娘来触发红包雨吧！")
                }
            } else {
                LiveRankingListActivity.start(activity, Defined.GameType.WEDDING)
            }
        }
        bgmView?.setOnClickListener {
            // The hide-seats flag doubles as the background-music mute state: toggling it on stops
            // the audio mix, and toggling it off replays the room's current song through
            // updateBgm.
            LiveGame.instance.setHideSeats(!LiveGame.instance.isHideSeats())
            bgmView?.setMuted(LiveGame.instance.isHideSeats())
            if (LiveGame.instance.isHideSeats()) {
                AgoraManager.getInstance().roomController?.stopAudioMix()
            } else {
                LiveGame.instance.getRoomInfo()?.room?.bgm?.let { updateBgm(it) }
            }
        }

        btnNotice.setDelayedClick {
            // A dialog that is already showing is left alone, so repeated taps never stack a
            // second notice dialog.
            val d = noticeDialog
            if (d == null || !d.isShowing) {
                // Before any notice has arrived, an empty notice carrying the room number is
                // built, so the dialog always gets a non-null value.
                if (notice == null) {
                    notice = Live.SNotice.newBuilder().setNotice("").setRoomNo(LiveGame.instance.getGameId()).build()
                }
                noticeDialog = LiveNoticeDialog(activity, true, notice!!).apply { show() }
            }
        }
    }

    override fun onNotice(msg: Live.SNotice) {
        super.onNotice(msg)
        // The latest notice is kept even when no dialog is open, so the next tap on the notice
        // button shows it.
        notice = msg
        noticeDialog?.takeIf { it.isShowing }?.setNoticeText(msg.notice)
    }

    override fun onJoinChannelSuccess(success: Boolean, channel: String, uid: Int) {
        super.onJoinChannelSuccess(success, channel, uid)
        AgoraManager.getInstance().roomController?.setMixVolume(50)
    }

    override fun onRoomInfo(msg: Live.SRoomInfo) {
        super.onRoomInfo(msg)

        // The three lists fill the compere, anchor and ordinary seat groups in one call.
        seatLayout?.setupPositions(
                Pair(Live.PositionType.POSITION_COMPERE, msg.comperesList),
                Pair(Live.PositionType.POSITION_ANCHOR, msg.anchorsList),
                Pair(Live.PositionType.POSITION_SEAT, msg.seatsList)
        )

        hotView?.apply {
            setHotText(msg.contribution.toString())
            hotLevel = msg.percent
        }

        // Stage handling runs before the background music and notice button updates;
        // applyReadyStatus may hide the ready button that onWeddingStatusStart just showed.
        applyReadyStatus(msg.weddingStatus)
        updateBgm(msg.room.bgm)
        // The notice button shows only for an anchor or a pending user and stays hidden for
        // everyone else.
        btnNotice.setVisible(LiveGame.instance.isCurrentUserAnchor() || LiveGame.instance.isPending())

    }

    /**
     * A null status leaves the screen unchanged. Otherwise a stage-start message is rebuilt from
     * the room info, so a user who joins late gets the same stage handling as a live push.
     */
    private fun applyReadyStatus(info: Wed.WeddingStatusInfo?) {
        if (info == null) return
        onWeddingStatusStart(Wed.SWeddingStatusStart.newBuilder()
                .setRoomNo(LiveGame.instance.getGameId())
                .setActionTime(info.actionTime)
                .setEndTime(info.endTime)
                .setWeddingStatus(info.statusType)
                .build())
        // Ready marks are restored only in the init and ready stages; in later stages
        // onWeddingStatusStart has already cleared them.
        if (info.statusType == Wed.WeddingStatus.WEDDING_INIT || info.statusType == Wed.WeddingStatus.WEDDING_READY) {
            info.anchorReadyUidList.forEach {
                seatLayout?.findPositionByUid(it)?.setReady(true)
                // When the pending local user is already ready, the button is hidden and
                // canOperate is locked, the same lock onReadyReceived applies.
                if (LiveGame.instance.isPending() && it == UserManager.get().userId) {
                    readyButton?.text = "已准备"
                    readyButton?.setVisible(false)
                    canOperate = false
                }
            }
        }
    }

    override fun updateRoomInfo(room: Live.RoomBase, type: Live.RoomChangeType?) {
        super.updateRoomInfo(room, type)
        // Only name and background-music changes are handled here; every other change type is left
        // to the base class.
        when (type) {
            Live.RoomChangeType.WEDDING_NAME -> {
                titleBarView?.title = room.name
            }
            Live.RoomChangeType.WEDDING_BGM -> {
                updateBgm(room.bgm)
            }
            else -> {

            }
        }
    }

    /**
     * Both song id and url must be non-empty to count as a song; otherwise the mix is stopped and
     * the music view is hidden and unmuted. With a song, the view shows and playback starts only
     * when the hide-seats flag is off; the flag also sets the muted icon.
     */
    private fun updateBgm(bgm: Live.SongItem) {
        if (!TextUtils.isEmpty(bgm.songId) && !TextUtils.isEmpty(bgm.songUrl)) {
            bgmView?.setVisible(true)
            if (!LiveGame.instance.isHideSeats()) {
                AgoraManager.getInstance().roomController?.playAudioMix(bgm.songUrl, true, false, true)
            }
            bgmView?.setMuted(LiveGame.instance.isHideSeats())
        } else {
            AgoraManager.getInstance().roomController?.stopAudioMix()
            bgmView?.setVisible(false)
            bgmView?.setMuted(false)
        }
    }

    override fun onUserManaged(msg: Live.SUserManage) {
        // Only REPLACE is handled, for compere, bridesmaid and groomsman roles; each case follows
        // the same order.
        when (msg.op) {
            Live.UserManageOp.REPLACE -> {
                when (msg.userType) {
                    Live.UserType.UT_COMPERE -> {
                        // First the role is cleared from every seat whose user holds it, and the
                        // local user is demoted to member if they held it. Then it goes to each
                        // target uid, so a repeated replace leaves exactly the target set with the
                        // role.
                        avatarLayer?.getAllPositions()?.toList()
                                ?.filter { it.positionWrapper?.user?.userStatus == Defined.LiveUserStatus.COMPERE }
                                ?.forEach { it.setLiveUserRole(null) }
                        if (LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.COMPERE) {
                            LiveGame.instance.setUserStatus(Defined.LiveUserStatus.MEMBER)
                        }
                        msg.targetUserIdsList.forEach {
                            avatarLayer?.findPositionByUid(it)?.setLiveUserRole(Defined.LiveUserStatus.COMPERE)
                            // The local user is promoted only when their uid is among the targets,
                            // so the status check keeps it from being set twice.
                            if (LiveGame.instance.getUserStatus() != Defined.LiveUserStatus.COMPERE && it == UserManager.get().userId) {
                                LiveGame.instance.setUserStatus(Defined.LiveUserStatus.COMPERE)
                            }
                        }
                    }
                    Live.UserType.UT_BRIDESMAID -> {
                        avatarLayer?.getAllPositions()?.toList()
                                ?.filter { it.positionWrapper?.user?.userStatus == Defined.LiveUserStatus.BRIDESMAID }
                                ?.forEach { it.setLiveUserRole(null) }
                        if (LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.BRIDESMAID) {
                            LiveGame.instance.setUserStatus(Defined.LiveUserStatus.MEMBER)
                        }
                        msg.targetUserIdsList.forEach {
                            avatarLayer?.findPositionByUid(it)?.setLiveUserRole(Defined.LiveUserStatus.BRIDESMAID)
                            if (LiveGame.instance.getUserStatus() != Defined.LiveUserStatus.BRIDESMAID && it == UserManager.get().userId) {
                                LiveGame.instance.setUserStatus(Defined.LiveUserStatus.BRIDESMAID)
                            }
                        }
                    }
                    Live.UserType.UT_GROOMSMAN -> {
                        avatarLayer?.getAllPositions()?.toList()
                                ?.filter { it.positionWrapper?.user?.userStatus == Defined.LiveUserStatus.GROOMSMAN }
                                ?.forEach { it.setLiveUserRole(null) }
                        if (LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.GROOMSMAN) {
                            LiveGame.instance.setUserStatus(Defined.LiveUserStatus.MEMBER)
                        }
                        msg.targetUserIdsList.forEach {
                            avatarLayer?.findPositionByUid(it)?.setLiveUserRole(Defined.LiveUserStatus.GROOMSMAN)
                            if (LiveGame.instance.getUserStatus() != Defined.LiveUserStatus.GROOMSMAN && it == UserManager.get().userId) {
                                LiveGame.instance.setUserStatus(Defined.LiveUserStatus.GROOMSMAN)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The contribution total and percent update the heat view the same way room info does, so the
     * 100 threshold in the heat view's click handler follows this value.
     */
    override fun onContributionChanged(msg: Live.SContributionChange) {
        hotView?.apply {
            setHotText(msg.totalContribution.toString())
            hotLevel = msg.percent
        }
    }

    fun onWeddingStatusStart(msg: Wed.SWeddingStatusStart) {
        // Remaining time is whole seconds, rounded down; for example 15,400 ms left gives 15,
        // which is used for the tip dialogs and the seat countdown labels.
        val leftTime = (WolfHelper.getRemainingMillis(msg.endTime) / 1000).toInt()
        readyButton?.setVisible(false)
        weddingStatus = msg.weddingStatus
        // canOperate is recomputed only while it is still true, so a lock set by a ready stays
        // until ENDING, FINISHED or the init-stage tap sets it back. For a pending user it becomes
        // false for every stage from START to ENDING inclusive, by enum declaration order, and the
        // ENDING branch below then unlocks it again.
        if (canOperate) {
            canOperate = if (LiveGame.instance.isPending()) {
                weddingStatus < Wed.WeddingStatus.WEDDING_START || weddingStatus > Wed.WeddingStatus.WEDDING_ENDING
            } else {
                true
            }
        }
        when (weddingStatus) {
            Wed.WeddingStatus.WEDDING_INIT, Wed.WeddingStatus.WEDDING_READY -> {
                // The ready button shows only for the owner or couple roles, and the listener is
                // attached again on every init or ready message.
                readyButton?.setVisible(LiveUserStatusHelper.isOwnerOrCouple(LiveGame.instance.getUserStatus()))
                readyButton?.setOnClickListener {
                    // 婚礼未开始时不能准备
                    if (msg.weddingStatus == Wed.WeddingStatus.WEDDING_INIT) {
                        // The comparison uses the message's stage from when the listener was
                        // attached, not the field, so a tap stays in the init handling until a
                        // newer message attaches a new listener.
                        canOperate = true
                        activity.showToast("婚礼未开始，不能准备")
                    } else {
                        // The seat is marked ready locally right away; the button label follows
                        // the send result ("已准备" on success, "准备" otherwise).
                        val isReady = presenter.sendWeddingAction(Wed.WeddingActionType.WEDDING_ACTION_READY, null)
                        val p = seatLayout?.findPositionByUid(UserManager.get().userId)
                        p?.setReady(true)
                        readyButton?.text = if (isReady) "已准备" else "准备"
                    }
                }
            }
            Wed.WeddingStatus.WEDDING_START -> {
                // Ready marks on anchor seats are cleared once the ceremony begins, and the ready
                // button is hidden.
                seatLayout?.getPositionsByType(Live.PositionType.POSITION_ANCHOR)?.forEach {
                    it.setReady(false)
                }
                readyButton?.setVisible(false)
            }
            // For each answer stage (_A), any open tip dialog is closed first. Only the speaking
            // partner (groom here) gets a new tip dialog with the remaining seconds, along with an
            // opened, unmuted mic; everyone else is muted with the voice input hidden.
            Wed.WeddingStatus.WEDDING_GROOM_VOW_A -> {
                if (weddingTipDialog != null && weddingTipDialog!!.isShowing) {
                    weddingTipDialog!!.dismiss()
                }
                if (LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.GROOM) {
                    weddingTipDialog = WeddingTipDialog(activity, presenter, msg.weddingStatus, leftTime.toLong())
                    weddingTipDialog?.show()
                    titleBarView?.showVoiceInputView = true
                    titleBarView?.voiceInputOpened = true
                    AgoraManager.getInstance().muteLocalAudio(false)
                } else {
                    titleBarView?.showVoiceInputView = false
                    AgoraManager.getInstance().muteLocalAudio(true)
                }
                // All anchor labels are cleared first, so only the speaker's slot shows the
                // countdown: slot 1 for the groom stages and slot 2 for the bride stages.
                seatLayout?.getPositionsByType(Live.PositionType.POSITION_ANCHOR)?.forEach {
                    it.showMessageWithDuration(null)
                }
                seatLayout?.getPosition(Live.PositionType.POSITION_ANCHOR, 1)?.showMessageWithDuration("宣誓中($leftTime)", leftTime)
            }
            // Same as the groom vow stage, but for the bride, whose label goes on anchor slot 2.
            Wed.WeddingStatus.WEDDING_BRIDE_VOW_A -> {
                if (weddingTipDialog != null && weddingTipDialog!!.isShowing) {
                    weddingTipDialog!!.dismiss()
                }
                if (LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.BRIDE) {
                    weddingTipDialog = WeddingTipDialog(activity, presenter, msg.weddingStatus, leftTime.toLong())
                    weddingTipDialog?.show()
                    titleBarView?.showVoiceInputView = true
                    titleBarView?.voiceInputOpened = true
                    AgoraManager.getInstance().muteLocalAudio(false)
                } else {
                    titleBarView?.showVoiceInputView = false
                    AgoraManager.getInstance().muteLocalAudio(true)
                }
                seatLayout?.getPositionsByType(Live.PositionType.POSITION_ANCHOR)?.forEach {
                    it.showMessageWithDuration(null)
                }
                seatLayout?.getPosition(Live.PositionType.POSITION_ANCHOR, 2)?.showMessageWithDuration("宣誓中($leftTime)", leftTime)
            }
            // Same flow as the vows, with a different label text on the groom's slot.
            Wed.WeddingStatus.WEDDING_GROOM_SHOW_LOVE_A -> {
                if (weddingTipDialog != null && weddingTipDialog!!.isShowing) {
                    weddingTipDialog!!.dismiss()
                }
                if (LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.GROOM) {
                    weddingTipDialog = WeddingTipDialog(activity, presenter, msg.weddingStatus, leftTime.toLong())
                    weddingTipDialog?.show()
                    titleBarView?.showVoiceInputView = true
                    titleBarView?.voiceInputOpened = true
                    AgoraManager.getInstance().muteLocalAudio(false)
                } else {
                    titleBarView?.showVoiceInputView = false
                    AgoraManager.getInstance().muteLocalAudio(true)
                }
                seatLayout?.getPositionsByType(Live.PositionType.POSITION_ANCHOR)?.forEach {
                    it.showMessageWithDuration(null)
                }
                seatLayout?.getPosition(Live.PositionType.POSITION_ANCHOR, 1)?.showMessageWithDuration("表白中($leftTime)", leftTime)
            }
            // Same flow as the vows, with a different label text on the bride's slot.
            Wed.WeddingStatus.WEDDING_BRIDE_SHOW_LOVE_A -> {
                if (weddingTipDialog != null && weddingTipDialog!!.isShowing) {
                    weddingTipDialog!!.dismiss()
                }
                if (LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.BRIDE) {
                    weddingTipDialog = WeddingTipDialog(activity, presenter, msg.weddingStatus, leftTime.toLong())
                    weddingTipDialog?.show()
                    titleBarView?.showVoiceInputView = true
                    titleBarView?.voiceInputOpened = true
                    AgoraManager.getInstance().muteLocalAudio(false)
                } else {
                    titleBarView?.showVoiceInputView = false
                    AgoraManager.getInstance().muteLocalAudio(true)
                }
                seatLayout?.getPositionsByType(Live.PositionType.POSITION_ANCHOR)?.forEach {
                    it.showMessageWithDuration(null)
                }
                seatLayout?.getPosition(Live.PositionType.POSITION_ANCHOR, 2)?.showMessageWithDuration("表白中($leftTime)", leftTime)
            }
            // For each question stage (_Q), earlier effects are stopped, the matching pastor clip
            // is played and everyone is muted; when the clip finishes, onAudioEffectFinished sends
            // the matching _Q action.
            Wed.WeddingStatus.WEDDING_GROOM_VOW_Q -> {
                if (weddingTipDialog != null && weddingTipDialog!!.isShowing) {
                    weddingTipDialog!!.dismiss()
                }
                AgoraManager.getInstance().roomController?.stopAllEffects()
                soundId = AgoraManager.getInstance().roomController?.playEffect(GameSoundManager.weddingMusicPath("pastor_01"))
                titleBarView?.showVoiceInputView = false
                AgoraManager.getInstance().muteLocalAudio(true)
            }
            // The bride's vow question plays the second pastor clip; the flow is otherwise the
            // same as the groom's.
            Wed.WeddingStatus.WEDDING_BRIDE_VOW_Q -> {
                if (weddingTipDialog != null && weddingTipDialog!!.isShowing) {
                    weddingTipDialog!!.dismiss()
                }
                AgoraManager.getInstance().roomController?.stopAllEffects()
                soundId = AgoraManager.getInstance().roomController?.playEffect(GameSoundManager.weddingMusicPath("pastor_02"))
                titleBarView?.showVoiceInputView = false
                AgoraManager.getInstance().muteLocalAudio(true)
            }
            // The groom's love question plays the third pastor clip.
            Wed.WeddingStatus.WEDDING_GROOM_SHOW_LOVE_Q -> {
                if (weddingTipDialog != null && weddingTipDialog!!.isShowing) {
                    weddingTipDialog!!.dismiss()
                }
                AgoraManager.getInstance().roomController?.stopAllEffects()
                soundId = AgoraManager.getInstance().roomController?.playEffect(GameSoundManager.weddingMusicPath("pastor_03"))
                titleBarView?.showVoiceInputView = false
                AgoraManager.getInstance().muteLocalAudio(true)
            }
            // The bride's love question plays the fourth pastor clip.
            Wed.WeddingStatus.WEDDING_BRIDE_SHOW_LOVE_Q -> {
                if (weddingTipDialog != null && weddingTipDialog!!.isShowing) {
                    weddingTipDialog!!.dismiss()
                }
                AgoraManager.getInstance().roomController?.stopAllEffects()
                soundId = AgoraManager.getInstance().roomController?.playEffect(GameSoundManager.weddingMusicPath("pastor_04"))
                titleBarView?.showVoiceInputView = false
                AgoraManager.getInstance().muteLocalAudio(true)
            }
            // Ending unlocks leaving, clears seat labels and plays the closing clip, then restores
            // the mic by seat. With no seat or a closed seat, the user stays muted with the voice
            // input hidden; otherwise the voice input shows and the mic follows LiveGame's enabled
            // flag.
            Wed.WeddingStatus.WEDDING_ENDING -> {
                canOperate = true
                seatLayout?.getPositionsByType(Live.PositionType.POSITION_ANCHOR)?.forEach {
                    it.showMessageWithDuration(null)
                }
                AgoraManager.getInstance().roomController?.stopAllEffects()
                soundId = AgoraManager.getInstance().roomController?.playEffect(GameSoundManager.weddingMusicPath("pastor_05"))
                val position = avatarLayer?.findPositionByUid(UserManager.get().userId)
                if (position == null || position.isSeatClosed) {
                    titleBarView?.showVoiceInputView = false
                    AgoraManager.getInstance().muteLocalAudio(true)
                } else {
                    titleBarView?.showVoiceInputView = true
                    titleBarView?.voiceInputOpened = LiveGame.instance.isEnabled()
                    AgoraManager.getInstance().muteLocalAudio(!LiveGame.instance.isEnabled())
                }
            }
            Wed.WeddingStatus.WEDDING_FINISHED -> {
                canOperate = true
            }
            else -> {
            }
        }
    }

    /**
     * While canOperate is false the detach is refused with a toast, and the base teardown does not
     * run.
     */
    override fun onDetached() {
        // 婚礼进行中时不允许该操作
        if (!canOperate) {
            activity.showToast("婚礼正在进行中！")
        } else {
            super.onDetached()
        }
    }

    /**
     * Same gate as onDetached, applied to the back button.
     */
    override fun onBackClick() {
        // 婚礼进行中时不允许该操作
        if (!canOperate) {
            activity.showToast("婚礼正在进行中！")
        } else {
            super.onBackClick()
        }
    }

    override fun onCloseClick() {
        // A pending user gets the wedding-end menu instead of a plain exit. For others the second
        // button clears the ready flag before requestExit.
        if (LiveGame.instance.isPending()) {
            LiveBottomMenus.showWeddingEndMenu(activity)
        } else {
            DialogUtils.showCommonAlertDialog(activity, false, "", "确定要退出该婚礼房间吗？", "继续狂欢", "去意已决",
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                    DialogInterface.OnClickListener { dialog, _ ->
                        LiveGame.instance.setReady(false)
                        dialog.dismiss()
                        requestExit()
                    })
        }
    }

    override fun onBottomEvent(event: LiveBottomEvent) {
        super.onBottomEvent(event)
        // Item 10 asks to end the wedding, which needs the partner to be present. A bride looks up
        // anchor slot 1 and a groom slot 2, the partner's seat.
        if (event.item.id == 10) {
            // CP所在的主播位：新郎在1号位，新娘在2号位
            val position =
                when {
                    LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.BRIDE -> {
                        1
                    }
                    LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.GROOM -> {
                        2
                    }
                    else -> -1
                }

            // A missing seat or wrapper counts as empty because of the != false test. Any role
            // other than bride or groom maps to -1, and in every case that leads to the toast and
            // no request.
            if (seatLayout?.getPosition(Live.PositionType.POSITION_ANCHOR, position)?.positionWrapper?.isEmpty != false) {
                activity.showToast("只有你的CP也在婚房中，才能申请结束哦~")
            } else {
                // The dialog is anchored to the top activity; on confirm it closes only when the
                // close request is sent.
                DialogUtils.showCommonAlertDialog(
                        ActivityManager.get().topBaseActivity, false, "", "确定要结束这场难忘的婚礼吗？\n(结束后不能再进入婚房了哦)",
                        "继续狂欢",
                        "去意已决",
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                        DialogInterface.OnClickListener { dialog, _ ->
                            // 申请结束婚礼，需要对方同意
                            if (presenter.sendWeddingClose(true, true)) {
                                activity.showToast("请求已发出，等待对方同意~")
                                dialog.dismiss()
                            }
                        })
            }
        } else if (event.item.id == 11) {
            // Item 11 clears ready before calling requestExitRoom on the presenter.
            LiveGame.instance.setReady(false)
            presenter.requestExitRoom()
        }
    }

    fun onCloseRequest(msg: Wed.SWeddingCloseRequest) {
        // Confirm calls sendWeddingClose(false, true) and cancel calls sendWeddingClose(false,
        // false). In both cases the dialog is dismissed only when the call returns true.
        DialogUtils.showCommonAlertDialog(activity, false, "", msg.content, "确定", "取消",
                DialogInterface.OnClickListener { dialog, _ ->
                    if (presenter.sendWeddingClose(false, true)) {
                        dialog.dismiss()
                    }
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    if (presenter.sendWeddingClose(false, false)) {
                        dialog.dismiss()
                    }
                })
    }

    /**
     * Only the groom or bride acts, and only for stages strictly between START and ENDING. The
     * finished effect is resolved to its file path and compared with each pastor clip.
     */
    override fun onAudioEffectFinished(state: Int) {
        if (weddingStatus > Wed.WeddingStatus.WEDDING_START && weddingStatus < Wed.WeddingStatus.WEDDING_ENDING) {
            if (LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.GROOM || LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.BRIDE) {
                AgoraManager.getInstance().roomController?.getSoundName(state)?.apply {
                    // A clip counts only when the stage is still its question stage and the local
                    // role is the one being asked. For example, pastor_01 ending during
                    // WEDDING_GROOM_VOW_Q sends the groom's vow question action from the groom's
                    // device alone.
                    if (this == GameSoundManager.weddingMusicPath("pastor_01")) {
                        if (weddingStatus == Wed.WeddingStatus.WEDDING_GROOM_VOW_Q) {
                            if (LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.GROOM) {
                                presenter.sendWeddingAction(Wed.WeddingActionType.WEDDING_ACTION_GROOM_VOW_Q)
                            }
                        }
                    } else if (this == GameSoundManager.weddingMusicPath("pastor_02")) {
                        if (weddingStatus == Wed.WeddingStatus.WEDDING_BRIDE_VOW_Q) {
                            if (LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.BRIDE) {
                                presenter.sendWeddingAction(Wed.WeddingActionType.WEDDING_ACTION_BRIDE_VOW_Q)
                            }
                        }
                    } else if (this == GameSoundManager.weddingMusicPath("pastor_03")) {
                        if (weddingStatus == Wed.WeddingStatus.WEDDING_GROOM_SHOW_LOVE_Q) {
                            if (LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.GROOM) {
                                presenter.sendWeddingAction(Wed.WeddingActionType.WEDDING_ACTION_GROOM_SHOW_LOVE_Q)
                            }
                        }
                    } else if (this == GameSoundManager.weddingMusicPath("pastor_04")) {
                        if (weddingStatus == Wed.WeddingStatus.WEDDING_BRIDE_SHOW_LOVE_Q) {
                            if (LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.BRIDE) {
                                presenter.sendWeddingAction(Wed.WeddingActionType.WEDDING_ACTION_BRIDE_SHOW_LOVE_Q)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A result dialog from the previous round is closed before a new stage is handled.
     */
    fun onRedPocketStart(msg: Wed.SRedPocketStatusStart) {
        if (redPocketDialog != null && redPocketDialog?.isShowing == true) {
            redPocketDialog?.dismiss()
        }
        // Two seconds are taken off the remaining whole seconds; for example 10,500 ms gives 10 -
        // 2 = 8. At 2 seconds or fewer the message is ignored entirely, whatever its stage.
        val leftTime = (WolfHelper.getRemainingMillis(msg.endTime) / 1000 - 2)
        if (leftTime > 0) {
            when (msg.redPocketStatus) {
                Wed.RedPocketStatus.RED_POCKET_RAIN -> {
                    // A single countdown is created on first use and reused for later rounds, with
                    // this presenter as its RedPackCallback. The rain stage starts it and the
                    // calculate stage stops it.
                    redPocketCountdown = redPocketCountdown ?: RedPocketCountdown(activity, this)
                    redPocketCountdown?.start(leftTime.toInt())
                }
                Wed.RedPocketStatus.CALCULATE -> {
                    redPocketCountdown?.stop()
                }
                else -> {
                }
            }
        }
    }

    fun onRedPocketResult(msg: Wed.SRedPocketResult) {
        // Wealth shown is the local bag's secondary count plus the coins won. The dialog is kept
        // so the next onRedPocketStart can close it.
        AppUtils.updateWealth(UserManager.get().userBagManager().secondaryCount + msg.coin)
        redPocketDialog = RedPocketResultDialog(ActivityManager.get().topBaseActivity, msg.coin)
        redPocketDialog?.show()
    }

    override fun onCollected(count: Int) {

        // A count of 0 means the round ended with nothing grabbed; any other count shows the
        // settling toast and is sent as the red pocket result.
        when (count) {
            0 -> {
                activity.showToast("未抢到红包")
            }
            else -> {
                activity.showToast("结算中...")
                presenter.sendRedPocketResult(count)
            }
        }
    }

    fun onReadyReceived(msg: Wed.SReady) {
        // Only anchor seats are searched, so a ready from a uid that is not on an anchor seat
        // marks nothing.
        avatarLayer?.findPositionInType(Live.PositionType.POSITION_ANCHOR, msg.uid)?.setReady(true)
        // This lock is set only when the ready belongs to the pending local user. A ready from any
        // other uid leaves canOperate as it is.
        if (LiveGame.instance.isPending() && msg.uid == UserManager.get().userId) {
            canOperate = false
        }
    }
}
