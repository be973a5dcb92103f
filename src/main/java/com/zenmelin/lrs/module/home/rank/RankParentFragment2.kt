/*
 * Shows a two-tab ranking screen whose header shows the top entry for the selected tab. initViews
 * looks up the views, and initData reads the page argument, picks a background and fills the
 * ViewPager with two VoiceRoomRankListFragment instances. EventBus events whose fromPage equals
 * page store a first or second entry, chosen by witch, and then redraw the header for the current
 * tab. Taps on the start and end buttons go through showTab; swipes reach onPageSelected, which
 * also redraws the header. For page 4 the header shows RoomRanking items and a tap on the cover
 * joins that room; for any other page it shows RankUser data and a tap opens that user's detail
 * screen.
 */
package com.zenmelin.lrs.module.home.rank

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.base.TabPagerAdapter
import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.event.RefreshWMRoomInfoEvent
import com.zenmelin.lrs.event.RefreshWMUserInfoEvent
import com.zenmelin.lrs.http.result.RankData
import com.zenmelin.lrs.module.game.live.data.RoomRanking
import com.zenmelin.lrs.module.home.RoomEntry
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Defined
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankParentFragment2 : BaseLazyMvpFragment<HomeContract.HomeView>(), ViewPager.OnPageChangeListener, HomeContract.UserRankView {

    companion object {
        /**
         * Stores page under the "page" key, which initData reads back; an instance made without
         * arguments falls back to 4.
         */
        fun createFragment(page: Int): RankParentFragment2 {
            val fragment = RankParentFragment2()
            val args = Bundle()
            args.putInt("page", page)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only in onViewCreated; until then loadData returns at once.
     */
    private var viewCreated: Boolean = false
    private lateinit var pagerAdapter: TabPagerAdapter

    private var startButton: View? = null
    private var endButton: View? = null
    private var bgImage: ImageView? = null
    private var viewPager: ViewPager? = null
    private var bgView1: View? = null
    private var bgView2: View? = null
    private var roomCover: SimpleAvatarView? = null
    private var roomName: TextView? = null
    private var roomId: TextView? = null

    /**
     * Filled only by onRefreshWMUserInfoEvent and read by bindTabInfo only when page is not 4.
     */
    private var firstUserInfo: RankData.RankUser? = null
    private var secondUserInfo: RankData.RankUser? = null

    /**
     * Filled only by onRefreshWMRoomInfoEvent and read by bindTabInfo only when page is 4.
     */
    private var firstRoomInfo: RoomRanking.RankItem? = null
    private var secondRoomInfo: RoomRanking.RankItem? = null

    /**
     * Default kept equal to the fallback in initData, so both paths agree when no argument was
     * given.
     */
    private var page: Int = 4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        loadData()
    }

    override fun loadData() {
        if (!viewCreated) {
            return
        }
    }

    /**
     * Both buttons go through showTab; the header is redrawn only if the pager really changes page
     * and so calls onPageSelected.
     */
    override fun initListeners() {
        startButton?.setOnClickListener {
            showTab(0)
        }
        endButton?.setOnClickListener {
            showTab(1)
        }
    }

    override fun createPresenter(): HomePresenter2 {
        return HomePresenter2(null, router = this)
    }

    override fun initViews(target: View) {
        super.initViews(target)
        startButton = target?.findViewById(ResourceHelper.getIdId("start"))
        endButton = target?.findViewById(ResourceHelper.getIdId("end"))
        bgImage = target?.findViewById(ResourceHelper.getIdId("bg_image")) as ImageView?
        viewPager = target?.findViewById(ResourceHelper.getIdId("viewPager")) as ViewPager?
        bgView1 = target?.findViewById(ResourceHelper.getIdId("bg1"))
        bgView2 = target?.findViewById(ResourceHelper.getIdId("bg2"))
        roomCover = target?.findViewById(ResourceHelper.getIdId("voice_room_cover")) as SimpleAvatarView?
        roomName = target?.findViewById(ResourceHelper.getIdId("voice_room_name")) as TextView?
        roomId = target?.findViewById(ResourceHelper.getIdId("voice_room_id")) as TextView?
    }

    override fun initData() {
        // Null arguments or a missing key both give 4. Page 4 and page 2 each have their own
        // drawable, and any other value, such as 1, gets the third.
        page = arguments?.getInt("page", 4) ?: 4
        when (page) {
            4 -> bgImage?.setImageResource(ResourceHelper.getDrawableId("ui_bg_fangjianbang"))
            2 -> bgImage?.setImageResource(ResourceHelper.getDrawableId("ui_bg_gongxianbang"))
            else -> bgImage?.setImageResource(ResourceHelper.getDrawableId("ui_bg_meilibang"))
        }
        // Both child lists share this page value; the second argument, 0 or 1, matches the tab
        // position.
        pagerAdapter = TabPagerAdapter(childFragmentManager, listOf(
                VoiceRoomRankListFragment.newInstance(page, 0),
                VoiceRoomRankListFragment.newInstance(page, 1)
        ))
        viewPager?.apply {
            adapter = pagerAdapter
            currentItem = 0
            // A limit of 2 keeps both tab fragments alive, so switching tabs does not rebuild
            // them.
            offscreenPageLimit = 2
            addOnPageChangeListener(this@RankParentFragment2)
        }
        // The pager is already at 0, so no page change fires and bindTabInfo is not called here;
        // the header stays as the layout left it until an event arrives.
        showTab(0)

    }

    private fun showTab(position: Int) {
        // setCurrentItem is skipped when the pager already shows position. When it does change
        // page, onPageSelected calls showTab again, and this check then stops a second call.
        if (viewPager == null || viewPager?.currentItem != position) {
            viewPager?.setCurrentItem(position)
        }
        // bg1 belongs to tab 0 and bg2 to tab 1; any other position hides both.
        bgView1?.visibility = if (position == 0) View.VISIBLE else View.GONE
        bgView2?.visibility = if (position == 1) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("fragment_voice_room_rank_parent")
    }


    override fun getPageName(): String {
        return "RankParentFragment"
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Runs for swipes and for page changes made by showTab, so both tabs get their header redrawn.
     */
    override fun onPageSelected(position: Int) {
        showTab(position)
        bindTabInfo(position)
    }


    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Other instances with a different page may receive the same event; the fromPage check below
     * keeps each instance to its own data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshWMUserInfoEvent(event: RefreshWMUserInfoEvent) {
        if (event.fromPage != page) {
            return
        }

        // witch 0 fills the first slot, and any other value fills the second.
        if (event.witch == 0) {
            firstUserInfo = event.user
        } else {
            secondUserInfo = event.user
        }
        // Redraws the current tab even when the event filled the other slot; the other tab is
        // drawn when it is selected.
        viewPager?.currentItem?.let {
            bindTabInfo(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshWMRoomInfoEvent(event: RefreshWMRoomInfoEvent) {
        if (event.fromPage != page) {
            return
        }

        if (event.witch == 0) {
            firstRoomInfo = event.roomInfo
        } else {
            secondRoomInfo = event.roomInfo
        }
        viewPager?.currentItem?.let {
            bindTabInfo(it)
        }
    }

    private fun bindTabInfo(position: Int) {
        // Page 4 draws room entries; every other page draws user entries, in the same three views.
        if (page == 4) {
            if (position == 0) {
                if (firstRoomInfo == null) {
                    showVacantSeat()
                } else {
                    val data = firstRoomInfo
                    ImageLoader2.loadAvatarUrl(context, roomCover, data?.cover)
                    roomName?.text = data?.roomName
                    // String concatenation turns a null id into the text "id:null".
                    roomId?.text = "id:" + data?.id

                    // The listener reads firstRoomInfo when tapped, not the data captured here, so
                    // a later event changes which room is joined.
                    roomCover?.setOnClickListener {
                        val type = Defined.GameType.forNumber(8)
                        RoomEntry.joinRoom(type, firstRoomInfo?.id)
                    }
                }
            } else {
                if (secondRoomInfo == null) {
                    showVacantSeat()
                } else {
                    val data = secondRoomInfo
                    ImageLoader2.loadAvatarUrl(context, roomCover, data?.cover)
                    roomName?.text = data?.roomName
                    roomId?.text = "id:" + data?.id

                    roomCover?.setOnClickListener {
                        val type = Defined.GameType.forNumber(8)
                        RoomEntry.joinRoom(type, secondRoomInfo?.id)
                    }
                }
            }
        } else {
            if (position == 0) {
                if (firstUserInfo == null) {
                    showVacantSeat()
                } else {
                    val data = firstUserInfo
                    ImageLoader2.loadAvatarUrl(context, roomCover, data?.avatar)
                    roomName?.text = data?.nickname
                    roomId?.text = "id:" + data?.id

                    // As with rooms, the user is read when tapped, so the newest firstUserInfo is
                    // the one opened.
                    roomCover?.setOnClickListener {
                        UserDetailActivityV2.startWithChat(context, ChatOne.create(
                                firstUserInfo?.avatar,
                                firstUserInfo?.nickname,
                                firstUserInfo?.id
                        ))
                    }
                }
            } else {
                if (secondUserInfo == null) {
                    showVacantSeat()
                } else {
                    val data = secondUserInfo
                    ImageLoader2.loadAvatarUrl(context, roomCover, data?.avatar)
                    roomName?.text = data?.nickname
                    roomId?.text = "id:" + data?.id

                    // Reads secondUserInfo at tap time, so the latest event for the second slot
                    // decides which user is opened.
                    roomCover?.setOnClickListener {
                        UserDetailActivityV2.startWithChat(context, ChatOne.create(
                                secondUserInfo?.avatar,
                                secondUserInfo?.nickname,
                                secondUserInfo?.id
                        ))
                    }
                }
            }
        }

    }

    /**
     * Shown when the selected slot has no data: the cover gets an empty URL, the name gets the
     * placeholder text and the id is blanked.
     */
    fun showVacantSeat() {
        ImageLoader2.loadAvatarUrl(context, roomCover, "")
        roomName?.text = "虚位以待"
        roomId?.text = ""
    }

    /**
     * The listener is removed before super so the pager cannot call back into this fragment after
     * its view is gone.
     */
    override fun onDestroyView() {
        viewPager?.removeOnPageChangeListener(this)
        super.onDestroyView()
    }
}
