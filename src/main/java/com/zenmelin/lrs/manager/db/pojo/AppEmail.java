/*
 * Holds one mail item and passes it between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Identity rests on id alone. EmailTag turns a tag string into a
 * name and a count, and maps the name to an icon.
 */
package com.zenmelin.lrs.manager.db.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.util.ObjectsCompat;

import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DisplayTextUtil;

public class AppEmail implements Parcelable {

    /**
     * Parcelable requires this creator; each instance is rebuilt through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AppEmail> CREATOR = new Parcelable.Creator<AppEmail>() {
        @Override
        public AppEmail createFromParcel(Parcel source) {
            return new AppEmail(source);
        }

        @Override
        public AppEmail[] newArray(int size) {
            return new AppEmail[size];
        }
    };
    @NonNull public String id;
    public int type;
    public String title;
    public String sender;
    public long createTime;
    public long expireTime;
    public int count;
    public boolean read;
    public boolean starred;
    public String content;

    /**
     * Two mails are equal when their ids match, even if read, starred or any other field differs;
     * hashCode hashes only the same id, so the two stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AppEmail that = (AppEmail) obj;
        return ObjectsCompat.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return AppUtils.hashOf(id);
    }

    /**
     * Returns null rather than an instance, so callers must check the result before using it.
     */
    public static AppEmail empty() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the reads in the Parcel constructor exactly; each boolean is
     * written as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.sender);
        dest.writeLong(this.createTime);
        dest.writeLong(this.expireTime);
        dest.writeInt(this.count);
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        dest.writeByte(this.starred ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
    }

    public AppEmail() {
    }

    /**
     * Reads back in the order writeToParcel wrote; any nonzero byte becomes true.
     */
    protected AppEmail(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
        this.sender = in.readString();
        this.createTime = in.readLong();
        this.expireTime = in.readLong();
        this.count = in.readInt();
        this.read = in.readByte() != 0;
        this.starred = in.readByte() != 0;
        this.content = in.readString();
    }

    public static class EmailTag {
        public String name;
        public int count;

        /**
         * Splits on the literal separator *#0715#, escaped for the regex. For example,
         * "abc*#0715#5" gives name abc and count 5. Any other number of pieces leaves name null
         * and count 0, and a non-numeric second piece makes parseInt throw NumberFormatException.
         */
        public EmailTag(String tag) {
            String[] split = tag.split("\\*#0715#");
            if (split.length == 2) {
                name = split[0];
                count = Integer.parseInt(split[1]);
            }
        }

        public int getCount() {
            return count;
        }

        @DrawableRes
        public int getIconRes() {
            return DisplayTextUtil.getCurrencyIconRes(name);
        }
    }
}
