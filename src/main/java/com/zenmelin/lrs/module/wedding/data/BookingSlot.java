/*
 * One time range from a JSON payload, with start and end kept as strings, a booked flag, and a
 * selected flag.
 */
package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingSlot implements Serializable {

    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("booked")
    public boolean booked;

    public boolean selected;
}
