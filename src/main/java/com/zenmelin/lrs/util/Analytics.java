/*
 * Static facade that forwards each analytics call to one shared AnalyticsAgent, so callers never
 * reach the SDK directly. Each method is a one-line delegation to the agent created when the class
 * loads.
 */
package com.zenmelin.lrs.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

import com.zenmelin.lrs.util.a.AnalyticsAgent;
import com.zenmelin.lrs.util.a.UmengAnalyticsAgent;

public class Analytics {
    /**
     * Chosen once at class load; replacing the implementation here redirects every call below.
     */
    private static AnalyticsAgent agent = new UmengAnalyticsAgent();

    public static void init(Application application, Boolean enableLog) {
        // enableLog is unboxed from Boolean to the agent's boolean, so it must not be null.
        agent.init(application, enableLog);
    }

    public static void setupContext(Context applicationContext) {
        agent.setupContext(applicationContext);
    }

    public static void onActivityResume(@NonNull Activity activity) {
        agent.onActivityResume(activity);
    }

    public static void onActivityPause(@NonNull Activity activity) {
        agent.onActivityPause(activity);
    }

    public static void onTouch(Activity activity, @NonNull MotionEvent me) {
        agent.onTouch(activity, me);
    }

    public static void onPageStart(@NonNull String name) {
        agent.onPageStart(name);
    }

    public static void onPageEnd(@NonNull String name) {
        agent.onPageEnd(name);
    }

    public static void onKillProcess(@NonNull Context context) {
        agent.onKillProcess(context);
    }

    /**
     * 当想把匿名id和实际id绑定时把id传过去
     * @param userId 用户id
     */
    public static void onPhoneSignIn(Context context,String userId) {
        // The provider is always the literal "phone" and the context argument is not passed on;
        // only userId reaches the agent.
        agent.onProfileSignIn("phone",userId);
    }

    /**
     * 中断绑定账户动作
     */
    public static void onProfileSignOff() {
        agent.onProfileSignOff();
    }

    public static void reportError(Context context, String userTag, Throwable ex) {
        agent.reportError(context, userTag, ex);
    }

}
