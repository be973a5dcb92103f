/*
 * Works out whether the screen has a notch and how tall the top area to keep clear is. From API 28
 * it reads the platform DisplayCutout. From API 19 to 27 it probes vendor hooks in a fixed order,
 * mostly through reflection, and the first match sets the height. The reflective probes answer
 * false or 0 when the hidden class or method can't be found.
 */
package com.zenmelin.wolf.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchUtils {

    /**
     * Returns null below API 28, for a null activity, or when the decor view has no root insets,
     * which is the case before it is attached to a window.
     */
    public static DisplayCutout getDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT < 28 || activity == null) {
            return null;
        }
        DisplayCutout displayCutout = null;
        Window window = activity.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null) {
                displayCutout = windowInsets.getDisplayCutout();
            }
        }
        return displayCutout;
    }

    public static boolean hasXiaomiNotch(Context context) {
        int result = 0;
        // Probed only when Build.MANUFACTURER equals one exact, case-sensitive string; on other
        // devices result stays 0 and the answer is false.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            try {
                ClassLoader classLoader = context.getClassLoader();
                @SuppressWarnings("rawtypes")
                Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
                //参数类型
                @SuppressWarnings("rawtypes")
                Class[] paramTypes = new Class[2];
                paramTypes[0] = String.class;
                paramTypes[1] = int.class;
                Method getInt = SystemProperties.getMethod("getInt", paramTypes);//获取的方法
                //参数
                Object[] params = new Object[2];
                params[0] = "ro.miui.notch";
                params[1] = 0;
                result = (Integer) getInt.invoke(SystemProperties, params);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException ignored) {

            }
        }
        return result == 1;
    }

    public static boolean hasHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // Any exception, including a missing class on other devices, leaves the answer false.
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException | NoSuchMethodException e) {

        } catch (Exception e) {

        }
        return ret;
    }

    public static int getHuaweiNotchSize(Context context) {
        // Starts as {0, 0} so a failed reflective call yields 0; on success, index 1 of the
        // returned array is the height.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException | NoSuchMethodException e) {

        } catch (Exception e) {

        }
        return ret[1];
    }

    public static int getDefaultNotchHeight() {
        return 80;
    }

    public static int getOppoNotchHeight(Context context) {
        return DensityUtil.dpToPx(context, 32.0F);
    }

    public static boolean hasVivoNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class ftFeature = classLoader.loadClass("android.util.FtFeature");
            Method isFeatureSupport = ftFeature.getMethod("isFeatureSupport", int.class);
            // The int argument is a feature flag passed to the vendor method; a missing class or
            // method leaves false.
            ret = (boolean) isFeatureSupport.invoke(ftFeature, 0x00000020);
        } catch (ClassNotFoundException | NoSuchMethodException e) {

        } catch (Exception e) {

        }
        return ret;
    }

    public static boolean hasOppoNotch(Context context) {
        // Uses a plain PackageManager feature query with no reflection; the answer is false on
        // devices that don't declare the feature.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                int appHeight = context.getResources().getDimensionPixelSize(resourceId);
                statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId);
                // When the app's density makes its value larger, it is rescaled to system density.
                // For example, appHeight 72 with app density 3.0 and system density 2.75 gives
                // round(72 * 2.75 / 3.0) = 66.
                if (statusBarHeight < appHeight) {
                    float density = context.getResources().getDisplayMetrics().density;
                    float sdkDensity = Resources.getSystem().getDisplayMetrics().density;
                    statusBarHeight = Math.round(appHeight * sdkDensity / density);
                }
            }
        } catch (Resources.NotFoundException e) {
            // A missing dimension gives 0, as does a resource id of 0, which skips the lookup.
            statusBarHeight = 0;
        }
        return statusBarHeight;
    }

    /**
     * Result of a notch query. The constructor is package-private, so only this package creates
     * instances, but callers can change the public fields.
     */
    public static class NotchInfo {
        NotchInfo(int height, boolean hasNotch) {
            this.height = height;
            this.hasNotch = hasNotch;
        }

        public int height;
        public boolean hasNotch;
    }

    @Nullable
    public static NotchInfo getNotchInfo(Activity activity) {
        // Below API 19 the result is null, so callers must check for it.
        if (Build.VERSION.SDK_INT >= 19) {

            // The checks run in this order and the first match wins. A device passing two checks
            // gets the height tied to the earlier one: a fixed 80 for the second check, 32 dp
            // through DensityUtil.dpToPx for the third.
            if (Build.VERSION.SDK_INT < 28) {
                if (hasHuaweiNotch(activity)) {
                    return new NotchInfo(getHuaweiNotchSize(activity), true);
                }
                if (hasOppoNotch(activity)) {
                    return new NotchInfo(getDefaultNotchHeight(), true);
                }
                if (hasVivoNotch(activity)) {
                    return new NotchInfo(getOppoNotchHeight(activity), true);
                }
                if (hasXiaomiNotch(activity)) {
                    return new NotchInfo(getStatusBarHeight(activity), true);
                }
                return new NotchInfo(getStatusBarHeight(activity), false);
            } else {
                DisplayCutout displayCutout = getDisplayCutout(activity);
                if (displayCutout != null) {
                    int height = displayCutout.getSafeInsetTop();
                    // A cutout with no top inset, such as one only on a side edge, still counts as
                    // a notch but takes the status bar height.
                    if (height <= 0) {
                        height = NotchUtils.getStatusBarHeight(activity);
                    }
                    return new NotchInfo(height, true);
                } else {
                    return new NotchInfo(getStatusBarHeight(activity), false);
                }
            }
        } else {
            return null;
        }
    }

    @Nullable
    public static NotchInfo getNotchInfoNoFallback(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {

            if (Build.VERSION.SDK_INT < 28) {
                if (hasHuaweiNotch(activity)) {
                    return new NotchInfo(getHuaweiNotchSize(activity), true);
                }
                if (hasOppoNotch(activity)) {
                    return new NotchInfo(getDefaultNotchHeight(), true);
                }
                if (hasVivoNotch(activity)) {
                    return new NotchInfo(getOppoNotchHeight(activity), true);
                }
                if (hasXiaomiNotch(activity)) {
                    return new NotchInfo(getStatusBarHeight(activity), true);
                }
                // Unlike getNotchInfo, a device with no notch gets height 0 instead of the status
                // bar height.
                return new NotchInfo(0, false);
            } else {
                DisplayCutout displayCutout = getDisplayCutout(activity);
                if (displayCutout != null) {
                    int height = displayCutout.getSafeInsetTop();
                    if (height <= 0) {
                        height = NotchUtils.getStatusBarHeight(activity);
                    }
                    return new NotchInfo(height, true);
                } else {
                    return new NotchInfo(0, false);
                }
            }
        } else {
            return null;
        }
    }
}
