/*
 * Runs as a started service that turns intent actions into play, pause, resume and stop calls on
 * the room controller's audio mix. It also listens to RTC mix events to show or clear the floating
 * song view. It registers with the Agora event handler in onCreate and unregisters in onDestroy,
 * so mix callbacks arrive only while the service exists. The song info sent with a play command is
 * kept until the mix reports state 710, and then it is shown.
 */
package com.zenmelin.lrs.service

import android.app.Service
import android.content.Intent
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.manager.AdvancedRtcEventListener
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.module.singer.SongNavigation

class MusicPlayerManager : Service(), AdvancedRtcEventListener {

    /**
     * Replaced on every play command, and set to null if that intent has no info extra; stop does
     * not clear it.
     */
    private var currentInfo: MusicSimpleInfo? = null

    override fun onBind(intent: Intent?): Nothing? = null

    override fun onCreate() {
        super.onCreate()
        AgoraManager.instance.eventHandler?.registerHandler(this)
    }

    override fun onDestroy() {
        AgoraManager.instance.eventHandler?.unregisterHandler(this)
        super.onDestroy()
    }

    /**
     * A null intent gets the default Service result. Any other intent, even one with an unknown or
     * missing action, is answered with START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = when {
        intent == null -> super.onStartCommand(intent, flags, startId)
        else -> {
            when (intent.action) {
                ACTION_PLAY -> playFromIntent(intent)
                ACTION_PAUSE -> pausePlayback()
                ACTION_RESUME -> resumePlayback()
                ACTION_STOP -> stopPlayback()
                else -> {

                }
            }
            Service.START_STICKY
        }
    }

    private fun playFromIntent(intent: Intent) {
        val path = intent.getStringExtra("path")
        // The song the floating view shows once the mix reports 710.
        currentInfo = intent.getParcelableExtra("info")
        // If the extras are missing, loopback is on and replace and cycle are off.
        val loopback = intent.getBooleanExtra("loopback", true)
        val replace = intent.getBooleanExtra("replace", false)
        val cycle = intent.getBooleanExtra("cycle", false)
        // Nothing happens if the room controller does not exist yet; path may be null when the
        // extra is absent.
        AgoraManager.instance.roomController?.playAudioMix(path, loopback, replace, cycle)
    }

    private fun stopPlayback() {
        AgoraManager.instance.roomController?.stopAudioMix()
    }

    private fun pausePlayback() {
        AgoraManager.instance.roomController?.pauseAudioMix()
    }

    private fun resumePlayback() {
        AgoraManager.instance.roomController?.resumeAudioMix()
    }

    override fun onMixPositionChanged(state: Int, position: Int) {
        super.onMixPositionChanged(state, position)
        // state codes reported by the RTC engine
        when (state) {
            // If no info was stored, 710 does nothing.
            710 -> {
                currentInfo?.let {
                    SongNavigation.showFloating(it.id, it.name, it.cover, false)
                }
            }
            711, 713 -> {
                // Both this branch and the 714 branch clear the floating song data; states not
                // listed here change nothing.
                AppController.get().setFloatingSongData(null)
            }
            714 -> {
                AppController.get().setFloatingSongData(null)
            }
        }
    }

    companion object {
        const val ACTION_PLAY = "ACTION_PLAY"
        const val ACTION_STOP = "ACTION_STOP"
        const val ACTION_PAUSE = "ACTION_PAUSE"
        const val ACTION_RESUME = "ACTION_RESUME"
    }
}
