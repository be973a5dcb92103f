/*
 * Carries an issue's id, title, start time and end time between Android components as a
 * Parcelable, compared by value over all four fields. writeToParcel and the parcel constructor
 * must handle the fields in the same order, and CREATOR is what the framework calls to rebuild
 * single instances and arrays.
 */
package com.zenmelin.lrs.module.singer.data

import android.os.Parcel
import android.os.Parcelable

class IssueData(
        val id: String,
        val title: String,
        val startTime: Long,
        val endTime: Long
) : Parcelable {
    /**
     * The !! asserts that both strings are non-null. Parcels made by writeToParcel always meet
     * this, because id and title can never be null, but any other parcel holding null here throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            startTime = parcel.readLong(),
            endTime = parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssueData) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "IssueData(id=$id, title=$title, startTime=$startTime, endTime=$endTime)"
    }

    companion object CREATOR : Parcelable.Creator<IssueData> {
        override fun createFromParcel(parcel: Parcel): IssueData {
            return IssueData(parcel)
        }

        override fun newArray(size: Int): Array<IssueData?> {
            return arrayOfNulls(size)
        }
    }
}
