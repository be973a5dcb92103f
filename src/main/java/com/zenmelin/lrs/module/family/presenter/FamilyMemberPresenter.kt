/*
 * Presenter for the member list screen: it loads a family's members and removes the chosen
 * members. Both calls go to FamilyRepository on the io scheduler and answer on the main thread.
 */
package com.zenmelin.lrs.module.family.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.FollowHelper
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.model.FamilyRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FamilyMemberPresenter(v: FamilyContract.MemberListView): BasePresenter<FamilyContract.MemberListView, FamilyContract.FamilyApi>(v),
        FamilyContract.FamilyApplicationView {

    override fun createModel(): FamilyContract.FamilyApi {
        return FamilyRepository()
    }

    override fun start() {

    }

    /**
     * Success shows the member list. A failed or null result shows null with the server message,
     * and a thrown error shows a fixed failure text.
     */
    override fun loadMembers(familyId: String) {
        model.getFamilyMembers(familyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ResultObserver<ApiResult<List<FollowHelper.FollowUser>>>() {
                    override fun handleData(result: ApiResult<List<FollowHelper.FollowUser>>?) {
                        if (!isViewDetached) {
                            val ok = result?.isSuccess ?: false
                            if (ok) {
                                view.showMembers(result?.data, result?.message)
                            } else {
                                view.showMembers(null, result?.message)
                            }
                        }
                    }

                    override fun handleError(e: Throwable) {
                        if (!isViewDetached) {
                            view.showMembers(null, "获取家族成员失败")
                        }
                    }

                })
    }

    /**
     * Removes the ids in list through exitFamily. nameList is not sent but is handed back to
     * showRemoveResult in every outcome; for example, removing two members reports both names,
     * with true on success.
     */
    override fun removeMembers(familyId: String?, list: List<String>, nameList: List<String>) {
        model.exitFamily(familyId, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ResultObserver<ApiResult<Any?>>() {
                    override fun handleData(result: ApiResult<Any?>?) {
                        if (!isViewDetached) {
                            // A null result falls to the failure branch, with a null message.
                            if (result?.isSuccess == true) {
                                view.showRemoveResult(true, nameList, "移除成功")
                            } else {
                                view.showRemoveResult(false, nameList, result?.message)
                            }
                        }
                    }

                    // This path calls the view without first checking isViewDetached.
                    override fun handleError(e: Throwable) {
                        view.showRemoveResult(false, nameList, "移除失败")
                    }

                })
    }
}
