/*
 * Room settings mapped by Gson, with setters so the object can also be filled locally. The raw tag
 * string has no setter and is reached only through getTagInfo.
 */
package com.zenmelin.lrs.module.game.live.data;

import com.google.gson.annotations.SerializedName;

public class RoomConfig {
    @SerializedName("coverUrl")
    private String coverUrl;

    @SerializedName("roomName")
    private String roomName;

    @SerializedName("tag")
    private String tag;

    private TagInfo tagInfo;

    @SerializedName("pushFans")
    private int pushFans;

    @SerializedName("roomType")
    private int roomType;

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public void setPushFans(int pushFans) {
        this.pushFans = pushFans;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getRoomName() {
        return roomName;
    }

    public TagInfo getTagInfo() {
        // With no tagInfo set, each call builds a new enabled TagInfo around the raw tag. Calling
        // setEnabled on that fallback is lost unless the object is passed to setTagInfo.
        return tagInfo == null ? new TagInfo(tag, true) : tagInfo;
    }

    public int getPushFans() {
        return pushFans;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getRoomType() {
        return roomType;
    }
}
