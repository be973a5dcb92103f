/*
 * Shows the hourly voice-room ranking. Once the lazy base reports the page visible, it asks the
 * presenter for the "hours" ranking. The presenter answers through onRoomRankingLoaded, which
 * fills the list, the three top avatars, the user's own rank row, last period's winner and a
 * per-second countdown. The requesting and refreshed flags decide whether loadIfReady may start a
 * request. The countdown subscription lives in compositeDisposable, which is cleared on every
 * result and when the view is destroyed.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.http.result.RankData
import com.zenmelin.lrs.http.result.RankResults
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.lrs.module.game.live.LiveMainActivity
import com.zenmelin.lrs.module.game.live.data.RoomRanking
import com.zenmelin.lrs.module.game.live.ui.adapter.VoiceRoomRankAdapter
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.lrs.module.home.rank.RankItemView
import com.zenmelin.lrs.module.home.rank.RankTopAvatarView
import com.zenmelin.lrs.module.wedding.data.GuardListResponse
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.TimeFormatUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HourRankListFragment : BaseLazyMvpFragment<HomePresenter2>(), HomeContract.RankResultCallback {
    companion object {
        val KEY_PAGE = "page"
        /**
         * Stores page under KEY_PAGE and fromPage under its literal key; initData reads back only
         * page, defaulting to 1.
         */
        fun newInstance(fromPage: Int, page: Int) = HourRankListFragment().also {
            val b = Bundle()
            b.putInt(KEY_PAGE, page)
            b.putInt("fromPage", fromPage)
            it.arguments = b
        }
    }

    private var adapter: VoiceRoomRankAdapter? = null
    /**
     * True from requestHourRank until onRoomRankingLoaded runs, so loadIfReady cannot stack a
     * second request while one is in flight.
     */
    private var requesting = false
    /**
     * Set only by a successful result; once true, becoming visible again does not reload, while a
     * failure resets it so the next visibility retries.
     */
    private var refreshed = false

    private var selfRankItem: RankItemView? = null
    private var firstAvatar: RankTopAvatarView? = null
    private var secondAvatar: RankTopAvatarView? = null
    private var thirdAvatar: RankTopAvatarView? = null

    private var recyclerView: LrsRecyclerView? = null

    private var roomCoverView: SimpleAvatarView? = null
    private var roomNameView: TextView? = null
    private var oldRankView: TextView? = null
    private var currentRankDescView: TextView? = null
    private var endTimeView: TextView? = null
    private var bottomContent: LinearLayout? = null

    private var compositeDisposable: CompositeDisposable? = null

    private var page = 1

    override fun createPresenter() = newPresenter()

    /** Called by the lazy base once the view exists and the page is visible. */
    override fun loadData() {
        loadIfReady()
    }

    /**
     * All four conditions must hold: the view exists, the page is visible, nothing is pending and
     * no successful load has happened yet.
     */
    fun loadIfReady() {
        if (viewCreated && visible && !requesting && !refreshed) {
            requestHourRank()
        }
    }

    fun requestHourRank() {
        requesting = true
        (presenter as HomeContract.HomeView).loadVoiceRoomRankList("hours")
    }

    /**
     * Each view is looked up by resource name; an id that is not found leaves its field null, and
     * every later use of these fields is null-safe.
     */
    override fun initViews(view: View?) {
        super.initViews(view)
        (view?.findViewById(ResourceHelper.getIdId("rankItemView")) as RankItemView?).also {
            selfRankItem = it
        }
        (view?.findViewById(ResourceHelper.getIdId("rankItemView01")) as RankTopAvatarView?).also {
            firstAvatar = it
        }
        (view?.findViewById(ResourceHelper.getIdId("rankItemView02")) as RankTopAvatarView?).also {
            secondAvatar = it
        }
        (view?.findViewById(ResourceHelper.getIdId("rankItemView03")) as RankTopAvatarView?).also {
            thirdAvatar = it
        }
        (view?.findViewById(ResourceHelper.getIdId("recyclerView")) as LrsRecyclerView?).also {
            recyclerView = it
        }
        (view?.findViewById(ResourceHelper.getIdId("voice_room_cover")) as SimpleAvatarView?).also {
            roomCoverView = it
        }
        (view?.findViewById(ResourceHelper.getIdId("voice_room_name")) as TextView?).also {
            roomNameView = it
        }
        (view?.findViewById(ResourceHelper.getIdId("old_rank")) as TextView?).also {
            oldRankView = it
        }
        (view?.findViewById(ResourceHelper.getIdId("current_rank_desc")) as TextView?).also {
            currentRankDescView = it
        }
        (view?.findViewById(ResourceHelper.getIdId("end_time")) as TextView?).also {
            endTimeView = it
        }
        (view?.findViewById(ResourceHelper.getIdId("bottom_content")) as LinearLayout?).also {
            bottomContent = it
        }

        // Turns off nested scrolling so this list does not pass its scroll to a nested-scrolling
        // parent.
        recyclerView?.isNestedScrollingEnabled = false
    }

    override fun initListeners() {
        // Only rows whose item is a RankItem with a non-null id react; the id is passed on as the
        // room to enter.
        adapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as? RoomRanking.RankItem)?.id?.let { id ->
                (activity as LiveMainActivity).tryEnterRoom(8, id)
            }
        }
        // Passes the signed-in user's id as the room id.
        selfRankItem?.setOnClickListener {
            (activity as LiveMainActivity).tryEnterRoom(
                8,
                UserSession.getInstance().user.id
            )
        }
        // roomItem is whatever onRoomRankingLoaded last bound, so a tap before the first
        // successful load does nothing.
        firstAvatar?.setOnClickListener {
            firstAvatar?.roomItem?.let {
                (activity as LiveMainActivity).tryEnterRoom(8, it.id)
            }
        }
        secondAvatar?.setOnClickListener {
            secondAvatar?.roomItem?.let {
                (activity as LiveMainActivity).tryEnterRoom(8, it.id)
            }
        }
        thirdAvatar?.setOnClickListener {
            thirdAvatar?.roomItem?.let {
                (activity as LiveMainActivity).tryEnterRoom(8, it.id)
            }
        }
        // Static help text: rooms are ordered by charm value earned this hour, settled hourly,
        // ties go to the room that got there first, and the list updates every five minutes.
        currentRankDescView?.setOnClickListener {
            DialogUtils.showSingleButtonDialog(activity, "小时榜说明", "1、根据当前小时房间内产生的魅力值排序，产生魅力值越多的房间排名越靠前。" +
                    "\n2、小时榜每小时结算一次。" +
                    "\n3、结算榜单时，若房间的魅力值一致，则按照先到达的房间优先。" +
                    "\n4、榜单每5分钟更新一次。", "确定", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss(); })
        }

        oldRankView?.setOnClickListener {
            VoiceRoomRankOldDialog.newInstance().show(activity.supportFragmentManager, "voice_old_rank")
        }
    }

    protected fun newPresenter(): HomePresenter2 {
        // The fragment is passed only as the third argument, the slot whose callbacks this class
        // implements.
        return HomePresenter2(null, null, this, null)
    }

    override fun initData() {
        arguments?.let {
            page = it.getInt(KEY_PAGE, 1)
        }
        // Created once and reused: the other methods only clear it, so later additions keep
        // working.
        if (null == compositeDisposable) {
            compositeDisposable = CompositeDisposable()
        }

        adapter = VoiceRoomRankAdapter(false)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            it.setEmptyText("还没有人上榜哦，快去抢个前排")
            // The empty view starts off and is switched on only by a result that has no myRoom.
            it.setUseEmptyViewImm(false)
        }
    }

    /**
     * Required by the callback interface; this fragment only handles room rankings, so the other
     * callbacks do nothing.
     */
    override fun onCoupleListLoaded(
        success: Boolean,
        result: RankData.RankDataResult?,
        errorMsg: String?
    ) {

    }

    override fun onRankResultsLoaded(success: Boolean, data: RankResults.DataResult?, msg: String?) {
    }

    override fun onGuardListLoaded(success: Boolean, data: GuardListResponse.GuardRanking?, msg: String?) {
    }

    @SuppressLint("SetTextI18n")
    override fun onRoomRankingLoaded(
        success: Boolean,
        result: RoomRanking.RankingSnapshot?,
        errorMsg: String?
    ) {
        // Reset before anything else so that both success and failure allow a later request.
        requesting = false

        // A missing myRoom means no top-ranked room, so the list shows its empty text instead.
        if (null == result?.myRoom) recyclerView?.setUseEmptyViewImm(true)
        else recyclerView?.setUseEmptyViewImm(false)


        // LiveMapper passes the first three rooms as myRoom, first and second, and the user's own
        // room as third (RankingSnapshot's argument order).
        bindSelfRank(result?.third)
        // Runs on failure too; a null result falls back to the placeholder cover and text.
        bindLastTop(result?.lastTop)

        // Drops any previous countdown so only one timer writes to endTimeView.
        compositeDisposable?.clear()
        val endTime = result?.endTime
        if (endTime != null) {
            // Whole seconds left, floored at 0. With endTime 90,500 ms ahead, s = 90,
            // intervalRange emits 91 ticks from 0 to 90, and the label runs from 90 down to 0. A
            // past endTime gives s = 0: one tick, then an immediate reload.
            val s = ((endTime - AppController.get().systemCurrentTime) / 1000).toInt().coerceAtLeast(0)
            // counts down to the end of the ranking period, then requests the ranking again
            val subscribe = Observable
                .intervalRange(0, (s + 1).toLong(), 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // s - it counts down from s, because the first tick (0) fires with no delay.
                    TimeFormatUtils.formatMinutesSeconds((s - it).toInt()).also { time ->
                        endTimeView?.text = "距离榜单结束：$time"
                    }
                }
                .doOnComplete {
                    (presenter as HomeContract.HomeView).loadVoiceRoomRankList("hours")
                }
                .subscribe()
            // Kept in the container so a newer result or onDestroyView stops it.
            compositeDisposable?.add(subscribe)
        }

        // Only success updates the list and the avatars. The avatars take myRoom, first and second
        // in that order; a failure keeps the old data and shows errorMsg or a generic load-error
        // toast.
        if (success) {
            refreshed = true
            adapter?.setNewData(result?.items)

            firstAvatar?.bindRoomItem(result?.myRoom)
            secondAvatar?.bindRoomItem(result?.first)
            thirdAvatar?.bindRoomItem(result?.second)
        } else {
            refreshed = false
            showToast(errorMsg ?: "数据加载异常")
        }

    }

    /**
     * Null means no previous winner: an empty URL is loaded and the placeholder text is shown.
     * Otherwise the cover also becomes a shortcut into that room.
     */
    private fun bindLastTop(item: RoomRanking.RankItem?) {
        if (null == item) {
            ImageLoader2.loadAvatarUrl(context, roomCoverView, "")
            roomNameView?.text = "虚位以待"
        } else {
            ImageLoader2.loadAvatarUrl(context, roomCoverView, item.cover)
            roomNameView?.text = item.roomName
            roomCoverView?.setOnClickListener {
                (activity as LiveMainActivity).tryEnterRoom(8, item.id)
            }
        }
    }

    /**
     * With a ranked own room, the row is bound; without one, the whole bottom section is hidden.
     */
    private fun bindSelfRank(self: RoomRanking.RankItem?) {
        if (null != self) {
            selfRankItem?.bindRoomItem(self)
        }
        if (null == self) bottomContent?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears rather than disposes, so the same container can take a new countdown if the view
        // is recreated.
        compositeDisposable?.clear()
    }

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("fragment_hour_rank_list")

    override fun getPageName(): String = "LiveHourRankListFragment"
}
