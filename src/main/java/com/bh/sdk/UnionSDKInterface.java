/*
 * Loads this build's settings once, when the singleton is first requested, and answers the game's
 * queries about them. UnionSDKInit creates the channel's pay part and then its user part. Channel
 * results come back through the UnionSDK…CallBack methods and go on to the listener from
 * setSDKListener. The game activity's lifecycle calls are handed to the IActivityListener from
 * setActivityCallback. A result or lifecycle call that arrives before its receiver is set is
 * silently dropped.
 */
package com.bh.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bh.sdk.components.UnionSDKPayInterface;
import com.bh.sdk.components.UnionSDKUserInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Core of the union SDK: holds this build's settings, starts the channel's user and pay parts,
 * and passes every channel result on to the game's listener and the game's lifecycle on to the
 * channel.
 */
public class UnionSDKInterface {

    private static final String TAG = "UnionSDKLog";

    /**
     * Created lazily by getInstance; construction reads the settings file, so that happens at most
     * once.
     */
    private static UnionSDKInterface instance;

    /**
     * Test environment of the union: its own views stand in for the channel's.
     */
    public boolean IsBeta;

    /**
     * If the file is missing or unreadable, the Properties stay empty. Every getString then
     * returns "" and every getInt returns 0.
     */
    private final SDKConfigData sdkParams;

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until setSDKListener; results reported before that are lost, not queued.
     */
    private UnionSDKListener listener;

    private IActivityListener activityCallback;

    /**
     * Synchronized so that two threads calling at once cannot build two instances and load the
     * settings twice.
     */
    public static synchronized UnionSDKInterface getInstance() {
        if (instance == null) {
            instance = new UnionSDKInterface();
        }
        return instance;
    }

    private UnionSDKInterface() {
        Properties values = new Properties();
        // A relative resource name, so Class.getResourceAsStream looks for it in this class's
        // package directory (com/bh/sdk). It returns null when the file is absent.
        InputStream in = UnionSDKInterface.class.getResourceAsStream("unionsdk.properties");
        try {
            if (in != null) {
                values.load(in);
                in.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "union sdk settings unreadable", e);
        }
        sdkParams = new SDKConfigData(values);
        // Boolean.parseBoolean is true only for "true", in any letter case. A missing key ("") or
        // "1" leaves the test environment off.
        IsBeta = Boolean.parseBoolean(sdkParams.getString("IsBeta"));
    }

    public SDKConfigData getSDKParams() {
        return sdkParams;
    }

    public String getGameID() {
        return sdkParams.getString("GameID");
    }

    public String getPackGameID() {
        return sdkParams.getString("PackGameID");
    }

    public String getCurrChannel() {
        return sdkParams.getString("Channel");
    }

    public String getSDKServerVesion() {
        return sdkParams.getString("SDKServerVersion");
    }

    /** "1" when the SDK reports its start-up steps to the union server. */
    public String IsDataBreakpoint() {
        return sdkParams.getString("DataBreakpoint");
    }

    /** 0 landscape, 1 portrait. */
    public int getScreenOrientation() {
        // A missing or non-numeric setting yields 0, so landscape is the default.
        return sdkParams.getInt("ScreenOrientation");
    }

    public void setSDKListener(UnionSDKListener listener) {
        this.listener = listener;
    }

    public void setActivityCallback(IActivityListener callback) {
        this.activityCallback = callback;
    }

    public void runOnMainThread(Runnable runnable) {
        // On the main thread, the runnable runs synchronously before this returns. Elsewhere it is
        // only queued, so the caller continues before it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Starts the channel: its user part initialises the channel SDK, which answers through
     * UnionSDKInitCallBack.
     */
    public void UnionSDKInit(Activity activity) {
        // The pay part is created first, so it already exists when creating the user part starts
        // the channel's initialisation.
        UnionSDKPayInterface.getInstance().init(activity);
        UnionSDKUserInterface.getInstance().init(activity);
    }

    /**
     * Forwards the channel's init result unchanged; with no listener set, the result is dropped.
     */
    public void UnionSDKInitCallBack(int code, String msg) {
        if (listener != null) {
            listener.LTUnionSDKInitCallBack(code, msg);
        }
    }

    public void UnionSDKLoginCallBack(int code, String msg, LTEntity entity) {
        if (listener != null) {
            listener.LTUnionSDKLoginCallBack(code, msg, entity);
        }
    }

    public void UnionSDKPayCallBack(int code, String msg) {
        if (listener != null) {
            listener.LTUnionSDKPayCallBack(code, msg);
        }
    }

    public void UnionSDKLogoutCallBack(int code, String msg) {
        if (listener != null) {
            listener.LTUnionSDKLogoutCallBack(code, msg);
        }
    }

    public void UnionSDKExitgameCallBack(int code, String msg) {
        if (listener != null) {
            listener.LTUnionSDKExitgameCallBack(code, msg);
        }
    }

    /**
     * The game activity must call this and each method below from its own matching lifecycle
     * method; otherwise the channel never sees that event.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallback != null) {
            activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onBackPressed() {
        if (activityCallback != null) {
            activityCallback.onBackPressed();
        }
    }

    public void onStart() {
        if (activityCallback != null) {
            activityCallback.onStart();
        }
    }

    public void onRestart() {
        if (activityCallback != null) {
            activityCallback.onRestart();
        }
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }

    public void onStop() {
        if (activityCallback != null) {
            activityCallback.onStop();
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null) {
            activityCallback.onNewIntent(intent);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (activityCallback != null) {
            activityCallback.onSaveInstanceState(outState);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (activityCallback != null) {
            activityCallback.onConfigurationChanged(newConfig);
        }
    }
}
