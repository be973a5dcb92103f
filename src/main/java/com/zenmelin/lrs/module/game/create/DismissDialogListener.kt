/*
 * Click listener whose only action is to dismiss the clicked dialog.
 */
package com.zenmelin.lrs.module.game.create

import android.content.DialogInterface

internal object DismissDialogListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
       dialog.dismiss()
    }
}
