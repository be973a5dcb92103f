/*
 * Builds a chat message payload through create, which fills all three fields at once; Gson writes
 * type under the key pType and text under the key txt.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class ChatMessageBody {

    @SerializedName("msgId")
    public String msgId;
    /**
     * Primitive int, so Gson always writes it, with 0 when it is unset.
     */
    @SerializedName("pType")
    public int type;
    @SerializedName("txt")
    public String text;

    public static ChatMessageBody create(String msgId, int type, String text) {
        ChatMessageBody body = new ChatMessageBody();
        body.msgId = msgId;
        body.type = type;
        body.text = text;
        return body;
    }
}
