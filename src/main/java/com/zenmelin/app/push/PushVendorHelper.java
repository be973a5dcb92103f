/*
 * Chooses a push vendor for the current device and reports whether code runs in the app's main
 * process. createProvider and getVendorName walk the same ordered checks: the "ali" channel first,
 * then Oppo, Vivo, Xiaomi and Meizu, each needing a device match and vendor support. Both fall
 * back to Xiaomi, so the two methods must change together. It also reads a telephony device id and
 * uses a caller default when that id is unusable.
 */
package com.zenmelin.app.push;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.heytap.mcssdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.vivo.push.PushClient;

import java.util.List;
import java.util.regex.Pattern;

public class PushVendorHelper {

    /**
     * VIVO
     */
    private static boolean isVivoSupported(Context context) {
        // Asks the vivo push SDK whether this device supports its service, using the application
        // context.
        return PushClient.getInstance(context.getApplicationContext()).isSupport();
    }

    private static boolean isVivo() {
        return isManufacturer("vivo");
    }

    /**
     * Oppo
     */
    private static boolean isOppoSupported(Context context) {
        return PushManager.isSupportPush(context.getApplicationContext());
    }

    public static boolean isOppo() {
        // Matches on Build.BRAND, while the vivo and Xiaomi checks match on Build.MANUFACTURER.
        return "oppo".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Meizu
     */
    private static boolean isMeizuSupported(Context context) {
        // Always true, so the Meizu choice depends only on isMeizuDevice.
        return true;
    }

    private static boolean isMeizuDevice(Context context) {
        return MzSystemUtils.isMeizu(context);
    }

    /**
     * Xiaomi
     */
    private static boolean isXiaomiSupported(Context context) {
        return true;
    }

    private static boolean isXiaomi() {
        // Both comparisons are exact and case-insensitive. A model string such as "MI 9" does not
        // match here, so it passes only through the manufacturer check.
        return isManufacturer("xiaomi") || isModel("xiaomi");
    }

    private static boolean isManufacturer(String keyword) {
        return Build.MANUFACTURER.equalsIgnoreCase(keyword);
    }

    private static boolean isModel(String keyword) {
        return Build.MODEL.equalsIgnoreCase(keyword);
    }

    /**
     * True only when an entry has this process's pid and a process name equal to the package name.
     * A secondary process such as "package:push" therefore returns false, and so does a missing
     * ActivityManager.
     */
    static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
            String mainProcessName = context.getApplicationContext().getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfo) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    static PushProvider createProvider(Context context, String channelId) {
        // The "ali" channel forces the Xiaomi adapter before any device check runs.
        if ("ali".equalsIgnoreCase(channelId)) {
            return new com.zenmelin.app.push.xiaomi.XiaomiPushAdapter();
        }
        // The order decides ties: a device passing more than one check gets the first matching
        // provider.
        if (isOppo() && isOppoSupported(context)) {
            return new com.zenmelin.app.push.oppo.OppoPushProvider();
        }
        if (isVivo() && isVivoSupported(context)) {
            return new com.zenmelin.app.push.vivo.VivoPushProvider();
        }

        if (isXiaomi() && isXiaomiSupported(context)) {
            return new com.zenmelin.app.push.xiaomi.XiaomiPushAdapter();
        }

        if (isMeizuDevice(context) && isMeizuSupported(context)) {
            return new com.zenmelin.app.push.meizu.MeizuPushProvider();
        }

        // Any device that matches no vendor check still gets the Xiaomi adapter, so this method
        // never returns null.
        return new com.zenmelin.app.push.xiaomi.XiaomiPushAdapter();
    }

    /**
     * Mirrors createProvider check for check and returns a lowercase name. For example, the ali
     * channel gives "xiaomi", and an unmatched device also gives "xiaomi".
     */
    public static String getVendorName(Context context, String channelId) {
        if ("ali".equalsIgnoreCase(channelId)) {
            return "xiaomi";
        }

        if (isOppo() && isOppoSupported(context)) {
            return "oppo";
        }

        if (isVivo() && isVivoSupported(context)) {
            return "vivo";
        }

        if (isXiaomi() && isXiaomiSupported(context)) {
            return "xiaomi";
        }

        if (isMeizuDevice(context) && isMeizuSupported(context)) {
            return "meizu";
        }

        return "xiaomi";
    }


    @SuppressLint("MissingPermission")
    public static String getValidDeviceId(Context context, String defaultDeviceId) {
        String deviceID = null;
        try {
            // Any exception here leaves deviceID null, for example a SecurityException thrown when
            // the phone-state permission is missing.
            deviceID = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
        }
        // A null, empty or non-ASCII id is replaced by defaultDeviceId.
        if (!isPrintable(deviceID)) {
            deviceID = defaultDeviceId;
        }
        return deviceID;
    }

    /**
     * Returns true only for a non-empty string made entirely of characters from space (0x20) to
     * tilde (0x7E). For example, "A1 b" passes, while an empty string or one with a tab or newline
     * fails.
     */
    private static boolean isPrintable(CharSequence str) {
        boolean matching = false;
        if (TextUtils.isEmpty(str)) {
            matching = false;
        } else {
            matching = true;
            try {
                Pattern pattern = Pattern.compile("[\\x20-\\x7E]+");
                matching = pattern.matcher(str).matches();
            } catch (Throwable e) {
            }
        }
        return matching;
    }
}
