/*
 * Shows one ranking tab inside a live room: when page is 2 it lists voice rooms, otherwise it
 * lists users ranked for the current room. requestRankList asks HomePresenter2 for the data, and
 * the presenter answers through onCoupleListLoaded for users or onRoomRankingLoaded for rooms.
 * Each callback fills the three top avatar views, the list adapter and the self row, then clears
 * requesting. The requesting and loaded flags let loadIfReady run at most one request at a time
 * and stop asking once a load has succeeded. initData must run before data arrives, since it
 * creates both adapters and picks which one the list shows.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.support.v7.widget.LinearLayoutManager
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.event.RefreshRankTimeEvent
import com.zenmelin.lrs.http.result.RankResults
import com.zenmelin.lrs.http.result.RankData
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.LiveMainActivity
import com.zenmelin.lrs.module.game.live.data.RoomRanking
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.ui.adapter.VoiceRoomRankAdapter
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.lrs.module.home.rank.RankItemView
import com.zenmelin.lrs.module.home.rank.RankTopAvatarView
import com.zenmelin.lrs.module.home.rank.RankUserAdapter
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.module.wedding.data.GuardListResponse
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper
import org.greenrobot.eventbus.EventBus

class LiveRankListFragment : BaseLazyMvpFragment<HomePresenter2>(), HomeContract.RankResultCallback {

    companion object {

        /**
         * Both arguments are always written, so the fallbacks read in initData apply only when
         * arguments come from elsewhere. LiveRankParentFragment passes its own page as fromPage
         * and 0 or 1 as page.
         */
        fun newInstance(fromPage: Int = 4, page: Int = 0): LiveRankListFragment {
            return LiveRankListFragment().apply {
                arguments = Bundle().apply {
                    putInt("page", page)
                    putInt("fromPage", fromPage)
                }
            }
        }

    }

    /**
     * Serves user rankings (page other than 2), while voiceAdapter serves room rankings (page 2);
     * initData builds both even though only one is attached.
     */
    private var userAdapter: RankUserAdapter? = null

    private var voiceAdapter: VoiceRoomRankAdapter? = null

    /**
     * Selects the ranking kind: 2 means room ranking, any other value user ranking.
     */
    private var page: Int = 0

    /**
     * True while a presenter call is outstanding, so loadIfReady won't start a second one.
     */
    private var requesting = false

    /**
     * Set true only by a successful callback and false again on failure, so the next loadIfReady
     * retries.
     */
    private var loaded = false

    // 页面
    private var selfRankItem: RankItemView? = null
    private var firstAvatarView: RankTopAvatarView? = null
    private var secondAvatarView: RankTopAvatarView? = null
    private var thirdAvatarView: RankTopAvatarView? = null
    private var recyclerView: LrsRecyclerView? = null
    private var bottomContent: LinearLayout? = null

    /**
     * Picks the score label: 2 gives one label, any other value the other; 3 also picks the self
     * row's hint text in bindSelfRank.
     */
    private var fromPage: Int = 2

    override fun createPresenter(): HomePresenter2 = HomePresenter2(null, listener = this)

    /** Called by the lazy base once the view exists and the tab is visible. */
    override fun loadData() {
        loadIfReady()
    }

    /**
     * All four conditions must hold; for example, a tab that loaded once makes no more requests
     * when shown again, while a failed one asks again the next time it is ready.
     */
    fun loadIfReady() {
        if (viewCreated && visible && !requesting && !loaded) {
            requestRankList()
        }
    }

    fun requestRankList() {
        // The loaded callbacks set requesting back to false, as does a user ranking with no room.
        requesting = true
        // Room rankings need no room number; user rankings are scoped to the room reported by
        // LiveGame.getRoomInfo().
        if (page == 2) {
            presenter.loadVoiceRoomRankList("lastHH")
        } else {
            // also yields the non-null room number, so the run branch is reached only when some
            // link of the room chain is null.
            LiveGame.getRoomInfo()?.room?.roomNo?.also { roomNo ->
                presenter.loadVoiceRoomUserRankList(fromPage, page, roomNo)
            } ?: run { requesting = false }
        }
    }

    override fun initViews(contentView: View?) {
        super.initViews(contentView)
        with(contentView) {
            // Views are looked up by resource name through ResourceHelper; a missing one stays
            // null and the ?. calls elsewhere skip it.
            selfRankItem = this?.findViewById(ResourceHelper.getId("rankItemView"))
            firstAvatarView = this?.findViewById(ResourceHelper.getId("rankItemView01"))
            secondAvatarView = this?.findViewById(ResourceHelper.getId("rankItemView02"))
            thirdAvatarView = this?.findViewById(ResourceHelper.getId("rankItemView03"))
            recyclerView = this?.findViewById(ResourceHelper.getId("recyclerView"))
            bottomContent = this?.findViewById(ResourceHelper.getId("bottom_content"))
            recyclerView?.isNestedScrollingEnabled = false
        }
    }

    override fun initListeners() {
        // userAdapter and voiceAdapter are assigned in initData; if they are still null here,
        // these two item listeners are not attached.
        userAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as? RankData.RankUser)?.also {
                UserDetailActivityV2.startWithChat(context, ChatOne.create(it.avatar, it.nickname, it.id))
            }
        }

        voiceAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as? RoomRanking.RankItem)?.id?.also {
                (activity as LiveMainActivity).tryEnterRoom(8, it)
            }
        }

        selfRankItem?.setOnClickListener {
            // On the room ranking the self row enters a room using the current user's id;
            // otherwise it opens the current user's own detail page.
            if (page == 2) {
                (activity as LiveMainActivity).tryEnterRoom(8, UserManager.get().user.id)
            } else {
                with(UserManager.get().user) {
                    UserDetailActivityV2.startWithChat(context, ChatOne.create(avatar, nickname, id))
                }
            }
        }

        // All three avatar listeners follow one pattern: the bound room item on page 2, the bound
        // user otherwise, and nothing happens when the view holds no item of that kind.
        firstAvatarView?.setOnClickListener {
            firstAvatarView?.also {
                if (page == 2) {
                    it.roomItem?.also { roomItem ->
                        (activity as LiveMainActivity).tryEnterRoom(8, roomItem.id)
                    }
                } else {
                    it.user?.also { user ->
                        UserDetailActivityV2.startWithChat(context, ChatOne.create(user.avatar, user.nickname, user.id))
                    }
                }
            }
        }

        secondAvatarView?.setOnClickListener {
            secondAvatarView?.also {
                if (page == 2) {
                    it.roomItem?.also { roomItem ->
                        (activity as LiveMainActivity).tryEnterRoom(8, roomItem.id)
                    }
                } else {
                    it.user?.also { user ->
                        UserDetailActivityV2.startWithChat(context, ChatOne.create(user.avatar, user.nickname, user.id))
                    }
                }
            }
        }

        thirdAvatarView?.setOnClickListener {
            thirdAvatarView?.also {
                if (page == 2) {
                    it.roomItem?.also { roomItem ->
                        (activity as LiveMainActivity).tryEnterRoom(8, roomItem.id)
                    }
                } else {
                    it.user?.also { user ->
                        UserDetailActivityV2.startWithChat(context, ChatOne.create(user.avatar, user.nickname, user.id))
                    }
                }
            }
        }
    }

    override fun initData() {
        // The fallbacks 0 and 2 apply only when an argument is absent.
        page = arguments?.getInt("page", 0) ?: 0
        fromPage = arguments?.getInt("fromPage", 2) ?: 2
        userAdapter = RankUserAdapter(if (fromPage == 2) "贡献值" else "魅力值")
        voiceAdapter = VoiceRoomRankAdapter(false)
        // Only the adapter matching page is attached, so this page 2 check must agree with the
        // ones in the click handlers and callbacks.
        if (page == 2) {
            recyclerView?.run {
                layoutManager = LinearLayoutManager(this@LiveRankListFragment.context)
                adapter = voiceAdapter
                setEmptyText("还没有人上榜哦，快去抢个前排")
                setUseEmptyViewImm(false)
            }
        } else {
            recyclerView?.run {
                layoutManager = LinearLayoutManager(this@LiveRankListFragment.context)
                adapter = userAdapter
                setEmptyText("还没有人上榜哦，快去抢个前排")
                setUseEmptyViewImm(false)
            }
        }
        selfRankItem?.setLineVisible(false)
    }

    override fun getLayoutId(): Int = ResourceHelper.getLayout("fragment_live_rank_list")

    /**
     * Handles the user ranking. bindSelfRank runs even on failure, so the self row then shows the
     * user with null rank and score. Success needs both the boolean and non-null data; first,
     * second and third go to the avatar views and items to the list.
     */
    override fun onCoupleListLoaded(boolean: Boolean, userRanking: RankData.RankDataResult?, errorMsg: String?) {
        if (userRanking?.first == null) {
            recyclerView?.setUseEmptyViewImm(true)
        } else {
            recyclerView?.setUseEmptyViewImm(false)
        }
        // Cleared before the success check so that a failed load does not block the next request.
        requesting = false
        bindSelfRank(userRanking)
        if (boolean && userRanking != null) {
            loaded = true
            userAdapter?.setNewData(userRanking.items)
            firstAvatarView?.bindUser(userRanking.first, if (fromPage == 2) "贡献值" else "魅力值")
            secondAvatarView?.bindUser(userRanking.second, if (fromPage == 2) "贡献值" else "魅力值")
            thirdAvatarView?.bindUser(userRanking.third, if (fromPage == 2) "贡献值" else "魅力值")
        } else {
            loaded = false
            showToast(errorMsg ?: "数据加载异常")
        }
    }

    override fun onRankResultsLoaded(boolean: Boolean, coupleRanking: RankResults.DataResult?, errorMsg: String?) {
    }

    override fun onGuardListLoaded(boolean: Boolean, guardList: GuardListResponse.GuardRanking?, errorMsg: String?) {
    }

    /**
     * Handles the room ranking; success depends only on the boolean, so true with a null snapshot
     * still marks the tab loaded and hands null to the adapter.
     */
    override fun onRoomRankingLoaded(boolean: Boolean, roomRanking: RoomRanking.RankingSnapshot?, errorMsg: String?) {
        requesting = false
        if (roomRanking?.myRoom == null) {
            recyclerView?.setUseEmptyViewImm(true)
        } else {
            recyclerView?.setUseEmptyViewImm(false)
        }
        // The snapshot's slots: myRoom, first and second hold the top three, third the own room.
        bindSelfRoomRank(roomRanking?.third)
        // Only page 2 posts the ranking period, passing startTime and endTime in a
        // RefreshRankTimeEvent.
        if (page == 2 && roomRanking?.startTime != null) {
            EventBus.getDefault().post(RefreshRankTimeEvent(roomRanking.startTime, roomRanking.endTime))
        }
        if (boolean) {
            loaded = true
            voiceAdapter?.setNewData(roomRanking?.items)
            firstAvatarView?.bindRoomItem(roomRanking?.myRoom)
            secondAvatarView?.bindRoomItem(roomRanking?.first)
            thirdAvatarView?.bindRoomItem(roomRanking?.second)
        } else {
            loaded = false
            showToast(errorMsg ?: "数据加载异常")
        }
    }

    override fun getPageName(): String = "LiveRankListFragment"


    /**
     * Builds a RankUser from the logged-in user's profile plus myRange and myScore, both null when
     * dataResult is null.
     */
    private fun bindSelfRank(dataResult: RankData.RankDataResult?) {
        val user = UserManager.get().user
        selfRankItem?.bindUser(
                RankData.RankUser(user.id, user.nickname, user.avatar, user.sex, user.headWear,
                        dataResult?.myRange, dataResult?.myScore, user.level),
                true,
                if (fromPage == 2) "贡献值" else "魅力值",
                if (fromPage == 3) "收到礼物可上榜" else "送礼物可上榜"
        )
    }

    /**
     * A non-null item fills the self row; a null one hides bottomContent, and nothing in this
     * class makes it visible again.
     */
    private fun bindSelfRoomRank(myInfo:RoomRanking.RankItem?) {
        if(myInfo != null)
        selfRankItem?.bindRoomItem(myInfo)
        if(myInfo == null){
            bottomContent?.visibility = View.GONE
        }
    }
}
