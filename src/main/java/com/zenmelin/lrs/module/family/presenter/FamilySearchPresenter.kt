/*
 * Presenter for the family search screen: it loads a list of families and looks up one family by
 * id. Both calls go through FamilyRepository on the io scheduler, return on the main thread and
 * skip the view once it is detached.
 */
package com.zenmelin.lrs.module.family.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.ClanResults
import com.zenmelin.lrs.http.result.FamilyResponse
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.model.FamilyRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FamilySearchPresenter(v: FamilyContract.FamilyListView): BasePresenter<FamilyContract.FamilyListView, FamilyContract.FamilyApi>(v),
        FamilyContract.FamilyDissolveView {

    override fun createModel(): FamilyContract.FamilyApi {
        return FamilyRepository()
    }

    override fun start() {

    }

    /**
     * Passes num straight to getFamilyList. Success shows the list, and a refusal or a null result
     * shows null with the server message.
     */
    override fun loadFamilyList(num: String) {
        model.getFamilyList(num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ResultObserver<ApiResult<List<FamilyResponse>>>() {
                    override fun handleData(result: ApiResult<List<FamilyResponse>>?) {
                        if (!isViewDetached) {
                            val ok = result?.isSuccess ?: false
                            if (ok) {
                                view.showFamilyList(result?.data, result?.message)
                            } else {
                                view.showFamilyList(null, result?.message)
                            }
                        }
                    }

                    // A thrown error shows null with a fixed failure text.
                    override fun handleError(e: Throwable) {
                        if (!isViewDetached) {
                            view.showFamilyList(null, "获取家族列表失败")
                        }
                    }

                })
    }

    /**
     * Searches by fetching the family detail for the given id, the same call that
     * FamilyInfoPresenter uses. The result goes to showSearchResult, or null when no family is
     * returned.
     */
    override fun findFamily(familyId: String?) {
        model.getFamilyDetail(familyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ResultObserver<ApiResult<ClanResults.ClanResult>>() {
                    override fun handleData(result: ApiResult<ClanResults.ClanResult>?) {
                        if (!isViewDetached) {
                            // A null result counts as a failed search.
                            val ok = result?.isSuccess ?: false
                            if (ok) {
                                view.showSearchResult(result?.data, result?.message)
                            } else {
                                view.showSearchResult(null, result?.message)
                            }
                        }
                    }

                    // An error shows null with a fixed failure text, kept apart from a server
                    // refusal, which carries the server's message.
                    override fun handleError(e: Throwable) {
                        if (!isViewDetached) {
                            view.showSearchResult(null, "查找家族失败")
                        }
                    }

                })
    }
}
