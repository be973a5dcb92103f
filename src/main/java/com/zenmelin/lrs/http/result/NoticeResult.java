/*
 * Gson reply for an announcement, pairing its text with an integer version number.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

//公告
public class NoticeResult {
    @SerializedName("notice")
    public String notice; //公告内容
    @SerializedName("version")
    public int version;
}
