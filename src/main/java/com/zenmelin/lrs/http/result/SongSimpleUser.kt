package com.zenmelin.lrs.http.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A singer or a user who liked a song. Equal when all three fields are, so a like list can drop
 * the current user by value.
 */
data class SongSimpleUser(
        @SerializedName("id") val id: String?,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("avatar") val avatar: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SongSimpleUser> {
        override fun createFromParcel(parcel: Parcel): SongSimpleUser = SongSimpleUser(parcel)

        override fun newArray(size: Int): Array<SongSimpleUser?> = arrayOfNulls(size)
    }
}
