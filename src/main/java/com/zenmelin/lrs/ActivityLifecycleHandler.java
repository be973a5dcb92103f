package com.zenmelin.lrs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenmelin.lrs.widget.floatingview.FloatingViewManager;
import com.zenmelin.wolf.common.communication.netty.NettyManager;

/**
 * Follows the app's activities (registered by AppController): tells the game socket when the app
 * comes to the foreground or goes to the background, and takes the floating window off an
 * activity when its room or song has ended.
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static ActivityLifecycleHandler instance;

    /** Activities between onStart and onStop: the app is in the foreground while above 0. */
    private int started;

    public static synchronized ActivityLifecycleHandler ensureInstance() {
        if (instance == null) {
            instance = new ActivityLifecycleHandler();
        }
        return instance;
    }

    public void resetFloatingView(Activity activity) {
        FloatingViewManager.getInstance().detachFromActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            NettyManager.notifyForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            NettyManager.notifyBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
