// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient): the device's
// position from the platform LocationManager (its last fix, else the next one the GPS or the
// network gives), told to the listener on the main thread. As in the SDK, the client is made only
// once the user agreed to the privacy notice, and it needs the location permission.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private static volatile boolean privacyAgreed;

    private final Context context;

    private final LocationManager manager;

    private final Handler main = new Handler(Looper.getMainLooper());

    private AMapLocationClientOption option = new AMapLocationClientOption();

    private AMapLocationListener listener;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            answer(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyAgreed) {
            throw new Exception("the user has not agreed to the privacy notice");
        }
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Both flags are ignored in this stub, unlike the AMap SDK, which keeps them for its privacy
     * check; here only updatePrivacyAgree decides whether the constructor throws.
     */
    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            answer(new AMapLocation(LocationManager.GPS_PROVIDER, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        for (String provider : PROVIDERS) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                answer(new AMapLocation(last));
                if (option.isOnceLocation()) {
                    return;
                }
                break;
            }
        }
        boolean listening = false;
        for (String provider : PROVIDERS) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, 1000, 0, updates, Looper.getMainLooper());
                listening = true;
            }
        }
        if (!listening) {
            answer(new AMapLocation(LocationManager.GPS_PROVIDER, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "定位服务没有开启"));
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    private void answer(final AMapLocation location) {
        if (option.isOnceLocation()) {
            stopLocation();
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
