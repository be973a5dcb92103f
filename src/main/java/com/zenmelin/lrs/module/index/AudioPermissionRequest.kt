/*
 * Lets the rationale prompt resume or drop the audio permission request: proceed asks the system
 * for audioPermissions under requestCode, and cancel shows the activity's permission hint.
 */
package com.zenmelin.lrs.module.index

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class AudioPermissionRequest(target: HomeActivity) : PermissionRequest {
    /**
     * The activity is held weakly, so a pending request does not keep it alive; once it is gone,
     * proceed and cancel do nothing.
     */
    private val targetRef = WeakReference(target)

    override fun proceed() {
        targetRef.get()?.let {
            ActivityCompat.requestPermissions(it, audioPermissions, requestCode)
        }
    }

    override fun cancel() {
        targetRef.get()?.showPermissionHint()
    }
}
