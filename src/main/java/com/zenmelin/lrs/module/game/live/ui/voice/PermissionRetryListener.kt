/*
 * Dialog button handler that resumes a pending PermissionsDispatcher request and then closes the
 * dialog, whichever button invokes it.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

internal class PermissionRetryListener(private val request: PermissionRequest) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        request.proceed()
        dialog.dismiss()
    }
}
