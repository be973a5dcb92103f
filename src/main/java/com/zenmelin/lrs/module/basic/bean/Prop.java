/*
 * Counts how many of one item, identified by metaId, a holder has. It maps from JSON and crosses a
 * Parcel as metaId, then amount.
 */
package com.zenmelin.lrs.module.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ObjectsCompat;

import com.google.gson.annotations.SerializedName;

/**
 * 道具
 */

public class Prop implements Parcelable {

    @SerializedName("amount")
    public int amount;

    @SerializedName("metaId")
    public String metaId;

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.metaId);
        dest.writeInt(this.amount);
    }

    public Prop() {}

    /**
     * Reads metaId then amount, mirroring writeToParcel.
     */
    protected Prop(Parcel in) {
        this.metaId = in.readString();
        this.amount = in.readInt();
    }

    public static final Parcelable.Creator<Prop> CREATOR = new Parcelable.Creator<Prop>() {
        @Override public Prop createFromParcel(Parcel source) {
            return new Prop(source);
        }

        @Override public Prop[] newArray(int size) {
            return new Prop[size];
        }
    };

    /**
     * Ignores amount, so two Prop objects with the same metaId are equal even when their counts
     * differ. A lookup with a matching metaId therefore finds the entry whatever its amount.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Prop prop = (Prop) o;

        return ObjectsCompat.equals(metaId, prop.metaId);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(metaId);
    }
}
