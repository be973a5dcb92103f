/*
 * Gson model for mission status: a boolean mission flag and an integer social value.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

//任务状态
public class MissionStatusResult {
    public static class MissionStatus {
        @SerializedName("mission")
        public boolean mission;
        @SerializedName("social")
        public int social;
    }
}
