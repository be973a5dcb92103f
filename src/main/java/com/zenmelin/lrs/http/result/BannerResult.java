/*
 * Gson models for a banner list reply: BannerList wraps the banners array, and Gson fills one
 * BannerItem per element by JSON key. KeyValuePair is a plain holder outside the JSON mapping that
 * exposes only its key.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//Banner列表
public class BannerResult {
    public static class BannerList {
        @SerializedName("banners")
        public List<BannerItem> banners; //banner列表
    }

    public static class BannerItem {
        /**
         * id banner对应的标识
         * imageUrl 缩略图
         * title 图片标题
         * linkUrl 跳转链接
         * redirect 跳转标志
         * */
        @SerializedName("imageUrl")
        public String imageUrl; //缩略图
        @SerializedName("title")
        public String title; // 图片标题
        @SerializedName("linkUrl")
        public String linkUrl; //跳转链接
        @SerializedName("redirect")
        public String redirect; //跳转标志
        /**
         * Declared last but matched by key name, so the order of keys in the JSON does not matter.
         */
        @SerializedName("id")
        public long id; //id
    }


    public static class KeyValuePair {
        private String key;
        private String value;
        /**
         * Stores both strings as given, with no null checks.
         */
        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }
    }
}
