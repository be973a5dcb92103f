package com.zenmelin.lrs.http.result

import com.google.gson.annotations.SerializedName

/**
 * User rankings (charm, contribution, voice-room lists): the server's list and the top three split
 * off by the presenters.
 */
class RankData {

    /** range is the rank; range and score stay null when the JSON omits them. */
    data class RankUser(
            @SerializedName("id") var id: String? = null,
            @SerializedName("nickname") var nickname: String? = null,
            @SerializedName("avatar") var avatar: String? = null,
            @SerializedName("sex") var sex: Int? = null,
            @SerializedName("head") var head: String? = null,
            @SerializedName("range") var range: Int? = null,
            @SerializedName("score") var score: Int? = null,
            @SerializedName("level") var level: Int = 0
    )

    data class RankResult(
            @SerializedName("items") var items: List<RankUser>? = null,
            @SerializedName("myRange") var myRange: Int? = null,
            @SerializedName("myScore") var myScore: Int? = null,
            @SerializedName("lastTop") var lastTop: RankUser? = null
    )

    /** The top three sit apart from items; failures carry isSuccess false and msg. */
    data class RankDataResult(
            val first: RankUser? = null,
            val second: RankUser? = null,
            val third: RankUser? = null,
            val items: List<RankUser>?,
            val myRange: Int? = null,
            val myScore: Int? = null,
            val isSuccess: Boolean = true,
            val msg: String? = null,
            val lastTop: RankUser? = null
    )
}
