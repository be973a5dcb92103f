/*
 * Shows one weekly or monthly leaderboard, either of users or of voice rooms, chosen by the
 * fromPage and page arguments. initData reads those arguments and sets up the matching adapter,
 * and loadData sends a single presenter request once the view exists and the page is visible. The
 * presenter answers through the RankResultCallback methods. Each answer fills the list, the three
 * top avatars and the self row, clears the loading flag and posts an EventBus event carrying page,
 * lastTop and fromPage. Clicks open a user's detail screen with chat, or join a room.
 */
package com.zenmelin.lrs.module.home.rank

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.event.RefreshWMRoomInfoEvent
import com.zenmelin.lrs.event.RefreshWMUserInfoEvent
import com.zenmelin.lrs.http.result.RankData
import com.zenmelin.lrs.http.result.RankResults
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.data.RoomRanking
import com.zenmelin.lrs.module.game.live.ui.adapter.VoiceRoomRankAdapter
import com.zenmelin.lrs.module.home.RoomEntry
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.module.wedding.data.GuardListResponse
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Defined
import org.greenrobot.eventbus.EventBus

class VoiceRoomRankListFragment : BaseLazyMvpFragment<HomeContract.HomeView>(), HomeContract.RankResultCallback {

    companion object {
        /**
         * The keys "page" and "fromPage" must match the ones initData reads back; for example
         * newInstance(4, 1) gives the monthly room ranking.
         */
        fun newInstance(fromPage: Int, page: Int): VoiceRoomRankListFragment = VoiceRoomRankListFragment().apply {
            arguments = Bundle().apply {
                putInt("page", page)
                putInt("fromPage", fromPage)
            }
        }
    }

    /**
     * Set only in onViewCreated, so a loadData call that arrives before the views exist does
     * nothing.
     */
    private var viewCreated = false
    private var userAdapter: RankUserAdapter? = null
    private var voiceRoomAdapter: VoiceRoomRankAdapter? = null

    private var page = 0 // 显示第几页
    private var fromPage = 2 // 2 礼物榜 3 魅力榜 4 房间榜
    /**
     * loading blocks a second request while one is in flight. hasData stops a reload after a
     * successful answer, while a failure leaves it false so the next loadData tries again.
     */
    private var loading = false
    private var hasData = false

    private var selfRankItem: RankItemView? = null
    private var top1Avatar: RankTopAvatarView? = null
    private var top2Avatar: RankTopAvatarView? = null
    private var top3Avatar: RankTopAvatarView? = null
    private var recyclerView: LrsRecyclerView? = null
    private var titleText: TextView? = null
    private var bottomContent: LinearLayout? = null

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("fragment_voice_room_rank_list")

    override fun getPageName(): String = "VoiceRoomRankListFragment"


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewCreated = true
        loadData()
    }

    override fun loadData() {
        // All four conditions must hold. A failed load therefore retries on the next visible
        // loadData, and a successful load never refetches.
        if (viewCreated && visible && !loading && !hasData) {
            loadRankData()
        }
    }

    fun loadRankData() {
        loading = true
        // Binds the self row with a null result first, so rank and score show as empty until the
        // response arrives.
        updateSelfRank(null)
        // Room mode sends "week" for page 0 and "month" for any other page. User mode passes
        // fromPage and page through unchanged.
        if (fromPage == 4) {
            (presenter as HomeContract.HomeView).loadVoiceRoomRankList(if (page == 0) "week" else "month")
        }
        else {
            (presenter as HomeContract.HomeView).loadVoiceRoomAllUserRankList(fromPage, page)
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        selfRankItem = view?.findViewById(ResourceHelper.getIdId("rankItemView"))
        top1Avatar = view?.findViewById(ResourceHelper.getIdId("rankItemView01"))
        top2Avatar = view?.findViewById(ResourceHelper.getIdId("rankItemView02"))
        top3Avatar = view?.findViewById(ResourceHelper.getIdId("rankItemView03"))
        recyclerView = view?.findViewById(ResourceHelper.getIdId("recyclerView"))
        titleText = view?.findViewById(ResourceHelper.getIdId("title_text"))
        bottomContent = view?.findViewById(ResourceHelper.getIdId("bottom_content"))
        // Nested scrolling is turned off on the list.
        recyclerView?.isNestedScrollingEnabled = false
    }

    override fun initListeners() {
        // Both adapters are created in initData, and only one of them for a given fromPage, so
        // these ?. calls attach an item listener only when the matching adapter already exists.
        userAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item is RankData.RankUser) {
                UserDetailActivityV2.startWithChat(context, ChatOne.create(item.avatar, item.nickname, item.id))
            }
        }
        voiceRoomAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? RoomRanking.RankItem
            RoomEntry.joinRoom(Defined.GameType.forNumber(8), item?.id)
        }
        selfRankItem?.setOnClickListener {
            // In room mode the self row joins the room whose id is the current user's id. In user
            // mode it opens the user's own detail screen.
            if (fromPage == 4) { // 跳进自己的房间
                val user = UserManager.get().user
                RoomEntry.joinRoom(Defined.GameType.forNumber(8), user?.id)
            }
            else {
                val user = UserManager.get().user
                UserDetailActivityV2.startWithChat(context, ChatOne.create(user.avatar, user.nickname, user.id))
            }
        }
        top1Avatar?.setOnClickListener {
            if (fromPage == 4) {
                // Tapping an avatar that has not been bound yet does nothing, because of the early
                // return.
                val item = top1Avatar?.roomItem ?: return@setOnClickListener
                RoomEntry.joinRoom(Defined.GameType.forNumber(8), item.id)
            }
            else {
                val item: RankData.RankUser = top1Avatar?.user ?: return@setOnClickListener
                UserDetailActivityV2.startWithChat(context, ChatOne.create(item.avatar, item.nickname, item.id))
            }
        }
        top2Avatar?.setOnClickListener {
            if (fromPage == 4) {
                val item = top2Avatar?.roomItem ?: return@setOnClickListener
                RoomEntry.joinRoom(Defined.GameType.forNumber(8), item.id)
            }
            else {
                val item: RankData.RankUser = top2Avatar?.user ?: return@setOnClickListener
                UserDetailActivityV2.startWithChat(context, ChatOne.create(item.avatar, item.nickname, item.id))
            }
        }
        top3Avatar?.setOnClickListener {
            if (fromPage == 4) {
                val item = top3Avatar?.roomItem ?: return@setOnClickListener
                RoomEntry.joinRoom(Defined.GameType.forNumber(8), item.id)
            }
            else {
                val item: RankData.RankUser = top3Avatar?.user ?: return@setOnClickListener
                UserDetailActivityV2.startWithChat(context, ChatOne.create(item.avatar, item.nickname, item.id))
            }
        }
    }

    override fun createPresenter(): HomePresenter2 {
        // listener = this routes the presenter's results back into the callback methods below.
        return HomePresenter2(null, listener = this)
    }

    override fun initData() {
        // Missing arguments fall back to page 0 and fromPage 2, which match the field defaults.
        page = arguments?.getInt("page", 0) ?: 0
        fromPage = arguments?.getInt("fromPage", 2) ?: 2
        if (fromPage == 4) {
            voiceRoomAdapter = VoiceRoomRankAdapter(true)
            recyclerView?.setLayoutManager(LinearLayoutManager(context))
            recyclerView?.adapter = voiceRoomAdapter
            recyclerView?.setEmptyText("还没有人上榜哦，快去抢个前排")
            recyclerView?.setUseEmptyViewImm(false)
        }
        else {
            // The score label is the first one only for fromPage 2; fromPage 3 gets the second
            // label.
            userAdapter = RankUserAdapter(if (fromPage == 2) "贡献值" else "魅力值", fromPage == 4)
            recyclerView?.setLayoutManager(LinearLayoutManager(context))
            recyclerView?.adapter = userAdapter
            recyclerView?.setEmptyText("还没有人上榜哦，快去抢个前排")
            recyclerView?.setUseEmptyViewImm(false)
        }
        selfRankItem?.setLineVisible(false)
        if (page == 0) {
            titleText?.text = "本周榜单"
        }
        else {
            titleText?.text = "本月榜单"
        }
    }

    /**
     * Runs for user rankings. The self row and the event are updated even when the request fails,
     * in which case result may be null.
     */
    override fun onCoupleListLoaded(success: Boolean, result: RankData.RankDataResult?, desc: String?) {
        // When there is no first-place user, the list shows its empty view right away.
        if (result?.first == null) {
            recyclerView?.setUseEmptyViewImm(true)
        } else {
            recyclerView?.setUseEmptyViewImm(false)
        }
        loading = false
        updateSelfRank(result)
        // The event is posted on success and on failure alike, with a null lastTop if there is no
        // result.
        EventBus.getDefault().post(RefreshWMUserInfoEvent(page, result?.lastTop, fromPage))
        if (success && result != null) {
            hasData = true
            // The three podium users are bound to the avatars separately from the items list.
            userAdapter?.setNewData(result.items)
            top1Avatar?.bindUser(result.first, if (fromPage == 2) "贡献值" else "魅力值")
            top2Avatar?.bindUser(result.second, if (fromPage == 2) "贡献值" else "魅力值")
            top3Avatar?.bindUser(result.third, if (fromPage == 2) "贡献值" else "魅力值")
        }
        else {
            hasData = false
            showToast(desc ?: "数据加载异常")
        }
    }

    /**
     * Runs for room rankings. Unlike the user path, a null snapshot with success still sets
     * hasData and binds nulls.
     */
    override fun onRoomRankingLoaded(success: Boolean, snapshot: RoomRanking.RankingSnapshot?, desc: String?) {
        loading = false
        if (snapshot?.myRoom == null) {
            recyclerView?.setUseEmptyViewImm(true)
        } else {
            recyclerView?.setUseEmptyViewImm(false)
        }
        // The snapshot's third entry fills the self row here, not the third avatar.
        updateSelfRoomRank(snapshot?.third)
        EventBus.getDefault().post(RefreshWMRoomInfoEvent(page, snapshot?.lastTop, fromPage))
        if (success) {
            hasData = true
            voiceRoomAdapter?.setNewData(snapshot?.items)

            // The avatar slots are shifted by one: myRoom goes to the first avatar with a fixed
            // label, and first and second go to the next two avatars with their subScore passed as
            // distance.
            top1Avatar?.bindRoomItem(snapshot?.myRoom, true, "冠军")
            top2Avatar?.bindRoomItem(snapshot?.first, true, distance = snapshot?.first?.subScore)
            top3Avatar?.bindRoomItem(snapshot?.second, true, distance = snapshot?.second?.subScore)
        }
        else {
            hasData = false
            showToast(desc ?: "数据加载异常")
        }
    }

    /**
     * Builds a RankUser from the logged-in user plus myRange and myScore from the result, so a
     * null result leaves both null. The hint text is the first one only for fromPage 3.
     */
    private fun updateSelfRank(result: RankData.RankDataResult?) {
        val user = UserManager.get().user
        selfRankItem?.bindUser(RankData.RankUser(user.id, user.nickname, user.avatar, user.sex, user.headWear,
            result?.myRange, result?.myScore, user.level), true,
            if (fromPage == 2) "贡献值" else "魅力值",
            if (fromPage == 3) "收到礼物可上榜" else "送礼物可上榜", fromPage == 4)
    }

    /**
     * A null item hides bottomContent, and nothing in this method shows it again. A later non-null
     * item only rebinds the self row.
     */
    private fun updateSelfRoomRank(item: RoomRanking.RankItem?) {
        item?.let {
            selfRankItem?.bindRoomItem(it, showUID = fromPage == 4)
        }
        if (item == null) {
            bottomContent?.visibility = View.GONE
        }
    }

    /**
     * These two callbacks are part of the callback interface and do nothing in this fragment.
     */
    override fun onRankResultsLoaded(success: Boolean, result: RankResults.DataResult?, desc: String?) {}

    override fun onGuardListLoaded(success: Boolean, result: GuardListResponse.GuardRanking?, desc: String?) {}
}
