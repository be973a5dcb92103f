/*
 * Hosts two LiveRankListFragment tabs in a ViewPager behind two text tabs, each with its own
 * background view. initData builds the pager adapter with both children, passing this fragment's
 * page argument as their fromPage and 0 and 1 as their page. selectTab keeps the pager,
 * backgrounds and text colors in step, and is reached from tab clicks, from onPageSelected and
 * once at setup. loadData is empty because each child requests its own data.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.base.TabPagerAdapter
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.wolf.common.ResourceHelper

class LiveRankParentFragment : BaseLazyMvpFragment<HomePresenter2>(),
    ViewPager.OnPageChangeListener,
    HomeContract.UserRankView
{
    companion object {
        fun newInstance(page: Int): LiveRankParentFragment {
            return LiveRankParentFragment().apply {
                arguments = Bundle().apply {
                    putInt("page", page)
                }
            }
        }
    }

    override fun createPresenter(): HomePresenter2 = HomePresenter2(null, router = this)

    // lateinit: assigned in initData, so reading it before then throws.
    private lateinit var mPagerAdapter: TabPagerAdapter

    private var startTab: TextView? = null

    private var endTab: TextView? = null

    private var viewPager: ViewPager? = null

    private var startBg: View? = null

    private var endBg: View? = null

    // Falls back to 2 when the argument is missing; forwarded to both children as fromPage.
    private var page: Int = 2

    override fun loadData() {
    }

    override fun initListeners() {

        startTab?.setOnClickListener {
            selectTab(0)
        }

        endTab?.setOnClickListener {
            selectTab(1)
        }
    }

    override fun initViews(contentView: View?) {
        super.initViews(contentView)
        with(contentView){
            startTab = this?.findViewById(ResourceHelper.getId("start"))
            endTab = this?.findViewById(ResourceHelper.getId("end"))
            viewPager = this?.findViewById(ResourceHelper.getId("viewPager"))
            startBg = this?.findViewById(ResourceHelper.getId("bg1"))
            endBg = this?.findViewById(ResourceHelper.getId("bg2"))
        }
    }

    override fun initData() {

        page = arguments?.getInt("page", 2) ?: 2

        mPagerAdapter = TabPagerAdapter(
            childFragmentManager, listOf<android.support.v4.app.Fragment>(
            LiveRankListFragment.newInstance(page, 0),
            LiveRankListFragment.newInstance(page, 1))
        )

        viewPager?.run {
            adapter = mPagerAdapter
            currentItem = 0
            // With only two pages, a limit of 2 keeps the hidden child within the offscreen range,
            // so switching tabs does not tear it down.
            offscreenPageLimit = 2
            addOnPageChangeListener(this@LiveRankParentFragment)
        }
        // The page listener was added after currentItem was set, so this call applies the starting
        // tab style.
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        // When reached from onPageSelected the pager is already on position, so the check skips
        // reassigning it.
        if (viewPager?.currentItem != position) {
            viewPager?.currentItem = position
        }
        // The selected tab shows its background and takes the first color; the other hides its
        // background and takes the second.
        startBg?.visibility = if(position == 0) View.VISIBLE else View.GONE
        endBg?.visibility = if(position == 1) View.VISIBLE else View.GONE

        if(position == 0){
            startTab?.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            startTab?.setTextColor(Color.parseColor("#943800"))
        }

        if(position == 1){
            endTab?.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            endTab?.setTextColor(Color.parseColor("#943800"))
        }
    }

    override fun getLayoutId(): Int = ResourceHelper.getLayout("fragment_live_rank_parent")

    override fun getPageName(): String = "LiveRankParentFragment"

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        selectTab(position)
    }

    // Unregisters before the view goes away, since onPageSelected updates this view's tabs.
    override fun onDestroyView() {
        viewPager?.removeOnPageChangeListener(this)
        super.onDestroyView()
    }

}
