/*
 * Carries one pending picker request for AlbumActivity through the permission flow. proceed() asks
 * the system again, grant() opens the picker with the stored picker code, and cancel() shows the
 * denial message. The activity is held weakly, so once it has been collected each call returns
 * without doing anything.
 */
package com.zenmelin.lrs.module.music

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class AlbumPermissionRequest(target: AlbumActivity, private val requestCode: Int) : GrantableRequest {
    private val weakTarget = WeakReference<AlbumActivity>(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, AlbumActivityPermissions.permissions, AlbumActivityPermissions.requestCode)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        // Without permission the picker is skipped and the denial toast is shown instead.
        target.showPermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.openGalleryPicker(requestCode)
    }

}
