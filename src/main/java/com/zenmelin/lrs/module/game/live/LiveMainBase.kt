/*
 * Base for the live room screens. It binds the bottom buttons, title bar and seat layer to the
 * activity. It reacts to RTC callbacks and room-server messages by updating seats and the local
 * mic role. It also serves as the room presenter, building protobuf requests and sending them
 * through NettyManager. onAttached must run first: it looks up the views and registers with the
 * Agora event handler. onDetached undoes that by dismissing every dialog it owns and
 * unregistering. Subclasses point avatarLayer at their own seat layout, and seat lookups by user
 * id drive most handlers; Rx subscriptions collect in one CompositeDisposable that detach clears.
 */
package com.zenmelin.lrs.module.game.live

import android.Manifest
import android.content.DialogInterface
import android.os.Handler
import android.support.v4.app.FragmentManager
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.base.BaseActivity
import com.zenmelin.lrs.event.LiveAvatarAnimLayerEvent
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.isFastClick
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.ActivityManager
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.AdvancedRtcEventListener
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.basic.album.AlbumBuilder
import com.zenmelin.lrs.module.game.GameSoundManager
import com.zenmelin.lrs.module.game.basic.RoomType
import com.zenmelin.lrs.module.game.live.data.ChatMessage
import com.zenmelin.lrs.module.game.live.data.SeatSlot
import com.zenmelin.lrs.module.game.live.data.SelectionBottomEmoji
import com.zenmelin.lrs.module.game.live.data.SelectionBottomMenu
import com.zenmelin.lrs.module.game.live.data.SelectionDouYiDou
import com.zenmelin.lrs.module.game.live.data.SelectionSoundEffects
import com.zenmelin.lrs.module.game.live.dialog.DouyidouSelectionDialog
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomEvent
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomMenus
import com.zenmelin.lrs.module.game.live.dialog.LiveInputView
import com.zenmelin.lrs.module.game.live.dialog.LiveNoticeDialog
import com.zenmelin.lrs.module.game.live.dialog.LiveUserDetailDialog
import com.zenmelin.lrs.module.game.live.dialog.LiveUserDetailEvent
import com.zenmelin.lrs.module.game.live.ui.LiveOnlineListActivity
import com.zenmelin.lrs.module.game.live.ui.LivePositionSettingActivity
import com.zenmelin.lrs.module.game.live.ui.WeddingSettingsActivity
import com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomSettingActivity
import com.zenmelin.lrs.module.game.live.widget.AvatarFlightAnimator
import com.zenmelin.lrs.module.game.live.widget.LiveAvatarView
import com.zenmelin.lrs.module.game.live.widget.LiveRoomTitleView
import com.zenmelin.lrs.module.game.live.widget.OnAvatarClickListener
import com.zenmelin.lrs.module.game.live.widget.SeatLayout
import com.zenmelin.lrs.module.game.live.widget.WeddingViewCallback
import com.zenmelin.lrs.module.main.ReportActivity
import com.zenmelin.lrs.module.present.PersonPopItem
import com.zenmelin.lrs.module.present.EasyPresentDialog
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.SocketManager
import com.zenmelin.lrs.util.share.ShareHelper
import com.zenmelin.lrs.util.share.ShareRoomData
import com.zenmelin.lrs.widget.bottomselection.BottomCommonSelection
import com.zenmelin.lrs.widget.bottomselection.BottomSelectionDialog
import com.zenmelin.wolf.common.ResourceUtil
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Room
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.ToastUtil

import com.google.protobuf.MessageLite
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.body.RoomInviteBody
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomActionPresenter
import com.zenmelin.wolf.common.communication.netty.NettyManager
import com.zenmelin.wolf.common.protocol.Wed
import com.zenmelin.wolf.common.util.NetworkUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import permissions.dispatcher.PermissionUtils
import io.agora.rtc.IRtcEngineEventHandler

/**
 * Subclasses such as SpouseRoomPresenter assign avatarLayer in their own onAttached after calling
 * super. Until they do, every seat lookup returns null and the seat handlers do nothing.
 */
abstract class LiveMainBase(protected val activity: LiveMainActivity) : AdvancedRtcEventListener, LiveRoomCallback, WeddingViewCallback, OnAvatarClickListener, LiveMainContract.Presenter {

    /**
     * One listener is shared by every flight started in onMakefunChanged. When the item lands, it
     * plays the dou-yi-dou animation on the target avatar with a SelectionDouYiDou whose id is the
     * flight's tag, which onMakefunChanged sets to the message's itemId.
     */
    object DouYiDouSelectAction : AvatarFlightAnimator.FlightListener {
        override fun onFlightFinished(helper: AvatarFlightAnimator) {
            helper.toAvatar?.playDouYiDouSvg(SelectionDouYiDou().apply { id = helper.tag })
        }
    }

    /**
     * Leaves the room completely when its dialog button is pressed. The RTC side is stopped and
     * the channel left before the socket switches back to home. The activity is finished only if
     * it is not already finishing, so finish is not repeated.
     */
    class LogoutClickListener(private val activity: BaseActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            AgoraManager.instance.apply {
                roomController?.stopAll()
                leaveChannel(true)
            }
            SocketManager.connectHome(activity)
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    /**
     * Filled from the activity in onAttached; subclasses may read it, but only this class replaces
     * it.
     */
    protected var titleBarView : LiveRoomTitleView? = null
        private set

    /** 底部对话框 */
    private var soundEffectDialog: BottomSelectionDialog? = null
    private var emojiDialog: BottomSelectionDialog? = null
    /**
     * Unlike the other three, this one is rebuilt on every showMenuDialog call, so the ktv item
     * always shows the room's current state.
     */
    private var  menuDialog: BottomSelectionDialog? = null
    private var douYiDouDialog: BottomSelectionDialog? = null

    private var noticeDialog: LiveNoticeDialog? = null
    /** 用户详情 */
    private var userDetailDialog: LiveUserDetailDialog? = null
    /** 输入框 */
    protected var inputView : LiveInputView? = null
    protected var avatarLayer : SeatLayout? = null
    private var menuButton: ImageButton? = null
    private var picButton: ImageButton? = null
    private var emojiButton: ImageButton? = null
    private var audioEffectButton: ImageButton? = null
    private var rootView: ViewGroup? = null
    private var inputTextView: TextView? = null

    /** 抖一抖的目标用户 */
    private var targetUserId: String? = null

    /**
     * 聊天区域布局
     */
    private var chatLayout : FrameLayout? = null
    /**
     * Holds the exit countdown dialog from requestExit, or one handed in through setAlertDialog,
     * so that onDetached can dismiss it along with the screen.
     */
    private var alertDialog : AlertDialog? = null
    /**
     * Requests made from this class go through the activity's presenter, resolved on first use, so
     * the activity must have its presenter before the first request.
     */
    open val presenter: LiveMainContract.Presenter by lazy {
        activity.presenter
    }

    /**
     * Read once at construction, so the activity's support fragment manager must exist by then.
     */
    private val fragmentManager : FragmentManager = activity.supportFragmentManager

    /** 为 2 时公告以普通消息显示 */
    protected var chatMode = 1

    protected fun getFragmentManager() = fragmentManager

    fun setAlertDialog(dialog : AlertDialog?) {
        this.alertDialog = dialog
    }

    /**
     * Views are found by resource name. If a name is missing from the subclass's layout, the field
     * stays null and that button gets no listener. The input box is created anew whenever it is
     * not showing, rather than reused.
     */
    override fun onAttached() {
        chatLayout = activity.findViewByName("chatLayout")
        menuButton = activity.findViewById<ImageButton>(ResourceUtil.getId("btnMenu"))
        picButton = activity.findViewById<ImageButton>(ResourceUtil.getId("btnPic"))
        emojiButton = activity.findViewByName("btnEmoji")
        audioEffectButton = activity.findViewByName("btnAudioEff")
        rootView = activity.findViewByName("rootView")
        titleBarView = activity.findViewByName("titleBarView")
        inputTextView = activity.findViewByName("inputView")
        // Pushes the title bar below the status bar for the immersive layout.
        ImmersionBar.with(activity).titleBarMarginTop(titleBarView).init()
        inputTextView?.setOnClickListener {
            // isChatDisabled is true for the owner, couple, manager, compere or anchor. So in a
            // wedding only other users get this toast, and everyone else gets the input box.
            if (!isChatDisabled() && LiveGame.isWeddingGame()) {
                ToastUtil.showShort("公屏聊天已关闭")
            } else {
                if (inputView?.isShowing != true) {
                    inputView = LiveInputView(activity)
                    inputView?.show()
                }
            }
        }
        audioEffectButton?.setOnClickListener { checkSoundEffectPermission() }
        emojiButton?.setOnClickListener { showEmojiDialog() }
        picButton?.setOnClickListener { openAlbum() }
        menuButton?.setOnClickListener { showMenuDialog() }
        titleBarView?.setLiveRoomTitleViewListener(this)
        // Registered here and unregistered in onDetached; between those calls, every RTC callback
        // below may touch the views found above.
        AgoraManager.getInstance().eventHandler?.registerHandler(this)
        // Unless joinStatus is 2, the notice is fetched after 500 ms with chatMode set to 2, so
        // onNotice adds this first notice as a plain chat line at index 1. onNotice then resets
        // chatMode to 1, and later notices show as picture messages.
        if (AgoraManager.getInstance().joinStatus != 2) {
            Handler().postDelayed({
                chatMode = 2
                presenter.loadNotice()
            }, 500L)
        }
    }

    /**
     * The room screen is released: nothing is held here beyond what onDetached drops.
     */
    override fun onReleased() {}

    /**
     * Dialogs are dismissed before their fields are cleared, so no window outlives the screen.
     * Unregistering from the RTC handler stops further callbacks from reaching views that are
     * going away.
     */
    override fun onDetached() {
        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        noticeDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        userDetailDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        inputView?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        alertDialog = null
        noticeDialog = null
        userDetailDialog = null
        inputView = null
        dismissBottomDialogs()
        LiveBottomMenus.dismissMenu()
        AgoraManager.getInstance().eventHandler?.unregisterHandler(this)
    }

    /*implement advanced listener*/

    override fun onJoinChannelSuccess(rejoined: Boolean, channel: String, uid: Int) {
        // On our own join, remote audio is unmuted and the mic role is set from our seat. No seat
        // means audience; a seat with its mic open, while LiveGame is enabled, means an unmuted
        // broadcaster.
        super.onJoinChannelSuccess(rejoined, channel, uid)
        if (isCurrentUser(uid)) {
            AgoraManager.getInstance().muteRemoteAudio(false)
            val avatarView = avatarLayer?.findPositionByUid(UserManager.get().userId)
            val hasPosition = avatarView != null
            val hasAgoraPermission = LiveGame.isEnabled()
            val isMicOpen = avatarView?.positionWrapper?.position?.microphoneOpen ?: false
            updateMicrophoneState(hasPosition, hasAgoraPermission, isMicOpen)
        }
    }

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {
        super.onAudioVolumeIndication(speakers)
        // Only speakers with volume above zero animate. The local speaker is mapped to the app
        // user id. A remote Agora uid is looked up as its decimal string, so its seat is found
        // only when the seat's user id equals that string.
        speakers.filter { it.volume > 0 }.forEach { info ->
            val uid = if (isCurrentUser(info.uid)) UserManager.get().userId else info.uid.toString()
            avatarLayer?.findPositionByUid(uid)?.startWave()
        }
    }

    override fun onUserJoined(uid: Int) {
        super.onUserJoined(uid)
        // Uses the same uid mapping as the volume callback: a joining user's seat, if there is
        // one, starts its wave.
        val userId = if (isCurrentUser(uid)) UserManager.get().userId else uid.toString()
        avatarLayer?.findPositionByUid(userId)?.startWave()
    }

    override fun onAudioMixingStateChanged(uid: Int, muted: Boolean) {
        super.onAudioMixingStateChanged(uid, muted)
        // Only a mute stops the wave; an unmute leaves it to the next volume indication.
        if (muted) {
            val userId = if (isCurrentUser(uid)) UserManager.get().userId else uid.toString()
            avatarLayer?.findPositionByUid(userId)?.stopWave()
        }
    }

    override fun onMakefunChanged(msg: Live.SMakefun) {
        val fromAvatar = avatarLayer?.findPositionByUid(msg.fromId)
        val toAvatar = avatarLayer?.findPositionByUid(msg.toId)
        // The flight needs both sender and receiver seated; if either has no seat, nothing
        // animates. The item id serves both to look up the drawable and as the tag that
        // DouYiDouSelectAction reads on landing.
        if (fromAvatar != null && toAvatar != null) {
            AvatarFlightAnimator(rootView, fromAvatar, toAvatar, ResourceUtil.getDrawable(msg.itemId)).setTag(msg.itemId).setListener(DouYiDouSelectAction).start()
        }
    }

    fun onLoveDegreeChanged(msg: Live.SLoveDegreeChange) {
        // Ignored when the user holds no seat.
        avatarLayer?.findPositionByUid(msg.uid)?.setLoveValue(msg.total)
    }

    /*implement live room callback*/

    override fun onAnimLayerEvent(event: LiveAvatarAnimLayerEvent) {
        // While a selection effect is running (start), items in the emoji and dou-yi-dou dialogs
        // are disabled.
        emojiDialog?.setItemsEnabled(!event.start, emojiDialog?.isAdded == true)
        douYiDouDialog?.setItemsEnabled(!event.start, douYiDouDialog?.isAdded == true)
    }

    override fun onRoomMessage(msg: Room.SRoomMessage) {
        val positionView = avatarLayer?.findPositionByUid(msg.userid)
        // Plain text shows as a bubble over the sender's seat. An emoji id is resolved through
        // LiveEffectRepository and plays only when it is known and the sender is seated. Other
        // message types are ignored.
        if (msg.type == Room.RoomMessageType.PLAIN) {
            positionView?.showMessage(msg.text)
        } else if (msg.type == Room.RoomMessageType.EMOJI) {
            val effect = LiveEffectRepository.findEmojiEffect(msg.text)
            if (effect != null && positionView != null) {
                positionView.playEmojiSvg(effect, msg.random)
            }
        }
    }

    override fun onJoinRoom(msg: Live.SJoinRoom) {
        // The joined user's seat is rebuilt from the message, and an anchor seat also records the
        // user as an anchor in LiveGame.
        titleBarView?.onlineCount = msg.onlineAmount
        LiveGame.setOnlineAmount(msg.onlineAmount)
        avatarLayer?.getPosition(msg.position.type, msg.position.num)?.setupPositionWrapper(SeatSlot(msg.position))
        if (msg.position.type == Live.PositionType.POSITION_ANCHOR) {
            LiveGame.addAnchor(msg.position.user.userId)
        }
    }

    override fun onLeaveRoom(msg: Live.SLeaveRoom) {
        // A leave event for ourselves while LiveGame still reports being in the room is
        // shown as being kicked.
        if (UserManager.get().userId == msg.userId) {
            // leave event from self
            if (LiveGame.isInRoom()) {
                activity.showToast("你被T了~")
            }
        } else {
            // leave event from other's
            LiveGame.setOnlineAmount(msg.onlineAmount)
            titleBarView?.onlineCount = msg.onlineAmount
            val position = msg.position
            // A leaving user may hold no seat. Only when the message carries a position is the
            // anchor list updated and that seat rebuilt from the sent position.
            if (position != null) {
                if (position.type == Live.PositionType.POSITION_ANCHOR) {
                    position.user?.userId?.let { LiveGame.removeAnchor(it) }
                }
                avatarLayer?.getPosition(position.type, position.num)?.setupPositionWrapper(SeatSlot(position))
            }
        }
    }

    override fun onNotice(msg: Live.SNotice) {
        // An empty or absent notice adds nothing to the chat, but chatMode is still reset to 1
        // below.
        if (msg.hasNotice() && msg.notice.isNotEmpty()) {
            if (chatMode == 2) {
                activity.getChatView()?.addPlainMessageAt(msg.notice, false, 1)
            } else {
                activity.getChatView()?.addPictureMessage(msg.notice, false)
            }
        }
        chatMode = 1
    }

    override fun onRoomInfoRefreshed(msg: Live.SRoomInfo) {
        // The channel key may have changed, so the scene is set to MUSIC and the old channel is
        // left before joining with the new key and room number. channelInfo is filled after the
        // join from the refreshed room's name, cover and game type.
        LiveGame.setOnlineAmount(msg.onlineAmount)
        AgoraManager.getInstance().setSceneConfig(RoomType.MUSIC)
        AgoraManager.getInstance().leaveChannel()
        AgoraManager.getInstance().joinChannel(msg.channelKey, msg.room.roomNo)
        AgoraManager.getInstance().channelInfo?.let {
            it.channelName = msg.room.name
            it.cover = msg.room.cover
            it.gameType = msg.gameType
            it.isOwner = LiveGame.isPending()
        }

        titleBarView?.let {
            it.liveId = msg.room.roomNo
            it.onlineCount = msg.onlineAmount
        }
    }

    override fun onRoomInfo(msg: Live.SRoomInfo) {
        // When we hold no seat, the seat-only buttons are hidden and the seat reset, but the mic
        // is not touched because updateMic is false.
        if (avatarLayer?.findPositionByUid(UserManager.get().userId) == null) {
            makeOwnerToAudience(false)
        }
        updateRoomInfo(msg.room, null)
    }

    /**
     * Subclasses override this to apply more fields; here only the title, channelInfo and the
     * love-degree switch follow the room. isPublished is reset to false, while onBackClick and
     * onRoomClosed set it back to true.
     */
    open fun updateRoomInfo(room: Live.RoomBase, type: Live.RoomChangeType?) {
        titleBarView?.title = room.name
        AgoraManager.getInstance().channelInfo?.let {
            it.channelName = room.name
            it.cover = room.cover
            it.isOwner = LiveGame.isPending()
            it.isPublished = false
        }
        LiveGame.setLoveDegreeEnabled(room.loveDegreeSwitch)
    }

    /**
     * RTC callbacks name the local user either as uid 0 or as the engine's own uid, and both count
     * as us.
     */
    fun isCurrentUser(code: Int): Boolean {
        return code == 0 || code == AgoraManager.getInstance().uid
    }

    /**
     * There are three cases. Seated with LiveGame enabled and the seat mic open gives an unmuted
     * broadcaster. Seated otherwise gives a muted broadcaster. Unseated gives a muted audience
     * member. For example, (true, false, true) shows the voice button, since it needs only a seat
     * and an open mic, but marks it not opened and keeps the broadcaster muted.
     */
    open fun updateMicrophoneState(hasPosition: Boolean, hasAgoraPermission: Boolean, isMicOpen: Boolean) {
        titleBarView?.showVoiceInputView = hasPosition && isMicOpen
        titleBarView?.voiceInputOpened = hasAgoraPermission
        if (hasPosition) {
            //麦位
            if (hasAgoraPermission && isMicOpen) {
                //可开麦
                AgoraManager.getInstance().setClientRole(true)
                AgoraManager.getInstance().muteLocalAudio(false)
            } else {
                //不可开麦
                AgoraManager.getInstance().setClientRole(true)
                AgoraManager.getInstance().muteLocalAudio(true)
            }
        } else {
            //观众
            AgoraManager.getInstance().setClientRole(false)
            AgoraManager.getInstance().muteLocalAudio(true)
        }
    }

    override fun onMicrophoneManaged(msg: Live.SMicrophoneManage) {
        super.onMicrophoneManaged(msg)
        // Each op goes to its own handler. Ops not listed, such as START_ARRANGE or END_ARRANGE,
        // fall through to the empty else here.
        when (msg.op) {
            Live.MicrophoneOp.ARRANGE -> onPositionArranged(msg)
            Live.MicrophoneOp.OPEN_MICROPHONE -> onMicrophoneOpened(msg)
            Live.MicrophoneOp.CLOSE_MICROPHONE -> onMicrophoneClosed(msg)
            Live.MicrophoneOp.CLOSE_POSITION -> onPositionClosed(msg)
            Live.MicrophoneOp.OPEN_POSITION-> onPositionOpened(msg)
            Live.MicrophoneOp.REQUEST_FOR_MICROPHONE -> onMicrophoneRequest(msg)
            Live.MicrophoneOp.REQUEST_FOR_AUDIENCE -> onAudienceRequest(msg)
            else -> {}
        }
    }

    private fun onPositionOpened(manage: Live.SMicrophoneManage) {
        avatarLayer?.getPosition(manage.toPosition.type, manage.toPosition.num)?.setupPositionWrapper(SeatSlot(manage.toPosition))
    }

    private fun onPositionClosed(manage: Live.SMicrophoneManage) {
        // The old wrapper must be read before setupPositionWrapper replaces it, since only it
        // tells whether an anchor or we ourselves sat there. If it was us, we drop to audience
        // first.
        avatarLayer?.getPosition(manage.toPosition.type, manage.toPosition.num)?.let {
            if (it.positionWrapper?.position?.type == Live.PositionType.POSITION_ANCHOR) {
                it.positionWrapper?.user?.userId?.let { userId -> LiveGame.removeAnchor(userId) }
            }

            if (it.positionWrapper?.user?.userId == UserManager.get().userId) {
                makeOwnerToAudience()
            }
            it.setupPositionWrapper(SeatSlot(manage.toPosition))
        }
    }

    private fun onPositionArranged(manage: Live.SMicrophoneManage) {
        // The seat is filled before the self check. If we are the arranged user and the seat mic
        // is closed, (true, false, false) is passed, so we stay muted whatever LiveGame.isEnabled
        // says. Then the four seat-only buttons appear.
        avatarLayer?.getPosition(manage.toPosition.type, manage.toPosition.num)?.setupPositionWrapper(SeatSlot(manage.toPosition))
        if (manage.toPosition.user.userId == UserManager.get().userId) {
            // 我自己上麦
            LiveGame.onSeatChanged(manage.toPosition.num)
            if (manage.toPosition.microphoneOpen) {
                updateMicrophoneState(true, LiveGame.isEnabled(), true)
            } else {
                updateMicrophoneState(true, false, false)
            }
            // 显示操作按钮
            emojiButton?.setVisible(true)
            audioEffectButton?.setVisible(true)
            menuButton?.setVisible(true)
            picButton?.setVisible(true)
        }
        if (manage.toPosition.type == Live.PositionType.POSITION_ANCHOR) {
            LiveGame.addAnchor(manage.toPosition.user.userId)
        }
    }

    private fun onMicrophoneOpened(manage: Live.SMicrophoneManage) {
        // An open mic makes the avatar unclickable; onMicrophoneClosed makes it clickable again.
        avatarLayer?.getPosition(manage.toPosition.type, manage.toPosition.num)?.setAvatarClickable(false)
        if (UserManager.get().userId == manage.toPosition.user.userId) {
            updateMicrophoneState(true, LiveGame.isEnabled(), true)
        }
    }

    private fun onMicrophoneClosed(manage: Live.SMicrophoneManage) {
        avatarLayer?.getPosition(manage.toPosition.type, manage.toPosition.num)?.let {
            it.stopWave()
            it.setAvatarClickable(true)
        }
        // Closing our own mic also drops the RTC role to audience, even though the seat is kept.
        if (UserManager.get().userId == manage.toPosition.user.userId) {
            // 相等即是自己
            titleBarView?.showVoiceInputView = false
            AgoraManager.getInstance().setClientRole(false)
            AgoraManager.getInstance().muteLocalAudio(true)
        }
    }

    private fun onMicrophoneRequest(manage: Live.SMicrophoneManage) {
        // A positive fromPositionNum means the user came from another seat. That seat is cleared
        // before the new one is filled, so the user never shows on two seats. At 0 there is no
        // previous seat to clear.
        if (manage.fromPositionNum > 0) {
            avatarLayer?.getPosition(manage.fromPositionType, manage.fromPositionNum)?.apply {
                resetSeat()
            }
        }
        avatarLayer?.getPosition(manage.toPosition.type, manage.toPosition.num)?.setupPositionWrapper(SeatSlot(manage.toPosition))
        if (manage.toPosition.user.userId == UserManager.get().userId) {
            // 我自己上麦
            LiveGame.onSeatChanged(manage.toPosition.num)
            if (manage.toPosition.microphoneOpen) {
                updateMicrophoneState(true, LiveGame.isEnabled(), true)
            } else {
                updateMicrophoneState(true, false, false)
            }

            // 显示操作按钮
            emojiButton?.setVisible(true)
            audioEffectButton?.setVisible(true)
            menuButton?.setVisible(true)
            picButton?.setVisible(true)
        }
        if (manage.toPosition.type == Live.PositionType.POSITION_ANCHOR) {
            LiveGame.addAnchor(manage.toPosition.user.userId)
        }
    }

    private fun onAudienceRequest(manage: Live.SMicrophoneManage) {
        // The seat is found by its from-position, and its wrapper is checked before resetSeat
        // clears it, in the same order as in onPositionClosed.
        avatarLayer?.getPosition(manage.fromPositionType, manage.fromPositionNum)?.let {
            if (it.positionWrapper?.position?.type == Live.PositionType.POSITION_ANCHOR) {
                it.positionWrapper?.user?.userId?.let { userId -> LiveGame.removeAnchor(userId) }
            }

            if (it.positionWrapper?.user?.userId == UserManager.get().userId) {
                makeOwnerToAudience()
            }
            it.resetSeat()
        }
    }

    /**
     * With updateMic false, the RTC role and mute stay as they are; onRoomInfo calls it that way
     * when we hold no seat. Either way, the seat-only buttons are hidden and LiveGame records seat
     * 0.
     */
    fun makeOwnerToAudience(updateMic: Boolean = true) {
        titleBarView?.showVoiceInputView = false
        if (updateMic) {
            AgoraManager.getInstance().setClientRole(false)
            AgoraManager.getInstance().muteLocalAudio(true)
        }
        menuButton?.setVisible(false)
        picButton?.setVisible(false)
        audioEffectButton?.setVisible(false)
        emojiButton?.setVisible(false)
        LiveGame.onSeatChanged(0)
    }

    /*implement live options view callback*/
    override fun onMoreClick() {
        LiveBottomMenus.showMenu(activity)
    }

    fun onTitleClick() {}

    /**
     * The close button: each room type asks first; by default the room is left at once.
     */
    override fun onCloseClick() {
        requestExit()
    }

    /**
     * presenter.exitRoom returns false when offline, and then nothing changes. Otherwise a 3000 ms
     * countdown dialog offers a forced exit that finishes the top activity. The dialog is kept in
     * alertDialog so onDetached can dismiss it. The screen itself is not finished here.
     */
    fun requestExit() {
        if (presenter.exitRoom()) {
            LiveGame.setInRoom(false)
            val topActivity = ActivityManager.get().getTopActivity()
            if (topActivity != null && !topActivity.isFinishing) {
                alertDialog = DialogUtils.showCountdownButtonDialog(topActivity, "正在退出...", "强制退出", 3000L,
                        DialogInterface.OnClickListener { _, _ -> topActivity.finish() })
            }
        }
    }

    override fun onBackClick() {
        // Marks the channel published and finishes; unlike requestExit, no leave request is sent
        // to the server.
        AgoraManager.getInstance().channelInfo?.isPublished = true
        activity.takeIf { !it.isFinishing }?.finish()
    }

    fun onRoomClosed() {
        AgoraManager.getInstance().channelInfo?.isPublished = true
        activity.takeIf { !it.isFinishing }?.finish()
    }

    override fun onInviteClick() {}

    override fun onOnlineCountClick() {
        LiveOnlineListActivity.start(activity)
    }

    override fun onVoiceInputToggled(enabled: Boolean) {
        // Muting also stops any playing effects, so sounds do not keep going out while the mic is
        // off.
        AgoraManager.getInstance().muteLocalAudio(!enabled)
        if (!enabled) {
            AgoraManager.getInstance().roomController?.stopAllEffects()
        }
    }

    /**
     * 音效权限检查
     */
    private fun checkSoundEffectPermission() {
        // In a live room, only the anchor, the pending user or a manager pass. In a wedding,
        // anyone else must sit on a compere seat. Other game types skip both checks.
        val uid = UserManager.get().userId
        if (LiveGame.isLiveGame() && !LiveGame.isCurrentUserAnchor() && !LiveGame.isPending() && !LiveGame.isManager(uid)) {
            // 房间模式
            activity.showToast("房主和管理员才能使用")
            return
        }
        if (LiveGame.isWeddingGame() && !LiveGame.isCurrentUserAnchor() && !LiveGame.isPending() && !LiveGame.isManager(uid)) {
            // 婚礼模式
            if (avatarLayer?.findPositionInType(Live.PositionType.POSITION_COMPERE, uid) == null) {
                activity.showToast("新郎新娘和司仪才能使用")
                return
            }
        }
        showSoundEffectDialog()
    }

    private fun showSoundEffectDialog() {
        // 打开音效
        if (soundEffectDialog == null) {
            // The dialog is built inside the subscription, so the first tap shows it only once the
            // effects arrive. Later taps reuse it and show it only when it is not already added,
            // since adding the same fragment twice throws.
            presenter.addDisposable(LiveEffectRepository.observeSoundEffects().subscribe { effects ->
                soundEffectDialog = BottomSelectionDialog.newInstance()
                        .setItems(effects)
                        .setSpanCount(3)
                        .setRowCount(3)
                        .setTitle("音效")
                        .setContentHeight(dpToPx(125f))
                        .setHorizontalSpacing(dpToPx(18f))
                        .setVerticalSpacing(dpToPx(12f))
                        .setItemLayout(ResourceUtil.getLayout("item_vr_selection_sound_effects"))
                        .setLayout(ResourceUtil.getLayout("dialog_bottom_sound_effects_selection"))
                soundEffectDialog?.show(getFragmentManager(), "sound_effect")
            })
        } else {
            if (soundEffectDialog?.isAdded == false) {
                soundEffectDialog!!.show(fragmentManager, "sound_effect")
            }
        }
    }

    private fun showEmojiDialog() {
        if (emojiDialog == null) {
            // Built and shown the same way as the sound effects, with 4 columns by 2 rows.
            presenter.addDisposable(LiveEffectRepository.observeEmojiEffects().subscribe { emojis ->
                emojiDialog = BottomSelectionDialog.newInstance()
                        .setItems(emojis)
                        .setSpanCount(4)
                        .setRowCount(2)
                        .setTitle("表情")
                        .setContentHeight(dpToPx(175f))
                        .setVerticalSpacing(dpToPx(20f))
                        .setHorizontalSpacing(0)
                        .setItemLayout(ResourceUtil.getLayout("item_vr_selection_emoj"))
                emojiDialog?.show(getFragmentManager(), "emoji")
            })
        } else {
            if (emojiDialog?.isAdded == false) {
                emojiDialog!!.show(fragmentManager, "emoji")
            }
        }
    }

    private fun showMenuDialog() {
        // Rebuilt on every tap. The ktv item's checked state and label are set from
        // LiveGame.getRoomInfo first, and then the item is filtered out for anyone who is neither
        // pending nor anchor.
        presenter.addDisposable(LiveEffectRepository.observeMenuEffects().subscribe { sm ->
            // 菜单按钮
            val sOpenKtv = LiveEffectRepository.findMenuEffect("live_menu_ktv")
            sOpenKtv?.apply {
                // ktv
                val checked = LiveGame.getRoomInfo()?.isKtv ?: false
                setChecked(checked)
                name = if (checked) "关闭点歌" else "开启点歌"
            }

            val menus = sm.filter {
                // 仅房主和主播显示 ktv
                !(it.id == "live_menu_ktv" && !LiveGame.isPending() && !LiveGame.isCurrentUserAnchor())
            }
            menuDialog = BottomSelectionDialog.newInstance().setItems(ArrayList(menus)).setSpanCount(4).setRowCount(2).setContentHeight(dpToPx(120f)).setHorizontalSpacing(dpToPx(20f)).setItemLayout(ResourceUtil.getLayout("item_vr_selection_menu"))
            menuDialog?.show(getFragmentManager(), "menu")
        })
    }

    open fun showDouYiDou(nick: String, avatar: String) {
        // Reusing the dialog only updates the target's avatar and nick. targetUserId must already
        // have been set by onUserDetailEvent, since onSelectionItemClick reads it when sending.
        if (douYiDouDialog == null) {
            presenter.addDisposable(LiveEffectRepository.observeDouYiDouEffects().subscribe { douyidou ->
                douYiDouDialog = DouyidouSelectionDialog.newInstance(avatar, nick)
                        .setItems(douyidou)
                        .setLayout(ResourceUtil.getLayout("dialog_bottom_douyidou_selection"))
                        .setItemLayout(ResourceUtil.getLayout("item_vr_selection_douyidou"))
                        .setRowCount(2)
                        .setSpanCount(4)
                        .setVerticalSpacing(dpToPx(20f))
                        .setHorizontalSpacing(0)
                        .setContentHeight(dpToPx(175f))
                douYiDouDialog!!.show(getFragmentManager(), "douyidou")
            })

        } else {
            if (douYiDouDialog?.isAdded == false) {
                (douYiDouDialog as? DouyidouSelectionDialog)?.setUserInfo(avatar, nick)
                douYiDouDialog!!.show(fragmentManager, "douyidou")
            }
        }
    }

    /**
     * 点击道具选择
     */
    fun onSelectionItemClick(view: View, item: BottomCommonSelection) {
        // All bottom dialogs close before the item is handled, whichever dialog it came from.
        dismissBottomDialogs()
        when (item) {
            is SelectionBottomEmoji -> {
                presenter.sendEmoji(item)
            }

            is SelectionDouYiDou -> {
                // A currency of "10002" is checked against the coin balance and "10001" against
                // diamonds. Any other currency sends nothing, and so does a missing targetUserId.
                if (item.currency == "10002") {
                    if (UserManager.get().wallet.hasEnoughCoin(item.price)) {
                        targetUserId?.let {
                            presenter.sendMakefun(item, it)
                        }
                    } else {
                        activity.showToast("金币不足，请充值")
                    }
                } else if (item.currency == "10001") {
                    if (UserManager.get().wallet.hasEnoughDiamond(item.price)) {
                        targetUserId?.let {
                            presenter.sendMakefun(item, it)
                        }
                    } else {
                        activity.showToast("钻石不足，请充值")
                    }
                }
            }

            is SelectionSoundEffects -> {
                // 音效按钮
                val uid = UserManager.get().userId
                val uidPosition = avatarLayer?.findPositionByUid(uid)
                // Being seated is enough to play. The mic-closed toasts only warn, and the effect
                // still plays after every running effect is stopped, so only one plays at a time.
                if (uidPosition != null) {
                    // 在麦位上
                    if (LiveGame.isEnabled()) {
                        if (titleBarView?.showVoiceInputView == false) {
                            activity.showToast("麦克风已关闭")
                        }
                    } else {
                        activity.showToast("麦克风已关闭")
                    }
                    AgoraManager.getInstance().roomController?.stopAllEffects()
                    AgoraManager.getInstance().roomController?.playEffect(GameSoundManager.effectMusicPath(item.randomName(), item.extension), false, true)
                } else {
                    activity.showToast("不在座位上")
                }
            }

            is SelectionBottomMenu -> {
                // 菜单按钮
                if (isFastClick()) {
                    return
                }
                val uid = UserManager.get().userId
                val uidPosition = avatarLayer?.findPositionByUid(uid)
                // Menu actions need a seat; losing the seat while the dialog was open ends the
                // action here.
                if (uidPosition == null) {
                    activity.showToast("你已不在座位上，无法操作")
                    return
                }
                when (item.getKey()) {
                    "live_menu_ktv" -> {
                        if (LiveGame.isPending() || LiveGame.isCurrentUserAnchor()) {
                            // Sends the opposite of the item's checked state, which showMenuDialog
                            // set from the room info.
                            presenter.setKtvOpen(!item.isChecked())
                        } else {
                            activity.showToast("主播可以操作")
                        }
                    }
                    "live_menu_pic" -> {
                        //发送图片
                        openAlbum()
                    }
                }
            }
        }
    }

    /**
     * 打开相册
     */
    private fun openAlbum() {
        // Storage read permission must already be granted, because it is not requested here. The
        // album picks at most one image and returns under request code 1000.
        if (PermissionUtils.hasSelfPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AlbumBuilder.create()
                    .maxCount(1)
                    .authority(AppUtils.buildFullKey(activity, "provider"))
                    .build()
                    .start(activity, 1000)
        } else {
            activity.showToast("权限被拒绝，必须允许所需权限才可以运行")
        }
    }

    /**
     * True for the owner or couple, a manager or compere, or the anchor. The wedding chat checks
     * let exactly these users keep typing.
     */
    fun isChatDisabled(): Boolean {
        return LiveUserStatusHelper.isOwnerOrCouple(LiveGame.getUserStatus()) || LiveUserStatusHelper.isManagerOrCompere(LiveGame.getUserStatus()) || LiveGame.isCurrentUserAnchor()
    }

    private fun dismissBottomDialogs() {
        // Checks the inner dialog's isShowing, so a fragment that was never shown or is already
        // closed is left alone.
        douYiDouDialog?.let { if (it.dialog?.isShowing == true) it.dismiss() }
        menuDialog?.let { if (it.dialog?.isShowing == true) it.dismiss() }
        emojiDialog?.let { if (it.dialog?.isShowing == true) it.dismiss() }
        soundEffectDialog?.let { if (it.dialog?.isShowing == true) it.dismiss() }
    }

    fun dpToPx(dp: Float) = DensityUtil.dp2px(activity, dp)

    /**
     * Ids 5, 6, 8, 9 and 12 expect params holding the keys cast below. Ids 1 and 2 do nothing in a
     * room that is neither a wedding nor a live game.
     */
    override fun onBottomEvent(event: LiveBottomEvent) {
        when (event.item.id) {
            1 -> {
                if (LiveGame.isWeddingGame()) {
                    //婚礼
                    WeddingSettingsActivity.start(activity)
                } else if (LiveGame.isLiveGame()) {
                    //房间
                    VoiceRoomSettingActivity.start(activity)
                }
            }
            2 -> {
                if (LiveGame.isWeddingGame()) {
                    //婚礼
                    presenter.shareWedding(LiveGame.getGameId())
                } else if(LiveGame.isLiveGame()) {
                    //房间
                    ShareHelper.shareLiveInvite(activity, ShareRoomData(LiveGame.getGameId(), ""))
                }
            }

            3 -> {
                // 婚礼队形
                LivePositionSettingActivity.start(activity)
            }

            4 -> {
                // 举报
                ReportActivity.startForUser(activity, "", "", 2, 5)
            }

            5 -> {
                val map = event.params!!
                val userId = map["userId"] as String
                val name = map["name"] as String
                val isManager = map["manager"] as Boolean
                if (isManager) {
                    // Asks for confirmation first. setManager gets the negation of the current
                    // flag, so a manager is removed and anyone else is added.
                    DialogUtils.showCustomConfirmDialog(activity, "房间管理", "真的要撤销${name}的管理员身份吗？", "撤销", DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        presenter.setManager(userId, !isManager)
                    })
                } else {
                    DialogUtils.showCustomConfirmDialog(activity, "房间管理", "真的要将${name}设置为管理员吗？", "设为管理", DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        presenter.setManager(userId, !isManager)
                    })
                }
            }

            6 -> {
                val map = event.params!!
                val userId = map["userId"] as String
                val name = map["name"] as String
                // 黑名单
                DialogUtils.showCustomConfirmDialog(activity, "房间管理", "真的要将${name}加入到黑名单？\n加入黑名单后用户无法再进入房间", "确定", DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Runs only after confirmation; the request goes out through
                    // actions.blacklistUser.
                    presenter.addToBlacklist(userId)
                })
            }
            7 -> {
                // 在线列表
                LiveOnlineListActivity.start(activity)
            }

            8 -> {
                val map = event.params!!
                val sPosition = map["position"] as SeatSlot
                // Toggles the seat itself: an open seat is closed, a closed seat opened.
                if (sPosition.position.open) {
                    //已打开，关闭位置
                    presenter.closePosition(sPosition.position, sPosition.user)
                } else {
                    //已关闭，打开位置
                    presenter.openPosition(sPosition.position, sPosition.user)
                }
            }
            9 -> {
                val map = event.params!!
                val sPosition = map["position"] as SeatSlot
                // The same toggle, applied to the seat's mic.
                if (sPosition.position.microphoneOpen) {
                    //已开，点击后关麦
                    presenter.closeMicrophone(sPosition.position, sPosition.user)
                } else {
                    //已关, 点击后开麦
                    presenter.openMicrophone(sPosition.position, sPosition.user)
                }
            }
            12 -> {
                val map = event.params!!
                val sPosition = map["position"] as SeatSlot
                val youOnSite = map["youOnSite"] as Boolean
                presenter.takePosition(sPosition.position)
            }
            else -> {}
        }
    }

    /**
     * An empty anchor seat is never taken by a tap. Other empty seats open seat actions for
     * privileged users, are refused when locked, and are otherwise requested. An occupied seat
     * opens a fresh user detail dialog after closing any open one.
     */
    override fun onAvatarClick(type: Live.PositionType, num : Int, avatarView: LiveAvatarView) {
        if (avatarView.positionWrapper?.isEmpty == true) {
            if (type == Live.PositionType.POSITION_ANCHOR) {
                // 主播位置不能落座
                if (!LiveGame.isPending() && !LiveGame.isCurrentUserAnchor()) {
                    activity.showToast("该位置不能落座")
                } else {
                    activity.showToast("无法操作")
                }
            } else {
                // Privileged users get the seat-action menu, which is told whether they themselves
                // are seated.
                val canManage = LiveUserStatusHelper.isPrivileged(LiveGame.getUserStatus())
                if (canManage) {
                    val me = avatarLayer?.findPositionByUid(UserManager.get().userId)
                    val hasPosition = me != null
                    avatarView.positionWrapper?.let { positionWrapper ->
                        LiveBottomMenus.showSeatActions(activity, positionWrapper, hasPosition)
                    }
                } else {
                    if (avatarView.isSeatClosed) {
                        activity.showToast("位置已锁定")
                        return
                    } else {
                        avatarView.positionWrapper?.position?.let {
                            presenter.takePosition(it)
                        }
                    }
                }
            }
        } else {
            userDetailDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            avatarView.positionWrapper?.let { pw ->
                val hasPosition = avatarLayer?.findPositionByUid(UserManager.get().userId) != null
                userDetailDialog = LiveUserDetailDialog(activity, presenter, pw.user, pw.position, true, hasPosition)
                userDetailDialog?.show()
            }
        }
    }

    override fun onChatMessageClick(index: Int, message: ChatMessage) {
        // The chat row keeps the sender's id in type, the nick name in userId and the avatar in
        // nickname.
        val view = avatarLayer?.findPositionByUid(message.type)
        // When the sender has no seat, a minimal user is built from the message. A manager shows
        // as COMPERE in a wedding and MANAGER elsewhere, anyone else as MEMBER, and the dialog
        // gets no position.
        if (view == null) {
            val isManager = LiveGame.isManager(message.type)
            val user = Live.User.newBuilder()
                    .setUserStatus(if (isManager) (if (LiveGame.isWeddingGame()) Defined.LiveUserStatus.COMPERE else Defined.LiveUserStatus.MANAGER) else Defined.LiveUserStatus.MEMBER)
                    .setUserId(message.type)
                    .setNickName(message.userId)
                    .setAvatar(message.nickname)
                    .build()
            val hasPosition = avatarLayer?.findPositionByUid(UserManager.get().userId) != null
            userDetailDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            userDetailDialog = LiveUserDetailDialog(activity, presenter, user, null, false, hasPosition)
            userDetailDialog?.show()
        } else {
            val hasPosition = avatarLayer?.findPositionByUid(UserManager.get().userId) != null
            userDetailDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            userDetailDialog = LiveUserDetailDialog(activity, presenter, view.positionWrapper?.user!!, view.positionWrapper?.position, true, hasPosition)
            userDetailDialog?.show()
        }
    }

    override fun onUserDetailEvent(event: LiveUserDetailEvent) {
        // witch 0 opens a new input box prefilled with "@nick: ", 1 opens dou-yi-dou aimed at that
        // user, 2 opens the present dialog, and 3 takes the user off their seat.
        when(event.witch) {
            0 -> {
                if (!isChatDisabled() && LiveGame.isWeddingGame()) {
                    ToastUtil.showShort("公屏聊天已关闭")
                    return
                } else {
                    inputView?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }
                }
                inputView = LiveInputView(activity, "@${event.user.nickName}: ")
                inputView?.show()
            }
            1 -> {
                targetUserId = event.user.userId
                showDouYiDou(event.user.nickName, event.user.avatar)
            }
            2 -> {
                val list = ArrayList(listOf(PersonPopItem.create(event.user.userId, event.user.nickName, event.user.avatar)))
                // source is 4 in a live room, 7 in a wedding and 8 otherwise. A present dialog
                // already added under the tag blocks a second one.
                val source = if (LiveGame.isLiveGame()) 4 else if (LiveGame.isWeddingGame()) 7 else 8
                if (fragmentManager.findFragmentByTag("present")?.isAdded == true) {
                    return
                }
                EasyPresentDialog.newInstance(source, LiveGame.getGameId(), list, false).show(fragmentManager, "present")
            }

            3 -> {
                // Without a position, nothing is sent.
                val position = event.position ?: return
                presenter.downPosition(position, event.user)
            }
            else -> {}
        }
    }

    fun shareWedding(data : WeddingInviteInfo) {
        ShareHelper.shareWeddingInvite(activity, data, ShareRoomData(LiveGame.getGameId(), ""), true)
    }


    /* requests to the room server (the room screen's presenter) */

    private val disposables = CompositeDisposable()

    /**
     * Admin, blacklist, host-change, kick and list requests are delegated to it. It is created on
     * first use and detached together with the disposables.
     */
    private val actions by lazy { LiveRoomActionPresenter(null) }

    /**
     * Only warms the emoji effect cache.
     */
    override fun start() {
        LiveEffectRepository.preloadEmojiEffects()
    }

    override fun detach() {
        // clear disposes the current subscriptions but keeps the container usable, so later
        // addDisposable calls still take effect.
        disposables.clear()
        actions.detach()
    }

    override fun attach(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun send(message: MessageLite) {
        // Writes on the io scheduler. Success and error are both ignored, so callers cannot tell
        // whether a message went out.
        addDisposable(NettyManager.send(message).subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    /**
     * Sends a seat or mic operation on the given position; false when offline.
     */
    private fun sendMicrophoneOp(op: Live.MicrophoneOp, position: Live.Position?, userId: String?): Boolean {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showNoNetworkToast()
            return false
        }
        // A null userId becomes an empty string, because protobuf setters reject null.
        val builder = Live.CMicrophoneManage.newBuilder()
                .setRoomNo(LiveGame.getGameId())
                .setGameType(LiveGame.getGameType())
                .setOp(op)
                .setTargetUserId(userId ?: "")
        // A null position leaves type and number unset, as the mic-queue ops require.
        position?.let { builder.setPositionType(it.type).setPositionNum(it.num) }
        send(builder.build())
        return true
    }

    override fun exitRoom(): Boolean {
        // Offline, it toasts and returns false, which stops requestExit before anything changes.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showNoNetworkToast()
            return false
        }
        send(Live.CLeaveRoom.newBuilder().setGameType(LiveGame.getGameType()).setRoomNo(LiveGame.getGameId()).build())
        return true
    }

    override fun loadNotice() {
        send(Live.CGetNotice.newBuilder().setRoomNo(LiveGame.getGameId()).setGameType(LiveGame.getGameType()).build())
    }

    /**
     * Unlike most requests, the ktv, song-list and progress messages carry no game type.
     */
    override fun setKtvOpen(open: Boolean) {
        send(Live.CKtvState.newBuilder().setRoomNo(LiveGame.getGameId()).setIsOpen(open).build())
    }

    override fun requestSongList() {
        send(Live.CGetSongList.newBuilder().setRoomNo(LiveGame.getGameId()).build())
    }

    override fun requestPlayProgress() {
        send(Live.CPlayProgress.newBuilder().setRoomNo(LiveGame.getGameId()).build())
    }

    override fun shareWedding(roomId: String) {
        // Fetches the booking info and hands it to the activity's onWeddingUpdate. A failed result
        // shows the server message, or the fallback text when there is none.
        addDisposable(ApiClient.getApi().getWeddingBookingInfo(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess && it.data != null) {
                        activity.onWeddingUpdate(it.data)
                    } else {
                        activity.showToast(it.message ?: "分享失败")
                    }
                }, { activity.showToast("分享失败") }))
    }

    override fun requestCpInfo() {
        // The activity gets the couple data only on success; a failed result or an error both give
        // null.
        addDisposable(ApiClient.getApi().getUserCoupleInfo(UserManager.get().userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ activity.onCpInfoResult(if (it.isSuccess) it.data else null) }, { activity.onCpInfoResult(null) }))
    }

    override fun takePosition(position: Live.Position) {
        // The local seat changes only when a REQUEST_FOR_MICROPHONE message comes back through
        // onMicrophoneManaged.
        sendMicrophoneOp(Live.MicrophoneOp.REQUEST_FOR_MICROPHONE, position, UserManager.get().userId)
    }

    override fun downPosition(position: Live.Position, user: Live.User) {
        // Sends the named user, who need not be us, to the audience.
        sendMicrophoneOp(Live.MicrophoneOp.REQUEST_FOR_AUDIENCE, position, user.userId)
    }

    override fun openPosition(position: Live.Position, user: Live.User?) {
        sendMicrophoneOp(Live.MicrophoneOp.OPEN_POSITION, position, user?.userId)
    }

    override fun closePosition(position: Live.Position, user: Live.User?) {
        sendMicrophoneOp(Live.MicrophoneOp.CLOSE_POSITION, position, user?.userId)
    }

    override fun openMicrophone(position: Live.Position, user: Live.User?) {
        sendMicrophoneOp(Live.MicrophoneOp.OPEN_MICROPHONE, position, user?.userId)
    }

    override fun closeMicrophone(position: Live.Position, user: Live.User?) {
        sendMicrophoneOp(Live.MicrophoneOp.CLOSE_MICROPHONE, position, user?.userId)
    }

    override fun setManager(userId: String, manager: Boolean) {
        // Both directions go through actions, not through a Live message built here.
        if (manager) actions.addAdmin(userId) else actions.removeAdmin(userId)
    }

    override fun addToBlacklist(userId: String) {
        actions.blacklistUser(userId)
    }

    override fun sendMakefun(item: SelectionDouYiDou, targetUid: String) {
        // No balance check is made here; onSelectionItemClick does that before calling.
        send(Live.CMakefun.newBuilder().setRoomNo(LiveGame.getGameId()).setGameType(LiveGame.getGameType())
                .setToId(targetUid).setItemId(item.id).build())
    }

    override fun sendEmoji(data: SelectionBottomEmoji) {
        // The emoji id travels as the message text, and onRoomMessage resolves it with
        // LiveEffectRepository.findEmojiEffect.
        send(Room.CRoomMessage.newBuilder().setRoomNo(LiveGame.getGameId()).setGameType(LiveGame.getGameType())
                .setType(Room.RoomMessageType.EMOJI).setText(data.id).build())
    }

    override fun sendBlindDateOption(op: Live.BlindDateOp, targetUid: String?): Boolean {
        send(Live.CBlindDateAction.newBuilder().setRoomNo(LiveGame.getGameId()).setOp(op).setTargetUid(targetUid ?: "").build())
        return true
    }

    override fun sendWeddingAction(type: Wed.WeddingActionType, text: String?): Boolean {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showNoNetworkToast()
            return false
        }
        send(Wed.CWeddingAction.newBuilder().setRoomNo(LiveGame.getGameId()).setActionType(type).setText(text ?: "").build())
        return true
    }

    /**
     * The wedding's end: a request (request true) or the partner's answer to one.
     */
    override fun sendWeddingClose(isRequest: Boolean, approval: Boolean): Boolean {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showNoNetworkToast()
            return false
        }
        send(Wed.CWeddingClose.newBuilder().setRoomNo(LiveGame.getGameId()).setIsRequest(isRequest).setApproval(approval).build())
        return true
    }

    /**
     * The host seat's hand-over: the request, or the answer to one.
     */
    override fun sendChangeHostAction(isRequest: Boolean, targetUid: String?, approval: Boolean, entryId: Int): Boolean {
        return actions.sendChangeHostAction(isRequest, targetUid, approval, entryId)
    }

    override fun requestRedPocket() {
        send(Wed.CRequestRedPocket.newBuilder().setRoomNo(LiveGame.getGameId()).build())
    }

    override fun sendRedPocketResult(count: Int) {
        send(Wed.CRedPocketResult.newBuilder().setRoomNo(LiveGame.getGameId()).setCount(count).build())
    }

    override fun closeRoom(): Boolean {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showNoNetworkToast()
            return false
        }
        send(Live.CCloseRoom.newBuilder().setRoomNo(LiveGame.getGameId()).setGameType(LiveGame.getGameType()).build())
        return true
    }

    override fun requestExitRoom(): Boolean {
        requestExit()
        return true
    }

    override fun closeUserMicrophone(position: Live.Position, user: Live.User) {
        closeMicrophone(position, user)
    }

    override fun openUserMicrophone(position: Live.Position, user: Live.User) {
        openMicrophone(position, user)
    }

    override fun closeUserPosition(position: Live.Position, user: Live.User?) {
        closePosition(position, user)
    }

    override fun moveToAudience(position: Live.Position, owner: Live.User?) {
        // Same op as downPosition, but the user may be null, which sends an empty target id.
        sendMicrophoneOp(Live.MicrophoneOp.REQUEST_FOR_AUDIENCE, position, owner?.userId)
    }

    override fun kickFromMicrophone(user: Live.User) {
        actions.kickFromMicrophone(user.userId)
    }

    override fun followUser(user: Live.User) {
        // A server reply toasts either success or its message; a request error shows the
        // no-network toast.
        addDisposable(ApiClient.getApi().follow(RoomInviteBody.create(LiveGame.getGameId(), user.userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ activity.showToast(if (it.isSuccess) "关注成功" else it.message) }, { activity.showNoNetworkToast() }))
    }

    override fun updateRoom(room: Live.RoomBase) {
        // Changes every room field except the notice, as the change type names.
        actions.changeRoom(Live.RoomChangeType.ALL_EXCLUDE_NOTICE, room)
    }

    /* the mic queue */

    override fun startArrange() {
        // Queue ops carry no position. The user id, where given, names who joins, leaves or is
        // placed.
        sendMicrophoneOp(Live.MicrophoneOp.START_ARRANGE, null, null)
    }

    override fun endArrange() {
        sendMicrophoneOp(Live.MicrophoneOp.END_ARRANGE, null, null)
    }

    override fun requestArrange() {
        sendMicrophoneOp(Live.MicrophoneOp.REQUEST_FOR_ARRANGE, null, UserManager.get().userId)
    }

    override fun cancelArrange() {
        sendMicrophoneOp(Live.MicrophoneOp.CANCEL_FOR_ARRANGE, null, UserManager.get().userId)
    }

    override fun removeFromArrange(user: Live.User) {
        sendMicrophoneOp(Live.MicrophoneOp.DELETE_FROM_ARRANGE, null, user.userId)
    }

    override fun arrangeUser(user: Live.User) {
        sendMicrophoneOp(Live.MicrophoneOp.ARRANGE, null, user.userId)
    }

    override fun requestArrangeList() {
        // The reply, an SUserList of TYPE_ARRANGE, is what MicArrangeController.onUserList turns
        // into the queue dialog.
        actions.requestUserList(Live.ListType.TYPE_ARRANGE, 0, 100)
    }

    override fun showToast(content: String) {
        activity.showToast(content)
    }

    override fun setMicEnabled(enabled: Boolean) {
        // Stores the flag that the mic handlers read back through LiveGame.isEnabled.
        LiveGame.setEnabled(enabled)
    }

    /**
     * These view callbacks do nothing in this class.
     */
    override fun showTip(msg: String) {}

    override fun showMessage(msg: String, error: Boolean) {}

    override fun showSelection(info: BottomCommonSelection, infoType: String) {}

    override fun onPositionChanged(position: Live.Position) {}

    override fun resetState() {}
}
