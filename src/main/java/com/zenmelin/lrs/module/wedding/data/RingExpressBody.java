package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;

/**
 * A proposal: the words, the ring offered (its meta id) and the gift sent with it.
 */
public class RingExpressBody {

    @SerializedName("msg")
    public String msg;
    @SerializedName("ringId")
    public String ringId;
    @SerializedName("gift")
    public String gift;

    public RingExpressBody(String msg, String ringId, String gift) {
        this.msg = msg;
        this.ringId = ringId;
        this.gift = gift;
    }
}
