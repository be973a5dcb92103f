/*
 * Gson models for nest data. NestMessageItem wraps a NestMessage with an expiry flag, and
 * NestMessage carries a sender, text, time, status and ring info. NestGuard lists NestMember
 * entries alongside an int needGuard. Only NestMember is Serializable, so it alone can be put into
 * a Bundle or Intent as Serializable.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.module.wedding.data.LoverNestInfoResponse;

import java.io.Serializable;
import java.util.List;

public class NestResponse {

    public static class NestMessageItem {

        @SerializedName("isExpire")
        public boolean isExpire;

        @SerializedName("item")
        public NestMessage item;
    }

    public static class NestMessage {

        @SerializedName("status")
        public int status;

        @SerializedName("fromUid")
        public String fromUid;

        @SerializedName("content")
        public String content;

        @SerializedName("createTime")
        public long createTime;

        @SerializedName("ring")
        public LoverNestInfoResponse.RingInfo ring;
    }

    public static class NestGuard {

        @SerializedName("needGuard")
        public int needGuard;

        @SerializedName("items")
        public List<NestMember> items;
    }

    public static class NestMember implements Serializable {

        @SerializedName("id")
        public String id;

        @SerializedName("avatar")
        public String avatar;

        @SerializedName("nickname")
        public String nickname;

        /**
         * Both flags are ints, so callers compare them against numbers rather than treating them
         * as booleans.
         */
        @SerializedName("canExpress")
        public int canExpress;

        @SerializedName("guardian")
        public int guardian;
    }
}
