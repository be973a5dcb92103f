/*
 * Receives Agora RTC engine callbacks, logs most of them, and reduces each to an integer event
 * code plus arguments that are forwarded to every registered RtcEventListener. Callers register
 * listeners through registerHandler; each SDK callback calls dispatch, which posts a runnable to
 * the main handler so listener methods run there rather than on the SDK's callback thread. Some
 * events reach only listeners that are also AgoraCallback or AdvancedRtcEventListener instances.
 * The owner must set localUid for network-quality reports to match the local user by id.
 */
package com.zenmelin.lrs.manager

import com.zenmelin.lrs.util.LevelMapper
import com.zenmelin.wolf.common.task.TaskScheduler
import com.zenmelin.wolf.common.util.AppLogger
import io.agora.rtc.IRtcEngineEventHandler
import java.util.concurrent.ConcurrentHashMap

class RtcEventDispatcher : IRtcEngineEventHandler() {

    /**
     * Event codes travel only between the SDK callbacks and dispatch; each value selects one
     * branch of the when there and fixes the order and types of the vararg arguments.
     */
    private companion object {
        const val TAG = "Agora-Live"

        const val ON_JOIN_CHANNEL_SUCCESS = 100
        const val ON_AUDIO_VOLUME_INDICATION = 101
        const val ON_NETWORK_QUALITY = 102
        const val ON_LAST_MILE_QUALITY = 103
        const val ON_USER_JOINED = 104
        const val ON_AUDIO_MUTED = 105
        const val ON_AUDIO_UNMUTED = 106
        const val ON_REMOTE_VIDEO_INCOME = 107
        const val ON_REMOTE_VIDEO_MUTED = 108
        const val ON_REMOTE_VIDEO_UNMUTED = 109
        const val ON_AUDIO_EFFECT_FINISHED = 110
        const val ON_AUDIO_MIXING_STATE_CHANGED = 111
    }

    /**
     * Used as a concurrent set where the value is always 0 and only the keys matter.
     * ConcurrentHashMap lets registration run on any thread while dispatch iterates on the main
     * thread without a ConcurrentModificationException.
     */
    private val eventHandlers  by lazy { ConcurrentHashMap<RtcEventListener, Int>() }

    /**
     * Compared against the uid in onNetworkQuality; while it is left at 0, only reports for uid 0
     * pass.
     */
    var localUid = 0

    /**
     * Registering the same listener twice keeps a single entry, so that listener is still notified
     * once per event.
     */
    fun registerHandler(listener: RtcEventListener) {
        eventHandlers[listener] = 0
    }

    fun unregisterHandler(listener: RtcEventListener) {
        eventHandlers.takeIf { it.containsKey(listener) }?.remove(listener)
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        AppLogger.logFormattedInfo(
            TAG,
            "agora method callback onJoinChannelSuccess($channel, $uid, $elapsed)"
        )
        dispatch(ON_JOIN_CHANNEL_SUCCESS, false, channel, uid)
    }

    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        AppLogger.logFormattedInfo(
            TAG,
            "agora method callback  onRejoinChannelSuccess($channel: String, $uid: Int, $elapsed: Int)"
        )
        // The Boolean passed first to listeners is true only when elapsed is exactly -9900; every
        // other rejoin is reported the same way as a first join, with false.
        if (elapsed == -9900) {
            dispatch(ON_JOIN_CHANNEL_SUCCESS, true, channel, uid)
        } else {
            dispatch(ON_JOIN_CHANNEL_SUCCESS, false, channel, uid)
        }
    }

    override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>, totalVolume: Int) {
        dispatch(ON_AUDIO_VOLUME_INDICATION, speakers)
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        // uid=0 代表的是自己的
        if (uid == 0 || uid == localUid) {
            // Only uid 0 or localUid reaches this point, so quality reports for remote users are
            // dropped; LevelMapper.mapLevel merges the two directions into one value before
            // dispatch.
            dispatch(
                ON_NETWORK_QUALITY,
                LevelMapper.mapLevel(txQuality, rxQuality)
            )
        }
    }

    override fun onLastmileQuality(quality: Int) {
        dispatch(ON_LAST_MILE_QUALITY, quality)
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        AppLogger.logFormattedInfo(
            TAG,
            "agora method callback onRemoteAudioStateChanged($uid: Int, $state: Int, $reason: Int, $elapsed: Int)"
        )
        // The first matching branch wins, so state 2 with reason 6 skips the first branch and only
        // reaches the third, which passes false as the flag. State 0 with reason 5 passes true,
        // and any other combination is not dispatched.
        when {
            state == 2 && reason != 6 -> {
                dispatch(ON_USER_JOINED, uid)
            }
            state == 0 && reason == 5 -> {
                dispatch(ON_AUDIO_MUTED, uid, true)
            }
            state == 2
                    && (reason == 6
                    || reason == 0) -> {
                dispatch(ON_AUDIO_UNMUTED, uid, false)
            }
        }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        AppLogger.logFormattedInfo(
            TAG,
            "agora method callback onRemoteVideoStateChanged($uid: Int, $state: Int, $reason: Int, $elapsed: Int)"
        )
        // This follows the audio handler's pattern: state 2 with any reason other than 6 is
        // reported as incoming video, state 0 with reason 5 as muted (true), and state 2 with
        // reason 6 as unmuted (false).
        when {
            state == 2 && reason != 6 -> {
                dispatch(ON_REMOTE_VIDEO_INCOME, uid)
            }
            state == 0 && reason == 5 -> {
                dispatch(ON_REMOTE_VIDEO_MUTED, uid, true)
            }
            state == 2 && reason == 6 -> {
                dispatch(ON_REMOTE_VIDEO_UNMUTED, uid, false)
            }
        }
    }

    override fun onAudioEffectFinished(soundId: Int) {
        AppLogger.logFormattedInfo(
            TAG,
            "agora method callback onAudioEffectFinished($soundId: Int)")
        dispatch(ON_AUDIO_EFFECT_FINISHED, soundId)
    }

    // 当本地音乐混音文件播放状态发生改变时，SDK 触发该回调。
    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        AppLogger.logFormattedInfo(
            TAG,
            "agora method callback onAudioMixingStateChanged(${state}: Int, ${errorCode}: Int)")
        // Only states 710, 711, 713 and 714 are forwarded, each with the raw state and error code;
        // any other state is logged but not dispatched.
        when (state) {
            710 -> {
                dispatch(ON_AUDIO_MIXING_STATE_CHANGED, state, errorCode)
            }
            711 -> {
                dispatch(ON_AUDIO_MIXING_STATE_CHANGED, state, errorCode)
            }
            713 -> {
                dispatch(ON_AUDIO_MIXING_STATE_CHANGED, state, errorCode)
            }
            714 -> {
                dispatch(ON_AUDIO_MIXING_STATE_CHANGED, state, errorCode)
            }
        }
    }

    override fun onWarning(warn: Int) {
        super.onWarning(warn)
    }

    override fun onError(err: Int) {
        super.onError(err)
    }

    override fun onApiCallExecuted(error: Int, api: String?, result: String?) {
        super.onApiCallExecuted(error, api, result)
    }

    /**
     * Arguments travel untyped in args and are cast back per event code, so each caller must pass
     * them in the order and types its branch expects. A mismatch fails with ClassCastException
     * inside the posted runnable on the main thread.
     */
    private fun dispatch(what: Int, vararg args: Any?) {
        val mainHandler = TaskScheduler.getMainHandler()
        // The listener set is read when the runnable runs, not when it is posted, so a listener
        // unregistered in between is not notified and one registered in between is.
        mainHandler.post {
            val iterator = eventHandlers.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.key == null) {
                    iterator.remove()
                    continue
                }
                when (what) {
                    // Branches that use as? reach only listeners of that subtype; other listeners
                    // are skipped silently for that event.
                    ON_REMOTE_VIDEO_INCOME -> {
                        (entry.key as? AgoraCallback)?.onRemoteVideoDecoded(args[0] as Int)
                    }
                    ON_LAST_MILE_QUALITY -> {
                        entry.key.onError(args[0] as Int)
                    }
                    ON_USER_JOINED -> {
                        entry.key.onUserJoined(args[0] as Int)
                    }
                    ON_AUDIO_VOLUME_INDICATION -> {
                        @Suppress("UNCHECKED_CAST")
                        entry.key.onAudioVolumeIndication(args[0] as Array<AudioVolumeInfo>)
                    }
                    // The arguments arrive as (Boolean flag, channel, uid) from both
                    // onJoinChannelSuccess and onRejoinChannelSuccess.
                    ON_JOIN_CHANNEL_SUCCESS -> {
                        entry.key.onJoinChannelSuccess(
                            args[0] as Boolean,
                            args[1] as String,
                            args[2] as Int
                        )
                    }
                    // Muted and unmuted share one branch, and the caller's Boolean tells them
                    // apart; for example, uid 42 muted arrives as (42, true).
                    ON_REMOTE_VIDEO_MUTED, ON_REMOTE_VIDEO_UNMUTED -> {
                        (entry.key as? AgoraCallback)?.onRemoteVideoMuted(
                            args[0] as Int,
                            args[1] as Boolean
                        )
                    }
                    ON_AUDIO_MUTED, ON_AUDIO_UNMUTED -> {
                        entry.key.onAudioMixingStateChanged(
                            args[0] as Int,
                            args[1] as Boolean
                        )
                    }
                    ON_NETWORK_QUALITY -> {
                        (entry.key as? AdvancedRtcEventListener)?.onNetworkStateChanged(args[0] as Int)
                    }
                    ON_AUDIO_EFFECT_FINISHED -> {
                        (entry.key as? AdvancedRtcEventListener)?.onAudioEffectFinished(args[0] as Int)
                    }
                    ON_AUDIO_MIXING_STATE_CHANGED -> {
                        (entry.key as? AdvancedRtcEventListener)?.onMixPositionChanged(args[0] as Int, args[1] as Int)
                    }
                }
            }
        }
    }

}
