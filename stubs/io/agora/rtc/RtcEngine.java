// Stand-in for the Agora RTC SDK 3.x engine (io.agora.rtc.RtcEngine), whose real engine is native: one
// engine per process that joins and leaves a channel, keeps the role, mute, video and volume settings,
// reports volume at the set interval while in a channel, plays audio mixing and sound effects from
// local files through the platform MediaPlayer, and calls its IRtcEngineEventHandler on the main
// thread. No media goes over the network, so no remote user ever joins.
package io.agora.rtc;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Random;

public class RtcEngine {

    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int MIXING_PLAYING = 710;
    private static final int MIXING_PAUSED = 711;
    private static final int MIXING_STOPPED = 713;
    private static final int MIXING_FAILED = 714;
    private static final int MIXING_REASON_CAN_NOT_OPEN = 701;
    private static final int MIXING_REASON_STARTED_BY_USER = 720;
    private static final int MIXING_REASON_ALL_LOOPS_COMPLETED = 723;
    private static final int MIXING_REASON_STOPPED_BY_USER = 724;
    private static final int MIXING_REASON_PAUSED_BY_USER = 725;
    private static final int MIXING_REASON_RESUMED_BY_USER = 726;

    private static RtcEngine instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private IRtcEngineEventHandler handler;

    private String channel;
    private int uid;
    private long joinedAt;
    private int channelProfile;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private int audioProfile;
    private int audioScenario;
    private String parameters;
    private boolean audioEnabled = true;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean previewing;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean remoteAudioMuted;
    private boolean remoteVideoMuted;
    private final SparseBooleanArray remoteAudioMutes = new SparseBooleanArray();
    private final SparseBooleanArray remoteVideoMutes = new SparseBooleanArray();
    private boolean lastmileTest;
    private int playbackSignalVolume = 100;
    private int recordingSignalVolume = 100;
    private VideoEncoderConfiguration videoEncoderConfiguration;
    private boolean beautyEnabled;
    private BeautyOptions beautyOptions;
    private VideoCanvas localCanvas;
    private final SparseArray<VideoCanvas> remoteCanvases = new SparseArray<>();

    private int volumeInterval;
    private final Runnable volumeReport = new Runnable() {
        @Override
        public void run() {
            if (channel == null || volumeInterval <= 0) {
                return;
            }
            // The local user (uid 0) is reported while publishing audio; nothing is captured here, so its volume is 0.
            boolean publishing = clientRole == Constants.CLIENT_ROLE_BROADCASTER && audioEnabled && !localAudioMuted;
            IRtcEngineEventHandler.AudioVolumeInfo[] speakers = new IRtcEngineEventHandler.AudioVolumeInfo[publishing ? 1 : 0];
            if (publishing) {
                speakers[0] = new IRtcEngineEventHandler.AudioVolumeInfo();
            }
            if (handler != null) {
                handler.onAudioVolumeIndication(speakers, 0);
            }
            main.postDelayed(this, volumeInterval);
        }
    };

    private MediaPlayer mixer;
    private int mixingLoopsLeft;
    private int mixingPlayoutVolume = 100;
    private int mixingPublishVolume = 100;
    private final Effects effects = new Effects();

    private RtcEngine(Context context, IRtcEngineEventHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new Exception("Failed to create RtcEngine: no context or app id");
        }
        if (instance == null) {
            instance = new RtcEngine(context.getApplicationContext(), handler);
        } else {
            instance.handler = handler;
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.main.removeCallbacks(instance.volumeReport);
            instance.releaseMixer();
            instance.effects.stopAllEffects();
            instance.channel = null;
            instance = null;
        }
    }

    /**
     * Returns this fixed string; the SDK returns the version of the library actually loaded.
     */
    public static String getSdkVersion() {
        return "3.4.0";
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private void post(Runnable callback) {
        if (handler != null) {
            main.post(callback);
        }
    }

    // ---- channel

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    /**
     * The token and optionalInfo are ignored and no server is contacted, so joining succeeds
     * whatever the token; the SDK checks the token and reports failures through its callbacks.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        final String joined = channel;
        final int joinedUid = uid;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(joined, joinedUid, (int) (SystemClock.elapsedRealtime() - joinedAt));
            }
        });
        restartVolumeReports();
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        main.removeCallbacks(volumeReport);
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        stats.users = 1;
        channel = null;
        remoteCanvases.clear();
        post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        clientRole = role;
        return 0;
    }

    /**
     * smooth and reportVad are ignored here, whereas the SDK uses them to smooth the reported
     * levels and to detect local voice activity.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        restartVolumeReports();
        return 0;
    }

    private void restartVolumeReports() {
        main.removeCallbacks(volumeReport);
        if (channel != null && volumeInterval > 0) {
            main.postDelayed(volumeReport, volumeInterval);
        }
    }

    /**
     * Only sets a flag: onLastmileQuality is never called here, while the SDK probes the network
     * and reports its quality through that callback.
     */
    public int enableLastmileTest() {
        lastmileTest = true;
        return 0;
    }

    public int disableLastmileTest() {
        lastmileTest = false;
        return 0;
    }

    // ---- audio

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    /**
     * The engine's private settings, a JSON string; kept as given (they tune the native audio
     * path, which the stand-in does not have).
     */
    public int setParameters(String parameters) {
        if (parameters == null) {
            return ERR_INVALID_ARGUMENT;
        }
        this.parameters = parameters;
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        remoteAudioMutes.put(uid, muted);
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return ERR_INVALID_ARGUMENT;
        }
        playbackSignalVolume = volume;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return ERR_INVALID_ARGUMENT;
        }
        recordingSignalVolume = volume;
        return 0;
    }

    // ---- video

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        remoteVideoMuted = muted;
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        remoteVideoMutes.put(uid, muted);
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        videoEncoderConfiguration = config;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyEnabled = enabled;
        beautyOptions = options;
        return 0;
    }

    /**
     * Canvases are only stored and nothing is drawn, and startPreview opens no camera; the SDK
     * renders local and remote video into these views.
     */
    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    // ---- audio mixing and effects

    /** A path starting with /assets/ is read from the app's assets. */
    private MediaPlayer openPlayer(String filePath) throws Exception {
        MediaPlayer player = new MediaPlayer();
        try {
            if (filePath.startsWith("/assets/")) {
                AssetFileDescriptor fd = context.getAssets().openFd(filePath.substring("/assets/".length()));
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            } else {
                player.setDataSource(filePath);
            }
            player.prepare();
            return player;
        } catch (Exception e) {
            player.release();
            throw e;
        }
    }

    private void mixingState(final int state, final int reason) {
        post(new Runnable() {
            @Override
            public void run() {
                handler.onAudioMixingStateChanged(state, reason);
            }
        });
    }

    /** cycle -1 plays until stopped, n plays n times. */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        // loopback and replace are ignored, so the file only ever plays on this device; the SDK
        // publishes it to the channel unless loopback is true and lets it replace the microphone
        // when replace is true.
        releaseMixer();
        try {
            mixer = openPlayer(filePath);
        } catch (Exception e) {
            mixingState(MIXING_FAILED, MIXING_REASON_CAN_NOT_OPEN);
            return 0;
        }
        mixingLoopsLeft = cycle;
        mixer.setLooping(cycle < 0);
        mixer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (--mixingLoopsLeft > 0) {
                    mp.seekTo(0);
                    mp.start();
                } else {
                    releaseMixer();
                    mixingState(MIXING_STOPPED, MIXING_REASON_ALL_LOOPS_COMPLETED);
                }
            }
        });
        applyMixingVolume();
        mixer.start();
        mixingState(MIXING_PLAYING, MIXING_REASON_STARTED_BY_USER);
        return 0;
    }

    private void releaseMixer() {
        if (mixer != null) {
            mixer.release();
            mixer = null;
        }
    }

    public int stopAudioMixing() {
        if (mixer != null) {
            releaseMixer();
            mixingState(MIXING_STOPPED, MIXING_REASON_STOPPED_BY_USER);
        }
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixer == null) {
            return ERR_NOT_READY;
        }
        mixer.pause();
        mixingState(MIXING_PAUSED, MIXING_REASON_PAUSED_BY_USER);
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixer == null) {
            return ERR_NOT_READY;
        }
        mixer.start();
        mixingState(MIXING_PLAYING, MIXING_REASON_RESUMED_BY_USER);
        return 0;
    }

    private void applyMixingVolume() {
        if (mixer != null) {
            float v = Math.min(100, mixingPlayoutVolume) / 100f;
            mixer.setVolume(v, v);
        }
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingPlayoutVolume = volume;
        mixingPublishVolume = volume;
        applyMixingVolume();
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        mixingPlayoutVolume = volume;
        applyMixingVolume();
        return 0;
    }

    /**
     * Only stored, since nothing is published; in the SDK this sets the level at which remote
     * users hear the mixed file.
     */
    public int adjustAudioMixingPublishVolume(int volume) {
        mixingPublishVolume = volume;
        return 0;
    }

    public int getAudioMixingPlayoutVolume() {
        return mixingPlayoutVolume;
    }

    public int getAudioMixingPublishVolume() {
        return mixingPublishVolume;
    }

    public int getAudioMixingDuration() {
        return mixer == null ? ERR_NOT_READY : mixer.getDuration();
    }

    public int getAudioMixingCurrentPosition() {
        return mixer == null ? ERR_NOT_READY : mixer.getCurrentPosition();
    }

    public int setAudioMixingPosition(int pos) {
        if (mixer == null) {
            return ERR_NOT_READY;
        }
        mixer.seekTo(pos);
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return effects;
    }

    private class Effects implements IAudioEffectManager {

        private final SparseArray<MediaPlayer> playing = new SparseArray<>();

        @Override
        public int playEffect(final int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
            stop(soundId);
            final MediaPlayer player;
            try {
                player = openPlayer(filePath);
            } catch (Exception e) {
                return -1;
            }
            final int[] playsLeft = {loopCount + 1};
            player.setLooping(loopCount < 0);
            // pitch and publish are ignored here; the SDK changes the effect's pitch and sends the
            // effect to remote users when publish is true.
            float volume = (float) Math.max(0, Math.min(100, gain)) / 100f;
            player.setVolume(volume * (float) Math.min(1, 1 - pan), volume * (float) Math.min(1, 1 + pan));
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (--playsLeft[0] > 0) {
                        mp.seekTo(0);
                        mp.start();
                    } else {
                        stop(soundId);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onAudioEffectFinished(soundId);
                            }
                        });
                    }
                }
            });
            playing.put(soundId, player);
            player.start();
            return 0;
        }

        private void stop(int soundId) {
            MediaPlayer player = playing.get(soundId);
            if (player != null) {
                player.release();
                playing.remove(soundId);
            }
        }

        @Override
        public int stopAllEffects() {
            for (int i = 0; i < playing.size(); i++) {
                playing.valueAt(i).release();
            }
            playing.clear();
            return 0;
        }
    }
}
