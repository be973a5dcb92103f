/*
 * Shows a song list screen with two song-list pages that the user pages through under a tab strip,
 * plus a search field that opens song search. initToolbar creates both pages, looks up the views,
 * styles tabs as they change and links the tab strip to the pager. initData then attaches the
 * search click, so it needs initToolbar to have run first because inputView is a lateinit field
 * set there.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.game.live.ui.action.LiveListContracts
import com.zenmelin.lrs.module.game.live.ui.adapter.TitledFragmentAdapter
import com.zenmelin.lrs.module.game.live.ui.presenter.MusicListPresenter
import com.zenmelin.lrs.util.AnalyticsEvents
import com.zenmelin.wolf.common.AppContext

class SongListActivity: LrsCommonMVPActivity<MusicListPresenter>(), LiveListContracts.LiveListView {

    private lateinit var tabLayout: TabLayout
    private lateinit var inputView: TextView
    private lateinit var viewPager: ViewPager

    /**
     * Titles are paired with pages by position, so this order must match the fragments list built
     * in initToolbar.
     */
    private val tabTitles = arrayOf(
            "共享歌曲", "点过的歌"
    )

    override fun createPresenter(): MusicListPresenter = MusicListPresenter(this)

    override fun getLayoutId(): Int {
        return AppContext.getLayoutId("layout_base_page")
    }

    override fun getContentLayoutId(): Int {
        return AppContext.getLayoutId("activity_song_list")
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitle("歌曲列表", Color.WHITE)

        // The second page differs only by the argument 1 passed to newInstance; the adapter shows
        // these pages in list order.
        val fragments = listOf<android.support.v4.app.Fragment>(
                SongListFragment.newInstance(),
                SongListFragment.newInstance(1)
        )

        // Views are resolved by resource name through AppContext; reading these lateinit fields
        // before this point throws UninitializedPropertyAccessException.
        tabLayout = findViewById(AppContext.getIdId("tabLayout"))
        inputView = findViewById(AppContext.getIdId("inputView"))
        viewPager = findViewById(AppContext.getIdId("viewPager"))

        // The selected tab's title is drawn bold and larger on a frame background
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // The custom tab view is created on first use, so both callbacks can look up
                // android.R.id.text1 in it.
                if (tab.customView == null){
                    tab.setCustomView(AppContext.getLayoutId("custom_tab_layout_text_v3"))
                }
                val tv = tab.customView?.findViewById<TextView>(android.R.id.text1)
                tv?.typeface = Typeface.DEFAULT
                tv?.textSize = 14f
                // A resource id of 0 clears the frame background that onTabSelected set.
                tv?.setBackgroundResource(0)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null){
                    tab.setCustomView(AppContext.getLayoutId("custom_tab_layout_text_v3"))
                }
                val tv = tab.customView?.findViewById<TextView>(android.R.id.text1)
                // Reuses the tab strip's own color state list so the custom text follows the
                // selected and unselected colors.
                tv?.setTextColor(tabLayout.tabTextColors)
                tv?.typeface = Typeface.DEFAULT_BOLD
                tv?.textSize = 22f
                tv?.setBackgroundResource(AppContext.getDrawableId("ui_frame_title_01"))
            }
        })

        val adapter = TitledFragmentAdapter(supportFragmentManager, tabTitles, fragments)
        viewPager.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter

        // The tabs and their titles come from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun initViews() {
    }

    override fun initData() {
        inputView.setOnClickListener { openSongSearch() }
    }

    private fun openSongSearch() {
        SongSearchActivity.launch(this)
        // The click is logged for analytics after the search screen is launched.
        AnalyticsEvents.trackKtvClick("歌曲搜索")
    }

    override fun isEventBusEnabled(): Boolean = true

    companion object Launcher {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, SongListActivity::class.java))
    }

    override fun finish() {
        super.finish()
        // Enter animation 0 means none; the closing screen slides out toward the bottom.
        overridePendingTransition(0, AppContext.getAnimId("activity_slide_bottom_out"))
    }

}
