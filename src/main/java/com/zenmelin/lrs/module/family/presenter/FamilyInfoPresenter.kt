/*
 * Presenter for a family's detail screen: it loads the family detail and the member list, and
 * sends a request to join. Each call goes to FamilyRepository on the io scheduler and reports back
 * on the main thread. Every result callback skips the view once isViewDetached is true.
 */
package com.zenmelin.lrs.module.family.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.body.TextBody
import com.zenmelin.lrs.http.result.ClanResults
import com.zenmelin.lrs.http.result.FollowHelper
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.model.FamilyRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FamilyInfoPresenter(v: FamilyContract.FamilyDetailView): BasePresenter<FamilyContract.FamilyDetailView, FamilyContract.FamilyApi>(v),
        FamilyContract.FamilyApplyView {

    override fun createModel(): FamilyContract.FamilyApi {
        return FamilyRepository()
    }

    override fun start() {

    }

    /**
     * Passes the detail and the server message on success, and null data otherwise. A thrown error
     * shows a fixed failure text.
     */
    override fun loadFamilyDetail(familyId: String) {
        model.getFamilyDetail(familyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ResultObserver<ApiResult<ClanResults.ClanResult>>() {
                    override fun handleData(result: ApiResult<ClanResults.ClanResult>?) {
                        if (!isViewDetached) {
                            // A null result counts as a failure, so the view gets null data and
                            // possibly a null message.
                            val ok = result?.isSuccess ?: false
                            if (ok) {
                                view.showFamilyDetail(result?.data, result?.message)
                            } else {
                                view.showFamilyDetail(null, result?.message)
                            }
                        }
                    }

                    override fun handleError(e: Throwable) {
                        if (!isViewDetached) {
                            view.showFamilyDetail(null, "获取家族信息失败")
                        }
                    }

                })
    }

    /**
     * Only a successful result reaches showMemberList. A server failure or a thrown error leaves
     * the view unchanged, since handleError does nothing.
     */
    override fun loadMembers(familyId: String?) {
        model.getFamilyMembers(familyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ResultObserver<ApiResult<List<FollowHelper.FollowUser>>>() {
                    override fun handleData(result: ApiResult<List<FollowHelper.FollowUser>>?) {
                        if (!isViewDetached) {
                            if (result?.isSuccess == true) {
                                view.showMemberList(result.data, result.message)
                            }
                        }
                    }

                    override fun handleError(e: Throwable) {

                    }

                })
    }

    override fun applyToFamily(familyId: String?, text: String?) {
        // The application text is wrapped in a TextBody. Success shows a fixed confirmation, a
        // refusal shows the server message, and an error shows a fixed failure text.
        model.sendFamilyApply(familyId, TextBody(text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ResultObserver<ApiResult<Any?>>() {
                    override fun handleData(result: ApiResult<Any?>?) {
                        if (!isViewDetached) {
                            if (result?.isSuccess == true) {
                                view.showActionResult(null, "申请加入成功")
                            } else {
                                view.showActionResult(null, result?.message)
                            }
                        }
                    }

                    override fun handleError(e: Throwable) {
                        if (!isViewDetached) {
                            view.showActionResult(null, "申请加入失败")
                        }
                    }

                })

    }
}
