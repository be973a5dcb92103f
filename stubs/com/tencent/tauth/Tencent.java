// Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which no registry serves.
// A share hands its parameters to the QQ app (package com.tencent.mobileqq) with
// startActivityForResult; QQ's answer comes back through the host activity's onActivityResult,
// which the app forwards to onActivityResultData. Nothing leaves the device.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String ACTION_SHARE = "com.tencent.mobileqq.action.SHARE";
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
    public static final int ERROR_NOT_INSTALLED = -6;
    /** Result extras QQ sets on its answer: 0 success, -2 cancel, else error. */
    public static final String KEY_ERROR_CODE = "key_error_code";
    public static final String KEY_ERROR_MSG = "key_error_msg";
    public static final String KEY_RESPONSE = "key_response";

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        if (appId == null || appId.length() == 0 || context == null) {
            return null;
        }
        return new Tencent(appId, context);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        int requestCode = params.getInt("cflag", 0) == 1 ? REQUEST_QZONE_SHARE : REQUEST_QQ_SHARE;
        send(activity, params, listener, requestCode);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        send(activity, params, listener, REQUEST_QZONE_SHARE);
    }

    private void send(Activity activity, Bundle params, IUiListener listener, int requestCode) {
        if (!isInstalled(activity)) {
            if (listener != null) {
                listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
            }
            return;
        }
        // The intent goes straight to QQ from the host activity, so the answer reaches that
        // activity's onActivityResult with no AssistActivity in between, whereas the QQ SDK
        // launches QQ through the AssistActivity declared in the app's manifest.
        Intent intent = new Intent(ACTION_SHARE).setPackage(QQ_PACKAGE);
        intent.putExtras(params);
        intent.putExtra("appid", appId);
        intent.putExtra("callback_package", context.getPackageName());
        activity.startActivityForResult(intent, requestCode);
    }

    private static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Returns whether the result was a QQ share result, which then reaches the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            if (listener != null) {
                listener.onCancel();
            }
            return true;
        }
        if (resultCode != Activity.RESULT_OK) {
            if (listener != null) {
                listener.onError(new UiError(resultCode, "QQ share failed", null));
            }
            return true;
        }
        return handleResultData(data, listener);
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        if (data == null) {
            listener.onCancel();
            return true;
        }
        int code = data.getIntExtra(KEY_ERROR_CODE, 0);
        if (code == 0) {
            listener.onComplete(data.getStringExtra(KEY_RESPONSE));
        } else if (code == -2) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(code, data.getStringExtra(KEY_ERROR_MSG), null));
        }
        return true;
    }
}
