/*
 * Shows one ranking page: the current user's own row, three podium avatars and a list of the
 * remaining ranked users, each of which opens a user detail screen with chat when tapped.
 * onViewCreated marks the view ready and calls loadData, which starts requestRank only when the
 * page is also visible and neither a running request nor loaded data exists. requestRank fills the
 * own row from the session user and asks the presenter for the list. The answer comes back through
 * onCoupleListLoaded, which fills the list and podium. The loading and hasData flags link these
 * steps and stop loadData from starting a second request.
 */
package com.zenmelin.lrs.module.home.rank

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.http.result.RankData
import com.zenmelin.lrs.http.result.RankResults
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.data.RoomRanking
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.module.wedding.data.GuardListResponse
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper

class RankListFragment : BaseLazyMvpFragment<HomeContract.HomeView>(), HomeContract.RankResultCallback {

    companion object {
        /**
         * The first argument is stored under "fromPage" and the second under "page". So
         * newInstance(1, 0) gives fromPage 1 and page 0, and the presenter is later asked for
         * loadTopList(1, 0).
         */
        fun newInstance(page: Int, postion: Int): RankListFragment {
            val fragment = RankListFragment()
            val bundle = Bundle()
            bundle.putInt("page", postion)
            bundle.putInt("fromPage", page)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var viewCreated = false
    private var adapter: RankUserAdapter? = null

    private var page = 0
    private var fromPage = 0

    /**
     * Set by requestRank and cleared when the result arrives, whether the call succeeded or
     * failed.
     */
    private var loading = false
    /**
     * Becomes true only after a successful result; a failed one sets it back to false so a later
     * loadData can request again.
     */
    private var hasData = false

    private var myRankView: RankItemView? = null
    private var firstAvatarView: RankTopAvatarView? = null
    private var secondAvatarView: RankTopAvatarView? = null
    private var thirdAvatarView: RankTopAvatarView? = null

    private var recyclerView: LrsRecyclerView? = null
    


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        loadData()
    }

    // Loads once the view exists and the page is visible, unless a request is running or data is already shown
    override fun loadData() {
        if (viewCreated && visible && !loading && !hasData) {
            requestRank()
        }
    }

    /**
     * Binds the own row before the request returns, so it shows the session user with a null rank
     * and score until onCoupleListLoaded rebinds it.
     */
    fun requestRank() {
        loading = true
        showMyRank()
        (presenter as HomeContract.HomeView).loadTopList(fromPage, page)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        myRankView = view?.findViewById(ResourceHelper.getIdId("rankItemView")) as RankItemView?
        firstAvatarView = view?.findViewById(ResourceHelper.getIdId("rankItemView01")) as RankTopAvatarView?
        secondAvatarView = view?.findViewById(ResourceHelper.getIdId("rankItemView02")) as RankTopAvatarView?
        thirdAvatarView = view?.findViewById(ResourceHelper.getIdId("rankItemView03")) as RankTopAvatarView?
        recyclerView = view?.findViewById(ResourceHelper.getIdId("recyclerView")) as LrsRecyclerView?
    }

    override fun initListeners() {

        // The adapter is created in initData, so this listener is attached only if initData has
        // run before initListeners.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item is RankData.RankUser) {
                UserDetailActivityV2.startWithChat(context, ChatOne.create(item.avatar, item.nickname, item.id))
            }
        }
        // Opens the session user's own detail page, whatever the ranking holds.
        myRankView?.setOnClickListener({
            val session = UserManager.get()
            val user = session.user
            UserDetailActivityV2.startWithChat(context, ChatOne.create(user.avatar, user.nickname, user.id))
        })
        firstAvatarView?.setOnClickListener({
            // The avatar's user is read at click time, so taps are ignored while the view holds no
            // user.
            val user = firstAvatarView?.user
            if (user != null) {
                UserDetailActivityV2.startWithChat(context, ChatOne.create(user.avatar, user.nickname, user.id))
            }
        })
        secondAvatarView?.setOnClickListener({
            val user = secondAvatarView?.user
            if (user != null) {
                UserDetailActivityV2.startWithChat(context, ChatOne.create(user.avatar, user.nickname, user.id))
            }
        })
        thirdAvatarView?.setOnClickListener({
            val user = thirdAvatarView?.user
            if (user != null) {
                UserDetailActivityV2.startWithChat(context, ChatOne.create(user.avatar, user.nickname, user.id))
            }
        })
    }

    override fun createPresenter(): HomePresenter2 {
        return HomePresenter2(null, listener = this)
    }

    override fun initData() {

        page = arguments?.getInt("page", 0) ?: 0
        fromPage = arguments?.getInt("fromPage", 0) ?: 0
        adapter = RankUserAdapter()
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@RankListFragment.context)
            adapter = this@RankListFragment.adapter
            setEmptyText("还没有人上榜哦，快去抢个前排")
            setEmptyImage(ResourceHelper.getDrawableId("ui_icon_wugongxian"))
            // The empty view starts disabled and is switched on only by onCoupleListLoaded.
            setUseEmptyViewImm(false)
        }
        myRankView?.setLineVisible(false)

    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("fragment_rank_list")
    }

    override fun getPageName(): String {
        return "RankListFragment"
    }



    override fun onCoupleListLoaded(result: Boolean, entity: RankData.RankDataResult?, msg: String?) {

        // The empty view is used when the entity or its first-place user is null. For example, a
        // failed call with a null entity shows the empty view along with the toast.
        if (entity?.first == null) {
            recyclerView?.setUseEmptyViewImm(true)
        } else {
            recyclerView?.setUseEmptyViewImm(false)
        }
        loading = false
        // Rebinds the own row with myRange and myScore from the result; with a null entity both
        // stay null.
        showMyRank(entity)
        if (result && entity != null) {
            hasData = true
            adapter?.setNewData(entity.items)
            firstAvatarView?.bindUser(entity.first)
            secondAvatarView?.bindUser(entity.second)
            thirdAvatarView?.bindUser(entity.third)
        } else {
            // Leaving hasData false lets the next loadData, for example after the page becomes
            // visible again, retry the request.
            hasData = false
            showToast(msg ?: "数据加载异常")
        }
    }

    /**
     * This fragment shows only RankData results; the other ranking callbacks do nothing here.
     */
    override fun onRankResultsLoaded(result: Boolean, entity: RankResults.DataResult?, msg: String?) {

    }

    override fun onRoomRankingLoaded(success: Boolean, entity: RoomRanking.RankingSnapshot?, msg: String?) {

    }

    override fun onGuardListLoaded(success: Boolean, entity: GuardListResponse.GuardRanking?, msg: String?) {

    }

    private fun showMyRank(entity: RankData.RankDataResult? = null) {
        val session = UserManager.get()
        val user = session.user
        // The label depends on fromPage: 0 picks the first text and any other value picks the
        // second. The rank and score come from the entity, or are null when it is absent.
        myRankView?.bindUser(RankData.RankUser(user.id, user.nickname, user.avatar, user.sex, user.headWear, entity?.myRange, entity?.myScore, user.level), true, rankLabel = if (fromPage == 0) "收到礼物可上榜" else "送礼物可上榜")
    }
}
