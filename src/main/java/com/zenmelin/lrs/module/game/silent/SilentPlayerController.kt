package com.zenmelin.lrs.module.game.silent

import android.os.Bundle
import android.support.constraint.Guideline
import android.support.v4.util.SparseArrayCompat
import com.zenmelin.app.chat.ChatManager
import com.zenmelin.lrs.manager.ActivityStack
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.EmailManager
import com.zenmelin.lrs.manager.ProfileStorageUtil
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.GameSoundManager
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper
import com.zenmelin.lrs.module.usercenter.UserDetailCardDialog
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.SeatUtils
import com.zenmelin.lrs.widget.dialog.ErrorReportDialog
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Avalon
import com.zenmelin.wolf.common.protocol.Item
import com.zenmelin.wolf.common.protocol.Room
import com.zenmelin.wolf.common.util.AppLogger
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * 静默模式 —— 座位/玩家状态管理器
 *
 * 管理所有座位 View、座位点击、玩家详情卡片、房间信息刷新，
 * 以及大量 Room.S* / Item.S* 消息的处理逻辑。
 */
class SilentPlayerController(val activity: SilentWolfMainActivity) {

    // ─────────────────────────────────────────────
    // 字段
    // ─────────────────────────────────────────────

    private lateinit var mPlayerViews: SparseArrayCompat<SilentPlayerView>

    private var detailCardDialog: UserDetailCardDialog? = null

    var roomPwd: String? = null
        private set

    // ─────────────────────────────────────────────
    // 初始化
    // ─────────────────────────────────────────────

    /**
     * 初始化座位系统 —— 左右各 5 个座位，通过 Guideline 百分比适配屏幕宽度
     */
    fun initPlayerViews(savedInstanceState: Bundle?) {
        // 5 is only the initial capacity. Both sides put their views keyed by seatNumber, so a
        // seat number repeated across the two layouts would be overwritten by the later put.
        mPlayerViews = SparseArrayCompat(5)
        val left = activity.findViewById<SilentPlayerLayout>(ResourceHelper.getId("leftGamePlayers"))
        left.setupSeat(5)
        left.playerViews.forEach { mPlayerViews.put(it.seatNumber, it) }

        val right = activity.findViewById<SilentPlayerLayout>(ResourceHelper.getId("rightGamePlayers"))
        right.setupSeat(5)
        right.playerViews.forEach { mPlayerViews.put(it.seatNumber, it) }

        val playerGuideline = activity.findViewById<Guideline>(ResourceHelper.getId("playerGuideline"))
        try {
            // dpHeight holds the smallest screen width. A value of 0 or below means it could not
            // be read and gives 0.145. A width under 360dp gives 0.155, and anything else gives
            // 0.135.
            val dpHeight = activity.resources.configuration.smallestScreenWidthDp
            AppLogger.logFormattedInfo("smallestScreenWidthDp", "smallestScreenWidthDp = $dpHeight")
            if (dpHeight <= 0) { // 0 表示没取到
                playerGuideline.setGuidelinePercent(0.145f)
            } else {
                when {
                    dpHeight < 360 -> playerGuideline.setGuidelinePercent(0.155f)
                    else -> playerGuideline.setGuidelinePercent(0.135f)
                }
            }
        } catch (e: Exception) {
            // 适配失败时保持布局默认比例
        }
    }

    // ─────────────────────────────────────────────
    // 座位查询
    // ─────────────────────────────────────────────

    fun getPlayerViewBySeat(num: Int): SilentPlayerView? {
        return mPlayerViews[num]
    }

    /**
     * userId is compared as a string against player.userId. The first matching view is returned,
     * or null if none matches.
     */
    fun findPlayerViewByUserId(userId: Int): SilentPlayerView? {
        (0 until mPlayerViews.size()).map {
            mPlayerViews.valueAt(it)
        }.find {
            it.player?.userId == userId.toString()
        }?.let {
            return it
        }
        return null
    }

    fun getPlayerViews(): SparseArrayCompat<SilentPlayerView> = mPlayerViews

    // ─────────────────────────────────────────────
    // 房间信息
    // ─────────────────────────────────────────────

    fun refreshRoomInfo() {
        val roomInfo = RoomInfoStore.getRoomInfo()
        activity.mWatcherView.text = activity.getString(ResourceHelper.getStringId("viewer_count"), roomInfo?.viewerCount)
        activity.mRoomNoView.text = String.format(Locale.getDefault(), "%s房", roomInfo?.roomNo)

        // 房间信息部分 view update
        val players = SilentPlayerInfo.fromPlayers(roomInfo?.playersList, roomInfo?.yourNumber ?: 0)
        // Seats that SeatUtils reports as empty for the new list are cleared before the occupied
        // ones are filled.
        clearSeatViews(players)
        players.forEach {
            getPlayerViewBySeat(it.number)?.setPlayer(it)
        }

        roomPwd = roomInfo?.pwd
    }

    fun showGodMessage(msg: String?) {
        activity.mRoomBroadView.setGodMessage(msg)
    }

    fun dismissAllDialogs() {
        // dismissAllowingStateLoss lets fragment dialogs close even after the activity state has
        // been saved, without throwing.
        ActivityStack.getInstance().finishReviewRecords()

        detailCardDialog?.let {
            if (it.isDialogShowing) {
                it.dismissAllowingStateLoss()
            }
        }

        activity.popupDialog?.let {
            if (it.isDialogShowing) {
                it.dismissAllowingStateLoss()
            }
        }

        activity.inputDialog?.let {
            if (it.isShowing) it.dismiss()
        }

        activity.exitDialog?.let {
            if (it.isShowing) it.dismiss()
        }

        activity.inviteDialog?.let {
            if (it.isShowing) it.dismiss()
        }

        activity.clearKickCountdown()
    }

    // ─────────────────────────────────────────────
    // 座位点击 + 玩家详情
    // ─────────────────────────────────────────────

    private fun clearSeatViews(newPlayers: List<SilentPlayerInfo>) {
        for (num in SeatUtils.getEmptySilentSeats(5, newPlayers)) {
            getPlayerViewBySeat(num)?.clearSeat()
        }
    }

    fun onSeatClicked(playerView: SilentPlayerView): Boolean {
        // Clicks act only before the game. An occupied seat of another user opens the card. An
        // empty seat (no player, or a userIdAsInt of 0 or below) requests the seat. Our own seat,
        // or any click during a game, returns false.
        if (!RoomInfoStore.isPlaying() && playerView.player != null && playerView.player!!.userIdAsInt > 0 && !playerView.player!!.self) {
            showPlayerDetailCard(playerView)
            GameSoundManager.playSound(8)
            return true
        } else if (!RoomInfoStore.isPlaying() && (playerView.player == null || playerView.player!!.userIdAsInt <= 0)) {
            GameSoundManager.playSound(8)
            return requestSeat(playerView)
        }
        return false
    }

    fun showPlayerDetailCard(playerView: SilentPlayerView) {
        // Only one card is shown at a time. Clicks while a card is showing are ignored.
        if (detailCardDialog != null && detailCardDialog!!.isDialogShowing) {
            return
        }
        // Callers reach this only with a non-null player, as checked in onSeatClicked.
        val player = playerView.player!!

        detailCardDialog = UserDetailCardDialog.newInstance(
            player.userId,
            player.avatar,
            player.nickName
        ).apply {
            // Kick is offered only outside a game, when the current player is master, and when the
            // card is not for our own seat.
            setKick(
                !RoomInfoStore.isPlaying() && this@SilentPlayerController.activity.currentPlayerInfo() != null &&
                        this@SilentPlayerController.activity.currentPlayerInfo()!!.master &&
                        RoomInfoStore.getYourNumber() != player.number
            )
                .setRoomNo(RoomInfoStore.getRoomNo())
                .setGaming(RoomInfoStore.isPlaying())
                .setNum(player.number)
                .setOperateNum(RoomInfoStore.getYourNumber())
        }

        UserDetailCardDialog.showDialog(activity, detailCardDialog!!, "detail_card")
    }

    fun updateDetailCardOnSeatChange(leaveNum: Int) {
        // A leaveNum equal to our own number is ignored. Kick is disabled only outside a game, for
        // the card's own seat, when that seat is above 0.
        if (detailCardDialog != null && detailCardDialog!!.isDialogShowing && leaveNum != RoomInfoStore.getYourNumber()) {
            if (!RoomInfoStore.isPlaying()) {
                if (detailCardDialog!!.num == leaveNum && leaveNum > 0) {
                    detailCardDialog!!.setKick(false)
                }
            }
        }
    }

    /**
     * When seatTaken is true, kick is enabled no matter which seat is shown. When seatTaken is
     * false, kick is disabled only if leaveNum is the card's seat and that seat is above 0.
     */
    fun updateDetailCardState(seatTaken: Boolean, leaveNum: Int) {
        if (detailCardDialog != null && detailCardDialog!!.isDialogShowing) {
            if (seatTaken) {
                detailCardDialog!!.setKick(true)
            } else if (leaveNum == detailCardDialog!!.num) {
                if (detailCardDialog!!.num > 0)
                    detailCardDialog!!.setKick(false)
            }
        }
    }

    fun requestSeat(view: SilentPlayerView): Boolean {
        if (RoomInfoStore.getRoomInfo() != null && !RoomInfoStore.isPlaying()) {
            (activity.presenter as SilentGameContract.GamePresenter).changePosition(RoomInfoStore.getRoomNo(), view.seatNumber)
        }
        // Returns true even when no request is sent, either because there is no room info or
        // because a game is running.
        return true
    }

    // ─────────────────────────────────────────────
    // Room.S* 消息处理
    // ─────────────────────────────────────────────

    fun onGameStart(msg: Avalon.SGameStatusStart) {
        activity.mOperatorUiLayout.refreshAfterReview()
        activity.mOperatorUiLayout.setReviewVisible(false)
        val compat = getPlayerViews()
        (0 until compat.size()).map {
            compat.valueAt(it)
        }.forEach {
            // At game start the voice input is hidden on every seat view.
            it.setVoiceInputViewShown(false)
        }
    }

    fun onRoomPwdChanged(msg: Room.SRoomPwd) {
        if (msg.roomNo == RoomInfoStore.getRoomNo()) {
            // A null password is stored as an empty string.
            roomPwd = msg.pwd ?: ""
            RoomInfoStore.setPwd(roomPwd ?: "")

            if (activity.currentPlayerInfo() != null && activity.currentPlayerInfo()!!.master) {
                ToastUtil.showShort("密码修改成功")
            }

            if (activity.chatFragment != null) {
                activity.chatFragment?.addTextMessages(listOf("房间密码已经修改"))
            }
        }
    }

    fun onRoomMessage(msg: Room.SRoomMessage) {
        // Messages for another room are ignored.
        if (msg.roomNo != RoomInfoStore.getRoomNo()) return
        activity.chatFragment?.addRoomMessage(msg, RoomInfoStore.getYourNumber())
    }

    fun onGiftReceived(msg: Item.SGiftReceive) {
        val giverId = msg.giverId
        // A giver who is not seated is reported with seat -1.
        val playerView = findPlayerViewByUserId(giverId.toInt())
        if (playerView != null && playerView.player != null) {
            activity.chatFragment?.addGiftMessage(playerView.seatNumber, msg)
        } else {
            activity.chatFragment?.addGiftMessage(-1, msg)
        }
    }

    fun onViewerCountChanged(msg: Room.SViewerCount) {
        if (msg.roomNo != RoomInfoStore.getRoomNo()) return
        activity.mWatcherView.text = activity.getString(ResourceHelper.getStringId("viewer_count"), msg.count)
    }

    fun onReadyPlayers(readyPlayers: Room.SReadyPlayers) {
        val players = readyPlayers.playersList
        players.forEach {
            getPlayerViewBySeat(it.number)?.apply {
                // Only occupied views take the ready flag. Seats missing from the list keep their
                // current state.
                if (player != null) setReadyState(it.ready)
            }
        }
    }

    fun showErrorReportDialog() {
        ErrorReportDialog(activity, activity.presenter as SilentGameContract.GamePresenter).show()
    }

    fun sendRoomPwd(roomNo: Int, pwd: String?) {
        // When both values are null nothing is sent, and an unchanged non-null value is not
        // resent. A null pwd while roomPwd is set is still sent.
        if (roomPwd == null && pwd == null) return
        if (pwd != null && pwd == roomPwd) return
        (activity.presenter as SilentGameContract.GamePresenter).setRoomPassword(RoomInfoStore.getRoomNo(), pwd)
    }

    fun showRoomInfo() {
        if (activity.chatFragment != null) {
            activity.chatFragment?.addTipMessage(
                WolfHelper.buildAvalonRoomTip(activity, RoomInfoStore.getRoomInfo())
            )
        }
    }

    fun onRoomInfo(msg: Avalon.SRoomInfo) {
        refreshRoomInfo()

        val newRoomInfo = RoomInfoStore.getRoomInfo()
        // Own-seat fields are updated only for a number above 0. Otherwise the old seatNumber
        // still decides the operate state.
        var num = newRoomInfo?.yourNumber ?: 0
        if (num > 0) {
            activity.playerInfo = activity.getPlayerInfoAt(num)
            activity.playerView = getPlayerViewBySeat(num)
            activity.seatNumber = num
        }
        if (!RoomInfoStore.isPlaying()) {
            if (activity.seatNumber > 0) {
                if (activity.currentPlayerInfo() != null && activity.currentPlayerInfo()!!.master) {
                    activity.mOperatorUiLayout.setPhase(7)
                } else {
                    activity.mOperatorUiLayout.setPhase(4)
                }
            } else {
                activity.mOperatorUiLayout.setPhase(1)
            }
        }
    }

    fun onPositionChanged(position: Room.SChangePosition?) {
        // A null position yields a null roomNo, which never equals the room number, so the handler
        // returns and the later !! is never reached with null.
        if (position?.roomNo != RoomInfoStore.getRoomNo()) return
        // Three cases: fromNum 0 with a fromPlayer is someone taking a seat, toNum 0 is someone
        // leaving a seat, and anything else is a move from one seat to another.
        if (position!!.fromNum == 0 && position.hasFromPlayer()) {
            val newInfo = SilentPlayerInfo.fromChangePosition(position.fromPlayer)
            // The joining player is master only if the destination seat equals masterNum.
            newInfo.master = position.toNum == position.masterNum

            val newSeatView = mPlayerViews[position.toNum]
            if (newSeatView != null) {
                val newInfo2 = WolfHelper.copySilentPlayer(newInfo)
                // self is decided by comparing the user id, as a string, with the session key.
                newInfo2.self = newInfo2.userIdAsInt.toString() == UserManager.get().sessionKey
                newInfo2.number = position.toNum
                newSeatView.setPlayer(newInfo2)

                val userId = position.fromPlayer.userId
                if (userId == UserManager.get().sessionKey) {
                    activity.playerInfo = newInfo2
                    activity.playerInfo?.self = true
                    activity.playerView = newSeatView
                    activity.seatNumber = position.toNum
                    RoomInfoStore.setYourNumber(position.toNum)
                    if (activity.currentPlayerInfo() != null && activity.currentPlayerInfo()!!.master) {
                        activity.mOperatorUiLayout.setPhase(7)
                        activity.mPrepareUiPresenter.updateDetailCardState(true, 0)
                    } else {
                        activity.mOperatorUiLayout.setPhase(4)
                    }
                }
                if (activity.currentPlayerInfo() != null && activity.currentPlayerInfo()!!.master) {
                    updateDetailCardState(true, 0)
                }
                // indexOfKey(toNum) is non-negative here because mPlayerViews[toNum] was just
                // found. The same view is written back at its own key.
                mPlayerViews.setValueAt(mPlayerViews.indexOfKey(position.toNum), newSeatView)
            }
        } else if (position.toNum == 0) {
            activity.clearKickCountdown()
            val playerView = mPlayerViews[position.fromNum]

            if (playerView != null) {
                playerView.clearSeat()
                mPlayerViews.setValueAt(mPlayerViews.indexOfKey(position.fromNum), playerView)

                // When the vacated seat is our own, seatNumber and the stored number become -1,
                // and the player info and view are cleared.
                if (position.fromNum == activity.seatNumber) {
                    activity.mOperatorUiLayout.setPhase(1)
                    activity.seatNumber = -1
                    activity.playerInfo = null
                    activity.playerView = null
                    RoomInfoStore.setYourNumber(-1)
                }

                val master = position.masterNum
                // Master changes apply only when masterNum is above 0.
                if (master > 0) {
                    val masterPV = getPlayerViewBySeat(master)
                    if (masterPV?.player != null && masterPV.player!!.number <= 0) return
                    masterPV?.player?.master = true
                    masterPV?.setReadyState(false)
                    if (master == activity.seatNumber) {
                        activity.mOperatorUiLayout.setPhase(7)
                    }
                }
                if (activity.currentPlayerInfo() != null && activity.currentPlayerInfo()!!.master) {
                    updateDetailCardState(false, position.fromNum)
                }
            }
        } else {
            val fromPV = mPlayerViews[position.fromNum]
            if (fromPV != null) {
                val fromPlayer = fromPV.player
                val toPV = mPlayerViews[position.toNum]
                if (toPV != null) {
                    val newPlayer = WolfHelper.copySilentPlayer(fromPlayer)
                    newPlayer.number = position.toNum
                    if (position.hasMasterNum()) {
                        newPlayer.master = newPlayer.number == position.masterNum
                    }

                    newPlayer.self = newPlayer.userIdAsInt.toString() == UserManager.get().sessionKey
                    toPV.setPlayer(newPlayer)

                    if (newPlayer.self) {
                        activity.playerInfo = newPlayer
                        activity.playerView = toPV
                        activity.seatNumber = position.toNum
                        RoomInfoStore.setYourNumber(position.toNum)
                    }
                    fromPV.clearSeat()
                    mPlayerViews.setValueAt(mPlayerViews.indexOfKey(position.fromNum), fromPV)
                    mPlayerViews.setValueAt(mPlayerViews.indexOfKey(position.toNum), toPV)
                }
            }
        }
    }

    fun onLeaveRoom(leaveRoom: Room.SLeaveRoom) {
        if (!RoomInfoStore.isPlaying()) {
            // A leaveNum equal to our own number, or 0 and below, means this client is out of the
            // room. The toast shows only when the exit was not started locally.
            if (leaveRoom.leaveNum == RoomInfoStore.getYourNumber() || leaveRoom.leaveNum <= 0) {
                if (!activity.isLeaving) {
                    val msg =
                        if (activity.playerInfo != null && activity.playerInfo!!.master) "长时间未开始游戏你已自动退出" else "你被T了~"
                    ToastUtil.showShort(msg)
                }
                // Effects are stopped and the store is cleared before the activity finishes.
                AgoraManager.getInstance().roomController?.stopAllEffects()
                RoomInfoStore.clear()
                DialogUtils.dismissDialog(activity.exitDialog)
                activity.finish()
                return
            }

            val leavePV = mPlayerViews[leaveRoom.leaveNum]
            leavePV?.clearSeat()

            val masterNum = leaveRoom.masterNum
            // A masterNum of 0 or below returns here, so kickNumber cleanup and the detail card
            // update below are skipped.
            if (masterNum <= 0) return

            val masterPV = mPlayerViews[masterNum]
            if (masterPV != null) {
                masterPV.player?.master = true
                masterPV.setReadyState(true)
                if (masterPV.player != null && masterPV.player!!.self && !RoomInfoStore.isPlaying()) {
                    activity.mOperatorUiLayout.setPhase(7)
                }
            }

            // The kick target's word art is cleared, then kickNumber is reset to -1.
            if (activity.kickNumber > 0) {
                getPlayerViewBySeat(activity.kickNumber)?.clearWordArt()
                activity.kickNumber = -1
            }
        } else if (RoomInfoStore.isPlaying()) {
            // Requiring seatNumber > 0 stops an unseated -1 from matching. A leaveNum of 0 also
            // closes the room.
            if ((leaveRoom.leaveNum == activity.seatNumber && activity.seatNumber > 0) || leaveRoom.leaveNum == 0) {
                if (!activity.isLeaving) {
                    val msg =
                        if (activity.playerInfo != null && activity.playerInfo!!.master) "长时间未开始游戏你已自动退出" else "你被T了~"
                    ToastUtil.showShort(msg)
                }
                activity.hideLoading()
                AgoraManager.getInstance().roomController?.stopAllEffects()
                RoomInfoStore.clear()
                DialogUtils.dismissDialog(activity.exitDialog)
                activity.finish()
            } else {
                val leavePV = mPlayerViews[leaveRoom.leaveNum]
                // During a game the seat keeps its player and is only marked offline. Before the
                // game the seat is cleared.
                leavePV?.setOnlineState(false)
                val masterNum = leaveRoom.masterNum
                if (masterNum <= 0) return
                val masterPV = mPlayerViews[masterNum]
                masterPV?.player?.master = true
            }
        }

        // This is also reached after finish() in the in-game self-leave branch, because that
        // branch does not return.
        updateDetailCardOnSeatChange(leaveRoom.leaveNum)
    }

    fun onGameEnd(msg: Avalon.SGameEnd) {
        activity.mOperatorUiLayout.setOperateReadyOrCancel(false)
        activity.mOperatorUiLayout.setReviewVisible(true)
    }


    // ─────────────────────────────────────────────
    // 未读消息
    // ─────────────────────────────────────────────

    fun observeUnreadMessages() {
        // The email count value itself is not used. Each emission is mapped to the chat unread
        // count, with DROP backpressure.
        val disposable = EmailManager.getInstance().countEmails()
            .flatMap(Function<Int, Flowable<Int>> {
                ChatManager.getInstance().messenger.unreadCount.toFlowable(BackpressureStrategy.DROP)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Int> {
                // The dot shows when there are unread chat messages or when the stored dynamic
                // unread count is above 0.
                activity.rightFunctionView!!.setMessageDot(it > 0 || ProfileStorageUtil.getDynamicUnreadMessage() > 0)
            })
        (activity.presenter as SilentGameContract.GamePresenter).attach(disposable)
    }
}
