/*
 * Runs the room screen for the silent wolf game: it finds the layout's views, builds a
 * seat-and-preparation controller and an in-game controller, and routes taps and server messages
 * to them. Most incoming protocol callbacks first compare the message's room number (or, for game
 * end, its game id) with the one held in RoomInfoStore and drop anything for another room, then
 * fan the message out to the controllers, the event helper and the chat fragment. Commands such as
 * ready, start, seat change, leave and review go out through the presenter cast to
 * SilentGameContract.GamePresenter. Setup happens in initToolbar (views and controllers) and
 * initData (listeners); onResume registers with RoomInfoStore; onRoomRelease undoes the shared
 * state that setup and onCreate changed.
 */
package com.zenmelin.lrs.module.game.silent

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v4.util.SparseArrayCompat
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.event.NewMessageEvent
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.GameRoomManager
import com.zenmelin.lrs.manager.ProfileStorageUtil
import com.zenmelin.lrs.manager.c.UnionSdkManager
import com.zenmelin.lrs.module.game.basic.GlobalGameActivity
import com.zenmelin.lrs.module.game.wolf.WolfChatFragment
import com.zenmelin.lrs.module.game.wolf.base.InvitePopupWindow
import com.zenmelin.lrs.module.game.wolf.base.WatcherPopup
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper
import com.zenmelin.lrs.module.game.wolf.base.widget.RoomBaseFunctionRightView
import com.zenmelin.lrs.module.home.ConversationActivity
import com.zenmelin.lrs.module.main.help.GameHelpActivity
import com.zenmelin.lrs.service.LiveController
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.SocketManager
import com.zenmelin.lrs.util.AnalyticsEvents
import com.zenmelin.lrs.util.share.ShareHelper as InviteShareHelper
import com.zenmelin.lrs.util.share.ShareRoomData
import com.zenmelin.lrs.widget.GameBackgroundView
import com.zenmelin.lrs.widget.dialog.BottomInputDialog
import com.zenmelin.lrs.widget.dialog.InviteFriendDialog
import com.zenmelin.lrs.widget.dialog.RoomSettingsDialogSilence
import com.zenmelin.lrs.widget.dialog.VoteRecordDialog
import com.zenmelin.share.ShareHelper
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Auth
import com.zenmelin.wolf.common.protocol.Avalon
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Game
import com.zenmelin.wolf.common.protocol.Item
import com.zenmelin.wolf.common.protocol.Room
import com.zenmelin.wolf.common.util.AppLogger
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 锁住狼人游戏主页面
 */
open class SilentWolfMainActivity :
        GlobalGameActivity<SilentGameLevelPresenter>(),
        OperatorUiLayout.OperatorCallback,
        SilentGameListener,
        SilentGameContract.GameView,
        BottomInputDialog.InputCallback, RoomSettingsDialogSilence.SilenceSettingsListener {

    /**
     * Holds seats, ready state, room info, the room password, gifts and unread counts; assigned in
     * initToolbar, and as a lateinit it throws if any callback reads it before then.
     */
    lateinit var mPrepareUiPresenter: SilentPlayerController
    /**
     * Gets room info, status start and end, and game end messages, and is the second handler tried
     * when a seat is tapped.
     */
    lateinit var mGamingUiPresenter: SilentGameController
    lateinit var mAnimationBG: GameBackgroundView
    lateinit var mRootView: ConstraintLayout
    lateinit var mRoomBroadView: BoardUiLayout
    lateinit var mPressTipView: View
    lateinit var mRoomNoView: TextView
    lateinit var mBtnExit: ImageView
    lateinit var mOperatorUiLayout: OperatorUiLayout
    lateinit var mWatcherView: TextView
    lateinit var mRoomInviteTv: TextView
    lateinit var mRoomInvite: View
    /**
     * Kept only so that a later review that carries a game result can close a vote record dialog
     * that is still open.
     */
    private var reviewDialog: VoteRecordDialog? = null
    var rightFunctionView: RoomBaseFunctionRightView? = null

    var playerInfo: SilentPlayerInfo? = null
    var playerView: SilentPlayerView? = null
    var seatNumber = 0

    var chatFragment: WolfChatFragment? = null

    /**
     * Created in initSavedState, so it stays null until then; every use goes through a safe call.
     */
    private var eventHelper: SilentWolfPresenter? = null  // 事件处理帮助
    /**
     * Set to true only when the player accepts the exit confirmation in onBackPressed.
     */
    var isLeaving = false
    /**
     * Holds the exit confirmation first and the countdown dialog after confirming; while either
     * shows, onBackPressed returns early.
     */
    var exitDialog: AlertDialog? = null
    var inviteDialog: InvitePopupWindow? = null // 邀请
    var popupDialog: InviteFriendDialog? = null
    var inputDialog: BottomInputDialog? = null
    private var settingsDialog: RoomSettingsDialogSilence? = null

    /**
     * -1 means no kick countdown is shown; onReadyPlayers sets it to the kicked seat and
     * clearKickCountdown resets it.
     */
    var kickNumber = -1

    /**
     * Commands later go through this presenter cast to SilentGameContract.GamePresenter, so it
     * must implement that contract or the casts throw.
     */
    override fun createPresenter(): SilentGameLevelPresenter {
        return SilentGameLevelPresenter(this)
    }

    override fun getLayoutId(): Int {
        return getLayoutIdByName("activity_silent_main")
    }

    /**
     * If room info was stored before this activity was created, it is replayed through onRoomInfo
     * so the seats show it without waiting for the server.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        RoomInfoStore.getRoomInfo()?.let {
            onRoomInfo(it)
            mPrepareUiPresenter.showRoomInfo()
        }
    }

    override fun keepScreenOn(): Boolean {
        return true
    }

    fun showRecordPermissionTip() {
    }

    override fun initToolbar() {
        super.initToolbar()
        // Marks the shared room manager as running this game type; onRoomRelease sets it back to
        // null.
        GameRoomManager.get().gameType = Defined.GameType.AVALON

        // 背景动画
        mAnimationBG = findViewByName("animationBG") as GameBackgroundView
        val imageL = ContextCompat.getDrawable(this, ResourceHelper.getDrawableId("ui_bg_baitian"))!!
        val imageR = ContextCompat.getDrawable(this, ResourceHelper.getDrawableId("ui_bg_wanshang"))!!
        val imagePair = (imageL to imageR)
        val colorL = (ColorDrawable(0xFF58AB81.toInt()))
        val colorR = (ColorDrawable(0xFF2D3160.toInt()))
        val colorPair = (colorL to colorR)
        // The two day/night drawables and two solid color drawables go to the background view as
        // pairs; the drawables are force-unwrapped, so a missing resource throws during setup.
        mAnimationBG.setTransitions(imagePair, colorPair)

        // 顶部日出日落条
        mRoomBroadView = findViewByName("headerBroadView") as BoardUiLayout
        mRootView = findViewByName("rootView") as ConstraintLayout

        mOperatorUiLayout = findViewByName("operationBar") as OperatorUiLayout
        rightFunctionView = findViewByName("room_base_right_view") as RoomBaseFunctionRightView
        mRoomInviteTv = findViewByName("room_invite_text") as TextView
        mRoomInvite = findViewByName("room_invite")
        mWatcherView = findViewByName("watcherView") as TextView

        // 准备界面 提示点击头像
        mPressTipView = findViewByName("tipPressView")
        mRoomNoView = findViewByName("roomNoView") as TextView
        mBtnExit = findViewByName("btn_exit") as ImageView  // 退出按钮

        // 玩家视图初始化
        mPrepareUiPresenter = SilentPlayerController(this).apply { initPlayerViews(null) }

        mGamingUiPresenter = SilentGameController(this)
        // Initial board state: with action 0 and isDay false, the background switches to state 0,
        // the day/time strip is visible only if a game is already playing, and it shows action 0
        // as night.
        updateBoard(0, false)

        // After recreation the fragment manager already holds the chat fragment under the "chat"
        // tag, so it is reused instead of being added a second time.
        val fragment = supportFragmentManager.findFragmentByTag("chat")
        if (fragment == null) {
            chatFragment = WolfChatFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(ResourceHelper.getId("chat_content"), chatFragment!!, "chat")
                .commit()

        } else {
            if (fragment is WolfChatFragment) {
                chatFragment = fragment
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        ShareHelper.onActivityResult(requestCode, resultCode, intent)
    }

    override fun initSavedState(savedInstanceState: Bundle?) {
        super.initSavedState(savedInstanceState)
        // The event helper binds to the views using the saved state, so it exists before initData
        // calls initTouchListener on it.
        eventHelper = SilentWolfPresenter(this).bindViews(savedInstanceState)
    }

    fun currentPlayerInfo(): SilentPlayerInfo? {
        return playerInfo
    }

    fun currentSeatNumber(): Int {
        return seatNumber
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Volume keys control the music stream while this room is open; onRoomRelease resets this
        // to the default stream.
        volumeControlStream = AudioManager.STREAM_MUSIC
    }

    override fun initViews() {
        super.initViews()
        GameRoomManager.get().clearSelection()
        // Paired with markStopped in onRoomRelease.
        GameRoomManager.get().markStarted()
    }

    /**
     * Uses the views and controllers assigned in initToolbar; reading any of those lateinit
     * properties before assignment throws.
     */
    override fun initData() {

        eventHelper?.initTouchListener()
        mOperatorUiLayout.setClickCallback(this)

        mWatcherView.setOnClickListener {
            WatcherPopup.show(3, activity, it, getRoomNoOrEmpty(), RoomInfoStore.getYourNumber())
        }

        mRoomNoView.setOnClickListener {
            // The room number label works as a second exit button, but only while the real exit
            // button is enabled.
            if (mBtnExit.isEnabled) {
                goBack()
            }
        }

        mBtnExit.setOnClickListener { goBack() }

        rightFunctionView?.setOnItemViewClick(object : RoomBaseFunctionRightView.OnItemClickListener2 {
            override fun onInviteClick() {
                // Invitations are refused with a toast while a game is playing; the bottom invite
                // button below applies the same check.
                if (RoomInfoStore.isPlaying()) {
                    ToastUtil.show("游戏中不能进行邀请~")
                } else {
                    showInviteMenu()
                }
            }

            override fun onHelpClick() {
                openHelp()
            }

            override fun onSettingClick() {
                showRoomSettings()
            }

            override fun onMessageClick() {
                ConversationActivity.start(activity)
            }
        })

        rightFunctionView?.resetSetting()

        // 底部邀请
        mRoomInvite.setOnClickListener {
            if (RoomInfoStore.isPlaying()) {
                ToastUtil.show("游戏中不能进行邀请~")
            } else {
                showInviteMenu()
            }
        }

        // A tap on a seat is offered to the preparation controller first; if it returns false, to
        // the in-game controller; if that also returns false, the seat is requested. A handler
        // that returns true stops the chain.
        val views = playerViews
        (0 until views.size()).map { views.valueAt(it) }.forEach { view ->
            view.setOnClickListener {
                // 可能在准备
                if (!mPrepareUiPresenter.onSeatClicked(view)) {
                    // 可能在游戏
                    if (!mGamingUiPresenter.onPlayerClick(view)) {
                        // 可能再申请座位
                        mPrepareUiPresenter.requestSeat(view)
                    }
                }
            }
        }
    }

    /**
     * Despite the parameter name, this looks the view up by user id, while getPlayerViewByNumber
     * looks it up by seat number.
     */
    fun getPlayerViewAt(tag: Int): SilentPlayerView? {
        return mPrepareUiPresenter.findPlayerViewByUserId(tag)
    }

    fun getPlayerViewByNumber(tag: Int): SilentPlayerView? {
        return mPrepareUiPresenter.getPlayerViewBySeat(tag)
    }

    fun getPlayerInfoAt(tag: Int): SilentPlayerInfo? {
        // Returns null when no view exists for that seat.
        return mPrepareUiPresenter.getPlayerViewBySeat(tag)?.player
    }

    val playerViews: SparseArrayCompat<SilentPlayerView>
        get() = mPrepareUiPresenter.getPlayerViews()

    val selfPlayerView: SilentPlayerView?
        get() = if (RoomInfoStore.getYourNumber() > 0) getPlayerViewByNumber(RoomInfoStore.getYourNumber()) else null


    // 打开帮助页面
    open fun openHelp() {
        GameHelpActivity.startWithItem(activity, 2, 20)
    }

    open fun showRoomSettings() {
        // The first call builds the dialog with the controller's password; later calls refresh the
        // same dialog with the password from the stored room info. Playing is passed as 1,
        // otherwise 0, and a missing player counts as not ready.
        if (settingsDialog == null) {
            settingsDialog = RoomSettingsDialogSilence.newInstance(this,
                mPrepareUiPresenter.roomPwd,
                currentPlayerInfo()?.ready ?: false,
                if (RoomInfoStore.isPlaying()) 1 else 0)
            settingsDialog?.setListener(this)
        } else {
            settingsDialog?.updateData(RoomInfoStore.getRoomInfo()?.pwd,
                currentPlayerInfo()?.ready ?: false,
                if (RoomInfoStore.isPlaying()) 1 else 0)
        }
        // Shows the dialog only when it is not already showing, so repeated taps do not stack it.
        if (settingsDialog?.isShowing == false) {
            settingsDialog?.show()
        }
    }

    open fun showInviteMenu() {

        inviteDialog = InvitePopupWindow.show(
            0,
            activity,
            mRoomInvite,
            getRoomNoOrEmpty(),
            object : InvitePopupWindow.InviteListener {
                override fun onInvite() {

                    // The share data takes the room number and the controller's password; the
                    // share call gets this activity so ShareHelper can deliver results through
                    // onActivityResult.
                    ShareRoomData(RoomInfoStore.getRoomNo(), mPrepareUiPresenter.roomPwd).apply {
                        this.width = 12
                        this.height = 6
                    }.let {
                        InviteShareHelper.shareLrsInvite(this@SilentWolfMainActivity, it, false)
                    }
                }

                override fun onDismissed() {
                    setInviteArrow(false)
                }

            })

        // The arrow points up once the popup is shown, and onDismissed turns it back down.
        setInviteArrow(true)
    }

    open fun setInviteArrow(expanded: Boolean) {
        var drawable : Drawable?= null
        if (expanded) {
            drawable = ContextCompat.getDrawable(this, ResourceHelper.getDrawableId("icon_invite_up_arrow"))
        } else {
            drawable = ContextCompat.getDrawable(this, ResourceHelper.getDrawableId("icon_invite_down_arrow"))
        }
        mRoomInviteTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    override fun onResume() {
        super.onResume()
        mPrepareUiPresenter.observeUnreadMessages()
        UnionSdkManager.getInstance().attachActivity(this)
        RoomInfoStore.setGame(this)
        // The activity is handed to RoomInfoStore before buffered responses are flushed, and this
        // runs again on every resume.
        RoomInfoStore.flushBufferedResponses()
        mRoomInvite.postDelayed({
            // After 1.5 s the invite popup opens once per profile: the stored flag is set after
            // the first automatic show, and it is skipped while a game is playing.
            if (!ProfileStorageUtil.isFirstShowInvitePop() && !RoomInfoStore.isPlaying()) {
                showInviteMenu()
                ProfileStorageUtil.setFirstShowInvitePop(true)
            }
        }, 1500)

    }

    private fun goBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // A missing room info or firstGame flag counts as false. While a first-game guide is
        // running and no game is playing, exit is blocked with a toast.
        val firstGame = RoomInfoStore.getRoomInfo()?.firstGame ?: false
        if (!RoomInfoStore.isPlaying() && firstGame) {
            ToastUtil.show("当前正在进行锁住狼人玩法引导，不能退出游戏~")
        } else {
            // While a game runs, a player with a role cannot leave. Someone with no player info or
            // no role falls through to the normal exit path.
            if (RoomInfoStore.isPlaying() && currentPlayerInfo()?.actor != null) {
                AppLogger.logDefault("游戏已经开始不能返回")
                ToastUtil.show("当前不能退出游戏~")
                return
            }
            // A disabled exit button also disables the back key.
            if (!mBtnExit.isEnabled) return

            // Prevents a second exit dialog while one is already open.
            if (null != exitDialog && exitDialog?.isShowing == true) return

            exitDialog = DialogUtils.showConfirmDialog(
                this,
                null,
                "确定要退出房间吗？",
                DialogInterface.OnClickListener { dialog, _ ->
                    isLeaving = true
                    // The leave request and the stop of sound effects happen at once, and a
                    // countdown dialog then takes the place of the confirmation dialog.
                    dialog.dismiss()
                    (presenter as SilentGameContract.GamePresenter).leaveRoom(getRoomNoOrEmpty())
                    // 音效管理器释放
                    AgoraManager.getInstance().roomController?.stopAllEffects()
                    // The countdown button (3000 ms) lets the player close the activity by force;
                    // it finishes only a host that still exists and is not already finishing.
                    exitDialog = DialogUtils.showCountdownButtonDialog(
                        activity,
                        "正在退出...",
                        "强制退出",
                        3 * 1000L,
                        DialogInterface.OnClickListener { countdownDialog, _ ->
                            countdownDialog.dismiss()
                            val host = activity
                            if (host != null && !host.isFinishing) {
                                host.finish()
                            }
                        })
                })
        }
    }

    override fun onPause() {
        if (null != inputDialog) {
            // Open input and invite dialogs are dismissed when the activity pauses; a dialog that
            // is not showing is left alone.
            val dialog = if (inputDialog?.isShowing == true) inputDialog else null
            dialog?.dismiss()
        }
        if (null != popupDialog) {
            val dialog = if (popupDialog?.isDialogShowing == true) popupDialog else null
            dialog?.dismiss()
        }
        // The analytics event name is built from two fixed parts joined by an underscore, and it
        // is sent on every pause.
        val eventTips = String.format("%s_%s", "12", "锁住狼人")
        AnalyticsEvents.trackEvent(eventTips)
        super.onPause()
    }

    override fun onInputReady(editText: EditText?) {
        editText?.let {
            // The keyboard request is posted 100 ms later on the edit text instead of being made
            // at once; a null edit text does nothing.
            editText.postDelayed({ DensityUtil.showKeyboard(editText.context, editText) }, 100)
        }
    }

    override fun onChangeInputTypeClick(v: View?) {
        inputDialog?.dismiss()
    }

    override fun onSend(v: View?, text: String?): Boolean {
        // Returns false when there is no chat fragment, so the input dialog sees the send as
        // failed.
        return chatFragment?.sendMessage(Defined.GameType.AVALON, text) ?: false
    }

    /**
     * Teardown undoes setup: it stops the live stream, restores the default volume stream set in
     * onCreate, releases voice, detaches and drops the input dialog, stops effects, clears the
     * game type and RoomInfoStore, releases the socket, clears reviews and marks the room stopped,
     * and then calls super.
     */
    override fun onRoomRelease() {
        LiveController.getInstance().stopLive(this)
        volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
        eventHelper?.releaseVoice()
        if (inputDialog != null) {
            inputDialog?.setCallback(null)
        }
        inputDialog = null
        AgoraManager.getInstance().roomController?.stopAllEffects()
        GameRoomManager.get().gameType = null
        RoomInfoStore.clear()
        SocketManager.release(this)
        GameRoomManager.get().clearReviews()
        GameRoomManager.get().markStopped()
        super.onRoomRelease()
    }

    fun updateBoard(action: Int, isDay: Boolean) {
        // State 1 is day, 0 is night. With action -1 the day/time strip is hidden; otherwise it is
        // shown only while playing. A negative action always shows 0 as night. For example, (2,
        // true) while playing shows step 2 as day, and (-1, true) hides the strip.
        mAnimationBG.switchState(if (isDay) 1 else 0)
        if (action == -1) {
            mRoomBroadView.setDayTimeVisible(false)
        } else {
            mRoomBroadView.setDayTimeVisible(RoomInfoStore.isPlaying())
        }
        if (action >= 0) {
            mRoomBroadView.showDayTime(action, isDay)
        } else {
            mRoomBroadView.showDayTime(0, false)
        }
    }

    /**
     * 广播消息
     */
    fun showGodMessage(content: String, timeStamp: Long) {
        mRoomBroadView.setGodMessage(content)
        // A timestamp of -1 clears the action timer; any other value starts a countdown from the
        // milliseconds that remain until that timestamp.
        if (timeStamp == -1L) {
            mRoomBroadView.clearActionTime()
        } else {
            val countDown = WolfHelper.getRemainingMillis(timeStamp)
            mRoomBroadView.startActionTimer(countDown)
        }
    }

    override fun onProgress(level: Int) {
        eventHelper?.setMaxVoiceLevel(level)
    }

    override fun onFinished() {

    }

    override fun onSuccess() {
        // Reconnect notices are added only while a game is playing; outside a game, onSuccess and
        // onFailure do nothing.
        chatFragment?.takeIf { isGaming() }?.let {
            it.addWarningMessage("游戏重连成功，请继续...")
            showToast("经过抢修，已重连成功...")
        }

    }

    override fun onFailure() {
        chatFragment?.takeIf { isGaming() }?.let {
            it.addWarningMessage("连接断开，请检查网络")
            it.addWarningMessage("正在为你重连...")
            showToast("断线重连数据恢复中，喵了个咪")
        }
    }

    override fun onLoginValidated(resp: Auth.SValidateLogin?) {
    }

    override fun onRoomMessage(msg: Room.SRoomMessage) {
        mPrepareUiPresenter.onRoomMessage(msg)
    }

    override fun onViewerInfo(msg: Room.SViewerInfo) {
    }

    override fun onViewerCount(msg: Room.SViewerCount) {
        // Viewer counts for another room are ignored.
        if (msg.roomNo == getRoomNoOrEmpty()) {
            mPrepareUiPresenter.onViewerCountChanged(msg)
        }
    }

    override fun onJoinRoom(joinRoom: Room.SJoinRoom) {
        if (joinRoom.roomNo == getRoomNoOrEmpty()) {
            super.onJoinRoom(joinRoom)
            getPlayerViewByNumber(joinRoom.number)
            val seatView = getPlayerViewByNumber(joinRoom.number)
            // The joining player is put into the view at the seat number from the message, and a
            // join line goes to chat; if that seat has no view, only the chat line appears.
            val sPlayer = SilentPlayerInfo.fromJoinRoom(joinRoom)
            seatView?.setPlayer(sPlayer)
            val enterGameTips = String.format("%s加入房间", sPlayer.nickName)
            appendChatText(enterGameTips)
        }
    }

    override fun onChangePosition(position: Room.SChangePosition) {
        if (position.roomNo == getRoomNoOrEmpty()) {
            mPrepareUiPresenter.onPositionChanged(position)
            super.onChangePosition(position)
        }
    }

    open fun appendChatText(text: String?) {
        // A null text returns early through the elvis operator, so nothing is added.
        chatFragment?.addTextMessages(listOf(text?:return))
    }

    override fun onReadyPlayers(readyPlayers: Room.SReadyPlayers) {
        if (readyPlayers.roomNo == getRoomNoOrEmpty()) {
            mPrepareUiPresenter.onReadyPlayers(readyPlayers)
            // The kick countdown applies only when the message carries a kick number and that seat
            // has a view.
            val readyPlayer = if(readyPlayers.hasKickNumber()) readyPlayers else null
            // 房主踢人倒计时
            readyPlayer?.let { players ->
                getPlayerViewByNumber(players.kickNumber)?.let {
                    val interval = WolfHelper.getRemainingMillis(readyPlayers.kickTime)
                    if (interval > 0) {
                        // Whole seconds rounded up, plus one on exact values: 4500 ms gives 5,
                        // 4000 ms also gives 5 and 999 ms gives 1. A remaining time of 0 or less
                        // clears the seat's word art instead, and kickNumber keeps its old value.
                        val second: Long = interval / 1000 + 1
                        kickNumber = readyPlayers.kickNumber
                        it.showKickOwner(second.toInt())
                    } else {
                        it.clearWordArt()
                    }
                }
            }
        }
    }

    override fun getRoomNoOrEmpty(): String {
        return RoomInfoStore.getRoomNo()
    }

    fun isGaming(): Boolean {
        return RoomInfoStore.isPlaying()
    }

    override fun showGiftEffect(cached: Boolean, msg: Item.SGiftReceive) {
        mPrepareUiPresenter.onGiftReceived(msg)
    }

    /**
     * The message is stored first, then passed in turn to the preparation controller, the event
     * helper, the in-game controller and the room info panel, if present.
     */
    override fun onRoomInfo(msg: Avalon.SRoomInfo) {
        RoomInfoStore.setRoomInfo(msg)
        mPrepareUiPresenter.onRoomInfo(msg)
        eventHelper?.onRoomInfoUpdate(msg)
        mGamingUiPresenter.onRoomInfo(msg)
        roomInfoPanel?.refreshAvalonPlayers(msg.yourNumber, msg.playersList)
    }

    override fun onGameEnd(msg: Avalon.SGameEnd) {
        // Game end is matched by numeric game id, not by room number like the other messages.
        if (msg.gameId == RoomInfoStore.numericGameId) {
            mGamingUiPresenter.onGameEnd(msg)
            mPrepareUiPresenter.onGameEnd(msg)
            eventHelper?.onGameEnd(msg)
        }
    }

    override fun onGameStatusStart(msg: Avalon.SGameStatusStart) {
        if (msg.roomNo == getRoomNoOrEmpty()) {
            mGamingUiPresenter.onGameStatusStart(msg)
            // Every status start goes to the in-game controller; only the game-start status also
            // reaches the event helper and the preparation controller and refreshes room info.
            if (msg.statusType == Avalon.GameStatus.AVALON_STATUS_GAME_START) {
                eventHelper?.onGameStart(msg)
                mPrepareUiPresenter.onGameStart(msg)
                mPrepareUiPresenter.refreshRoomInfo()
            }
        }
    }

    override fun onGameStatusEnd(msg: Avalon.SGameStatusEnd) {
        if (msg.roomNo == getRoomNoOrEmpty()) {
            mGamingUiPresenter.onGameStatusEnd(msg)
        }
    }

    override fun onGameReview(msg: Avalon.SGameReview) {
        if (msg.roomNo == getRoomNoOrEmpty()) {
            // A review without a game result opens a vote record dialog listing the player of
            // every seat view, in the order of the sparse array's keys.
            if (!msg.hasGameResult()) {
                // 非游戏结束时弹出
                val infoList = ArrayList<SilentPlayerInfo>()
                val views = mPrepareUiPresenter.getPlayerViews()
                (0 until views.size()).map { views.valueAt(it) }.forEach { cell ->
                    val info = cell.player
                    infoList.add(info)
                }
                reviewDialog = VoteRecordDialog.newInstance(msg, infoList)
                reviewDialog?.show(supportFragmentManager, "record")
            } else {
                reviewDialog?.run {
                    if (isDialogShowing) dismiss()
                }
                // 对局复盘
                SilenceReviewRecordActivity.start(activity, msg)
                // A review with a game result closes any open vote dialog, opens the review screen
                // and is stored, so onReviewClick can reopen it later.
                GameRoomManager.get().avalonReview = msg
            }
        }
    }

    override fun onOnline(msg: Game.SOnline) {
        val playerView = mPrepareUiPresenter.getPlayerViews().get(msg.number)
        // The online state changes only when the seat's current player has the message's user id,
        // compared as strings, which ignores updates for a player who has left that seat.
        if (null != playerView && msg.userId != null && playerView.player != null
            && msg.userId == playerView.player.userId.toString()) {
            playerView.setOnlineState(msg.online)
        }
    }

    override fun onGameItemUse(msg: Item.SGameItemUse) {
    }

    override fun onRoomPwd(msg: Room.SRoomPwd) {
        if (msg.roomNo == getRoomNoOrEmpty()) {
            mPrepareUiPresenter.onRoomPwdChanged(msg)
        }
    }

    override fun onChatClick() {
        // The input dialog is created once and reused; its callback is set again on every open
        // because onRoomRelease clears it.
        if (null == inputDialog) {
            inputDialog = BottomInputDialog.newInstance(this)
        }
        inputDialog?.setCallback(this)
        if (inputDialog?.isShowing == false) {
            inputDialog?.show()
        }
    }

    /**
     * Type 7 sends startGame. Every other type passes the button's current ready state to
     * setReady, and when that state is false (the player is getting ready) a prompt asks them not
     * to leave.
     */
    override fun onReadyOrStartClick(type: Int, ready: Boolean) {
        // Type 7 sends startGame. Every other type passes the button's current ready state, which
        // the presenter flips, and getting ready also shows a prompt asking the player not to leave.
        if (type == 7) {
            (presenter as SilentGameContract.GamePresenter).startGame(getRoomNoOrEmpty())
        } else {
            with(presenter as SilentGameContract.GamePresenter) {
                setReady(getRoomNoOrEmpty(), ready)
                if (!ready) {
                    mPrepareUiPresenter.showGodMessage("不要离开，马上开始")
                }
            }
        }
    }

    override fun onOperateCenterClick() {
    }

    override fun onCenterRightClick(action: Int) {
        // A seated player (number above 0) requests position 0; a player with no seat requests 99,
        // the same value onSpectateClick sends.
        if (RoomInfoStore.getYourNumber() > 0) {
            (presenter as SilentGameContract.GamePresenter).changePosition(getRoomNoOrEmpty(), 0)
        } else {
            (presenter as SilentGameContract.GamePresenter).changePosition(getRoomNoOrEmpty(), 99)
        }
    }

    override fun onVoteRecordClick() {
        (presenter as SilentGameContract.GamePresenter).requestGameReview()
    }

    override fun onCenterClick() {
    }

    fun onSpectateClick() {
        (presenter as SilentGameContract.GamePresenter).changePosition(getRoomNoOrEmpty(), 99)
    }

    override fun onReviewClick() {
        // Opens the stored review only when no game is playing and a review was saved by
        // onGameReview; otherwise it shows a lost-review toast.
        if (!RoomInfoStore.isPlaying() && GameRoomManager.get().avalonReview != null) {
            SilenceReviewRecordActivity.start(
                this,
                GameRoomManager.get().avalonReview
            )
        } else {
            showToast("复盘信息丢失")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The permission result goes to the SDK manager first, then to super, then to the local
        // permission handler.
        UnionSdkManager.getInstance().forwardPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionResult(requestCode, grantResults)
    }

    fun showPermissionDeniedTip() {
        showToast("请打开麦克风和通话权限~")
    }

    fun showPermissionDeniedTipAlt() {
       showToast("权限被拒绝，若需要，请在设置中打开~")
    }

    override fun onConfirm(statusType: Int, pwd: String?) {
        mPrepareUiPresenter.sendRoomPwd(statusType, pwd)
    }

    override fun onReportClick() {
        mPrepareUiPresenter.showErrorReportDialog()
    }

    override fun onLeaveRoom(leaveRoom: Room.SLeaveRoom) {
        super.onLeaveRoom(leaveRoom)
        mPrepareUiPresenter.onLeaveRoom(leaveRoom)
    }

    // 清除最近一次被踢玩家的倒计时
    open fun clearKickCountdown() {
        // Only a positive seat number has a countdown to clear; afterwards kickNumber goes back to
        // -1.
        if (kickNumber > 0) {
            getPlayerViewByNumber(kickNumber)?.clearWordArt()
            kickNumber = -1
        }
    }

    override fun onReadyResult(success: Boolean?, error: String?) {
        if (true == success) {
            // A successful ready result flips the button between ready and cancel; a failure or
            // null result leaves it as it is.
            if (mOperatorUiLayout.isOperateReady()) {
                mOperatorUiLayout.setOperateReadyOrCancel(false)
            } else {
                mOperatorUiLayout.setOperateReadyOrCancel(true)
            }
        }
    }
    override fun onSystemMessage(msg : Room.SSystemMessageCommon) {
        super.onSystemMessage(msg)
        if (msg.roomNo == getRoomNoOrEmpty()) {
            // System messages for this room are added to chat as a batch, in the order the server
            // sent them.
            val texts = msg.textList
            chatFragment?.addTextMessages(texts)
        }
    }

    override fun onStartResult(success: Boolean?, error: String?) {
        if (true == success) {
            AppLogger.logDefault("游戏开始成功")
        } else {
            showToast(error)
        }
    }

    override fun onPositionResult(success: Boolean?, error: String?) {
        // Only an explicit false shows a toast; a null result shows nothing.
        if (false == success) {
            showToast("更换位置失败")
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    open fun onNewMessageEvent(event: NewMessageEvent?) {
        mPrepareUiPresenter.observeUnreadMessages()
    }

    companion object Launcher {

        fun start(context: Context) {
            // Starts the activity with no extras; room state comes from RoomInfoStore instead.
            context.startActivity(Intent(context, SilentWolfMainActivity::class.java))
        }

    }
}
