/*
 * Lists songs for the "type" given in its arguments. Type 0 shows a refresh button and the
 * shared-song empty text; type 1 hides the button and uses the history text. The presenter gets
 * this fragment as its paged-list callback, so requests made in requestSongs come back through
 * onListLoaded or onHistorySongsLoaded, which replace the adapter's data. A request is made only
 * when loadData finds the adapter empty, when the refresh button is tapped, or when a
 * RefreshSongListEvent with a matching type arrives. initViews must run before initListeners and
 * before any callback, because both use the lateinit views and adapter it assigns.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.module.game.live.LiveMusicController
import com.zenmelin.lrs.module.game.live.event.RefreshSongListEvent
import com.zenmelin.lrs.module.game.live.event.SongInfo
import com.zenmelin.lrs.module.game.live.ui.action.LiveListContracts
import com.zenmelin.lrs.module.game.live.ui.adapter.SongListAdapter
import com.zenmelin.lrs.module.game.live.ui.presenter.MusicListPresenter
import com.zenmelin.lrs.ktx.showToastIfNoNetwork
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.ToastUtil
import org.greenrobot.eventbus.Subscribe

/**
 * 已点和共享的歌曲列表
 */

class SongListFragment : BaseLazyMvpFragment<MusicListPresenter>(), LiveListContracts.PagedListCallback {

    ///////////////////////////////////////////////////////////////////////////
    // common
    ///////////////////////////////////////////////////////////////////////////
    private var songType : Int = 0
    private lateinit var recyclerView : LrsRecyclerView
    private lateinit var refreshButton : LinearLayout
    private lateinit var labelView : TextView
    private lateinit var refreshView: AppCompatImageView
    /**
     * Built on the first refresh and reused after that; it is null until then, which is why
     * setRefreshing uses safe calls on it.
     */
    private var refreshAnimator: ObjectAnimator? = null

    ///////////////////////////////////////////////////////////////////////////
    // presenter
    ///////////////////////////////////////////////////////////////////////////
    override fun createPresenter(): MusicListPresenter = MusicListPresenter(null, callback = this)

    /**
     * Assigned in initViews; reloadIfEmpty reads its data only once viewCreated is true.
     */
    private lateinit var mAdapter : SongListAdapter

    ///////////////////////////////////////////////////////////////////////////
    // override
    ///////////////////////////////////////////////////////////////////////////
    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("fragment_song_list")

    override fun getPageName(): String = "SongListFragment"

    override fun useEventBus(): Boolean = true

    override fun initViews(view: View) {
        super.initViews(view)
        // Throws if the fragment has no arguments, which newInstance always sets; a missing "type"
        // key reads as 0.
        songType = arguments!!.getInt("type")
        recyclerView = view.findViewById(ResourceHelper.getResourceId("recyclerView"))
        refreshButton = view.findViewById(ResourceHelper.getResourceId("btn_refresh"))
        labelView = view.findViewById(ResourceHelper.getResourceId("labelView"))
        refreshView = view.findViewById(ResourceHelper.getResourceId("refreshView"))
        // Only type 0 shows the refresh button; every other type hides it.
        refreshButton.visibility = if (songType == 0) View.VISIBLE else View.GONE
        recyclerView.setEmptyText(if (songType == 0) "暂时没有共享歌曲" else "还没有点过歌呢")
        recyclerView.setEmptyViewColor(Color.parseColor("#8e4647"))
        recyclerView.setEmptyImage(ResourceHelper.getDrawableId("ui_icon_wuyinyue"))
        // Both load callbacks set this back to true, so the false setting lasts only until the
        // first response arrives.
        recyclerView.setUseEmptyViewImm(false)
        mAdapter = SongListAdapter()

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {

    }

    override fun loadData() {
        reloadIfEmpty()
    }

    /**
     * Requests only after the view exists and while the adapter is empty, so coming back to the
     * page keeps an already loaded list instead of fetching it again.
     */
    private fun reloadIfEmpty() {
        if (viewCreated) {
            if (mAdapter.data.isEmpty()) {
                requestSongs()
            }
        }
    }

    // 请求歌列表
    private fun requestSongs() {
        // Type 0 shows the spinning refresh state and calls refresh(); type 1 calls
        // queryHistorySongs() without it; any other type requests nothing.
        when (songType) {
            0 -> {
                setRefreshing()
                (presenter as LiveListContracts.ListActions).refresh()
            }

            1 -> (presenter as LiveListContracts.ListActions).queryHistorySongs()
        }
    }

    // initListeners
    override fun initListeners() {
        // In practice only type 0 can reach this, since the button is hidden for other types; the
        // request is skipped when showToastIfNoNetwork returns true.
        refreshButton.setOnClickListener {
            if (!showToastIfNoNetwork()) {
                requestSongs()
            }
        }

        // Only taps on an item's btn_add child add a song, and the item must be a SongInfo.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!showToastIfNoNetwork()) {
                if (view.id == ResourceHelper.getResourceId("btn_add")) {
                    val song = mAdapter.getItem(position)
                    if (song is SongInfo) {
                        // songType.takeIf passes 1 for the history list and null for type 0 or any
                        // other type.
                        ToastUtil.show3("点歌成功")
                        // 点歌触发
                        LiveMusicController.addSong(song, songType.takeIf { it == 1 })
                    }
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // logic
    ///////////////////////////////////////////////////////////////////////////

    // 设置刷新状态
    private fun setRefreshing(refreshing : Boolean = true) {
        // With false, the label reads 换一批 and the spin stops; with true, it reads 刷新中 and the spin
        // starts again.
        if (!refreshing) {
            labelView.text = "换一批"
            refreshAnimator?.cancel()
        } else {
            labelView.text = "刷新中"
            // Cancelling first makes a repeated refresh restart the rotation from 0° rather than
            // calling start on a running animator.
            refreshAnimator?.cancel()
            if (refreshAnimator == null) {
                // One full turn from 0° to 360° every 500 ms, repeated without end at linear
                // speed, so the icon spins steadily until cancelled.
                refreshAnimator = ObjectAnimator.ofFloat(refreshView, "rotation", 0f, 360f).setDuration(500)
                refreshAnimator?.apply {
                    interpolator = LinearInterpolator()
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                }
            }
            refreshAnimator?.start()
        }
    }

    /**
     * Always stops the spinner, even on failure. On success the whole adapter list is replaced; on
     * failure the old list stays and a toast is shown.
     */
    override fun onListLoaded(success: Boolean, list: List<SongInfo>) {
        setRefreshing(false)
        recyclerView.setUseEmptyViewImm(true)
        if (success) {
            // 刷新成功
            mAdapter.setNewData(list)
        } else {
            // 刷新失败
            showToast("刷新失败")
        }
    }

    /**
     * History counterpart of onListLoaded, with no spinner to stop; on failure nothing is shown
     * and the current list stays.
     */
    override fun onHistorySongsLoaded(success: Boolean, list: List<SongInfo>) {
        recyclerView.setUseEmptyViewImm(true)
        if (success) {
            // 刷新成功
            mAdapter.setNewData(list)
        }
    }

    // 监听刷新歌曲列表
    @Subscribe
    fun onThreadMainSongListRefreshEvent(event: RefreshSongListEvent) {
        // Only a fragment whose type matches the event reloads, so a type 1 event leaves the type
        // 0 list alone; unlike the button, this path does not check the network.
        if (songType == event.type) {
            requestSongs()
        }
    }

    companion object {

        /**
         * The type is kept in arguments so that it survives fragment recreation and is read back
         * in initViews.
         */
        fun newInstance(type: Int = 0): SongListFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = SongListFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
