/*
 * Gson reply after posting a comment, pairing the returned id with the full post it belongs to.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

//发布评论返回信息
public class CommentPostResult {
    @SerializedName("cPostId")
    public String cPostId; //评论成功返回的动态id
    @SerializedName("post") //动态信息
    public FeedItem post;
}
