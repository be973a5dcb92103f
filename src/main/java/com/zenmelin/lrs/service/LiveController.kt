/*
 * Keeps one shared switch for the live room service. startLive starts LiveService only if it is
 * not already marked started, and stopLive stops the service and cancels notification 1 only if it
 * is marked started, so repeated calls do nothing.
 */
package com.zenmelin.lrs.service

import android.content.Context
import android.content.Intent
import android.support.v4.app.NotificationManagerCompat
import com.zenmelin.lrs.ktx.startCompatService

class LiveController private constructor(){

    /**
     * Only this class sets the flag, and it follows this controller's own calls; it is not updated
     * if the service stops for any other reason.
     */
    private var liveStarted = false

    companion object {
        private var instance: LiveController? = null

        @JvmStatic
        fun getInstance(): LiveController = instance ?: synchronized(LiveController::class.java) {
            instance ?: LiveController().also { instance = it }
        }
    }

    fun startLive(context: Context) {
        if (!liveStarted) {
            liveStarted = true
            context.startCompatService(Intent(context, LiveService::class.java))
        }
    }

    fun stopLive(context: Context) {
        if (liveStarted) {
            liveStarted = false
            context.stopService(Intent(context, LiveService::class.java))
            try {
                // A failure to cancel is only printed, so stopLive still finishes after the
                // service is stopped.
                NotificationManagerCompat.from(context).cancel(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
