/*
 * Shows a three-tab ranking screen. A ViewPager holds a couple-rank fragment and two rank
 * fragments, and three header views act as tabs. `selectPage` keeps the pager position and the tab
 * highlight in step, whether the change comes from a tab click or a swipe. A help button opens a
 * single-button dialog whose text depends on the current page. The presenter is a `HomePresenter2`
 * bound to this view.
 */
package com.zenmelin.lrs.module.home.rank

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.base.BaseMvpActivity
import com.zenmelin.lrs.base.TabPagerAdapter
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.NotchUtils

class RankListActivity: BaseMvpActivity<HomeContract.HomeView>(), ViewPager.OnPageChangeListener, HomeContract.CoupleRankView {

    private var statusBarView: View? = null
    private var backButton: View? = null
    private var vpRank: ViewPager? = null
    private var llPageStart: View? = null
    private var llPageEnd: View? = null
    private var llPageCouple: View? = null
    private var ivEntryKnow: View? = null

    /**
     * Assigned only in `initToolbar`, so it must run before anything reads the adapter.
     */
    private lateinit var mRankPageAdapter: TabPagerAdapter

    override fun createPresenter(): HomePresenter2 {
        return HomePresenter2(this)
    }

    override fun initArgs() {
        super.initArgs()
        // The same two lookups are repeated in `initToolbar`, so these fields are filled by
        // whichever of the two init methods runs.
        statusBarView = findViewById(ResourceHelper.getIdId("statusBarView"))
        backButton = findViewById(ResourceHelper.getIdId("btn_back"))
        // Size the status bar spacer to the notch height and, without a notch, push the back button below it
        statusBarView?.post {
            // Runs after the view is laid out. Nothing changes when there is no notch info or its
            // height is 0.
            NotchUtils.getNotchInfo(this)?.let {
                if (it.height > 0) {
                    statusBarView?.layoutParams = statusBarView?.layoutParams.apply {
                        // For example, a reported height of 80 gives a spacer of 80 with a notch,
                        // or 40 without one.
                        this?.height = if (it.hasNotch) {
                            it.height
                        } else {
                            it.height / 2
                        }
                    }

                    if (!it.hasNotch) {
                        backButton?.layoutParams = backButton?.layoutParams.apply {
                            // The cast requires the back button's parent to be a
                            // `ConstraintLayout`; any other parent throws `ClassCastException`.
                            this as ConstraintLayout.LayoutParams
                            // Without a notch and a height of 80, the top margin becomes 80 plus
                            // 2dp in pixels, so the button sits below the full reported height
                            // rather than the halved spacer.
                            this.topMargin = it.height + DensityUtil.dp2px(this@RankListActivity, 2F)
                        }
                    }
                }
            }
        }

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .titleBar(ResourceHelper.getIdId("btn_back"))
                .init()
    }

    override fun initToolbar() {
        super.initToolbar()

        statusBarView = findViewById(ResourceHelper.getIdId("statusBarView"))
        backButton = findViewById(ResourceHelper.getIdId("btn_back"))
        vpRank = findViewById(ResourceHelper.getIdId("viewPager"))
        llPageStart = findViewById(ResourceHelper.getIdId("pageStartView"))
        llPageEnd = findViewById(ResourceHelper.getIdId("pageEndView"))
        llPageCouple = findViewById(ResourceHelper.getIdId("pageCoupleView"))
        ivEntryKnow = findViewById(ResourceHelper.getIdId("btn_help"))

        // List order fixes the page indices: 0 is couples, and 1 and 2 are the rank fragments
        // created with arguments 0 and 1. The tab click handlers and the help dialog rely on these
        // indices.
        val pageList: MutableList<Fragment> = mutableListOf(
                CoupleRankParentFragment.newInstance(),
                RankParentFragment.newInstance(0),
                RankParentFragment.newInstance(1))
        mRankPageAdapter = TabPagerAdapter(supportFragmentManager, pageList)
        vpRank?.let { vp ->
            vp.adapter = mRankPageAdapter
            vp.currentItem = 0
            // With three pages, a limit of 3 keeps every fragment attached while swiping.
            vp.offscreenPageLimit = 3
            vp.addOnPageChangeListener(this)
        }
        // The pager is already on 0, so this call only sets the initial tab highlight.
        selectPage(vpRank?.currentItem ?: 0)
    }

    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("activity_rank_list")
    }

    override fun initData() {
        llPageCouple?.setOnClickListener {
            selectPage(0)
        }
        llPageStart?.setOnClickListener {
            selectPage(1)
        }
        llPageEnd?.setOnClickListener {
            selectPage(2)
        }
        backButton?.setOnClickListener {
            finish()
        }

        ivEntryKnow?.setOnClickListener {

            // The dialog is picked by the pager's current item. The final else covers page 0 and
            // also a null pager.
            if(vpRank?.currentItem == 1) {
                DialogUtils.showSingleButtonDialog(this, "魅力榜",
                        "\n1.魅力榜按玩家魅力值排行，收到金币或钻石礼物即可获得魅力值\n\n2.不同礼物的魅力值不等，价格越高对应魅力值越高\n\n" +
                                "3.本周实时魅力值排名前20的玩家，将计入周榜（每周日00:00统计数据，每5分钟更新一次）\n\n" +
                                "4.实时魅力值总量排名前20的玩家，将计入总榜（每5分钟更新一次）",
                        "确定", DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })
            }else if(vpRank?.currentItem == 2){
                DialogUtils.showSingleButtonDialog(this, "富豪榜",
                        "\n1.富豪榜按玩家富豪值排行，送出金币或钻石礼物即可获得富豪值\n\n2.不同礼物的富豪值不等，价格越高对应富豪值越高\n\n" +
                                "3.本周实时富豪值排名前20的玩家，将计入周榜（每周日00:00统计数据，每5分钟更新一次）\n\n" +
                                "4.实时富豪值总量排名前20的玩家，将计入总榜（每5分钟更新一次）",
                        "确定", DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })
            }else {
                DialogUtils.showSingleButtonDialog(this, "情侣榜",
                        "\n1.恩爱值：两个人守护值之和\n\n2.祝福值：婚礼现场、小窝收到礼物之和",
                        "确定", DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * A tab click calls `setCurrentItem`, which fires this callback. The second `selectPage` call
     * then finds the positions equal and only reapplies the highlights, so there is no loop.
     */
    override fun onPageSelected(position: Int) {
        selectPage(position)
    }

    /**
     * Does nothing at all, highlights included, when the pager was not found.
     */
    private fun selectPage(position: Int) {
        vpRank?.let {
            if (it.currentItem != position) {
                it.setCurrentItem(position)
            }
            llPageStart?.isSelected = position == 1
            llPageEnd?.isSelected = position == 2
            llPageCouple?.isSelected = position == 0
        }
    }

    override fun release() {
        // Detaches this activity from the pager before the base class releases its resources.
        vpRank?.removeOnPageChangeListener(this)
        super.release()
    }

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            // Launches the screen from any activity with no extras.
            activity.startActivity(Intent(activity, RankListActivity::class.java))
        }
    }
}
