/*
 * Presenter for creating and editing a family: it fetches the creation cost, creates a family, and
 * updates a family's avatar and name. The two flows that take a local image chain a mapper that
 * uploads the file, or emits an empty path when there is none, into a second mapper that calls the
 * create or update API. Work runs on the io scheduler and results return on the main thread, where
 * every result callback first checks isViewDetached, so a closed screen is not touched.
 */
package com.zenmelin.lrs.module.family.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.RewardEntry
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.model.FamilyRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

class FamilyEditPresenter(v: FamilyContract.AdvanceBizView): BasePresenter<FamilyContract.AdvanceBizView, FamilyContract.FamilyApi>(v),
        FamilyContract.FamilyEditView {

    override fun createModel(): FamilyContract.FamilyApi {
        return FamilyRepository()
    }

    override fun start() {
    }

    /**
     * Asks for the advance-business config keyed CLAN_CREATE and shows the map entry under "item".
     * A failed call, a missing entry or a thrown error all show null, with a message.
     */
    override fun loadCreateCost() {
        model.getAdvanceBiz("CLAN_CREATE")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ResultObserver<ApiResult<Map<String, RewardEntry>>>() {

                    override fun handleData(result: ApiResult<Map<String, RewardEntry>>) {
                        if (!isViewDetached) {
                            val ok = result.isSuccess
                            if (ok) {
                                val item = result.data?.get("item")
                                if (item != null) {
                                    view.showAdvanceBiz(item, result.message)
                                } else {
                                    view.showAdvanceBiz(null, result.message)
                                }
                            } else {
                                view.showAdvanceBiz(null, result.message)
                            }
                        }
                    }

                    override fun handleError(e: Throwable) {
                        if (!isViewDetached) {
                            view.showAdvanceBiz(null, "获取失败")
                        }
                    }

                })
    }

    override fun createFamily(file: File?, name: String) {
        // The seed value 1 is ignored; it only triggers FileUploadMapper. Because subscribeOn
        // comes after the first flatMap, both the upload and the create call run on the io
        // scheduler. For example, a null file skips the upload, and the family is created with an
        // empty avatar string.
        addDisposable(Observable.just(1)
                .flatMap(FileUploadMapper(file))
                .subscribeOn(Schedulers.io())
                .flatMap(CreateFamilyMapper(name))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    ret ->
                    if (!isViewDetached) {
                        if (ret.isSuccess) {
                            // Success passes the created family, a server refusal passes null with
                            // the server's message, and a thrown error passes null with a fixed
                            // failure text.
                            view.showCreateResult(ret?.data, "家族创建成功")
                        } else {
                            view.showCreateResult(null, ret.message)
                        }
                    }
                }, Consumer {
                    if (!isViewDetached) {
                        view.showCreateResult(null, "家族创建失败")
                    }
                }))

    }

    /**
     * Uploads the image through AvatarUploadMapper, then updates the family with the resulting
     * path. On success the view gets the local file and the name, while the URL argument stays
     * null.
     */
    override fun uploadAvatarAndUpdateFamily(familyId: String?, file: File?, name: String) {
        addDisposable(Observable.just(1)
                .flatMap(AvatarUploadMapper(file))
                .subscribeOn(Schedulers.io())
                .flatMap(UpdateFamilyMapper(familyId, name))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    ret ->
                    if (!isViewDetached) {
                        if (ret.isSuccess) {
                            view.showUpdateResult(true, null, file, name, "发布成功")
                        } else {
                            view.showUpdateResult(false, null, null, null, ret.message)
                        }
                    }
                }, Consumer {
                    if (!isViewDetached) {
                        view.showUpdateResult(false, null, null, null, "家族信息更新失败")
                    }
                }))
    }

    /**
     * Used when the avatar URL is already known, so no upload happens. Success echoes back
     * avatarUrl and name. A failure whose result or message is null calls nothing on the view.
     */
    override fun updateFamilyInfo(familyId: String?, avatarUrl: String?, name: String) {
        model.updateFamilyBaseInfo(familyId, avatarUrl, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ResultObserver<ApiResult<Any?>>() {
                    override fun handleData(result: ApiResult<Any?>?) {
                        if (!isViewDetached) {
                            if (result?.isSuccess == true) {
                                view.showUpdateResult(true, avatarUrl, null, name, "发布成功")
                            } else {
                                result?.message?.let {
                                    view.showUpdateResult(false, null, null, null, it)
                                }
                            }
                        }
                    }

                    override fun handleError(e: Throwable) {
                        if (!isViewDetached) {
                            view.showUpdateResult(false, null, null, null, "家族信息更新失败")
                        }
                    }

                })
    }
}
