/*
 * Hosts the guard ranking screen. start puts userId and isSelf into the intent, and initToolbar
 * reads them back to add a RankListFragment into the contentView container. initArgs sizes the
 * status bar spacer from notch information and sets up the immersive title bar. initData wires the
 * back and help buttons.
 */
package com.zenmelin.lrs.module.wedding.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.base.BaseMvpActivity
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.FragmentUtils
import com.zenmelin.wolf.common.util.NotchUtils

class WatcherRankListActivity : BaseMvpActivity<Presenter>(),
    HomeContract.CoupleRankView {

    private var statusBarView: View? = null
    private var backButton: View? = null
    private var helpButton: View? = null
    private var titleView: TextView? = null

    companion object {

        @JvmStatic
        fun start(
            activity: Activity,
            userId: String,
            isSelf: Boolean
        ) {
            // The extra keys here must match the ones read in initToolbar.
            val intent = Intent(activity, WatcherRankListActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("isSelf", isSelf)
            activity.startActivity(intent)
        }
    }

    override fun createPresenter(): Presenter {
        return newPresenter()
    }

    fun newPresenter(): HomePresenter2 {
        return HomePresenter2(this)
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("activity_watcher_rank_list")
    }

    override fun initArgs() {
        super.initArgs()
        statusBarView = findViewById(ResourceHelper.getIdId("statusBarView"))
        backButton = findViewById(ResourceHelper.getIdId("btn_back"))
        // Posted to the view's message queue so the notch is measured once the view is attached;
        // skipped when there is no notch info or its height is 0.
        statusBarView?.post {
            val notch = NotchUtils.getNotchInfo(this)
            if (notch != null && notch.height > 0) {
                val adapter = statusBarView?.layoutParams
                // With a notch, the spacer takes the full notch height; otherwise it takes half,
                // e.g. a reported height of 80 gives 40.
                adapter?.height = if (notch.hasNotch) {
                    notch.height
                } else {
                    notch.height / 2
                }
                statusBarView?.layoutParams = adapter
            }
        }
        ImmersionBar.with(this).keyboardEnable(false).titleBar(ResourceHelper.getIdId("head_conetnt")).init()
    }

    override fun initToolbar() {
        super.initToolbar()
        // The views are looked up again here, so these fields do not depend on initArgs having run
        // first.
        statusBarView = findViewById(ResourceHelper.getIdId("statusBarView"))
        backButton = findViewById(ResourceHelper.getIdId("btn_back"))
        helpButton = findViewById(ResourceHelper.getIdId("btn_help"))
        titleView = findViewById(ResourceHelper.getIdId("titleView"))
        titleView?.text = "守护榜"
        val userId = intent.getStringExtra("userId")
        val isSelf = intent.getBooleanExtra("isSelf", false)
        // The userId extra must be present, since newInstance takes a non-null String.
        FragmentUtils.addFragment(
            this,
            RankListFragment.newInstance(userId, isSelf),
            ResourceHelper.getIdId("contentView")
        )
    }

    override fun initViews() {
    }

    override fun initData() {

        backButton?.setOnClickListener {
            finish()
        }
        // Shows a fixed explanation of how guard value is earned; the single button only dismisses
        // the dialog.
        helpButton?.setOnClickListener {
            DialogUtils.showSingleButtonDialog(
                this,
                "守护榜",
                "\n1.只有互关好友赠送礼物才会增加守护值\n\n2.守护榜按玩家的守护值排行，赠送金币礼物，钻石礼物可获得守护值\n\n3.不同礼物可获得的守护值不同，价格越高对应获得的守护值越高\n\n4.守护值达到3000，可向TA求婚\n\n5.比例：1金币礼物=1守护值，1钻石礼物=10守护值",
                "确定"
            ) { dialog, _ ->
                dialog.dismiss()
            }

        }
    }
}
