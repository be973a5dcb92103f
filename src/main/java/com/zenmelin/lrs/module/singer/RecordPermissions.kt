/*
 * Checks and requests the audio-recording and storage permissions for SongRecordActivity and
 * routes the answers. requestPermissionThenStartRecordWithPermissionCheck starts the flow, and a
 * permission result is handled by onRequestPermissionsResult, which matches it by the shared
 * request code. That function then calls the activity's start, denied or never-ask-again handler.
 */
package com.zenmelin.lrs.module.singer

import android.Manifest
import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * This code is passed to every requestPermissions call, here and in RecordPermissionRequest, so
 * that onRequestPermissionsResult can recognise the answer.
 */
private var REQUEST_CODE = 10
private val PERMISSIONS: Array<String> = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun getPermissions(): Array<String> {
    return PERMISSIONS
}

fun getRequestCode(): Int {
    return REQUEST_CODE
}

/**
 * If every permission is already granted, recording is toggled at once. Otherwise a rationale
 * is shown first when the platform asks for one, or the permissions are requested directly.
 */
fun SongRecordActivity.requestPermissionThenStartRecordWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS)) {
        requestPermissionThenStartRecord()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
            showRationale(RecordPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE)
        }
    }
}

fun SongRecordActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if(requestCode == REQUEST_CODE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            requestPermissionThenStartRecord()
        } else {
            // After a denial, if the platform no longer wants a rationale, the user has chosen not
            // to be asked again.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
                onPermissionNeverAskAgain()
            } else {
                onPermissionDenied()
            }
        }
    }
}
