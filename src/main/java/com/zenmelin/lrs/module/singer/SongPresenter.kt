/*
 * Handles song detail, likes, sharing, singer sign status and audition uploads for a
 * UploadAuditionContract.View2. Each API call runs on the io scheduler and delivers its result on
 * the main thread. uploadAuditions chains the singer helpers: it keeps usable auditions, uploads
 * each file with a staggered delay, sorts them back by index, builds the request maps, collects
 * them and sends one createSinger call. Every result goes to view2, which may be null, so a
 * missing view just drops the callback.
 */
package com.zenmelin.lrs.module.singer

import android.support.v7.app.AppCompatActivity
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.LrsHttpClient
import com.zenmelin.lrs.http.result.SongDetail
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.singer.data.AuditionData
import com.zenmelin.lrs.module.singer.data.IssueData
import com.zenmelin.lrs.util.share.ShareHelper
import com.zenmelin.share.board.MenuClickListener
import com.zenmelin.wolf.common.util.AppLogger
import com.zenmelin.wolf.common.util.NetworkUtils
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SongPresenter(val view2: UploadAuditionContract.View2?): BasePresenter<UploadAuditionContract.View2, BaseModel>(view2), UploadAuditionContract.Presenter {

    override fun createModel(): Nothing? = null

    override fun start() {
    }

    override fun requestSongDetail(songId: String) {
        ApiClient.getGameApi().getSongDetail(songId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<ApiResult<SongDetail>>() {
                    override fun handleData(t: ApiResult<SongDetail>?) {
                        // Success needs a non-null result that is flagged successful and has data;
                        // the message is passed on either way.
                        view2?.onSongDetailResult(t != null && t.isSuccess && t.data != null, t?.data, t?.message)
                    }

                    override fun handleError(e: Throwable?) {
                        view2?.onSongDetailResult(false, null, null)
                    }
                })
    }

    override fun likeSong(songDetail: SongDetail?): Boolean {
        // Checks run in order, network first and then whether the detail has loaded; each failure
        // shows a toast and returns false without sending a request.
        return if (!NetworkUtils.isNetworkAvailable(AppController.getContext())) {
            ToastUtil.show("网络连接异常，请稍候重试！")
            false
        } else if (songDetail == null) {
            ToastUtil.show("正在获取歌曲详情，请稍候！")
            false
        } else {
            // Returns true as soon as likeSong is sent, not when it succeeds; the outcome arrives
            // later through onLikeResult.
            addDisposable(
                    ApiClient.getGameApi().likeSong(songDetail.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer {
                                // A missing data value counts as not liked.
                                view2?.onLikeResult(it.isSuccess, it.data ?: false, it.message)
                            }, Consumer() {
                                view2?.onLikeResult(false, false, null)
                            })
            )
            true
        }
    }

    override fun shareSong(activity: AppCompatActivity, detail: SongDetail, listener: MenuClickListener?) {
        ShareHelper.shareSong(activity, detail, listener)
    }

    override fun canShareSong(data: SongDetail): Boolean {
        val owner = UserManager.get().sessionKey == data.singer?.id
        val time = AppController.get().systemCurrentTime
        // Only the song's own singer may share, and only strictly inside the issue window, which
        // closes ten minutes early: with issueStartTime 0 and issueEndTime 1,000,000 ms, time must
        // be above 0 and below 400,000.
        return owner && time > data.issueStartTime && time < (data.issueEndTime - 10 * 60 * 1000)

    }

    override fun uploadAuditions(auditions: Array<AuditionData>) {
        AppLogger.i("UploadAuditions", "$auditions")
        // Auditions that fail the filter are dropped; if none remain, toList emits an empty list
        // and createSinger is still called with an empty audios list. flatMap emits uploads in
        // completion order, so the sort by numOfIndex restores index order before the requests are
        // built.
        addDisposable(Observable.fromIterable(auditions.asIterable())
                .filter(AuditionFilter)
                .flatMap(AuditionDelayer)
                .sorted(AuditionOrderComparator)
                .map(AuditionRequestMapper)
                .toList()
                .toObservable()
                .flatMap(AuditionListUploader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    view2?.onUploadFinished(it.isSuccess, it.message)
                }, Consumer() {
                    // A failure in any file upload or in the batch request ends the chain here
                    // with a failure result.
                    it?.printStackTrace()
                    view2?.onUploadFinished(false, null)
                })
        )

    }

    override fun fetchSignStatus(userId: String) {

        addDisposable(ApiClient.getGameApi().getSinger(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer() {
                    view2?.onSignStatusResult(it.isSuccess, it.data, it.message)
                }, Consumer() {
                    view2?.onSignStatusResult(false, null, null)
                })
        )
    }

    override fun issueAudition(audition: AuditionData?, issue: IssueData?): Boolean {
        // A null audition returns false without a toast.
        if (audition == null) {
            return false
        }
        val now = AppController.get().systemCurrentTime
        // An issue that has already ended blocks the upload; a null issue skips this check.
        return if (issue != null && issue.endTime < now) {
            ToastUtil.show("抱歉，当期活动已经结束！")
            false
        } else if (audition.path.isNullOrEmpty()){
            ToastUtil.show("歌曲文件丢失！")
            false
        } else {
            // Returns true once the upload starts; the outcome arrives later through
            // onAuditionUpdated.
            addDisposable(LrsHttpClient
                    .uploadToQiniu(audition.path!!, "wanya-live", isPublic = false)
                    .flatMap(IssueAuditionUploader(audition, issue))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer() {
                        view2?.onAuditionUpdated(it.isSuccess, it.message)
                    }, Consumer() {
                        view2?.onAuditionUpdated(false, null)
                    })
            )
            true
        }
    }
}
