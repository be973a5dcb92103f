/*
 * Provides a service that cannot be bound. On each start command it puts itself in the foreground
 * on the live_channel notification channel, and on destroy it leaves the foreground.
 * LiveController starts and stops it.
 */
package com.zenmelin.lrs.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.zenmelin.lrs.ktx.startCompatForeground
import com.zenmelin.wolf.common.util.AppLogger

class LiveService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.logInfo("LiveService", "onStartCommand")
        startCompatForeground(NOTIFICATION_CHANNEL_ID, "房间服务", 3)
        // A null intent means the system restarted the service after killing it, and the
        // compatibility mode is returned then; otherwise START_STICKY asks the system to recreate
        // the service after a kill.
        return if (intent == null) Service.START_STICKY_COMPATIBILITY else Service.START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        AppLogger.logInfo("LiveService", "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the foreground notification.
            stopForeground(true)
        }
        AppLogger.logInfo("LiveService", "onDestroy")
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "live_channel"
    }
}
