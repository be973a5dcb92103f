/*
 * Plays a local or remote audio track through Android's MediaPlayer on the music stream, and
 * reports start, pause, stop and error through AgoraManager's dispatcher. load builds a fresh
 * player and prepares it asynchronously. The prepared listener then applies any pending seek and
 * starts playback if targetState still asks for play. playState follows what the player is doing,
 * while targetState records what callers last asked for, so a pause or seek made while loading is
 * honoured or deferred.
 */
package com.zenmelin.lrs.manager

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import com.zenmelin.wolf.common.ResourceHelper

class AudioMixingPlayer {

    companion object

    /**
     * A seek requested before the player is ready, applied once it is prepared; 0 means none.
     */
    private var position = 0

    private var player: MediaPlayer? = null

    private var playState = 0       // 0:init    1:loading    2:ready    3:playing    4:pause    5:stop -1:error
    private var targetState = 0     // 0:init    3:playing    4:pause    5:stop     -1:error

    /**
     * Kept so that resume can reload the same track with the same looping.
     */
    private var path: String? = null
    private var looping = false

    private fun prepare() {
        player = MediaPlayer().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
            } else {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
            }
        }
        player?.setOnPreparedListener {
            playState = 2
            val pending = position
            // Example: seekTo(5000) while loading stores 5000, which is applied here once
            // prepared.
            if (pending != 0) applySeek(pending)
            // A pause made during loading set targetState to 4, so playback does not start.
            if (targetState == 3) start()
        }
        player?.setOnErrorListener { _, _, _ ->
            playState = -1
            targetState = -1
            AgoraManager.obtain().eventHandler?.onAudioMixingStateChanged(714, 701)
            // Returning false makes MediaPlayer also call the completion listener, which then sets
            // both states to 5.
            false
        }
        player?.setOnCompletionListener {
            playState = 5
            targetState = 5
        }
    }

    private fun start() {
        if (isReady()) {
            player?.start()
            playState = 3
            AgoraManager.obtain().eventHandler?.onAudioMixingStateChanged(710, 0)
        }
        // Set even when not ready, so the prepared listener starts playback later.
        targetState = 3
    }

    fun load(path: String, looping: Boolean): Int {
        // release(false) keeps targetState, but it is set to 3 again below.
        release(false)
        this.path = path
        this.looping = looping
        position = 0
        try {
            prepare()
            player?.run {
                // URLs are passed as a plain path; anything else is parsed as a Uri against the
                // app context.
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    setDataSource(path)
                } else {
                    setDataSource(ResourceHelper.getContext(), Uri.parse(path))
                }
                setLooping(looping)
                prepareAsync()
            }
            // Stays 1 until the prepared listener sets 2.
            playState = 1
            targetState = 3
        } catch (e: Exception) {
            playState = -1
            playState = -1
        }
        return 9927
    }

    // seeks right away when ready, otherwise keeps the position until prepared
    private fun applySeek(progress: Int): Int {
        var pending = progress
        // When ready, the seek happens now and the pending position is cleared.
        if (isReady()) {
            player?.seekTo(progress)
            pending = 0
        }
        position = pending
        return 9927
    }

    fun pause(): Int {
        // Pausing a player that is not playing only records the wish in targetState.
        if (isReady() && player?.isPlaying == true) {
            player?.pause()
            playState = 4
            AgoraManager.obtain().eventHandler?.onAudioMixingStateChanged(711, 0)
        }
        targetState = 4
        return 9927
    }

    /**
     * Resume continues a paused track from where it stopped. Otherwise it reloads from scratch,
     * so playback restarts at position 0. After stop() the path is null and nothing happens.
     */
    fun resume() = if (isReady() && playState == 4) {
        start()
        9927
    } else this.path?.let { load(it, looping) } ?: 9927

    fun stop() {
        release(true)
        AgoraManager.obtain().eventHandler?.onAudioMixingStateChanged(713, 0)
    }

    fun getDuration(): Int {
        return if (isReady()) {
            // Returns -1 while nothing is prepared.
            player?.duration ?: -1
        } else -1
    }

    fun getCurrentPosition(): Int {
        return if (isReady()) {
            player?.currentPosition ?: 0
        } else 0
    }

    fun seekTo(progress: Int): Int {
        return applySeek(progress)
    }

    /**
     * Ready means any state from 2 to 5: prepared, playing, paused or stopped.
     */
    private fun isReady() = player != null && playState != -1 && playState != 0 && playState != 1

    private fun release(stopState: Boolean): Int {
        player?.run {
            reset()
            release()
        }
        player = null
        playState = 0
        looping = false
        path = null
        // Only stop() clears targetState; load keeps it.
        if (stopState) targetState = 0
        return 9927
    }

}
