/*
 * Checks the storage and camera permissions before AlbumActivity opens its gallery picker, and
 * routes the system's answer back to that picker. onRequestMultiImageSelectorWithPermissionCheck
 * opens the picker at once if all three are held. Otherwise it stores an AlbumPermissionRequest in
 * the file-level pendingRequest and then either shows a rationale or asks the system.
 * onRequestPermissionsResult then grants or reports the denial and clears that request. The result
 * handler relies on a check call having run first, since grant() is reached only through
 * pendingRequest.
 */
package com.zenmelin.lrs.module.music

import android.Manifest
import android.support.v4.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

object AlbumActivityPermissions {
    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    const val requestCode = 0
}

/**
 * This is a top-level slot, so every AlbumActivity shares it. A second check before the first
 * result arrives overwrites the earlier request and its picker code.
 */
private var pendingRequest: GrantableRequest? = null

fun AlbumActivity.onRequestMultiImageSelectorWithPermissionCheck(requestCode: Int) {
    val permissionCheck = PermissionUtils.hasSelfPermissions(this, *AlbumActivityPermissions.permissions)
    if (permissionCheck) {
        openGalleryPicker(requestCode)
    } else {
        pendingRequest = AlbumPermissionRequest(this, requestCode)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *AlbumActivityPermissions.permissions)) {
            pendingRequest?.let {
                // The rationale gets the request itself, so its proceed() or cancel() decides
                // whether the system dialog is shown.
                showRationale(it)
            }
        } else {
            ActivityCompat.requestPermissions(this, AlbumActivityPermissions.permissions, AlbumActivityPermissions.requestCode)
        }
    }
}

/**
 * requestCode here is the permission code (0), not the picker code kept in pendingRequest. Any
 * denial ends in showPermissionDenied().
 */
fun AlbumActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        AlbumActivityPermissions.requestCode -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingRequest?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *AlbumActivityPermissions.permissions)) {
                    showPermissionDenied()
                } else {
                    showPermissionDenied()
                }
            }
            // Cleared after either outcome, so a later result that has no new check behind it
            // grants nothing.
            pendingRequest = null
        }
    }
}
