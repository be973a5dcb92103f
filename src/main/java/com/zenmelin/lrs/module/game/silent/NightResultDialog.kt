/*
 * Shows a dialog with the outcome of a night, snipe or vote phase. The status picks the title and
 * a pair of result texts, and positive picks one text of that pair. Views are bound before
 * initData fills them, and the countdown starts with the given duration whatever the status. The
 * window takes the full height and 85 percent of the screen width.
 */
package com.zenmelin.lrs.module.game.silent

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.protocol.Avalon
import com.zenmelin.wolf.common.util.DensityUtil

class NightResultDialog(
        context: Context,
        private val status: Avalon.GameStatus?,
        private val positive: Boolean,
        private val duration: Long
) : CompatDialog(context) {

    private var outText: TextView? = null
    private var titleView: TextView? = null

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("dialog_avalon_night_result")

    override fun bindViews(view: View?) {
        // With a null view both fields stay null, and the safe-call writes in initData do nothing.
        outText = view?.findViewById(ResourceHelper.getResourceId("outTextView"))
        titleView = view?.findViewById(ResourceHelper.getResourceId("titleView"))
    }

    override fun initData() {
        when (status) {
            Avalon.GameStatus.AVALON_STATUS_NIGHT_RESULT -> {
                titleView?.text = "夜晚结果"
                outText?.text = if (positive) "昨晚是捣乱夜" else "昨晚是平安夜"
            }
            Avalon.GameStatus.AVALON_STATUS_SNIPE_RESULT -> {
                titleView?.text = "袭击结果"
                outText?.text = if (positive) "袭击成功" else "袭击失败"
            }
            Avalon.GameStatus.AVALON_STATUS_VOTE_RESULT -> {
                titleView?.text = "投票结果"
                outText?.text = if (positive) "提案通过" else "提案未通过"
            }
            else -> {}
        }
        // Any other status, including null, keeps the layout's own texts and still starts the
        // countdown.
        startCountdown(duration)
    }

    override fun initListeners() {
    }

    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)
        val attrs = window.attributes
        attrs.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // For example, a 1080 px wide screen gives a width of 918 px.
            width = (DensityUtil.getScreenWidth(context) * 0.85f).toInt()
        }
        // Writing the attributes back is what applies the new size to the window.
        window.attributes = attrs
    }
}
