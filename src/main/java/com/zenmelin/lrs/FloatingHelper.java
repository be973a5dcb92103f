package com.zenmelin.lrs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.event.NullableStringHolder;
import com.zenmelin.lrs.manager.ActivityManager;
import com.zenmelin.lrs.module.singer.SongNavigation;
import com.zenmelin.lrs.module.singer.data.FloatingSongData;
import com.zenmelin.lrs.widget.floatingview.FloatingMagnetView;
import com.zenmelin.lrs.widget.floatingview.FloatingViewManager;
import com.zenmelin.lrs.widget.floatingview.MagnetViewListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the song that plays on (AppController's floatingSongData) in the floating window, which
 * follows each screen that comes to the front while the song is set. Closing the window stops the
 * song.
 */
public class FloatingHelper implements Application.ActivityLifecycleCallbacks, MagnetViewListener {

    private static FloatingHelper instance;

    /**
     * The first call registers the helper for the app's activities.
     */
    public static synchronized FloatingHelper ensureInstance() {
        if (instance == null) {
            instance = new FloatingHelper();
            AppController.get().registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Puts the window with the song's cover and name on this activity; with no song set it takes
     * the window off.
     */
    public void updateFloatingView(Activity activity) {
        FloatingSongData data = AppController.get().getFloatingSongData();
        if (data == null) {
            resetFloatingView(activity);
            return;
        }
        FloatingViewManager.getInstance()
                .attachToAppRoot()
                .attachToActivity(activity)
                .setIconUrl(data.getCover())
                .setViewName(data.getName())
                .setMagnetListener(this);
    }

    /**
     * The same on the screen at the top.
     */
    public void updateFloatingSong() {
        BaseActivity activity = ActivityManager.get().getTopBaseActivity();
        if (activity != null && !activity.isFinishing()) {
            updateFloatingView(activity);
        }
    }

    public void resetFloatingView(Activity activity) {
        FloatingViewManager.getInstance().detachFromActivity(activity);
    }

    @Override
    public void onCloseClick(View view) {
        FloatingSongData data = AppController.get().getFloatingSongData();
        if (data != null) {
            SongNavigation.Navigator.stopFloating();
            // The screens showing this song reset their player.
            EventBus.getDefault().post(new NullableStringHolder(data.getId()));
        }
    }

    @Override
    public void onMagnetClick(FloatingMagnetView magnetView) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (AppController.get().getFloatingSongData() != null) {
            updateFloatingView(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
