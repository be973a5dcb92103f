/*
 * Shows a weekly gift ranking in a lazily loaded fragment. loadData asks HomePresenter2 for the
 * room ranking or for one room's user ranking, depending on fromPage. The presenter answers
 * through onRankListLoaded or onRankDetailLoaded. Each answer fills the three top avatar views,
 * the list adapter, the viewer's own row and a countdown to the period's endTime. The "last top"
 * entry is passed to the host LiveRoomGiftRankAct and kept in pendingEntity, so every loadData
 * sends it again. Taps on rows and avatars are also passed to that activity. initListeners uses
 * rankAdapter, so initData must run before it.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.http.result.RankingResult
import com.zenmelin.lrs.ktx.dpToPx
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.select
import com.zenmelin.lrs.ktx.setThrottledClick
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.lrs.module.home.rank.RankItemView
import com.zenmelin.lrs.module.home.rank.RankTopAvatarView
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.lrs.widget.TimeMeterView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.AppLogger
import com.zenmelin.wolf.common.util.TimeFormatUtils

class LiveRoomGiftRankFrg: BaseLazyMvpFragment<HomePresenter2>(), HomeContract.HomeResultCallback {

    companion object Factory {

        /**
         * roomId is stored only when non-null. Without the key, initData keeps roomId at its empty
         * default.
         */
        fun newInstance(fromPage: Int, roomId: String?): LiveRoomGiftRankFrg {
            return LiveRoomGiftRankFrg().apply {
                arguments = Bundle().apply {
                    putInt("fromPage", fromPage)
                    roomId?.let {
                        putString("roomId", it)
                    }
                }
            }
        }
    }

    /**
     * Both view types inflate item_rank_user. Each item's itemType picks the binding: type 0 binds
     * a RoomRankItem and type 1 binds a RankUser, both through the row's RankItemView.
     */
    class RankAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

        init {
            addItemType(0, ResourceHelper.getLayoutId("item_rank_user"))
            addItemType(1, ResourceHelper.getLayoutId("item_rank_user"))
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            bindItem(helper, item)
        }

        /**
         * The casts throw ClassCastException if an item's itemType does not match its class. Any
         * type other than 0 or 1 leaves the recycled row unbound.
         */
        protected fun bindItem(helper: BaseViewHolder, item: MultiItemEntity) {
            if (helper.itemViewType == 0) {
                item as RankingResult.RoomRankItem
                val rankView = helper.getView<RankItemView>(ResourceHelper.getIdId("rankItemView"))
                rankView.bindRankItem(item)
            } else if (helper.itemViewType == 1) {
                item as RankingResult.RankUser
                val rankView = helper.getView<RankItemView>(ResourceHelper.getIdId("rankItemView"))
                rankView.bindRankUser(item)
            }
        }
    }

    private lateinit var rankItemView: RankItemView
    private lateinit var rankItemView01: RankTopAvatarView
    private lateinit var rankItemView02: RankTopAvatarView
    private lateinit var rankItemView03: RankTopAvatarView
    private lateinit var recyclerView: LrsRecyclerView
    private lateinit var countdownView: TimeMeterView
    private lateinit var giftView: TextView
    private lateinit var bottomContent: LinearLayout
    private lateinit var bottomContentLine: View

    private lateinit var rankAdapter: RankAdapter

    /**
     * loading and hasData keep loadData from asking again while a request is in flight or after a
     * non-empty result arrives. A failed or empty result leaves hasData false, so the next
     * loadData asks again.
     */
    private var loading = false
    private var hasData = false

    /**
     * Matches the fallback that initData uses when the argument is absent.
     */
    private var fromPage = 4
    private var roomId: String = ""

    /**
     * Starts at the current time, so until a result sets it the countdown has nothing left to
     * count.
     */
    private var endTime: Long = AppController.get().systemCurrentTime

    /**
     * Holds the last entity given to dispatchEntity, so loadData can show the champion again. A
     * failed load sets it back to null.
     */
    private var pendingEntity: MultiItemEntity? = null

    override fun initViews(contentView: View) {
        super.initViews(contentView)
        rankItemView = contentView.findViewByName("rankItemView")
        rankItemView.hideExtras()
        rankItemView01 = contentView.findViewByName("rankItemView01")
        rankItemView01.reset()
        rankItemView02 = contentView.findViewByName("rankItemView02")
        rankItemView02.reset()
        rankItemView03 = contentView.findViewByName("rankItemView03")
        rankItemView03.reset()
        recyclerView = contentView.findViewByName("recyclerView")
        countdownView = contentView.findViewByName("countdownView")
        giftView = contentView.findViewByName("giftView")
        bottomContent = contentView.findViewByName("bottom_content")
        bottomContentLine = contentView.findViewByName("bottom_content_line")
        // Stays hidden until a request succeeds.
        bottomContent.setVisible(false)
    }

    /**
     * The stored champion is sent again before the request check, so the activity updates even
     * when no new request starts.
     */
    override fun loadData() {
        pendingEntity?.let {
            dispatchEntity(it)
        }
        if (!loading && !hasData) {
            requestRank()
        }
    }

    private fun requestRank() {
        loading = true
        // Page 4, which is also the default, goes through loadRoomWeek. Other pages request the
        // week's user ranking of roomId, with "contrib" for page 2 and "fascin" for any other
        // value.
        if (fromPage == 4) {
            presenter.loadRoomWeek()
        } else {
            presenter.loadRoomUserWeek(roomId, (fromPage == 2).select("contrib", "fascin"))
        }
    }

    /**
     * The entity is stored before the host check, so it is kept even when the host is not a
     * LiveRoomGiftRankAct. For null or any other type, the cast picks the RankUser overload with
     * null.
     */
    private fun dispatchEntity(entity: MultiItemEntity?) {
        pendingEntity = entity
        val lastTopVH = activity
        if (lastTopVH is LiveRoomGiftRankAct) {
            when (entity) {
                is RankingResult.RoomRankItem -> lastTopVH.showChampion(entity)
                is RankingResult.RankUser -> lastTopVH.showChampion(entity)
                else -> lastTopVH.showChampion(null as RankingResult.RankUser?)
            }

        }
    }

    override fun initListeners() {
        // A tap on a list row passes the item at that position to the activity. A null item is
        // ignored.
        rankAdapter.setOnItemClickListener { _, _, position ->
            rankAdapter.getItem(position)?.let { notifyActivity(it) }
        }
        // A top view with no bound giftRank ignores the tap. The same holds for the three avatar
        // views below.
        rankItemView.setThrottledClick {
            rankItemView.giftRank?.let {
                notifyActivity(it)
            }
        }
        rankItemView01.setThrottledClick {
            rankItemView01.giftRank?.let {
                notifyActivity(it)
            }
        }
        rankItemView02.setThrottledClick {
            rankItemView02.giftRank?.let {
                notifyActivity(it)
            }
        }
        rankItemView03.setThrottledClick {
            rankItemView03.giftRank?.let {
                notifyActivity(it)
            }
        }
    }

    /**
     * Forwards only when the context is LiveRoomGiftRankAct. Otherwise the tap is dropped.
     */
    private fun notifyActivity(entity: MultiItemEntity) {
        val context = context
        if (context is LiveRoomGiftRankAct) {
            context.openRankItem(entity)
        }
    }

    override fun createPresenter(): HomePresenter2 {
        return HomePresenter2(null, infoListener = this)
    }

    override fun initData() {
        fromPage = arguments?.getInt("fromPage", 4)?:4
        // The field changes only when the key is present, and a null value becomes an empty
        // string.
        roomId = arguments?.takeIf { it.containsKey("roomId") }?.getString("roomId", "")?: roomId
        rankAdapter = RankAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setUseEmptyViewImm(false) // 初始不显示空页面
        recyclerView.setEmptyImage(ResourceHelper.getDrawableId("pic_contribute"))
        recyclerView.setEmptyText("还没有上榜哦，快去抢个前排")
        recyclerView.setEmptyMarginTop(40.dpToPx())
        recyclerView.adapter = rankAdapter
    }

    override fun getPageName(): String = "LiveRoomGiftRankFrg"

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("fragment_live_room_gift_rank")

    override fun onRankListLoaded(
        success: Boolean,
        result: RankingResult.RoomRankingResult?,
        msg: String?
    ) {
        loading = false
        // Example: success with empty items but a non-null localRoomA gives true. Success with a
        // null result gives false, so loadData will ask again.
        hasData = success && (result?.items?.isNullOrEmpty() == false || result?.localRoomA != null)
        // A response has now arrived, so an empty list may show the empty view.
        recyclerView.setUseEmptyViewImm(true)
        if (success) {
            dispatchEntity(result?.lastTop)
            // A null items list clears the adapter.
            rankAdapter.setNewData(result?.items as List<MultiItemEntity>?)
            rankItemView01.bindGiftRank(result?.localRoomA, 1)
            rankItemView02.bindGiftRank(result?.localRoomB, 2)
            rankItemView03.bindGiftRank(result?.localRoomC, 3)
            bottomContent.setVisible(true)
            // The divider is shown or hidden by the Boolean that bindRankItem returns for the
            // viewer's own room.
            bottomContentLine.setVisible(rankItemView.bindRankItem(result?.myRoom, true))
            // A null or empty subtitle is replaced by a fixed placeholder.
            giftView.text = "周星礼物：${result?.localSubtitle.isNullOrEmpty().select("暂无", result?.localSubtitle)}"
            // The countdown restarts only for a non-null result. Otherwise endTime keeps its
            // earlier value.
            result?.let {
                endTime = it.endTime
                startCountdown()
            }
        } else {
            showToast(msg)
            dispatchEntity(null)
            bottomContent.setVisible(false)
            // On failure the old list stays in place. It is only redrawn.
            rankAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same flow as onRankListLoaded for the user ranking. Here localTop fills the viewer's own row
     * and localRankA–C fill the avatars.
     */
    override fun onRankDetailLoaded(
        success: Boolean,
        result: RankingResult.UserRankingResult?,
        msg: String?
    ) {
        loading = false
        hasData = success && (result?.items?.isNullOrEmpty() == false || result?.localRankA != null)
        recyclerView.setUseEmptyViewImm(true)
        if (success) {
            dispatchEntity(result?.lastTop)
            rankAdapter.setNewData(result?.items as List<MultiItemEntity>?)
            rankItemView01.bindGiftRank(result?.localRankA, 1)
            rankItemView02.bindGiftRank(result?.localRankB, 2)
            rankItemView03.bindGiftRank(result?.localRankC, 3)
            bottomContent.setVisible(true)
            bottomContentLine.setVisible(rankItemView.bindRankUser(result?.localTop, true))
            giftView.text = "周星礼物：${result?.localSubtitle.isNullOrEmpty().select("暂无", result?.localSubtitle)}"
            result?.let {
                endTime = it.endTime
                startCountdown()
            }
        } else {
            dispatchEntity(null)
            showToast(msg)
            bottomContent.setVisible(false)
            rankAdapter.notifyDataSetChanged()
        }
    }

    /**
     * stopCountdown first removes the old tick listener. The text is then set at once, so it is
     * correct before the first tick. After that each tick updates it again through
     * CountdownTickListener.
     */
    private fun startCountdown() {
        val updater = CountdownTextUpdater()
        stopCountdown()
        countdownView.countDown = true
        countdownView.base = endTime
        countdownView.start()
        updater.updateCountdown(countdownView)
        countdownView.onTimeMeterTickListener = CountdownTickListener(updater)
    }

    /**
     * Shows a zeroed static text and detaches the listener, so later ticks no longer rewrite the
     * text.
     */
    private fun stopCountdown() {
        countdownView.showStaticText("剩余时间:00:00:00")
        countdownView.onTimeMeterTickListener = null
    }

    /**
     * The countdown stops before the base class tears the view down.
     */
    override fun onDestroyView() {
        stopCountdown()
        super.onDestroyView()
    }

    /**
     * Holds only the updater and hands each tick to it.
     */
    class CountdownTickListener(private val updater: CountdownTextUpdater): TimeMeterView.OnTimeMeterTickListener {
        override fun onTimeMeterTick(meterView: TimeMeterView) {
            updater.updateCountdown(meterView)
        }
    }

    /**
     * As an inner class it reads the fragment's current endTime on every call, so a new result
     * changes the next tick.
     */
    inner class CountdownTextUpdater {
        fun updateCountdown(view: TextView) {
            // remaining time in seconds until the ranking period ends
            val delta = ((endTime - AppController.get().systemCurrentTime) / 1000).toInt()
            // Example: an endTime 3,661,500 ms after now gives delta 3661 because integer division
            // truncates. An endTime already past gives a negative delta, which is passed to
            // formatClock unchanged.
            view.text = "剩余时间:${TimeFormatUtils.formatClock(delta)}"
        }
    }

    init {
        // Logs once for every fragment instance created.
        AppLogger.logFormattedInfo("LiveRoomGiftRankFrg", "LiveRoomGiftRankFrg is created a new object")
    }
}
