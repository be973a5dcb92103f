/*
 * Hosts the live room contribution ranking screen. It sizes a status bar spacer to the device
 * notch and sets up the header. It then places ContributeFragment into the contentView container.
 * The help button opens a single-button dialog explaining how contribution values are earned and
 * ranked, and the back button finishes the activity. A HomePresenter2 is created as presenter with
 * this activity as its view.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.base.BaseMvpActivity
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.presenter.HomePresenter2
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.FragmentUtils
import com.zenmelin.wolf.common.util.NotchUtils

/**
 * 直播间-贡献榜
 */
class ContributeListActivity : BaseMvpActivity<HomePresenter2>(), HomeContract.CoupleRankView {

    private var statusBarView : View? = null
    private var backButton : View? = null
    private var helpButton: View? = null
    private var titleView: TextView? = null

    override fun createPresenter(): HomePresenter2 = HomePresenter2(this)

    override fun initArgs() {
        super.initArgs()
        statusBarView = findViewById(ResourceHelper.getIdId("statusBarView"))
        backButton = findViewById(ResourceHelper.getIdId("btn_back"))
        // Posted so the adjustment runs after the view is attached. When the notch info reports a
        // positive height, the spacer takes the full height on notched devices and half otherwise,
        // e.g. 80 without a notch gives 40.
        statusBarView?.post {
            NotchUtils.getNotchInfo(this)?.let {
                if (it.height > 0) {
                    val layoutParams = statusBarView?.layoutParams
                    layoutParams?.height = if (it.hasNotch) it.height else it.height / 2
                    statusBarView?.layoutParams = layoutParams
                }
            }
        }
        // keyboardEnable(false) leaves keyboard handling off, and the header container id is
        // passed as the title bar for ImmersionBar to offset.
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .titleBar(ResourceHelper.getIdId("head_conetnt"))
            .init()
    }

    override fun getLayoutId() =
        ResourceHelper.getLayoutId("activity_watcher_rank_list")

    override fun initToolbar() {
        super.initToolbar()
        // These lookups repeat the ones in initArgs for statusBarView and backButton and add the
        // help button and title.
        statusBarView = findViewById(ResourceHelper.getIdId("statusBarView"))
        backButton = findViewById(ResourceHelper.getIdId("btn_back"))
        helpButton = findViewById(ResourceHelper.getIdId("btn_help"))
        titleView = findViewById(ResourceHelper.getIdId("titleView"))
        helpButton?.setOnClickListener {
            DialogUtils.showSingleButtonDialog(this@ContributeListActivity, "贡献榜",
                "\n1.在房间内给上麦的用户或者房主赠送礼物可以获得贡献值\n\n2.排行榜根据贡献值从高到低进行排名\n\n3.每场直播的贡献值不累加\n\n4.更多排行榜功能敬请期待", "确定",
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        }
        titleView?.text = "贡献榜"
        // ContributeFragment is created fresh through newInstance and placed into the contentView
        // container.
        FragmentUtils.addFragment(this, ContributeFragment.newInstance(), ResourceHelper.getIdId("contentView"))
    }

    override fun initViews() {

    }

    override fun initData() {
        // Back only finishes the activity; no result is returned to the caller.
        backButton?.setOnClickListener {
            finish()
        }
    }

    companion object
}
