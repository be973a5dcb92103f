/*
 * Builds a five-page store screen. initViews binds the header views, fills parallel title and
 * fragment lists, hands both lists to a StorePagerAdapter and links the TabLayout to the
 * ViewPager. Each tab gets a custom view whose text shows a left icon chosen by position and
 * selection state. That icon is applied once to every tab at setup, then again by the selection
 * listener. The currency view shows diamond and coin balances read from the user bag manager,
 * refreshed in initData and again whenever the matching bus event arrives. Clicks and a
 * ShowShopEvent jump the pager to fixed page numbers, so those numbers depend on the order of the
 * fragment list.
 */
package com.zenmelin.lrs.module.dynamic

import android.app.Activity
import android.graphics.drawable.Drawable
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.event.CoinUpdateEvent
import com.zenmelin.lrs.event.DiamondUpdateEvent
import com.zenmelin.lrs.event.ShowShopEvent
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.wolf.base.widget.CommonCurrencyView
import com.zenmelin.lrs.module.home.contract.GameContract
import com.zenmelin.lrs.module.home.presenter.HomePresenter3
import com.zenmelin.lrs.module.main.FeedbackActivity
import com.zenmelin.lrs.module.store.adapter.StorePagerAdapter
import com.zenmelin.lrs.module.store.ui.BackpackActivity
import com.zenmelin.lrs.module.store.ui.DecorationFragment
import com.zenmelin.lrs.module.store.ui.DiamondFragment
import com.zenmelin.lrs.module.store.ui.RingPagerFragment
import com.zenmelin.lrs.module.store.ui.StoreFragment
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.wolf.common.ResourceHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopFragment : BaseLazyMvpFragment<GameContract.GamePresenter>(), View.OnClickListener, GameContract.GameView {

    private var backpackIv: ImageView? = null
    private var currencyView: CommonCurrencyView? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var helpIv: ImageView? = null
    /**
     * Tab titles; entry i names fragment i of the list built in initViews, and the size of this
     * list drives the tab styling loop.
     */
    private var titles: ArrayList<String>? = null

    /**
     * Each call builds a new HomePresenter3 through createPresenter rather than reusing one.
     */
    override fun getPresenter(): GameContract.GamePresenter? {
        return createPresenter()
    }

    /**
     * Pushes the current balances into the currency view; both refreshes do nothing while
     * currencyView is still null.
     */
    override fun initData() {
        refreshDiamond()
        refreshCoin()
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("fragment_shopping")
    }

    override fun loadData() {

    }

    override fun createPresenter(): GameContract.GamePresenter {
        return HomePresenter3(null)
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        view?.let {
            backpackIv = it.findViewById(ResourceHelper.getIdId("backpack_iv"))
            helpIv = it.findViewById(ResourceHelper.getIdId("help_iv"))
            currencyView = it.findViewById(ResourceHelper.getIdId("currencyView"))
            viewPager = it.findViewById(ResourceHelper.getIdId("store_view_pager"))
            tabLayout = it.findViewById(ResourceHelper.getIdId("store_tabs"))
        }

        helpIv?.setOnClickListener(this)
        backpackIv?.setOnClickListener(this)
        currencyView?.setOnClickListener(this)

        tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout?.tabGravity = TabLayout.GRAVITY_FILL
        titles = ArrayList()
        titles!!.add("道具")
        titles!!.add("礼包")
        titles!!.add("充值")
        titles!!.add("装扮")
        titles!!.add("戒指")
        // The order must match titles, because the adapter pairs the two lists by index, and
        // onClick and onShowHomeShopEvent select pages 2 and 4 by number.
        val list = ArrayList<Fragment>()
        val itemFragment = StoreFragment.newInstance("item")
        val packFragment = StoreFragment.newInstance("pack")
        val decorationFragment = DecorationFragment.newInstance()
        val diamondFragment = DiamondFragment.newInstance()
        val ringFragment = RingPagerFragment.newInstance("item")
        list.add(itemFragment)
        list.add(packFragment)
        list.add(diamondFragment)
        list.add(decorationFragment)
        list.add(ringFragment)
        val adapter = StorePagerAdapter(childFragmentManager, titles, list)
        viewPager!!.adapter = adapter
        // Tabs exist only after this call, so the styling loop must follow it.
        tabLayout!!.setupWithViewPager(viewPager)
        // Gives every tab its custom view once: tab 0 gets the selected icon and the rest get the
        // unselected one, so with five titles tabs 1 to 4 start unselected.
        for (i in 0 until titles!!.size) {
            updateTab(i)
        }
        // Keeps icons in step with selection: the old tab gets its unselected icon and the new tab
        // its selected icon, while reselecting a tab changes nothing.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                applyTabStyle(true, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                applyTabStyle(false, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun updateTab(i: Int) {
        val tabAt = tabLayout?.getTabAt(i)
        tabAt?.let {
            applyTabStyle(i == 0, it)
        }
    }

    /**
     * Inflates the custom layout on first use only, so later calls reuse the same view. The layout
     * must hold a TextView with id android.R.id.text1, which receives the icon on its left with no
     * other drawables.
     */
    private fun applyTabStyle(selected: Boolean, tab: TabLayout.Tab) {
        if (tab.customView == null) {
            tab.setCustomView(ResourceHelper.getLayoutId("custom_tab_layout_text_v2"))
        }
        val customView = tab.customView
        val view = customView!!.findViewById<TextView>(android.R.id.text1)
        view.setCompoundDrawablesWithIntrinsicBounds(getTabIcon(selected, tab.position), null, null, null)
    }

    /**
     * Maps tab position and state to a drawable; any position outside 0 to 4 yields null, leaving
     * the tab without an icon. requireContext throws if the fragment is not attached.
     */
    private fun getTabIcon(selected: Boolean, position: Int): Drawable? {
        var drawable : Drawable? = null
        when (position) {
            0->{
                drawable =  if(selected){
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_daoju02"))
                }else{
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_daoju01"))
                }
            }
            1->{
                drawable =  if(selected){
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_lihe02"))
                }else{
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_lihe01"))
                }
            }

            2->{
                drawable =  if(selected){
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_chongzhi_02"))
                }else{
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_chongzhi_01"))
                }
            }
            3 ->{
                drawable =  if(selected){
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_zhuangban02"))
                }else{
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_zhuangban01"))
                }
            }
            4->{
                drawable =  if(selected){
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_jiezhi02"))
                }else{
                    ContextCompat.getDrawable(requireContext(), ResourceHelper.getDrawableId("ui_icon_jiezhi01"))
                }
            }
        }
        return drawable
    }

    /**
     * Matches the clicked view's id against ids resolved by name on each click; an unmatched id
     * does nothing.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == ResourceHelper.getIdId("backpack_iv")) {
            BackpackActivity.start(activity)
        } else if (id == ResourceHelper.getIdId("currencyView")) {
            // Page 2 is the DiamondFragment in the list built by initViews.
            viewPager?.currentItem = 2
        } else if (id == ResourceHelper.getIdId("help_iv")) {
            FeedbackActivity.startRechargeFeedback(context as Activity?, true)
        }
    }

    private fun refreshDiamond() {
        // primaryCount feeds the diamond display and secondaryCount feeds the coin display, both
        // formatted by AppUtils.formatCount.
        currencyView?.setDiamondNum(AppUtils.formatCount(UserManager.get().userBagManager().primaryCount))
    }

    private fun refreshCoin() {
        currencyView?.setCoinNum(AppUtils.formatCount(UserManager.get().userBagManager().secondaryCount))
    }



    fun shouldShowTitleBar(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "ShoppingFragment"
    }

    override fun initListeners() {

    }

    /** The balance handlers below take their events from the bus. */
    override fun useEventBus(): Boolean = true
    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDimondUpdateEvent(event: DiamondUpdateEvent) {
        refreshDiamond()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoinUpdateEvent(event: CoinUpdateEvent) {
        refreshCoin()
    }

    /**
     * The event may be null and is never read; it only switches to page 4, the RingPagerFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowHomeShopEvent(event: ShowShopEvent?) {
        viewPager?.currentItem = 4
    }
}
