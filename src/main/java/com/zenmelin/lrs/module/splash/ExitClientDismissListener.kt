/*
 * Dismisses the clicked dialog and then calls AppUtils.exitApp, so the maintenance notice ends the
 * app.
 */
package com.zenmelin.lrs.module.splash

import android.content.DialogInterface
import com.zenmelin.lrs.util.AppUtils

internal object ExitClientDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        AppUtils.exitApp()
    }
}
