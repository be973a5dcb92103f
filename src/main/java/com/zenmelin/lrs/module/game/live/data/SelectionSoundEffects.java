/*
 * Sound effect choice for a bottom selection list, read from JSON and parceled. It shows a title
 * with no icon or subtitle, and randomName picks one entry of its names list on each call.
 */
package com.zenmelin.lrs.module.game.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.widget.bottomselection.BottomCommonSelection;

import java.util.List;

public class SelectionSoundEffects implements BottomCommonSelection {

    @SerializedName("title")
    public String title;

    @SerializedName("id")
    public String id;

    @SerializedName("ext")
    public String extension;

    @SerializedName("effectId")
    public int effectId;

    /**
     * Read only through randomName; it has no getter.
     */
    @SerializedName("names")
    private List<String> names;

    public String randomName() {
        // Returns null for a missing or empty list, and the only entry for a one-element list.
        if (names == null || names.size() == 0) {
            return null;
        } else if (names.size() == 1) {
            return names.get(0);
        } else {
            // Math.random is in [0, 1), so the index runs from 0 to size minus one; with three
            // names, 0.7 gives floor(2.1) = 2.
            int index = (int) Math.floor(Math.random() * names.size());
            return names.get(index);
        }
    }

    @Override
    public String getKey() {
        return id;
    }

    @Override
    public int getIconRes() {
        // 0 means there is no icon resource.
        return 0;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.extension);
        dest.writeInt(this.effectId);
        // Written last, so the Parcel constructor reads it last, with createStringArrayList.
        dest.writeStringList(this.names);
    }

    public SelectionSoundEffects() {
    }

    protected SelectionSoundEffects(Parcel in) {
        this.title = in.readString();
        this.id = in.readString();
        this.extension = in.readString();
        this.effectId = in.readInt();
        this.names = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SelectionSoundEffects> CREATOR = new Parcelable.Creator<SelectionSoundEffects>() {
        @Override
        public SelectionSoundEffects createFromParcel(Parcel source) {
            return new SelectionSoundEffects(source);
        }

        @Override
        public SelectionSoundEffects[] newArray(int size) {
            return new SelectionSoundEffects[size];
        }
    };
}
