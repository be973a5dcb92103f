/*
 * Pages through song search results for one keyword, supplying each page to BaseListFragment
 * through fetchPage. fetchPage turns the cursor and page size into a SearchRequest and picks
 * searchServerMusic or search163Music by the "type" argument. initViews reads type and keyWords
 * from the arguments, so the fragment must be made with newInstance or keyWords stays
 * uninitialized. Each loaded page hides the soft keyboard, and tapping an item's add button adds
 * that song.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import io.reactivex.Observable
import com.zenmelin.lrs.base.BaseListFragment
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.PageResult
import com.zenmelin.lrs.module.game.live.LiveMusicController
import com.zenmelin.lrs.module.game.live.data.SearchRequest
import com.zenmelin.lrs.module.game.live.event.SongInfo
import com.zenmelin.lrs.module.game.live.ui.action.LiveListContracts
import com.zenmelin.lrs.module.game.live.ui.adapter.SongListAdapter
import com.zenmelin.lrs.module.game.live.ui.presenter.MusicListPresenter
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil

class SongSearchListFragment : BaseListFragment<SongInfo, SongListAdapter, MusicListPresenter>(), LiveListContracts.ListView {

    ///////////////////////////////////////////////////////////////////////////
    // presenter
    ///////////////////////////////////////////////////////////////////////////
    override fun createPresenter(): MusicListPresenter = MusicListPresenter(null, searchCallback = this)

    override fun createAdapter(): SongListAdapter = SongListAdapter()

    /**
     * Both overrides do nothing, so any list passed to them is ignored.
     */
    override fun showServerItems(list: List<SongInfo>?) {

    }

    override fun showItems(list: List<SongInfo>?) {

    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    /**
     * Ten songs per request; this value reaches fetchPage as pageSize.
     */
    override fun getPageSize(): Int = 10

    override fun isLoadMoreEnabled(): Boolean = true

    private var searchType : Int = 0
    private lateinit var keyWords: String

    override fun fetchPage(cursor: String?, pageSize: Int): Observable<ApiResult<PageResult<SongInfo>>> {
        // A null cursor is sent as "0"; page holds the page size and query holds the cursor, in
        // that order in SearchRequest.
        val query = cursor ?: "0"
        val page = pageSize
        // Type 0 uses searchServerMusic and type 1 uses search163Music; any other type returns an
        // empty Observable, so nothing loads.
        return when(searchType) {
            0 -> ApiClient.getApi().searchServerMusic(SearchRequest(page, query, keyWords))
            1 -> ApiClient.getApi().search163Music(SearchRequest(page, query, keyWords))
            else -> Observable.empty()
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // Both casts throw if the key is missing or holds another type, because a null from get
        // cannot be cast to Int or String.
        searchType = arguments?.get("type") as Int
        keyWords = arguments?.get("keyWords") as String
        recyclerView.setEmptyText("没有找到相关结果")
        recyclerView.setEmptyImage(ResourceHelper.getDrawableId("ui_icon_wuyinyue"))
        recyclerView.setUseEmptyViewImm(false)
    }

    override fun initListeners() {
        super.initListeners()
        (getAdapter() as SongListAdapter).setOnItemChildClickListener { adapter, view, position ->
            if (view.id == ResourceHelper.getResourceId("btn_add")) {
                // Unlike SongListFragment, this does no network check and always passes 1 as
                // addSong's second argument.
                val song = adapter.data[position] as SongInfo
                showToast("点歌成功")
                // 点歌触发
                LiveMusicController.addSong(song, 1)
            }
        }
    }

    override fun getPageName(): String = "SongSearchListFragment"

    override fun onPageLoaded(result: PageResult<SongInfo>) {
        super.onPageLoaded(result)
        // Runs after every loaded page, including pages loaded later.
        DensityUtil.hideSoftInput(activity)
    }

    /**
     * Only changes the keyword used by later fetchPage calls; it does not reload the list.
     */
    fun setKeyWords(keyWords: String) {
        this.keyWords = keyWords
    }

    companion object {
        /**
         * Both values go into arguments so initViews can read them again after recreation.
         */
        fun newInstance(type: Int, keyWords: String): SongSearchListFragment {
            val fragment = SongSearchListFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("keyWords", keyWords)
            fragment.arguments = args
            return fragment
        }
    }
}
