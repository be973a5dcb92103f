// Stand-in for Meizu push's com.meizu.cloud.pushsdk.PushManager, kept in this process:
// registration gives the device a push id.
package com.meizu.cloud.pushsdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static String pushId;

    public static synchronized void register(Context context, String appId, String appKey) {
        if (pushId == null) {
            pushId = "mz-" + UUID.randomUUID();
        }
    }

    public static synchronized String getPushId(Context context) {
        return pushId;
    }
}
