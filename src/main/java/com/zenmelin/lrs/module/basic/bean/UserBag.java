package com.zenmelin.lrs.module.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The backpack that comes with a user; the app reads the backpack through BackpackManager, so
 * nothing of it is kept here.
 */
public class UserBag implements Parcelable {

    public UserBag() {
    }

    protected UserBag(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserBag> CREATOR = new Creator<UserBag>() {
        @Override
        public UserBag createFromParcel(Parcel in) {
            return new UserBag(in);
        }

        @Override
        public UserBag[] newArray(int size) {
            return new UserBag[size];
        }
    };
}
