/*
 * Routes sound effects and background music to the RtcEngine while AgoraManager reports being in a
 * channel, and to local SoundPlayer and AudioMixingPlayer instances otherwise. The choice is made
 * again on every call. Effects are addressed by integer ids handed out per file name and kept for
 * the manager's lifetime. Volume setters always go to rtcEngine, whichever route is active, and
 * persist the value in a private SharedPreferences file. The getters read these stored values
 * back, and the mix-volume getter asks the engine only when the stored value is still the default
 * 100.
 */
package com.zenmelin.lrs.manager

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.support.annotation.IntRange
import com.zenmelin.lrs.manager.music.FileUtils
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.AppLogger
import com.zenmelin.wolf.common.util.ToastUtil
import io.agora.rtc.IAudioEffectManager
import io.agora.rtc.RtcEngine

class AudioMixManager(private val context: Context, private val rtcEngine: RtcEngine?) {
    /**
     * Next effect id to hand out; it grows by one per newly seen name and never resets, so ids
     * start at 0 in first-use order.
     */
    private var nextSoundId = 0
    /**
     * Uptime of the last accepted playAudioMix call; rejected calls leave it unchanged.
     */
    private var lastPlayTime: Long = 0L

    // base sounds
    private val systemPlayer by lazy { SoundPlayer() }

    // background sounds
    private val systemMedia by lazy { AudioMixingPlayer() }

    /**
     * Name-to-id table keeping insertion order; an id stays bound to its name, so replaying the
     * same name reuses its effect id.
     */
    private val soundIds: MutableMap<String, Int> by lazy {
        LinkedHashMap<String, Int>()
    }

    /**
     * Null when rtcEngine is null, and then effect calls through it are skipped and their logged
     * result is null.
     */
    private val audioEffectManager: IAudioEffectManager? = rtcEngine?.audioEffectManager
    private val preferences: SharedPreferences = context.getSharedPreferences("rtc_engine_ktx", Context.MODE_PRIVATE)

    //********************************************************************************************
    //  sound effect
    //********************************************************************************************
    /**
     * @param name 如果不含后缀名，默认是mp3
     */
    fun playEffect(name: String, loop: Boolean = false, publish: Boolean = false): Int {
        // Example: "bell" gets 0, then "drum" gets 1, and "bell" again returns 0.
        val id = getSoundId(name)
        val filePath = resolveFilePath(name)
        val result = if (useAgoraEngine()) {
            // Loop count -1 repeats until stopped and 0 plays once; pitch 1.0, pan 0.0 and gain
            // 100.0 are fixed, and publish decides whether the channel hears the effect.
            audioEffectManager?.playEffect(id, filePath, (if (loop) -1 else 0), 1.0, 0.0, 100.0, publish)
        } else {
            systemPlayer.play(id, filePath, loop)
        }
        AppLogger.logFormattedInfo("Agora-Live", "play effect id:$id name:$name loop:$loop publish:$publish result[${result}]")
        AppLogger.logFormattedInfo("Agora-Live", "effect file path $filePath")
        // The id is returned even if playback failed, because the result is only logged.
        return id
    }

    /**
     * 选择播放的信号源
     */
    private fun useAgoraEngine() = AgoraManager.getInstance().isInChannel

    //********************************************************************************************
    //  background sound
    //********************************************************************************************
    fun playAudioMix(path: String, loopback: Boolean = true, replace: Boolean = false, cycle: Boolean = false) {
        val now = SystemClock.uptimeMillis()
        // Throttle example: accepted at 1000 ms, a call at 1100 (gap 100) is rejected, and one at
        // 1130 (gap 130) is accepted.
        if (now - lastPlayTime > 120) {
            lastPlayTime = now
        } else {
            ToastUtil.show3("\u64cd\u4f5c\u8fc7\u4e8e\u9891\u7e41")
            return
        }
        val result = if (useAgoraEngine()) {
            // Cycle -1 loops the mix indefinitely and 1 plays it once; loopback and replace are
            // passed straight to the engine.
            rtcEngine?.startAudioMixing(path, loopback, replace, (if (cycle) -1 else 1))
        } else {
            systemMedia.load(path, cycle)
        }
        AppLogger.logFormattedInfo("Agora-Live", "play mix loopback:$loopback replace:$replace cycle:$cycle result[${result}]")
        AppLogger.logFormattedInfo("Agora-Live", "play mix path:$path")
    }

    fun stopAudioMix() {
        val result = if (useAgoraEngine()) {
            // Substitutes -1 when there is no engine, so the logged result is not null here.
            rtcEngine?.stopAudioMixing() ?: -1
        } else {
            systemMedia.stop()
        }
        AppLogger.logFormattedInfo("Agora-Live", "stop mix result[${result}]")
    }

    fun pauseAudioMix() {
        val result = if (useAgoraEngine()) {
            rtcEngine?.pauseAudioMixing()
        } else {
            systemMedia.pause()
        }
        AppLogger.logFormattedInfo("Agora-Live", "pause mix result[${result}]")
    }

    fun stopAll() {
        stopAllEffects()
        stopAudioMix()
    }

    fun resumeAudioMix() {
        val result = if (useAgoraEngine()) {
            rtcEngine?.resumeAudioMixing()
        } else {
            systemMedia.resume()
        }
        AppLogger.logFormattedInfo("Agora-Live", "resume mix result[${result}]")
    }

    /**
     * @param [0–100]	See [0-100] (default) Mixing volume
     */
    fun setMixVolume(@IntRange(from = 0L, to = 100L) volume: Int, playout: Boolean = true, publish: Boolean = true) {
        // Three cases: both flags true sets the combined volume, playout alone sets the playout
        // volume, and any other combination, including both false, falls to the publish-only
        // branch.
        when {
            playout && publish -> {
                rtcEngine?.adjustAudioMixingVolume(volume)
                preferences.edit().putInt("audio_mix_volume", volume).apply()
            }

            playout -> {
                rtcEngine?.adjustAudioMixingPlayoutVolume(volume)
                preferences.edit().putInt("audio_mix_playout_volume", volume).apply()
            }

            else -> {
                rtcEngine?.adjustAudioMixingPublishVolume(volume)
                preferences.edit().putInt("audio_mix_publish_volume", volume).apply()
            }
        }
    }

    fun getMixVolume(playout: Boolean = true, publish: Boolean = true): Int {
        return when {
            playout && publish -> {
                // A stored 100 is treated as unset, since it is also the default, so the engine is
                // asked instead. Example: unset, playout 80 and publish 60 gives 60; a stored 70
                // is returned without asking the engine.
                val volume = preferences.getInt("audio_mix_volume", 100)
                if (volume == 100) {
                    val localVolume = rtcEngine?.audioMixingPlayoutVolume ?: -1
                    AppLogger.logFormattedInfo("Agora-Live", "get audio mix local volume result[${localVolume}]")
                    // A negative engine value, or -1 when there is no engine, falls back to the
                    // stored 100.
                    val playoutVolume = if (localVolume < 0) volume else localVolume
                    val publishVolume = rtcEngine?.audioMixingPublishVolume ?: -1
                    AppLogger.logFormattedInfo("Agora-Live", "get audio mix publish volume result[${publishVolume}]")
                    val resolvedPublishVolume = if (publishVolume < 0) volume else publishVolume
                    minOf(playoutVolume, resolvedPublishVolume)
                } else {
                    volume
                }
            }

            playout -> {
                val volume = preferences.getInt("audio_mix_playout_volume", 100)
                if (volume == 100) {
                    val localVolume = rtcEngine?.audioMixingPlayoutVolume ?: -1
                    AppLogger.logFormattedInfo("Agora-Live", "get audio mix local volume result[${localVolume}]")
                    if (localVolume < 0) volume else localVolume
                } else {
                    volume
                }
            }

            else -> {
                val volume = preferences.getInt("audio_mix_publish_volume", 100)
                if (volume == 100) {
                    val publishVolume = rtcEngine?.audioMixingPublishVolume ?: -1
                    AppLogger.logFormattedInfo("Agora-Live", "get audio mix publish volume result[${publishVolume}]")
                    if (publishVolume < 0) volume else publishVolume
                } else {
                    volume
                }
            }
        }
    }

    /**
     * Range 0–400. Remote only, or both flags false, uses the else branch and adjusts playback
     * volume alone.
     */
    fun adjustVolume(@IntRange(from = 0L, to = 400L) volume: Int, local: Boolean = true, remote: Boolean = true) {
        when {
            local && remote -> {
                val remoteResult = rtcEngine?.adjustPlaybackSignalVolume(volume) ?: -1
                preferences.edit().putInt("adjust_playback_volume", volume).apply()
                AppLogger.logFormattedInfo("Agora-Live", "adjust remote user volume result[${remoteResult}]")
                val localResult = rtcEngine?.adjustRecordingSignalVolume(volume) ?: -1
                preferences.edit().putInt("adjust_recording_volume", volume).apply()
                AppLogger.logFormattedInfo("Agora-Live", "adjust local user volume result[${localResult}]")
            }
            local -> {
                val localResult = rtcEngine?.adjustRecordingSignalVolume(volume) ?: -1
                preferences.edit().putInt("adjust_recording_volume", volume).apply()
                AppLogger.logFormattedInfo("Agora-Live", "adjust local user volume result[${localResult}]")
            }
            else -> {
                val remoteResult = rtcEngine?.adjustPlaybackSignalVolume(volume) ?: -1
                preferences.edit().putInt("adjust_playback_volume", volume).apply()
                AppLogger.logFormattedInfo("Agora-Live", "adjust remote user volume result[${remoteResult}]")
            }
        }
    }

    /**
     * Reads only stored values and never queries the engine, so it returns 100 until adjustVolume
     * has run. Example: playback 200 and recording 100 gives 100.
     */
    fun getVolume(local: Boolean = true, remote: Boolean = true): Int {
        return when {
            local && remote -> {
                val remoteVolume = preferences.getInt("adjust_playback_volume", 100)
                val localVolume = preferences.getInt("adjust_recording_volume", 100)
                minOf(remoteVolume, localVolume)
            }
            local -> {
                preferences.getInt("adjust_recording_volume", 100)
            }
            else -> {
                preferences.getInt("adjust_playback_volume", 100)
            }
        }
    }

    fun getMixDuration(): Int {
        val result = if (useAgoraEngine()) {
            rtcEngine?.audioMixingDuration ?: -1
        } else {
            systemMedia.getDuration()
        }
        AppLogger.logFormattedInfo("Agora-Live", "get audio mix duration result[${result}]")
        // Negative results, engine errors or a missing engine, are reported as 0.
        return if (result < 0) 0 else result
    }

    fun getMixPosition(): Int {
        val result = if (useAgoraEngine()) {
            rtcEngine?.audioMixingCurrentPosition ?: -1
        } else {
            systemMedia.getCurrentPosition()
        }
        AppLogger.logFormattedInfo("Agora-Live", "get audio mix position result[${result}]")
        return if (result < 0) 0 else result
    }

    fun setMixPosition(position: Int) {
        val result = if (useAgoraEngine()) {
            rtcEngine?.setAudioMixingPosition(position)
        } else {
            systemMedia.seekTo(position)
        }
        AppLogger.logFormattedInfo("Agora-Live", "set audio mix position result[${result}]")
    }

    //********************************************************************************************
    //  private
    //********************************************************************************************
    fun stopAllEffects() {
        // Same routing test as useAgoraEngine.
        val result = if (AgoraManager.getInstance().isInChannel) {
            audioEffectManager?.stopAllEffects()
        } else {
            systemPlayer.stop()
        }
        AppLogger.logFormattedInfo("Agora-Live", "stop all effects result[${result}]")
    }

    private fun getSoundId(name: String): Int {
        var soundId = soundIds[name]
        if (soundId == null) {
            soundId = nextSoundId++
            soundIds[name] = soundId
        }
        return soundId
    }

    /**
     * Linear scan of the name table; returns null for an id never handed out.
     */
    fun getSoundName(id: Int): String? {
        if (!soundIds.isEmpty()) {
            for ((key, value) in soundIds) {
                if (value == id) return key
            }
        }
        return null
    }

    fun resolveFilePath(name: String): String {
        // A name counts as already suffixed when it contains any dot: "bell" becomes "bell.mp3",
        // while "bell.wav" is kept as is.
        val alreadySuffix = (name.split(".").size != 1)
        return FileUtils.getFilePath(ResourceHelper.getContext(), if (alreadySuffix) name else "$name.mp3")
    }
}
