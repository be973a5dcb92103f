/*
 * Dismisses the clicked dialog and then calls AppUtils.exitApp, so closing the announcement ends
 * the app.
 */
package com.zenmelin.lrs.module.splash

import android.content.DialogInterface
import com.zenmelin.lrs.util.AppUtils

internal object AnnouncementDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        AppUtils.exitApp()
    }
}
