/*
 * Gson fills a song from the server's JSON, and the same object is passed between screens as a
 * Parcel. writeToParcel and the Parcel constructor must keep one field order, sixteen values from
 * id to issueEndTime. singer and likes go through SongSimpleUser's own parcel code.
 */
package com.zenmelin.lrs.http.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A singer's song with its issue (the period it is shown in), likes and gifts. Passed to the song
 * screen as a parcel.
 */
class SongDetail(
        @SerializedName("id") var id: String = "",
        @SerializedName("name") var name: String? = null,
        @SerializedName("author") var author: String? = null,
        @SerializedName("url") var url: String? = null,
        @SerializedName("cover") var cover: String? = null,
        @SerializedName("desc") var desc: String? = null,
        /** seconds */
        @SerializedName("length") var length: Int = 0,
        @SerializedName("singer") var singer: SongSimpleUser? = null,
        @SerializedName("likeNum") var likeNum: Int = 0,
        @SerializedName("giftNum") var giftNum: Int = 0,
        @SerializedName("liked") var isLiked: Boolean = false,
        @SerializedName("likes") var likes: List<SongSimpleUser>? = null,
        @SerializedName("issueId") var issueId: String = "",
        @SerializedName("issueTitle") var issueTitle: String? = null,
        @SerializedName("issueStartTime") var issueStartTime: Long = 0,
        @SerializedName("issueEndTime") var issueEndTime: Long = 0
) : Parcelable {

    /**
     * Reads each field in the order writeToParcel wrote it. A null id or issueId comes back as the
     * empty string, so the non-null types hold.
     */
    constructor(parcel: Parcel) : this(
            id = parcel.readString() ?: "",
            name = parcel.readString(),
            author = parcel.readString(),
            url = parcel.readString(),
            cover = parcel.readString(),
            desc = parcel.readString(),
            length = parcel.readInt(),
            singer = parcel.readParcelable(SongSimpleUser::class.java.classLoader),
            likeNum = parcel.readInt(),
            giftNum = parcel.readInt(),
            isLiked = parcel.readInt() == 1,
            likes = parcel.createTypedArrayList(SongSimpleUser.CREATOR),
            issueId = parcel.readString() ?: "",
            issueTitle = parcel.readString(),
            issueStartTime = parcel.readLong(),
            issueEndTime = parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(author)
        parcel.writeString(url)
        parcel.writeString(cover)
        parcel.writeString(desc)
        parcel.writeInt(length)
        // The singer is written with its class name so that readParcelable can rebuild it with
        // SongSimpleUser's class loader; a null singer reads back as null.
        parcel.writeParcelable(singer, flags)
        parcel.writeInt(likeNum)
        parcel.writeInt(giftNum)
        // liked is written as an int, 1 for true and 0 for false; the reader treats only 1 as
        // true.
        parcel.writeInt(if (isLiked) 1 else 0)
        // writeTypedList records the size, or -1 for a null list, and createTypedArrayList turns
        // -1 back into null.
        parcel.writeTypedList(likes)
        parcel.writeString(issueId)
        parcel.writeString(issueTitle)
        parcel.writeLong(issueStartTime)
        parcel.writeLong(issueEndTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SongDetail> {
        override fun createFromParcel(parcel: Parcel): SongDetail = SongDetail(parcel)

        override fun newArray(size: Int): Array<SongDetail?> = arrayOfNulls(size)
    }
}
