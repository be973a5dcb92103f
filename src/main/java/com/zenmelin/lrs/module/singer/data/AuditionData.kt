/*
 * Holds the details of one audition slot and passes them between Android components as a
 * Parcelable. Equality uses the values of the seven constructor fields. The parcel constructor
 * reads the fields back in exactly the order writeToParcel writes them, and CREATOR lets the
 * framework rebuild single instances and arrays.
 */
package com.zenmelin.lrs.module.singer.data

import android.os.Parcel
import android.os.Parcelable

class AuditionData(
        val numOfIndex: Int,
        var recorded: Boolean = false,
        var name: String?,
        var singer: String? = null,
        var time: Int = 0,
        var path: String? = null,
        var desc: String? = null
) : Parcelable {
    /**
     * This is declared outside the constructor, so it is never written to the parcel and plays no
     * part in equals, hashCode or toString. An instance rebuilt from a parcel has it null.
     */
    var sourceUrl: String? = null

    /**
     * The reads must mirror writeToParcel field for field, because reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
            numOfIndex = parcel.readInt(),
            recorded = parcel.readByte() != 0.toByte(),
            name = parcel.readString(),
            singer = parcel.readString(),
            time = parcel.readInt(),
            path = parcel.readString(),
            desc = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numOfIndex)
        // Stored as one byte, 1 for true and 0 for false; the parcel constructor turns it back by
        // comparing it with zero.
        parcel.writeByte(if (recorded) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(singer)
        parcel.writeInt(time)
        parcel.writeString(path)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuditionData) return false

        if (numOfIndex != other.numOfIndex) return false
        if (recorded != other.recorded) return false
        if (name != other.name) return false
        if (singer != other.singer) return false
        if (time != other.time) return false
        if (path != other.path) return false
        if (desc != other.desc) return false

        return true
    }

    /**
     * Folds each field in the order equals checks them, using factor 31, with null strings adding
     * 0, so equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = numOfIndex
        result = 31 * result + (if (recorded) 1 else 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (singer?.hashCode() ?: 0)
        result = 31 * result + time
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuditionData(numOfIndex=$numOfIndex, recorded=$recorded, name=$name, singer=$singer, time=$time, path=$path, desc=$desc)"
    }

    companion object CREATOR : Parcelable.Creator<AuditionData> {
        override fun createFromParcel(parcel: Parcel): AuditionData {
            return AuditionData(parcel)
        }

        override fun newArray(size: Int): Array<AuditionData?> {
            return arrayOfNulls(size)
        }
    }
}
