/*
 * Describes one person a present can go to: user id, display name, avatar, player number, optional
 * tag, note, remark, head wear and bubble id, plus a group index that only equality reads. Setters
 * for the optional parts return the item so they can be chained after create or createWithNum.
 * Items are parcelled field by field in one fixed order that the reading constructor repeats.
 * Equality decides how adapters find an item, and its rule switches on whether both number and
 * group are set.
 */
package com.zenmelin.lrs.module.present;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ObjectsCompat;

public class PersonPopItem implements Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field must change both.
     * groupIndex is not parcelled, so an item read back has -1 and compares by user id.
     */
    protected PersonPopItem(Parcel in) {
        displayName = in.readString();
        playerNum = in.readInt();
        avatarUrl = in.readString();
        userId = in.readString();
        extra1 = in.readString();
        tag = in.readString();
        note = in.readString();
        remark = in.readString();
        extra2 = in.readString();
    }

    public PersonPopItem() {

    }

    /**
     * Argument order is user id, number, name, avatar, unlike the field order.
     */
    public PersonPopItem(String userId, int playerNum, String displayName, String avatarUrl) {
        this.userId = userId;
        this.displayName = displayName;
        this.playerNum = playerNum;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Together with a positive player number on both sides, a group switches equals to comparing
     * group and number instead of user id.
     */
    public PersonPopItem setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
        return this;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    public String getTag() {
        return tag;
    }

    public PersonPopItem setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getNote() {
        return note;
    }

    public PersonPopItem setNote(String note) {
        this.note = note;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public PersonPopItem setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public static PersonPopItem create(String userId, String displayName, String url) {
        return new PersonPopItem(userId, 0, displayName, url);
    }

    /**
     * Puts the number first, before the same three strings that create takes.
     */
    public static PersonPopItem createWithNum(int num, String userId, String displayName, String url) {
        return new PersonPopItem(userId, num, displayName, url);
    }

    /**
     * The adapter shows this as the row label.
     */
    @Override
    public String toString() {
        return this.displayName;
    }

    private String displayName;
    private int playerNum;
    private String avatarUrl;
    private String userId;
    private String tag;
    private String note;
    private String remark;
    private String extra1;
    private String extra2;

    /**
     * -1 means no group.
     */
    private int groupIndex = -1;

    public int getPlayerNum() {
        return playerNum;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Head wear is stored in extra1 and bubble id in extra2; both are parcelled, but no getter
     * returns them.
     */
    public PersonPopItem setHeadWear(String headWear) {
        this.extra1 = headWear;
        return this;
    }

    public PersonPopItem setBubbleId(String bubbleId) {
        this.extra2 = bubbleId;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeInt(playerNum);
        dest.writeString(avatarUrl);
        dest.writeString(userId);
        dest.writeString(extra1);
        dest.writeString(tag);
        dest.writeString(note);
        dest.writeString(remark);
        dest.writeString(extra2);
    }

    public static final Creator<PersonPopItem> CREATOR = new Creator<PersonPopItem>() {
        @Override
        public PersonPopItem createFromParcel(Parcel in) {
            return new PersonPopItem(in);
        }

        @Override
        public PersonPopItem[] newArray(int size) {
            return new PersonPopItem[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // getClass rejects subclasses, so a subclass item never equals a plain one.
        if (obj == null || getClass() != obj.getClass()) return false;
        PersonPopItem that = (PersonPopItem) obj;
        // Group and number decide equality only when both player numbers are positive and
        // both items have a group; otherwise user ids are compared, with two nulls equal.
        boolean needGroupEquals = this.playerNum > 0 && that.playerNum > 0 && groupIndex != -1
                && that.groupIndex != -1;
        if (needGroupEquals) {
            // Example: group 2 with number 5 builds "2_5", so any other item in group 2 with
            // number 5 is equal whatever its user id.
            return (groupIndex + "_" + playerNum).equals(that.groupIndex + "_" + that.playerNum);
        }
        return ObjectsCompat.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        // Equal items may differ in user id, number and group, so only a constant stays consistent
        // with equals.
        return 0;
    }
}
