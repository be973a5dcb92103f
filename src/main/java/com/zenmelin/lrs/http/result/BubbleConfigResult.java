/*
 * Gson model for the chat bubble settings of one bubble item: the requested id and the URLs for
 * its sent, received and room chat styles.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

//泡泡配置结果
public class BubbleConfigResult {
    public static class BubbleConfig {
        /**
         * metaId 请求的泡泡id
         * sendBubbleUrl 发送泡泡url
         * receiveBubbleUrl 接收泡泡url
         * roomChatUrl  房间聊天url
         * */
        @SerializedName("metaId")
        public String metaId;
        @SerializedName("sendBubbleUrl")
        public String sendBubbleUrl;
        @SerializedName("receiveBubbleUrl")
        public String receiveBubbleUrl;
        @SerializedName("roomChatUrl")
        public String roomChatUrl;
    }
}
