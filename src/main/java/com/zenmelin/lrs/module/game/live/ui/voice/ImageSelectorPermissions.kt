/*
 * Opens the album behind the storage and camera permissions for the given activity.
 * requestMultiImageSelector opens the album at once when all three permissions are held. Otherwise
 * it stores a pending request and then either shows a rationale or asks the system. The system's
 * answer must then be passed to onRequestPermissionsResult, which grants or reports the denial and
 * clears the pending request.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * <pre>
 *     desc   :相册选择权限
 * </pre>
 */
object ImageSelectorPermissions {

    /**
     * Links the request step to the result step. Only one pending request is kept, so a second
     * call before the answer replaces the first.
     */
    private var pendingRequest: GrantableRequest? = null

    private val requestCode = 13

    private val permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA")

    @JvmStatic
    fun getPermissions(): Array<String> {
        return permissions
    }

    @JvmStatic
    fun getRequestCode(): Int {
        return requestCode
    }

    /**
     * 跳转相册
     */
    @JvmStatic
    fun requestMultiImageSelector(activity: VoiceRoomInfoSettingActivity, imageRequestCode: Int) {
        if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
            activity.openAlbum(imageRequestCode)
        } else {
            // Stored before either branch so that both the rationale path and the later system
            // answer reach the same image code.
            pendingRequest = ImageSelectorPermissionRequest(activity,imageRequestCode)

            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, *permissions)) {
                val request = pendingRequest
                if (request != null) {
                    activity.showPermissionRationale(request)
                }
            } else {
                ActivityCompat.requestPermissions(activity, permissions, requestCode)
            }
        }
    }

    /**
     * The system's answer: granted opens the album with the code kept in the pending request,
     * refused reports the denial. Answers under other codes are not ours.
     */
    @JvmStatic
    fun onRequestPermissionsResult(activity: VoiceRoomInfoSettingActivity, code: Int, grantResults: IntArray) {
        if (code != requestCode) return
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            pendingRequest?.grant()
        } else {
            activity.onPermissionDenied()
        }
        pendingRequest = null
    }
}
