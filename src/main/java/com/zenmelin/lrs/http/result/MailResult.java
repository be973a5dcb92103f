/*
 * Gson models for a mail list. MailList wraps the list array, and each Mail carries an id, send
 * and expiry timestamps, a title, content and an attachment.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//邮件信息返回
public class MailResult {
    public static class MailList {
        @SerializedName("list")
        public List<Mail> list;
    }

    public static class Mail {
        /**
         * mailId 邮件id
         * sendTime 发送时间戳
         * expireTime 截止时间戳
         * title 邮件标题
         * content 内容
         * attachment 附件
         * */
        @SerializedName("mailId")
        public String mailId;
        @SerializedName("sendTime")
        public long sendTime;
        @SerializedName("expireTime")
        public long expireTime;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        /**
         * The attachment arrives as one raw string, and any structure inside it is left to the
         * caller to parse.
         */
        @SerializedName("attachment")
        public String attachment;
    }
}
