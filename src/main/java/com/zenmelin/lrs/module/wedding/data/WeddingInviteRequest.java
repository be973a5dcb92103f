package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;

/**
 * Shares a wedding invitation: to the given user, or with a null user to all friends (type 1).
 */
public class WeddingInviteRequest {

    @SerializedName("userId")
    public String userId;
    @SerializedName("type")
    public int type;
    @SerializedName("weddingId")
    public String weddingId;

    public WeddingInviteRequest(String userId, int type, String weddingId) {
        this.userId = userId;
        this.type = type;
        this.weddingId = weddingId;
    }
}
