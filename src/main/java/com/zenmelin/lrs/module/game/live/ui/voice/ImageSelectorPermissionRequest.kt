/*
 * Holds a deferred album permission request for one activity through a weak reference, so once the
 * activity is gone each call does nothing. proceed asks the system under the shared code, grant
 * opens the album with the stored code, and cancel reports the denial.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

/**
 * <pre>
 *     desc   : 请求权限
 * </pre>
 *
 */
internal class ImageSelectorPermissionRequest(target: VoiceRoomInfoSettingActivity,
                                             private val requestCode: Int) : GrantableRequest {

    private val weakTarget: WeakReference<VoiceRoomInfoSettingActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, ImageSelectorPermissions.getPermissions(),
                ImageSelectorPermissions.getRequestCode())
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.openAlbum(requestCode)
    }
}
