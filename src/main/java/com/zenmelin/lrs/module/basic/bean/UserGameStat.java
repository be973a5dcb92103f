/*
 * Two counters that Gson fills by the keys winCount and escapeCount and that cross between Android
 * components as a Parcel.
 */
package com.zenmelin.lrs.module.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Wins and escapes in one kind of game.
 */
public class UserGameStat implements Parcelable {

    @SerializedName("winCount")
    public int winCount;
    @SerializedName("escapeCount")
    public int escapeCount;

    public UserGameStat() {
    }

    /**
     * Reads the ints in the order writeToParcel writes them, wins then escapes; a change on one
     * side only would swap or shift the values.
     */
    protected UserGameStat(Parcel in) {
        winCount = in.readInt();
        escapeCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(winCount);
        dest.writeInt(escapeCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserGameStat> CREATOR = new Creator<UserGameStat>() {
        @Override
        public UserGameStat createFromParcel(Parcel in) {
            return new UserGameStat(in);
        }

        @Override
        public UserGameStat[] newArray(int size) {
            return new UserGameStat[size];
        }
    };
}
