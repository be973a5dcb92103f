/*
 * Gives Glide a connectivity monitor that does nothing, installed only where the brand and
 * API-level test in isHuaweiLegacy passes.
 */
package com.zenmelin.wolf.common.util;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;

class HuaweiConnectivityFactory implements ConnectivityMonitorFactory {

    static boolean isHuaweiLegacy() {
        // True only when Build.BRAND, upper-cased, contains one of two brand substrings and the
        // API level is below 23 (M).
        return isHuaweiBrand() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    private static boolean isHuaweiBrand() {
        String brand = android.os.Build.BRAND.toUpperCase();
        return brand.contains("HUAWEI") || brand.contains("HONOR");
    }

    // Monitor that ignores all lifecycle callbacks
    @NonNull
    @Override
    public ConnectivityMonitor build(@NonNull Context context, @NonNull ConnectivityMonitor.ConnectivityListener listener) {
        // The listener is never called, so Glide won't restart failed requests when the network
        // comes back on these devices.
        return new ConnectivityMonitor() {
            @Override
            public void onStart() { }

            @Override
            public void onStop() { }

            @Override
            public void onDestroy() { }
        };
    }
}
