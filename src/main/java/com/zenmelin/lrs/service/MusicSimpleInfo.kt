/*
 * Holds a song's id, name and cover as a Parcelable, so it can travel as an intent extra to
 * MusicPlayerManager. The three strings are written and read in the same order. A null id read
 * back becomes an empty string, because the id cannot be null.
 */
package com.zenmelin.lrs.service

import android.os.Parcel
import android.os.Parcelable

data class MusicSimpleInfo(
        val id: String,
        val name: String?,
        val cover: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(cover)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<MusicSimpleInfo> {
        override fun createFromParcel(parcel: Parcel): MusicSimpleInfo {
            return MusicSimpleInfo(parcel)
        }

        override fun newArray(size: Int): Array<MusicSimpleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
