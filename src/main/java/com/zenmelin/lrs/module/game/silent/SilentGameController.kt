/*
 * Drives the in-game screen of the silent Avalon game: the activity forwards server messages (room
 * snapshot, phase start and end, game end) and player and button clicks here. The controller turns
 * them into seat overlays, locked seats, operation buttons, dialogs, sounds and outgoing actions
 * sent through the activity's presenter. onGameStatusStart records the current phase in gameStatus
 * and whether you act in it, then dispatches to one private handler per phase; the click handlers
 * read that same gameStatus to choose which action to send. Proposer seat, locked list and vote
 * lists are cached across phases so updateProposalIndicator, updateProposalLock and
 * updateVoteIcons can redraw them, while the proposalShown, proposalLocked and voteShown flags
 * keep them from being drawn twice. onRoomInfo rebuilds this state from a snapshot and, once a
 * phase start has been seen, replays the current phase.
 */
package com.zenmelin.lrs.module.game.silent

import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v4.util.SparseArrayCompat
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.GameSoundManager
import com.zenmelin.lrs.module.game.wolf.base.helper.ActionTimer
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper
import com.zenmelin.lrs.widget.WFTextView
import com.zenmelin.lrs.widget.dialog.ShowActorDialog2
import com.zenmelin.lrs.widget.guide.GuideManager
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Avalon
import com.zenmelin.wolf.common.util.AppLogger

/**
 * Views are looked up by resource name while the fields initialise, so this must be built after
 * the activity's layout holds these names; both operate buttons route their clicks to onClick
 * below.
 */
class SilentGameController(val activity: SilentWolfMainActivity): View.OnClickListener {

    /**
     * Starts hidden; onVote, onNightAction and onPlayerClick show it, and onClick hides it again
     * after any button press.
     */
    private val operatorLayout: View = activity.findViewByName<View>("operator_game_layout").apply { this.visibility = View.GONE }

    private val redButton: WFTextView = activity.findViewByName<WFTextView>("btn_operate_red").apply {
        setOnClickListener(this@SilentGameController)
    }

    private val blueButton: WFTextView = activity.findViewByName<WFTextView>("btn_operate_blue").apply {
        setOnClickListener(this@SilentGameController)
    }

    private val identityView: UserActorUiLayout = activity.findViewByName("identityView")

    private val leftPlayers: View = activity.findViewByName("leftGamePlayers")
    private val rightPlayers: View = activity.findViewByName("rightGamePlayers")

    /**
     * Read from RoomInfoStore on every access, so it always reflects the latest setYourActor call,
     * including the null set at game end.
     */
    private val selfActor: Avalon.Actor? get() = RoomInfoStore.getYourActor()

    /**
     * Set by the first onGameStatusStart and never cleared here; onRoomInfo uses it to decide
     * whether to replay the snapshot's phase through onGameStatusStart.
     */
    private var startReceived: Boolean = false
    private var judgeIcon: ImageView? = null
    /**
     * One reusable ImageView per seat number, so placing a vote icon again for the same seat
     * repositions it instead of adding a second view.
     */
    private val voteUis: SparseArrayCompat<ImageView> by lazy { SparseArrayCompat<ImageView>(5) }
    private var gameStatus: Avalon.GameStatus? = null
    private var actorDialog: ShowActorDialog2? = null
    /**
     * True only when your own non-zero number appears in the current phase's currentNumber list;
     * onPlayerClick requires it for proposal locking and sniping.
     */
    private var isInCurrentNumbers: Boolean = false

    // 锁定名单相关参数
    private var lockNum: Int = 0
    // 当前提议玩家
    private var proposerSeat: Int = 0
    // 提议阶段完成的当前锁定玩家列表
    private var lockedList: List<Int>? = null // 座位号列表
    // 投票结果
    private var approvalList: List<Int>? = null // 座位号列表
    private var disapprovalList: List<Int>? = null

    // **已经显示提议锁定**
    private var proposalLocked: Boolean = false
    /**
     * True while the cached approval and disapproval icons are drawn; updateVoteIcons(true) draws
     * nothing while it is already true.
     */
    private var voteShown: Boolean = false

    /**
     * Guard for the proposer's judge icon, managed only by updateProposalIndicator and reset by
     * onRoomInfo.
     */
    private var proposalShown: Boolean = false

    /**
     * Each guide is shown at most once per controller; init turns all four off unless the room
     * reports a first game.
     */
    private var proposalGuidePending: Boolean = true
    private var resultGuidePending: Boolean = true
    private var voteGuidePending: Boolean = true
    private var disturbGuidePending: Boolean = true

    init {
        // The enabled flag is set before init so the timer is active for this activity, for
        // example for the vibration used in onProposal.
        ActionTimer.enabled = true
        ActionTimer.getInstance().init(activity)

        // 点击身份栏时显示身份卡
        identityView.setOnClickListener {
            val actor = selfActor
            // A new dialog is created only when none is showing, so tapping while a dialog is open
            // reuses it; with no actor, any existing dialog is shown again.
            if (actor != null && actorDialog?.isShowing != true) {
                actorDialog = ShowActorDialog2(activity, WolfHelper.buildAvalonRoleInfo(actor), -1)
            }
            actorDialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        }

        // 引导只在首局游戏显示
        val firstGame = RoomInfoStore.getRoomInfo()?.firstGame ?: false
        proposalGuidePending = firstGame
        resultGuidePending = firstGame
        voteGuidePending = firstGame
        disturbGuidePending = firstGame

        // Posted to the root view so the guide is laid out against measured views; it only appears
        // before play starts.
        if (!RoomInfoStore.isPlaying() && firstGame) {
            activity.mRootView.post { GuideManager.showStartGuide(activity.mRootView as ViewGroup, activity.mOperatorUiLayout.getStartButton()) }
        }
    }

    /**
     * Flattens the activity's sparse array of seats into a list in key order; every bulk reset and
     * lock count below walks this list.
     */
    private fun getPlayerViews(): List<SilentPlayerView> {
        val playerViews = activity.playerViews

        return (0 until playerViews.size()).map {
            playerViews.valueAt(it)
        }
    }

    /**
     * 显示投票图样
     */
    private fun placeVoteIcon(target: SilentPlayerView, isPassed: Boolean) {
        // Seats below 4 are on the left column, so their icons sit to the right of the avatar;
        // higher seats get mirrored icons on the left side.
        val seatNumber = target.seatNumber
        val isSelfLeft = seatNumber < 4

        // The icon is added to the seat's grandparent, which must be a ConstraintLayout, so
        // positions below are computed relative to it.
        val container = target.parent.parent as ConstraintLayout
        val view = voteUis.get(seatNumber)?.let {
            it
        } ?: let {
            val imageView = ImageView(activity)
            voteUis.put(seatNumber, imageView)
            imageView
        }

        if (isSelfLeft) {
            view.setImageResource(if (isPassed) {
                ResourceHelper.getDrawableId("ui_icon_tongyi_zuo")
            } else {
                ResourceHelper.getDrawableId("ui_icon_fandui_zuo")
            })
        } else {
            view.setImageResource(if (isPassed) {
                ResourceHelper.getDrawableId("ui_icon_tongyi_you")
            } else {
                ResourceHelper.getDrawableId("ui_icon_fandui_you")
            })
        }

        // 只在首次添加时插入
        if (view.parent == null) {
            container.addView(view, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ))
        }

        // 测量获取最新宽度
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Measured with no constraints because the new view has not been laid out yet and its
        // width is needed for right-side placement.
        val viewWidth = view.measuredWidth

        // Seat position inside the container is the seat's offset plus its parent's offset, e.g.
        // parent x 0 and seat x 30 gives anchorX 30.
        val anchorX = target.x + (target.parent as ViewGroup).x
        val anchorY = target.y + (target.parent as ViewGroup).y

        // Left seats: anchorX 30 plus seat width 100 gives viewX 130. Right seats: anchorX 600
        // minus icon width 40 gives viewX 560, so the icon ends at the avatar's edge.
        val viewX: Float = if (isSelfLeft) {
            anchorX + target.width
        } else {
            anchorX - viewWidth
        }

        val viewY = anchorY

        AppLogger.logDefault("anchorX=${anchorX} anchorY=${anchorY} viewX=${viewX}  viewY=${viewY} viewWidth=${viewWidth}")

        // Pinning top and left to the parent and using margins turns the computed floats into
        // absolute pixel positions within the container.
        val params = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = viewX.toInt()
            topMargin = viewY.toInt()
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        }
        view.layoutParams = params
    }

    /**
     * 移除投票图样
     */
    private fun removeVoteIcon(targetSeatNumber: Int) {
        // Seat number -1 removes every cached icon from its parent and empties the cache; other
        // numbers remove only that seat's icon.
        if (targetSeatNumber == -1) {
            for(i in 0 until voteUis.size()) {
                val view = voteUis.valueAt(i)
                (view.parent as ViewGroup).removeView(view)
            }
            voteUis.clear()
        } else {
            voteUis.get(targetSeatNumber)?.let {
                (it.parent as ViewGroup).removeView(it)
            }
            // Removing a seat that has no icon is harmless because the get above returned null and
            // remove on a missing key does nothing.
            voteUis.remove(targetSeatNumber)
        }
    }

    /**
     * 显示判官标志
     */
    private fun showJudgeIcon(target: SilentPlayerView) {

        // Only one judge icon exists at a time; any previous one is detached before a new view is
        // created.
        removeJudgeIcon()

        val isSelfLeft = target.seatNumber < 4

        val container = target.parent.parent as ConstraintLayout

        val imageView = ImageView(activity)

        // Added with plain ViewGroup params; the ConstraintLayout converts them, which lets the
        // cast to ConstraintLayout.LayoutParams below succeed.
        container.addView(imageView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))

        imageView.setImageResource(if(isSelfLeft) {
            ResourceHelper.getDrawableId("ui_icon_tianzhe_zuo")
        } else {
            ResourceHelper.getDrawableId("ui_icon_tianzhe")
        })

        judgeIcon = imageView

        // 测量获取最新宽度
        imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val viewWidth = imageView.measuredWidth
        val viewHeight = imageView.measuredHeight
        // Fixed 20 px gap between avatar and icon on either side.
        val margin = 20

        val anchorX = target.x + (target.parent as ViewGroup).x
        val anchorY = target.y + (target.parent as ViewGroup).y

        val viewX: Float = if (isSelfLeft) {
            anchorX + target.width + margin
        } else {
            anchorX - (viewWidth + margin)
        }
        // Vertically centred on the seat: seat height 120 and icon height 40 give viewY equal to
        // anchorY plus 40.
        val viewY = anchorY + (target.height - viewHeight) / 2

        AppLogger.logDefault("anchorX=${anchorX} anchorY=${anchorY} viewX=${viewX}  viewY=${viewY} viewWidth=${viewWidth}")

        val params = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = viewX.toInt()
            topMargin = viewY.toInt()
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        }
        imageView.layoutParams = params

        startShakeAnimation(imageView)
    }

    /**
     * 开始特定动画
     */
    private fun startShakeAnimation(view: ImageView) {

        // Moves from 10 px left to 10 px right over 500 ms, then reverses, forever;
        // removeJudgeIcon clears it before detaching.
        val animation = TranslateAnimation(-10f, 10f, 0f, 0f).apply {
            repeatCount = Animation.INFINITE
            duration = 500
            interpolator = LinearInterpolator()
            fillAfter = true
            repeatMode = Animation.REVERSE
        }

        view.animation = animation
        animation.start()
    }

    /**
     * The reference is dropped only when the view was attached, so a detached icon stays
     * referenced until the next call.
     */
    private fun removeJudgeIcon() {
        judgeIcon?.let {
            it.clearAnimation()
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
                judgeIcon = null
            }
        }
    }

    /**
     * 是否显示锁定提议操作
     */
    private fun updateProposalLock(locked: Boolean) {
        // Locks are drawn from lockedList only when locking and not already shown, so repeated
        // calls with true do not redraw; a null lockedList marks nothing.
        val showIndexes = if (proposalLocked || !locked) {
            null
        } else {
            lockedList
        }

        showIndexes?.forEach {
            activity.getPlayerViewByNumber(it)?.setProposalLocked(true)
        }

        (if (locked) {
            null
        } else {
            getPlayerViews()
        })?.forEach {
            it.setProposalLocked(false)
        }

        // onProposalResult relies on this: calling with false resets the flag so the following
        // true call draws the new lockedList.
        proposalLocked = locked
    }

    /**
     * 更新所有投票图标
     */
    private fun updateVoteIcons(show: Boolean) {


        (if (voteShown || !show) {
            null
        } else {
            approvalList
        })?.map {
            activity.getPlayerViewByNumber(it)
        }?.forEach {
            it?.let {
                placeVoteIcon(it, true)
            }
        }

        (if (voteShown || !show) {
            null
        } else {
            disapprovalList
        })?.map {
            activity.getPlayerViewByNumber(it)
        }?.forEach {
            it?.let {
                placeVoteIcon(it, false)
            }
        }

        (if (show) {
            null
        } else {
            getPlayerViews()
        })?.forEach {
            removeVoteIcon(it.seatNumber)
        }

        voteShown = show
    }

    /**
     * 更新提议者标志
     */
    private fun updateProposalIndicator(show: Boolean) {

        // A missing proposer (seat 0 or less) or a hide request removes the icon first, so the
        // branches below start from proposalShown false in those cases.
        if (proposerSeat <= 0 || !show) {
            removeJudgeIcon()
            proposalShown = false
        }

        // First show draws the icon at proposerSeat. When it was already shown and show is true,
        // the last branch only clears the flag and leaves the icon, so the next true call rebuilds
        // it via showJudgeIcon.
        if (!proposalShown && show) {
            proposalShown = true
            activity.getPlayerViewByNumber(proposerSeat)?.let {
                showJudgeIcon(it)
            }
        } else if (proposalShown && !show) {
            proposalShown = false
            removeJudgeIcon()
        } else {
            proposalShown = false
        }
    }

    /**
     * Handles a full room snapshot, for example after joining or reconnecting: the drawn-state
     * flags are reset and the panel hidden before anything is redrawn.
     */
    fun onRoomInfo(msg: Avalon.SRoomInfo) {

        proposalShown = false
        proposalLocked = false
        voteShown = false
        operatorLayout.visibility = View.GONE

        identityView.visibility = View.GONE

        // Outside play only the panel and identity bar are hidden; all restoration below happens
        // only while a game is running.
        if (RoomInfoStore.isPlaying()) {
            activity.mOperatorUiLayout.refreshAfterReview()

            val gameInfo = msg.gameInfo

            RoomInfoStore.setYourNumber(msg.yourNumber)
            //设置信息

            if (msg.yourNumber > 0) {
                RoomInfoStore.setYourActor(msg.yourActor)
            } else {
                RoomInfoStore.setYourActor(null)
            }

            // 占位玩家显示
            activity.selfPlayerView?.setYourActor(selfActor)
            // Falls back to seat 0 when there is no self player view.
            activity.seatNumber = activity.selfPlayerView?.seatNumber ?: 0
            if (gameInfo.hasStatusType()) {
                // During the game-start phase the identity bar stays hidden; after it, you see
                // your actor or, without one, the session-key variant.
                if (gameInfo.statusType != Avalon.GameStatus.AVALON_STATUS_GAME_START) {
                    identityView.visibility = View.VISIBLE
                    selfActor?.let {
                        identityView.showActor(it, null)
                    } ?: let {
                        identityView.showActor(null, UserManager.get().readSessionKey())
                    }
                    if (gameInfo.statusType == Avalon.GameStatus.AVALON_STATUS_NIGHT
                        || gameInfo.statusType == Avalon.GameStatus.AVALON_STATUS_NIGHT_ACTION
                    ) {
                        GameSoundManager.playSound(14, true)
                    }
                }
            }
            activity.mRoomBroadView.showScoreBoard(true)
            activity.mRoomBroadView.setScore(false, gameInfo.goodPoint)
            activity.mRoomBroadView.setScore(true, gameInfo.badPoint)



            // Clears every seat's lock and vote icon before the snapshot's proposal record is
            // loaded, so stale overlays from before the snapshot cannot remain.
            getPlayerViews().forEach {
                it.setProposalLocked(false)
                removeVoteIcon(it.seatNumber)
            }

            updateProposalIndicator(false)

            // Only the cached values are restored here; they are drawn by whichever phase handler
            // the replay below reaches.
            if (gameInfo.hasProposalRecord()) {
                val proposalRecord = gameInfo.proposalRecord
                proposerSeat = proposalRecord.proposer
                lockedList = proposalRecord.lockedListList
                approvalList = proposalRecord.approvalList
                disapprovalList = proposalRecord.disapprovalList
            }

            // Once phase messages have been seen, the snapshot is wrapped as a phase-start message
            // so the matching handler rebuilds buttons, locks and icons exactly as a live phase
            // would.
            if (startReceived) {
                if (gameInfo.hasStatusType() && gameInfo.statusType != null) {
                    onGameStatusStart(Avalon.SGameStatusStart.newBuilder()
                        .setActionTime(gameInfo.actionTime)
                        .setEndTime(gameInfo.endTime)
                        .setStatusType(gameInfo.statusType)
                        .setSysMsg(gameInfo.sysMsg)
                        .setDayNum(gameInfo.dayNum)
                        .setBoard(gameInfo.board)
                        .setNight(gameInfo.night)
                        .addAllCurrentNumber(gameInfo.currentNumberList)
                        .setExt(gameInfo.ext)
                        .build())
                } else {
                    activity.updateBoard(gameInfo.dayNum, gameInfo.night)
                    // An empty or null board is replaced by a waiting message, so board is known
                    // non-empty when forced.
                    activity.showGodMessage(if(gameInfo.board.isNullOrEmpty()) "等待下一个环节加入游戏" else gameInfo.board!!, gameInfo.endTime)
                }
            } else {
                activity.updateBoard(gameInfo.dayNum, gameInfo.night)
                activity.showGodMessage(if(gameInfo.board.isNullOrEmpty()) "等待下一个环节加入游戏" else gameInfo.board!!, gameInfo.endTime)
            }
        }
    }

    /**
     * Clears the actor, dialog, proposer and lock quota so the next game starts clean; the dialog
     * is set to null so onIdConfirm creates a fresh one.
     */
    fun onGameEnd(msg: Avalon.SGameEnd) {
        RoomInfoStore.setYourActor(null)
        actorDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        actorDialog = null

        proposerSeat = 0

        isInCurrentNumbers = false
        lockNum = 0

        operatorLayout.visibility = View.GONE

        identityView.visibility = View.GONE

        // Proposal indicator, vote icons and locks are removed in that order; each helper also
        // resets its own drawn-state flag.
        updateProposalIndicator(false)

        updateVoteIcons(false)

        updateProposalLock(false)

        AgoraManager.getInstance().roomController?.stopAllEffects()

        activity.updateBoard(-1, false)
        activity.showGodMessage("不要离开，马上开始", -1)
        activity.mRoomBroadView.hideScoreBoard(true)

        // The result picks both the chat line and an immediate sound; the bad and kidnap results
        // share the same sound.
        val gameResult = when (msg.gameResult) {
            Avalon.GameResult.AVALON_GAME_RESULT_GOOD -> {
                GameSoundManager.playSound(12)
                "游戏结束，好人胜利"
            }
            Avalon.GameResult.AVALON_GAME_RESULT_BAD -> {
                GameSoundManager.playSound(13)
                "游戏结束，狼人胜利"
            }
            Avalon.GameResult.AVALON_GAME_RESULT_KIDNAP -> {
                GameSoundManager.playSound(13)
                "袭击成功，狼人胜利"
            }
        }

        activity.appendChatText(gameResult)

        // A second sound follows one second later on the calling thread's looper; the result is
        // read again inside the callback.
        Handler().postDelayed({
            msg.gameResult?.let {
                when (it) {
                    Avalon.GameResult.AVALON_GAME_RESULT_GOOD -> {
                        GameSoundManager.playSound(0)
                    }
                    Avalon.GameResult.AVALON_GAME_RESULT_BAD,
                    Avalon.GameResult.AVALON_GAME_RESULT_KIDNAP -> {
                        GameSoundManager.playSound(1)
                    }
                }
            }
        }, 1000L)
    }

    fun onGameStatusStart(msg: Avalon.SGameStatusStart) {
        // Button backgrounds are reset every phase because onNightAction swaps them for the
        // disturber's buttons.
        startReceived = true
        redButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_common_red_01"))
        blueButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_common_blue_01"))

        activity.updateBoard(msg.dayNum, msg.night)
        activity.showGodMessage(msg.board, msg.endTime)

        this.gameStatus = msg.statusType

        val currentNumber = msg.currentNumberList
        // Zero is excluded, so a player without a seat never counts as acting: your number 3 with
        // list [3] gives true, your number 0 with list [0] gives false.
        this.isInCurrentNumbers = currentNumber.find {
            it != 0 && it == RoomInfoStore.getYourNumber()
        } != null

        // Each phase handler receives the raw message; most parse their own payload from msg.ext.
        when (msg.statusType) {
            Avalon.GameStatus.AVALON_STATUS_GAME_START -> onGameStart(msg)
            Avalon.GameStatus.AVALON_STATUS_ID_CONFIRM -> onIdConfirm(msg)
            Avalon.GameStatus.AVALON_STATUS_PROPOSAL -> onProposal(msg)
            Avalon.GameStatus.AVALON_STATUS_PROPOSAL_RESULT -> onProposalResult(msg)
            Avalon.GameStatus.AVALON_STATUS_VOTE -> onVote(msg)
            Avalon.GameStatus.AVALON_STATUS_VOTE_RECORD -> onVoteRecord(msg)
            Avalon.GameStatus.AVALON_STATUS_VOTE_RESULT -> onVoteResult(msg)
            Avalon.GameStatus.AVALON_STATUS_NIGHT -> onNight(msg)
            Avalon.GameStatus.AVALON_STATUS_NIGHT_ACTION -> onNightAction(msg)
            Avalon.GameStatus.AVALON_STATUS_MORNING -> onMorning(msg)
            Avalon.GameStatus.AVALON_STATUS_NIGHT_RESULT -> onNightResult(msg)
            Avalon.GameStatus.AVALON_STATUS_SNIPE -> onSnipe(msg)
            Avalon.GameStatus.AVALON_STATUS_SNIPE_RESULT -> onSnipeResult(msg)
        }
    }

    /**
     * 游戏开始
     */
    private fun onGameStart(msg: Avalon.SGameStatusStart) {
        // A new game wipes every seat's actor and ready state, then marks all seats ready again
        // after clearing overlays.
        RoomInfoStore.setGameId(msg.gameId)
        activity.mRoomBroadView.showScoreBoard(true)
        getPlayerViews().forEach {
            it.setYourActor(null)
            it.setReadyState(false)
        }

        updateProposalLock(false)
        updateVoteIcons(false)
        updateProposalIndicator(false)
        setAllReady()
        GuideManager.dismiss()
        activity.showGodMessage("游戏开始即将开始", -1)
        activity.mOperatorUiLayout.refreshAfterReview()
        // Without a seat you only see the session-key identity bar.
        if (RoomInfoStore.getYourNumber() <= 0) {
            identityView.visibility = View.VISIBLE
            identityView.showActor(null, UserManager.get().readSessionKey())
        }
    }

    private fun setAllReady() {
        getPlayerViews().forEach {
            it.setReadyState(true)
        }
    }

    /**
     * 身份确认
     */
    private fun onIdConfirm(msg: Avalon.SGameStatusStart) {
        identityView.visibility = View.VISIBLE
        // The ext payload carries your number, optional actor and the seats of disturbers you may
        // see.
        val idConfirm = Avalon.IdConfirm.parseFrom(msg.ext)

        RoomInfoStore.setYourNumber(idConfirm.yourNum)
        RoomInfoStore.setYourActor(if(idConfirm.hasYourActor()) idConfirm.yourActor else null)

        // 捣乱专用
        idConfirm.disturbsList.forEach {
            activity.getPlayerViewByNumber(it)?.setYourActor(Avalon.Actor.AVALON_DISTURBER)
        }


        selfActor?.let {

            activity.selfPlayerView?.setYourActor(it)
            activity.seatNumber = activity.selfPlayerView?.seatNumber ?: 0

            // The dialog countdown is the remaining time in whole seconds, e.g. 15500 ms left
            // gives 15; it is created only once per game and reused afterwards.
            if (actorDialog == null) {
                val roleInfo = WolfHelper.buildAvalonRoleInfo(it)
                actorDialog = ShowActorDialog2(activity, roleInfo,
                    (WolfHelper.getRemainingMillis(msg.endTime) / 1000).toInt())
            }


            actorDialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }

            identityView.showActor(it, null)

        } ?: let {
            activity.selfPlayerView?.setYourActor(null)
            activity.seatNumber = 0
            activity.playerInfo = null
            activity.playerView = null
            identityView.showActor(null, UserManager.get().readSessionKey())
        }
    }

    /**
     * 所有局中玩家提议选举操作(他人状态可见)
     */
    private fun onProposal(msg: Avalon.SGameStatusStart) {

        // Clears locks and vote icons from the previous round before the new proposer is marked.
        updateProposalLock(false)
        updateVoteIcons(false)

        // The first current number is the proposer; an empty list leaves proposerSeat unchanged.
        msg.currentNumberList.getOrNull(0)?.let {
            activity.getPlayerViewByNumber(it)?.let {
                it.setBurnTime(WolfHelper.getRemainingMillis(msg.endTime))
                proposerSeat = it.seatNumber
            }
        }

        val proposalExt= Avalon.ProposalExt.parseFrom(msg.ext)
        // lockNum caps how many seats the proposer may lock in onPlayerClick.
        lockNum = proposalExt.lockNum

        updateProposalIndicator(true)

        if (proposerSeat == RoomInfoStore.getYourNumber() && proposalGuidePending) {
            activity.mRootView.post { GuideManager.showDualGuide(activity.mRootView as ViewGroup, leftPlayers, rightPlayers) }
            proposalGuidePending = false
        }

        if (proposerSeat == RoomInfoStore.getYourNumber()) {
            ActionTimer.vibrateNow()
        }

        // Cleared so that a later updateProposalLock(true) cannot draw the previous round's list
        // before the result arrives.
        lockedList = null
    }

    /**
     * 提议结果
     */
    private fun onProposalResult(msg: Avalon.SGameStatusStart) {

        operatorLayout.visibility = View.GONE

        // A burn time of -1 stops the proposer's countdown on that seat.
        activity.getPlayerViewByNumber(proposerSeat)?.setBurnTime(-1)

        // 清除可能存在的预锁定
        updateProposalLock(false)

        val proposalResult = Avalon.ProposalResult.parseFrom(msg.ext)
        // The server's final list replaces whatever the proposer locked locally; the false and
        // true calls around it redraw from this list.
        this.lockedList = proposalResult.lockedList

        updateProposalLock(true)
        updateProposalIndicator(true)

        GuideManager.dismiss()

        if (resultGuidePending) {
            activity.mRootView.post { GuideManager.showAltDualGuide(activity.mRootView as ViewGroup, leftPlayers, rightPlayers) }
            resultGuidePending = false
        }
    }

    /**
     * 所有'锁定名单'局中玩家投票操作
     */
    private fun onVote(msg: Avalon.SGameStatusStart) {

        // 音效
        GameSoundManager.playSound(2)

        GuideManager.dismiss()

        // Vote buttons appear only for players with an actor; red sends disapproval and blue
        // approval in onClick.
        if (selfActor != null) {
            operatorLayout.visibility = View.VISIBLE
            redButton.visibility = View.VISIBLE
            blueButton.visibility = View.VISIBLE
            redButton.text = "反对"
            blueButton.text = "同意"
        }

        // 清除提议倒计时
        activity.getPlayerViewByNumber(proposerSeat)?.setBurnTime(-1)

        // 更新提议指示器
        updateProposalIndicator(true)

        // 更新锁定状态
        updateProposalLock(true)

        if (voteGuidePending && RoomInfoStore.getYourNumber() > 0) {
            activity.mRootView.post { GuideManager.showTopGuide(activity.mRootView as ViewGroup, operatorLayout) }
            voteGuidePending = false
        }

        // Cleared so icons from the previous vote cannot be drawn before this vote's record
        // arrives.
        approvalList = null
        disapprovalList = null
    }

    private fun onVoteRecord(msg: Avalon.SGameStatusStart){
        // 清除提议倒计时
        activity.getPlayerViewByNumber(proposerSeat)?.setBurnTime(-1)

        operatorLayout.visibility = View.GONE

        val voteRecord = Avalon.VoteRecord.parseFrom(msg.ext)
        // Icons are placed directly from the record; the cached lists are then stored so
        // updateVoteIcons can redraw them after a snapshot.
        voteRecord.approvalList.map {
            activity.getPlayerViewByNumber(it)
        }.forEach {
            it?.let { placeVoteIcon(it, true) }
        }

        voteRecord.disapprovalList.map {
            activity.getPlayerViewByNumber(it)
        }.forEach {
            it?.let { placeVoteIcon(it, false) }
        }
        approvalList = voteRecord.approvalList
        disapprovalList = voteRecord.disapprovalList
        updateProposalIndicator(true)
        updateProposalLock(true)
        updateVoteIcons(true)

        GuideManager.dismiss()
    }

    /**
     * 投票结果
     */
    private fun onVoteResult(msg: Avalon.SGameStatusStart) {

        operatorLayout.visibility = View.GONE

        val voteResult = Avalon.VoteResult.parseFrom(msg.ext)

        // Remaining time is passed in whole seconds, computed as in onIdConfirm.
        NightResultDialog(activity, gameStatus, voteResult.result, (WolfHelper.getRemainingMillis(msg.endTime) / 1000)).show()

        GuideManager.dismiss()
    }

    /**
     * 黑夜阶段
     */
    private fun onNight(msg: Avalon.SGameStatusStart) {

        //音效
        GameSoundManager.playSound(6)
        GameSoundManager.playSound(14, true)

        // All vote icons go before the night; the lock call keeps the current lock drawing
        // unchanged because proposalLocked is usually already true.
        removeVoteIcon(-1)
        updateProposalIndicator(false)
        updateProposalLock(true)
        updateVoteIcons(false)
    }

    /**
     * 捣乱操作
     */
    private fun onNightAction(msg :Avalon.SGameStatusStart) {
        removeVoteIcon(-1)

        // Seats that are not acting this night are marked locked: with seats 1 to 8 and current
        // numbers [2, 5], lockedList becomes [1, 3, 4, 6, 7, 8].
        val allView = getPlayerViews().map {
            it.seatNumber
        }

        updateProposalLock(false)
        this.lockedList = allView.minus(msg.currentNumberList)

        updateProposalLock(true)
        updateVoteIcons(false)
        updateProposalIndicator(false)

        val selfView = activity.selfPlayerView

        // Your own seat unlocked means you act tonight, so the panel opens for you only.
        if (selfView != null && !selfView.isProposalLocked()) {
            // 当前操作列表显示自己操作
            operatorLayout.visibility = View.VISIBLE

            // Disturbers get two buttons with swapped colours; everyone else gets the single blue
            // button.
            if (selfView.player.actor == Avalon.Actor.AVALON_DISTURBER) {
                blueButton.visibility = View.VISIBLE
                redButton.visibility = View.VISIBLE

                redButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_common_blue_01"))
                blueButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_common_red_01"))

                redButton.text = "不捣乱"
                blueButton.text = "捣乱"

                if (disturbGuidePending) {
                    activity.mRootView.post { GuideManager.showSideGuide(activity.mRootView as ViewGroup, operatorLayout) }
                    disturbGuidePending = false
                }

            } else {
                blueButton.visibility = View.VISIBLE
                redButton.visibility = View.GONE
                blueButton.text = "祈求平安"
            }

        } else {
            operatorLayout.visibility = View.GONE
        }
    }

    /**
     * 天亮
     */
    private fun onMorning(msg: Avalon.SGameStatusStart) {
        AgoraManager.getInstance().roomController?.stopAllEffects()

        // No sound for the first morning; from day 2 on a sound plays.
        if (msg.dayNum > 1) {
            GameSoundManager.playSound(7)
        }

        operatorLayout.visibility = View.GONE

        getPlayerViews().forEach {
            it.setProposalLocked(false)
        }

        // Cleared so updateProposalIndicator(false) and later calls find no proposer until the
        // next proposal phase sets one.
        this.proposerSeat = 0

        updateProposalIndicator(false)

        updateVoteIcons(false)

        updateProposalLock(false)
    }

    private fun onNightResult(msg: Avalon.SGameStatusStart) {
        operatorLayout.visibility = View.GONE
        val nightResult = Avalon.NightResult.parseFrom(msg.ext)

        // Scores are refreshed from the night result before the dialog reports whether a
        // disturbance happened.
        activity.mRoomBroadView.setScore(true, nightResult.badPoint)
        activity.mRoomBroadView.setScore(false, nightResult.goodPoint)

        NightResultDialog(activity, gameStatus, nightResult.disturb, (WolfHelper.getRemainingMillis(msg.endTime) / 1000)).show()

        updateProposalIndicator(false)
        updateVoteIcons(false)
        updateProposalLock(false)

        GuideManager.dismiss()
    }

    private fun onSnipeResult(msg: Avalon.SGameStatusStart) {
        operatorLayout.visibility = View.GONE
        identityView.visibility = View.GONE
        AgoraManager.getInstance().roomController?.stopAllEffects()
        // Clears any snipe selections before the victim's seat is reset.
        getPlayerViews().forEach {
            it.setAvatarSelected(false)
        }



        val snipeResult = Avalon.SnipeResult.parseFrom(msg.ext)
        activity.getPlayerViewByNumber(snipeResult.victim)?.resetScratch()

        // 音效
        GameSoundManager.playSound(10)

        NightResultDialog(activity, gameStatus, snipeResult.succeed, (WolfHelper.getRemainingMillis(msg.endTime) / 1000)).show()

        updateProposalIndicator(false)
        updateVoteIcons(false)
        updateProposalLock(false)
    }

    /**
     * Sniping is done by clicking seats, so the panel is hidden and all overlays cleared.
     */
    private fun onSnipe(msg: Avalon.SGameStatusStart) {
        operatorLayout.visibility = View.GONE

        updateProposalIndicator(false)
        updateVoteIcons(false)
        updateProposalLock(false)
    }

    /**
     * 环节结束
     */
    fun onGameStatusEnd(msg: Avalon.SGameStatusEnd) {
        // With no phase, onPlayerClick falls to false and both button branches of onClick do
        // nothing.
        this.gameStatus = null
    }

    /**
     * Returns true when the click was used for proposal locking or sniping, false so the caller
     * can handle it otherwise.
     */
    fun onPlayerClick(playerView: SilentPlayerView): Boolean {
        if (!RoomInfoStore.isPlaying()) return false

        return when {
            gameStatus == Avalon.GameStatus.AVALON_STATUS_PROPOSAL && isInCurrentNumbers -> {
                if (playerView.isProposalLocked()) {
                    // 不锁你了
                    operatorLayout.visibility = View.GONE
                    playerView.setProposalLocked(false)
                } else {
                    // 接着锁
                    try {
                        // Counts locks currently on screen; with lockNum 3 and two seats locked,
                        // this click locks the third and 3 is not above 2 + 1, so the confirm
                        // button appears.
                        val lockedCount = getPlayerViews().filter { it.isProposalLocked() }.size
                        if (lockedCount < lockNum) {
                            // 锁起来
                            playerView.setProposalLocked(true)
                            if (lockNum <= lockedCount + 1) {
                                GuideManager.dismiss()
                                operatorLayout.visibility = View.VISIBLE
                                blueButton.visibility = View.VISIBLE
                                blueButton.text = "确定"
                                redButton.visibility = View.GONE
                            }
                        } else {
                            activity.showToast("不能再锁定更多玩家了")
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
                true
            }
            gameStatus == Avalon.GameStatus.AVALON_STATUS_SNIPE && isInCurrentNumbers -> {
                // Any seat not marked as a disturber is sent as the snipe target at once;
                // disturber seats only show a toast.
                val state = playerView.player.actor != Avalon.Actor.AVALON_DISTURBER
                if (state) {
                    (activity.presenter as SilentGameContract.GamePresenter?)?.sendAction(Avalon.ActType.AVALON_ACT_SNIPE, true, intArrayOf(playerView.seatNumber))
                } else {
                    activity.showToast("不能刺杀自己或同伴")
                }
                true
            }
            else -> false
        }
    }


    override fun onClick(v: View?) {
        v?.let {
            // Red sends the negative choice: disapproval in a vote, no disturbance at night. Both
            // carry proposerSeat as the target.
            if (it.id == ResourceHelper.getId("btn_operate_red")) {
                when (gameStatus) {
                    Avalon.GameStatus.AVALON_STATUS_VOTE -> {
                        (activity.presenter as SilentGameContract.GamePresenter?)?.sendAction(Avalon.ActType.AVALON_ACT_VOTE, false, intArrayOf(proposerSeat))
                        GuideManager.dismiss()
                    }
                    Avalon.GameStatus.AVALON_STATUS_NIGHT_ACTION -> {
                        (activity.presenter as SilentGameContract.GamePresenter?)?.sendAction(Avalon.ActType.AVALON_ACT_DISTURBER, false, intArrayOf(proposerSeat))
                        GuideManager.dismiss()
                    }
                    else -> {}
                }
            } else if (it.id == ResourceHelper.getId("btn_operate_blue")) {
                when (gameStatus) {
                    Avalon.GameStatus.AVALON_STATUS_PROPOSAL -> {//上报当前锁定选择

                        // Sends the seats currently locked on screen, which onPlayerClick keeps at
                        // or below lockNum.
                        val locked = getPlayerViews().filter { it.isProposalLocked() }.map { it.seatNumber }

                        (activity.presenter as SilentGameContract.GamePresenter?)?.sendAction(Avalon.ActType.AVALON_ACT_PROPOSAL, true, locked.toIntArray())

                        GuideManager.dismiss()
                    }
                    Avalon.GameStatus.AVALON_STATUS_VOTE -> {
                        (activity.presenter as SilentGameContract.GamePresenter?)?.sendAction(Avalon.ActType.AVALON_ACT_VOTE, true, intArrayOf(proposerSeat))
                        GuideManager.dismiss()
                    }
                    Avalon.GameStatus.AVALON_STATUS_NIGHT_ACTION -> {
                        (activity.presenter as SilentGameContract.GamePresenter?)?.let {
                            // The blue button sends disturbance for a disturber and a prayer
                            // otherwise, matching the labels set in onNightAction.
                            if (selfActor == Avalon.Actor.AVALON_DISTURBER) {
                                it.sendAction(Avalon.ActType.AVALON_ACT_DISTURBER, true, intArrayOf())
                            } else {
                                it.sendAction(Avalon.ActType.AVALON_ACT_PRAY_FOR_PEACE, true, intArrayOf())
                            }
                        }
                        GuideManager.dismiss()
                    }
                    Avalon.GameStatus.AVALON_STATUS_SNIPE -> {
                        val allSelected = getPlayerViews().filter { it.isSelected }.map { it.seatNumber }

                        // An empty selection only shows a toast; a non-empty one is sent and all
                        // avatar selections are cleared.
                        if (allSelected.isEmpty()) {
                            activity.showToast("请选择刺杀对象")
                        } else {
                            (activity.presenter as SilentGameContract.GamePresenter?)?.sendAction(Avalon.ActType.AVALON_ACT_SNIPE, true, allSelected.toIntArray())
                            // 重置头像选中状态
                            getPlayerViews().forEach {
                                it.setAvatarSelected(false)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        // Runs after every click, including the empty-selection toast, so the operation panel
        // always closes.
        operatorLayout.visibility = View.GONE
    }
}
