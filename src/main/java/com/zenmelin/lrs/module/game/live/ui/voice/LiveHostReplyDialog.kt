/*
 * Shows a dialog that asks whether to take over as host for msg, with a countdown started once the
 * views are bound. Each tick updates the confirm label, and at zero the presenter gets a refusal
 * for msg.entryId. The buttons make the same presenter call with the accept flag false or true.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.setThrottledClickListener
import com.zenmelin.lrs.module.game.live.LiveContract
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.util.DensityUtil

/**
 * 是否接受主持人切换
 */
class LiveHostReplyDialog(
    context: Context,
    private val countdown: Int,
    val presenter: LiveContract.LivePresenter,
    val msg: Live.SChangeHost
) : CompatDialog(context) {
    private var sureButton: TextView? = null

    private var cancelButton: TextView? = null

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("dialog_live_reply_host_change")

    override fun bindViews(view: View) {
        cancelButton = findViewByName("btn_cancel")
        sureButton = findViewByName("btn_sure")
        startCountdown(countdown.toLong())
    }

    override fun onCountdownTick(seconds: Int) {
        super.onCountdownTick(seconds)
        // %02d pads to two digits, so 5 seconds shows as 接过(05).
        sureButton?.text = String.format("接过(%02d)", seconds)
        if (seconds <= 0) {
            // The third argument is the accept flag, so running out of time counts as a refusal.
            presenter.sendChangeHostAction(false, null, false, msg.entryId)
        }
    }

    override fun initData() {

    }

    override fun applyWindowStyle(
        dialog: Dialog,
        window: Window?
    ) {
        super.applyWindowStyle(dialog, window)
        window?.attributes?.let {
            // For example, a 1080 px wide screen gives 1080 × 0.77 = 831.6, which truncates to 831
            // px.
            it.width = (DensityUtil.getScreenWidth(context) * 0.77F).toInt()
            window?.attributes = it
        }
        // Back presses and outside taps do not close the dialog.
        setCancelable(false)
    }

    override fun initListeners() {
        cancelButton?.setThrottledClickListener {
            // The dialog closes only when sendChangeHostAction returns true. Otherwise it stays open so
            // the user can choose again.
            if (presenter.sendChangeHostAction(false, null, false, msg.entryId)) {
                dismiss()
            }
        }
        sureButton?.setThrottledClickListener {
            // This is the same call as cancel, but with the accept flag set to true.
            if (presenter.sendChangeHostAction(false, null, true, msg.entryId)) {
                dismiss()
            }
        }
    }


}
