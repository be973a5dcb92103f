// Stand-in for RongCloud IMLib's io.rong.imlib.common.DeviceUtils: a one-line device description.
package io.rong.imlib.common;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {
    public static String getPhoneInformation(Context context) {
        return Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + context.getPackageName();
    }
}
