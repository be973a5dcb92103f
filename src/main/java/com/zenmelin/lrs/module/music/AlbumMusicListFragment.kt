/*
 * Shows a refreshable, paged list of one user's album songs and opens a song's detail screen when
 * a row is tapped. newInstance puts the user id into the arguments, and preInit copies it into
 * mUserId. The base list fragment then pulls pages through fetchPage, passing the cursor for the
 * next page, and they are loaded from the HTTP client ten rows at a time. The base class gets the
 * praise presenter, adapter and linear layout from the factory overrides, and it also handles
 * refresh and paging.
 */
package com.zenmelin.lrs.module.music

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmelin.lrs.base.BaseListFragment
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.LrsHttpClient
import com.zenmelin.lrs.http.PageResult
import com.zenmelin.lrs.listener.ThrottledItemClickListener
import com.zenmelin.lrs.module.music.adapter.AlbumMusicListAdapter
import com.zenmelin.lrs.module.music.contract.MusicContract
import com.zenmelin.lrs.module.music.song.AlbumMusicItem
import com.zenmelin.lrs.module.music.presenter.PraisePresenterImpl
import com.zenmelin.lrs.module.singer.SongNavigation
import io.reactivex.Observable

class AlbumMusicListFragment : BaseListFragment<AlbumMusicItem, AlbumMusicListAdapter, MusicContract.PraisePresenter>(), MusicContract.PraiseView {

    companion object {
        fun newInstance(userId: String?): AlbumMusicListFragment {
            val fragment = AlbumMusicListFragment()

            val bundle = Bundle()
            // A null userId is stored as it is. mUserId is then null and is handed unchanged to
            // getAlbumMusicList.
            bundle.putString("userId", userId)
            fragment.arguments = bundle

            return fragment
        }
    }

    private var mUserId: String? = null

    override fun createPresenter(): MusicContract.PraisePresenter = PraisePresenterImpl(this)

    override fun createAdapter(): AlbumMusicListAdapter = AlbumMusicListAdapter()

    override fun getPageSize(): Int = 10

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    override fun isRefreshEnabled(): Boolean = true

    override fun getPageName(): String = "AlbumMusicListFragment"

    /**
     * The page size sent is pageSize, the value of getPageSize(). next is passed through
     * unchanged.
     */
    override fun fetchPage(next: String?, limit: Int): Observable<ApiResult<PageResult<AlbumMusicItem>>> {
        return LrsHttpClient.rx().getAlbumMusicList(mUserId, next, pageSize)
    }

    /**
     * Read before super.preInit() so mUserId is already set when the base class continues.
     */
    override fun preInit(savedInstanceState: Bundle?) {
        mUserId = arguments?.getString("userId")
        super.preInit(savedInstanceState)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // The list shows this text when a load returns no rows.
        recyclerView.setEmptyText("暂无数据")
    }

    override fun initListeners() {
        super.initListeners()
        (adapter as AlbumMusicListAdapter).setOnItemClickListener(object : ThrottledItemClickListener() {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes the adapter's current data, so the item's id and the position
                // passed to openSongDetail describe the same row.
                val item = adapter.data[position] as AlbumMusicItem
                SongNavigation.openSongDetail(activity, item.id, null, position)
            }
        })
    }
}
