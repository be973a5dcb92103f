/*
 * Holds the application context and the notification, audio and vibrator services, all looked up
 * once in the constructor. On Android 8.0 and later it first creates the notification channel that
 * this app's message notifications use, with its own vibration pattern.
 */
package com.zenmelin.app.chat.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Vibrator;

public class NotificationHelper {

    private Context appContext;

    private final NotificationManager notificationManager;
    private final AudioManager audioManager;

    private final Vibrator vibrator;

    public NotificationHelper(Context appContext) {
        // Keeps the application context rather than the caller's context, so the helper holds no
        // reference to an activity.
        this.appContext = appContext.getApplicationContext();
        // notification manager
        notificationManager = (NotificationManager) this.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // 8.0 channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // If a channel with this id already exists, creating it again does not change its
            // vibration settings. The pattern below therefore takes effect only when the channel
            // is first created.
            NotificationChannel channel = new NotificationChannel(
                    "zenmelin_lrs_ease_im",
                    // channel name
                    "消息服务",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            // vibrator pattern
            long[] vibrationPattern = new long[]{0, 180, 80, 120};
            channel.setVibrationPattern(vibrationPattern);

            // getSystemService may return null, so the channel is only created when a manager was
            // found.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // audio manager
        audioManager = (AudioManager) this.appContext.getSystemService(Context.AUDIO_SERVICE);

        vibrator = (Vibrator) this.appContext.getSystemService(Context.VIBRATOR_SERVICE);


    }

}
