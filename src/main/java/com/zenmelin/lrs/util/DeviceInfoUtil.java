/*
 * Collects device facts as strings: MAC address, model, OS version, a packed build and screen
 * summary, and the current network type. getMacAddress chooses between the Wi-Fi service before
 * Android 6.0 and a network-interface scan from 6.0 on. getNormalizedMac then lowercases that
 * result and strips its colons. getDeviceDetails and getNetworkType reach system services through
 * AppController's context, while the MAC methods use the caller's application context. Failures
 * come back as fixed placeholder strings instead of exceptions.
 */
package com.zenmelin.lrs.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.zenmelin.lrs.AppController;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class DeviceInfoUtil {

    /**
     * 获取mac地址
     * @param context 上下文
     * @return mac地址
     */
    public static String getMacAddress(Context context) {
        String macAddress;
        // Below API 23 (Android 6.0) the address comes from WifiInfo; from 6.0 on it comes from
        // scanning interfaces.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        } else {
            macAddress = getInterfaceMacAddress();
        }
        return macAddress;
    }

    /**
     * <6.0获取wifi的mac
     * @return mac地址
     */
    public static String getWifiMacAddress(Context context) {
        WifiManager wifi;
        WifiInfo info;
        // Stays empty when the Wi-Fi service or its connection info is missing, or when any
        // exception is thrown.
        String ret = "";
        try {
            wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            info = null == wifi? null : wifi.getConnectionInfo();
            if (null != info) {
                ret = info.getMacAddress();
                // A null or empty address is reported as the literal text "null". That keeps it
                // distinct from the empty string returned when there is no connection info at all.
                if (ret == null || ret.equals("")) {
                    ret = "null";
                }
            }
        } catch (Exception e) {
            ret ="";
        }
        return ret;
    }

    /**
     * 遍历所有的网络接口，取最后一个带硬件地址的接口
     * @return mac地址
     */
    @SuppressLint("NewApi")
    public static String getInterfaceMacAddress() {
        String ret = "";
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            // Every interface with a hardware address overwrites ret, so the last such interface
            // in enumeration order wins.
            while (enumeration.hasMoreElements()){
                NetworkInterface nif = enumeration.nextElement();
                byte[] macBytes = nif.getHardwareAddress();
                // Interfaces that report no hardware address are skipped and never reach ret.
                if (null == macBytes || macBytes.length == 0) {
                    continue;
                }
                StringBuilder macBuilder = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon. For example, bytes
                    // 0x0A, 0xFF give "0A:FF:" before the trailing colon is removed below.
                    macBuilder.append(String.format("%02X:",b));
                }
                if (macBuilder.length() > 0) {
                    macBuilder.deleteCharAt(macBuilder.length() - 1);
                }
                ret = macBuilder.toString();
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // If no interface had an address, or a SocketException was thrown, callers get a fixed
        // error message rather than an empty string.
        return ret.equals("") ? "mac地址获取异常" : ret;
    }

    public static String getNormalizedMac(Context context) {
        String mac = getMacAddress(context);
        // An empty result, which only the pre-6.0 path can produce, is returned unchanged.
        // Anything else, including the "null" text and the error message, is lowercased and
        // stripped of colons, so "0A:FF" becomes "0aff".
        if (mac != null && !"".equals(mac)) {
            mac = mac.toLowerCase();
            mac = mac.replaceAll(":", "");
        }
        return mac;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return 获取设备详细信息
     */
    public static String getDeviceDetails() {
        // Builds a list of {key：value} entries, each key followed by a full-width colon; not every
        // separator between entries has a trailing space.
        StringBuilder builder = new StringBuilder();
        //品牌
        builder.append("{br：").append(Build.BRAND).append("}, ");
        //cpu指令集
        builder.append("{cpu1：").append(Build.CPU_ABI).append("}, ");
        //cpu指令集2
        builder.append("{cpu2：").append(Build.CPU_ABI2).append("},");
        //sdk版本
        builder.append("{asdk：").append(Build.VERSION.SDK_INT).append("}, ");
        //系统版本
        builder.append("{aos：").append(Build.VERSION.RELEASE).append("}, ");
        //设备指纹
        builder.append("{del：").append(Build.FINGERPRINT).append("}, ");
        //硬件制造商
        builder.append("{mft：").append(Build.MANUFACTURER).append("}, ");
        //硬件型号
        builder.append("{sjxh：").append(Build.MODEL).append("}, ");
        //rom，取制造商
        builder.append("{rom：").append(Build.MANUFACTURER).append("}, ");
        //显示版本
        builder.append("{bbxs：").append(Build.DISPLAY).append("},");
        // Screen size is appended only when the window service is available, giving an entry such
        // as "{ss：1080*1920}" last. Without it the string ends with the display entry's trailing
        // comma.
        WindowManager wm = (WindowManager) AppController.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (null != wm) {
            // construct the DisplayMetrics object
            DisplayMetrics dm = new DisplayMetrics();
            // getting the default display and fill in the DisplayMetrics
            Display dp = wm.getDefaultDisplay();
            dp.getMetrics(dm);
            builder.append("{ss：")
                    .append(dm.widthPixels)
                    .append("*")
                    .append(dm.heightPixels)
                    .append("}");
        }
        return builder.toString();
    }

    /**
     * 获取网络状态，WIFI,2G,3G,4G.
     */
    public static String getNetworkType(){
        String strNetworkType = "";
        ConnectivityManager cm = (ConnectivityManager)AppController.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, no available active network, or neither Wi-Fi nor mobile
        // being connected or connecting all return the same "no network" text.
        if(null == cm){
            return "无网络";
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return "无网络";
        }
        // Wi-Fi is tested before mobile, so a device with both up reports "WIFI".
        NetworkInfo networkInfoWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (null != networkInfoWifi) {
            NetworkInfo.State wifiState = networkInfoWifi.getState();
            if (null != wifiState && (wifiState == NetworkInfo.State.CONNECTED ||
                    wifiState == NetworkInfo.State.CONNECTING)) {
                return "WIFI";
            }
        }
        NetworkInfo networkInfoMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (null != networkInfoMobile) {
            NetworkInfo.State mobileState = networkInfoMobile.getState();
            final String subTypeName = networkInfoMobile.getSubtypeName();
            if (null != mobileState && (mobileState == NetworkInfo.State.CONNECTED ||
                    mobileState == NetworkInfo.State.CONNECTING)) {
                // The switch reads the subtype of the active network, while the default branch
                // compares the subtype name taken from the mobile network info.
                switch (networkInfo.getSubtype()) {
                    //4G
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        strNetworkType = "4G";
                        break;
                    //3G
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        strNetworkType = "3G";
                        break;
                    //2G
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        strNetworkType = "2G";
                        break;
                    // Unlisted subtypes fall back to the subtype name: the three named standards
                    // count as "3G", and any other name gets the generic mobile-network text.
                    default:
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA")
                                || subTypeName.equalsIgnoreCase("WCDMA")
                                || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            strNetworkType = "3G";
                        } else {
                            strNetworkType = "手机网络";
                        }
                        break;
                }
                return strNetworkType;
            }
        }
        return "无网络";
    }
}
