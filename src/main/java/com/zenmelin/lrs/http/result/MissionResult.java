/*
 * Gson models for the mission list, nested as MissionData.repo.missions, so callers pass through
 * two wrappers to reach the MissionItem entries. Every level implements Serializable because Java
 * serialization needs each nested field's type to be serializable. That lets the whole structure
 * be written at once.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//任务请求结果 [任务信息]
public class MissionResult {
    public static class MissionData implements Serializable {
        @SerializedName("repo")
        public MissionList repo;
    }

    public static class MissionList implements Serializable {
        @SerializedName("missions")
        public List<MissionItem> missions; //任务列表
    }

    public static class MissionItem implements Serializable {
        /**
         * mid 任务id
         * desc 描述信息
         * reward 任务奖励
         * amount 当前玩家完成任务进度
         * */
        @SerializedName("mid")
        public int mid;
        @SerializedName("amount")
        public int amount; //当前玩家完成的任务进度
        @SerializedName("accepted")
        public boolean accepted; //是否已领取
        @SerializedName("desc")
        public String desc; //任务描述
        @SerializedName("reward")
        public String reward; //任务奖励描述
        @SerializedName("index")
        public int index;
    }
}
