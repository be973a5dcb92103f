/*
 * Gates every home-screen path into a room, checking the network, whether AgoraManager already
 * reports a channel, and whether a floating song is playing. It refuses entry with a single-button
 * dialog or a toast. When entry is allowed, clearPlaybackState stops any song and resets the
 * floating view, and ensureConnection reads SocketManager and NettyManager state, starting a
 * gateway or game connection and passing a readiness flag to its callback. Only a true callback
 * leads to loading UI and a HomeFragment presenter call; joinRoom instead posts a JoinRoomEvent on
 * the default EventBus.
 */
package com.zenmelin.lrs.module.home

import android.content.DialogInterface
import com.zenmelin.lrs.ActivityLifecycleHandler
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.event.CreateRoomEvent
import com.zenmelin.lrs.event.GameStateEvent
import com.zenmelin.lrs.event.GuideFinishEvent
import com.zenmelin.lrs.event.JoinRoomEvent
import com.zenmelin.lrs.manager.ActivityManager
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.GameRoomManager
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.SocketManager
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.communication.netty.NettyManager
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.util.AppLogger
import com.zenmelin.wolf.common.util.NetworkUtils
import com.zenmelin.wolf.common.util.ToastUtil
import org.greenrobot.eventbus.EventBus

object RoomEntry {

    /**
     * Shared across calls and read only by onRoomEvent, which passes it to presenter.handleCommand
     * for a type-0 event whose room gameType is 8; if it is null at that moment, no room is
     * created.
     */
    var cachedRoomData: CreateRoomEvent? = null

    /**
     * Outside a channel it refuses while a song plays or the network is down, then connects to the
     * gateway and calls searchRoom. Inside a channel, the room whose roomKey equals roomNo is
     * resumed through handleGameType after a game-service check, and any other room number gets a
     * blocking dialog.
     */
    @JvmStatic
    fun enterRoom(
        fragment: HomeFragment,
        gameType: Int, parentGameType: Int, roomNo: String, password: String, roomStatus: Int) {
        val context = ResourceHelper.getContext()
        if (!AgoraManager.getInstance().isInChannel) {
            val appController = AppController.get()
            if (appController.floatingSongData != null) {
                DialogUtils.showSingleButtonDialog(
                    ActivityManager.get().topBaseActivity,
                    "",
                    "你当前在播放歌曲，不能进入房间",
                    "",
                    PlaybackEnterDismissListener
                )
                return
            }
            if (!NetworkUtils.isNetworkAvailable(context)) {
                fragment.showToast(ResourceHelper.getString("no_network"))
                return
            }
            // Playback is cleared before the connection check, so the song stops even when the
            // callback then reports false or is never invoked.
            clearPlaybackState()
            // If the socket first has to switch to the gateway, this callback is not invoked, so
            // the user sees only the toast from ensureConnection and must try again.
            ensureConnection {
                if (it) {
                    if (gameType == 0) {
                        fragment.showLoading(if (roomStatus == 0) "" else "")
                    } else {
                        fragment.showLoading("")
                    }
                    fragment.presenter.searchRoom(parentGameType, roomNo, password)
                } else {
                    fragment.showToast("")
                }
            }
        } else {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                fragment.showToast(ResourceHelper.getString("no_network"))
                return
            }
            val channel = AgoraManager.getInstance().channelInfo
            // When channelInfo is null, channel?.roomKey is null and never equals the non-null
            // roomNo, so the blocking dialog is shown.
            if (roomNo == channel?.roomKey) {
                // Passing false asks for the game service; if SocketManager reports a connection,
                // ensureConnection starts connectGame and this callback does not run.
                ensureConnection(false) {
                    if (it) {
                        fragment.showLoading("")
                        fragment.presenter.handleGameType(channel?.gameType, roomNo)
                    } else {
                        fragment.showToast("")
                    }
                }
                return
            } else {
                val topBaseActivity = ActivityManager.get().topBaseActivity
                DialogUtils.showSingleButtonDialog(
                    topBaseActivity,
                    "",
                    "${getGameTypeName(channel?.gameType)}，不能进入其他房间",
                    "",
                    EnterRoomDismissListener
                )
                return
            }
        }
    }

    /**
     * Shows the dialog itself, so callers only need to return on true. With no network, the
     * in-channel check is skipped and only a playing song can block; in a channel with the network
     * up, that dialog wins and the song check is not reached.
     */
    @JvmStatic
    fun isEntryBlocked(): Boolean {
        if (AgoraManager.getInstance().isInChannel) {
            if (NetworkUtils.isNetworkAvailable(ResourceHelper.getContext())) {
                val channel = AgoraManager.getInstance().channelInfo
                val topBaseActivity = ActivityManager.get().topBaseActivity
                DialogUtils.showSingleButtonDialog(
                    topBaseActivity,
                    "",
                    "${getGameTypeName(channel?.gameType)}，不能进入其他房间",
                    "",
                    RoomBlockDismissListener
                )
                return true
            }
        }
        val appController = AppController.get()
        if (appController.floatingSongData != null) {
            DialogUtils.showSingleButtonDialog(
                ActivityManager.get().topBaseActivity,
                "",
                "你当前在播放歌曲，不能进入房间",
                "",
                PlaybackBlockDismissListener
            )
            return true
        }
        return false
    }

    /**
     * Checks run in order: network, presenter null, isEntryBlocked, then playback clearing. Event
     * types other than 1 and 0 fall through the when and do nothing after the playback state is
     * cleared.
     */
    @JvmStatic
    fun onRoomEvent(fragment: HomeFragment, event: GuideFinishEvent) {
        if (!NetworkUtils.isNetworkAvailable(ResourceHelper.getContext())) {
            fragment.showToast(ResourceHelper.getString("no_network"))
            return
        }
        if (fragment.presenter == null || isEntryBlocked()) return
        clearPlaybackState()

        when (event.type) {
            1 -> {
                fragment.apply {
                    // For matching, the loading dialog appears before the connection check;
                    // dismissing it resets isSkipAnimation to false and closes the search dialog.
                    showLoadingDialog("", false)
                    loadingDialog.setOnDismissListener {
                        GameRoomManager.get().isSkipAnimation = false
                        hideSearchDialog()
                    }
                }
                // Stored before the connection result is known, so it stays set even when matching
                // never starts.
                GameRoomManager.get().selectedFrame = event.room
                ensureConnection(showToast = false) {
                    if (it) {
                        fragment.presenter.matchRoom(event.room.gameType, event.room.playerCount)
                        fragment.showContent()
                    } else {
                        // A failed check leaves the loading dialog open and only flags the
                        // animation to be skipped; the dismiss listener above later clears that
                        // flag.
                        GameRoomManager.get().isSkipAnimation = true
                    }
                }
            }
            0 -> {
                // For creation, the loading dialog is shown only after the connection is
                // confirmed, unlike the type-1 branch.
                ensureConnection(showToast = false) {
                    if (it) {
                        fragment.showLoadingDialog("", false)
                        fragment.loadingDialog.setOnDismissListener {
                            fragment.hideSearchDialog()
                        }
                        fragment.showContent()

                        // Game type 8 reuses cachedRoomData through handleCommand instead of
                        // createRoom; for example a room with gameType 3 and playerCount 6 calls
                        // createRoom(3, 6, null).
                        if (event.room.gameType == 8) {
                            cachedRoomData?.let {
                                fragment.presenter.handleCommand(it)
                            }
                        } else {
                            fragment.presenter.createRoom(event.room.gameType, event.room.playerCount, null)
                        }
                    } else {
                        fragment.showToast("")
                    }
                }
            }
        }
    }

    /**
     * Same gating as onRoomEvent. Action 1 shows loading and forwards the whole event to
     * presenter.handleAction once connected; action 0 only shows loading and content with no
     * presenter call, and other actions do nothing.
     */
    @JvmStatic
    fun onSeatEvent(fragment: HomeFragment, event: GameStateEvent) {
        if (!NetworkUtils.isNetworkAvailable(ResourceHelper.getContext())) {
            fragment.showToast(ResourceHelper.getString("no_network"))
            return
        }
        if (fragment.presenter == null || isEntryBlocked()) return
        clearPlaybackState()

        when (event.action) {
            1 -> {
                fragment.apply {
                    showLoadingDialog("", false)
                    loadingDialog.setOnDismissListener {
                        hideSearchDialog()
                    }
                    ensureConnection(showToast = false) {
                        if (it) {
                            fragment.presenter.handleAction(event)
                            fragment.showContent()
                        }else {
                            fragment.showToast("")
                        }
                    }
                }
            }
            0 -> {
                ensureConnection(showToast = false) {
                    if (it) {
                        fragment.apply {
                            showLoadingDialog("", false)
                            loadingDialog.setOnDismissListener {
                                hideSearchDialog()
                            }
                            showContent()
                        }
                    }else {
                        fragment.showToast("")
                    }
                }
            }
        }
    }

    /**
     * JvmOverloads gives Java callers overloads for the defaulted parameters. The result is true
     * when the request was acted on, either by finishing activities or by posting a JoinRoomEvent,
     * and false when a toast refused it.
     */
    @JvmStatic
    @JvmOverloads
    fun joinRoom(
        gameType: Defined.GameType?,
        token: String? = null,
        type: Int = 1,
        seat: String = ""): Boolean {
        val channel = AgoraManager.getInstance().channelInfo
        if (channel != null) {
            // A match needs a non-null gameType equal to the channel's and either no token or the
            // channel's own roomKey. With a LIVE channel keyed "A", joinRoom(LIVE) and
            // joinRoom(LIVE, "A") match, but joinRoom(LIVE, "B") toasts and returns false.
            if (gameType != null && channel.gameType == gameType && (token == null || token == channel.roomKey)) {
                // An unpublished or non-live channel is handled by closing every activity except
                // the main one, not by reposting the join.
                if (!channel.isPublished || !channel.isLive) {
                    ActivityManager.get().finishAllExceptMain()
                } else {
                    EventBus.getDefault().post(
                        JoinRoomEvent(
                            gameType.number,
                            channel.roomKey,
                            seat,
                            type
                        )
                    )
                }
                return true
            }
            ToastUtil.showShort("您当前已在房间内~")
        } else {
            val appController = AppController.get()
            if (appController.floatingSongData != null) {
                ToastUtil.showShort(" 你当前在播放歌曲，不能进入房间~")
            } else {
                // The song check above has already passed here, so this mainly resets the top
                // activity's floating view before the join event is posted.
                clearPlaybackState()
                // Without a game type, the event is built from the token, seat and type alone; a
                // null token is passed as "".
                if (gameType == null) {
                    EventBus.getDefault().post(JoinRoomEvent(token ?: "", seat, type))
                } else {
                    EventBus.getDefault().post(
                        JoinRoomEvent(
                            gameType.number,
                            token ?: "",
                            seat,
                            type
                        )
                    )
                }
                return true
            }
        }
        return false
    }

    /**
     * Stops the floating song, if one is playing, and resets the floating view
     * of the top activity.
     */
    private fun clearPlaybackState() {
        val appController = AppController.get()
        if (appController.floatingSongData != null) {
            // A null roomController skips stopAll, but floatingSongData is still cleared.
            AgoraManager.getInstance().roomController?.stopAll()
            appController.floatingSongData = null
        }
        val activity = ActivityManager.get().topBaseActivity
        // The floating view is reset only while a top activity exists and is not finishing.
        if (activity != null && !activity.isFinishing) {
            ActivityLifecycleHandler.ensureInstance().resetFloatingView(activity)
        }
    }

    /**
     * All four listener objects only dismiss their dialog; each is a singleton shared by every
     * dialog that uses it.
     */
    private object RoomBlockDismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    private object PlaybackBlockDismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    private object EnterRoomDismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }

    }

    private object PlaybackEnterDismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    /**
     * Any type not listed, including null, takes the else branch; the result is prefixed to the
     * blocking message in enterRoom and isEntryBlocked.
     */
    private fun getGameTypeName(type: Defined.GameType?): String {
        return when(type) {
            Defined.GameType.LIVE -> ""
            Defined.GameType.WEDDING -> ""
            Defined.GameType.CP_LIVE -> ""
            else -> ""
        }
    }

    /**
     * Checks the socket state and connects to the gateway or game service when needed.
     * The callback gets true only when an authorized connection already exists;
     * it is not called while switching between services.
     */
    private fun ensureConnection(
        toGateway: Boolean = true,
        showToast: Boolean = true,
        callback: ((Boolean) -> Unit)? = null
    ): Unit {
        val context = ResourceHelper.getContext()
        // Every call logs the requested target and the NettyManager flags before branching.
        AppLogger.logFormattedInfo(
            "LRSRemoteClient",
            "toGateway:$toGateway showToast:$showToast auth:${NettyManager.isAuthenticated()}  connecting:${NettyManager.isConnecting()} connected:${NettyManager.isServerReachable()}"
        )

        // The first two branches test SocketManager.isConnected, which the final log line treats
        // as meaning the gateway. A gateway request while it is false, or a game request while it
        // is true, starts a switch without invoking the callback.
        if (!SocketManager.getInstance().isConnected && toGateway) {
            if (showToast) ToastUtil.showShort("")
            SocketManager.connectHome(context)
            AppLogger.logFormattedInfo(
                "LRSRemoteClient",
                "gateway service connect overtime，please retry again later！(currently not in gateway service，start connecting gateway service)"
            )
        } else if (SocketManager.getInstance().isConnected && !toGateway) {
            if (showToast) ToastUtil.showShort("")
            SocketManager.connectGame(context)
            AppLogger.logFormattedInfo(
                "LRSRemoteClient",
                "game service connect overtime，please retry again later！(currently not in game service，start connecting game service)"
            )
        } else if (!NettyManager.isAuthenticated() && !NettyManager.isConnecting()) {
            // Neither switch is needed, but there is no authenticated connection and none in
            // progress, so the requested kind is started and the caller is told false.
            if (toGateway) {
                SocketManager.connectHome(context)
                AppLogger.logFormattedInfo(
                    "LRSRemoteClient",
                    "unauthorized and does not connecting(connection does not exist，start connecting gateway service)"
                )
            } else {
                SocketManager.connectGame(context)
                AppLogger.logFormattedInfo(
                    "LRSRemoteClient",
                    "unauthorized and does not connecting(connection does not exist，start connecting game service)"
                )
            }
            callback?.invoke(false)
        } else if (!NettyManager.isAuthenticated() && NettyManager.isConnecting()) {
            // A connection is already in progress, so no new one is started; the caller gets false
            // and has to retry later.
            AppLogger.logFormattedInfo(
                "LRSRemoteClient",
                "unauthorized but is connecting(wait for the connection established，don't do anything)"
            )
            callback?.invoke(false)
        } else {
            // Reached when NettyManager reports authentication and no switch is needed; for
            // example, toGateway true with SocketManager connected and authenticated leads here
            // and reports true.
            AppLogger.logFormattedInfo(
                "LRSRemoteClient",
                "connection established successfully (current is connection is ${if (SocketManager.getInstance().isConnected) "gateway" else "game"} service)"
            )
            callback?.invoke(true)
        }
    }
}
