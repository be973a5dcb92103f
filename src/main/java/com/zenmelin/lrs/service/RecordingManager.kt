/*
 * Records microphone audio to a file with MediaRecorder. It is driven by intents with action 0
 * (start) or 1 (stop), built by the companion helpers. While it records, a handler on the
 * service's thread fires once a second to raise elapsedTime and send it as a local broadcast.
 * State changes go out as local broadcasts that carry a code and whether a recorder exists. A stop
 * command, a call leaving the idle state, low memory or a recorder error all stop the recording,
 * and the service then stops itself. The recorder, elapsed time and recording flag live in the
 * companion, so they outlast a single service instance.
 */
package com.zenmelin.lrs.service

import android.app.KeyguardManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.content.LocalBroadcastManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.zenmelin.wolf.common.util.AppLogger
import java.io.IOException

class RecordingManager : Service(), MediaRecorder.OnErrorListener {
    private var telephonyManager: TelephonyManager? = null
    private var wakeLock: PowerManager.WakeLock? = null

    private var keyguardManager: KeyguardManager? = null
    private var ticking: Boolean = false

    private var handler= Handler()
    /**
     * Each run adds one second and schedules the next run through updateTickState. Once recording
     * is false it does nothing, and the chain ends.
     */
    private val tickRunnable = object :Runnable{
        override fun run() {
            if (recording){
                elapsedTime += 1
                broadcastTick()
                updateTickState()
            }
        }
    }

    inner class CallStateListener: PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            super.onCallStateChanged(state, incomingNumber)
            // 打电话的时候进行录音的停止
            when (state) {
                // Only idle is ignored; ringing and off-hook both stop recording with code -2.
                TelephonyManager.CALL_STATE_IDLE -> { }
                else -> stopRecording(-2)
            }
        }
    }

    private val callStateListener = CallStateListener()

    companion object {

        // Shared by all service instances; onCreate resets it to null.
        private var recorder: MediaRecorder? = null

        // Seconds counted by the tick runnable since the last successful start; it can be read
        // from outside but only set here.
        var elapsedTime = 0L
            private set

        // Set to the value of ticking on every updateTickState call.
        var recording: Boolean = false
            private set

        // Sends action 0; if highQuality is missing on arrival, the service treats it as true.
        fun startRecording(context: Context, path: String, highQuality: Boolean) {
            context.startService(Intent(context, RecordingManager::class.java).apply {
                putExtra("action", 0)
                putExtra("path", path)
                putExtra("highQuality", highQuality)
            })
        }

        fun stopRecording(context: Context) {
            context.startService(Intent(context, RecordingManager::class.java).apply {
                putExtra("action", 1)
            })
        }


    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        recorder = null
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        telephonyManager?.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        // A partial lock keeps the CPU running while the screen is off; it is acquired only after
        // a recording starts.
        wakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager?)?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE, "voiceroom:recording")
        keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null){
            return super.onStartCommand(intent, flags, startId)
        }
        // Missing extras or a missing action key fall back to the default result; an unknown
        // action value still returns START_STICKY.
        intent.extras?.apply {
            if (!containsKey("action")){
                return super.onStartCommand(intent, flags, startId)
            }
            when (getInt("action", -1)) {
                0 -> {
                    val path = getString("path")
                    val highQuality = getBoolean("highQuality", true)
                    startRecording(path, highQuality)
                }
                1 -> {
                    // A stop requested by the caller reports code 2.
                    stopRecording(2)
                }
            }
        }?: return super.onStartCommand(intent, flags, startId)

        return Service.START_STICKY
    }

    override fun onLowMemory() {
        // Low memory stops the recording with code -1, the same code used for recorder errors.
        stopRecording(-1)
        super.onLowMemory()
    }

    override fun onDestroy() {
        telephonyManager?.listen(callStateListener, PhoneStateListener.LISTEN_NONE)
        // Released only when held, because the 200000 ms timeout may already have released it.
        wakeLock?.takeIf { it.isHeld }?.run { release() }
        super.onDestroy()
    }

    private fun startRecording(path: String?, highQuality: Boolean) {
        AppLogger.logInfo("RecordingManager", "start to recording audio")
        // A start request while a recorder already exists is ignored.
        if (recorder == null){
            AppLogger.logInfo("RecordingManager", "start to recording audio【reset all】")
            recorder = MediaRecorder()
            // MediaRecorder needs the source set before the output format, and the format before
            // the encoder and the output file.
            recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder?.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder?.setAudioChannels(1)
            recorder?.setOutputFile(path)

            // Without highQuality, the platform's default sampling rate and bit rate are used.
            if (highQuality) {
                recorder?.apply {
                    setAudioSamplingRate(44100)
                    setAudioEncodingBitRate(192000 )
                }
            }

            recorder?.setOnErrorListener(this@RecordingManager)

            try {
                recorder?.prepare()
            } catch (e: IOException) {
                AppLogger.logInfo("RecordingManager", "start to recording audio【prepare failed】")
                broadcastState(-1)
                recorder?.run {
                    reset()
                    release()
                }
                recorder = null
                return
            }

            try {
                recorder?.start()
            } catch (e: RuntimeException) {
                AppLogger.logInfo("RecordingManager", "start to recording audio【start failed】")
                val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                if (audioManager != null && audioManager.mode == AudioManager.MODE_IN_CALL) {
                    broadcastState(-2)
                } else {
                    broadcastState(-1)
                }
                recorder?.run {
                    reset()
                    release()
                }
                recorder = null
                return
            }
            AppLogger.logInfo("RecordingManager", "start to recording audio【start success】")
            elapsedTime = 0L
            // The lock releases itself after 200000 ms (200 seconds) unless it is released
            // earlier.
            wakeLock?.acquire(200000L)
            ticking = true
            updateTickState()
            // Code 1 means started; the state flag is true here because recorder is set.
            broadcastState(1)
        }
    }

    /**
     * Codes in use are 2 for a requested stop, -1 for low memory or a recorder error, and -2 for a
     * phone call.
     */
    private fun stopRecording(code: Int) {
        AppLogger.logInfo("RecordingManager", "stop to recording audio")
        ticking = false
        updateTickState()
        recorder?.also {
            // Any exception from stop() is swallowed, so the recorder is still released.
            try {
                it.stop()
            } catch (exception: Exception) {

            }
            it.release()
            recorder = null
            // Sent after recorder is cleared, so the state flag is false; nothing is sent if there
            // was no recorder.
            broadcastState(code)
        }
        // The service stops itself even if no recording was running.
        stopSelf()
    }

    private fun broadcastState(code: Int) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("broadcast_action_name").apply {
            // Reports whether a recorder object exists at the moment of sending.
            putExtra("broadcast_action_state", recorder != null)
            putExtra("broadcast_action_code", code)
        })
    }


    private fun broadcastTick() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent("broadcast_action_tick").apply { putExtra("tick", elapsedTime) })
    }

    /**
     * Example: on a successful start, ticking is true, so a tick of 0 is sent and the runnable is
     * due in 1000 ms. The runnable raises elapsedTime to 1 and calls back here, which repeats the
     * cycle. A false ticking cancels any pending run.
     */
    private fun updateTickState() {
        if (ticking){
            broadcastTick()
            handler.postDelayed(tickRunnable, 1000)
        } else {
            handler.removeCallbacks(tickRunnable)
        }
        recording = ticking
    }

    override fun onError(mediaRecorder: MediaRecorder?, what: Int, extra: Int) {
        AppLogger.logInfo("RecordingManager", "recording audio error【error:$what extra:$extra】")
        // Any recorder error ends the recording with code -1.
        stopRecording(-1)
    }
}
