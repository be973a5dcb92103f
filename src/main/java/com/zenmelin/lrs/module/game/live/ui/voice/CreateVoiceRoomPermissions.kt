package com.zenmelin.lrs.module.game.live.ui.voice

import android.app.Activity
import android.support.v4.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * Only one pending request is held; each call that lacks permission replaces the previous one.
 */
private var pendingRequest: GrantableRequest? = null
private var requestCode = 2
private val permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")

fun getPermissions() = permissions

fun getRequestCode() = requestCode

fun CreateVoiceRoomActivity.requestMultiImageSelectorWithPermissionCheck(albumCode: Int) {
    // All three permissions must be held to go straight to the album; any missing one takes the
    // request path.
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        openAlbum(albumCode)
    } else {

        pendingRequest = MultiImageSelectorPermissionRequest(this, albumCode)

        if (PermissionUtils.shouldShowRequestPermissionRationale(this as Activity, *permissions)) {
            pendingRequest?.let {
                showPermissionRationale(it)
            }
        } else {
            // The result comes back under requestCode, not albumCode.
            ActivityCompat.requestPermissions(this as Activity,
                    permissions, requestCode)
        }
    }
}

/**
 * The system's answer to the request above: granted opens the album with the code kept in the
 * pending request, refused reports the denial. Answers under other codes are not ours.
 */
fun CreateVoiceRoomActivity.onRequestPermissionsResult(code: Int, grantResults: IntArray) {
    if (code != requestCode) return
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingRequest?.grant()
    } else {
        showPermissionDenied()
    }
    pendingRequest = null
}
