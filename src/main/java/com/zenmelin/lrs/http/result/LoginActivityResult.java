/*
 * Gson models for a daily login activity. LoginActivity gives the current day index and one
 * LoginDay per day, and ActivityReward maps reward keys to counts.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

//登录活动
public class LoginActivityResult {
    public static class LoginActivity {
        @SerializedName("dayIndex")
        public int dayIndex; // 第几天
        @SerializedName("loginActivity")
        public List<LoginDay> loginActivity; // 每天的数据
    }

    public static class LoginDay {
        @SerializedName("day")
        public int day;
        @SerializedName("metaId")
        public String metaId;
        @SerializedName("amount")
        public int amount;
        @SerializedName("finished")
        public boolean finished;
        @SerializedName("received")
        public boolean received;
    }

    public static class ActivityReward {
        @SerializedName("reward")
        public Map<Integer, Integer> reward; // 奖品列表
        @Expose(deserialize = false, serialize = false)
        public int clientOnlyCount; // 客户端填充的
    }
}
