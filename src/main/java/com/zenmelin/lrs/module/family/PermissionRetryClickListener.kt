/*
 * Dialog listener that resumes a pending PermissionsDispatcher request and then dismisses the
 * rationale dialog.
 */
package com.zenmelin.lrs.module.family

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

internal class PermissionRetryClickListener(private val request: PermissionRequest) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        request.proceed()
        dialog.dismiss()
    }
}
