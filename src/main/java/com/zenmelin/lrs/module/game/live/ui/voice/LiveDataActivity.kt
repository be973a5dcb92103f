/*
 * Shows the user's live statistics for the current room on two ViewPager pages, daily and monthly,
 * each a LiveDataFragment. Tab headers switch pages, and their highlight follows the selected
 * page. initToolbar binds the views and initData builds the fragments and adapter. initViews
 * fetches the statistics once on the io scheduler and hands the same result, on the main thread,
 * to both fragments and the date label. The callback uses the lateinit fragments, so they must
 * exist before a response arrives, and the subscription is disposed in onDestroy.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.ui.adapter.FragmentListAdapter
import com.zenmelin.lrs.widget.CustomerViewPager
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LiveDataActivity: LrsCommonMVCActivity() {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, LiveDataActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var viewPager: CustomerViewPager
    private lateinit var dayTab: TextView
    private lateinit var monthTab: TextView
    private lateinit var leftRl: RelativeLayout
    private lateinit var rightRl: RelativeLayout
    /**
     * Nullable because it is created in initViews; the safe call in onDestroy covers the case
     * where it was never created.
     */
    private var disposables: io.reactivex.disposables.CompositeDisposable? = null
    private lateinit var dayFragment: LiveDataFragment
    private lateinit var monthFragment: LiveDataFragment
    private lateinit var dateView: TextView

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("layout_base_page")
    }

    override fun getContentLayoutId(): Int {
        return ResourceHelper.getLayoutId("activity_live_data")
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitle("我的直播数据", ResourceHelper.getDrawableId("ui_icon_bangz1"))
        viewPager = findViewById(ResourceHelper.getIdId("live_data_view_pager"))
        dayTab = findViewById(ResourceHelper.getIdId("day_live_data"))
        monthTab = findViewById(ResourceHelper.getIdId("month_live_data"))
        leftRl = findViewById(ResourceHelper.getIdId("live_data_left_rl"))
        rightRl = findViewById(ResourceHelper.getIdId("live_data_right_rl"))
        dateView = findViewById(ResourceHelper.getIdId("date"))
    }

    override fun onBtnSubmitClicked(v: View) {
        VoiceRoomRuleActivity.start(activity!!, 3)
    }

    override fun initData() {
        highlightDayTab()
        val fragments = ArrayList<LiveDataFragment>()
        // Index 0 is the day page and 1 the month page, matching the pager positions that the tab
        // clicks and onPageSelected use.
        dayFragment = LiveDataFragment.newInstance(0)
        monthFragment = LiveDataFragment.newInstance(1)
        fragments.add(dayFragment)
        fragments.add(monthFragment)
        val adapter = FragmentListAdapter(supportFragmentManager, fragments)
        viewPager.adapter = adapter
        dayTab.setOnClickListener { viewPager.currentItem = 0 }
        monthTab.setOnClickListener { viewPager.currentItem = 1 }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(index: Int) {
                if (index == 0) {
                    highlightDayTab()
                } else if (index == 1) {
                    highlightMonthTab()
                }
                // Re-lays out the pager after each page change.
                viewPager.requestLayout()
            }
        })
        // Equal to the page count (2), so both fragments stay alive off screen and the data bound
        // to both by the single fetch is kept while switching tabs.
        viewPager.offscreenPageLimit = adapter.count
    }

    private fun highlightMonthTab() {
        // The two highlight methods mirror each other: the selected tab gets #5f280b text and the
        // frame drawable on its container, while the other gets #371709 and no background.
        dayTab.setTextColor(Color.parseColor("#371709"))
        leftRl.background = null
        monthTab.setTextColor(Color.parseColor("#5f280b"))
        rightRl.background = activity!!.resources.getDrawable(ResourceHelper.getDrawableId("ui_frame_paihangbang_top_02"))
    }

    private fun highlightDayTab() {
        dayTab.setTextColor(Color.parseColor("#5f280b"))
        leftRl.background = activity!!.resources.getDrawable(ResourceHelper.getDrawableId("ui_frame_paihangbang_top_02"))
        monthTab.setTextColor(Color.parseColor("#371709"))
        rightRl.background = null
    }

    override fun initViews() {
        disposables = io.reactivex.disposables.CompositeDisposable()
        val disposable = ApiClient.getApi().getUserLiveData(LiveGame.getGameId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) {
                        val liveStatistics = it.data
                        // A successful reply with null data changes nothing, and the empty error
                        // callback below drops network failures without a toast.
                        liveStatistics?.let {
                            dayFragment.bindData(it)
                            monthFragment.bindData(it)
                            dateView.text = it.today
                        }
                    } else {
                        ToastUtil.show(it.message)
                    }
                }, {
                })
        disposables?.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a pending request so its callback cannot touch the views of a
        // destroyed activity.
        disposables?.dispose()
    }

}
