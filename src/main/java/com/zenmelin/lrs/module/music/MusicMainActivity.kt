/*
 * Runs the music home screen: a one-image banner above three tabbed song lists, a more-menu whose
 * entries depend on the user's audit flag, and present effects. initToolbar builds the views, the
 * tabs and the effect controller. initViews asks the presenter for the banner and the audit
 * status, and its showBanner and showFlag callbacks fill bannerInfo, bannerItems and
 * moreMenuItems. Picking a menu entry arrives as a LiveBottomEvent on the EventBus and goes back
 * to the presenter as checkAuditStatus with the item id. The showUnreviewed, showApproved and
 * showRejected replies then choose a screen or a toast for that id.
 */
package com.zenmelin.lrs.module.music

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.zenmelin.lrs.http.result.BannerResult
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.basic.EffectController
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomCommonDialog
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomEvent
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomItem
import com.zenmelin.lrs.module.game.live.ui.adapter.TitledFragmentAdapter
import com.zenmelin.lrs.module.home.model.BannerImageLoader
import com.zenmelin.lrs.module.music.contract.MusicContract
import com.zenmelin.lrs.module.music.song.AlbumInfo
import com.zenmelin.lrs.module.music.presenter.MusicPresenterImpl
import com.zenmelin.lrs.module.present.PresentActionListener
import com.zenmelin.lrs.module.present.PresentMessage
import com.zenmelin.lrs.module.singer.ExamineTipsActivity
import com.zenmelin.lrs.module.singer.SongRecordActivity
import com.zenmelin.lrs.module.singer.UploadAuditionActivity
import com.zenmelin.lrs.module.singer.data.AuditionData
import com.zenmelin.lrs.widget.RoomEffectLayout
import com.zenmelin.lrs.widget.gifteffects.PresentEffectLayout
import com.zenmelin.wolf.common.AppContext
import com.zenmelin.wolf.common.util.ToastUtil
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicMainActivity : LrsCommonMVPActivity<MusicPresenterImpl>(), MusicContract.MusicView, PresentActionListener, OnBannerListener {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MusicMainActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var mTabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var mBannerView: Banner

    /**
     * Kept so that onSubmitClicked does not open a second dialog while one is still showing.
     */
    private var bottomDialog: LiveBottomCommonDialog? = null
    /**
     * Set by showBanner. OnBannerClick opens the detail screen only once this is non-null.
     */
    private var bannerInfo: AlbumInfo? = null

    private var effectController: EffectController? = null

    private val tabTitles = arrayOf("实时更新", "歌曲点赞榜", "歌手人气榜")
    /**
     * Holds one key per banner page and is read by the clicked position. showBanner appends
     * "singer_activity".
     */
    private val bannerItems = mutableListOf<BannerResult.KeyValuePair>()
    /**
     * Filled by showFlag with items 13 and 14, the same ids that onLiveRoomBottomMoreEvent and the
     * three show callbacks switch on.
     */
    private val moreMenuItems = mutableListOf<LiveBottomItem>()

    override fun createPresenter(): MusicPresenterImpl = MusicPresenterImpl(this)

    override fun getContentLayoutId(): Int = getLayoutIdByName("activity_music_main")

    override fun initToolbar() {
        super.initToolbar()
        setTitle("好声音",AppContext.getDrawableId("ui_btn_luyin"))
        mBannerView = findViewById(AppContext.getResourceId("head_banner"))
        mTabLayout = findViewById(AppContext.getResourceId("tabLayout"))
        viewPager = findViewById(AppContext.getResourceId("viewPager"))

        mBannerView.setImageLoader(BannerImageLoader(3))

        val realTimeFragment = MusicListFragment.newInstance(1)
        val hotSongFragment = MusicListFragment.newInstance(2)
        val hotSingerFragment = MusicListFragment.newInstance(3)

        // These fragments go to TitledFragmentAdapter together with tabTitles, in the same order.
        val fragments = listOf(realTimeFragment,hotSongFragment,hotSingerFragment)

        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The custom view is set up by whichever callback reaches the tab first, so both
                // callbacks check for it.
                if (tab.customView == null) {
                    tab.setCustomView(AppContext.getLayoutId("custom_tab_layout_text_v4"))
                }

                val tvInfo = tab.customView?.findViewById<TextView>(android.R.id.text1)
                val bottomLine = tab.customView?.findViewById<View>(AppContext.getResourceId("bottom_line"))

                // A selected tab gets bold 16sp text and a visible underline. An unselected tab
                // goes back to regular 12sp text with the underline gone.
                tvInfo?.setTextColor(mTabLayout.tabTextColors)
                tvInfo?.typeface = Typeface.DEFAULT_BOLD
                tvInfo?.textSize = 16F
                bottomLine?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.setCustomView(AppContext.getLayoutId("custom_tab_layout_text_v4"))
                }

                val tvInfo = tab.customView?.findViewById<TextView>(android.R.id.text1)
                val bottomLine = tab.customView?.findViewById<View>(AppContext.getResourceId("bottom_line"))

                tvInfo?.typeface = Typeface.DEFAULT
                tvInfo?.textSize = 12F
                bottomLine?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        val adapter = TitledFragmentAdapter(supportFragmentManager, tabTitles, fragments)
        viewPager.adapter = adapter
        // With three pages, a limit of 2 keeps every page alive from any tab. For example, from
        // the first tab the pages at offsets 1 and 2 are both within the limit.
        viewPager.offscreenPageLimit = 2
        mTabLayout.setupWithViewPager(viewPager)

        val controller = EffectController(findViewByName<PresentEffectLayout>("presentLayout"),
                findViewByName<RoomEffectLayout>("effectLayout"), null)
        // The same controller instance is passed to lifecycle.removeObserver in release().
        lifecycle.addObserver(controller)
        effectController = controller
    }

    /**
     * checkAuditStatus(0) uses an id that none of the show callbacks handle, since each acts only
     * on 13 or 14.
     */
    override fun initViews() {
        (presenter as MusicContract.MusicPresenter).loadBanner()
        (presenter as MusicContract.MusicPresenter).checkAuditStatus(0)
    }

    override fun initData() {

    }

    override fun onSubmitClicked() {
        // A fresh dialog is built from the current moreMenuItems each time. An empty list, where
        // showFlag got null or was never called, means a tap does nothing.
        if (moreMenuItems.size > 0 && bottomDialog?.isShowing != true) {
            bottomDialog =
                    LiveBottomCommonDialog(activity, false, moreMenuItems)
            bottomDialog?.show()
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun OnBannerClick(position: Int) {
        // Only the "singer_activity" key is acted on, and only after showBanner has also set
        // bannerInfo.
        if (bannerItems.size != 0) {
            when(bannerItems[position].key){
                "singer_activity" -> if (bannerInfo != null) {
                    activity?.let { MusicBannerDetailActivity.start(it, bannerInfo!!) }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomBottomMoreEvent(event: LiveBottomEvent) {
        // The item id is sent back unchanged, so the presenter's reply arrives with that same id
        // as position. Any other id is ignored.
        when(event.item.id){
            13 -> (presenter as MusicContract.MusicPresenter).checkAuditStatus(13)
            14 -> (presenter as MusicContract.MusicPresenter).checkAuditStatus(14)
        }

    }

    /**
     * 13 opens the audit tips screen and 14 shows a toast. Any other position, such as the 0 sent
     * from initViews, does nothing.
     */
    override fun showUnreviewed(position: Int) {
        if (position == 13){
            ExamineTipsActivity.start(this, 0)
        }else if (position == 14){
            ToastUtil.show("你还没有专辑")
        }
    }

    /**
     * 13 opens song recording with an AuditionData of id 0. 14 opens AlbumActivity with the
     * current session key.
     */
    override fun showApproved(position: Int) {
        if (position == 13){
            SongRecordActivity.start(this, true, AuditionData(0, name = "录制歌曲"))
        }else if (position == 14){
            activity?.let { AlbumActivity.start(it, UserManager.get().sessionKey) }
        }
    }

    override fun showRejected(position: Int) {
        if (position == 13){
            UploadAuditionActivity.start(this)
        }else if (position == 14){
            ToastUtil.show("你有违规行为，专辑被限制访问")
        }
    }

    /**
     * A null flag adds nothing. true adds only item 14, and false adds 13 followed by 14. The list
     * is appended to and never cleared, so each further call adds more entries.
     */
    override fun showFlag(flag: Boolean?) {
        if (flag != null) {
            if (flag) {
                moreMenuItems.add(LiveBottomItem(14, "查看我的专辑"))
            } else {
                moreMenuItems.add(LiveBottomItem(13, "提交歌曲"))
                moreMenuItems.add(LiveBottomItem(14, "查看我的专辑"))
            }

        }
    }

    override fun showBanner(data: AlbumInfo) {
        bannerInfo = data
        // The key is appended to match the single image the banner is updated with. A click on
        // position 0 then reads this key.
        bannerItems.add(BannerResult.KeyValuePair("singer_activity", ""))
        mBannerView.update(listOf(data.banner))
        mBannerView.start()
        mBannerView.setOnBannerListener(this)
    }

    override fun onPresentSend(ps: PresentMessage) {
        effectController?.showPresentEffect(ps)
    }

    override fun release() {
        // The controller is released and removed as a lifecycle observer before the base class
        // release runs.
        effectController?.let {
            it.release()
            lifecycle.removeObserver(it)
        }
        super.release()
    }
}
