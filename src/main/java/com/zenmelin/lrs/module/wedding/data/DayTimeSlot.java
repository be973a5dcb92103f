/*
 * A day and start-time pair, both strings, set through the constructor and serialized by Gson
 * under the same keys.
 */
package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;

public class DayTimeSlot {

    @SerializedName("day")
    public String day;
    @SerializedName("startTime")
    public String startTime;

    public DayTimeSlot(String day, String startTime) {
        this.day = day;
        this.startTime = startTime;
    }
}
