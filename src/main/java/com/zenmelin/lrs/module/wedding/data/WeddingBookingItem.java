/*
 * One booked wedding from JSON: wedId, both users under u1 and u2, start and end times as strings,
 * and the ring as a name string.
 */
package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;

public class WeddingBookingItem {

    @SerializedName("wedId")
    public String weddingId;
    @SerializedName("u1")
    public LoverNestInfoResponse.UserInfo2 user1;
    @SerializedName("u2")
    public LoverNestInfoResponse.UserInfo2 user2;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("ring")
    public String ringName;
}
