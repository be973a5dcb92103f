/*
 * Emoji choice for a bottom selection list, read from JSON and passed through a Parcel. It uses id
 * as both the key and the icon lookup, uses name as the title and shows no subtitle. maxFrame is
 * parceled with the object but is not read in this class.
 */
package com.zenmelin.lrs.module.game.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.widget.bottomselection.BottomCommonSelection;
import com.zenmelin.wolf.common.ResourceHelper;

public class SelectionBottomEmoji implements BottomCommonSelection {

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;

    @SerializedName("maxFrame")
    public int maxFrame;

    @Override
    public String getKey() {
        return id;
    }

    @Override
    public int getIconRes() {
        // Resolves a mipmap resource id from the id string through ResourceHelper.
        return ResourceHelper.getMipmapId(id);
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, id and maxFrame; the Parcel constructor must read them back in this same order,
     * or the values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeInt(this.maxFrame);
    }

    public SelectionBottomEmoji() {
    }

    protected SelectionBottomEmoji(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.maxFrame = in.readInt();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<SelectionBottomEmoji> CREATOR = new Parcelable.Creator<SelectionBottomEmoji>() {
        @Override
        public SelectionBottomEmoji createFromParcel(Parcel source) {
            return new SelectionBottomEmoji(source);
        }

        @Override
        public SelectionBottomEmoji[] newArray(int size) {
            return new SelectionBottomEmoji[size];
        }
    };
}
