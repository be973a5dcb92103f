/*
 * Lets a rationale UI continue or abandon the record-permission request for a SongRecordActivity,
 * which is held weakly so the request does not keep it alive or call it once it has been
 * collected.
 */
package com.zenmelin.lrs.module.singer

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class RecordPermissionRequest(target: SongRecordActivity): PermissionRequest {
    private val weakTarget: WeakReference<SongRecordActivity> = WeakReference<SongRecordActivity>(target)

    override fun proceed() {
        weakTarget.get()?.let {
            ActivityCompat.requestPermissions(it, getPermissions(), getRequestCode())
        }
    }

    override fun cancel() {
        weakTarget.get()?.onPermissionDenied()
    }
}
