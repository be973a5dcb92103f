/*
 * Opens song detail screens and controls a floating song player. The player loops an audio file
 * through the current room controller and shows the song's info in a floating view. Floating state
 * lives in AppController's floatingSongData. playFloating clears that state before it plays,
 * showFloating sets it and refreshes the view, and stopFloating stops the mix and then clears it.
 */
package com.zenmelin.lrs.module.singer

import android.content.Context
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.FloatingHelper
import com.zenmelin.lrs.http.result.SongDetail
import com.zenmelin.lrs.manager.ActivityManager
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.module.singer.data.FloatingSongData

class SongNavigation {
    companion object Navigator {
        @JvmStatic
        fun start(context: Context, songId: String) {
            openSongDetail(context, songId)
        }

        /**
         * By default detail is null and start is -1, and both are passed unchanged to
         * SongDetailActivity.start.
         */
        fun openSongDetail(
                context: Context, id: String, detail: SongDetail? = null, start: Int = -1) {
            SongDetailActivity.start(
                    context, id, detail, start
            )
        }

        fun playFloating(path: String?): Boolean {
            return if (path.isNullOrEmpty()) {
                false
            } else {
                clearFloating()
                val room = AgoraManager.getInstance().roomController
                // All room audio stops before the looping mix starts; with no room controller,
                // nothing plays but true is still returned.
                room?.stopAll()
                room?.playAudioMix(path!!, cycle = true)
                true
            }
        }

        fun showFloating(id: String, cover: String?, name: String?, showInActivity: Boolean) {
            AppController.get().floatingSongData = FloatingSongData(id, cover, name)
            // In-activity mode refreshes the view only on a top activity that exists and is not
            // finishing.
            if (showInActivity) {
                val activity = ActivityManager.get().topBaseActivity
                if (activity != null && !activity.isFinishing) {
                    FloatingHelper.ensureInstance().updateFloatingView(activity)
                }
            } else {
                FloatingHelper.ensureInstance().updateFloatingSong()
            }
        }

        private fun clearFloating() {
            AppController.get().floatingSongData = null

            val activity = ActivityManager.get().topBaseActivity
            if (activity != null && !activity.isFinishing) {
                FloatingHelper.ensureInstance().resetFloatingView(activity)
            }
        }

        fun stopFloating() {
            val controller = AgoraManager.getInstance().roomController
            controller?.stopAudioMix()
            clearFloating()
        }
    }
}
