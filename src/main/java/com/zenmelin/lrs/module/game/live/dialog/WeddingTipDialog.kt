package com.zenmelin.lrs.module.game.live.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.module.game.live.LiveContract
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.protocol.Wed
import com.zenmelin.wolf.common.protocol.Wed.WeddingActionType
import com.zenmelin.wolf.common.protocol.Wed.WeddingStatus
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.ToastUtil

class WeddingTipDialog(
        context: Context,
        private val callback: LiveContract.LivePresenter?,
        private val status: Wed.WeddingStatus,
        private val countdownSeconds: Long): CompatDialog(context) {

    private var titleView: TextView? = null
    private var micEffectView: View? = null
    private var confirmButton: TextView? = null
    private var actionButtonText: TextView? = null
    private var inputView: EditText? = null
    /**
     * Each call to `setup` replaces this reference with a new animator.
     */
    private var pulseAnimator: ObjectAnimator? = null

    /**
     * Becomes true once the user switches to the text-oath layout and stays true for the rest of
     * the dialog.
     */
    private var showingOathText = false
    /**
     * Latest tick value, so a rebuilt label can resume the countdown instead of restarting from
     * `countdownSeconds`.
     */
    private var remainingSeconds = 0
    /**
     * Stays null for any status outside the four handled ones, and then nothing is sent on
     * dismiss.
     */
    private var actionType: WeddingActionType? = null

    override fun initListeners() {

    }

    override fun initData() {
        startCountdown(countdownSeconds)
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("dialog_wedding_tip_oath")
    }

    override fun bindViews(view: View) {
        bindViews()
    }

    private fun bindViews() {
        titleView = findViewById(ResourceHelper.getViewId("titleView"))
        micEffectView = findViewById(ResourceHelper.getViewId("mic_effect_view"))
        confirmButton = findViewById(ResourceHelper.getViewId("btn_ok"))
        actionButtonText = findViewById(ResourceHelper.getViewId("btn_text"))
        inputView = findViewById(ResourceHelper.getViewId("inputView"))

        // Runs on first bind and again after each layout switch, reapplying the animation, texts
        // and listeners to whichever views are current.
        fun setup() {
            micEffectView?.let {
                // Fades between 40% and full opacity for 1200 ms, repeating without end (-1) from
                // the start, after a 200 ms delay.
                pulseAnimator = ObjectAnimator.ofFloat(it,"alpha",0.4f,1.0f).apply {
                    if (Build.VERSION.SDK_INT >= 18) {
                        // Auto-cancel exists only from API 18; with it, a later animator started
                        // on the same target and property cancels this one.
                        setAutoCancel(true)
                    }
                    duration = 1200
                    repeatCount = -1
                    repeatMode = ValueAnimator.RESTART
                    startDelay = 200
                    start()
                }
            }
            actionButtonText?.setVisible(false)
            when (status) {
                WeddingStatus.WEDDING_GROOM_VOW_A, WeddingStatus.WEDDING_BRIDE_VOW_A -> {
                    // The label ends in "(n)" so that `onCountdownTick` can replace the number.
                    confirmButton?.text = "我愿意($countdownSeconds)"
                    actionType = if (status == WeddingStatus.WEDDING_GROOM_VOW_A) {
                        WeddingActionType.WEDDING_ACTION_GROOM_VOW_A
                    } else {
                        WeddingActionType.WEDDING_ACTION_BRIDE_VOW_A
                    }
                    titleView?.text = "请说出“我愿意”"
                }
                WeddingStatus.WEDDING_GROOM_SHOW_LOVE_A,WeddingStatus.WEDDING_BRIDE_SHOW_LOVE_A -> {
                    titleView?.text = "请说出你最真挚的表白吧！"
                    // Before switching, the extra button is offered; after switching, the label
                    // resumes from the last tick value.
                    if (!showingOathText) {
                        actionButtonText?.setVisible(true)
                        confirmButton?.text = "结束表白($countdownSeconds)"
                    } else {
                        confirmButton?.text = "确定($remainingSeconds)"
                    }
                    actionType = if (status == WeddingStatus.WEDDING_GROOM_SHOW_LOVE_A) {
                        WeddingActionType.WEDDING_ACTION_GROOM_SHOW_LOVE_A
                    } else {
                        WeddingActionType.WEDDING_ACTION_BRIDE_SHOW_LOVE_A
                    }
                }
                else -> {}
            }
            // switch to the text oath layout and bind its views again
            actionButtonText?.setOnClickListener {
                // The flag must be set before rebinding so that `setup` takes the oath branch for
                // the new views.
                showingOathText = true
                setContentView(ResourceHelper.getLayoutId("dialog_wedding_text_oath"))
                bindViews()
            }

            if (showingOathText) {
                confirmButton?.setOnClickListener {
                    // Empty input shows a toast and keeps the dialog open; only non-empty text
                    // dismisses it.
                    if (TextUtils.isEmpty(inputView?.text)) {
                        ToastUtil.show3("请输入表白的内容")
                    } else {
                        dismiss()
                    }
                }
            } else {
                // Before the switch, tapping the confirm button does nothing.
                confirmButton?.setOnClickListener(null)
            }
        }
        setup()
    }

    override fun onCountdownTick(remaining: Int) {
        super.onCountdownTick(remaining)
        remainingSeconds = remaining
        // keep the label before "(" and refresh the remaining seconds
        confirmButton?.let {
            val text = it.text
            val index = text.indexOf("(")
            it.text = "${text.subSequence(0, index)}($remainingSeconds)"
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        actionType?.let {
            // Sends an empty string when there is no input view or no text, as in the vow layout.
            callback?.sendWeddingAction(it, inputView?.text?.toString() ?: "")
        }
        // Stops the endless pulse, which would otherwise keep running after the dialog closes.
        pulseAnimator?.end()
        super.onDismiss(dialog)
    }

    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)
        // Neither the back key nor an outside tap closes this prompt.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val lpWindow = window.attributes
        // 77% of screen width, e.g. 1080 px gives 831 px after truncation.
        lpWindow.width = (DensityUtil.getScreenWidth(context) * 0.77f).toInt()
        window.attributes = lpWindow
    }
}
