/*
 * When the dialog button is clicked, lets the pending permission request proceed and then
 * dismisses the dialog; the button index is not checked.
 */
package com.zenmelin.lrs.module.music

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

class PermissionDeniedListener(private val request: PermissionRequest) :DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        request.proceed()
        di.dismiss()
    }

}
