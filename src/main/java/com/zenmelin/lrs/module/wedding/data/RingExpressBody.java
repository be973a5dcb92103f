package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;

/**
 * A proposal: the words, the ring offered (its meta id) and the user proposed to.
 */
public class RingExpressBody {

    @SerializedName("msg")
    public String msg;
    @SerializedName("ringId")
    public String ringId;
    @SerializedName("toUid")
    public String toUid;

    public RingExpressBody(String msg, String ringId, String toUid) {
        this.msg = msg;
        this.ringId = ringId;
        this.toUid = toUid;
    }
}
