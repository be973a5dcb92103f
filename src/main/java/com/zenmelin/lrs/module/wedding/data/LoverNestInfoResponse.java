/*
 * Describes a two-user nest as returned in JSON: both user ids and UserInfo2 profiles, index
 * counters, marriage days and date, the worn ring, the ring history and the gift history. RingInfo
 * is both Gson-mapped and Parcelable, so a ring can be handed between Android components in a
 * Parcel. UserInfo2 uses Serializable instead. CpStatusResponse, SingleNestResponse,
 * WeddingBookingItem and WeddingInviteInfo reuse these nested types.
 */
package com.zenmelin.lrs.module.wedding.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.http.result.GiftHistoryResult;

import java.io.Serializable;
import java.util.List;

public class LoverNestInfoResponse {

    public static class RingInfo implements Parcelable {
        @SerializedName("icon")
        public String icon;
        @SerializedName("fileUrl")
        public String fileUrl;
        @SerializedName("metaId")
        public String metaId;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;
        public boolean owned;

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Changing one order
         * without the other would shift every later value into the wrong field.
         */
        protected RingInfo(Parcel in) {
            icon = in.readString();
            fileUrl = in.readString();
            metaId = in.readString();
            name = in.readString();
            type = in.readString();
            // Any non-zero byte counts as true, which matches the 1 or 0 written at the end of
            // writeToParcel.
            owned = in.readByte() != 0x00;
        }

        /**
         * Parcelable requires this static field, and Android uses it to rebuild single RingInfo
         * objects and arrays of them from a Parcel.
         */
        public static final Creator<RingInfo> CREATOR = new Creator<RingInfo>() {
            @Override
            public RingInfo createFromParcel(Parcel in) {
                return new RingInfo(in);
            }

            @Override
            public RingInfo[] newArray(int size) {
                return new RingInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(fileUrl);
            dest.writeString(metaId);
            dest.writeString(name);
            dest.writeString(type);
            dest.writeByte((byte) (owned ? 0x01 : 0x00));
        }
    }

    public static class UserInfo2 implements Serializable {
        @SerializedName("id")
        public String userId;
        @SerializedName("avatar")
        public String avatarUrl;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("head")
        public String headUrl;
    }

    @SerializedName("id1")
    public String user1Id;
    @SerializedName("id2")
    public String user2Id;
    @SerializedName("user1")
    public UserInfo2 user1;
    @SerializedName("user2")
    public UserInfo2 user2;
    @SerializedName("loveIdx")
    public int loveIdx;
    @SerializedName("background")
    public String background;
    @SerializedName("ringWear")
    public RingInfo ringWear;
    @SerializedName("ringHistory")
    public List<RingInfo> ringHistory;
    @SerializedName("marriageDays")
    public int marriageDays;
    @SerializedName("marriageDate")
    public long marriageDate;
    @SerializedName("blessingIdx")
    public int blessingIdx;
    @SerializedName("hasCpRoom")
    public boolean hasCpRoom;
    @SerializedName("giftHis")
    public List<GiftHistoryResult.GiftRecord> giftHis;
}
