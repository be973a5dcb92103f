/*
 * Shows a bottom-anchored panel with an item's icon and name and a text field, and hands the typed
 * text to a confirm callback. The views are lateinit, so initData and initListeners depend on
 * bindViews having filled them first. Layout, view, and style ids are looked up by name through
 * ResourceHelper.
 */
package com.zenmelin.lrs.module.lovers

import android.app.Dialog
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
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.util.DensityUtil

class LoversExpressInputDialogV2 protected constructor() : CompatDialog(null) {

    private lateinit var btnSure: View
    private lateinit var inputEdit: EditText
    private lateinit var imageView: ImageView
    private lateinit var nameView: TextView
    /**
     * Receives this dialog and the raw field text; while it is null, tapping the confirm button
     * does nothing.
     */
    private var confirmListener: ((Dialog, String) -> Unit)? = null
    private var item: BagpackResponse.ItemsSimple? = null

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("dialog_lovers_content_input")

    override fun bindViews(view: View) {
        btnSure = view.findViewById(ResourceHelper.getResourceId("btn_sure"))
        inputEdit = view.findViewById(ResourceHelper.getResourceId("inputView"))
        nameView = view.findViewById(ResourceHelper.getResourceId("text"))
        imageView = view.findViewById(ResourceHelper.getResourceId("image"))
    }

    override fun initData() {
        // With no item set, the image and name keep whatever the layout shows by default.
        item?.apply {
            ImageLoader2.loadUrlIntoViewSimple(imageView, this.icon)
            nameView.text = this.name
        }
    }

    override fun initListeners() {
        btnSure.setOnClickListener {
            inputEdit.text.toString()
            // The text is passed untrimmed and may be empty; the dialog does not dismiss itself
            // here, so closing it is up to the listener.
            confirmListener?.invoke(this, inputEdit.text.toString())
        }
    }

    override fun applyWindowStyle(dialog: Dialog?, window: Window?) {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(ResourceHelper.getStyleId("BottomPushAnimation"))
            attributes = attributes.apply {
                // Width is the full screen width in pixels, so the panel spans edge to edge.
                width = DensityUtil.getScreenWidth(context)
                // Combining BOTTOM with CENTER keeps the window pinned to the bottom and centered
                // horizontally.
                gravity = Gravity.BOTTOM or Gravity.CENTER
            }
        }
        // Back closes the panel, but a tap outside does not, which protects typed text from
        // accidental loss.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

}
