/*
 * Presenter for the silent game screen. Room requests that need a reply go through the RoomApi
 * model, whose observers pass the result to the view only while it is attached. Leaving, actions
 * and game review requests go straight over NettyManager, and error reports go over HTTP. Room and
 * game ids come from the shared RoomInfoStore, and the feedback body depends on the GameStateCache
 * save-status flag.
 */
package com.zenmelin.lrs.module.game.silent

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.body.DeviceReportBody
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.util.GameStateCache
import com.zenmelin.wolf.common.communication.netty.NettyManager
import com.zenmelin.wolf.common.protocol.Avalon
import com.zenmelin.wolf.common.protocol.Room
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SilentGameLevelPresenter(view: SilentGameContract.GameView): BasePresenter<SilentGameContract.GameView, BaseModel>(view),
        SilentGameContract.GamePresenter {

    override fun start() {

    }

    /**
     * Each later cast of model to RoomApi relies on this returning the RoomApi from createRoomApi;
     * a model of another type would make those casts throw.
     */
    override fun createModel(): BaseModel {
        return createRoomApi()
    }

    override fun leaveRoom(roomNum: String) {
        val cLeaveRoom = Room.CLeaveRoom.newBuilder().setRoomNo(roomNum).build()
        NettyManager.send(cLeaveRoom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    override fun startGame(roomNo: String) {
        (model as SilentGameContract.RoomApi).startGame(roomNo, object: ResultObserver<Boolean>() {
            override fun handleData(success: Boolean?) {
                // Replies can arrive after the view is detached; this check drops them instead of
                // calling the view.
                if (!isViewDetached) {
                    view.onStartResult(success, null)
                }
            }

            override fun handleError(e: Throwable) {
                if (!isViewDetached) {
                    view.onStartResult(false, "游戏开始失败，请稍候重试")
                }
            }
        })
    }

    override fun setReady(roomNo: String, ready: Boolean) {
        // The action flag is the opposite of ready: ready = true sends action false, and ready =
        // false sends action true.
        val cReadyOne = Room.CReadyOne.newBuilder().setRoomNo(roomNo).setAction(!ready).build()
        (model as SilentGameContract.RoomApi).setReady(roomNo, cReadyOne, object: ResultObserver<Boolean>() {
            override fun handleData(success: Boolean?) {
                if (!isViewDetached) {
                    view.onReadyResult(success, null)
                }
            }

            override fun handleError(e: Throwable) {
                if (!isViewDetached) {
                    view.onReadyResult(false, "操作失败")
                }
            }
        })
    }

    override fun reportError(code: Int, message: String) {
        // While the save-status flag is set, the report carries only the code and message.
        // Otherwise it also carries the current room info, which may be null. FeedbackCallback
        // clears the flag after a successful report.
        val body = if (GameStateCache.getInstance().isSaveStatus) {
            DeviceReportBody.create(code, message)
        } else {
            DeviceReportBody.createWithAvalon(code, message, RoomInfoStore.getRoomInfo())
        }
        val api = ApiClient.getApi().feedback(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(FeedbackCallback())
        // The subscription is kept with the presenter's disposables.
        addDisposable(api)
    }

    override fun requestGameReview() {
        // Without room info the game id sent is 0; the reply goes to GameReviewCallback, which
        // ignores it.
        val cGameReview = Avalon.CGameReview.newBuilder().setGameId(RoomInfoStore.numericGameId).build()
        NettyManager.send(cGameReview)
                .subscribeOn(Schedulers.io())
                .subscribe(GameReviewCallback())
    }

    override fun sendAction(type: Avalon.ActType, approval: Boolean, toNums: IntArray) {
        // The room number comes from the string gameId and the game id from numericGameId; without room
        // info they are "" and 0. The order of toNums is kept.
        val cAction = Avalon.CAction.newBuilder().setActType(type).setApproval(approval)
                .setRoomNo(RoomInfoStore.gameId)
                .setGameId(RoomInfoStore.numericGameId)
                .addAllToNumber(toNums.asList())
                .build()
        sendAction(cAction)
    }

    /**
     * Being open, this can be overridden to change how built actions are sent; the reply is not
     * used.
     */
    open fun sendAction(action: Avalon.CAction) {
        NettyManager.send(action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    override fun setRoomPassword(roomNo: String, pwd: String?) {
        (model as SilentGameContract.RoomApi).setRoomPassword(roomNo, pwd)
    }

    override fun changePosition(roomNo: String, toNum: Int) {
        (model as SilentGameContract.RoomApi).changePosition(roomNo, toNum, object: ResultObserver<Boolean>() {
            override fun handleData(success: Boolean?) {
                if (!isViewDetached) {
                    view.onPositionResult(success, null)
                }
            }

            override fun handleError(e: Throwable) {
                if (!isViewDetached) {
                    // The view gets the throwable's own message, which may be null, rather than a
                    // fixed text.
                    view.onPositionResult(false, e.message)
                }
            }
        })
    }

    /**
     * The return type is RoomApiImpl, so an override must return it or a subclass of it.
     */
    protected open fun createRoomApi(): RoomApiImpl = RoomApiImpl()
}
