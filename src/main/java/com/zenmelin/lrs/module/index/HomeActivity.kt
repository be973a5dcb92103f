/*
 * Hosts four fragments in a view pager driven by a custom bottom tab bar, and implements the index
 * view callbacks the presenter uses for login, update, maintenance and retry messages. Tab changes
 * from clicks, page selection, back presses and EventBus events all end in selectTab. selectTab
 * resizes the tab images, slides a highlight frame and swaps the background state, and currentTab
 * is the shared record of the visible tab. Lifecycle, activity-result and permission callbacks are
 * also forwarded to UnionSdkManager. The helpers created in initWindow must exist before onResume
 * and release() use them.
 */
package com.zenmelin.lrs.module.index

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v4.view.animation.LinearOutSlowInInterpolator
import android.support.v7.widget.LinearLayoutCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.gyf.immersionbar.ImmersionBar
import com.heytap.mcssdk.PushManager
import com.zenmelin.app.push.PushVendorHelper
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.base.BaseMvpActivity
import com.zenmelin.lrs.event.AppLogoutEvent
import com.zenmelin.lrs.event.HomeDoubleTapEvent
import com.zenmelin.lrs.event.HomeTapEvent
import com.zenmelin.lrs.event.ReportUserEvent
import com.zenmelin.lrs.event.ShowShopEvent
import com.zenmelin.lrs.event.TabSwitchEvent
import com.zenmelin.lrs.http.result.NoticeBundle
import com.zenmelin.lrs.http.result.UpdateResponse
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.AppConfig
import com.zenmelin.lrs.manager.BannerNoticeManager
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.manager.c.UnionSdkManager
import com.zenmelin.lrs.module.chat.provider.MessageFragment
import com.zenmelin.lrs.module.dynamic.ShopFragment
import com.zenmelin.lrs.module.dynamic.SquareFragment
import com.zenmelin.lrs.module.home.HomeFragment
import com.zenmelin.lrs.module.index.contract.IndexContract
import com.zenmelin.lrs.module.index.presenter.IndexPresenterImpl
import com.zenmelin.lrs.module.main.help.NestedViewPager
import com.zenmelin.lrs.module.wedding.ui.ChurchActivity
import com.zenmelin.lrs.util.Analytics
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.LinkData
import com.zenmelin.lrs.util.LinkRouter
import com.zenmelin.lrs.widget.GameBackgroundView
import com.zenmelin.lrs.widget.WolfImageView
import com.zenmelin.lrs.widget.banner.AppNoticeLayout
import com.zenmelin.lrs.widget.banner.FullscreenBanner
import com.zenmelin.share.ShareHelper
import com.zenmelin.third.adv.AdType
import com.zenmelin.third.adv.AdvAgentSingleton
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.communication.netty.NettyManager
import com.zenmelin.wolf.common.util.AppLogger
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.PermissionRequest
import kotlin.math.abs

/** 主界面 */
class HomeActivity : BaseMvpActivity<IndexPresenterImpl>(),
    ViewPager.OnPageChangeListener,
    IndexContract.IndexView {

    private lateinit var inviteHelper: InviteMsgHandler

    private lateinit var serverNoticeHelper: BroadcastHandler

    private lateinit var indexHelper: IndexHelper

    private lateinit var viewPager: NestedViewPager

    private lateinit var backgroundView: GameBackgroundView

    private lateinit var tabFrameView: ImageView

    private lateinit var tabLayout: LinearLayoutCompat

    private lateinit var appNoticeLayout: AppNoticeLayout

    private lateinit var fragmentAdapter: HomePagerAdapter

    /**
     * Width of one tab in pixels: the screen width divided by the fragment count, set in
     * initToolbar. For example, a 1080 px screen with four fragments gives 270.
     */
    private var tabWidth = 0

    /**
     * Time of the previous tab click in epoch milliseconds, compared against the next click to
     * detect a double tap within 500 ms.
     */
    private var lastTabClickTime = 0L

    /**
     * The order here fixes the page indices that selectTab, the back-press logic and the EventBus
     * handlers rely on: 0 is HomeFragment and 3, the last, is ShopFragment. The tab bar needs one
     * child per entry, because tabWidth divides by this list's size while selectTab loops over the
     * tab children.
     */
    private val fragments: List<BaseLazyMvpFragment<*>> = listOf(
        HomeFragment(),
        SquareFragment(),
        MessageFragment(),
        ShopFragment()
    )

    /**
     * Index of the visible tab. It stays -1 until the first selectTab call, so selecting tab 0 in
     * initToolbar is not skipped as a repeat.
     */
    private var currentTab = -1

    override fun createPresenter(): IndexPresenterImpl {
        return IndexPresenterImpl(this, this)
    }

    override fun getLayoutId(): Int {
        return getLayoutIdByName("activity_index")
    }

    /**
     * The helpers are lateinit and are used by onResume, onPause, onBackPressed and release, so
     * they are created here before the base initialisation runs. On OPPO devices the vendor push
     * SDK is also asked to request notification permission.
     */
    override fun initWindow(bundle: Bundle?): Boolean {
        inviteHelper = InviteMsgHandler()
        serverNoticeHelper = BroadcastHandler()
        indexHelper = IndexHelper(this)
        if (PushVendorHelper.isOppo()) {
            PushManager.getInstance().requestNotificationPermission()
        }
        return super.initWindow(bundle)
    }

    override fun initArgs() {
        super.initArgs()
        ImmersionBar.with(this).titleBar(ResourceHelper.getIdId("viewPager")).init()
    }

    override fun initToolbar() {
        super.initToolbar()
        viewPager = findViewByName<NestedViewPager>("viewPager").apply {
            setNoScroll(true)
            fragmentAdapter = HomePagerAdapter(supportFragmentManager, fragments).also {
                adapter = it
            }
            // Keeping as many offscreen pages as there are fragments keeps every page attached
            // once it is created, so switching tabs does not recreate them.
            offscreenPageLimit = fragments.size
        }

        tabFrameView = findViewByName("tabFrameView")

        tabWidth = DensityUtil.getScreenWidth(this) / fragments.size

        // The !! turns a null drawable into an immediate exception here rather than later inside
        // GameBackgroundView.
        val wolf = ContextCompat.getDrawable(this, ResourceHelper.getDrawableId("ui_bg_shouye_v2"))!!
        val bag = ContextCompat.getDrawable(this, ResourceHelper.getDrawableId("ui_bg_beibao"))!!
        val images = Pair(wolf, bag)

        val dark = ColorDrawable(0xFF2D3160.toInt())
        val night = ColorDrawable(0xFF4A4B73.toInt())
        val colors = Pair(dark, night)

        backgroundView = findViewByName<GameBackgroundView>("backgroundView").apply {
            setTransitions(images, colors)
        }
        appNoticeLayout = findViewByName("noticeLayout")
        tabLayout = findViewByName("tabLayout")
        // Selects the first page only now, because selectTab touches tabLayout, tabFrameView and
        // backgroundView and all three are bound at this point.
        selectTab(0)
    }

    /**
     * Applies the visual and pager state for one tab. Every tab child keeps the same width. The
     * chosen tab's image grows to 58 dp, anchored bottom-centre with a 7 dp bottom margin, while
     * the others shrink to 42 dp and are centred. The highlight frame is then resized and animated
     * to the tab's x offset, and the pager and background are switched.
     */
    private fun selectTab(index: Int) {
        // Repeat selections return early, so re-selecting the visible tab skips the relayout and
        // the animation.
        if (currentTab == index) return

        val tabCount = tabLayout.childCount
        for (i in 0 until tabCount) {
            val estate = i == index
            val tab = tabLayout.getChildAt(i) as ViewGroup
            val tabImg = tab.getChildAt(0)
            val tabParam = tab.layoutParams
            val imgParam = tabImg.layoutParams as FrameLayout.LayoutParams

            if (estate) {
                tabParam.width = tabWidth
                imgParam.height = DensityUtil.dp2px(this, 58f)
                imgParam.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                imgParam.bottomMargin = DensityUtil.dp2px(this, 7f)
            } else {
                tabParam.width = tabWidth
                imgParam.height = DensityUtil.dp2px(this, 42f)
                imgParam.bottomMargin = 0
                imgParam.gravity = Gravity.CENTER
            }

            tab.layoutParams = tabParam
            tabImg.layoutParams = imgParam
        }
        // The frame is 2 dp narrower than a tab, except on the last tab, where it is 2 dp wider.
        // With tabWidth 270 px and 2 dp = 6 px at 3x density, that gives 264 px or 276 px.
        val frameWidth = if (index == fragments.size - 1) {
            DensityUtil.dp2px(this, 2f) + tabWidth
        } else {
            tabWidth - DensityUtil.dp2px(this, 2f)
        }
        val frameParam = tabFrameView.layoutParams
        frameParam.width = frameWidth
        tabFrameView.layoutParams = frameParam

        // The target offset is the tab's left edge; for example, index 2 with tabWidth 270 gives
        // 540 px.
        val toX = index * tabWidth.toFloat()
        val diff = abs(currentTab - index)
        // The duration grows with the distance jumped: 100 ms plus 50 ms per tab. Moving from tab
        // 0 to 3 takes 250 ms, and the first call, from -1 to 0, takes 150 ms.
        val duration = (100 + diff * 50).toLong()
        tabFrameView.animate()
            .translationX(toX)
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration(duration)
            .start()

        // When the pager's item actually changes, this triggers onPageSelected, which calls
        // selectTab again while currentTab still holds the old value. That nested call runs the
        // same layout work before this call continues.
        viewPager.currentItem = index

        // Only the last page uses background state 1; all earlier pages share state 0, both with
        // the argument 300.
        if (index < fragments.size - 1) {
            backgroundView.applyState(0, 300)
        } else {
            backgroundView.applyState(1, 300)
        }

        // Recorded last, so the early-return check and the duration diff above compare against the
        // previous tab.
        currentTab = index
    }

    /**
     * Toggles the dot on the tab image at index; the first child of each tab must be a
     * WolfImageView or the cast throws.
     */
    fun setTabShowDot(index: Int, show: Boolean) {
        val tab = tabLayout.getChildAt(index) as ViewGroup
        val tabImg = tab.getChildAt(0) as WolfImageView
        tabImg.setShowDot(show)
    }

    /**
     * Binds UnionSdkManager to this activity, clears the logging-out flag, starts the audio
     * permission check and initialises the Agora engine. The Agora uid and the role report depend
     * on a non-empty stored user id, while the ad setup and reward preload run regardless.
     */
    override fun initViews() {
        UnionSdkManager.getInstance().attachActivity(this)
        AppUtils.loggingOut = false
        Analytics.setupContext(this)

        requestAudioPermissionsWithPermissionCheck()

        AgoraManager.getInstance().apply {
            initEngine(this@HomeActivity.applicationContext)
            val code = UserManager.get().userId
            if (!code.isNullOrEmpty()) {
                val uid = UserManager.get().userId
                this.uid = uid.toInt()
                // Role reporting happens only when a user object is cached; a null user skips it
                // without affecting the uid set above.
                UserManager.get().user?.let {
                    UnionSdkManager.getInstance().reportRole(
                        1,
                        it.id,
                        it.nickname,
                        it.createDate,
                        it.createDate
                    )
                }
            }
        }

        AdvAgentSingleton.setup(this)
        AdvAgentSingleton.preload(AdType.REWARD, this)
    }

    /**
     * Wires page changes back into selectTab and gives each tab child a click handler by its
     * index, so tab i maps to page i.
     */
    override fun initData() {
        viewPager.addOnPageChangeListener(this)

        val tabCount = tabLayout.childCount
        for (i in 0 until tabCount) {
            tabLayout.getChildAt(i).setOnClickListener {
                selectTab(i)
                val now = System.currentTimeMillis()
                // selectTab has already set currentTab to i, so the second condition holds here
                // and the check rests on the 500 ms window. A click within 500 ms of the previous
                // one posts HomeDoubleTapEvent for the selected tab; otherwise a click on tab 0
                // posts HomeTapEvent.
                if (now - lastTabClickTime < 500L && currentTab == i) {
                    EventBus.getDefault().post(HomeDoubleTapEvent(currentTab))
                } else if (i == 0) {
                    EventBus.getDefault().post(HomeTapEvent())
                }

                // Stamped after the events so the next click measures from this one. For example,
                // clicks at 1000 and 1400 ms give a 400 ms gap and count as a double tap.
                lastTabClickTime = System.currentTimeMillis()
            }
        }

        // Converts a tapped banner into a LinkData and routes it; value falls back to
        // fallbackValue when the banner's value is null.
        appNoticeLayout.setOnAppNoticeLayoutClickListener(object :
            AppNoticeLayout.OnBannerClickListener {
            override fun onBannerClick(view: View, banner: FullscreenBanner) {
                val link = LinkData().apply {
                    extra = banner.extra
                    value = banner.value ?: banner.fallbackValue
                    type = banner.type
                    title = banner.title
                }
                // The notice layout is hidden only when LinkRouter reports that it opened the
                // link, so an unhandled link leaves the banner visible.
                if (LinkRouter.openLink(this@HomeActivity, link)) {
                    appNoticeLayout.hide()
                }
            }
        })
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Re-attaches this activity to UnionSdkManager on every resume and forwards the resume to it
     * and to indexHelper. A toast is shown when no network is available.
     */
    override fun onResume() {
        super.onResume()
        UnionSdkManager.getInstance().attachActivity(this)
        indexHelper.onResume()
        UnionSdkManager.getInstance().forwardResume()
        val network = NetworkUtils.isNetworkAvailable(AppController.getContext())
        if (!network) showToast(ResourceHelper.getString("no_network"))
    }

    /**
     * Pause is forwarded to the SDK and the helper before the base class pauses; on resume the
     * base class runs first.
     */
    override fun onPause() {
        UnionSdkManager.getInstance().forwardPause()
        indexHelper.onPause()
        super.onPause()
    }

    override fun onStart() {
        UnionSdkManager.getInstance().forwardStart()
        super.onStart()
    }

    override fun onRestart() {
        UnionSdkManager.getInstance().forwardRestart()
        super.onRestart()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        UnionSdkManager.getInstance().forwardConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onNewIntent(intent: Intent?) {
        AppUtils.loggingOut = false
        super.onNewIntent(intent)
    }

    /**
     * On any page other than the first, back returns to page 0 instead of leaving. Only on page 0
     * is back passed to UnionSdkManager and indexHelper. super.onBackPressed is not called, so
     * this method itself never finishes the activity.
     */
    override fun onBackPressed() {
        println("###onBackPressed ZenmeLinSDK#onBackPressed")
        if (currentTab > 0) {
            selectTab(0)
        } else {
            UnionSdkManager.getInstance().forwardBackPressed()
            indexHelper.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        UnionSdkManager.getInstance().forwardSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        UnionSdkManager.getInstance().forwardRestoreInstanceState(savedInstanceState)
    }

    /**
     * Tears down after the base release: both message handlers, the index helper, the page
     * listener added in initData, and finally the Netty manager.
     */
    override fun release() {
        super.release()
        inviteHelper.release()
        serverNoticeHelper.release()
        indexHelper.onDestroy()
        viewPager.removeOnPageChangeListener(this)

        AppLogger.logFormattedInfo("IndexActivity", "Index Activity is destroy")

        NettyManager.release()
    }

    /**
     * Shows the cached banner notices on demand. Without a network, only a toast is shown and
     * nothing is recorded. Otherwise the layout receives the banners and either shows them or,
     * when the list is null or empty, shows a toast; the presenter is then notified. The show day
     * and the banner version are saved even when display threw or the activity was finishing.
     */
    fun loadNotices() {
        if (!NetworkUtils.isNetworkAvailable(ResourceHelper.getContext())) {
            showToast(AppConfig.getNoNetworkText())
        } else {
            val banners = BannerNoticeManager.getInstance().banners
            if (activity != null && !activity!!.isFinishing) {
                try {
                    appNoticeLayout.setupData(banners)
                    if (banners.isNullOrEmpty()) {
                        showToast("当前没有新公告推送")
                    } else {
                        appNoticeLayout.show()
                    }

                    // presenter.onBannerClick runs even when there were no banners to show.
                    presenter.onBannerClick()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            BannerNoticeManager.getInstance().saveLastShowDay()
            BannerNoticeManager.getInstance().setBannerShown(BannerNoticeManager.getInstance().bannerVersion, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UnionSdkManager.getInstance().forwardActivityResult(requestCode, resultCode, data)
        ShareHelper.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * runOnUiThread lets this be called from any thread, because the toast must be shown on the
     * main thread; the message carries the retry count.
     */
    override fun setRetryCount(times: Int) {
        runOnUiThread { showToast("正在进行第" + times + "次重试，请检查网络连接") }
    }

    override fun hideLoginLoading() {
        hideLoading()
    }

    override fun showMessage(message: String?) {
        indexHelper.showNotice(message)
    }

    override fun showForceUpdate(update: UpdateResponse.Update) {
        DialogUtils.showUpdateDialog(this, update)
    }

    override fun showLoginResult(success: Boolean, message: String?) {
    }

    override fun showLoginLoading() {
        showLoadingDialog("正在登录...", true)
    }

    /**
     * Maintenance dialog whose confirm button uses ExitClickListener, which dismisses the dialog
     * and exits the app.
     */
    override fun showMaintain(maintain: NoticeBundle.NoticeContent) {
        DialogUtils.showCustomConfirmDialog(
            this, maintain.title, maintain.content, "退出客户端", ExitClickListener
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Keeps the tab bar in step with the pager, including changes made by setting currentItem in
     * the EventBus handlers.
     */
    override fun onPageSelected(position: Int) {
        selectTab(position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReportUserEvent(event: ReportUserEvent) {
        requestAudioPermissionsWithPermissionCheck()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppLogoutEvent(event: AppLogoutEvent) {
        if (PushVendorHelper.isOppo()) {
            presenter.unbindAlias()
        }
    }

    /**
     * Page 3 is ShopFragment in the fragments list; onPageSelected then updates the tab bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowHomeShopEvent(event: ShowShopEvent) {
        viewPager.currentItem = 3
    }

    /**
     * Maps the event's tab code to a destination: 1 shows page 3, 2 shows page 1, and 3 starts
     * ChurchActivity. Any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBannerClickEvent(event: TabSwitchEvent) {
        when (event.tab) {
            1 -> viewPager.currentItem = 3
            2 -> viewPager.currentItem = 1
            3 -> {
                ChurchActivity.start(activity)
            }
        }
    }

    internal fun onPermissionGranted() {
    }

    internal fun showPermissionDenied() {
        showToast("请打开麦克风、摄像头、存储和通话权限~")
    }

    /**
     * A null request leaves nothing to retry, so the dialog button only dismisses. Otherwise the
     * button proceeds with the pending request.
     */
    private fun showPermissionDialog(request: PermissionRequest?) {
        if (request == null) {
            DialogUtils.showConfirmDialog(
                this,
                "权限申请",
                "为了确保应用体验，请务必开启视频（如果打开视频选项）、录音、存储和通话权限（必须），请前往手机设置>应用权限管理>开心狼人，将所需权限打开",
                DismissClickListener
            )
        } else {
            DialogUtils.showConfirmDialog(
                this,
                "权限申请",
                "为了确保应用体验，请务必开启视频（如果打开视频选项）、录音、存储和通话权限（必须），请前往手机设置>应用权限管理>开心狼人，将所需权限打开",
                PermissionRetryClickListener(request)
            )
        }
    }

    internal fun showPermissionRationale(request: PermissionRequest?) {
        showPermissionDialog(request)
    }

    internal fun showPermissionHint() {
        showToast("权限被拒绝，若需要，请在设置中打开~")
    }

    /**
     * Results go to UnionSdkManager first, then to the base class, then to the two-argument
     * overload used by the PermissionsDispatcher checks. The suppression covers the lint rule
     * about that manual call.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        UnionSdkManager.getInstance().forwardPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * The stateless listeners are objects, so every dialog shares one instance.
     */
    object ExitClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
            AppUtils.exitApp()
        }
    }

    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    /**
     * Holds the pending PermissionRequest so the dialog button can continue it; proceed is called
     * before the dialog is dismissed.
     */
    class PermissionRetryClickListener(private val request: PermissionRequest): DialogInterface.OnClickListener {

        override fun onClick(di: DialogInterface, i: Int) {
            request.proceed()
            di.dismiss()
        }
    }
}
