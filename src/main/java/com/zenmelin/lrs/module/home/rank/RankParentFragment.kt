/*
 * Hosts two ranking pages in a ViewPager below a pair of tab views. initData builds both child
 * pages from the same page argument and shows the first. Tab clicks and swipes both end in
 * selectPage, which keeps the pager position and the two tab backgrounds in step. The page-change
 * listener added in initData is removed in onDestroyView.
 */
package com.zenmelin.lrs.module.home.rank

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.base.TabPagerAdapter
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.wolf.common.ResourceHelper

class RankParentFragment: BaseLazyMvpFragment<HomeContract.HomeView>(), ViewPager.OnPageChangeListener, HomeContract.UserRankView {

    companion object {
        fun newInstance(page: Int): RankParentFragment {
            val fragment = RankParentFragment()
            val bundle = Bundle()
            bundle.putInt("page", page)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var viewCreated = false

    private lateinit var mPagerAdapter: TabPagerAdapter
    private var page = 0

    private var startView: View? = null
    private var endView: View? = null
    private var viewPager: ViewPager? = null
    private var firstBackground: View? = null
    private var secondBackground: View? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        loadData()
    }

    override fun loadData() {
        if (viewCreated && !visible) {
        }
    }

    override fun initListeners() {
        startView?.setOnClickListener({
            selectPage(0)
        })
        endView?.setOnClickListener({
            selectPage(1)
        })
    }

    override fun createPresenter(): HomePresenter2 {
        return HomePresenter2(null, router = this)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        startView = view?.findViewById<View>(ResourceHelper.getIdId("start"))
        endView = view?.findViewById<View>(ResourceHelper.getIdId("end"))
        viewPager = view?.findViewById(ResourceHelper.getIdId("viewPager")) as ViewPager?
        firstBackground = view?.findViewById(ResourceHelper.getIdId("bg1"))
        secondBackground = view?.findViewById(ResourceHelper.getIdId("bg2"))
    }

    override fun initData() {

        page = arguments?.getInt("page", 0) ?:0

        // Both children get this fragment's page as their fromPage, with 0 and 1 as their page.
        // For example, page 2 gives fromPage 2 with pages 0 and 1.
        val fragments = listOf(RankListFragment.newInstance(page, 0), RankListFragment.newInstance(page, 1))
        mPagerAdapter = TabPagerAdapter(childFragmentManager, fragments)
        viewPager?.apply {
            adapter = mPagerAdapter
            currentItem = 0
            // With only two pages, a limit of 2 keeps both child fragments attached while the user
            // switches between tabs.
            offscreenPageLimit = 2
            addOnPageChangeListener(this@RankParentFragment)
        }
        // currentItem is set before the listener is added, so onPageSelected does not run for it.
        // This call sets the page-0 backgrounds directly.
        selectPage(0)

    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("fragment_rank_parent")
    }

    override fun getPageName(): String {
        return "RankParentFragment"
    }


    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        selectPage(position)
    }

    override fun onDestroyView() {
        viewPager?.removeOnPageChangeListener(this)
        super.onDestroyView()
    }

    // Moves the pager to the page if needed and shows the matching tab background
    private fun selectPage(position: Int) {
        // A call from onPageSelected finds the pager already on that page and only switches the
        // backgrounds. A tab click moves the pager, which then calls onPageSelected and this
        // method again with the same position.
        if (viewPager?.currentItem != position) {
            viewPager?.currentItem = position
        }
        // Only positions 0 and 1 show a background; any other value hides both.
        firstBackground?.visibility = if (position == 0) View.VISIBLE else View.GONE
        secondBackground?.visibility = if (position == 1) View.VISIBLE else View.GONE
    }


}
