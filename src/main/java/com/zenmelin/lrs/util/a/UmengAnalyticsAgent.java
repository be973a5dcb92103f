/*
 * Implements AnalyticsAgent on top of UMConfigure, MobclickAgent and UMCrash. init configures and
 * starts the SDK; page start and end, profile sign-in and sign-off and process kill are passed
 * straight through, while setupContext, activity resume and pause and onTouch do nothing.
 * reportError wraps the given throwable with the user's session key and device details and records
 * it as a custom crash log.
 */
package com.zenmelin.lrs.util.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.util.ChannelUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import io.rong.imlib.common.DeviceUtils;

public class UmengAnalyticsAgent implements AnalyticsAgent {

    @Override
    public void init(Application application, boolean enableLog) {
        UMConfigure.setLogEnabled(enableLog);
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        // In AUTO page mode the SDK collects activity pages on its own, and the activity hooks
        // below stay empty.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Uncaught exceptions are captured by the SDK as well.
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    @Override
    public void setupContext(Context applicationContext) {
    }

    @Override
    public void onActivityResume(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPause(@NonNull Activity activity) {
    }

    @Override
    public void onPageStart(@NonNull String name) {
        MobclickAgent.onPageStart(name);
    }

    @Override
    public void onPageEnd(@NonNull String name) {
        MobclickAgent.onPageEnd(name);
    }

    @Override
    public void onProfileSignIn(String provider, String ID) {
        // Only the ID reaches MobclickAgent; the provider is dropped.
        MobclickAgent.onProfileSignIn(ID);
    }

    @Override
    public void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void onTouch(Activity activity, @NonNull MotionEvent me) {
    }

    @Override
    public void onKillProcess(@NonNull Context context) {
        MobclickAgent.onKillProcess(context);
    }

    @Override
    public void reportError(Context context, String userTag, Throwable ex) {
        try {
            String sessionKey = UserSession.getInstance().getSessionKey();
            // A user who has never logged in is labelled with a fixed text instead of null.
            if (sessionKey == null) {
                sessionKey = "the user is not login before!!!";
            }
            String message = "report user id = " + sessionKey + " phone information = " + DeviceUtils.getPhoneInformation(context);
            // The incoming exception becomes the cause, so its stack trace stays attached under
            // the new message.
            Throwable exception = new Throwable(message, ex);
            UMCrash.generateCustomLog(exception , userTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
