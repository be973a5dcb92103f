/*
 * Runs Agora RtcEngine calls on a dedicated looper thread. Most public methods first check whether
 * they are already on this thread; if not, they pack their arguments into a Message with a
 * distinct what code and post it to EngineHandler. EngineHandler calls the same method again on
 * the worker thread, where the engine call runs directly. The engine is created lazily by
 * ensureRtcEngine, and engine return codes are recorded in GameStateCache. ChannelConfig keeps
 * role, channel, token and encoder dimensions across calls. The thread must be started, and
 * waitUntilReady must return, before any call from another thread, since the handler only exists
 * once run() has built it.
 */
package com.zenmelin.lrs.module.game.wolf.video.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.basic.RoomType;
import com.zenmelin.lrs.util.GameStateCache;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.AppLogger;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.videoprp.AgoraYuvEnhancer;

public class AgoraEngineThread extends Thread {

    /**
     * Message what codes, one per operation. EngineHandler switches on them, so each must stay
     * distinct from the others, including ACTION_WORKER_EXIT.
     */
    private static final int ACTION_ENABLE_VIDEO = 8213;
    private static final int ACTION_ENABLE_AUDIO = 8214;
    private static final int ACTION_DISABLE_VIDEO = 8215;
    private static final int ACTION_DISABLE_AUDIO = 8216;

    private static final int ACTION_WORKER_SET_CLIENT_ROLE = 8217;
    private static final int ACTION_WORKER_MUTE_LOCAL_AUDIO = 8224;
    private static final int ACTION_WORKER_MUTE_ALL_REMOTE_AUDIO = 8225;
    private static final int ACTION_WORKER_MUTE_LOCAL_VIDEO = 8226;
    private static final int ACTION_WORKER_MUTE_ALL_REMOTE_VIDEO = 8227;
    private static final int ACTION_WORKER_OPEN_LOCAL_VIDEO = 8228;
    private static final int ACTION_WORKER_HIDE_LOCAL_VIDEO = 8229;
    private static final int ACTION_GAME_STATE = 8230;
    private static final int ACTION_GAME_RESET = 8231;
    private static final int ACTION_WORKER_DESTROY_ENGINE = 8232;
    private static final int ACTION_ENABLE_LASTMILE = 8233;
    private static final int ACTION_DISABLE_LASTMILE = 8240;
    private static final int ACTION_JOIN_AS_BROADCASTER = 8241;
    private static final int ACTION_CLOSE_LOCAL_VIDEO = 8242;

    private static final int ACTION_WORKER_JOIN_CHANNEL = 8208;
    private static final int ACTION_WORKER_LEAVE_CHANNEL = 8209;
    private static final int ACTION_WORKER_CONFIG_ENGINE = 8210;
    private static final int ACTION_WORKER_PREVIEW = 8212;

    /**
     * Quit request. Sent as an empty message by quit().
     */
    private static final int ACTION_WORKER_EXIT = 4112;


    private final Context context;
    /**
     * Built with the same ChannelConfig as this thread. Its rtcEventHandler is passed to
     * RtcEngine.create, so engine callbacks go through it.
     */
    private final AgoraEventHandler eventHandler;

    /**
     * Shared channel state: role is read by startBeautify, mode is used as the preview uid, and
     * leaveChannel clears channel and token.
     */
    private ChannelConfig config;

    /**
     * Created lazily by ensureRtcEngine. It stays null if creation fails, and each later
     * ensureRtcEngine call tries again.
     */
    private RtcEngine engine;
    /**
     * Bound to this thread's looper in run() and null until then, so calls from other threads made
     * earlier have no queue to post to.
     */
    private EngineHandler handler;

    /**
     * Set true in run() once the handler and engine exist, and back to false in quit();
     * waitUntilReady polls it.
     */
    private boolean ready;

    // Beauty
    private AgoraYuvEnhancer yuvEnhancer = null;

    public AgoraEngineThread(Context context) {
        this.context = context;
        this.config = new ChannelConfig();
        // Within this class mode is only set here. The open, close and hide helpers pass it as the
        // uid to startLocalPreview.
        config.mode = 0;
        this.eventHandler = new AgoraEventHandler(config);
    }

    /**
     * Sets the role, optional encoder settings, volume indication, playback gain and audio
     * profile. Off the worker thread, the four arguments go into an Object array that
     * EngineHandler casts back by position, so both sides must keep the same order.
     */
    public final void setupEngine(RoomType roomType, boolean dimensionsPresent, int role, VideoEncoderConfiguration.VideoDimensions dimensions) {
        if (Thread.currentThread() != this) {
            AppLogger.logDefault3("setupAgoraEngine() - worker thread asynchronously " + role + " " + dimensions);

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_CONFIG_ENGINE;
            envelop.obj = new Object[]{roomType, dimensionsPresent, role, dimensions};
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        config.role = role;

        // When dimensionsPresent is false, the encoder keeps its previous settings and
        // config.dimensions is left unchanged.
        if (dimensionsPresent) {
            config.dimensions = dimensions;

            // Configure video encoder
            int code = engine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    dimensions,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));
            // Here and in the other methods, each engine return code is stored in GameStateCache;
            // leaveChannel clears them.
            GameStateCache.getInstance().setEncoderConfigCode(code);
        }

        // Config audio interval
        engine.enableAudioVolumeIndication(350, 3, false);
        // Raises remote playback to 250, where 100 keeps the original level.
        engine.adjustPlaybackSignalVolume(250);
        // Set client role
        int code = engine.setClientRole(role);
        GameStateCache.getInstance().setClientRoleCode(code);
        // RoomType supplies the audio profile and scenario arguments from its level and sort
        // order.
        engine.setAudioProfile(roomType.getLevel(), roomType.getSortOrder());
    }

    /**
     * Changes only the role and leaves encoder and audio settings alone. config.role is updated
     * before the engine call, so startBeautify sees the new role even if the call fails.
     */
    public final void setClientRole(int role) {
        if (Thread.currentThread() != this) {
            AppLogger.logDefault3("setClientRole() - worker thread asynchronously " + role);

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_SET_CLIENT_ROLE;
            envelop.arg1 = role;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        config.role = role;

        int code = engine.setClientRole(role);
        GameStateCache.getInstance().setClientRoleCode(code);
        AppLogger.logDefault("configEngine " + role + " " + config.dimensions);
    }

    /**
     * Off the worker thread the synchronized lock is held only while posting. arg1 carries the
     * flag as 1 or 0, and EngineHandler turns it back into a boolean with arg1 == 1; the other
     * mute methods work the same way.
     */
    public final synchronized void muteLocalAudio(boolean mute) {
        if (Thread.currentThread() != this) {
            AppLogger.logDefault3("setClientRole() - worker thread asynchronously " + mute);

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_MUTE_LOCAL_AUDIO;
            envelop.arg1 = mute ? 1 : 0;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        int code = engine.muteLocalAudioStream(mute);
        GameStateCache.getInstance().setMuteLocalAudioCode(code);
    }

    public final synchronized void muteAllRemoteAudio(boolean mute) {
        if (Thread.currentThread() != this) {
            AppLogger.logDefault3("muteAllRemoteAudioStream() - worker thread asynchronously " + mute);

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_MUTE_ALL_REMOTE_AUDIO;
            envelop.arg1 = mute ? 1 : 0;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        int code = engine.muteAllRemoteAudioStreams(mute);
        GameStateCache.getInstance().setMuteAllRemoteAudioCode(code);
    }

    public final synchronized void muteLocalVideo(boolean mute) {
        if (Thread.currentThread() != this) {
            AppLogger.logDefault3("setClientRole() - worker thread asynchronously " + mute);

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_MUTE_LOCAL_VIDEO;
            envelop.arg1 = mute ? 1 : 0;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        int code = engine.muteLocalVideoStream(mute);
        GameStateCache.getInstance().setMuteLocalVideoCode(code);
    }

    public final synchronized void muteAllRemoteVideo(boolean mute) {
        if (Thread.currentThread() != this) {
            AppLogger.logDefault3("muteAllRemoteVideoStream() - worker thread asynchronously " + mute);

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_MUTE_ALL_REMOTE_VIDEO;
            envelop.arg1 = mute ? 1 : 0;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        int code = engine.muteAllRemoteVideoStreams(mute);
        GameStateCache.getInstance().setMuteAllRemoteVideoCode(code);
    }

    /**
     * Off the worker thread this posts two messages, audio then video, and the looper handles them
     * in that order. On the worker thread both calls run inline.
     */
    public final synchronized void muteAllRemoteStreams(boolean mute) {
        muteAllRemoteAudio(mute);
        muteAllRemoteVideo(mute);
    }

    /**
     * Works the same way as muteAllRemoteStreams, for the local audio and video streams.
     * openLocalVideo and hideLocalVideo use it to toggle both at once.
     */
    public final synchronized void muteLocalStreams(boolean mute) {
        muteLocalAudio(mute);
        muteLocalVideo(mute);
    }

    /**
     * When open is true, attaches the surface and starts the camera preview. Otherwise it detaches
     * the view by passing a null view with the same uid, then stops the preview.
     */
    public final void startLocalPreview(boolean open, SurfaceView surfaceView, int uid) {
        if (Thread.currentThread() != this) {
            // Masking with 0xffffffffL prints uid as unsigned; for example, uid -1 logs as
            // 4294967295.
            AppLogger.logDefault3("preview() - worker thread asynchronously " + open + " " + surfaceView + " " + (0x00000000ffffffffL & uid));

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_PREVIEW;
            envelop.obj = new Object[]{open, surfaceView, uid};
            handler.sendMessage(envelop);
            return;
        }
        AppLogger.logTagged("Agora", "start preview::preview()");
        ensureRtcEngine();

        if (open) {
            int code = engine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            GameStateCache.getInstance().setLocalVideoSetupCode(code);

            code = engine.startPreview();
            GameStateCache.getInstance().setStartPreviewCode(code);
        } else {
            int code = engine.setupLocalVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            GameStateCache.getInstance().setLocalVideoSetupCode(code);

            code = engine.stopPreview();
            GameStateCache.getInstance().setStopPreviewCode(code);
        }
    }

    /**
     * Plays the sound for a game state on the worker thread. The engine is ensured first, though
     * GameSoundManager does the work. isPrelude travels as arg2, 1 or 0.
     */
    public void applyGameState(int state, boolean isPrelude) {
        if (Thread.currentThread() != this) {
            Message envelop = new Message();
            envelop.what = ACTION_GAME_STATE;
            envelop.arg1 = state;
            envelop.arg2 = isPrelude ? 1 : 0;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        GameSoundManager.playSound(state, isPrelude);
    }

    /**
     * Stops game sounds through GameSoundManager on the worker thread. Apart from ensuring the
     * engine exists, no engine call is made.
     */
    public void resetGameVideo() {
        if (Thread.currentThread() != this) {
            Message envelop = new Message();
            envelop.what = ACTION_GAME_RESET;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        GameSoundManager.stopSound();
    }

    /**
     * Enabling video also tries to start the beauty preprocessor. That only takes effect for a
     * broadcaster when AppConfig.enabled is set.
     */
    public final void enableVideo() {
        if (Thread.currentThread() != this) {
            AppLogger.logTagged("Agora", "enable video");

            Message envelop = new Message();
            envelop.what = ACTION_ENABLE_VIDEO;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        int code = engine.enableVideo();
        GameStateCache.getInstance().setEnableVideoCode(code);

        startBeautify();
    }

    public final void enableAudio() {
        if (Thread.currentThread() != this) {
            AppLogger.logTagged("Agora", "enable Audio");

            Message envelop = new Message();
            envelop.what = ACTION_ENABLE_AUDIO;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        int code = engine.enableAudio();
        GameStateCache.getInstance().setEnableAudioCode(code);
    }

    /**
     * Counterpart of enableVideo: turns video off and releases the beauty preprocessor.
     */
    public final void disableVideo() {
        if (Thread.currentThread() != this) {
            AppLogger.logTagged("Agora", "disable Video");

            Message envelop = new Message();
            envelop.what = ACTION_DISABLE_VIDEO;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();
        int code = engine.disableVideo();
        GameStateCache.getInstance().setDisableVideoCode(code);

        stopBeautify();
    }

    public final void disableAudio() {
        if (Thread.currentThread() != this) {
            AppLogger.logTagged("Agora", "disable Audio");

            Message envelop = new Message();
            envelop.what = ACTION_DISABLE_AUDIO;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        int code = engine.disableAudio();
        GameStateCache.getInstance().setDisableAudioCode(code);
    }

    /**
     * Channel and token travel in a String array and the uid in arg1; EngineHandler unpacks them
     * in that order.
     */
    public final void joinChannel(String channel, String token, int optionalUid) {
        if (Thread.currentThread() != this) {
            AppLogger.logDefault3("joinChannel() - worker thread asynchronously " + channel + " " + optionalUid);

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_JOIN_CHANNEL;
            envelop.obj = new String[]{channel, token};
            envelop.arg1 = optionalUid;
            handler.sendMessage(envelop);
            return;
        }

        ensureRtcEngine();

        // The engine takes the token before the channel name; "lrs" is passed as the optional info
        // string.
        int code = engine.joinChannel(token, channel, "lrs", optionalUid);
        GameStateCache.getInstance().setJoinChannelCode(code);

        // Passes the result code, with a success and a failure message, to
        // ActionExtData.handleResult.
        ActionExtData.handleResult(code, "agora频道加入成功", "频道加入失败");

        // Stored whatever the join code was, so config holds the requested channel even when the
        // join returned an error.
        config.channel = channel;
        config.token = token;

        // Beauty starts here as well when the role is already broadcaster.
        startBeautify();

        AppLogger.logDefault("joinChannel " + channel + " " + optionalUid);
    }

    /**
     * Unlike the other methods, this does not create an engine. With no engine it still stops
     * beauty, clears channel and token, and resets the stored codes. The channel argument is only
     * logged.
     */
    public final void leaveChannel(@Nullable String channel) {
        if (Thread.currentThread() != this) {
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_LEAVE_CHANNEL;
            envelop.obj = channel;
            handler.sendMessage(envelop);
            return;
        }
        if (engine != null) {
            int code = engine.leaveChannel();
            GameStateCache.getInstance().setLeaveChannelCode(code);
        }

        stopBeautify();

        int oldRole = config.role;
        // reset clears channel and token but keeps role, mode and dimensions.
        config.reset();
        GameStateCache.getInstance().resetErrorCodes();

        AppLogger.logDefault("leaveChannel " + channel + " " + oldRole);
    }

    /**
     * Creates and starts the YUV enhancer with AppConfig's two factors. It does so only when
     * config.role is broadcaster, AppConfig.enabled is true and no enhancer is running, so
     * repeated calls from enableVideo, joinChannel and openLocalVideo start it at most once. Runs
     * on the calling thread without posting.
     */
    public final void startBeautify() {
        if (config.role == Constants.CLIENT_ROLE_BROADCASTER) {
            if (AppConfig.enabled) {
                if (yuvEnhancer == null) {
                    yuvEnhancer = new AgoraYuvEnhancer(context);
                    yuvEnhancer.SetLighteningFactor(AppConfig.firstRatio);
                    yuvEnhancer.SetSmoothnessFactor(AppConfig.secondRatio);
                    yuvEnhancer.StartPreProcess();
                }
            }
        }
    }

    /**
     * The null check makes repeated calls harmless; afterwards startBeautify can create a new
     * enhancer.
     */
    public final void stopBeautify() {
        if (yuvEnhancer != null) {
            yuvEnhancer.StopPreProcess();
            yuvEnhancer = null;
        }
    }

    public final ChannelConfig getConfig() {
        return this.config;
    }


    /**
     * 确保 RtcEngine 已创建，未创建时用 ag_app_id 初始化。
     */
    private RtcEngine ensureRtcEngine() {
        // Every worker-side method except leaveChannel calls this first. An empty app id throws.
        // An exception from create is logged and swallowed, which leaves engine null and makes
        // this return null.
        if (engine == null) {
            String appId = context.getString(ResourceHelper.getStringId("ag_app_id"));
            if (TextUtils.isEmpty(appId)) {
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }

            try {
                engine = RtcEngine.create(context, appId, eventHandler.rtcEventHandler);
                /**
                 * 设置频道模式为直播模式。
                 */
                engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logTagged("Agora", "ensureRtcEngineReadyLock RtcEngine is Error : ");
            }
        }

        return engine;
    }

    /**
     * Starts the last-mile network probe through the engine; disableLastmileTest below stops it
     * the same way.
     */
    public final synchronized void enableLastmileTest() {
        if (Thread.currentThread() != this) {
            AppLogger.logTagged("Agora", "enableLastmileTest");

            Message envelop = new Message();
            envelop.what = ACTION_ENABLE_LASTMILE;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        engine.enableLastmileTest();
    }

    public final synchronized void disableLastmileTest() {
        if (Thread.currentThread() != this) {
            AppLogger.logTagged("Agora", "disableLastmileTest");

            Message envelop = new Message();
            envelop.what = ACTION_DISABLE_LASTMILE;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        engine.disableLastmileTest();
    }

    /**
     * 关闭摄像机与麦克风（不可聊天）
     */
    public final synchronized void hideLocalVideo(SurfaceView surfaceView) {
        if (Thread.currentThread() != this) {
            AppLogger.logTagged("Agora", "closeLocalVideo");

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_HIDE_LOCAL_VIDEO;
            envelop.obj = surfaceView;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        // Order matters: streams are muted and beauty stopped while still a broadcaster, then the
        // role drops to audience and the preview is detached. All four calls run inline because
        // this is already the worker thread.
        muteLocalStreams(true);
        stopBeautify();
        setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        startLocalPreview(false, surfaceView, config.mode);
    }

    /**
     * 关闭摄像机（可聊天）
     */
    public final synchronized void closeLocalVideo(SurfaceView surfaceView) {
        if (Thread.currentThread() != this) {
            AppLogger.logTagged("Agora", "closeLocalVideo");

            Message envelop = new Message();
            envelop.what = ACTION_CLOSE_LOCAL_VIDEO;
            envelop.obj = surfaceView;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        // Keeps the broadcaster role and microphone; only local video is muted and the preview
        // detached.
        muteLocalVideo(true);
        stopBeautify();
        startLocalPreview(false, surfaceView, config.mode);
    }

    /**
     * 打开摄像机
     */
    public final synchronized void openLocalVideo(SurfaceView surfaceView) {
        if (Thread.currentThread() != this) {
            AppLogger.logTagged("Agora", "openLocalVideo");

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_OPEN_LOCAL_VIDEO;
            envelop.obj = surfaceView;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        // The role is set before startBeautify because startBeautify checks config.role, which
        // setClientRole updates. In the reverse order, beauty would be skipped when coming from
        // audience.
        setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        startBeautify();
        muteLocalStreams(false);
        startLocalPreview(true, surfaceView, config.mode);
    }

    /**
     * 打开麦克风
     */
    public final synchronized void joinAsBroadcaster() {
        if (Thread.currentThread() != this) {
            AppLogger.logTagged("Agora", "openLocalVideo");

            Message envelop = new Message();
            envelop.what = ACTION_JOIN_AS_BROADCASTER;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        // Raises the role and unmutes only the microphone; the local video mute state and beauty
        // are left as they were.
        setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        muteLocalAudio(false);
    }

    public void destroyEngine() {
        if (Thread.currentThread() != this) {
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_DESTROY_ENGINE;
            handler.sendMessage(envelop);
            return;
        }
        ensureRtcEngine();

        // RtcEngine.destroy is static and destroys the engine instance. If none existed,
        // ensureRtcEngine above creates one first.
        RtcEngine.destroy();
    }

    public AgoraEventHandler getEventHandler() {
        return eventHandler;
    }

    /**
     * Sleeps in 20 ms steps until run() sets ready, logging each round; an interruption is logged
     * and the loop continues. Returns at once if ready is already true, and never returns if the
     * thread is never started.
     */
    public final void waitUntilReady() {
        while (!ready) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            AppLogger.logDefault("wait for " + AgoraEngineThread.class.getSimpleName() + " ready::" + Thread.currentThread().getName());
        }
    }

    @Override
    public void run() {
        AppLogger.logDefault("start to run");
        // Looper.prepare must come before the Handler constructor so that EngineHandler binds to
        // this thread's queue.
        Looper.prepare();

        handler = new EngineHandler(this);

        ensureRtcEngine();

        // ready is set only after the handler and engine exist, so waitUntilReady releases callers
        // once posting is possible.
        ready = true;

        // Blocks here, handling messages, until quit() calls looper.quit().
        Looper.loop();
    }

    /**
     * Dispatches each posted code back to the matching public method. On the worker thread those
     * methods skip the posting branch and call the engine directly.
     */
    private static final class EngineHandler extends Handler {

        private AgoraEngineThread owner;

        EngineHandler(AgoraEngineThread thread) {
            this.owner = thread;
        }

        /**
         * Called by quit(). After it, messages still queued are logged and dropped instead of
         * reaching the thread.
         */
        public void release() {
            owner = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (owner == null) {
                AppLogger.logDefault3("handler is already released! " + msg.what);
                return;
            }

            switch (msg.what) {
                case ACTION_WORKER_JOIN_CHANNEL: {
                    String[] data = (String[]) msg.obj;
                    owner.joinChannel(data[0], data[1], msg.arg1);
                    break;
                }
                case ACTION_WORKER_LEAVE_CHANNEL: {
                    String channel = (String) msg.obj;
                    owner.leaveChannel(channel);
                    break;
                }
                case ACTION_WORKER_CONFIG_ENGINE: {
                    // Array positions must match the order setupEngine packs them in: roomType,
                    // dimensionsPresent, role, dimensions.
                    Object[] data = (Object[]) msg.obj;
                    owner.setupEngine((RoomType) data[0], (boolean) data[1], (int) data[2], (VideoEncoderConfiguration.VideoDimensions) data[3]);
                    break;
                }
                case ACTION_WORKER_PREVIEW: {
                    Object[] data = (Object[]) msg.obj;
                    owner.startLocalPreview((boolean) data[0], (SurfaceView) data[1], (int) data[2]);
                    break;
                }
                case ACTION_GAME_STATE: {
                    owner.applyGameState(msg.arg1, msg.arg2 == 1);
                    break;
                }
                case ACTION_GAME_RESET: {
                    owner.resetGameVideo();
                    break;
                }
                case ACTION_ENABLE_LASTMILE: {
                    owner.enableLastmileTest();
                    break;
                }
                case ACTION_DISABLE_LASTMILE: {
                    owner.disableLastmileTest();
                    break;
                }
                case ACTION_WORKER_OPEN_LOCAL_VIDEO: {
                    owner.openLocalVideo((SurfaceView) msg.obj);
                    break;
                }
                case ACTION_WORKER_HIDE_LOCAL_VIDEO: {
                    owner.hideLocalVideo(null);
                    break;
                }
                case ACTION_JOIN_AS_BROADCASTER: {
                    owner.joinAsBroadcaster();
                    break;
                }

                case ACTION_CLOSE_LOCAL_VIDEO: {
                    owner.closeLocalVideo(null);
                    break;
                }
                case ACTION_ENABLE_VIDEO: {
                    owner.enableVideo();
                    break;
                }
                case ACTION_ENABLE_AUDIO: {
                    owner.enableAudio();
                    break;
                }
                case ACTION_DISABLE_VIDEO: {
                    owner.disableVideo();
                    break;
                }
                case ACTION_DISABLE_AUDIO: {
                    owner.disableAudio();
                    break;
                }

                case ACTION_WORKER_SET_CLIENT_ROLE: {
                    int role = msg.arg1;
                    owner.setClientRole(role);
                    break;
                }

                case ACTION_WORKER_MUTE_LOCAL_AUDIO: {
                    boolean mute = msg.arg1 == 1;
                    owner.muteLocalAudio(mute);
                    break;
                }
                case ACTION_WORKER_MUTE_ALL_REMOTE_AUDIO: {
                    boolean mute = msg.arg1 == 1;
                    owner.muteAllRemoteAudio(mute);
                    break;
                }

                case ACTION_WORKER_MUTE_LOCAL_VIDEO: {
                    boolean mute = msg.arg1 == 1;
                    owner.muteLocalVideo(mute);
                    break;
                }
                case ACTION_WORKER_MUTE_ALL_REMOTE_VIDEO: {
                    boolean mute = msg.arg1 == 1;
                    owner.muteAllRemoteVideo(mute);
                    break;
                }
                case ACTION_WORKER_DESTROY_ENGINE: {
                    owner.destroyEngine();
                    break;
                }

                // Posted by quit() from another thread; calling quit again here takes its
                // worker-side branch.
                case ACTION_WORKER_EXIT: {
                    owner.quit();
                    break;
                }
            }
        }
    }

    /**
     * From another thread this only posts the exit code. On the worker thread it clears ready and
     * the enhancer reference, stops the looper so run() returns, and releases the handler. Does
     * nothing if run() never created the handler.
     */
    public final void quit() {
        if (handler != null) {
            if (Thread.currentThread() != this) {
                AppLogger.logDefault3("exit() - exit app thread asynchronously");
                handler.sendEmptyMessage(ACTION_WORKER_EXIT);
                return;
            }

            ready = false;
            yuvEnhancer = null;

            AppLogger.logDefault("exit() > start");

            // myLooper is this thread's looper, because this branch only runs on the worker
            // thread.
            Looper looper = Looper.myLooper();

            if (looper != null) {
                looper.quit();
            }

            handler.release();

            AppLogger.logDefault("exit() > end");
        }
    }
}
