/*
 * Fetches the current banner and the user's singer record off the main thread, then reports the
 * results to the music view on the main thread. Each request's subscription is handed to
 * addDisposable, and any thrown error shows the same generic toast.
 */
package com.zenmelin.lrs.module.music.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.music.contract.MusicContract
import com.zenmelin.lrs.module.music.model.MusicModelImpl
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class MusicPresenterImpl(view: MusicContract.MusicView)
    : BasePresenter<MusicContract.MusicView, MusicContract.MusicModel>(view), MusicContract.MusicPresenter {

    override fun createModel(): MusicContract.MusicModel {
        return MusicModelImpl()
    }

    override fun start() {}

    /**
     * Shared by every audit check; it only shows a toast and never reaches the view.
     */
    object CheckStatusErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ToastUtil.show("数据异常")
        }
    }

    /**
     * Type 0 asks only whether the user may upload, passing the record's upload flag to the view.
     * Any other type is passed back to the view along with the sign state. A result whose success
     * check fails is ignored without any message.
     */
    override fun checkAuditStatus(type: Int) {
        addDisposable(ApiClient.getGameApi().getSinger(UserManager.get().userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess()) {
                        if (type == 0) {
                            view.showFlag(it.data.isUpload)
                        } else {
                            // State 1 is announced only by a toast, and an unknown state shows the
                            // server message or a fallback text.
                            when (it.data.signState) {
                                0 -> view.showUnreviewed(type)
                                1 -> ToastUtil.show("正在审核...")
                                2 -> view.showApproved(type)
                                3 -> view.showRejected(type)
                                else -> ToastUtil.showShort(it.message ?: "未知状态类型")
                            }
                        }
                    }
                }, CheckStatusErrorConsumer))
    }

    object LoadBannerErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ToastUtil.show("数据异常")
        }
    }

    override fun loadBanner() {
        addDisposable(ApiClient.getApi().getCurrentBannerInfo(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess()) {
                        // A successful response without data leaves the view untouched.
                        if (it.data != null) {
                            view.showBanner(it.data)
                        }
                    } else {
                        ToastUtil.show(it.message)
                    }
                }, LoadBannerErrorConsumer))
    }
}
