/*
 * Sends requests to dissolve or leave a family and reports each outcome to the view as a success
 * flag plus a message. The model comes from createApiClient and is cast back to
 * FamilyContract.FamilyApi before every request. Each request subscribes on the io scheduler and
 * delivers on the main thread. Both callbacks check isViewDetached first, so a view that has gone
 * away receives nothing.
 */
package com.zenmelin.lrs.module.family.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.model.FamilyRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FamilyPresenter(view: FamilyContract.SimpleResultView):
        BasePresenter<FamilyContract.SimpleResultView, BaseModel>(view), FamilyContract.FamilyMemberView {

    /**
     * Both request methods cast model to FamilyContract.FamilyApi, so the cast holds only while
     * createModel keeps returning what createApiClient builds.
     */
    override fun createModel(): BaseModel = createApiClient()

    /**
     * Nothing is sent on start; requests go out only when dissolveFamily or exitFamily is called.
     */
    override fun start() {}

    /**
     * A subclass can override this to send every request through another FamilyApi client.
     */
    protected fun createApiClient(): FamilyContract.FamilyApi = FamilyRepository()

    /**
     * Sends dissolveFamily on the io scheduler and delivers the outcome on the main thread, since
     * the view may only be touched there.
     */
    override fun dissolveFamily(familyId: String?) {
        (model as FamilyContract.FamilyApi).dissolveFamily(familyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<ApiResult<Any?>>() {
                    // A null result counts as failure too, and then the message passed on is null,
                    // because result?.message yields null.
                    override fun handleData(result: ApiResult<Any?>?) {
                        // Checked inside the callback because the view can detach while the
                        // request is still running.
                        if (!isViewDetached) {
                            if (result != null && result.isSuccess) {
                                view.showDissolveResult(true, "解散家族成功")
                            } else {
                                view.showDissolveResult(false, result?.message)
                            }
                        }
                    }

                    // An error on the stream shows a fixed failure message; the throwable's own
                    // text is not passed to the view.
                    override fun handleError(error: Throwable?) {
                        if (!isViewDetached) {
                            view.showDissolveResult(false, "解散家族失败")
                        }
                    }
                })
    }

    /**
     * Sends exitFamily with the family id and the given id list. Threading is the same as in
     * dissolveFamily.
     */
    override fun exitFamily(familyId: String?, list: MutableList<String>) {
        (model as FamilyContract.FamilyApi).exitFamily(familyId, list).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<ApiResult<Any?>>() {
                    // Same success and failure rules as dissolveFamily, reported through
                    // showExitResult.
                    override fun handleData(result: ApiResult<Any?>?) {
                        if (!isViewDetached) {
                            if (result != null && result.isSuccess) {
                                view.showExitResult(true, "退出家族成功")
                            } else {
                                view.showExitResult(false, result?.message)
                            }
                        }
                    }

                    // Errors again show a fixed message and drop the throwable.
                    override fun handleError(error: Throwable?) {
                        if (!isViewDetached) {
                            view.showExitResult(false, "退出家族失败")
                        }
                    }
                })
    }
}
