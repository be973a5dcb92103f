/*
 * Routes a live room's server messages and user actions to one presenter chosen by room kind.
 * LiveGame holds the room between lobby and screen: initData makes this activity its target,
 * replays the stored room info and flushes buffered messages, and onRoomRelease removes it again.
 * Messages common to all rooms go straight to the presenter, and some also go to the chat
 * fragment. Kind-specific messages pass through a safe cast to the presenter class that handles
 * them and are dropped when the presenter is not of that class. Leaving for another room runs
 * through the presenter's exitRoom before audio and LiveGame are torn down.
 */
package com.zenmelin.lrs.module.game.live

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import com.zenmelin.lrs.http.result.CpUserInfo
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.module.basic.PhotoViewActivity
import com.zenmelin.lrs.module.game.basic.GlobalGameActivity
import com.zenmelin.lrs.module.game.live.chatview.VoiceLiveMessageFragment
import com.zenmelin.lrs.module.game.live.data.ChatMessage
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomEvent
import com.zenmelin.lrs.module.game.live.dialog.LiveUserDetailEvent
import com.zenmelin.lrs.module.home.RoomEntry
import com.zenmelin.lrs.module.present.PersonPopList
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.event.LiveAvatarAnimLayerEvent
import com.zenmelin.lrs.widget.bottomselection.BottomCommonSelection
import com.zenmelin.lrs.widget.bottomselection.SelectionListener
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Auth
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Home
import com.zenmelin.wolf.common.protocol.Item
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Room
import com.zenmelin.wolf.common.protocol.Wed
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The live room screen: voice rooms (common and blind date), weddings and CP rooms. Its presenter
 * is the room type's [LiveMainBase], which also gives the layout; the room's messages come through
 * [LiveGame] and go to the presenter.
 */
class LiveMainActivity : GlobalGameActivity<LiveMainBase>(), LiveMessageListener, LiveContract.LiveView,
        VoiceLiveMessageFragment.MessageActionListener, SelectionListener {

    /**
     * Set in initToolbar, either to the fragment restored under tag "chat" or to a new one; null
     * before that, so each use goes through ?.
     */
    private var chatView: VoiceLiveMessageFragment? = null

    /** The room's members, for the gift panel. */
    val personPopList: PersonPopList?
        get() = roomPanel

    /**
     * Wedding is tested before CP, so a room that reports both gets the wedding presenter; any
     * other room gets LiveMainPresenter. getLayoutId asks this same presenter for the layout.
     */
    override fun createPresenter(): LiveMainBase = when {
        LiveGame.isWeddingGame() -> LiveWeddingPresenter(this)
        LiveGame.isCpLiveGame() -> SpouseRoomPresenter(this)
        else -> LiveMainPresenter(this)
    }

    override fun getLayoutId(): Int = getPresenter().getLayoutId()

    override fun getRoomNoOrEmpty(): String = LiveGame.getGameId()

    override fun keepScreenOn(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While this screen is in front, the volume keys change the music stream rather than the
        // ringer.
        volumeControlStream = AudioManager.STREAM_MUSIC
    }

    override fun initToolbar() {
        super.initToolbar()
        // Looking the tag up first reuses a fragment the manager restored after the activity was
        // recreated, so no second chat is stacked; commitNow adds a new one at once rather than at
        // a later frame.
        val fragment = supportFragmentManager.findFragmentByTag("chat")
        if (fragment is VoiceLiveMessageFragment) {
            chatView = fragment
        } else {
            chatView = VoiceLiveMessageFragment.newInstance()
            supportFragmentManager.beginTransaction()
                    .replace(ResourceHelper.getIdId("chatLayout"), chatView!!, "chat")
                    .commitNow()
        }
    }

    override fun initViews() {
        super.initViews()
        // The presenter is attached only after the base views are set up.
        presenter.onAttached()
    }

    /**
     * The room info the lobby stored lays out the room and joins its audio channel; the messages
     * that came meanwhile follow.
     */
    override fun initData() {
        // The order matters: this screen becomes LiveGame's target before the stored room info is
        // replayed, and buffered messages are flushed last so they apply on top of that state.
        // Passing fromLoad false keeps the replay from writing the same info back.
        LiveGame.setInRoom(true)
        LiveGame.registerListeners()
        LiveGame.setGame(this)
        LiveGame.getRoomInfo()?.let { onRoomInfo(it, false) }
        LiveGame.flushBufferedResponses()
    }

    fun getChatView(): VoiceLiveMessageFragment? = chatView

    /**
     * Enters another voice room from the ranks: the current room is left first.
     */
    fun tryEnterRoom(gameType: Int, roomNo: String?) {
        // A null or empty room number, or the number of the room already open, only shows a toast;
        // no dialog is shown.
        if (roomNo.isNullOrEmpty() || !LiveGame.isRoomNoDifferent(roomNo)) {
            showToast("你已在该房间")
            return
        }
        DialogUtils.showDefaultConfirmDialog(this, "提示", "确定要离开当前房间吗？") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            // Nothing below runs when exitRoom returns false (offline): the dialog closes and the
            // user stays. Otherwise audio stops and the channel is left before LiveGame is reset,
            // and this screen finishes before the other room is joined.
            if (presenter.exitRoom()) {
                AgoraManager.getInstance().roomController?.stopAll()
                AgoraManager.getInstance().leaveChannel(true)
                LiveGame.reset()
                finish()
                RoomEntry.joinRoom(Defined.GameType.forNumber(gameType), roomNo)
            }
        }
    }

    override fun onBackPressed() {
        // Back goes to the presenter in place of the default finish.
        presenter.onBackClick()
    }

    /**
     * Undoes initData: the presenter detaches before LiveGame drops this screen and its listeners.
     */
    override fun onRoomRelease() {
        presenter.onReleased()
        presenter.onDetached()
        LiveGame.setGame(null)
        LiveGame.unregisterListeners()
    }

    override fun showGiftEffect(self: Boolean, message: Item.SGiftReceive) {
        // Gifts show only in the chat fragment; before initToolbar has set it, nothing happens.
        chatView?.onGiftReceived(message)
    }

    /* bottom dialogs, seat menus and the user card */

    override fun onItemSelected(itemView: View, selection: BottomCommonSelection) {
        presenter.onSelectionItemClick(itemView, selection)
    }

    /**
     * EventBus delivers these three events on the main thread, so the presenter may update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomEvent(event: LiveBottomEvent) {
        presenter.onBottomEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserDetailEvent(event: LiveUserDetailEvent) {
        presenter.onUserDetailEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnimLayerEvent(event: LiveAvatarAnimLayerEvent) {
        presenter.onAnimLayerEvent(event)
    }

    /* the chat */

    override fun onLinkClick(gameId: Int, roomOwner: String?) {
        // The link's game number picks the game type, and the room owner string is passed as the
        // room to join.
        RoomEntry.joinRoom(Defined.GameType.forNumber(gameId), roomOwner)
    }

    override fun onMessageClick(gameId: Int, message: ChatMessage) {
        presenter.onChatMessageClick(gameId, message)
    }

    override fun onImageClick(position: Int, message: ChatMessage) {
        // The photo viewer gets a one-item list holding the message's content.
        PhotoViewActivity.start(this, arrayListOf(message.content))
    }

    /* answers of the presenter's HTTP requests */

    override fun showDialog(title: String, content: String) {
        DialogUtils.showDefaultConfirmDialog(this, title, content) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
    }

    override fun onMembersUpdated(enabled: Boolean, members: List<String>, typeTag: String) {}

    override fun onWeddingUpdate(invite: WeddingInviteInfo) {
        presenter.shareWedding(invite)
    }

    /**
     * Only a CP room's presenter takes this answer; with any other presenter the safe cast gives
     * null and the answer is dropped.
     */
    override fun onCpInfoResult(info: CpUserInfo?) {
        (presenter as? SpouseRoomPresenter)?.onInviteResult(info)
    }

    /* the room's messages */

    override fun onRoomInfo(msg: Live.SRoomInfo, fromLoad: Boolean) {
        // fromLoad true updates LiveGame's stored copy first; the replay in initData passes false
        // because it already reads that copy.
        if (fromLoad) {
            LiveGame.updateRoomInfo(msg, true)
        }
        // The refresh hook runs before the full onRoomInfo handling, on the same message.
        presenter.onRoomInfoRefreshed(msg)
        presenter.onRoomInfo(msg)
    }

    override fun onJoinRoom(msg: Live.SJoinRoom) {
        presenter.onJoinRoom(msg)
        // After the presenter, the chat gets a line for the joining user.
        chatView?.addUserMessage(msg.position.user)
    }

    override fun onLeaveRoom(msg: Live.SLeaveRoom) {
        presenter.onLeaveRoom(msg)
    }

    override fun onChangeRoom(msg: Live.SChangeRoom) {
        // LiveGame's copy changes before the presenter redraws, so both hold the same room.
        LiveGame.updateRoomInfo(msg.room)
        presenter.updateRoomInfo(msg.room, null)
    }

    override fun onRoomMessage(response: Room.SRoomMessage) {
        // The chat shows the message before the presenter handles it.
        chatView?.addRoomMessage(response)
        presenter.onRoomMessage(response)
    }

    override fun onSystemMessage(message: Room.SSystemMessageCommon) {
        chatView?.addSystemMessages(message)
    }

    override fun onNotice(msg: Live.SNotice) {
        presenter.onNotice(msg)
    }

    override fun onMicrophoneManage(msg: Live.SMicrophoneManage) {
        presenter.onMicrophoneManaged(msg)
    }

    override fun onSeatSetting(msg: Live.SSeatSetting) {
        presenter.onSeatSetting(msg)
    }

    override fun onUserList(msg: Live.SUserList) {
        presenter.onUserList(msg)
    }

    override fun onUserManage(msg: Live.SUserManage) {
        presenter.onUserManaged(msg)
    }

    override fun onMakefun(msg: Live.SMakefun) {
        presenter.onMakefunChanged(msg)
    }

    override fun onLoveDegreeChange(msg: Live.SLoveDegreeChange) {
        presenter.onLoveDegreeChanged(msg)
    }

    override fun onContributionChange(msg: Live.SContributionChange) {
        presenter.onContributionChanged(msg)
    }

    override fun onLiveFinish(msg: Live.SLiveFinish) {
        presenter.onRoomClosed()
    }

    /**
     * These reach the presenter only when it is a LiveMainPresenter; otherwise the cast gives null
     * and the message is dropped.
     */
    override fun onRoomReset(msg: Live.SRoomReset) {
        (presenter as? LiveMainPresenter)?.onRoomReset(msg)
    }

    override fun onGetSongList(msg: Live.SGetSongList) {
        (presenter as? LiveMainPresenter)?.onSongList(msg)
    }

    override fun onPlayProgress(msg: Live.SPlayProgress) {
        (presenter as? LiveMainPresenter)?.onPlayProgress(msg)
    }

    override fun onKtvState(msg: Live.SKtvState) {
        (presenter as? LiveMainPresenter)?.onKtvState(msg)
    }

    /**
     * Not passed on: LiveMusicController listens for 6224 and 6228 itself while KTV is open, and
     * a second delivery would queue each song twice and load each ready song twice.
     */
    override fun onMediaPlayerManage(msg: Live.SMediaPlayerManage) {
    }

    override fun onSongListManage(msg: Live.SSongListManage) {
    }

    override fun onLiveStatusStart(msg: Live.SLiveStatusStart) {
        (presenter as? LiveMainPresenter)?.onLiveStatusStart(msg)
    }

    override fun onIncrTime(msg: Live.SIncrTime) {
        (presenter as? LiveMainPresenter)?.onIncrTime(msg)
    }

    override fun onTestIncrTime(msg: Live.STestIncrTime) {
        (presenter as? LiveMainPresenter)?.onTestIncrTime(msg)
    }

    override fun onChoosePartner(msg: Live.SChoosePartner) {
        (presenter as? LiveMainPresenter)?.onChoosePartner(msg)
    }

    override fun onScpList(msg: Live.SCPList) {
        (presenter as? LiveMainPresenter)?.onCpList(msg)
    }

    override fun onScpListChange(msg: Live.SCPListChange) {
        (presenter as? LiveMainPresenter)?.onCpListChange(msg)
    }

    override fun onCountdown(msg: Live.SCountdown) {
        (presenter as? LiveMainPresenter)?.onCountdown(msg)
    }

    override fun onChangeHost(msg: Live.SChangeHost) {
        (presenter as? LiveMainPresenter)?.onChangeHost(msg)
    }

    override fun onShowLoveResult(msg: Live.SShowLoveResult) {
        (presenter as? LiveMainPresenter)?.onShowLoveResult(msg)
    }

    /**
     * Wedding messages reach the presenter only when it is a LiveWeddingPresenter.
     */
    override fun onWeddingStatusStart(msg: Wed.SWeddingStatusStart) {
        (presenter as? LiveWeddingPresenter)?.onWeddingStatusStart(msg)
    }

    override fun onWeddingReady(msg: Wed.SReady) {
        (presenter as? LiveWeddingPresenter)?.onReadyReceived(msg)
    }

    override fun onWeddingCloseRequest(msg: Wed.SWeddingCloseRequest) {
        (presenter as? LiveWeddingPresenter)?.onCloseRequest(msg)
    }

    override fun onRedPocketStatusStart(msg: Wed.SRedPocketStatusStart) {
        (presenter as? LiveWeddingPresenter)?.onRedPocketStart(msg)
    }

    override fun onRedPocketResult(msg: Wed.SRedPocketResult) {
        (presenter as? LiveWeddingPresenter)?.onRedPocketResult(msg)
    }

    /* the game socket's other messages: nothing of them is shown in the live room */

    override fun onGameItemUse(response: Item.SGameItemUse) {}

    override fun onReadyPlayers(response: Room.SReadyPlayers) {}

    override fun onRoomPwd(response: Room.SRoomPwd) {}

    override fun onViewerCount(response: Room.SViewerCount) {}

    override fun onViewerInfo(response: Room.SViewerInfo) {}

    override fun onLoginValidated(resp: Auth.SValidateLogin?) {}

    override fun onSuccess() {}

    override fun onFailure() {}

    override fun onProgress(progress: Int) {}

    override fun onFinished() {}

    companion object {
        /**
         * No room data goes into the intent; the screen reads the room from LiveGame, so LiveGame
         * must hold it before launch. JvmStatic lets Java call launch without Companion.
         */
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, LiveMainActivity::class.java))
        }
    }
}
