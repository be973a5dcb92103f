package com.zenmelin.lrs;

import android.app.Application;
import android.content.Context;

import com.zenmelin.app.push.PushInitializer;
import com.zenmelin.lrs.http.ResponseCallback;
import com.zenmelin.lrs.manager.HttpCacheInstaller;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.module.singer.data.FloatingSongData;
import com.zenmelin.lrs.service.ImChatProvider;
import com.zenmelin.lrs.util.RxErrorHandler;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.ToastUtil;

/**
 * The application: sets up the process-wide helpers at start and keeps the state every screen
 * shares (server time offset, the song shown in the floating window).
 */
public class AppController extends Application {

    private static AppController instance;

    /**
     * Server time minus local time in ms, updated from each socket response.
     */
    private volatile long csDiffTime;

    private FloatingSongData floatingSongData;

    public static AppController get() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Every resource lookup by name goes through ResourceHelper, so it comes first.
        ResourceHelper.init(this, getPackageName());
        // The stored profile (user, token, server settings) is read by everything after this.
        ProfileStorageUtil.init(this);
        // The app's log is on in a debug build only.
        AppLogger.setup("WY-Logger", DebugFlags.DEBUG);
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler.ensureInstance());
        ToastUtil.resetLayout(this);
        RxErrorHandler.initErrorHandler(this);
        HttpCacheInstaller.install(this);
        new ImChatProvider().init(this);
        PushInitializer.initPush(this);
    }

    /**
     * The local time corrected to the server's clock.
     */
    public long getSystemCurrentTime() {
        return System.currentTimeMillis() + csDiffTime;
    }

    public void setCsDiffTime(long csDiffTime) {
        this.csDiffTime = csDiffTime;
    }

    /**
     * True only in a build for the local environment, which logs in without the channel SDK.
     */
    public boolean isLocalEnv() {
        return "local".equals(BuildConfig.BUILD_TYPE);
    }

    public FloatingSongData getFloatingSongData() {
        return floatingSongData;
    }

    public void setFloatingSongData(FloatingSongData floatingSongData) {
        this.floatingSongData = floatingSongData;
    }

    public void registerChannelResponseHandler(ResponseCallback callback) {
        SocketManager.getInstance().addHttpListener(callback);
    }

    public void unregisterChannelResponseHandler(ResponseCallback callback) {
        SocketManager.getInstance().removeHttpListener(callback);
    }
}
