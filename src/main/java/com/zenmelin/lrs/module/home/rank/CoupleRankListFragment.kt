/*
 * Shows one page of the couple ranking: the top three couples in three avatar views and the full
 * list in a recycler view. It loads lazily: `onViewCreated` and the base class's visibility
 * handling both call `loadData`, which starts a request only once the view exists, the page is
 * visible, no request is running and no earlier request has succeeded. `requestRankList` refreshes
 * the user manager and asks the presenter for the page. The answer comes back through
 * `onRankResultsLoaded`, which fills the adapter and the top views. A click on a list row or a top
 * view opens that couple's page for the first user.
 */
package com.zenmelin.lrs.module.home.rank

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.http.result.RankData
import com.zenmelin.lrs.http.result.RankResults
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.data.RoomRanking
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.lrs.module.wedding.data.GuardListResponse
import com.zenmelin.lrs.module.wedding.ui.UserXiaoWoActivity
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper

class CoupleRankListFragment : BaseLazyMvpFragment<HomeContract.HomeView>(), HomeContract.RankResultCallback {

    companion object {
        /**
         * Key under which `newInstance` stores the page number that `initData` reads back.
         */
        private const val ARG_PAGE = "page"

        fun newInstance(page: Int) = CoupleRankListFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PAGE, page)
            }
        }
    }

    override fun getLayoutId() = ResourceHelper.getLayoutId("fragment_couple_rank_list")
    override fun getPageName() = "CoupleRankListFragment"

    /**
     * `loadData` returns early until this is set, so a visibility change before the view exists
     * starts no request.
     */
    private var viewCreated = false
    /**
     * Page number from the arguments, 1 when the argument is absent; `initData` passes it to the
     * adapter and `requestRankList` passes it to the presenter.
     */
    private var page = 1

    private var adapter: CoupleRankUserAdapter? = null

    private var firstRankView: CoupleRankTopAvatarView? = null
    private var secondRankView: CoupleRankTopAvatarView? = null
    private var thirdRankView: CoupleRankTopAvatarView? = null

    private var recyclerView: LrsRecyclerView? = null

    /**
     * True from the start of a request until its callback, so a second `loadData` in between sends
     * no duplicate request.
     */
    private var requesting = false
    /**
     * Set only by a successful result and checked in `loadData`, so a page that has loaded is not
     * fetched again when it becomes visible later.
     */
    private var loaded = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        loadData()
    }

    override fun loadData() {
        // Each of the four conditions must allow the request. For example, a page that loaded and
        // is then swiped back into view returns here because `loaded` is true.
        if (!viewCreated || !visible || requesting || loaded) return
        requestRankList()
    }

    private fun requestRankList() {
        // Set before the call, so a result that arrives immediately still finds the flag ready for
        // `onRankResultsLoaded` to clear.
        requesting = true
        clearUser()
        (presenter as HomeContract.HomeView).loadTopCoupleList(page)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        firstRankView = view?.findViewById(ResourceHelper.getIdId("rankItemView01"))
        secondRankView = view?.findViewById(ResourceHelper.getIdId("rankItemView02"))
        thirdRankView = view?.findViewById(ResourceHelper.getIdId("rankItemView03"))
        recyclerView = view?.findViewById(ResourceHelper.getIdId("recyclerView"))
    }

    override fun initListeners() {
        // The adapter is created in `initData`, so this listener is attached only if `initData`
        // has already run. `complete` is true when the session key equals either partner's id. For
        // example, when it matches `user2`, `complete` is true, but the page still opens for
        // `user1`'s id.
        adapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as? RankResults.RankItem)?.let {
                val sessionId = UserManager.get().getSessionKey()
                val complete = sessionId == it.user1?.id || sessionId == it.user2?.id
                UserXiaoWoActivity.start(context, 2, complete, it.user1?.id)
            }
        }
        firstRankView?.setOnClickListener {
            // `rankItem` holds the item that `onRankResultsLoaded` last bound to this view, so a
            // click before any result opens nothing.
            firstRankView?.rankItem?.let {
                val sessionId = UserManager.get().getSessionKey()
                val complete = sessionId == it.user1?.id || sessionId == it.user2?.id
                UserXiaoWoActivity.start(context, 2, complete, it.user1?.id)
            }
        }
        secondRankView?.setOnClickListener {
            secondRankView?.rankItem?.let {
                val sessionId = UserManager.get().getSessionKey()
                val complete = sessionId == it.user1?.id || sessionId == it.user2?.id
                UserXiaoWoActivity.start(context, 2, complete, it.user1?.id)
            }
        }
        thirdRankView?.setOnClickListener {
            thirdRankView?.rankItem?.let {
                val sessionId = UserManager.get().getSessionKey()
                val complete = sessionId == it.user1?.id || sessionId == it.user2?.id
                UserXiaoWoActivity.start(context, 2, complete, it.user1?.id)
            }
        }
    }

    /**
     * Passing this fragment as `listener` routes the presenter's results to the callback methods
     * below.
     */
    override fun createPresenter() = HomePresenter2(null, listener = this)

    override fun initData() {
        page = arguments?.getInt(ARG_PAGE, 1) ?: 1
        adapter = CoupleRankUserAdapter(page)
        // `recyclerView` is found in `initViews`, so this setup is skipped if that view was not
        // found.
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            it.setEmptyText("还没有人上榜哦，快去抢个前排")
            // Off at setup. `onRankResultsLoaded` switches it once a result arrives.
            it.setUseEmptyViewImm(false)
        }
    }

    override fun onGuardListLoaded(success: Boolean, result: GuardListResponse.GuardRanking?,
        msg: String?) {

    }

    override fun onRoomRankingLoaded(success: Boolean, result: RoomRanking.RankingSnapshot?,
        msg: String?) {

    }

    /**
     * Only refreshes the user manager. It is called before each rank request.
     */
    private fun clearUser(result: RankData.RankDataResult? = null) {
        UserManager.get().refresh()
    }

    override fun onCoupleListLoaded(success: Boolean, result: RankData.RankDataResult?,
        msg: String?) {

    }

    override fun onRankResultsLoaded(success: Boolean, result: RankResults.DataResult?,
        msg: String?) {
        // The empty view is chosen from `first` alone, before `success` is checked. A successful
        // result with no first place shows the empty text even if `items` has entries.
        if (result?.first == null) {
            recyclerView?.setUseEmptyViewImm(true)
        } else {
            recyclerView?.setUseEmptyViewImm(false)
        }
        // Cleared on both outcomes. Only success sets `loaded`, so after a failure the next
        // `loadData` requests again.
        requesting = false
        if (success) {
            loaded = true
            // Each top view is bound with the fields of its own place and the whole item, so a
            // click reads back that item. A missing place passes nulls to `bind`.
            adapter?.setNewData(result?.items)
            firstRankView?.bind(result?.first?.user1, result?.first?.user2,
                result?.first?.score, result?.first?.rank, result?.first)
            secondRankView?.bind(result?.second?.user1, result?.second?.user2,
                result?.second?.score, result?.second?.rank, result?.second)
            thirdRankView?.bind(result?.third?.user1, result?.third?.user2,
                result?.third?.score, result?.third?.rank, result?.third)
        } else {
            // Left false so the next `loadData` retries. The message from the callback is shown,
            // with a default text when it is null.
            loaded = false
            showToast(msg ?: "数据加载异常")
        }
    }
}
