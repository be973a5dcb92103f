/*
 * Shows a notice that cannot be cancelled, saying the user is barred from matching, with the given
 * reason and the time left until endTime. bindViews looks the views up by resource name and
 * initData then fills them, so the lateinit fields must be bound before initData or
 * onCountdownTick runs.
 */
package com.zenmelin.lrs.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.zenmelin.lrs.AppInitializer
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.util.DensityUtil

class ForbidMatchDialog(context: Context, private val message: String, private val endTime: Long) :
    CompatDialog(context) {

    private lateinit var reasonView: TextView
    private lateinit var contentView: TextView
    private lateinit var btnOk: TextView

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("dialog_forbid_match")
    }

    override fun bindViews(view: View) {
        reasonView = view.findViewById(ResourceHelper.getIdId("text1"))
        contentView = view.findViewById(ResourceHelper.getIdId("text2"))
        btnOk = view.findViewById(ResourceHelper.getIdId("btnSubmit"))
    }

    override fun initData() {
        reasonView.text = message
        val appController = AppInitializer.getAppController()
        // The milliseconds left are measured against the app controller's clock and cut down to
        // whole seconds; for example, 125,400 ms left gives 125.
        val restTime = ((endTime - appController.getSystemCurrentTime()) / 1000).toInt()
        onCountdownTick(restTime)
    }

    override fun initListeners() {
        btnOk.setOnClickListener { dismiss() }
    }

    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)
        val lp = window.attributes
        val screenWidth = DensityUtil.getScreenWidth(context)
        lp.width = (screenWidth * 0.76f).toInt()
        window.attributes = lp
        // The back key and taps outside do not close it, so the OK button is the way out this
        // class provides.
        dialog.setCancelable(false)
    }

    @SuppressLint("SetTextI18n")
    override fun onCountdownTick(restTime: Int) {
        // For example, 125 seconds splits into 2 minutes and 5 seconds for the message.
        val minute = restTime / 60
        val second = restTime % 60
        contentView.text = "暂时被禁止进村${minute}分${second}秒"
    }
}
