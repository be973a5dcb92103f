package com.zenmelin.lrs.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelin.lrs.manager.AppConfig;

/**
 * The other user of a private chat, also handed to the profile page opened from a chat. The
 * constructor takes avatar, nickname and user id in that order.
 */
public class ChatOne implements Parcelable {

    public String userId;
    public String nickname;
    public String avatar;
    public String headWear;
    public String chatBubbleId;

    public ChatOne(String avatar, String nickname, String userId) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.userId = userId;
    }

    public static ChatOne create(String avatar, String nickname, String userId) {
        return new ChatOne(avatar, nickname, userId);
    }

    /**
     * Changes this instance and returns it, for chaining after create().
     */
    public ChatOne withHeadWear(String headWear) {
        this.headWear = headWear;
        return this;
    }

    public ChatOne withChatBubbleId(String chatBubbleId) {
        this.chatBubbleId = chatBubbleId;
        return this;
    }

    /**
     * The IM id: the user id with the environment prefix.
     */
    public String getEaseId() {
        return AppConfig.prefixWithEnv(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(headWear);
        dest.writeString(chatBubbleId);
    }

    protected ChatOne(Parcel in) {
        userId = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        headWear = in.readString();
        chatBubbleId = in.readString();
    }

    public static final Creator<ChatOne> CREATOR = new Creator<ChatOne>() {
        @Override
        public ChatOne createFromParcel(Parcel source) {
            return new ChatOne(source);
        }

        @Override
        public ChatOne[] newArray(int size) {
            return new ChatOne[size];
        }
    };
}
