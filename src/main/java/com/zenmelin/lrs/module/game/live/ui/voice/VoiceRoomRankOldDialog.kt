/*
 * Hosts a single live ranking page in a dialog that slides up from the bottom, with a subtitle
 * showing the hourly time range. The base dialog drives the setup: initViews looks up the views by
 * resource name, bindViews wires the back button, and initData builds the one-page pager.
 * applyWindowLayout sizes the window to three quarters of the screen height at full width. The
 * subtitle changes only when a RefreshRankTimeEvent arrives, so that event must not be delivered
 * before initViews has assigned subtitleText.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.app.Dialog
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.base.TabPagerAdapter
import com.zenmelin.lrs.event.RefreshRankTimeEvent
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment
import com.zenmelin.wolf.common.AppContext
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.TimeFormatUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * 小时榜弹框
 */
class VoiceRoomRankOldDialog : BaseDialogFragment() {

    private var backButton: ImageView? = null
    private var viewPager: ViewPager? = null
    private lateinit var pagerAdapter: TabPagerAdapter
    private lateinit var subtitleText: TextView

    override fun getPageName(): String = VoiceRoomRankOldDialog::class.java.simpleName

    override fun initViews(view: View) {
        super.initViews(view)
        backButton = view.findViewById(AppContext.getResourceId("back_btn"))
        viewPager = view.findViewById(AppContext.getResourceId("viewPager"))
        subtitleText = view.findViewById(AppContext.getResourceId("sub_title_text"))
    }

    override fun bindViews() {
        backButton?.setOnClickListener { dismiss() }
    }

    override fun initData() {
        // The pager holds exactly one page, and childFragmentManager ties that page's lifecycle to
        // this dialog's.
        pagerAdapter = TabPagerAdapter(childFragmentManager, listOf<android.support.v4.app.Fragment>(LiveRankListFragment.newInstance(page = 2)))
        viewPager?.adapter = pagerAdapter
    }

    override fun getLayoutId(): Int = AppContext.getLayoutId("fragment_voice_room_old_rank")

    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        // Both the back key and a tap outside the window dismiss the dialog.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }

    /**
     * The screen behind the dialog is left undimmed.
     */
    override fun shouldDimBackground(): Boolean = false

    override fun applyWindowLayout() {
        // The transparent window background leaves only the layout's own content visible.
        dialog?.window?.setBackgroundDrawableResource(AppContext.getColorId("colorTransparent"))
        // Height is divided before it is multiplied, so the remainder is dropped: a 1922 px screen
        // gives 1922/4 = 480, then 480*3 = 1440.
        dialog?.window?.attributes?.let { params ->
            params.height = (DensityUtil.getScreenHeight(activity) / 4) * 3
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = AppContext.getStyleId("BottomPushAnimationV2")
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The changed params are written back so that the window applies them.
            dialog?.window?.attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returning true makes the base class register this dialog with EventBus, which
     * onRefreshRankTimeEvent needs in order to be called.
     */
    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRankTimeEvent(event: RefreshRankTimeEvent) {
        // The start and end millisecond timestamps are each formatted, joined with "-", and
        // followed by the hourly-rank suffix.
        subtitleText.text = TimeFormatUtils.formatChatTime(Date(event.startTime)) + "-" + TimeFormatUtils.formatChatTime(Date(event.endTime)) + "小时榜"
    }

    companion object {
        /**
         * Puts an empty argument bundle on the fragment, because the dialog reads no arguments.
         */
        fun newInstance(): VoiceRoomRankOldDialog {
            val args = Bundle()
            val fragment = VoiceRoomRankOldDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
