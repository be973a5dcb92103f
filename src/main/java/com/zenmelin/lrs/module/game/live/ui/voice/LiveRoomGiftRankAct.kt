/*
 * Shows the gift rankings for one room. The room id comes from the launching intent, and a
 * ViewPager pages three ranking fragments for list types 4, 2 and 3. Tab taps and page swipes both
 * go through highlightTab, which keeps the pager page and the tab styling in step. A champion
 * header is filled through showChampion, and tapping it opens that entry: a room entry enters the
 * room, and a user entry opens the user's detail page. The lateinit views are bound in initToolbar
 * and must be set before initViews and initData touch them.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.view.ViewPager
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.base.BaseActivity
import com.zenmelin.lrs.base.TabPagerAdapter
import com.zenmelin.lrs.http.result.RankingResult
import com.zenmelin.lrs.ktx.dpToPx
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getChildren
import com.zenmelin.lrs.ktx.setThrottledClickListener
import com.zenmelin.lrs.manager.ActivityStack
import com.zenmelin.lrs.manager.ServerAddressManager
import com.zenmelin.lrs.module.basic.WebViewActivity
import com.zenmelin.lrs.module.game.live.LiveMainActivity
import com.zenmelin.lrs.module.game.live.widget.LiveGiftChampionLayout
import com.zenmelin.lrs.module.home.RoomEntry
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Defined

class LiveRoomGiftRankAct : BaseActivity() {

    companion object Launcher {
        /**
         * The room id travels as the "roomId" extra, which initViews reads back.
         */
        fun start(context: Context, roomId: String) {
            context.startActivity(Intent(context, LiveRoomGiftRankAct::class.java).putExtra("roomId", roomId))
        }
    }

    private lateinit var roomId: String

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("activity_live_room_gift_rank")

    override fun initArgs() {
        super.initArgs()
        // Adds a top margin the height of the status bar to the view with id titleBarView, so it
        // sits below the immersive status bar.
        ImmersionBar.with(this).titleBarMarginTop(ResourceHelper.getIdId("titleBarView")).init()
    }


    private lateinit var viewPager: ViewPager

    private lateinit var tabLayout: ViewGroup

    private lateinit var btnBack: View

    private lateinit var btnHelper: View

    private lateinit var titleBarView: View

    private lateinit var imageView: View

    private lateinit var championLayout: LiveGiftChampionLayout

    override fun initToolbar() {
        super.initToolbar()
        championLayout = findViewByName("championLayout")
        viewPager = findViewByName("viewPager")
        imageView = findViewByName("image")
        titleBarView = findViewByName("titleBarView")
        tabLayout = findViewByName("tabLayout")
        btnBack = findViewByName("btn_back")
        btnHelper = findViewByName("btn_help")
    }

    override fun initViews() {
        // Launcher.start supplies this extra.
        roomId = intent.getStringExtra("roomId")
        val frgs = arrayOf<android.support.v4.app.Fragment>(
            LiveRoomGiftRankFrg.newInstance(4, roomId),
            LiveRoomGiftRankFrg.newInstance(2, roomId),
            LiveRoomGiftRankFrg.newInstance(3, roomId)
        ).asList()
        viewPager.adapter = TabPagerAdapter(supportFragmentManager, frgs)
        // With a limit of 3, all three fragments stay created while the user moves between pages.
        viewPager.offscreenPageLimit = 3
    }

    override fun initData() {
        btnBack.setThrottledClickListener {
            onBackPressed()
        }
        btnHelper.setThrottledClickListener {
            WebViewActivity.start(this@LiveRoomGiftRankAct, "礼冠榜说明", ServerAddressManager.getInstance().buildStaticUrl("live/liguanbang.html"))
        }
        // A child's index is used directly as the pager page index, so the tab order in the layout
        // must match the fragment order 4, 2, 3.
        tabLayout.getChildren().forEachIndexed { index, o ->
            o.setThrottledClickListener {
                highlightTab(index)
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                highlightTab(position)
            }
        })
        // Returning true consumes every event on the image, so the image gets no clicks of its
        // own, and a swipe that starts on it still pages the pager.
        imageView.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // 触摸事件全部交给viewPager处理滑动
                viewPager.onTouchEvent(event)
                return true
            }
        })
        championLayout.setThrottledClickListener {
            // When item is null, the tap does nothing.
            championLayout.item?.let {
                openRankItem(it)
            }
        }
    }

    fun openRankItem(item: MultiItemEntity?) {
        // A room item without an id is skipped, a RankUser opens the user's detail page, and any
        // other type is ignored.
        if (item is RankingResult.RoomRankItem && item.id != null) {
            // If a live main activity is on the stack, it handles entering the room; otherwise
            // RoomEntry joins the room directly.
            val guide: LiveMainActivity? = ActivityStack.getInstance().liveMainActivity
            if (guide != null) {
                guide.tryEnterRoom(Defined.GameType.LIVE.number, item.id)
            } else {
                RoomEntry.joinRoom(Defined.GameType.LIVE, item.id)
            }
        } else if (item is RankingResult.RankUser) {
            UserDetailActivityV2.startWithChat(activity, ChatOne.create(item.avatar, item.nickname, item.id))
        }
    }

    /**
     * 高亮当前标题
     */
    private fun highlightTab(position: Int) {
        // When called from onPageSelected, currentItem already equals position, so the page is not
        // set again.
        if (viewPager.currentItem != position) {
            viewPager.currentItem = position
        }
        for (index in 0 until tabLayout.childCount) {
            // Each tab child must be a ViewGroup whose first child is a TextView with
            // FrameLayout.LayoutParams, or these casts throw ClassCastException.
            val view = tabLayout.getChildAt(index) as ViewGroup
            val title = view.getChildAt(0) as TextView
            val layoutParams = title.layoutParams as FrameLayout.LayoutParams
            if (index == position) {
                // The selected tab is 74×28 dp with 14 sp text; the others are 68×22 dp with 12 sp
                // text.
                layoutParams.width = dpToPx(74)
                layoutParams.height = dpToPx(28)
                title.setBackgroundResource(ResourceHelper.getDrawableId("ui_page_gaoliang"))
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                title.setTextColor(Color.parseColor("#945500"))
            } else {
                layoutParams.width = dpToPx(68)
                layoutParams.height = dpToPx(22)
                title.setBackgroundResource(ResourceHelper.getDrawableId("ui_page_huitai"))
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                title.setTextColor(Color.parseColor("#682f13"))
            }
            // Setting layoutParams again requests a layout, so the new size takes effect.
            title.layoutParams = layoutParams
        }
    }

    override fun release() {
        // Removes the page listener added in initData before the base release runs.
        viewPager.clearOnPageChangeListeners()
        super.release()
    }

    /**
     * Both overloads pass straight to championLayout.setup; one takes a user entry and the other a
     * room entry.
     */
    fun showChampion(user: RankingResult.RankUser?) {
        championLayout.setup(user)
    }

    fun showChampion(room: RankingResult.RoomRankItem?) {
        championLayout.setup(room)
    }
}
