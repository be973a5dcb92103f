/*
 * Shows a centred prompt that names the chosen item and passes the user's choice to one listener:
 * confirm reports which = 1 and cancel reports which = 0. Neither button dismisses the dialog
 * itself, so the listener decides what happens next, such as closing it or going on to send.
 */
package com.zenmelin.lrs.module.lovers

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import com.zenmelin.lrs.http.result.BagpackResponse
import com.zenmelin.wolf.common.AppContext
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.util.DensityUtil

/**
 * @Description: 心意确认弹框
 */
class LoversExpressConfirmDialog(context: Context?,
                                 private val item: BagpackResponse.ItemsSimple?) : CompatDialog(context) {
    /**
     * These views are lateinit and are set in bindViews; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btnSure: View
    private lateinit var btnCancel: View
    private lateinit var textView: TextView
    /**
     * Stays null until setOnButtonClickListener is called; button taps before then have no effect.
     */
    private var listener: DialogInterface.OnClickListener? = null

    override fun getLayoutId(): Int {
        return AppContext.getLayoutId("dialog_lovers_content_send")
    }

    override fun bindViews(view: View) {
        btnSure = view.findViewById(AppContext.getResourceId("btn_sure"))
        btnCancel = view.findViewById(AppContext.getResourceId("btn_cancel"))
        textView = view.findViewById(AppContext.getResourceId("text"))
    }

    override fun initData() {
        item?.let {
            // When item is null, the layout's default text stays in place.
            textView.text = "发起求婚，并赠送${it.name}"
        }
    }

    override fun initListeners() {
        btnSure.setOnClickListener {
            listener?.onClick(this, 1)
        }
        btnCancel.setOnClickListener {
            listener?.onClick(this, 0)
        }
    }

    fun setOnButtonClickListener(listener: DialogInterface.OnClickListener) {
        this.listener = listener
    }

    override fun applyWindowStyle(dialog: Dialog?, window: Window?) {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setWindowAnimations(AppContext.getStyleId("CompatDialogStyle"))
            val lp = it.attributes
            // For example, a 1080 px wide screen gives 918 px; toInt truncates any fraction.
            lp.width = (DensityUtil.getScreenWidth(context) * 0.85f).toInt()
            lp.gravity = Gravity.CENTER
            it.attributes = lp
        }
        // The back key can cancel the dialog, but a touch outside it does not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }
}
