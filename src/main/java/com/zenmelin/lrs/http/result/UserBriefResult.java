/*
 * Gson model for a minimal user profile of id, nickname and avatar, nested in an otherwise empty
 * outer class.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

public class UserBriefResult {
    public static class UserBrief {
        @SerializedName("id")
        public String id;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
    }
}
