/*
 * Dialog listener that only dismisses, used for the "keep editing" button.
 */
package com.zenmelin.lrs.module.family

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
