/*
 * Payload for recalling a message, identified by msgId plus an int cType that Gson always writes,
 * even when it is 0.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class MsgRecallBody {

    @SerializedName("cType")
    public int cType;
    @SerializedName("msgId")
    public String msgId;

    public static MsgRecallBody create(int ctype, String msgId) {
        MsgRecallBody body = new MsgRecallBody();
        body.cType = ctype;
        body.msgId = msgId;
        return body;
    }
}
