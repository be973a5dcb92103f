/*
 * Private message payload holding the receiving uid and the message content, both set by the
 * constructor.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class PrivateMessageBody {

    @SerializedName("toUid")
    public String toUid;
    @SerializedName("content")
    public String content;

    public PrivateMessageBody(String toUid, String content) {
        this.toUid = toUid;
        this.content = content;
    }

}
