/*
 * Hosts the two couple ranking pages, page 1 and page 2, in a view pager with two tab views and
 * one background per tab. `initData` builds the pager and selects the first tab. A tab click and a
 * swipe both go through `selectTab`, either directly or through `onPageSelected`, so the pager
 * page and the visible background stay in step. The page change listener added in `initData` is
 * removed in `onDestroyView`.
 */
package com.zenmelin.lrs.module.home.rank

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.base.TabPagerAdapter
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.wolf.common.ResourceHelper

class CoupleRankParentFragment : BaseLazyMvpFragment<HomeContract.HomeView>(), ViewPager.OnPageChangeListener, HomeContract.UserRankView {

    companion object {
        fun newInstance() = CoupleRankParentFragment()
    }

    override fun getLayoutId() = ResourceHelper.getLayoutId("fragment_couple_rank_parent")
    override fun getPageName() = "CoupleRankParentFragment"

    private var viewCreated = false

    private lateinit var mPagerAdapter: TabPagerAdapter

    private var startTab: View? = null
    private var endTab: View? = null

    private var viewPager: ViewPager? = null

    private var startBackground: View? = null
    private var endBackground: View? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        loadData()
    }

    override fun loadData() {
        // Starts no request here. Each child page loads its own data.
        if (!viewCreated || visible) return
    }

    override fun initListeners() {
        startTab?.setOnClickListener { selectTab(0) }
        endTab?.setOnClickListener { selectTab(1) }
    }

    /**
     * Passing this fragment as `router` connects it to the presenter. It handles no load results
     * itself.
     */
    override fun createPresenter() = HomePresenter2(null, router = this)

    override fun initViews(view: View) {
        super.initViews(view)
        startTab = view?.findViewById(ResourceHelper.getIdId("start"))
        endTab = view?.findViewById(ResourceHelper.getIdId("end"))
        viewPager = view?.findViewById(ResourceHelper.getIdId("viewPager"))
        startBackground = view?.findViewById(ResourceHelper.getIdId("bg1"))
        endBackground = view?.findViewById(ResourceHelper.getIdId("bg2"))
    }

    override fun initData() {
        // Position 0 is page 1 and position 1 is page 2, which matches the tab indexes passed to
        // `selectTab`.
        mPagerAdapter = TabPagerAdapter(childFragmentManager, listOf(
            CoupleRankListFragment.newInstance(1),
            CoupleRankListFragment.newInstance(2)
        ))
        viewPager?.let {
            it.adapter = mPagerAdapter
            it.currentItem = 0
            // With only two pages, a limit of 2 keeps both child fragments alive, so switching
            // tabs does not rebuild a page or lose its `loaded` state.
            it.offscreenPageLimit = 2
            it.addOnPageChangeListener(this)
        }
        selectTab(0)
    }

    private fun selectTab(index: Int) {
        // The item is set only when it differs from the index. When `onPageSelected` calls this
        // method for the page already shown, the pager is left alone and only the backgrounds are
        // updated.
        if (viewPager == null || viewPager?.currentItem != index) {
            viewPager?.currentItem = index
        }
        // For example, index 1 hides the start background and shows the end background. Any other
        // index hides both.
        startBackground?.visibility = if (index == 0) View.VISIBLE else View.GONE
        endBackground?.visibility = if (index == 1) View.VISIBLE else View.GONE
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        selectTab(position)
    }

    override fun onDestroyView() {
        // Removed before the view is torn down, so the pager does not keep calling into this
        // fragment after its views are gone.
        viewPager?.removeOnPageChangeListener(this)
        super.onDestroyView()
    }
}
