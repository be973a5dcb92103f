/*
 * Represents a matched user with profile, score, online and status values, passed as a Parcelable.
 * Two instances are equal when their userId values are equal, including when both are null, so
 * sets and maps treat them as one user.
 */
package com.zenmelin.lrs.module.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchUser implements Parcelable {

    public String userId;
    public String nickname;
    public String avatar;
    public int score;
    public boolean online;
    public int status;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MatchUser matchUser = (MatchUser) o;

        return userId != null ? userId.equals(matchUser.userId) : matchUser.userId == null;
    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes status before score, unlike the declaration order. The Parcel constructor reads in
     * this same order, and both must change together.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.status);
        dest.writeInt(this.score);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
    }

    public MatchUser() {}

    /**
     * Reads fields back in write order. The online byte becomes true for any nonzero value.
     */
    protected MatchUser(Parcel in) {
        this.userId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.status = in.readInt();
        this.score = in.readInt();
        this.online = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MatchUser> CREATOR = new Parcelable.Creator<MatchUser>() {
        @Override public MatchUser createFromParcel(Parcel source) {
            return new MatchUser(source);
        }

        @Override public MatchUser[] newArray(int size) {
            return new MatchUser[size];
        }
    };
}
