/*
 * Holds one chat user's profile for Gson mapping and for passing between Android components as a
 * Parcelable: ids, nickname, avatar, head wear, chat bubble and rank. Callers build it through
 * create or the four-argument constructor, then chain the with methods to fill the optional
 * fields. The Parcel constructor, reached through CREATOR, rebuilds it from the exact field order
 * that writeToParcel uses.
 */
package com.zenmelin.app.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * im环信用户
 */

public class EaseUser implements Parcelable {

    /**
     * Gson maps the JSON key id onto userId, and uRank onto rank below, so these field names
     * differ from the wire names.
     */
    @SerializedName("id")
    public String userId;
    /** 环信id */
    @SerializedName("easeId")
    public String easeId;
    /** 昵称 */
    @SerializedName("nickname")
    public String nickname;
    /** 头像 */
    @SerializedName("avatar")
    public String avatar;
    /** 头饰 */
    @SerializedName("headWear")
    public String headWear;
    /** 聊天气泡Id */
    @SerializedName("chatBubbleId")
    public String chatBubbleId;

    /** 用户等级 uRank*/
    @SerializedName("uRank")
    public int rank;

    public EaseUser(String uid, String easeId, String name, String avatar) {
        this.userId = uid;
        this.nickname = name;
        this.avatar = avatar;
        this.easeId = easeId;
    }

    /**
     * Each with method sets one field on this same instance and returns it, so calls chain after
     * create without making a copy.
     */
    public EaseUser withHeadWear(String headWear) {
        this.headWear = headWear;
        return this;
    }

    public EaseUser withChatBubbleId(String chatBubbleId) {
        this.chatBubbleId = chatBubbleId;
        return this;
    }

    public EaseUser withRank(int rank){
        this.rank=rank;
        return this;
    }

    public static EaseUser create(String uid, String easeId, String name, String avatar) {
        return new EaseUser(uid, easeId, name, avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // easeId goes before userId here. The Parcel constructor must read in this same order, or
        // the two ids swap.
        dest.writeString(this.easeId);
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.headWear);
        dest.writeString(this.chatBubbleId);
        dest.writeInt(this.rank);
    }

    protected EaseUser(Parcel in) {
        this.easeId = in.readString();
        this.userId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.headWear = in.readString();
        this.chatBubbleId = in.readString();
        this.rank=in.readInt();
    }

    public static final Parcelable.Creator<EaseUser> CREATOR = new Parcelable.Creator<EaseUser>() {
        @Override
        public EaseUser createFromParcel(Parcel source) {
            return new EaseUser(source);
        }

        @Override
        public EaseUser[] newArray(int size) {
            return new EaseUser[size];
        }
    };
}
