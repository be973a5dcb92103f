/*
 * Holds the settings for one editable text field (title, hint, starting text, single-line flag,
 * minimum lines, maximum count and submit type) and can be written to and rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order. equals, hashCode and
 * toString cover all seven fields.
 */
package com.zenmelin.lrs.module.game.live.ui

import android.os.Parcel
import android.os.Parcelable

class FiledEditInfo(
        val title: String,
        val hint: String,
        val text: String = "",
        val singleLine: Boolean,
        val minLines: Int = 1,
        val maxCount: Int = -1,
        val submitType: Int = 0
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string read back
     * becomes an empty string, and any nonzero byte becomes a true singleLine.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(hint)
        parcel.writeString(text)
        // The flag is stored as byte 1 or 0, which the Parcel constructor turns back into a
        // Boolean.
        parcel.writeByte(if (singleLine) 1 else 0)
        parcel.writeInt(minLines)
        parcel.writeInt(maxCount)
        parcel.writeInt(submitType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FiledEditInfo) return false

        return  title == other.title &&
                hint == other.hint &&
                text == other.text &&
                singleLine == other.singleLine &&
                minLines == other.minLines &&
                maxCount == other.maxCount &&
                submitType == other.submitType
    }

    /**
     * Folds the same fields that equals compares, multiplying by 31 at each step, so equal objects
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + hint.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (if (singleLine) 1 else 0)
        result = 31 * result + minLines
        result = 31 * result + maxCount
        result = 31 * result + submitType
        return result
    }


    override fun toString(): String {
        return "FiledEditInfo(title=$title, hint=$hint, text=$text, singleLine=$singleLine, minLines=$minLines, maxCount=$maxCount, submitType=$submitType)"
    }


    /**
     * The companion is named CREATOR so the Parcelable framework finds a static field of that name
     * when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<FiledEditInfo> {
        override fun createFromParcel(parcel: Parcel): FiledEditInfo {
            return FiledEditInfo(parcel)
        }

        override fun newArray(size: Int): Array<FiledEditInfo?> {
            return arrayOfNulls(size)
        }
    }


}
