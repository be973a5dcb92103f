/*
 * Full-width, cancelable popup that tells the user how many coins a red pocket gave them. initData
 * starts the base dialog's countdown with 5 and then writes coinCount into the text view found in
 * bindViews.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.util.DensityUtil

class RedPocketResultDialog(context: Context, private val coinCount: Int): CompatDialog(context) {

    private var textView: TextView? = null


    override fun bindViews(v: View) {
        textView = findViewById(ResourceHelper.getIdId("textView"))
    }

    override fun initListeners() {

    }

    override fun initData() {
        startCountdown(5)
        textView?.text = "恭喜你获得${coinCount}个金币"
    }

    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        val attr = window.attributes
        // Width is the full screen width in pixels; height is left to the base style.
        attr.width = DensityUtil.getScreenWidth(context)
        window.attributes = attr
    }

    override fun getLayoutId(): Int  = ResourceHelper.getLayoutId("dialog_redpocket_result")

}
