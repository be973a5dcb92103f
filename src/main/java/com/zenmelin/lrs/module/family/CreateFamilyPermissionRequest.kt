/*
 * Keeps a pending album-open request that holds the activity only weakly, so each callback does
 * nothing once the activity is gone. proceed asks the system for the permissions, cancel reports a
 * denial, and grant opens the album with the stored select code.
 */
package com.zenmelin.lrs.module.family

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class CreateFamilyPermissionRequest(
        target: CreateFamilyActivity,
        private val requestCode: Int
) : GrantableRequest {

    private val targetRef: WeakReference<CreateFamilyActivity> = WeakReference(target)

    override fun proceed() {
        val target = targetRef.get() ?: return
        ActivityCompat.requestPermissions(target, permissions, com.zenmelin.lrs.module.family.requestCode)
    }

    override fun cancel() {
        val target = targetRef.get() ?: return
        target.showPermissionDenied()
    }

    override fun grant() {
        val target = targetRef.get() ?: return
        target.openAlbum(requestCode)
    }
}
