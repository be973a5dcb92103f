/*
 * Declares contracts for a song list. A repository yields an Observable of ApiResult-wrapped
 * SongInfo lists, callbacks and views receive local, server and history lists, and the actions
 * trigger the refresh, search and history queries.
 */
package com.zenmelin.lrs.module.game.live.ui.action

import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.base.mvp.BaseView
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.module.game.live.event.SongInfo
import io.reactivex.Observable

interface LiveListContracts {
    interface ListRepository : BaseModel {
        /**
         * SongInfo here comes from the event package, not the data package that
         * LiveActionContracts uses.
         */
        fun fetchItems(): Observable<ApiResult<List<SongInfo>>>
    }

    interface PagedListCallback : BaseView {

        /**
         * Reports failure through the flag only; the list parameter is non-null, so it still
         * carries a list.
         */
        fun onListLoaded(success: Boolean, list: List<SongInfo>)

        fun onHistorySongsLoaded(success: Boolean, list: List<SongInfo>)

    }

    interface ListView : BaseView {

        fun showItems(items: List<SongInfo>?)

        fun showServerItems(items: List<SongInfo>?)

    }

    interface ListActions : Presenter {
        fun refresh()
        fun search(keyword: String)
        fun searchServerMusic(keyWords: String)
        fun queryHistorySongs()
    }

    interface LiveListView : BaseView {

    }

}
