/*
 * Pairs a background string with a ring id, both set through the constructor and serialized by
 * Gson as background and ringId.
 */
package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;

public class NestBackgroundRing {

    @SerializedName("background")
    public String background;
    @SerializedName("ringId")
    public String ringId;

    public NestBackgroundRing(String background, String ringId) {
        this.background = background;
        this.ringId = ringId;
    }
}
