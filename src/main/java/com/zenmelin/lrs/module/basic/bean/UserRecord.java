/*
 * Ten int counters of a user's games. Gson fills them from JSON keys, fromAuthRecord copies them
 * from the login protocol's record, and the Parcel constructor rebuilds them when they pass
 * between Android components. The Parcel constructor and writeToParcel keep one fixed field order,
 * so both must change together.
 */
package com.zenmelin.lrs.module.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.wolf.common.protocol.Auth;

/**
 * A user's game record: wins and losses in standard and entertainment games, and wins out of games
 * played as werewolf, god and villager.
 */
public class UserRecord implements Parcelable {

    @SerializedName("standardWin")
    public int standardWin;
    @SerializedName("standardLost")
    public int standardLost;
    @SerializedName("enterWin")
    public int enterWin;
    @SerializedName("enterLost")
    public int enterLost;
    @SerializedName("wolfWin")
    public int wolfWin;
    @SerializedName("wolfAll")
    public int wolfAll;
    @SerializedName("godWin")
    public int godWin;
    @SerializedName("godAll")
    public int godAll;
    @SerializedName("vlgWin")
    public int vlgWin;
    @SerializedName("vlgAll")
    public int vlgAll;

    public UserRecord() {
    }

    /**
     * The record the game server sends with a validated login.
     */
    public static UserRecord fromAuthRecord(Auth.UserRecord record) {
        // Copies each counter one to one onto a new instance; a null record throws at the first
        // getter.
        UserRecord userRecord = new UserRecord();
        userRecord.standardWin = record.getStandardWin();
        userRecord.standardLost = record.getStandardLost();
        userRecord.enterWin = record.getEnterWin();
        userRecord.enterLost = record.getEnterLost();
        userRecord.wolfWin = record.getWolfWin();
        userRecord.wolfAll = record.getWolfAll();
        userRecord.godWin = record.getGodWin();
        userRecord.godAll = record.getGodAll();
        userRecord.vlgWin = record.getVlgWin();
        userRecord.vlgAll = record.getVlgAll();
        return userRecord;
    }

    /**
     * Reads the ten ints in exactly the order writeToParcel writes them, standard counts first and
     * villager counts last; a field added to only one side would shift every later value by one
     * slot.
     */
    protected UserRecord(Parcel in) {
        standardWin = in.readInt();
        standardLost = in.readInt();
        enterWin = in.readInt();
        enterLost = in.readInt();
        wolfWin = in.readInt();
        wolfAll = in.readInt();
        godWin = in.readInt();
        godAll = in.readInt();
        vlgWin = in.readInt();
        vlgAll = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(standardWin);
        dest.writeInt(standardLost);
        dest.writeInt(enterWin);
        dest.writeInt(enterLost);
        dest.writeInt(wolfWin);
        dest.writeInt(wolfAll);
        dest.writeInt(godWin);
        dest.writeInt(godAll);
        dest.writeInt(vlgWin);
        dest.writeInt(vlgAll);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild records from a Parcel through the protected constructor, and
     * to size arrays for a list of them.
     */
    public static final Creator<UserRecord> CREATOR = new Creator<UserRecord>() {
        @Override
        public UserRecord createFromParcel(Parcel in) {
            return new UserRecord(in);
        }

        @Override
        public UserRecord[] newArray(int size) {
            return new UserRecord[size];
        }
    };
}
