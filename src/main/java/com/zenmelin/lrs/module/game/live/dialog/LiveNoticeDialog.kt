/*
 * Shows a room notice, and lets the user edit it when the dialog is built with editable set. The
 * text starts as the given notice. On confirm, an update request is sent over Netty only if the
 * text differs from that notice, and the dialog closes either way. Shared stateless consumers show
 * a toast on success or failure on the main thread. The CP live game type swaps the title and hint
 * text.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.LinearLayoutCompat
import android.view.View
import android.view.Window
import android.widget.TextView
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.communication.netty.NettyManager
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * editable decides whether the input is enabled, whether the container is shown and whether the
 * dialog can be cancelled.
 */
class LiveNoticeDialog(context: Context, private val editable: Boolean, private val notice: Live.SNotice): CompatDialog(context) {

    private var inputView: AppCompatEditText? = null
    private var checkbox: AppCompatCheckBox? = null
    private var visibilityContainer: LinearLayoutCompat? = null
    private var cancelButton: TextView? = null
    private var sureButton: TextView? = null

    override fun initListeners() {
        cancelButton?.setOnClickListener {
            dismiss()
        }
        sureButton?.setOnClickListener {
            // Unchanged text skips the network call, but confirm dismisses in both cases.
            if (hasEditedText()) {
                submitNotice()
            }
            dismiss()
        }
    }

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("dialog_live_notice")

    override fun bindViews(view: View) {
        inputView = view.findViewByName("inputView")
        checkbox = view.findViewByName("checkbox")
        visibilityContainer = view.findViewByName("ll")
        cancelButton = view.findViewByName("btn_cancel")
        sureButton = view.findViewByName("btn_sure")
    }

    override fun initData() {
        inputView?.isEnabled = editable
        // The checkbox stays hidden; it is checked when the notice is not visible, but
        // submitNotice never reads it and always sends visible as true.
        checkbox?.setVisible(false)
        visibilityContainer?.setVisible(editable)

        inputView?.let {
            it.setText(notice.notice)
            // Puts the caret after the text; a null text gives position 0.
            it.setSelection(it.text?.length ?: 0)
        }

        checkbox?.isChecked = !notice.visible

        // CP直播的提示文字
        if (LiveGame.instance.getGameType() == Defined.GameType.CP_LIVE) {
            findViewById<TextView>(ResourceHelper.getIdId("titleView"))?.text = "便利贴"
            inputView?.hint = "添加房间便利贴"
            checkbox?.setVisible(false)
        }
    }

    @SuppressLint("CheckResult")
    private fun submitNotice() {
        // The text is trimmed before sending, and an empty string is sent if the input view was
        // never bound.
        val p = Live.CUpdateNotice
                .newBuilder()
                .setRoomNo(LiveGame.instance.gameId)
                .setNotice(inputView?.text?.toString()?.trim() ?: "")
                .setGameType(LiveGame.instance.getGameType())
                .setVisible(true)
                .build()
        // The send runs on the io scheduler and the result is observed on the main thread, so the
        // toasts in the consumers run on the UI thread.
        NettyManager.send(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveSuccessConsumer.instance, SaveErrorConsumer.instance)
    }

    /**
     * The compare uses the untrimmed text. With notice "abc", an input of "abc " counts as edited
     * and sends "abc". A missing input view gives null, which also counts as edited.
     */
    private fun hasEditedText(): Boolean {
        val text = inputView?.text?.toString()
        return text != notice.notice
    }

    /**
     * 修改房间公告成功
     */
    private class SaveSuccessConsumer : Consumer<Boolean> {
        /**
         * One shared instance, since the consumer keeps no state.
         */
        companion object {
            val instance = SaveSuccessConsumer()
        }

        override fun accept(t: Boolean?) {
            ToastUtil.show3("修改成功")
        }
    }

    /**
     * 修改房间公告失败
     */
    private class SaveErrorConsumer : Consumer<Throwable> {
        companion object {
            val instance = SaveErrorConsumer()
        }
        override fun accept(t: Throwable?) {
            ToastUtil.show3("修改失败")
        }
    }

    /**
     * Has no effect until bindViews has set inputView.
     */
    fun setNoticeText(text: String) {
        inputView?.setText(text)
    }

    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)
        val attr = window.attributes.apply {
            // The width is 77% of the screen, for example 1080 px × 0.77 = 831.6, truncated to
            // 831.
            width = (DensityUtil.getScreenWidth(context) * 0.77f).toInt()
        }
        window.attributes = attr

        // Only read-only dialogs are made cancellable here; editable ones keep the base class
        // setting.
        if (!editable) {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }
}
