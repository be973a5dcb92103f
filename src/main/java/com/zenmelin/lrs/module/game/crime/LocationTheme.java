/*
 * Gson model of one entry in the csi/background.json asset: a place name, which CrimeDataCache
 * uses as the map key, a background image and two colour strings.
 */
package com.zenmelin.lrs.module.game.crime;

import com.google.gson.annotations.SerializedName;

public class LocationTheme {
    @SerializedName("place")
    public String placeName;
    @SerializedName("back")
    public String backgroundImage;
    @SerializedName("ncolor")
    public String normalColor;
    @SerializedName("dcolor")
    public String darkColor;
}
