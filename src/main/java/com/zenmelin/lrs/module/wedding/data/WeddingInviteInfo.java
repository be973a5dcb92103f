/*
 * Invitation data from JSON: two users under u1 and u2, a numeric ts timestamp, the text, the
 * music string and the wedding id. It is Serializable, so it can be passed as one object.
 */
package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeddingInviteInfo implements Serializable {

    @SerializedName("u1")
    public LoverNestInfoResponse.UserInfo2 user1;
    @SerializedName("u2")
    public LoverNestInfoResponse.UserInfo2 user2;
    @SerializedName("ts")
    public long timestamp;
    @SerializedName("content")
    public String content;
    @SerializedName("music")
    public String music;
    @SerializedName("wedId")
    public String weddingId;
}
