/*
 * Presenter that publishes a family's description and notice. Both methods send the text through
 * FamilyRepository on the io scheduler. They then report on the main thread with a success flag,
 * the text to show and a message, and skip a detached view.
 */
package com.zenmelin.lrs.module.family.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.model.FamilyRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FamilyPublishPresenter(v: FamilyContract.FamilyOperationView): BasePresenter<FamilyContract.FamilyOperationView, FamilyContract.FamilyApi>(v),
        FamilyContract.FamilyTextView {

    override fun createModel(): FamilyContract.FamilyApi {
        return FamilyRepository()
    }

    override fun start() {

    }

    /**
     * On success the submitted text is echoed back to showDescResult. On a refusal or an error the
     * text is an empty string, and only the message tells what went wrong.
     */
    override fun updateDesc(familyId: String?, text: String) {
        model.updateFamilyDesc(familyId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<ApiResult<Any?>>() {
                    override fun handleData(result: ApiResult<Any?>?) {
                        if (!isViewDetached) {
                            // A null result is treated as a refusal.
                            val ok = result?.isSuccess ?: false
                            if (ok) {
                                view.showDescResult(true, text, result?.message)
                            } else {
                                view.showDescResult(false, "", result?.message)
                            }
                        }
                    }

                    override fun handleError(e: Throwable) {
                        if (!isViewDetached) {
                            // A thrown error gets a fixed failure message instead of a server one.
                            view.showDescResult(false, "", "发布家族介绍失败")
                        }
                    }

                })
    }

    /**
     * Both outcomes go through showNoticeResult. The boolean says which one happened: true with
     * the submitted text, or false with an empty string.
     */
    override fun updateNotice(familyId: String?, text: String) {
        model.updateFamilyNotice(familyId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ResultObserver<ApiResult<Any?>>() {
                    override fun handleData(result: ApiResult<Any?>?) {
                        if (!isViewDetached) {
                            // Same success test as updateDesc: a null result counts as a failure.
                            val ok = result?.isSuccess ?: false
                            if (ok) {
                                view.showNoticeResult(true, text, result?.message)
                            } else {
                                view.showNoticeResult(false, "", result?.message)
                            }
                        }
                    }

                    override fun handleError(e: Throwable) {
                        if (!isViewDetached) {
                            // A thrown error shows a fixed failure text, with the empty string.
                            view.showNoticeResult(false, "", "发布家族公告失败")
                        }
                    }

                })
    }
}
