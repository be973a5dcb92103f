/*
 * Runs a four-page square screen in which a hand-built row of tab views drives a ViewPager, and
 * the current page decides what the single action button shows and does. initViews inflates one
 * tab per title and highlights the stored selection. loadData uses the viewPager and actionButton
 * found in initViews, so it must run after it or its steps are silently skipped; it builds the
 * child list fragments, attaches the adapter and installs the page listener that keeps
 * selectedTab, tab highlighting and the button in step. A lazily created gender dialog pushes its
 * choice to every DiscoverListFragment page, and a double-tap event scrolls the current list page
 * to the top.
 */
package com.zenmelin.lrs.module.dynamic

import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.base.BaseListFragment
import com.zenmelin.lrs.event.HomeDoubleTapEvent
import com.zenmelin.lrs.ktx.getChildren
import com.zenmelin.lrs.manager.ProfileStorageUtil
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.lrs.module.family.CreateFamilyActivity
import com.zenmelin.lrs.module.family.FamilyListFragment
import com.zenmelin.lrs.module.home.DiscoverListFragment
import com.zenmelin.lrs.module.home.contract.GameContract
import com.zenmelin.lrs.module.home.presenter.HomePresenter3
import com.zenmelin.lrs.module.usercenter.ui.DynamicPublishActivity
import com.zenmelin.lrs.widget.WolfImageView
import com.zenmelin.lrs.widget.dialog.GenderFilterDialog
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.callback.ItemClickCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SquareFragment : BaseLazyMvpFragment<GameContract.GamePresenter>(), GameContract.GameView {
    override fun getPresenter(): GameContract.GamePresenter {
        // Delegates to createPresenter, so each call yields a fresh HomePresenter3 rather than a
        // shared instance.
        return createPresenter()
    }

    private var tabLayout: LinearLayoutCompat? = null
    private var viewPager : ViewPager? = null
    private var pagerAdapter: ShopPagerAdapter? = null
    private var actionButton: WolfImageView? = null

    /**
     * Read once in initData and passed to both DiscoverListFragment pages when loadData builds
     * them.
     */
    private var city: String? = null


    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("fragment_square")
    }

    private var filterDialog: GenderFilterDialog? = null

    override fun initData() {
        city = ProfileStorageUtil.getDiscoverSelectedType()
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        viewPager = view?.findViewById(ResourceHelper.getIdId("viewPager"))
        tabLayout = view?.findViewById(ResourceHelper.getIdId("tabLayout"))
        actionButton = view?.findViewById(ResourceHelper.getIdId("btn_submit"))
        // Clearing first keeps a repeated initViews from stacking duplicate tabs; child order must
        // equal tabTitles order because highlightTab and tabIcon look tabs up by index.
        tabLayout?.removeAllViews()
        for ((index, tab) in tabTitles.withIndex()) {

            // Inflated with no parent, so the layout root's own layout params are dropped and
            // addView gives it the container's defaults.
            val v = LayoutInflater.from(requireContext()).inflate(ResourceHelper.getLayoutId("layout_square_tab_view"), null)
            tabLayout?.addView(v)
            val tv = v.findViewById<TextView>(android.R.id.text1)
            tv.text = tab
            v.setOnClickListener(TabClickListener(index, this))
        }
        // selectedTab starts at 0 and is updated by the page listener, so a rebuilt view
        // re-highlights the page last shown.
        highlightTab(selectedTab)
    }

    private var selectedTab : Int  = 0

    override fun createPresenter(): GameContract.GamePresenter {
        return HomePresenter3(null)
    }

    override fun initListeners() {
    }

    /**
     * Index order here must match the fragment list in loadData, the cases in tabIcon and the 0
     * and 3 cases in onPageSelected.
     */
    private val tabTitles: Array<String> = arrayOf("动态", "最新", "同城", "家族")

    override fun loadData() {
        val fs = listOf(
            //动态
            DynamicListFragment.newInstance(null, 1),
            //最新
            DiscoverListFragment.newInstance(1, city),
            //同城
            DiscoverListFragment.newInstance(2, city),
            //家族
            FamilyListFragment.newInstance()
        )
        // The adapter is only built on the first call; a later call builds a new fs list that is
        // not used, and the first fragments stay.
        if (pagerAdapter == null) {
            pagerAdapter = ShopPagerAdapter(childFragmentManager, tabTitles, fs)
        }
        viewPager?.adapter = pagerAdapter
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate list fragments.
        viewPager?.offscreenPageLimit = 4
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                override fun onPageSelected(position: Int) {
                    selectedTab = position
                    highlightTab(position)
                    // Example: selecting page 2 (same city) falls to else, showing the filter icon
                    // and opening the gender dialog on click.
                    when (position) {
                        0 -> {
                            //动态
                            actionButton?.setImageResource(ResourceHelper.getDrawableId("ui_btn_fabu_v2"))
                            actionButton?.setOnClickListener { DynamicPublishActivity.start(activity) }
                        }
                        3 -> {
                            //家族
                            actionButton?.setImageResource(ResourceHelper.getDrawableId("ui_btn_chuangjian"))
                            actionButton?.setOnClickListener {
                                // A null or empty familyId counts as having no family, so only
                                // then may the user create one.
                                if (TextUtils.isEmpty(UserSession.getInstance().user.familyId)) {
                                    CreateFamilyActivity.startActivity(activity, false)
                                } else {
                                    showToast("你已加入家族，不能创建新家族！")
                                }

                            }
                        }
                        else -> {
                            actionButton?.setImageResource(ResourceHelper.getDrawableId("ui_btn_shaixuan"))
                            actionButton?.setOnClickListener { showFilterDialog() }
                        }
                    }
                }
        })

        // onPageSelected does not fire for the initial page, so page 0's publish action is set
        // here directly.
        actionButton?.setOnClickListener { DynamicPublishActivity.start(activity) }
    }

    private fun showFilterDialog() {
        // Created once and reused; the confirm listener is therefore installed only once.
        if (filterDialog == null) {
            filterDialog = GenderFilterDialog(requireContext())
            filterDialog?.setOnConfirmListener(object: ItemClickCallback<Int> {
                override fun onItemClick(gender: Int) {
                    // Every page the adapter returns is checked, and only the DiscoverListFragment
                    // pages (the latest and same-city lists) receive the chosen gender; the other
                    // pages ignore it.
                    pagerAdapter?.let { adapter ->
                        for (index in 0 until adapter.count) {
                            val fragment = adapter.getItem(index)
                            if (fragment is DiscoverListFragment) {
                                fragment.setFilter(gender)
                            }
                        }
                    }
                }
            })
        }
        // A local copy lets the compiler smart-cast the mutable property to non-null.
        val filterDialog = filterDialog
        if (filterDialog != null) {
            if (!filterDialog.isShowing) {
                filterDialog.show()
            }
        }
    }

    private fun highlightTab(position: Int) {
        // All tabs are reset to the unselected icon first, then only the target is marked; a
        // position with no child gets null from getChildAt, leaving every tab unselected.
        tabLayout?.getChildren()?.forEachIndexed { index, v ->
            v.isSelected = false
            val icon = tabIcon(false, index)
            val label = v.findViewById<TextView>(android.R.id.text1)
            label.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
        val v = tabLayout?.getChildAt(position)
        v?.let {
            it.isSelected = true
            val icon = tabIcon(true, position)
            val label = it.findViewById<TextView>(android.R.id.text1)
            label.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
    }

    /**
     * Each page has a pair of drawables, the second name of each pair for selected and the first
     * for unselected; any other position returns null, which clears the left icon.
     */
    private fun tabIcon(selected: Boolean, position: Int): Drawable? {
        return when (position) {
            0 -> {
                if (selected) {
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_dongtai02"))
                } else {
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_dongtai01"))
                }
            }
            1 -> {
                if (selected) {
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_zuixin02"))
                } else {
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_zuixin01"))
                }
            }
            2 -> {
                if (selected) {
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_tongcheng02"))
                } else {
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_tongcheng01"))
                }
            }
            3 -> {
                if (selected) {
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_jiazu02"))
                } else {
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_jiazu01"))
                }
            }
            else -> {
                null
            }
        }
    }

    override fun getPageName(): String {
        return "SquareFragment"
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoubleTapMainThreadEvent(event: HomeDoubleTapEvent) {
        // Only index 1 is handled; without a viewPager the first page is assumed.
        if (event.index == 1) {
            val position = viewPager?.currentItem ?: 0
            val item = pagerAdapter?.getItem(position)
            // The isAdded check skips a page fragment that is not attached, and pages that are not
            // BaseListFragment are ignored.
            if (item is BaseListFragment<*, *, *> && item.isAdded) {
                item.scrollToTop()
            }
        }
    }

    /**
     * A tap only moves the pager; highlighting and the action button then change through the page
     * listener's onPageSelected.
     */
    private class TabClickListener(private val index: Int,
                                   private val fragment: SquareFragment): View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.viewPager?.currentItem = index
        }
    }
}
