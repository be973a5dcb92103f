/*
 * Shows a two-column grid of voice rooms with a banner carousel above it, both filled from network
 * calls. loadData, on first lazy load, and the swipe-refresh listener each start loadRooms and
 * loadBanners together. Each request runs on the io scheduler and delivers its result on the main
 * thread, where it updates the adapter or carousel and stops the refresh spinner. The rooms and
 * banners fields keep the last successful responses so that a tap on a grid cell or a banner slide
 * can be mapped back to the item at that position.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmelin.lrs.base.BaseLazyFragment
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.result.BannerResult
import com.zenmelin.lrs.listener.ThrottledItemClickListener
import com.zenmelin.lrs.module.game.live.data.RoomListData
import com.zenmelin.lrs.module.game.live.ui.adapter.VoiceRoomListAdapter
import com.zenmelin.lrs.module.home.RoomEntry
import com.zenmelin.lrs.module.home.model.BannerImageLoader
import com.zenmelin.lrs.util.AnalyticsEvents
import com.zenmelin.lrs.util.LinkData
import com.zenmelin.lrs.util.LinkRouter
import com.zenmelin.lrs.widget.GridDividerDecoration
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.util.DensityUtil
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class VoiceRoomListFragment : BaseLazyFragment(), OnBannerListener {

    private var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the value newInstance stored; the !! means the fragment must be created with an
        // arguments bundle or this throws.
        type = arguments!!.getInt("type")
    }

    private var emptyView: TextView? = null

    private var banner: Banner? = null

    override fun initViews(view: View) {
        super.initViews(view)
        banner = view.findViewById(ResourceHelper.getIdId("head_banner"))
        banner?.setImageLoader(BannerImageLoader(3))
        emptyView = view.findViewById(ResourceHelper.getIdId("textView"))
        recyclerView = view.findViewById(ResourceHelper.getIdId("recyclerView"))
        refreshLayout = view.findViewById(ResourceHelper.getIdId("swipeRefreshLayout"))
        recyclerView?.setHasFixedSize(true)

        // Two fixed columns; the divider spacing is 20 dp passed through DensityUtil.dpToPx for
        // the current activity.
        val layoutManager = GridLayoutManager(context, 2)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.addItemDecoration(GridDividerDecoration(activity, DensityUtil.dpToPx(activity, 20f), true))

        adapter = VoiceRoomListAdapter()
        recyclerView?.adapter = adapter
        // The position indexes into rooms, the list from the last successful load, which is the
        // same list handed to replaceData.
        adapter?.setOnItemClickListener(object : ThrottledItemClickListener() {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val room = rooms?.get(position)
                // Only rooms whose roomType is 8 are reported to analytics; the join below runs on
                // every tap, with the game type looked up from roomType.
                if (room?.roomType == 8) {
                    AnalyticsEvents.trackVoiceRoomNumber(room.id)
                }
                // If room is null, both arguments passed to joinRoom are null.
                RoomEntry.joinRoom(room?.let { Defined.GameType.forNumber(it.roomType) }, room?.id)
            }
        })
    }

    override fun initListeners() {
        setupRefresh()
    }

    override fun initData() {
    }

    private fun setupRefresh() {
        // A pull reruns both requests, and each one clears the spinner when it finishes, so the
        // first response to arrive hides it.
        refreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadRooms()
                loadBanners()
            }
        })
    }

    override fun loadData() {
        loadRooms()
        loadBanners()
    }

    /**
     * Both arguments of getVoiceRoomList are null.
     */
    private fun loadRooms() {
        disposables = CompositeDisposable()
        disposables?.add(ApiClient.getApi().getVoiceRoomList(null, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    val list = it?.data?.rooms
                    // A success with a non-empty list replaces the grid contents and hides the
                    // empty view. A failure flag, a null list or an empty list clears the adapter
                    // and shows the empty message with a drawable above the text.
                    if (it.isSuccess && list != null && list.isNotEmpty() == true) {
                        rooms = list
                        adapter?.replaceData(list)
                        emptyView?.visibility = View.GONE
                    } else {
                        adapter?.setNewData(null)
                        emptyView?.text = "还没有语音房间\n赶快去创建房间玩耍吧~"
                        emptyView?.setCompoundDrawablesWithIntrinsicBounds(0, ResourceHelper.getDrawableId("pic_fangjian"), 0, 0)
                        emptyView?.visibility = View.VISIBLE
                    }
                    // The error consumer also resets this, so the spinner stops even when the
                    // request fails.
                    refreshLayout?.isRefreshing = false
                }, Consumer { refreshLayout?.isRefreshing = false })
        )
    }

    private fun loadBanners() {
        disposables = CompositeDisposable()
        disposables?.add(ApiClient.getApi().banner("android","voice").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // With at least one banner, the list is kept for OnBannerClick and its image
                    // URLs are passed in the same order, so slide index equals index in banners.
                    if (it.isSuccess && it.data != null && it.data?.banners?.size!! > 0) {
                        banners = it.data.banners
                        var list = ArrayList<String>()
                        for (bannerItem in banners){
                            list.add(bannerItem.imageUrl)
                        }
                        banner?.update(list)
                        banner?.start()
                        banner?.setOnBannerListener(this)
                        banner?.visibility = View.VISIBLE
                    } else {
                        // The carousel is hidden, but banners keeps whatever an earlier load
                        // stored.
                        banner?.visibility = View.GONE
                    }
                    refreshLayout?.isRefreshing = false
                }, Consumer { refreshLayout?.isRefreshing = false })
        )
    }

    /**
     * Assigned only on a successful non-empty load, so after an empty response it still holds the
     * earlier list.
     */
    private var rooms: List<RoomListData.RoomInfo>? = null

    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: VoiceRoomListAdapter? = null

    /**
     * Each loadRooms and loadBanners call assigns a new CompositeDisposable here; onDestroy
     * disposes the one held at that moment.
     */
    private var disposables: CompositeDisposable? = null

    override fun getLayoutId() = ResourceHelper.getLayoutId("fragment_voice_room_list")

    override fun getPageName(): String = "VoiceRoomListFragment"

    override fun onDestroy() {
        disposables?.dispose()
        super.onDestroy()
    }

    /**
     * Starts empty so OnBannerClick returns early before any banner load succeeds.
     */
    private var banners: List<BannerResult.BannerItem> = arrayListOf()
    /**
     * Copies the tapped banner's fields into a LinkData and hands it to LinkRouter with the host
     * activity.
     */
    override fun OnBannerClick(position: Int) {
            if (banners.size == 0) {
                return
            }
            val bannerItem = banners[position]
            LinkRouter.openLink(activity, LinkData().apply {
                path = bannerItem.id.toString()
                title = bannerItem.title
                // Inside apply, type resolves to the LinkData property, not to this fragment's
                // type field.
                type = bannerItem.redirect
                value = bannerItem.linkUrl
                extra = bannerItem.imageUrl
            })
    }

    companion object {
        /**
         * Storing type in the arguments bundle lets onCreate read it back, including after the
         * fragment is recreated.
         */
        fun newInstance(type: Int): VoiceRoomListFragment {
            val f = VoiceRoomListFragment()
            val args = Bundle().apply {
                putInt("type", type)
            }
            f.arguments = args
            return f
        }
    }
}
