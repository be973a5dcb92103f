/*
 * Drives the live music list: refresh pulls the list through MusicListModel, history comes from
 * LiveMusicController, and two keyword searches call the HTTP client directly. Each request runs
 * on the io scheduler and delivers on the Android main thread. List and history results go to
 * callback and search results go to searchCallback. Either may be null, and then its results are
 * dropped. Failures hand empty lists to callback but null to searchCallback, so the two callbacks
 * must handle failure differently. The history and search subscriptions are passed to
 * addDisposable.
 */
package com.zenmelin.lrs.module.game.live.ui.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.LrsHttpClient
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.module.game.live.LiveMusicController
import com.zenmelin.lrs.module.game.live.data.SearchRequest
import com.zenmelin.lrs.module.game.live.event.SongInfo
import com.zenmelin.lrs.module.game.live.ui.action.LiveListContracts
import com.zenmelin.lrs.module.game.live.ui.model.MusicListModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The view goes to BasePresenter; callback and searchCallback default to null, so a caller may
 * pass only one of them.
 */
class MusicListPresenter(view: LiveListContracts.LiveListView?,
                         val callback: LiveListContracts.PagedListCallback? = null,
                         val searchCallback:LiveListContracts.ListView? = null)
    : BasePresenter<LiveListContracts.LiveListView, LiveListContracts.ListRepository>(view), LiveListContracts.ListActions {

    override fun createModel() = MusicListModel()

    override fun start() {

    }

    override fun refresh() {
        // The ResultObserver routes a delivered response to handleData and a thrown error to
        // handleError.
        model.fetchItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<ApiResult<List<SongInfo>>>() {
                    override fun handleData(t: ApiResult<List<SongInfo>>) {
                        // A response that arrives but is not successful is reported like an error:
                        // false with an empty list, never t.data.
                        if (t.isSuccess) {
                            callback?.onListLoaded(true, t.data)
                        } else {
                            callback?.onListLoaded(false, emptyList())
                        }
                    }

                    override fun handleError(e: Throwable) {
                        callback?.onListLoaded(false, emptyList())
                    }
                })
    }

    /**
     * Loads history songs from LiveMusicController and hands them to onHistorySongsLoaded instead
     * of onListLoaded.
     */
    override fun queryHistorySongs() {
        // A successful query passes its list through as is, and any error becomes false with an
        // empty list.
        val d = LiveMusicController.queryHistorySongs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    callback?.onHistorySongsLoaded(true, it)
                }, Consumer {
                    callback?.onHistorySongsLoaded(false, emptyList())
                })
        addDisposable(d)
    }

    override fun search(keyWords: String) {
        // A successful response passes it.data.items to showItems; an unsuccessful response or an
        // error passes null.
        val d = LrsHttpClient.rx().search163Music(SearchRequest(10,"0",keyWords))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    if (it.isSuccess) {
                        searchCallback?.showItems(it.data.items)
                    } else {
                        searchCallback?.showItems(null)
                    }
                },{
                    // The view is told first, then the error is printed to the stack trace.
                    searchCallback?.showItems(null)
                    it.printStackTrace()
                })
        addDisposable(d)
    }

    override fun searchServerMusic(keyWords: String) {
        // Same request shape as search but a different endpoint. Results go to showServerItems
        // instead of showItems.
        val d = LrsHttpClient.rx().searchServerMusic(SearchRequest(10,"0",keyWords))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    if (it.isSuccess) {
                        // As in search, a failed response and an error both end in null, here
                        // through showServerItems.
                        searchCallback?.showServerItems(it.data.items)
                    } else {
                        searchCallback?.showServerItems(null)
                    }
                },{
                    searchCallback?.showServerItems(null)
                    it.printStackTrace()
                })
        addDisposable(d)
    }


}
