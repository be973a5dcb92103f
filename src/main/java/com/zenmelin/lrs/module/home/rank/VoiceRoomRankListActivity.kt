/*
 * Shows the voice-room rankings as three RankParentFragment2 pages in a ViewPager under a custom
 * tab strip. Tab clicks and page swipes both go through selectTab, which keeps the current page
 * and the tab styling in step. initToolbar builds the pager and assigns mTabLayout, so it has to
 * run before initData, which wires the tab, back and help click listeners. release detaches the
 * page listener.
 */
package com.zenmelin.lrs.module.home.rank

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutCompat
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.base.BaseMvpActivity
import com.zenmelin.lrs.base.TabPagerAdapter
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.AppContext
import com.zenmelin.wolf.common.util.DensityUtil

class VoiceRoomRankListActivity : BaseMvpActivity<HomeContract.HomeView>(), ViewPager.OnPageChangeListener, HomeContract.CoupleRankView {

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, VoiceRoomRankListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private var backButton: View? = null
    private var viewPager: ViewPager? = null
    private var helpButton: View? = null
    /**
     * Declared lateinit, so reading it before initToolbar assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTabLayout: LinearLayoutCompat
    private lateinit var mRankPageAdapter: TabPagerAdapter
    override fun createPresenter(): HomePresenter2 = HomePresenter2(this)

    override fun getLayoutId(): Int = AppContext.getLayoutResId("activity_voice_room_rank_list")

    override fun initToolbar() {
        super.initToolbar()
        backButton = findViewById(AppContext.getResourceId("btn_back"))
        viewPager = findViewById(AppContext.getResourceId("viewPager"))
        helpButton = findViewById(AppContext.getResourceId("btn_help"))
        mTabLayout = findViewById(AppContext.getResourceId("tabLayout"))

        //创建三个fragment
            mRankPageAdapter = TabPagerAdapter(supportFragmentManager, listOf(
                RankParentFragment2.createFragment(4),
                RankParentFragment2.createFragment(2),
                RankParentFragment2.createFragment(3)))
        viewPager?.run {
            adapter = mRankPageAdapter
            currentItem = 0
            // With three pages, a limit of 3 keeps every page's fragment alive instead of
            // recreating it on swipes.
            offscreenPageLimit = 3
            addOnPageChangeListener(this@VoiceRoomRankListActivity)
        }
        // Applies the selected style at start-up, because onPageSelected does not fire for the
        // initial item.
        selectTab(viewPager?.currentItem ?: 0)
    }

    override fun initArgs() {
        super.initArgs()
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(AppContext.getResourceId("btn_back"))
                .init()
    }

    override fun initViews() {
    }

    override fun initData() {
        // Tab i is bound to page i, so the tab strip's child order must match the fragment order
        // above.
        for (i in 0 until mTabLayout.childCount) {
            mTabLayout.getChildAt(i).setOnClickListener {
                selectTab(i)
            }
        }
        backButton?.setOnClickListener {
            finish()
        }
        helpButton?.setOnClickListener {
            DialogUtils.showSingleButtonDialog(this, "榜单规则", "1.周榜以自然周为单位；月榜以自然月为单位\n2.房间榜为房间在周期内产生的魅力值排行\n3.贡献榜根据用户在周期内在语音房内送礼价值进行排名\n4.魅力榜根据用户在周期内在语音房内收礼价值进行排名\n5.榜单第一名可获得下期的榜首展示位奖励\n6.榜单每5分钟更新一次", "确定") { dialog, _ -> dialog.dismiss() }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        selectTab(position)
    }

    private fun selectTab(position: Int) {
        // A tab click sets the page, which fires onPageSelected and calls this method again. This
        // check makes that second call only restyle the tabs instead of setting the page again.
        if (viewPager?.currentItem != position) {
            viewPager?.currentItem = position
        }
        for (i in 0 until mTabLayout.childCount) {
            // Each tab must be a ViewGroup whose first child is a TextView with FrameLayout
            // params, otherwise these casts throw.
            val item = mTabLayout.getChildAt(i) as ViewGroup
            val label = item.getChildAt(0) as TextView
            val itemParams = item.layoutParams as LinearLayoutCompat.LayoutParams
            val params = label.layoutParams as FrameLayout.LayoutParams
            // Example: with position 1, tab 1 gets 74x28 dp, 16 sp and the first background, while
            // tabs 0 and 2 get 68x22 dp, 14 sp and the other background.
            if (i == position) {
                params.width = DensityUtil.dpToPx(this, 74f)
                params.height = DensityUtil.dpToPx(this, 28f)
                label.setBackgroundResource(AppContext.getDrawableResId("ui_page_gaoliang"))
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                label.setTextColor(Color.parseColor("#945500"))
            } else {
                params.width = DensityUtil.dpToPx(this, 68f)
                params.height = DensityUtil.dpToPx(this, 22f)
                label.setBackgroundResource(AppContext.getDrawableResId("ui_page_huitai"))
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                label.setTextColor(Color.parseColor("#682f13"))
            }
            // Reassigning the params is what applies the new width and height to the label.
            label.layoutParams = params
        }
    }

    override fun release() {
        // Removed before super.release, so this activity stops receiving page callbacks from the
        // pager.
        viewPager?.removeOnPageChangeListener(this)
        super.release()
    }
}
