/*
 * Priced choice for a bottom selection list: the key and icon come from id, the title is the price
 * and the subtitle is the currency's display name. Name is stored and parceled but no getter here
 * shows it. Fields round-trip through a Parcel in the order id, price, currency, name.
 */
package com.zenmelin.lrs.module.game.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.lrs.widget.bottomselection.BottomCommonSelection;
import com.zenmelin.wolf.common.ResourceHelper;

public class SelectionDouYiDou implements BottomCommonSelection {

    @SerializedName("id")
    public String id;

    @SerializedName("price")
    public int price;

    @SerializedName("currency")
    public String currency;

    @SerializedName("name")
    public String name;

    @Override
    public String getKey() {
        return id;
    }

    @Override
    public int getIconRes() {
        return ResourceHelper.getMipmapId(id);
    }

    @Override
    public String getTitle() {
        // Example: price 50 gives the title "50".
        return String.valueOf(price);
    }

    @Override
    public String getSubtitle() {
        // Turns the currency code into its display name through DisplayTextUtil.
        return DisplayTextUtil.getCurrencyName(currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.price);
        dest.writeString(this.currency);
        dest.writeString(this.name);
    }

    public SelectionDouYiDou() {
    }

    /**
     * Must read in the write order: id, price, currency, name.
     */
    protected SelectionDouYiDou(Parcel in) {
        this.id = in.readString();
        this.price = in.readInt();
        this.currency = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<SelectionDouYiDou> CREATOR = new Parcelable.Creator<SelectionDouYiDou>() {
        @Override
        public SelectionDouYiDou createFromParcel(Parcel source) {
            return new SelectionDouYiDou(source);
        }

        @Override
        public SelectionDouYiDou[] newArray(int size) {
            return new SelectionDouYiDou[size];
        }
    };
}
