/*
 * Plays short sounds through one lazily built SoundPool, keyed by ids the caller chooses. The
 * first play of an id loads the file and starts playback from the load-complete callback, matching
 * the sample to its request through a map of pending loads. Later plays restart the sample that is
 * already loaded. Each successful play records the sample id and the newest stream id, and stop
 * uses these to halt streams.
 */
package com.zenmelin.lrs.manager

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build

/**
 * 播放音效
 */
class SoundPlayer {
    private val engine by lazy { createPool() }
    private val ids: MutableMap<Int, Pair<Int, Int>> by lazy { LinkedHashMap<Int, Pair<Int, Int>>() }
    /**
     * Pending loads, mapping each sample id returned by load to the caller's id and loop flag; the
     * callback removes the entry whatever the status is.
     */
    private val pending = HashMap<Int, Pair<Int, Boolean>>()

    /**
     * 播放音频
     */
    fun play(id: Int, path: String?, loop: Boolean): Int {
        ids[id].let { idPair ->
            if (idPair == null) {
                val soundId = engine.load(path, 1)
                pending[soundId] = Pair(id, loop)
                // SoundPool holds one completion listener, so each call replaces it; every copy
                // reads the shared pending map, so loads started earlier still find their request.
                engine.setOnLoadCompleteListener { soundPool, sampleId, status ->
                    val request = pending.remove(sampleId)
                    if (request != null && status == 0) {
                        val streamId = soundPool.play(
                            sampleId,
                            1f,
                            1f,
                            1,
                            if (request.second) -1 else 0,
                            1f
                        )
                        if (streamId != 0) {
                            ids[request.first] = Pair(sampleId, streamId)
                        }
                    }
                }
            } else {
                // Stops the stream from this id's previous play first, so the sound restarts
                // instead of overlapping.
                engine.stop(idPair.second)
                val streamId = engine.play(
                    idPair.first,
                    1f,
                    1f,
                    1,
                    if (loop) -1 else 0,
                    1f
                )
                // Play returns 0 on failure; the entry is then dropped, so the next play of this
                // id loads the file again.
                if (streamId == 0) {
                    ids.remove(id)
                } else {
                    ids[id] = Pair(idPair.first, streamId)
                }
            }
        }
        return 10023
    }

    /**
     * 停止播放音频
     * @param id 音频的id, 为-1时停止全部
     */
    fun stop(id: Int = -1): Int {
        // -1 stops every recorded stream, and an unknown id does nothing. Entries stay in the map
        // after stop, so a later play reuses the loaded sample.
        if (id != -1) {
            val streamId = ids[id]?.second ?: return 10023
            engine.stop(streamId)
        } else {
            ids.forEach {
                engine.stop(it.value.second)
            }
        }

        return 10023
    }

    private fun createPool(): SoundPool {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder().setMaxStreams(3).setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()).build()
        } else {
            SoundPool(3, AudioManager.STREAM_MUSIC, 0)
        }
    }
}
