/*
 * Lets the user pick a gender filter from the children of a LinearLayout. On confirm, it reports
 * the chosen index and saves the choice to profile storage. The pending choice lives in the gender
 * field: initData seeds it from storage, each child's click listener rewrites it, and the confirm
 * button reads it. Child position and stored value map as 0 to empty, 1 to "0" and 2 to "1".
 */
package com.zenmelin.lrs.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.view.Window
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.manager.ProfileStorageUtil
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.callback.ItemClickCallback
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.util.DensityUtil

class GenderFilterDialog(context: Context) : CompatDialog(context) {

    private var genderLayout: LinearLayout? = null

    // empty for no filter, otherwise "0" or "1"
    private var gender: String? = null

    private var callback: ItemClickCallback<Int>? = null

    override fun initListeners() {
        // No listeners are attached if bindViews found no layout.
        val layout = genderLayout ?: return
        val childCount = layout.childCount
        for (index in 0 until childCount) {
            layout.getChildAt(index).setOnClickListener(ItemClickListener(layout, index, this, childCount))
        }
    }

    override fun initData() {
        gender = ProfileStorageUtil.getDiscoverSelectedType()
        // A null value counts as empty, so a missing stored value preselects child 0.
        val lastSelectedIndex = if (TextUtils.isEmpty(gender)) 0 else if ("0" == gender) 1 else 2
        val curSelected = genderLayout?.getChildAt(lastSelectedIndex)
        curSelected?.isSelected = true
    }

    fun setOnConfirmListener(func: ItemClickCallback<Int>) {
        callback = func
    }

    private class ItemClickListener(
        private val layout: LinearLayout,
        private val index: Int,
        private val dialog: GenderFilterDialog,
        private val childCount: Int,
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // The previously selected child is found from the current gender value rather than by
            // scanning the children, so this mapping must match the one in initData and in the
            // confirm handler.
            val lastSelectedIndex = if (TextUtils.isEmpty(dialog.gender)) 0 else if ("0" == dialog.gender) 1 else 2
            val lastSelected = layout.getChildAt(lastSelectedIndex)
            lastSelected.isSelected = false

            v.isSelected = true
            dialog.gender = when(index) {
                0 -> ""
                1 -> "0"
                else -> "1"
            }
        }
    }

    override fun applyWindowStyle(dialog: Dialog, window: Window?) {
        super.applyWindowStyle(dialog, window)

        val lp = dialog.window.attributes
        val screenWidth = DensityUtil.getScreenWidth(context)
        lp.width = (screenWidth * 0.85f).toInt()

        dialog.window.attributes = lp
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("dialog_gender_filter")
    }

    override fun bindViews(view: View?) {
        genderLayout = view?.findViewByName("ll") as LinearLayout?
        view?.findViewByName<View>("btn_sure")?.setOnClickListener {
            // The choice is saved only here, so cancelling leaves storage unchanged. For example,
            // with "0" stored, tapping child 2 and then confirming reports 2 and saves "1".
            dismiss()
            val finalIndex = if (TextUtils.isEmpty(gender)) 0 else if ("0" == gender) 1 else 2
            callback?.onItemClick(finalIndex)
            ProfileStorageUtil.setDiscoverSelectedType(gender)
        }
    }
}
