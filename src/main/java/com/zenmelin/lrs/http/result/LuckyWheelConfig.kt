/*
 * Gson fills the wheel configuration from the JSON's data object. Price and LuckyItem can also
 * travel in a Parcel, and each writes its fields in the same order that its Parcel constructor
 * reads them back.
 */
package com.zenmelin.lrs.http.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The lucky wheel: what one draw costs (wheel) and the prizes on the wheel (extra), in slot order.
 */
class LuckyWheelConfig(@JvmField @SerializedName("data") val data: Data? = null) {

    /**
     * Data has no defaults, so it has no no-arg constructor and Gson builds it without running
     * one; wheel or extra can then be null at run time when the JSON lacks those keys.
     */
    class Data(
            @JvmField @SerializedName("wheel") val wheel: Price,
            @JvmField @SerializedName("extra") val extra: ArrayList<LuckyItem>
    )

    /** type is the currency item id: "10001" diamonds, "10002" coins. */
    class Price(
            @SerializedName("amount") val amount: Int = 0,
            @SerializedName("type") val type: String? = null
    ) : Parcelable {

        /**
         * Reads amount and then type, the order writeToParcel uses; changing one order without the
         * other mixes up the fields.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(amount)
            parcel.writeString(type)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives Price the static CREATOR field that Android looks up.
         */
        companion object CREATOR : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price = Price(parcel)

            override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
        }
    }

    class LuckyItem(
            @SerializedName("name") val name: String = "",
            @SerializedName("icon") val icon: String = "",
            @SerializedName("num") val num: Int = 0
    ) : Parcelable {

        /**
         * A null string read back becomes empty, which keeps name and icon non-null.
         */
        constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(icon)
            parcel.writeInt(num)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<LuckyItem> {
            override fun createFromParcel(parcel: Parcel): LuckyItem = LuckyItem(parcel)

            override fun newArray(size: Int): Array<LuckyItem?> = arrayOfNulls(size)
        }
    }
}
