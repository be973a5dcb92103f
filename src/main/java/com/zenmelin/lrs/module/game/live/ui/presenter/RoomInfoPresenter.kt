/*
 * Presents a voice room's info: it loads the base room info for the current user and uploads a
 * photo, reporting each outcome to the RoomView on the main thread. start registers the presenter
 * with AppController as a channel response handler and detach unregisters it, so the two calls
 * must be paired. onResponse receives channel responses but does nothing with them. Both requests
 * run on the io scheduler, and their disposables go to addDisposable.
 */
package com.zenmelin.lrs.module.game.live.ui.presenter

import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.http.LrsHttpClient
import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.http.uploadAvatar
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomContracts
import com.zenmelin.lrs.module.game.live.ui.model.RoomInfoModel
import com.zenmelin.wolf.common.protocol.Resp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Description : 房间信息Presenter
 */
class RoomInfoPresenter(view: LiveRoomContracts.RoomView) : BasePresenter<LiveRoomContracts.RoomView, LiveRoomContracts.RoomPresenter>(view), ResponseCallback, LiveRoomContracts.RoomController {

    /**
     * RoomInfoModel is the model type here; it adds no behavior.
     */
    override fun createModel(): LiveRoomContracts.RoomPresenter = RoomInfoModel()

    override fun start() {
        AppController.get().registerChannelResponseHandler(this)
    }

    fun uploadPhoto(file: File) {
        val path = file.absolutePath
        // Both outcomes go through onUploadResult: a result in the first argument, or an error text
        // in the second, with a default text when the error has no message.
        val d = uploadAvatar(path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.onUploadResult(it, null)
                }, {
                    view?.onUploadResult(null, it.message ?: "照片处理失败")
                })
        addDisposable(d)
    }

    fun loadRoomInfo() {
        val user = UserManager.get().user
        // The room is looked up by the id of the logged-in user taken from UserManager.
        val d = LrsHttpClient.rx().getVoiceBaseRoomInfo(user.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null response, an unsuccessful one and an error all end in
                    // onRoomUpdated(null).
                    if (it != null && it.isSuccess) {
                        view?.onRoomUpdated(it.data.room)
                    } else {
                        view?.onRoomUpdated(null)
                    }
                }, {
                    view?.onRoomUpdated(null)
                })
        addDisposable(d)
    }

    override fun onResponse(requestID: Int, response: Resp.SResponse) {

    }

    override fun detach() {
        super.detach()
        // Unregistering here matches the registration in start, so the detached presenter no
        // longer receives channel responses.
        AppController.get().unregisterChannelResponseHandler(this)
    }
}
