/*
 * Shows a five-page wedding explanation in a pager that the user steps through with preview and
 * next buttons, with a row of indicator dots that tracks the current page. The fixed `items` list
 * feeds both the pager adapter and the indicator row, so page and dot counts always match.
 * `bindViews` wires the views, builds the dots and disables preview for page 0. `initListeners`
 * then keeps the pager, the dots and both buttons' enabled state in step, and `onDismiss` removes
 * the page listener.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.support.v4.view.ViewPager
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenmelin.lrs.widget.wcviewpager.WrapContentViewPager
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.util.DensityUtil

/**
 * @description 结婚的说明提示框
 */
class WeddingExplainDialog(context: Context) : CompatDialog(context) {

    /**
     * One text page followed by four picture pages, each picture page pairing a drawable with a
     * numbered caption; the capacity of 5 matches the entries added, and `toList()` exposes it as
     * read-only.
     */
    private val items = ArrayList<WeddingExplain>(5).apply {
        add(WeddingExplain(ResourceHelper.getLayoutId("item_wedding_explain_text"), null))
        add(WeddingExplain(
            ResourceHelper.getLayoutId("item_wedding_explain_picture"),
            ResourceHelper.getDrawableId("ui_picture_redushuoming02"),
            listOf(Pair ("02", ResourceHelper.getString("wedding_hot_explain_02")))
        ))
        add(WeddingExplain(
            ResourceHelper.getLayoutId("item_wedding_explain_picture"),
            ResourceHelper.getDrawableId("ui_picture_redushuoming03"),
            listOf(Pair ("03", ResourceHelper.getString("wedding_hot_explain_03")))
        ))
        add(WeddingExplain(
            ResourceHelper.getLayoutId("item_wedding_explain_picture"),
            ResourceHelper.getDrawableId("ui_picture_redushuoming04"),
            listOf(Pair ("04", ResourceHelper.getString("wedding_hot_explain_04")))
        ))
        add(WeddingExplain(
            ResourceHelper.getLayoutId("item_wedding_explain_picture"),
            ResourceHelper.getDrawableId("ui_picture_redushuoming05"),
            listOf(Pair ("05", ResourceHelper.getString("wedding_hot_explain_05")))
        ))
    }.toList()

    private val adapter = WeddingExplainPagerAdapter(this.context, items)

    private var viewPager: WrapContentViewPager? = null
    private var previewView: ImageView? = null
    private var nextView: ImageView? = null
    private var indicatorLayout: LinearLayout? = null

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("dialog_wedding_explain")
    }

    override fun bindViews(view: View) {
        // Each lookup resolves its id by resource name through `ResourceHelper`, so renaming a
        // view in the layout XML needs the matching string changed here.
        viewPager = findViewById(ResourceHelper.getViewId("banner"))
        previewView = findViewById(ResourceHelper.getViewId("preview"))
        nextView = findViewById(ResourceHelper.getViewId("nextView"))
        indicatorLayout = findViewById(ResourceHelper.getViewId("indicatorLayout"))

        viewPager?.adapter = adapter
        viewPager?.setNoTouch(true)

        createIndicators()

        // The pager starts on page 0, so there is no earlier page to go back to.
        previewView?.isEnabled = false
    }

    private fun createIndicators() {
        // Clearing first means a repeated call rebuilds the dots rather than appending a second
        // set.
        indicatorLayout?.removeAllViews()
        items.forEachIndexed { i, _ ->
            val lp = ImageView(context)
            lp.setImageResource(ResourceHelper.getDrawableId("checkbox_create_room"))
            indicatorLayout?.addView(lp)
            // Only the first dot starts selected, matching the pager's initial page.
            lp.isSelected = i == 0
        }
    }

    private fun updateIndicator(i: Int) {
        val childCount = indicatorLayout?.childCount ?: 0
        // Guards against an index past the last dot; with no indicator layout the count is 0, so
        // nothing changes.
        if (childCount > i) {
            for (index in 0 until childCount) {
                indicatorLayout?.getChildAt(index)?.isSelected = false
            }
            indicatorLayout?.getChildAt(i)?.isSelected = true
        }
    }

    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)
        val lpWindow = window.attributes
        // The dialog takes 95% of the screen width, e.g. 1080 px wide gives 1026 px.
        lpWindow.width = (DensityUtil.getScreenWidth(context) * 0.95f).toInt()
        window.attributes = lpWindow
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initListeners() {
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                super.onPageSelected(i)
                updateIndicator(i)
            }
        })
        nextView?.setOnClickListener {
            // Example with 5 pages: on index 3, next gives 4, moves there, and disables next
            // because 4 is not below 4.
            val value = (viewPager?.currentItem ?: 0)+1
            if (value < items.size) {
                viewPager?.setCurrentItem(value, false)
                updateIndicator(value)
            }
            previewView?.isEnabled = true
            // Next stays enabled only while a later page exists after the move.
            nextView?.isEnabled = value < items.size - 1
        }
        previewView?.setOnClickListener {
            // Example: on index 1, this gives 0, moves there, and disables preview because 0 is
            // not above 0.
            var value = (viewPager?.currentItem ?: 0)-1
            if (value >= 0) {
                viewPager?.setCurrentItem(value, false)
                updateIndicator(value)
            }
            it.isEnabled = value > 0
            nextView?.isEnabled = true
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Drops the listener added in `initListeners` so it does not outlive this dialog.
        viewPager?.clearOnPageChangeListeners()
    }
}
