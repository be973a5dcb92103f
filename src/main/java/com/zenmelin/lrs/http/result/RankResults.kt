/*
 * Gson models for ranking replies: RankResult holds the ranked entries and the caller's own entry,
 * and each RankItem pairs two users with a ring, rank and score. DataResult carries the top three
 * apart from the remaining items, with a success flag that defaults to true.
 */
package com.zenmelin.lrs.http.result

import com.google.gson.annotations.SerializedName
import com.zenmelin.lrs.module.wedding.data.LoverNestInfoResponse

class RankResults {

    data class RankResult(
            @SerializedName("items") var items: List<RankItem>? = null,
            @SerializedName("myRank") var myRank: RankItem? = null
    )

    data class RankItem(
            @SerializedName("id1") var id1: String? = null,
            @SerializedName("id2") var id2: String? = null,
            @SerializedName("user1") var user1: RankData.RankUser? = null,
            @SerializedName("user2") var user2: RankData.RankUser? = null,
            @SerializedName("ring") var ring: LoverNestInfoResponse.RingInfo? = null,
            @SerializedName("rank") var rank: Int? = null,
            @SerializedName("score") var score: Int? = null
    )

    /**
     * items has no default, so every construction must pass it, even as null.
     */
    data class DataResult(
            val first: RankItem? = null,
            val second: RankItem? = null,
            val third: RankItem? = null,
            val items: List<RankItem>?,
            val success: Boolean = true,
            val msg: String? = null
    )
}
