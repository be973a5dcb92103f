/*
 * Contract for the analytics backend that Analytics forwards to: hooks for setup, activity and
 * page lifecycle, profile sign-in and sign-off, touch events, process shutdown and error
 * reporting. An implementation can leave hooks it does not need empty.
 */
package com.zenmelin.lrs.util.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

public interface AnalyticsAgent {
    void init(Application application, boolean enableLog);

    void setupContext(Context applicationContext);

    void onActivityResume(@NonNull Activity activity);

    void onActivityPause(@NonNull Activity activity);

    void onPageStart(@NonNull String name);

    void onPageEnd(@NonNull String name);

    void onProfileSignIn(String provider, String ID);

    void onProfileSignOff();

    void onTouch(Activity activity, @NonNull MotionEvent me);

    void onKillProcess(@NonNull Context context);

    void reportError(Context context, String userTag, Throwable ex);
}
