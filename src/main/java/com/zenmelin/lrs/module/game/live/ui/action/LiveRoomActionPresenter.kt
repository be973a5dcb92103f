/*
 * Turns live-room user actions into protobuf messages and sends them through NettyManager on the
 * io scheduler. It also runs two HTTP requests whose results return on the main thread through
 * optional callbacks. Each message is stamped at build time with the room number, the game type,
 * or both, read from LiveGame. changeRoom, loadLocalSongs and uploadPhoto keep their subscriptions
 * through addDisposable. Only sendChangeHostAction checks connectivity before sending.
 */
package com.zenmelin.lrs.module.game.live.ui.action

import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.base.mvp.BaseView
import com.zenmelin.lrs.http.LrsHttpClient
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.wolf.common.communication.netty.NettyManager
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.util.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * uploadCallback also serves as the view handed to BasePresenter. songListCallback defaults to
 * null, in which case the safe calls drop loadLocalSongs results.
 */
class LiveRoomActionPresenter(
    val uploadCallback: LiveActionContracts.UploadCallback?,
    val songListCallback: LiveActionContracts.SongListCallback? = null
) : BasePresenter<BaseView, BaseModel>(uploadCallback),
    LiveActionContracts.LiveRoomActions {

    /**
     * The model is a fresh DefaultLiveRoomView, which carries no state.
     */
    override fun createModel(): BaseModel {
        return createView()
    }

    protected fun createView(): DefaultLiveRoomView {
        return DefaultLiveRoomView()
    }

    /**
     * Success handler for changeRoom; it takes no action on the result.
     */
    private object TrueConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean?) {

        }
    }

    /**
     * Error handler for changeRoom, so that a failed send reaches a handler; it takes no action.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {

        }
    }

    /**
     * Builds CChangeRoom from the game type, the change type and the target room. Unlike the other
     * messages, it sets no roomNo.
     */
    override fun changeRoom(type: Live.RoomChangeType, room: Live.RoomBase) {
        val nextBuilder = Live.CChangeRoom.newBuilder()
        nextBuilder.gameType = LiveGame.getGameType()
        nextBuilder.type = type
        nextBuilder.room = room
        val next = nextBuilder.build()
        val d = NettyManager.send(next)
            .subscribeOn(Schedulers.io())
            .subscribe(TrueConsumer, ErrorConsumer)
        // Among the Netty sends, only this one is registered with addDisposable.
        addDisposable(d)
    }

    /**
     * Sends ADD with UserType.ADMIN. blacklistUser sends the same op with BLACK, and removeAdmin
     * and unblacklistUser send DELETE with ADMIN and BLACK.
     */
    override fun addAdmin(userId: String?) {
        val nextBuilder = Live.CUserManage.newBuilder()
        nextBuilder.roomNo = LiveGame.getGameId()
        nextBuilder.gameType = LiveGame.getGameType()
        nextBuilder.userType = Live.UserType.ADMIN
        nextBuilder.op = Live.UserManageOp.ADD
        nextBuilder.targetUserId = userId
        val next = nextBuilder.build()
        NettyManager.send(next)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * The three CMicrophoneManage senders differ only in op: REQUEST_FOR_AUDIENCE,
     * REQUEST_FOR_MICROPHONE and KICK.
     */
    override fun requestAudience(userId: String?) {
        val nextBuilder = Live.CMicrophoneManage.newBuilder()
        nextBuilder.roomNo = LiveGame.getGameId()
        nextBuilder.gameType = LiveGame.getGameType()
        nextBuilder.op = Live.MicrophoneOp.REQUEST_FOR_AUDIENCE
        nextBuilder.targetUserId = userId
        val next = nextBuilder.build()
        NettyManager.send(next)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun requestMicrophone(userId: String?) {
        val nextBuilder = Live.CMicrophoneManage.newBuilder()
        nextBuilder.roomNo = LiveGame.getGameId()
        nextBuilder.gameType = LiveGame.getGameType()
        nextBuilder.op = Live.MicrophoneOp.REQUEST_FOR_MICROPHONE
        nextBuilder.targetUserId = userId
        val next = nextBuilder.build()
        NettyManager.send(next)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun kickFromMicrophone(userId: String?) {
        val nextBuilder = Live.CMicrophoneManage.newBuilder()
        nextBuilder.roomNo = LiveGame.getGameId()
        nextBuilder.gameType = LiveGame.getGameType()
        nextBuilder.op = Live.MicrophoneOp.KICK
        nextBuilder.targetUserId = userId
        val next = nextBuilder.build()
        NettyManager.send(next)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun removeAdmin(userId: String?) {
        val nextBuilder = Live.CUserManage.newBuilder()
        nextBuilder.roomNo = LiveGame.getGameId()
        nextBuilder.gameType = LiveGame.getGameType()
        nextBuilder.op = Live.UserManageOp.DELETE
        nextBuilder.userType = Live.UserType.ADMIN
        nextBuilder.targetUserId = userId
        val next = nextBuilder.build()
        NettyManager.send(next)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * The CALL op reuses UserType.ADMIN as its user type.
     */
    override fun callUser(userId: String?) {
        val nextBuilder = Live.CUserManage.newBuilder()
        nextBuilder.roomNo = LiveGame.getGameId()
        nextBuilder.gameType = LiveGame.getGameType()
        nextBuilder.op = Live.UserManageOp.CALL
        nextBuilder.userType = Live.UserType.ADMIN
        nextBuilder.targetUserId = userId
        val next = nextBuilder.build()
        NettyManager.send(next)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun blacklistUser(userId: String?) {
        val nextBuilder = Live.CUserManage.newBuilder()
        nextBuilder.roomNo = LiveGame.getGameId()
        nextBuilder.gameType = LiveGame.getGameType()
        nextBuilder.op = Live.UserManageOp.ADD
        nextBuilder.userType = Live.UserType.BLACK
        nextBuilder.targetUserId = userId
        val next = nextBuilder.build()
        NettyManager.send(next)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun unblacklistUser(userId: String?) {
        val nextBuilder = Live.CUserManage.newBuilder()
        nextBuilder.roomNo = LiveGame.getGameId()
        nextBuilder.gameType = LiveGame.getGameType()
        nextBuilder.op = Live.UserManageOp.DELETE
        nextBuilder.userType = Live.UserType.BLACK
        nextBuilder.targetUserId = userId
        val next = nextBuilder.build()
        NettyManager.send(next)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Builds a CUserList page request for the current room and game type.
     */
    override fun requestUserList(listType: Live.ListType, page: Int, pageSize: Int) {
        val nextBuilder = Live.CUserList.newBuilder()
        nextBuilder.roomNo = LiveGame.getGameId()
        nextBuilder.gameType = LiveGame.getGameType()
        nextBuilder.page = page
        nextBuilder.pageSize = pageSize
        nextBuilder.type = listType
        val next = nextBuilder.build()
        NettyManager.send(next)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * The request subscribes on io and observes on the main thread, so onSongsLoaded runs on the
     * UI thread. A non-success ApiResult still forwards r.data and r.message, with success set to
     * false. A thrown error sends null songs and a fixed failure message instead.
     */
    override fun loadLocalSongs() {
        val d = LrsHttpClient.rx().localSongs
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { r ->
                if (r.isSuccess) {
                    songListCallback?.onSongsLoaded(true, r.data, r.message)
                } else {
                    songListCallback?.onSongsLoaded(false, r.data, r.message)
                }
            },  Consumer { throwable ->
                songListCallback?.onSongsLoaded(false, null, "列表获取失败")
            })
        addDisposable(d)
    }

    /**
     * Uploads through uploadAvatar using the file's absolute path. On success onResult gets (url,
     * null). On error it gets (null, message), falling back to a fixed text when the throwable has
     * no message.
     */
    override fun uploadPhoto(file: File) {
        val d = LrsHttpClient.uploadAvatar(file.absolutePath).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { _url ->
                uploadCallback?.onResult(_url, null)
            })  { _error ->
                uploadCallback?.onResult(null, _error.message ?: "照片处理失败")
            }
        addDisposable(d)
    }

    /**
     * Maps typeIndex 0 to compere and 1 to groomsman. Any other value, including negatives, maps
     * to bridesmaid; for example, 5 becomes UT_BRIDESMAID.
     */
    override fun replaceUsers(typeIndex: Int, users: List<String>?) {
        val type = when (typeIndex) {
            0 -> Live.UserType.UT_COMPERE
            1 -> Live.UserType.UT_GROOMSMAN
            else -> Live.UserType.UT_BRIDESMAID
        }
        // setGameType is called twice, and because protobuf builder setters overwrite, the later
        // LiveGame.getGameType() value replaces WEDDING. A null users list becomes an empty list,
        // so REPLACE is sent with no target IDs.
        NettyManager.send(Live.CUserManage.newBuilder()
            .setGameType(Defined.GameType.WEDDING)
            .setRoomNo(LiveGame.getGameId())
            .setOp(Live.UserManageOp.REPLACE)
            .setGameType(LiveGame.getGameType())
            .setUserType(type)
            .addAllTargetUserIds(users ?: ArrayList())
            .build()
        ).subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Returns false without sending when the network is unavailable. True means only that the send
     * was subscribed, not that the server accepted it. A null targetUid is sent as an empty
     * string, and CChangeHost carries no game type.
     */
    override fun sendChangeHostAction(isRequest: Boolean, targetUid: String?, approval: Boolean, entryId: Int): Boolean {
        // 网络不可用时不发送
        if (!NetworkUtils.isNetworkAvailable(AppController.getContext())) {
            // Nothing is sent while offline; the top screen shows the no-network toast.
            showNoNetworkToastOnTopActivity()
            return false
        }
        NettyManager.send(Live.CChangeHost.newBuilder()
            .setRoomNo(LiveGame.getGameId())
            .setIsRequest(isRequest)
            .setTargetUid(targetUid ?: "")
            .setEntryId(entryId)
            .setApproval(approval)
            .build()
        ).subscribeOn(Schedulers.io()).subscribe()
        return true
    }

    /**
     * Empty: the presenter does no work on start.
     */
    override fun start() {
    }
}
