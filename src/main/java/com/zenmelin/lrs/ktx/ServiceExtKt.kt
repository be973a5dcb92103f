/*
 * Starts services and promotes them to foreground in a way that follows the API 26 (O) rules: a
 * channel must exist before a foreground notification is shown, and a service started with
 * startForegroundService must call startForeground. startCompatService picks the start call and
 * startCompatForeground supplies the matching notification.
 */
@file:JvmName("ServiceExtKt")

package com.zenmelin.lrs.ktx

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.zenmelin.lrs.module.index.HomeActivity
import com.zenmelin.wolf.common.ResourceHelper

fun Service.startCompatForeground(channelId: String, channelTitle: String, notificationId: Int = 1,
    notification: Notification? = null) {
    // Below O the function returns without creating a channel or calling startForeground.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val channel = NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT)
        manager?.createNotificationChannel(channel)

        // Without a supplied notification, show a default one that brings the app back to the front
        val channelNotification = notification ?: Notification.Builder(applicationContext, channelId)
            .setContentTitle("开心狼人")
            .setContentText("点击即可回到应用")
            .setSmallIcon(ResourceHelper.getDrawableId("ic_launcher"))
            .setContentIntent(this.let {
                // Tapping opens HomeActivity with the launcher's action, category and flags, which
                // brings an existing app task to the front.
                PendingIntent.getActivity(it, 0, Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    setComponent(ComponentName(this@startCompatForeground, HomeActivity::class.java))
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                }, 0)
            })
            .setAutoCancel(true)
            .build()
        startForeground(notificationId, channelNotification)
    }
}

fun Context.startCompatService(intent: Intent, foreground: Boolean = false) {
    // With foreground set to true, the started service has to call startForeground, for instance
    // through startCompatForeground, within the system's time limit.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && foreground) {
        startForegroundService(intent)
    } else {
        startService(intent)
    }

}
