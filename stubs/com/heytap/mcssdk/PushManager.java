// Stand-in for OPPO/HeyTap push's com.heytap.mcssdk.PushManager, kept in this process: supported on
// OPPO devices; registration hands the registration id to the callback and keeps it.
package com.heytap.mcssdk;

import android.content.Context;
import android.os.Build;

import com.heytap.mcssdk.callback.PushCallback;

import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();
    private String registerID;

    public static PushManager getInstance() {
        return instance;
    }

    public static boolean isSupportPush(Context context) {
        return "oppo".equalsIgnoreCase(Build.BRAND);
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        if (!isSupportPush(context)) {
            callback.onRegister(-2, null);
            return;
        }
        if (registerID == null) {
            registerID = "oppo-" + UUID.randomUUID();
        }
        callback.onRegister(0, registerID);
    }

    public String getRegisterID() {
        return registerID;
    }

    /** The system's permission dialog is not shown here. */
    public void requestNotificationPermission() {
    }
}
