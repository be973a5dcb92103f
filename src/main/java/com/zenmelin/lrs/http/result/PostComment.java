/*
 * Gson model for one comment on a post. It holds the author, like state and, for replies, the
 * author and text of the comment being answered. Serializable so a comment can be carried whole
 * through Java serialization.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//评论
public class PostComment implements Serializable {
    @SerializedName("postUid")
    public String postUid; //被评论人的id
    @SerializedName("uid")
    public String uid; //评论发出人Id
    @SerializedName("txt")
    public String txt; //评论内容
    @SerializedName("createTs")
    public long createTs; //评论时间戳
    @SerializedName("avatar")
    public String avatar; //评论发出人头像
    /**
     * A plain int count kept beside likeCount; it pairs with the echoId field below.
     */
    @SerializedName("echoCount")
    public int echoCount;
    @SerializedName("likeCount")
    public int likeCount; //点赞数
    @SerializedName("liked")
    public boolean liked; //当前人是否点赞
    @SerializedName("nickname")
    public String nickname; //评论发出人昵称
    @SerializedName("commentId")
    public String commentId; //评论id
    @SerializedName("echoId")
    public String echoId; //echo id
    /**
     * The p-prefixed fields form one group describing the parent comment, so read pDeleted before
     * relying on pMsg.
     */
    @SerializedName("pUid")
    public String pUid; //评论上面一条人的id
    @SerializedName("pNickname")
    public String pNickname; //评论上面一条人的昵称
    @SerializedName("pMsg")
    public String pMsg; //上一条评论信息
    @SerializedName("pDeleted")
    public boolean pDeleted; //上条评论是否已被删除
}
