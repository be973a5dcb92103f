// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption): the client's
// settings; once: one position, then the client stops.
package com.amap.api.location;

public class AMapLocationClientOption {

    private boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
