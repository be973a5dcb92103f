// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): a position of the
// device, or the error code and text of a failed fix. The AMap network service that names the
// province and city is not there, so those stay empty as the SDK leaves them without an address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;

    private String errorInfo = "success";

    public AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }
}
