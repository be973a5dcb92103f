/*
 * Comment payload built by create, which pairs the target postId with the comment text; Gson
 * writes the text under the key txt.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class PostCommentBody {

    @SerializedName("postId")
    public String postId;
    @SerializedName("txt")
    public String text;

    public static PostCommentBody create(String postId, String text) {
        PostCommentBody body = new PostCommentBody();
        body.postId = postId;
        body.text = text;
        return body;
    }
}
