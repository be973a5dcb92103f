/*
 * Shows a paged song list whose data source depends on a "type" argument, and keeps each row's
 * playing flag in step with the floating player whose song is kept on AppController. Tapping a
 * row's operate icon starts or stops floating playback through SongNavigation. Playback position
 * codes from AgoraManager's event handler, registered only between onStart and onStop, then
 * confirm or roll back that state. Main-thread EventBus subscribers patch gift counts, likes and
 * playing flags on single rows. The type must be set through newInstance, because createAdapter
 * reads it and the paging size, lazy loading and fetch call all depend on it.
 */
package com.zenmelin.lrs.module.music

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BaseListFragment
import com.zenmelin.lrs.event.MusicInfoChangedEvent
import com.zenmelin.lrs.event.NamedIndex
import com.zenmelin.lrs.event.NullableStringHolder
import com.zenmelin.lrs.event.PraiseSuccessEvent
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.PageResult
import com.zenmelin.lrs.listener.ThrottledItemClickListener
import com.zenmelin.lrs.manager.AdvancedRtcEventListener
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.module.music.contract.MusicContract
import com.zenmelin.lrs.module.music.adapter.MusicListAdapter
import com.zenmelin.lrs.module.music.presenter.PraisePresenterImpl
import com.zenmelin.lrs.module.music.song.AlbumMusicItem
import com.zenmelin.lrs.module.present.EasyPresentDialog
import com.zenmelin.lrs.module.present.PersonPopItem
import com.zenmelin.lrs.module.singer.SongNavigation
import com.zenmelin.wolf.common.ResourceHelper
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicListFragment : BaseListFragment<AlbumMusicItem, MusicListAdapter, MusicContract.PraisePresenter>(), AdvancedRtcEventListener, MusicContract.PraiseView {

    /**
     * Stays 0 until createAdapter reads the arguments; 1 and 2 pick their own endpoints and page
     * rules, and any other value uses the gift list.
     */
    private var musicType = 0
    /**
     * The cast throws if the base adapter is still null, so this must only be read once
     * createAdapter has run.
     */
    private val musicAdapter: MusicListAdapter
        get() = adapter as MusicListAdapter
    private val musicPresenter: MusicContract.PraisePresenter
        get() = presenter as MusicContract.PraisePresenter

    /**
     * Null until the user taps an operate icon, then true after a play request or false after a
     * stop request; onDestroyView reads it together with playing.
     */
    private var playRequested: Boolean? = null
    /**
     * Becomes true only on the 710 callback; a new tap, 711, 713 and 714 all reset it.
     */
    private var playing = false

    override fun createPresenter(): MusicContract.PraisePresenter {
        return PraisePresenterImpl(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createAdapter(): MusicListAdapter {
        musicType = arguments?.getInt("type", 0) ?: 0
        return MusicListAdapter(musicType)
    }

    /**
     * Moves the highlight to the floating song when this tab becomes visible. Example: row 3 is
     * playing with id A and the floating song B sits at row 5, so row 3 is cleared and row 5 is
     * set. If the floating song is A, it returns at once. With no floating song, a stale highlight
     * is left as it is.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // 找到悬浮播放数据
            // 取消高亮并重设
            val floatingData = AppController.get().floatingSongData ?: return
            // Visibility can change before the adapter is created, and musicAdapter would throw
            // then.
            adapter ?: return
            val oldEntityIdx = musicAdapter.data.indexOfFirst { it.playing }
            if (oldEntityIdx != -1) {
                if (musicAdapter.data[oldEntityIdx].id == floatingData.id) {
                    return
                }
                musicAdapter.data[oldEntityIdx].playing = false
                musicAdapter.notifyItemRangeChanged(oldEntityIdx, 1)
            }
            val pos = musicAdapter.data.indexOfFirst { it.id == floatingData.id }
            if (pos != -1) {
                musicAdapter.data[pos].playing = true
                musicAdapter.notifyItemRangeChanged(pos, 1)
            }
        }
    }

    override fun isRefreshEnabled(): Boolean = true

    override fun isLoadMoreEnabled(): Boolean = true

    /**
     * Only type 1 waits until it is visible before loading.
     */
    override fun isLazyLoad(): Boolean = musicType == 1

    /**
     * Type 1 fetches 10 items a page and every other type fetches 50; fetchPage passes this on as
     * pageSize.
     */
    override fun getPageSize(): Int = if (musicType == 1) 10 else 50

    override fun getPageName(): String = "MusicListFragment"

    override fun useEventBus(): Boolean = true

    /**
     * Paging is cursor-based, so the page number is not used.
     */
    override fun fetchPage(cursor: String?, page: Int): Observable<ApiResult<PageResult<AlbumMusicItem>>> {
        return when (musicType) {
            2 -> ApiClient.getApi().getMusicListLike(cursor, pageSize)
            1 -> ApiClient.getApi().getMusicListReal(cursor, pageSize)
            else -> ApiClient.getApi().getMusicListGift(cursor, pageSize)
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initViews(v: View) {
        super.initViews(v)
        recyclerView.setEmptyText("暂无数据")
    }

    override fun initListeners() {
        super.initListeners()
        musicAdapter.setOnItemClickListener(object : ThrottledItemClickListener() {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item: AlbumMusicItem = adapter.data[position] as AlbumMusicItem
                SongNavigation.openSongDetail(
                        activity,
                        item.id,
                        null,
                        position
                )
            }
        })

        musicAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item: AlbumMusicItem = musicAdapter.data[position]

            when (view.id) {
                ResourceHelper.getIdId("operate_icon") -> {
                    // A new play attempt is unconfirmed until the 710 callback sets this again.
                    playing = false
                    val playingEntityIdx = musicAdapter.data.indexOfFirst { it.playing }
                    // The old row is cleared only when it differs from the tapped row; the tapped
                    // row's own flag is flipped further down.
                    if (playingEntityIdx != -1 && playingEntityIdx != position) {
                        musicAdapter.data[playingEntityIdx].playing = false
                    }
                    if (item.playing) {
                        playRequested = false
                        SongNavigation.stopFloating()
                    } else {
                        // A non-null channelInfo means the user is in a room, and playback is
                        // refused before the tapped row's flag is flipped.
                        if (AgoraManager.instance.channelInfo != null) {
                            showToast("当前正在房间内，无法播放")
                            return@setOnItemChildClickListener
                        } else {
                            playRequested = true
                            SongNavigation.playFloating(item.url)
                            // Kept so the 710 callback can show the floating player with this
                            // song's name and the singer's avatar.
                            playingItem = item
                        }
                    }
                    // Example: tapping row 2 while row 0 plays clears row 0, sets row 2 to
                    // playing, and rebinds both rows.
                    item.playing = !item.playing
                    if (playingEntityIdx != -1) {
                        musicAdapter.notifyItemRangeChanged(playingEntityIdx, 1)
                    }
                    musicAdapter.notifyItemRangeChanged(position, 1)
                }
                ResourceHelper.getIdId("gift_amount") -> {
                    // The gift dialog targets the song's singer and tags the recipient with the
                    // song id; OnEasyPresentSendSuccessEvent finds rows by comparing event.name
                    // with item ids.
                    val dialog = EasyPresentDialog.newInstance(
                            9,
                            null,
                            arrayListOf(
                                    PersonPopItem
                                            .create(item.singer?.id, item.singer?.nickname, item.singer?.avatar)
                                            .setTag(item.id)
                            ),
                            false
                    )
                    dialog.show(activity?.supportFragmentManager, "present")
                }
                ResourceHelper.getIdId("praise_amount") -> {
                    musicPresenter.praiseSong(item)
                }
            }
        }
    }

    /**
     * Reset on each items load and set in onPageLoaded when the floating song appears in the data.
     */
    private var floatingFound = false
    override fun onItemsLoaded(dataList: List<AlbumMusicItem>?) {
        super.onItemsLoaded(dataList)
        floatingFound = false
    }

    /**
     * After every page, marks the row that matches the floating song. Rows that are already marked
     * are not cleared here.
     */
    override fun onPageLoaded(result: PageResult<AlbumMusicItem>) {
        super.onPageLoaded(result)

        // 查询悬浮播放项
        val floatingData = AppController.get().floatingSongData ?: return
        val pos = musicAdapter.data.indexOfFirst { it.id == floatingData.id }
        if (pos != -1) {
            musicAdapter.data[pos].playing = true
            musicAdapter.notifyItemRangeChanged(pos, 1)
            floatingFound = true
        }
    }

    override fun onStart() {
        // Registers before super and unregisters in onStop, so position callbacks reach this
        // fragment only while it is started.
        AgoraManager.instance.eventHandler?.registerHandler(this)
        super.onStart()
    }

    override fun onStop() {
        AgoraManager.instance.eventHandler?.unregisterHandler(this)
        super.onStop()
    }

    private var playingItem: AlbumMusicItem? = null

    /**
     * The callback also gets a total, but only position is matched against codes here. 711 and 713
     * only clear playing.
     */
    override fun onMixPositionChanged(position: Int, total: Int) {
        super.onMixPositionChanged(position, total)
        // 710 开始播放，714 播放失败
        when (position) {
            710 -> {
                playing = true
                // The floating player is shown only when the requested item has an id.
                playingItem?.id?.let {
                    SongNavigation.showFloating(
                            it,
                            playingItem?.name,
                            playingItem?.singer?.avatar,
                            false
                    )
                }
            }
            711 -> {
                playing = false
            }

            713 -> {
                playing = false
            }
            // On failure, this clears the remembered item and the app-wide floating song, stops
            // the room controller's playback, and removes the first highlighted row's flag.
            714 -> {
                playing = false
                showToast("播放失败")
                playingItem = null
                AppController.get().floatingSongData = null
                AgoraManager.instance.roomController?.stopAll()
                val playingEntityIdx = musicAdapter.data.indexOfFirst { it.playing }
                if (playingEntityIdx != -1) {
                    musicAdapter.getItem(playingEntityIdx)?.playing = false
                    musicAdapter.notifyItemRangeChanged(playingEntityIdx, 1)
                }
            }
        }
    }

    /**
     * Stops the floating player when play was requested but no 710 has arrived since the last tap.
     * Audio that has started keeps playing after the view goes.
     */
    override fun onDestroyView() {
        // 停止正在播放的
        if (playRequested == true && !playing) {
            SongNavigation.stopFloating()
        }
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEasyPresentSendSuccessEvent(event: NamedIndex) {
        val oldPosition = musicAdapter.data.indexOfFirst { it.id == event.name }
        if (oldPosition != -1) {
            val itemCount = musicAdapter.itemCount
            if (oldPosition >= 0 && itemCount > oldPosition) {
                musicAdapter.data[oldPosition].giftNum += event.index
                musicAdapter.notifyItemRangeChanged(oldPosition, 1)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnPraiseSuccessEvent(event: PraiseSuccessEvent) {
        val oldPosition = musicAdapter.data.indexOfFirst { it.id == event.id }
        if (oldPosition != -1) {
            val itemCount = musicAdapter.itemCount
            if (oldPosition >= 0 && itemCount > oldPosition) {
                val item = musicAdapter.data[oldPosition]
                if (item.liked == true) {
                    item.likeNum--
                } else {
                    item.likeNum++
                }
                item.liked = !item.liked
                musicAdapter.notifyItemRangeChanged(oldPosition, 1)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnMusicInfoChangedEvent(event: MusicInfoChangedEvent) {
        // 取消播放
        val playingEntityIdx = musicAdapter.data.indexOfFirst { it.playing }
        if (playingEntityIdx != -1 && event.playing != null) {
            musicAdapter.getItem(playingEntityIdx)?.playing = false
            musicAdapter.notifyItemRangeChanged(playingEntityIdx, 1)
        }

        val itemCount = musicAdapter.itemCount
        if (event.position >= 0 && itemCount > event.position) {
            val item = musicAdapter.data[event.position]
            if (event.id == item.id) {
                item.giftNum = event.charm
                item.liked = event.zanByYourself
                item.likeNum = event.zanNum
                event.playing?.let {
                    item.playing = it
                }
                musicAdapter.notifyItemRangeChanged(event.position, 1)
            }
        }

        val playEntityIdx = musicAdapter.data.indexOfFirst { it.id == event.id }
        if (playEntityIdx != -1) {
            event.playing?.let { musicAdapter.getItem(playEntityIdx)?.playing = it }
            musicAdapter.notifyItemRangeChanged(playEntityIdx, 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnMusicFloatingRemoveEvent(event: NullableStringHolder) {
        // 取消播放
        val playingEntityIdx = musicAdapter.data.indexOfFirst { it.playing }
        if (playingEntityIdx != -1) {
            musicAdapter.getItem(playingEntityIdx)?.playing = false
            musicAdapter.notifyItemRangeChanged(playingEntityIdx, 1)
        }
    }

    companion object {
        /**
         * Puts the type in the arguments for createAdapter to read; creating the fragment any
         * other way leaves the type at 0.
         */
        fun newInstance(type: Int): MusicListFragment {
            return MusicListFragment().also { fg ->
                Bundle().also { bundle ->
                    bundle.putInt("type", type)
                    fg.arguments = bundle
                }
            }
        }
    }
}
