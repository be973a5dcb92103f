/*
 * Gathers device facts as strings and keeps boolean flags in a private preferences file. Most
 * getters turn a missing value into "" rather than null. GetIp and getMacAddress also catch
 * failures and return "". CompareVersion compares dotted version strings part by part, counting a
 * part that is not a number, or is absent, as 0.
 */
package com.bh.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bh.sdk.UnionSDKInterface;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts the union SDK sends with its requests, and its own small store.
 */
public class SDKTools {

    private static final String TAG = "UnionSDKLog";

    /**
     * The name of the SharedPreferences file used by getSharedPreferences and
     * putSharedPreferences, opened in private mode.
     */
    private static final String PREFS = "union_sdk";

    public static void logd(String msg) {
        Log.d(TAG, msg);
    }

    /** The promotion channel this package was made for (setting "CPSID"). */
    public static String GetCPSID(Context context) {
        // The context is unused. The value comes from the settings singleton, and this call
        // creates it, loading the settings, if it does not exist yet.
        return UnionSDKInterface.getInstance().getSDKParams().getString("CPSID");
    }

    public static String GetAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure can return null; the caller gets "" instead.
        return id == null ? "" : id;
    }

    /**
     * The context is unused; this is the current time in milliseconds, written as decimal text.
     */
    public static String GetTime(Context context) {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getMacAddress(Context context) {
        try {
            // Any exception, such as a missing permission or a null service, is caught, and the
            // result is "".
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static String GetVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceType() {
        return Build.MODEL;
    }

    public static String getDeviceRelease() {
        return Build.VERSION.RELEASE;
    }

    /** The device's first IPv4 address other than loopback, or "". */
    public static String GetIp(Context context) {
        try {
            // Interfaces and addresses are taken in enumeration order, and the first match wins.
            // IPv6 addresses are skipped. A null enumeration makes Collections.list throw, which
            // is caught, so the result is "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            logd("GetIp " + e);
        }
        return "";
    }

    public static String getNetType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The active network's type name, for example "WIFI" or "MOBILE"; "" when nothing is
        // active.
        return info == null ? "" : info.getTypeName();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        // A null context, or a missing connectivity service, counts as having no network: "" from
        // getNetType and false from isNetworkAvailable.
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Screen size in pixels, "width*height". */
    public static String getdisplay(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The current metrics, so the order follows the screen orientation, for example
        // "1080*1920" in portrait.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /** Free memory in MB. */
    public static String AvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Integer division truncates: 1,611,661,312 bytes is 1536.99 MB and gives "1536".
        return String.valueOf(info.availMem / (1024 * 1024));
    }

    public static boolean getSharedPreferences(Context context, String key) {
        // A key that was never stored reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void putSharedPreferences(Context context, String key, boolean value) {
        // apply() writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * True when the remote version is newer than the local one, comparing dotted numbers part by
     * part: "1.2.10" is newer than "1.2.9". A part that is no number counts as 0.
     */
    public static boolean CompareVersion(String local, String remote) {
        // A missing remote version never counts as newer.
        if (remote == null || remote.isEmpty()) {
            return false;
        }
        // A null local version becomes "", which splits into one empty part and so compares as 0.
        String[] l = (local == null ? "" : local).split("\\.");
        String[] r = remote.split("\\.");
        // Runs to the longer length, padding the shorter one with 0. "1.2" against "1.2.0" never
        // differs, so the result is false. "1.2.9" against "1.2.10" differs at the third part,
        // where 10 > 9, so the result is true.
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            int lv = i < l.length ? number(l[i]) : 0;
            int rv = i < r.length ? number(r[i]) : 0;
            if (lv != rv) {
                // The first differing part decides; an older remote version returns false here.
                return rv > lv;
            }
        }
        return false;
    }

    private static int number(String part) {
        try {
            // trim() lets " 3" parse as 3. A part such as "3a", or one too large for an int,
            // throws NumberFormatException and counts as 0.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
