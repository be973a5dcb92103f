/*
 * Holds back the album-opening step until the permission answer arrives. proceed asks the system
 * again, cancel reports the denial, and grant opens the album with the code stored here.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

/**
 * Pending permission request for opening the multi-image selector; holds the activity weakly.
 */
internal class MultiImageSelectorPermissionRequest(target: CreateVoiceRoomActivity, private val requestCode: Int) : GrantableRequest {
    /**
     * This is a weak reference, so every method simply returns once the activity has been
     * collected.
     */
    private val targetRef: WeakReference<CreateVoiceRoomActivity> = WeakReference(target)

    override fun proceed() {
        val target = targetRef.get() ?: return
        ActivityCompat.requestPermissions(target, getPermissions(), getRequestCode())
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
