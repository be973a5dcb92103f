/*
 * Runs the home screen's audio permission flow. requestAudioPermissionsWithPermissionCheck reports
 * success at once, shows a rationale backed by AudioPermissionRequest, or asks the system. The
 * system's answer comes back through onRequestPermissionsResult, which turns it into a granted,
 * denied or hint callback on HomeActivity.
 */
package com.zenmelin.lrs.module.index

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * The request and the result check must both use this code; results carrying any other code are
 * ignored.
 */
internal const val requestCode = 6

internal val audioPermissions =
        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE")

fun HomeActivity.onRequestPermissionsResult(code: Int, grantResults: IntArray) {
    if (code != requestCode) {
        return
    }
    when {
        PermissionUtils.verifyPermissions(*grantResults) -> {
            onPermissionGranted()
        }
        // If the permissions are not all granted and no rationale should be shown, the result
        // counts as a lasting denial rather than a hint.
        !PermissionUtils.shouldShowRequestPermissionRationale(this, *audioPermissions) -> showPermissionDenied()
        else -> showPermissionHint()
    }
}

fun HomeActivity.requestAudioPermissionsWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(this, *audioPermissions) -> onPermissionGranted()
        PermissionUtils.shouldShowRequestPermissionRationale(this, *audioPermissions) -> showPermissionRationale(AudioPermissionRequest(this))
        else -> ActivityCompat.requestPermissions(this, audioPermissions, requestCode)
    }
}
