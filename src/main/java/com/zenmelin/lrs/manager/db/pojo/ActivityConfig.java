/*
 * Gson-mapped activity settings. Each annotated field reads the JSON key of the same name, and id,
 * which has no annotation, is read by its field name. The start time, end time and repeat date
 * stay raw strings and are not parsed here.
 */
package com.zenmelin.lrs.manager.db.pojo;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ActivityConfig {
    @NonNull public String id;

    @SerializedName("gameType")
    public int gameType;

    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("repeatDate")
    public String repeatDate;

    @SerializedName("numType")
    public int numType;
    @SerializedName("highLevel")
    public int highLevel;
    @SerializedName("lowLevel")
    public int lowLevel;
    @SerializedName("status")
    public int status;
    @SerializedName("openMsg")
    public String openMsg;
}
