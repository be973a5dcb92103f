/*
 * Handles the activity's runtime permission result for the request code it owns. When every result
 * is granted it shows the record permission tip. Otherwise it picks one of two denial tips,
 * depending on whether the system still lets the app ask again for the listed permissions.
 */
@file:JvmName("PermissionHelper")

package com.zenmelin.lrs.module.game.silent

import android.Manifest
import permissions.dispatcher.PermissionUtils

// 相关权限
private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_PHONE_STATE)

/**
 * handlePermissionResult ignores results that carry any other request code.
 */
private var permissionRequestCode = 9

fun SilentWolfMainActivity.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == permissionRequestCode) {
        if (PermissionUtils.verifyPermissions(*grantResults)) { // PERMISSION_GRANTED
            showRecordPermissionTip()
        } else { // PERMISSION_DENIED
            if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) { // 拒绝权限还能再次申请
                showPermissionDeniedTip()
            } else { // 用户勾选了["不在提示"]选项，这里需要再二次确认后进入应用设置中开启
                showPermissionDeniedTipAlt()
            }
        }
    }
}
