/*
 * Models one song in an album list as Gson reads it from JSON: id, name, author, URL, like and
 * gift counts, liked flag, upload details and the publisher in a nested CoverInfo. The selected
 * and playing flags hold list state next to these fields. Both classes are Serializable, and
 * CoverInfo must be too, since serializing an item also serializes its singer.
 */
package com.zenmelin.lrs.module.music.song;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlbumMusicItem implements Serializable {

    public static class CoverInfo implements Serializable {
        @SerializedName("id")
        public String id;   //音乐的发布者ID
        @SerializedName("nickname")
        public String nickname; //音乐的发布者昵称
        @SerializedName("avatar")
        public String avatar;

        /**
         * Takes the avatar before the nickname, unlike the field order, so callers must pass the
         * arguments in this order.
         */
        public CoverInfo(String id, String avatar, String nickame) {
            this.id = id;
            this.avatar = avatar;
            this.nickname = nickame;
        }
    }

    public boolean selected;    //是否选中的音乐

    /**
     * Whether the list shows this song as playing; set by the list, not sent by the server.
     */
    public boolean playing;

    @SerializedName("id")
    public String id;   // 音乐ID

    @SerializedName("name")
    public String name; // 音乐名称

    @SerializedName("singer")
    public CoverInfo singer;

    @SerializedName("likeNum")
    public int likeNum; //喜欢该音乐的数量

    @SerializedName("giftNum")
    public int giftNum; //赠送音乐的数量

    @SerializedName("liked")
    public boolean liked;   //是否已喜欢该音乐

    @SerializedName("author")
    public String author;   //作者

    @SerializedName("url")
    public String url;  //音乐的URL

    @SerializedName("desc")
    public String desc;

    @SerializedName("uploadDate")
    public String uploadDate;   //音乐上传时间

    @SerializedName("issueTitle")
    public String issueTitle;   //发布音乐的期号

    /**
     * Sets only identity, link and publisher; counts stay 0, liked, selected and playing stay
     * false, and desc, uploadDate and issueTitle stay null.
     */
    public AlbumMusicItem(String id, String name, String author, String url, CoverInfo singer) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.url = url;
        this.singer = singer;
    }
}
