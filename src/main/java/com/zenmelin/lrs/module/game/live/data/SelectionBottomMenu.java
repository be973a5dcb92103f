/*
 * Menu choice for a bottom selection list with a mutable checked flag. Identity is the id alone:
 * equals and hashCode ignore name and checked, so two menus with the same id match in sets and
 * list lookups even when only one is checked. The checked flag is parceled as one byte.
 */
package com.zenmelin.lrs.module.game.live.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ObjectsCompat;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.widget.bottomselection.BottomCommonSelection;
import com.zenmelin.wolf.common.ResourceHelper;

public class SelectionBottomMenu implements BottomCommonSelection {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    /**
     * Changed through setChecked and kept across parceling; it carries no JSON key annotation.
     */
    private boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {

        return checked;
    }

    @Override
    public String getKey() {
        return id;
    }

    @Override
    public int getIconRes() {
        // Unlike the emoji and price choices, the icon comes from a drawable resource named by the
        // id.
        return ResourceHelper.getDrawableId(id);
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SelectionBottomMenu that = (SelectionBottomMenu) o;
        // ObjectsCompat.equals treats two null ids as equal.
        return ObjectsCompat.equals(id, that.id);
    }

    @Override
    public int hashCode() {

        // Hashes only id, which keeps it consistent with equals.
        return ObjectsCompat.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // Written as 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public SelectionBottomMenu() {
    }

    /**
     * Reads id, name and checked in the order writeToParcel wrote them.
     */
    protected SelectionBottomMenu(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SelectionBottomMenu> CREATOR = new Parcelable.Creator<SelectionBottomMenu>() {
        @Override
        public SelectionBottomMenu createFromParcel(Parcel source) {
            return new SelectionBottomMenu(source);
        }

        @Override
        public SelectionBottomMenu[] newArray(int size) {
            return new SelectionBottomMenu[size];
        }
    };
}
