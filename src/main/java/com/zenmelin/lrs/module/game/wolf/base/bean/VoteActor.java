/*
 * Parcelable entry in a vote display: a seat number, a name string and two flags. The constructor
 * sets highlighted, while checked starts false and is only carried through parceling.
 * writeToParcel and the Parcel constructor must keep the same order: number, nickname, checked,
 * highlighted.
 */
package com.zenmelin.lrs.module.game.wolf.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VoteActor implements Parcelable {

    public int number;
    public String nickname;
    public boolean checked;
    public boolean highlighted;

    public VoteActor(int number, String nickname, boolean highlighted) {
        this.number = number;
        this.nickname = nickname;
        this.highlighted = highlighted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.number);
        dest.writeString(this.nickname);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.highlighted ? (byte) 1 : (byte) 0);
    }

    protected VoteActor(Parcel in) {
        this.number = in.readInt();
        this.nickname = in.readString();
        this.checked = in.readByte() != 0;
        this.highlighted = in.readByte() != 0;
    }

    public static final Creator<VoteActor> CREATOR = new Creator<VoteActor>() {
        @Override
        public VoteActor createFromParcel(Parcel source) {
            return new VoteActor(source);
        }

        @Override
        public VoteActor[] newArray(int size) {
            return new VoteActor[size];
        }
    };
}
