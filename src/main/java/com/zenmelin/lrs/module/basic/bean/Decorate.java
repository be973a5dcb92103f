/*
 * Models a decoration item with an id, a name, an expiry time and an in-use flag. It is read from
 * JSON and copied through a Parcel in a fixed field order.
 */
package com.zenmelin.lrs.module.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Decorate implements Parcelable {

    @SerializedName("metaId")
    public String metaId;
    @SerializedName("expT")
    public long expireTime;
    /**
     * Has no SerializedName, so Gson matches the JSON key name.
     */
    public String name;
    /** 是否正在使用 */
    @SerializedName("inUse")
    public boolean inUse;

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.metaId);
        dest.writeString(this.name);
        dest.writeLong(this.expireTime);
        // The boolean travels as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.inUse ? (byte) 1 : (byte) 0);
    }

    public Decorate() {}

    protected Decorate(Parcel in) {
        this.metaId = in.readString();
        this.name = in.readString();
        this.expireTime = in.readLong();
        this.inUse = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Decorate> CREATOR = new Parcelable.Creator<Decorate>() {
        @Override public Decorate createFromParcel(Parcel source) {
            return new Decorate(source);
        }

        @Override public Decorate[] newArray(int size) {
            return new Decorate[size];
        }
    };
}
