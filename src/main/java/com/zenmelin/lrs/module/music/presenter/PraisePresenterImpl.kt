/*
 * Sends a like request for a song. On success it posts an event carrying the song id on the
 * default EventBus instead of calling the view, leaving the update to whoever subscribes. Failures
 * show the server message or a generic toast.
 */
package com.zenmelin.lrs.module.music.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.event.PraiseSuccessEvent
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.module.music.contract.MusicContract
import com.zenmelin.lrs.module.music.model.PraiseModelImpl
import com.zenmelin.lrs.module.music.song.AlbumMusicItem
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class PraisePresenterImpl(view: MusicContract.PraiseView)
    : BasePresenter<MusicContract.PraiseView, MusicContract.PraiseModel>(view), MusicContract.PraisePresenter {

    override fun createModel(): MusicContract.PraiseModel {
        return PraiseModelImpl()
    }

    override fun start() {}

    override fun praiseSong(item: AlbumMusicItem) {
        addDisposable(ApiClient.getApi().praiseSongItem(item.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PraiseResultConsumer(item), PraiseErrorConsumer))
    }

    /**
     * Holds the item so the success event can name the song that was liked; the item itself is not
     * changed here.
     */
    class PraiseResultConsumer(val item: AlbumMusicItem) : Consumer<ApiResult<Any>> {
        override fun accept(result: ApiResult<Any>) {
            if (result.isSuccess()) {
                EventBus.getDefault().post(PraiseSuccessEvent(item.id))
            } else {
                ToastUtil.show(result.message)
            }
        }
    }

    /**
     * Covers thrown errors such as network failures; results that report failure are handled by
     * the result consumer instead.
     */
    object PraiseErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ToastUtil.show("操作失败")
        }
    }
}
