// Stand-in for Meizu push's com.meizu.cloud.pushsdk.util.MzSystemUtils: whether this is a Meizu
// device.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

public class MzSystemUtils {
    public static boolean isMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
