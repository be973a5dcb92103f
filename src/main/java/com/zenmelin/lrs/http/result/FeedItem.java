/*
 * Gson model of one feed post that also serves as a multi-type list entry. getItemType hands
 * postType to the adapter so each post kind can pick its own layout, and isSupportedType lets
 * callers skip kinds outside the known set. WeddingAttachment carries the wedding payload that
 * arrives under the obj key.
 */
package com.zenmelin.lrs.http.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.module.music.song.AlbumMusicItem;
import com.zenmelin.lrs.module.wedding.data.LoverNestInfoResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedItem implements MultiItemEntity, Serializable {

    @SerializedName("postId")
    public String postId;

    @SerializedName("uid")
    public String userId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("pType")
    public int postType;

    @SerializedName("pIndex")
    public String postIndex;

    @SerializedName("createTs")
    public long createTime;

    @SerializedName("txt")
    public String text;

    @SerializedName("commentCount")
    public int commentCount;

    @SerializedName("cPostId")
    public String commentPostId;

    @SerializedName("liked")
    public boolean liked;

    @SerializedName("likeCount")
    public int likeCount;

    @SerializedName("obj")
    public WeddingAttachment attachment;

    @SerializedName("song")
    public AlbumMusicItem song;

    /**
     * Starts as an empty list. When Gson builds the object through the default constructor and the
     * key is absent, callers get an empty list rather than null.
     */
    @SerializedName("mediaUrls")
    public List<String> mediaUrls = new ArrayList<>();

    /**
     * Client-side display state with no SerializedName; it starts false.
     */
    public boolean expanded = false;

    /**
     * Accepts post types 0 through 3 and 99; for example, type 4 returns false.
     */
    public boolean isSupportedType() {
        return postType == 0 || postType == 1 || postType == 2 || postType == 3 || postType == 99;
    }

    @Override
    public int getItemType() {
        return postType;
    }

    public static class WeddingAttachment implements Serializable {

        @SerializedName("ts")
        public long ts;

        @SerializedName("wedId")
        public String wedId;

        @SerializedName("u1")
        public LoverNestInfoResponse.UserInfo2 user1;

        @SerializedName("u2")
        public LoverNestInfoResponse.UserInfo2 user2;

        @SerializedName("ring")
        public String ring;
    }
}
