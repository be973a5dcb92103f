// Stand-in for Xiaomi MiPush's com.xiaomi.mipush.sdk.MiPushClient and its push service, kept in
// this process: registration gives the device a registration id, topics and the user account are
// kept for it, and deliverNotification shows a pushed message as a notification whose tap opens
// the app's launcher with the message under "key_message" (the SDK's default click action).
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class MiPushClient {
    private static String regId;
    private static String userAccount;
    private static final Set<String> topics = new LinkedHashSet<>();
    private static int notifyId;

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = "mi-" + UUID.randomUUID();
        }
    }

    public static synchronized String getRegId(Context context) {
        return regId;
    }

    public static synchronized void subscribe(Context context, String topic, String category) {
        topics.add(topic);
    }

    public static synchronized void unsubscribe(Context context, String topic, String category) {
        topics.remove(topic);
    }

    public static synchronized void setUserAccount(Context context, String account, String category) {
        userAccount = account;
    }

    /** The push service showing a message for this device. */
    public static void deliverNotification(Context context, MiPushMessage message) {
        Context app = context.getApplicationContext();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("mipush", "MiPush", NotificationManager.IMPORTANCE_DEFAULT));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.putExtra("key_message", message);
        PendingIntent contentIntent = PendingIntent.getActivity(app, ++notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(app, "mipush")
                .setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getDescription())
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(notifyId, notification);
    }
}
