/*
 * Collects free text for an item in a full-width dialog at the bottom of the screen. initData
 * shows the item's icon and name. The confirm button passes this dialog and the typed text to the
 * action set by setOnSubmitListener. Submitting neither dismisses the dialog nor checks the text,
 * so the action must close the dialog and handle empty input.
 */
package com.zenmelin.lrs.module.lovers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.http.result.BagpackResponse
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.wolf.common.AppContext
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.util.DensityUtil

/**
 * @Description: 心意弹框输入弹框
 */
class LoversExpressInputDialog(context: Context?,
                               private val item: BagpackResponse.ItemsSimple?) : CompatDialog(context) {
    private lateinit var btnSure: View
    private lateinit var inputView: EditText
    private lateinit var nameView: TextView
    private lateinit var imageView: ImageView

    /**
     * Stays null until setOnSubmitListener is called; taps before then do nothing.
     */
    private var submitAction: ((Dialog, String) -> Unit)? = null

    override fun getLayoutId(): Int {
        return AppContext.getLayoutId("dialog_lovers_content_input")
    }

    override fun bindViews(view: View) {
        btnSure = view.findViewById(AppContext.getResourceId("btn_sure"))
        inputView = view.findViewById(AppContext.getResourceId("inputView"))
        nameView = view.findViewById(AppContext.getResourceId("text"))
        imageView = view.findViewById(AppContext.getResourceId("image"))
    }

    fun setOnSubmitListener(action: (Dialog, String) -> Unit) {
        submitAction = action
    }

    override fun initData() {
        item?.let {
            ImageLoader2.loadUrlIntoViewSimple(imageView, it.icon)
            nameView.text = it.name
        }
    }

    override fun initListeners() {
        btnSure.setOnClickListener {
            val content = inputView.text.toString()
            // The text is passed exactly as typed, with no trimming, and may be an empty string.
            submitAction?.invoke(this, inputView.text.toString())
        }
    }

    override fun applyWindowStyle(dialog: Dialog?, window: Window?) {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setWindowAnimations(AppContext.getStyleId("BottomPushAnimation"))
            val lp = it.attributes
            // Takes the full screen width, for example 1080 px on a 1080 px wide screen.
            lp.width = DensityUtil.getScreenWidth(context)
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            it.attributes = lp
        }
        // The back key can cancel the dialog, but a touch outside it does not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }
}
