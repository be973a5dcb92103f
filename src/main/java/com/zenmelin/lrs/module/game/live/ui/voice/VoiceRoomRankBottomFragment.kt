/*
 * Shows three ranking pages in a ViewPager inside a dialog anchored at the bottom of the screen,
 * with a custom tab strip made of the children of a LinearLayoutCompat. Both tab clicks and page
 * swipes go through selectTab, which moves the pager when needed and restyles every tab so the
 * selected one is taller and wider. initViews binds the pager and tab strip; initData and
 * bindViews both use mTabLayout, a lateinit field, so initViews must run before them. The window
 * is full width, three quarters of the screen high, not dimmed, and closes on back or an outside
 * tap.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutCompat
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.zenmelin.lrs.base.TabPagerAdapter
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil

class VoiceRoomRankBottomFragment : BaseDialogFragment(), ViewPager.OnPageChangeListener {

    companion object VoiceRoomRankFactory {
        /**
         * The bundle is empty; this dialog reads no arguments.
         */
        fun newInstance(): VoiceRoomRankBottomFragment {
            val bundle = Bundle()
            return VoiceRoomRankBottomFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getPageName(): String {
        return VoiceRoomRankBottomFragment::class.java.simpleName
    }

    private var viewPager: ViewPager? = null

    override fun initViews(rootView: View) {
        super.initViews(rootView)
        viewPager = rootView.findViewById(ResourceHelper.getIdId("viewPager"))
        mTabLayout = findViewByName("tabLayout")
    }

    override fun initData() {
        val childCount = mTabLayout.childCount
        // Tab index i is used as the page index, so the tab children must be in the same order as
        // the pages built in bindViews.
        for (i in 0 until childCount) {
            mTabLayout.getChildAt(i).setOnClickListener {
                selectTab(i)
            }
        }
    }

    private lateinit var mPagerAdapter: TabPagerAdapter
    private lateinit var mTabLayout: LinearLayoutCompat
    override fun bindViews() {
        // Pages are owned by childFragmentManager, in order: the hourly list with (1, 0), then two
        // LiveRankParentFragment pages built with 2 and 3.
        mPagerAdapter = TabPagerAdapter(childFragmentManager, listOf(
                HourRankListFragment.newInstance(1, 0),
                LiveRankParentFragment.newInstance(2),
                LiveRankParentFragment.newInstance(3))
        )
        viewPager?.apply {
            adapter = mPagerAdapter
            currentItem = 0
            // With three pages, a limit of 2 keeps every created page alive, so switching tabs
            // does not rebuild them.
            offscreenPageLimit = 2
            addOnPageChangeListener(this@VoiceRoomRankBottomFragment)
        }
        // Styles the tabs for the first page, since setting currentItem to 0 before the listener
        // was added does not reach onPageSelected.
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        // A tab click moves the pager, which calls onPageSelected and so selectTab again; this
        // check stops the second call from setting the item again.
        if (viewPager?.currentItem != position) {
            viewPager?.currentItem = position
        }
        val childCount = mTabLayout.childCount
        for (i in 0 until childCount) {
            // Each tab must be a ViewGroup whose first child is a TextView, with the layout params
            // types below; otherwise these casts throw ClassCastException.
            val linearLayout = mTabLayout.getChildAt(i) as ViewGroup
            val textView = linearLayout.getChildAt(0) as TextView

            val linearLayoutParams = linearLayout.layoutParams as LinearLayoutCompat.LayoutParams
            val textViewParams = textView.layoutParams as FrameLayout.LayoutParams

            // The selected tab gets 38 dp height and weight 1, the others 30 dp and 0.84, so with
            // three tabs the selected one takes about 1 / 2.68, roughly 37 percent, of the
            // weighted width.
            if (i == position) {
                linearLayoutParams.height = DensityUtil.dpToPx(activity, 38f)
                linearLayoutParams.weight = 1f
                linearLayout.setBackgroundResource(ResourceHelper.getDrawableId("ui_page3_02"))
                textView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawableId("icon_user_tab_left"), 0, ResourceHelper.getDrawableId("icon_user_tab_right"), 0)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                textView.setTextColor(Color.parseColor("#945500"))
            } else {
                linearLayoutParams.height = DensityUtil.dpToPx(activity, 30f)
                linearLayoutParams.weight = 0.84f
                linearLayout.setBackgroundResource(ResourceHelper.getDrawableId("ui_page3_01"))
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                textView.setTextColor(Color.parseColor("#682f13"))
            }
            // Setting the params again makes the view lay out anew, so the height and weight
            // changes take effect.
            linearLayout.layoutParams = linearLayoutParams
            textView.layoutParams = textViewParams
        }
    }

    override fun getLayoutId() = ResourceHelper.getLayoutId("fragment_voice_room_bottom_rank")

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        selectTab(position)
    }

    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        dialog.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Keeps the content behind the dialog undimmed.
     */
    override fun shouldDimBackground() = false

    override fun applyWindowLayout() {
        dialog?.window?.setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"))
        dialog?.window?.attributes?.apply {
            // Integer division runs first: a 1920 px screen gives 1920 / 4 * 3 = 1440 px, and 1922
            // px also gives 1440.
            height = DensityUtil.getScreenHeight(activity) / 4 * 3
            gravity = Gravity.BOTTOM
            windowAnimations = ResourceHelper.getStyleId("BottomPushAnimationV2")
            width = WindowManager.LayoutParams.MATCH_PARENT
        }.run {
            dialog?.window?.attributes = this
        }
    }

    override fun useEventBus() = true

    override fun onDestroyView() {
        // Removes the listener that bindViews added, so the pager stops calling back once the view
        // is gone.
        viewPager?.removeOnPageChangeListener(this)
        super.onDestroyView()
    }
}
