/*
 * Gson model for one news entry with header and small images, a time, a title and a link. Time
 * arrives as text rather than a timestamp. Serializable so the entry can be passed whole.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//新闻
public class NewsResult {
    public static class NewsItem implements Serializable {
        @SerializedName("headImage")
        public String headImage;
        @SerializedName("time")
        public String time;
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
        @SerializedName("smallImage")
        public String smallImage;

    }
}
