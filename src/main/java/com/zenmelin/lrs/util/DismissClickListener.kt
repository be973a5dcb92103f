/*
 * Stateless dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package com.zenmelin.lrs.util

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
