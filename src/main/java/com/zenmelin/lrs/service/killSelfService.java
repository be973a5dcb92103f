/*
 * Relaunches an app after a delay. onStartCommand reads the delay, 2000 ms by default, and a
 * package name from the intent. It posts a task on its Handler that starts that package's launch
 * intent and then stops the service.
 */
package com.zenmelin.lrs.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class killSelfService extends Service {

    /**
     * Static, so the delay read by the latest start is shared by every instance.
     */
    private static long Delayed = 2000;

    private Handler handler = new Handler();

    private String packageName;

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Delayed = intent.getLongExtra("Delayed", 2000);
        packageName = intent.getStringExtra("PackageName");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延时后重新启动应用，并结束本服务
                Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                startActivity(intent);
                killSelfService.this.stopSelf();

            }
        }, Delayed);
        // START_REDELIVER_INTENT makes the system restart the service with the same intent if the
        // process dies before stopSelf, which schedules the relaunch again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
