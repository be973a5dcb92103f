/*
 * Checks whether the app may post notifications and, when it may not, guides the user to the
 * system settings. showNotificationDialog runs the check and shows an alert. Its positive button
 * dismisses the alert and calls openNotificationSettings, and its negative button only dismisses.
 * openNotificationSettings tries a notification settings screen and falls back to the app details
 * screen when nothing resolves or an exception is thrown. The object holds no state, and each
 * failure path ends in a log line instead of an exception.
 */
package com.zenmelin.lrs.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.annotation.RequiresApi
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.AppLogger

object SysNotificationUtil {

    /**
     * 通过反射调用 NotificationManagerCompat 获取通知开关状态，获取不到时返回 true
     */
    fun isNotificationEnabled(context: Context): Boolean {
        // The class and methods are looked up by name at runtime, so a missing class or method, or
        // a failed invoke, lands in the catch and yields true.
        return try {
            val compatClass = Class.forName("android.support.v4.app.NotificationManagerCompat")
            val manager = compatClass.getMethod("from", Context::class.java).invoke(null, context)
            val enabled = compatClass.getMethod("areNotificationsEnabled").invoke(manager)
            // A non-Boolean result, such as null, is treated as enabled, so an unknown state never
            // triggers the prompt.
            if (enabled is Boolean) {
                AppLogger.logFormattedInfo("SysNoteUtil", "通知状态获取成功，直接返回$enabled")
                enabled
            } else {
                AppLogger.logFormattedInfo("SysNoteUtil", "通知状态获取失败，直接返回true")
                true
            }
        } catch (e: Exception) {
            AppLogger.logFormattedInfo("SysNoteUtil", "通知状态获取异常，直接返回true")
            true
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun openNotificationSettings(context: Context) {
        try {
            val intent = Intent()
            // On O and later the per-app notification screen is used; earlier versions get the
            // general notification settings screen.
            val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                "android.settings.APP_NOTIFICATION_SETTINGS"
            } else {
                "android.settings.NOTIFICATION_SETTINGS"
            }
            intent.action = action
            intent.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// 8.0及以上
                    putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
                }
                putExtra("app_package", context.applicationInfo.uid)
                putExtra("app_uid", context.applicationInfo.uid)
            }
            // NEW_TASK lets this start from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // resolveActivity confirms some activity handles the intent before starting it;
            // otherwise the app details screen is used instead.
            if (intent.resolveActivity(context.packageManager) != null) {
                AppLogger.logFormattedInfo("SysNoteUtil", "正常跳转")
                context.startActivity(intent)
            } else {
                AppLogger.logFormattedInfo("SysNoteUtil", "走异常跳转，跳转不存在01")
                openAppDetailsSettings(context)
            }
        } catch (e: Exception) {
            // Any exception while building or starting the intent also falls back to the app
            // details screen.
            openAppDetailsSettings(context)
        }
    }

    /**
     * Opens the system details page for this package; if that cannot resolve or throws, it only
     * logs, and the user sees nothing happen.
     */
    private fun openAppDetailsSettings(context: Context) {
        try {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", context.packageName, null)
                setData(uri)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                AppLogger.logFormattedInfo("SysNoteUtil", "走异常跳转")
                context.startActivity(intent)
            } else {
                AppLogger.logFormattedInfo("SysNoteUtil", "走异常跳转，跳转不存在")
            }
        } catch (e: Exception) {
            AppLogger.logFormattedInfo("SysNoteUtil", "跳转失败")
        }
    }

    /**
     * 显示通知引导弹窗
     */
    fun showNotificationDialog(activity: Activity) {
        // Below Lollipop nothing is checked or shown, matching the RequiresApi level of
        // openNotificationSettings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!isNotificationEnabled(activity)) {
                DialogUtils.showCommonAlertDialog(
                    activity, false,
                    "\"${ResourceHelper.getString("app_name")}\"想给您发送通知",
                    "\"通知\"可能包括提醒、声音和图标标记。这些可以在\"设置\"中配置\"。",
                    "允许", "不允许",
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        // The alert is dismissed first, then the settings screen is opened.
                        openNotificationSettings(activity)
                    }, DismissClickListener
                )
            }
        }
    }

}
