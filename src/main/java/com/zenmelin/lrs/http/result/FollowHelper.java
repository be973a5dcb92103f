/*
 * Gson models and a label helper for following relations. FollowList wraps the items array of
 * FollowUser entries, and FollowRelation holds a relation code plus an each value.
 * getRelationLabel turns a relation code into button text. FollowUser mixes server fields with
 * three unannotated booleans set aside for client-side state.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowHelper {
    public static class FollowUser {
        @SerializedName("id")
        public String id;
        @SerializedName("uid")
        public String uid;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("level")
        public int level;
        @SerializedName("headWear")
        public String headWear;
        @SerializedName("sex")
        public int sex;
        @SerializedName("relation")
        public int relation; // 0: 未关注, 1: 已关注, 2: 互相关注
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("dist")
        public double dist; // 距离
        @SerializedName("city")
        public String city; // 城市
        @SerializedName("online")
        public boolean online; // 在线状态
        @SerializedName("cat")
        public int cat;
        @SerializedName("roomType")
        public String roomType; // 房间类型
        @SerializedName("uRank")
        public int uRank;

        // ===== 以下字段为客户端本地使用 =====
        public boolean followed;
        public boolean mutual;
        public boolean blocked;
    }

    public static class FollowList {
        @SerializedName("items")
        public List<FollowUser> items;
    }

    public static class FollowRelation {
        @SerializedName("relation")
        public int relation;
        @SerializedName("each")
        public int each;
    }

    /**
     * Codes 1 and 2 get their own labels. 0 and every other value, such as a negative or unknown
     * code, fall through to the same follow prompt, so the result is never null.
     */
    public static String getRelationLabel(int relation) {
        if (relation == 1)
            return "已关注";
        if (relation == 2)
            return "互相关注";
        if (relation == 0)
            return "关 注";
        return "关 注";
    }
}
