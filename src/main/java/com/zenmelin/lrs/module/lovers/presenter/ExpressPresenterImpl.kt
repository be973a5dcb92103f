/*
 * Drives the express screen. Each load method takes an observable from the model, subscribes on
 * the io scheduler and delivers on the Android main thread. It then turns the result into a call
 * on the matching view callback. ResultObserver gives handleData the ApiResult and handleError a
 * Throwable. Both return early when isViewDetached() is true, so no callback reaches a detached
 * view. The model comes from createModel, and start does nothing, so loading happens only when the
 * view asks.
 */
package com.zenmelin.lrs.module.lovers.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.BagpackResponse
import com.zenmelin.lrs.http.result.CpUserInfo
import com.zenmelin.lrs.http.result.NestResponse
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.module.lovers.contract.LoversContract
import com.zenmelin.lrs.module.lovers.model.ExpressModelImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExpressPresenterImpl(v: LoversContract.ExpressView): BasePresenter<LoversContract.ExpressView, LoversContract.ExpressModel>(v), LoversContract.ExpressPresenter{
    override fun start() {

    }

    override fun createModel(): LoversContract.ExpressModel {
        return ExpressModelImpl()
    }

    override fun loadExpressUsers() {
        model.fetchExpressUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ResultObserver<ApiResult<NestResponse.NestGuard>>(){
                    // Runs on the main thread because of observeOn, so the view can be touched
                    // directly.
                    override fun handleData(result: ApiResult<NestResponse.NestGuard>) {
                        if (isViewDetached()) return
                        // When isSuccess is false, the view gets null and the server's message.
                        if (result.isSuccess) {
                            getView().showExpressUsers(result.data, null)
                        } else {
                            getView().showExpressUsers(null, result.message)
                        }
                    }

                    override fun handleError(e: Throwable) {
                        if (isViewDetached()) return
                        // A thrown failure gets a fixed local message instead of a server one.
                        getView().showExpressUsers(null, "发送失败")
                    }

                })
    }

    override fun replyExpress(expressId: String, status: Int) {
        model.replyExpress(expressId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<ApiResult<Any>>() {
                    override fun handleData(t: ApiResult<Any>) {
                        if (isViewDetached()) return
                        // The view gets the server's success flag and message together with the
                        // status that was sent, so each result is paired with its reply.
                        getView().showReplyResult(t.isSuccess, t.message, status)
                    }
                    override fun handleError(e: Throwable) {
                        if (isViewDetached()) return
                        // A thrown failure reports status -1 instead of the requested one.
                        getView().showReplyResult(false, "回应失败", -1)
                    }

                })
    }

    override fun loadExpressContent(expressId: String) {
        model.fetchExpressContent(expressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<ApiResult<NestResponse.NestMessageItem>>(){
                    override fun handleData(t: ApiResult<NestResponse.NestMessageItem>) {
                        if (isViewDetached()) return
                        if (t.isSuccess) {
                            // The server message is passed on both branches, so the view has to
                            // test item for null, not error, to tell success apart.
                            getView().showExpressContent(t.data, t.message)
                        } else {
                            getView().showExpressContent(null, t.message)
                        }
                    }

                    override fun handleError(e: Throwable) {
                        if (isViewDetached()) return
                        getView().showExpressContent(null, "获取表白内容失败")
                    }

                })
    }

    override fun loadCoupleInfo() {
        model.fetchCoupleInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<ApiResult<CpUserInfo>>() {
                    override fun handleData(t: ApiResult<CpUserInfo>) {
                        if (isViewDetached())return
                        if (t.isSuccess) {
                            // Same pattern as express content: message is passed on success too,
                            // and failure leaves coupleInfo null.
                            getView().showCoupleInfo(t.data, t.message)
                        } else {
                            getView().showCoupleInfo(null, t.message)
                        }
                    }

                    override fun handleError(e: Throwable) {
                        if (isViewDetached()) return
                        getView().showCoupleInfo(null, "获取CP信息失败")
                    }
                })
    }

    override fun loadBagpack() {
        model.fetchBagpack()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<ApiResult<BagpackResponse.BackpackWrapper>>(){
                    override fun handleData(t: ApiResult<BagpackResponse.BackpackWrapper>) {
                        if (isViewDetached()) return
                        if (t.isSuccess) {
                            // data.bagPack.weddingRings is read without null checks, so a successful
                            // result must carry all three.
                            getView().showBagpack(t.data.bagPack.weddingRings, true, t.message)
                        } else {
                            // On failure the flag is false and the list is null, so the view can
                            // branch on the flag alone.
                            getView().showBagpack(null, false, t.message)
                        }

                    }

                    override fun handleError(e: Throwable) {
                        if (isViewDetached()) return
                        // A thrown failure is reported the same way as a server failure, but with
                        // a fixed message.
                        getView().showBagpack(null, false, "获取戒指信息失败")
                    }

                })
    }
}
