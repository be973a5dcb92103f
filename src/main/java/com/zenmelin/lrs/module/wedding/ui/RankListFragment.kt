/*
 * Shows the guard ranking for one user: the top three members in avatar slots, the full member
 * list in a recycler, and a row for the signed-in user when the list is someone else's. initData
 * reads the arguments written by newInstance, builds the adapter and configures the recycler.
 * loadData first fills the self row with zero values, then asks the presenter for the guardian
 * list. The presenter replies through onGuardListLoaded, which toggles the empty view, updates the
 * self row, and fills the list and the top slots. Clicking any row or slot opens that user's
 * detail screen with chat.
 */
package com.zenmelin.lrs.module.wedding.ui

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
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.lrs.module.home.rank.RankItemView
import com.zenmelin.lrs.module.home.rank.RankTopAvatarView
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.module.wedding.adapter.GuardRankUserAdapter
import com.zenmelin.lrs.module.wedding.data.GuardListResponse
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper

class RankListFragment : BaseLazyMvpFragment<Presenter>(),
    HomeContract.RankResultCallback {

    /**
     * Created in initData; initListeners attaches the item click only if the adapter already
     * exists when it runs.
     */
    private var adapter: GuardRankUserAdapter? = null

    private var userId: String? = null

    private var recyclerView: LrsRecyclerView? = null
    private var selfRankItem: RankItemView? = null
    private var rankTop1: RankTopAvatarView? = null
    private var rankTop2: RankTopAvatarView? = null
    private var rankTop3: RankTopAvatarView? = null

    /**
     * True when the list belongs to the signed-in user; then the self row is hidden and
     * bindSelfRank returns at once.
     */
    private var isSelf = false

    companion object {
        /**
         * Writes userId and isSelf under the same keys that initData reads back, so both sides
         * must change together.
         */
        fun newInstance(userId: String, isSelf: Boolean): RankListFragment {
            val fragment = RankListFragment()
            val args = Bundle()
            args.putString("userId", userId)
            args.putBoolean("isSelf", isSelf)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter(): Presenter {
        return newPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    override fun hideLoading() {
    }

    override fun loadData() {
        // Shows the self row with rank 0 and guardian level 0 before any response arrives.
        bindSelfRank(null)
        // No request is made when the userId argument is missing; the cast requires the presenter
        // from newPresenter to implement HomeContract.HomeView.
        userId?.let {
            (presenter as HomeContract.HomeView).loadUserGuardianList(it)
        }
    }

    /**
     * Views are found by resource name at runtime; a lookup that finds nothing leaves its field
     * null, and later safe calls on it are skipped.
     */
    override fun initViews(view: View?) {
        super.initViews(view)
        selfRankItem = view?.findViewById(ResourceHelper.getIdId("rankItemView"))
        rankTop1 = view?.findViewById(ResourceHelper.getIdId("rankItemView01"))
        rankTop2 = view?.findViewById(ResourceHelper.getIdId("rankItemView02"))
        rankTop3 = view?.findViewById(ResourceHelper.getIdId("rankItemView03"))
        recyclerView = view?.findViewById(ResourceHelper.getIdId("recyclerView"))
    }

    override fun initListeners() {
        // The lambda's adapter parameter shadows the field; clicked items that are not GuardMember
        // are ignored.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item is GuardListResponse.GuardMember) {
                UserDetailActivityV2.startWithChat(
                    context,
                    ChatOne.create(item.avatarUrl, item.nickname, item.userId)
                )
            }
        }
        selfRankItem?.setOnClickListener {
            // The self row always opens the signed-in user's own profile, whatever rank it shows.
            val user = UserManager.get().getUser()
            UserDetailActivityV2.startWithChat(
                context,
                ChatOne.create(user.avatar, user.nickname, user.id)
            )
        }
        // Each top slot opens the guard it was set up with; a slot whose guardItem is null ignores
        // the click.
        rankTop1?.setOnClickListener {
            val guard = rankTop1?.guardItem
            if (guard != null) {
                UserDetailActivityV2.startWithChat(
                    context,
                    ChatOne.create(guard.avatarUrl, guard.nickname, guard.userId)
                )
            }
        }
        rankTop2?.setOnClickListener {
            val guard = rankTop2?.guardItem
            if (guard != null) {
                UserDetailActivityV2.startWithChat(
                    context,
                    ChatOne.create(guard.avatarUrl, guard.nickname, guard.userId)
                )
            }
        }
        rankTop3?.setOnClickListener {
            val guard = rankTop3?.guardItem
            if (guard != null) {
                UserDetailActivityV2.startWithChat(
                    context,
                    ChatOne.create(guard.avatarUrl, guard.nickname, guard.userId)
                )
            }
        }
    }

    override fun initData() {
        userId = arguments?.getString("userId")
        // The !! throws only when arguments is null; a missing key yields false.
        isSelf = arguments?.getBoolean("isSelf", false)!!
        adapter = GuardRankUserAdapter()
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            // The empty-view mode starts off here and is switched on by onGuardListLoaded when
            // there is no first-place member.
            it.setEmptyText("还没有人上榜哦，快去抢个前排")
            it.setUseEmptyViewImm(false)
        }
        // For the user's own list the self row is hidden; otherwise it stays visible with
        // setLineVisible(false).
        if (isSelf) {
            selfRankItem?.visibility = View.GONE
        } else {
            selfRankItem?.setLineVisible(false)
        }
    }

    protected fun newPresenter(): HomePresenter2 {
        return HomePresenter2(null, null, this)
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("fragment_rank_list")
    }

    override fun getPageName(): String {
        return "RankListFragmentV2"
    }

    /**
     * Left empty: this screen acts only on onGuardListLoaded.
     */
    override fun onRoomRankingLoaded(
        success: Boolean,
        result: RoomRanking.RankingSnapshot?,
        msg: String?
    ) {
    }

    override fun onRankResultsLoaded(
        success: Boolean,
        result: RankResults.DataResult?,
        msg: String?
    ) {
    }

    override fun onGuardListLoaded(
        success: Boolean,
        result: GuardListResponse.GuardRanking?,
        msg: String?
    ) {
        // The empty-view mode is switched on when there is no first-place member, which includes a
        // null result.
        if (result?.first == null) {
            recyclerView?.setUseEmptyViewImm(true)
        } else {
            recyclerView?.setUseEmptyViewImm(false)
        }
        // Runs before the success check, so the self row is updated even on failure; a null last
        // gives rank 0 and level 0.
        bindSelfRank(result?.last)
        if (success && result != null) {
            // Items are copied into a MutableList<Any> to match the adapter's item type; a null
            // items list is passed on as null.
            adapter?.setNewData(result.items?.toMutableList<Any>())
            val first = result.first
            // Each slot receives first, second or third as given, and any of them may be null.
            rankTop1?.setup(first)
            val second = result.second
            rankTop2?.setup(second)
            val third = result.third
            rankTop3?.setup(third)
        } else {
            // Reached on failure or a null result; the server message is shown, or the fixed
            // fallback text when msg is null.
            showToast(msg ?: "数据加载异常")
        }
    }

    /**
     * Combines the signed-in user's id, nickname, sex and avatar with rank and guardian level
     * taken from last. For example, a last with rank 5 and level 2 shows the user at rank 5, level
     * 2, while null shows 0 and 0. Does nothing for the user's own list.
     */
    private fun bindSelfRank(last: GuardListResponse.GuardMember?) {
        if (isSelf) return
        val user = UserManager.get().getUser()
        selfRankItem?.bindWeddingUser(
            GuardListResponse.GuardMember(
                user.id,
                last?.rank ?: 0,
                user.nickname,
                user.sex,
                user.avatar,
                last?.guardianLevel ?: 0
            ),
            true,
            "送礼物可上榜"
        )
    }

    override fun onCoupleListLoaded(
        success: Boolean,
        result: RankData.RankDataResult?,
        msg: String?
    ) {
    }
}
