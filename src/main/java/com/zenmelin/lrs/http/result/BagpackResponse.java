/*
 * Gson models for the backpack response. BackpackWrapper holds the bagPack object, which carries
 * the user's currency totals and eight lists of owned items, each entry an ItemsSimple. Backpack
 * and ItemsSimple are Parcelable so they can travel in Android Parcels. Each reads its fields back
 * in exactly the order writeToParcel wrote them, and Backpack delegates every list entry to
 * ItemsSimple.CREATOR. ItemsSimple also defines equality on name and amount only.
 */
package com.zenmelin.lrs.http.result;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ObjectsCompat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BagpackResponse {

    /**
     * Outer JSON shape: the backpack sits under the "bagPack" key.
     */
    public static class BackpackWrapper {

        @SerializedName("bagPack")
        public Backpack bagPack;
    }

    public static class Backpack implements Parcelable {

        @SerializedName("uid")
        public String uid;

        @SerializedName("diamond")
        public int diamond;

        @SerializedName("coin")
        public int coin;

        @SerializedName("decors")
        public List<ItemsSimple> decors;

        @SerializedName("items")
        public List<ItemsSimple> items;

        @SerializedName("homeDecors")
        public List<ItemsSimple> homeDecors;

        @SerializedName("microphones")
        public List<ItemsSimple> microphones;

        @SerializedName("chatBubbles")
        public List<ItemsSimple> chatBubbles;

        @SerializedName("weddingRings")
        public List<ItemsSimple> weddingRings;

        @SerializedName("singleRings")
        public List<ItemsSimple> singleRings;

        @SerializedName("enterSpEffects")
        public List<ItemsSimple> enterSpEffects;

        /**
         * Reads uid, diamond and coin, then the eight lists in the same order writeToParcel writes
         * them. Adding or reordering a field must change both methods together, or every later
         * value is read from the wrong position.
         */
        protected Backpack(Parcel in) {
            uid = in.readString();
            diamond = in.readInt();
            coin = in.readInt();
            // createTypedArrayList returns null when writeTypedList was given a null list, so a
            // list missing from the JSON stays null after a round trip.
            decors = in.createTypedArrayList(ItemsSimple.CREATOR);
            items = in.createTypedArrayList(ItemsSimple.CREATOR);
            homeDecors = in.createTypedArrayList(ItemsSimple.CREATOR);
            microphones = in.createTypedArrayList(ItemsSimple.CREATOR);
            chatBubbles = in.createTypedArrayList(ItemsSimple.CREATOR);
            weddingRings = in.createTypedArrayList(ItemsSimple.CREATOR);
            singleRings = in.createTypedArrayList(ItemsSimple.CREATOR);
            enterSpEffects = in.createTypedArrayList(ItemsSimple.CREATOR);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uid);
            dest.writeInt(diamond);
            dest.writeInt(coin);
            dest.writeTypedList(decors);
            dest.writeTypedList(items);
            dest.writeTypedList(homeDecors);
            dest.writeTypedList(microphones);
            dest.writeTypedList(chatBubbles);
            dest.writeTypedList(weddingRings);
            dest.writeTypedList(singleRings);
            dest.writeTypedList(enterSpEffects);
        }

        /**
         * Lets Parcel and Intent extras rebuild a Backpack through the protected Parcel
         * constructor.
         */
        public static final Creator<Backpack> CREATOR = new Creator<Backpack>() {

            @Override
            public Backpack createFromParcel(Parcel in) {
                return new Backpack(in);
            }

            @Override
            public Backpack[] newArray(int size) {
                return new Backpack[size];
            }
        };
    }

    /**
     * One owned item as listed in any backpack category.
     */
    public static class ItemsSimple implements Parcelable {

        @SerializedName("metaId")
        public String metaId;

        @SerializedName("type")
        public String type;

        /**
         * The JSON key is expT, and the value is kept as a raw string rather than parsed into a
         * time.
         */
        @SerializedName("expT")
        public String expireTime;

        @SerializedName("name")
        public String name;

        @SerializedName("desc")
        public String desc;

        @SerializedName("icon")
        public String icon;

        @SerializedName("fileUrl")
        public String fileUrl;

        @SerializedName("amount")
        public int amount;

        @SerializedName("inUse")
        public boolean inUse;

        @SerializedName("canUse")
        public boolean canUse;

        public String getType() {
            return type;
        }

        public ItemsSimple() {
        }

        /**
         * Field order must mirror writeToParcel: six strings, then the amount, then inUse and
         * canUse, each read as a byte where any non-zero value means true.
         */
        protected ItemsSimple(Parcel in) {
            metaId = in.readString();
            type = in.readString();
            expireTime = in.readString();
            name = in.readString();
            desc = in.readString();
            icon = in.readString();
            amount = in.readInt();
            inUse = in.readByte() != 0;
            canUse = in.readByte() != 0;
        }

        public static final Creator<ItemsSimple> CREATOR = new Creator<ItemsSimple>() {
            @Override
            public ItemsSimple createFromParcel(Parcel in) {
                return new ItemsSimple(in);
            }

            @Override
            public ItemsSimple[] newArray(int size) {
                return new ItemsSimple[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(metaId);
            dest.writeString(type);
            dest.writeString(expireTime);
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeString(icon);
            dest.writeInt(amount);
            // Each boolean is stored as a single byte, 1 for true and 0 for false, matching the !=
            // 0 test on read.
            dest.writeByte((byte) (inUse ? 1 : 0));
            dest.writeByte((byte) (canUse ? 1 : 0));
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass())
                return false;
            ItemsSimple that = (ItemsSimple) o;
            // Two items are equal when their amounts match and their names are equal, and
            // ObjectsCompat treats two null names as equal. metaId, type and the flags are
            // ignored, so items that differ only in metaId or type compare equal.
            return amount == that.amount && ObjectsCompat.equals(name, that.name);
        }
    }
}
