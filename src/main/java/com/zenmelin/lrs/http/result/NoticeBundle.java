/*
 * Gson models for announcements and banners. NoticeConfig is the fetched configuration, with a
 * popup switch, an int banner version and lists of Notice and Banner2 items, each item carrying
 * long start and end times. NoticeContent holds just a title and a body. NoticeBannerData bundles
 * a notice list and a banner list through its constructor so both can be passed on together.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeBundle {

    public static class Banner2 {

        /**
         * The short key pf maps to platform.
         */
        @SerializedName("pf")
        public String platform;

        @SerializedName("index")
        public int index;

        @SerializedName("imgUrl")
        public String imageUrl;

        @SerializedName("linkUrl")
        public String linkUrl;

        @SerializedName("redirect")
        public String redirect;

        @SerializedName("title")
        public String title;

        @SerializedName("desc")
        public String desc;

        @SerializedName("roomNo")
        public String roomNo;

        @SerializedName("startTime")
        public long startTime;

        @SerializedName("endTime")
        public long endTime;
    }

    public static class Notice {

        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public String content;

        @SerializedName("startTime")
        public long startTime;

        @SerializedName("endTime")
        public long endTime;
    }

    public static class NoticeConfig {

        @SerializedName("popup")
        public boolean popupEnabled;

        /**
         * bannerVer is an int, so versions can be compared numerically.
         */
        @SerializedName("bannerVer")
        public int bannerVersion;

        @SerializedName("notices")
        public List<Notice> notices;

        @SerializedName("banners")
        public List<Banner2> banners;
    }

    public static class NoticeContent {

        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public String content;
    }

    public static class NoticeBannerData {

        @SerializedName("notices")
        public List<Notice> notices;

        @SerializedName("banners")
        public List<Banner2> banners;

        /**
         * Stores the two given list references as they are; either may be null.
         */
        public NoticeBannerData(List<Notice> notices, List<Banner2> banners) {
            this.notices = notices;
            this.banners = banners;
        }
    }
}
