/*
 * Location payload in which all three values travel as strings.
 */
package com.zenmelin.lrs.http.body;

import com.amap.api.location.AMapLocation;
import com.google.gson.annotations.SerializedName;

public class LocationBody {

    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("city")
    public String city;

    public LocationBody(String latitude, String longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    /**
     * Coordinates are converted with String.valueOf, so a latitude of 31.5 becomes "31.5". city
     * joins province and city with a space, and a null part shows up as the text null.
     */
    public static LocationBody fromLocation(AMapLocation location) {
        return new LocationBody(
                String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                location.getProvince() + " " + location.getCity());
    }

}
