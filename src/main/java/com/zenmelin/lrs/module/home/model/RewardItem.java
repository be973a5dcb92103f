/*
 * Holds one day's entry in a reward list. It is parcelable, so it can pass between Android
 * components, and it is typed for a multi-item list adapter. Day 7 is treated apart: it gets item
 * type 1 and a span of 3, while every other day gets type 0 and span 1.
 */
package com.zenmelin.lrs.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RewardItem implements Parcelable, MultiItemEntity {
    public boolean claimed;
    public int day;
    public String title;
    /**
     * Starts true, unlike the other flags, so a new item counts as enabled until it is changed.
     */
    public boolean enabled = true;
    public boolean special;
    public int count;
    public int amount;
    public boolean selected;

    public RewardItem() {
    }

    public String getDayText() {
        // For day 3 this gives 第3天, and toString returns the same text.
        return "第" + day + "天";
    }

    @Override
    public String toString() {
        return getDayText();
    }

    @Override
    public int getItemType() {
        return day == 7 ? 1 : 0;
    }

    public int getSpanSize() {
        return day == 7 ? 3 : 1;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The two must change
     * together, or later fields read shifted values.
     */
    protected RewardItem(Parcel in) {
        claimed = in.readByte() != 0;
        day = in.readInt();
        this.title = in.readString();
        enabled = in.readByte() != 0;
        special = in.readByte() != 0;
        this.count = in.readInt();
        this.amount = in.readInt();
        this.selected = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (claimed ? 1 : 0));
        dest.writeInt(day);
        dest.writeString(title);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (special ? 1 : 0));
        dest.writeInt(count);
        dest.writeInt(amount);
        // Unlike the other flags, selected is written as an int rather than a byte, and the reader
        // matches it with readInt.
        dest.writeInt(selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RewardItem> CREATOR = new Creator<RewardItem>() {
        @Override
        public RewardItem createFromParcel(Parcel in) {
            return new RewardItem(in);
        }

        @Override
        public RewardItem[] newArray(int size) {
            return new RewardItem[size];
        }
    };
}
