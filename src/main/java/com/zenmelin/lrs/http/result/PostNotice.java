/*
 * Serializable Gson model of one notification about a post. It records who acted, on which post,
 * comment and target, an int comment type, an operation code, and the creation time.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostNotice implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("operatorUid")
    public String operatorUid;

    @SerializedName("operatorNickname")
    public String operatorNickname;

    @SerializedName("operatorAvatar")
    public String operatorAvatar;

    @SerializedName("cType")
    public int commentType;

    @SerializedName("postId")
    public String postId;

    @SerializedName("commentId")
    public String commentId;

    @SerializedName("echoId")
    public String echoId;

    @SerializedName("op")
    public int operation;

    @SerializedName("createTs")
    public long createTime;

    @SerializedName("targetId")
    public String targetId;

}
