/*
 * Gates opening the album behind the storage and camera permissions. If all are already held, the
 * album opens at once. Otherwise a request carrying the select code is parked in pendingRequest
 * and either shown through a rationale or sent to the system. handleRequestPermissionsResult later
 * grants it or reports a denial.
 */
package com.zenmelin.lrs.module.family

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private var pendingRequest: GrantableRequest? = null

internal var requestCode = 1

internal val permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")

fun CreateFamilyActivity.openImageSelectorWithPermissionCheck(selectCode: Int) {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        openAlbum(selectCode)
        return
    }
    // Stored before either branch so the result callback can later grant it with the caller's
    // select code.
    pendingRequest = CreateFamilyPermissionRequest(this, selectCode)
    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
        pendingRequest?.let { showPermissionRationale(it) }
    } else {
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }
}

fun CreateFamilyActivity.handleRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == com.zenmelin.lrs.module.family.requestCode) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            pendingRequest?.grant()
        } else {
            // No separate never-ask-again handler, so both cases report a denial
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                showPermissionDenied()
            } else {
                showPermissionDenied()
            }
        }
        // Cleared after both outcomes; a result carrying any other request code leaves it
        // untouched.
        pendingRequest = null
    }
}
