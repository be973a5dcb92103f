/*
 * Carries a chat bubble's cid and three bubble path strings, filled from the annotated JSON keys
 * by Gson and passed between Android components as a Parcelable. The Parcel constructor must read
 * the strings in exactly the order writeToParcel writes them. Identity for equals and hashCode is
 * cid alone.
 */
package com.zenmelin.lrs.module.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ObjectsCompat;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 聊天气泡
 */
public class ChatBubbleBean implements Parcelable {

    @SerializedName("cid")
    public String cid;
    @SerializedName("chat_bubble_path")
    public String bubblePath;
    @SerializedName("room_chat_bubble_path")
    public String roomBubblePath;
    @SerializedName("send_chat_bubble_path")
    public String sendBubblePath;

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Write order is cid, room, send, then bubblePath, not declaration order. Changing it without
     * changing the Parcel constructor shifts every value into the wrong field.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cid);
        dest.writeString(this.roomBubblePath);
        dest.writeString(this.sendBubblePath);
        dest.writeString(this.bubblePath);
    }

    public ChatBubbleBean() {}

    public ChatBubbleBean(Parcel in) {
        this.cid = in.readString();
        this.roomBubblePath = in.readString();
        this.sendBubblePath = in.readString();
        this.bubblePath = in.readString();
    }

    public static final Parcelable.Creator<ChatBubbleBean> CREATOR =
            new Parcelable.Creator<ChatBubbleBean>() {
        @Override public ChatBubbleBean createFromParcel(Parcel source) {
            return new ChatBubbleBean(source);
        }

        @Override public ChatBubbleBean[] newArray(int size) {
            return new ChatBubbleBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatBubbleBean that = (ChatBubbleBean) o;

        return ObjectsCompat.equals(cid, that.cid);
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array, so a null cid yields 31.
        return ObjectsCompat.hash(cid);
    }
}
