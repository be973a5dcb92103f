/*
 * Gson models for gift history: GiftHistory wraps the his array, and each GiftRecord describes one
 * gift and the user who sent it.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//礼物历史记录列表
public class GiftHistoryResult {
    public static class GiftHistory {
        @SerializedName("his")
        public List<GiftRecord> his;
    }

    public static class GiftRecord {
        /**
         * Typed as a String, so any arithmetic on the amount needs parsing first.
         */
        @SerializedName("amount")
        public String amount; //礼物数量
        @SerializedName("avatar")
        public String avatar; //送礼物的用户头像
        @SerializedName("nickname")
        public String nickname; //送礼物的用户昵称
        @SerializedName("giftIcon")
        public String giftIcon; //礼物图标
        @SerializedName("giftName")
        public String giftName; //礼物名称
        /**
         * Held in seconds; multiply by 1000 before passing it to millisecond time APIs.
         */
        @SerializedName("tsInSecond")
        public long tsInSecond; //送礼物时间戳
        @SerializedName("uid")
        public String uid; //发送礼物人id
    }
}
