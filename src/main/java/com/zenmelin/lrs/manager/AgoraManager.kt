/*
 * Wraps one RtcEngine for the app. initEngine creates the dispatcher at once, then builds the
 * engine and its AudioMixManager on AsyncTaskExecutor; until that task finishes, every engine call
 * below is skipped through the null-safe rtcEngine. joinChannel chooses one of three paths and
 * records it in joinStatus, and joinChannelInternal asks the engine to join. leaveChannel undoes
 * video, preview, audio and last-mile state before leaving. The media methods pass each request to
 * the engine and log its return code. channelInfo, engineJoined, joinStatus and the video and
 * preview flags are shared state that these methods read and reset, and release tears it all down
 * so initEngine can run again.
 */
package com.zenmelin.lrs.manager

import android.content.Context
import android.os.Build
import android.view.SurfaceView
import com.zenmelin.lrs.module.game.basic.RoomType
import com.zenmelin.wolf.common.AsyncTaskExecutor
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.AppLogger
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import java.util.concurrent.atomic.AtomicBoolean

class AgoraManager {

    /**
     * getInstance, instance and obtain all return the one manager that obtain creates on first
     * use.
     */
    companion object {

        /**
         * Volatile so that a write made under the lock is seen by threads that read the field
         * outside it.
         */
        @Volatile
        private var INSTANCE_: AgoraManager? = null

        @JvmStatic
        fun getInstance(): AgoraManager = obtain()

        /** The same instance as getInstance(), for the callers that read it as a property. */
        val instance: AgoraManager
            @JvmName("instance") get() = obtain()

        @JvmStatic
        @Synchronized
        fun obtain(): AgoraManager {
            // The field is checked, then checked again under the class lock, so callers racing on
            // first use still create only one manager.
            return INSTANCE_ ?: synchronized(AgoraManager::class.java) {
                INSTANCE_ ?: AgoraManager().also {
                    INSTANCE_ = it
                }
            }
        }

    }

    /**
     * Null until EngineInitTask finishes, and null again after release; calls made through ?. are
     * skipped meanwhile.
     */
    var rtcEngine: RtcEngine? = null
        private set

    /**
     * Created synchronously in initEngine, before the engine, so it can be handed to
     * RtcEngine.create.
     */
    var eventHandler: RtcEventDispatcher? = null
        private set

    /**
     * Used as the local uid for joinChannel and the local VideoCanvas. The setter copies it into
     * the dispatcher only when eventHandler already exists.
     */
    var uid: Int = 0
        set(value) {
            field = value
            eventHandler?.localUid = field
        }

    /**
     * Mixer bound to the engine, created with it by EngineInitTask and dropped in release.
     */
    var roomController: AudioMixManager? = null
        private set

    var channelInfo: Channel? = null
        set(value) {
            field = value
            AppLogger.logFormattedInfo("Agora-Live", "channel value is set by $field")
        }

    /**
     * True whenever a Channel is held, including after leaveChannel(false) or after a join the
     * engine refused; engineJoined tracks the engine itself.
     */
    val isInChannel: Boolean
        get() = channelInfo != null

    /**
     * Tracked so that leaveChannel undoes video mode only when it is on.
     */
    private var isVideoModeEnabled: Boolean = false

    /**
     * Tracked so that leaveChannel closes the local preview only when it is on.
     */
    private var isLocalPreviewOn: Boolean = false

    // 0: fresh join, 1: switching to another channel, 2: already in the same channel
    var joinStatus: Int = 0
        private set

    /**
     * Lets only the first initEngine start engine creation, until release clears it.
     */
    private val ready = AtomicBoolean(false)

    // Whether the engine itself is in channelInfo's channel: channelInfo outlives
    // leaveChannel(false) and a join made before the engine existed.
    private var engineJoined = false

    fun initEngine(context: Context) {
        // ready stays true even if EngineInitTask fails, so a second attempt needs release first.
        if (ready.compareAndSet(false, true)) {
            eventHandler = RtcEventDispatcher()
            // Engine creation runs off the caller's thread, so calls made right after initEngine
            // find rtcEngine still null.
            AsyncTaskExecutor.submit(EngineInitTask(this, context))
        } else {
            AppLogger.logFormattedInfo("Agora-Live", "agora engine initialized before")
        }
    }

    /**
     * joinStatus records which path ran. Same roomId with the engine in it gives 2 with no engine
     * call. A different roomId, or one the engine is not in, gives 1: leave, then rejoin. No
     * channel gives 0: a fresh Channel.
     */
    fun joinChannel(token: String, roomId: String) {
        // Example: after joining room A, joinChannel(t, "A") gives 2; joinChannel(t, "B") gives 1
        // and turns c.roomId into "B"; after leaveChannel() the next join gives 0.
        if (channelInfo != null) {
            AppLogger.logFormattedInfo("Agora-Live", "user joined channel before $channelInfo")
            channelInfo?.let { c ->
                if (c.roomId == roomId && engineJoined) {
                    AppLogger.logFormattedInfo("Agora-Live", "now join channel info is same before")
                    joinStatus = 2
                    // No engine call is made; the dispatcher alone is told of a rejoin to the same
                    // room with its current local uid.
                    eventHandler?.let { e ->
                        e.onRejoinChannelSuccess(c.roomId, e.localUid, -9900)
                    }
                } else {
                    AppLogger.logFormattedInfo("Agora-Live", "now join channel info is not same before,leave channel before join")
                    AppLogger.logFormattedInfo("Agora-Live", "before roomId:${c.roomId}")
                    AppLogger.logFormattedInfo("Agora-Live", "after roomId:$roomId")
                    joinStatus = 1
                    // Leaves the engine's current channel before rejoining with the changed
                    // Channel.
                    rtcEngine?.leaveChannel()
                    // The existing Channel is changed in place, so any holder of that reference
                    // now sees the new room and token.
                    c.token = token
                    c.roomId = roomId
                    joinChannelInternal(c)
                }
            }
        } else {
            joinStatus = 0
            joinChannelInternal(Channel(token, roomId))
        }
    }

    private fun joinChannelInternal(channel: Channel) {
        // channelInfo is set even when the engine is null or refuses the join.
        channelInfo = channel
        val code = rtcEngine?.joinChannel(channel.token, channel.roomKey, "lrs", uid)
        // Only a return code of 0 counts as joined. A null engine gives a null code, so the next
        // joinChannel with the same roomId tries again instead of reporting 2.
        engineJoined = code == 0
        AppLogger.logFormattedInfo("Agora-Live", "user join agora channel[$channel], uid[$uid]")
        AppLogger.logFormattedInfo("Agora-Live", "user join agora channel ${if (code != null && code == 0) "success" else "failed[$code]"}")
    }

    @JvmOverloads
    fun leaveChannel(clearChannel: Boolean = true) {
        // A wedding channel's mix volume is set to 100 before leaving.
        channelInfo?.let { c ->
            if (c.isWedding) {
                roomController?.setMixVolume(100)
            }
        }
        // With clearChannel false, channelInfo survives. A later joinChannel with the same roomId
        // then joins the engine again.
        if (clearChannel) {
            channelInfo = null
        }
        // setVideoMode(false) clears isVideoModeEnabled, so a second leave does not repeat this
        // step.
        if (isVideoModeEnabled) {
            setVideoMode(false)
        }
        // setLocalVideo(false) also switches to audience and mutes local audio and video.
        if (isLocalPreviewOn) {
            setLocalVideo(false)
        }
        joinStatus = 0
        enableAudio(false)
        enableLastMileTest(false)
        rtcEngine?.leaveChannel()
        // Cleared even when clearChannel is false, so a later join to the same room goes to the
        // engine again.
        engineJoined = false
        // Logged after the clear, so it shows null unless clearChannel is false.
        AppLogger.logFormattedInfo("Agora-Live", "user leave agora channel[${channelInfo}]")
    }

    @JvmOverloads
    fun setVideoMode(enable: Boolean = true) {
        // The flag changes even when the engine is null.
        isVideoModeEnabled = enable
        val code = rtcEngine?.run { if (enable) enableVideo() else disableVideo() }
        AppLogger.logFormattedInfo("Agora-Live", "${if (enable) "enable" else "disable"} video mode result[$code] ")
        // Beauty options are applied only on KitKat and later, and are switched on or off together
        // with video mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val beautyCode = rtcEngine?.setBeautyEffectOptions(enable, BeautyOptions(
                    1,
                    0.7f,
                    0.5f,
                    0.1f
            ))
            AppLogger.logFormattedInfo("Agora-Live", "${if (enable) "enable" else "disable"} beauty effect result[$beautyCode] ")
        }
    }

    @JvmOverloads
    fun setLocalVideo(on: Boolean, view: SurfaceView? = null) {
        // On gives broadcaster role, camera on, local audio and video published, then the preview
        // in view. Off reverses each step and mutes local audio too.
        if (on) {
            setClientRole(true)
            enableLocalCamera(true)
            muteLocalAudio(false)
            muteLocalVideo(false)
            setLocalPreview(true, view)
        } else {
            setClientRole(false)
            enableLocalCamera(false)
            muteLocalAudio(true)
            muteLocalVideo(true)
            setLocalPreview(false, view)
        }
        AppLogger.logFormattedInfo("Agora-Live", "${if (on) "open" else "close"} local video camera")
    }

    /**
     * Unlike setLocalVideo(false), the client role is kept and local audio stays published.
     */
    fun closeLocalVideoKeepAudio() {
        enableLocalCamera(false)
        muteLocalAudio(false)
        muteLocalVideo(true)
        setLocalPreview(false, null)
        AppLogger.logFormattedInfo("Agora-Live", "close local video camera and keep audio output")
    }

    private fun setLocalPreview(on: Boolean, view: SurfaceView?) {
        isLocalPreviewOn = on
        if (on) {
            // Without video mode, the local camera is switched on here before the preview starts.
            if (!isVideoModeEnabled) {
                enableLocalCamera(true)
            }
            rtcEngine?.let { e ->
                val setupCode = e.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
                val startCode = e.startPreview()
                AppLogger.logFormattedInfo("Agora-Live", "start video camera preview setup[$setupCode] result[$startCode]")
            }
        } else {
            // Stopping also binds the local canvas, to the given view or to null.
            val setupCode = rtcEngine?.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
            val stopCode = rtcEngine?.stopPreview()
            AppLogger.logFormattedInfo("Agora-Live", "stop video camera preview setup[$setupCode] result[$stopCode]")
        }
    }

    fun setupRemoteVideo(view: SurfaceView?, uid: Int) {
        // A null view is logged as a close; the canvas still carries the given uid.
        val code = rtcEngine?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        AppLogger.logFormattedInfo("Agora-Live", "${if (view != null) "open" else "close"} setup remote user[$uid] video result[$code]")
    }

    fun enableLocalCamera(enable: Boolean) {
        val code = rtcEngine?.enableLocalVideo(enable)
        AppLogger.logFormattedInfo("Agora-Live", "${if (enable) "open" else "close"} camera and create video stream result[$code]")
    }

    @JvmOverloads
    fun muteLocalVideo(mute: Boolean = true) {
        val code = rtcEngine?.muteLocalVideoStream(mute)
        AppLogger.logFormattedInfo("Agora-Live", "${if (mute) "mute" else "Unmute"} local video stream(publish stream) result[$code]")
    }

    @JvmOverloads
    fun muteRemoteVideo(mute: Boolean = true, vararg uid: Int) {
        // No uid mutes every remote user's video, else only the given users'.
        val code = rtcEngine?.run { if (uid.isEmpty()) muteAllRemoteVideoStreams(mute) else uid.map { muteRemoteVideoStream(it, mute) }.find { it != 0 } ?: 0 }
        AppLogger.logFormattedInfo("Agora-Live", "${if (mute) "mute" else "Unmute"} ${uid.contentToString()} remote video streams(publish streams) result[$code]")
    }

    @JvmOverloads
    fun enableAudio(enable: Boolean = true) {
        val code = rtcEngine?.run { if (enable) enableAudio() else disableAudio() }
        AppLogger.logFormattedInfo("Agora-Live", "${if (enable) "enable" else "disable"} audio mode result[$code]")
    }

    @JvmOverloads
    fun muteLocalAudio(mute: Boolean = true) {
        val code = rtcEngine?.muteLocalAudioStream(mute)
        AppLogger.logFormattedInfo("Agora-Live", "${if (mute) "mute" else "Unmute"}  local audio stream(publish stream) result[$code]")
    }

    @JvmOverloads
    fun muteRemoteAudio(mute: Boolean = true, vararg uid: Int) {
        // No uid mutes every remote user's audio, else only the given users'.
        val code = rtcEngine?.run { if (uid.isEmpty()) muteAllRemoteAudioStreams(mute) else uid.map { muteRemoteAudioStream(it, mute) }.find { it != 0 } ?: 0 }
        AppLogger.logFormattedInfo("Agora-Live", "${if (mute) "mute" else "Unmute"} ${uid.contentToString()} remote audio streams(publish streams) result[$code]")
    }

    /**
     * mute user double streams(audio and video)
     */
    @JvmOverloads
    fun muteRemoteStreams(mute: Boolean = true, vararg uid: Int) {
        // Audio is muted first, then video, with the same uids; no uid means every remote user.
        muteRemoteAudio(mute, *uid)
        muteRemoteVideo(mute, *uid)
    }

    fun enableLastMileTest(enable: Boolean) {
        val code = rtcEngine?.run { if (enable) enableLastmileTest() else disableLastmileTest() }
        AppLogger.logFormattedInfo("Agora-Live", "${if (enable) "enable" else "disable"}  last mile test result[$code]")
    }

    // 1: broadcaster, 2: audience
    fun setClientRole(broadcaster: Boolean) {
        val code = rtcEngine?.setClientRole(if (broadcaster) Constants.CLIENT_ROLE_BROADCASTER else Constants.CLIENT_ROLE_AUDIENCE)
        AppLogger.logFormattedInfo("Agora-Live", "set user role as ${if (broadcaster) "broadcast" else "audience"} result[$code]")
    }

    @JvmOverloads
    fun setSceneConfig(scene: RoomType, option: VideoEncoderConfiguration.VideoDimensions? = null) {
        // The encoder changes only when dimensions are given; the frame rate is fixed at 15 fps
        // with adaptive orientation.
        option?.let {
            val result = rtcEngine?.setVideoEncoderConfiguration(
                    VideoEncoderConfiguration(it,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                            0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)
            )
            AppLogger.logFormattedInfo("Agora-Live", "video config not null and set video encoder configuration(width:${it.width}, height:${it.height}) as result[$result]")
        }

        // Runs on every call: volume indication, playback volume 100, audience role, then the
        // audio profile taken from the scene's level and sortOrder.
        rtcEngine?.run {
            val enableAudioCode = enableAudioVolumeIndication(350, 3, false)
            AppLogger.logFormattedInfo("Agora-Live", "enable audio volume indication [350, 3, false] result[$enableAudioCode]")

            val adjustCode = adjustPlaybackSignalVolume(100)
            AppLogger.logFormattedInfo("Agora-Live", "adjust playback signal volume 100 result[$adjustCode]")

            // Qualified so that this manager's logging wrapper runs rather than the engine's own
            // setClientRole.
            this@AgoraManager.setClientRole(false)
            setAudioProfile(scene.level, scene.sortOrder)
        }
    }

    /**
     * Creates the engine for initEngine: the app id from the ag_app_id string, the dispatcher as its
     * handler, the live-broadcast profile, then the mixer that plays through it.
     */
    private class EngineInitTask(private val manager: AgoraManager, private val context: Context) : Runnable {
        override fun run() {
            try {
                val appId = context.getString(ResourceHelper.getStringId("ag_app_id"))
                // eventHandler must already exist; initEngine creates it before submitting this
                // task.
                val engine = RtcEngine.create(context, appId, manager.eventHandler)
                engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                // rtcEngine is published only after the channel profile is set.
                manager.rtcEngine = engine
                manager.roomController = AudioMixManager(context, engine)
                AppLogger.logFormattedInfo("Agora-Live", "agora engine initialized")
            } catch (e: Exception) {
                // On failure rtcEngine and roomController stay null.
                AppLogger.logFormattedInfo("Agora-Live", "agora engine init failed: $e")
            }
        }
    }

    /**
     * Order matters here. Stop mixed audio, leave and clear the channel, allow initEngine to run
     * again, then destroy the engine and drop it and its mixer.
     */
    fun release() {
        roomController?.stopAll()
        // Runs while rtcEngine still exists, so its engine calls take effect.
        leaveChannel()
        ready.set(false)
        // destroy is static and acts on the engine the SDK holds, not through rtcEngine.
        RtcEngine.destroy()
        rtcEngine = null
        roomController = null
    }

}
