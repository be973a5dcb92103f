/*
 * Reads the device's current network through ConnectivityManager. It answers whether a network is
 * available, whether Wi-Fi is connected, and which kind of network is active. Mobile links are
 * sorted into 2G, 3G, 4G or plain mobile by their radio subtype.
 */
package com.zenmelin.wolf.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.zenmelin.wolf.common.monitor.NetworkMonitor;

/**
 * The annotation only silences the lint check; these calls still need the network-state permission
 * at run time.
 */
@SuppressLint("MissingPermission")
public class NetworkUtils{

    /**
     * Returns null when the service is missing, when no network is active, or when the lookup
     * throws.
     */
    public static NetworkInfo getActiveNetwork(Context c) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                return connMgr.getActiveNetworkInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static NetworkMonitor.Type getNetworkType(Context c, NetworkInfo nwi) {
        NetworkMonitor.Type networkType;

        NetworkInfo activeNetwork = getActiveNetwork(c);
        if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            final int subtype = activeNetwork.getSubtype();
            // Subtypes that aren't listed fall through to MOBILE; for example, NETWORK_TYPE_HSPA
            // is in neither the 3G nor the 4G list, so it returns MOBILE.
            switch (subtype) {
                // 2G
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    networkType = NetworkMonitor.Type.MOBILE2G;
                    break;
                // 3G
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    networkType = NetworkMonitor.Type.MOBILE3G;
                    break;
                // 4G
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType = NetworkMonitor.Type.MOBILE4G;
                    break;
                default:
                    networkType = NetworkMonitor.Type.MOBILE;
                    break;
            }

        } else if(activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI){
            networkType = NetworkMonitor.Type.WIFI;
        } else {
            // Reached when there is no active network or it is neither mobile nor Wi-Fi.
            networkType = NetworkMonitor.Type.UNKNOWN;
        }

        return networkType;
    }

    public static boolean isNetworkAvailable(Context c) {
        boolean available = false;
        // A null context, a missing service or no active network all give false. Otherwise the
        // result is isAvailable(), which doesn't require the link to be connected.
        if (c != null) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                available = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
            }
        }
        return available;
    }

    public static boolean isWifiConnected(Context c) {
        ConnectivityManager connectivityManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Looks up the Wi-Fi entry by type rather than the active network, and requires it to be
        // both available and connected.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }
}
