/*
 * Gson model of one clan, nested in a grouping class and Serializable so instances can be written
 * out whole.
 */
package com.zenmelin.lrs.http.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ClanResults {

    data class ClanResult(
            @SerializedName("clanAvatar") var clanAvatar: String? = null,
            @SerializedName("clanAvatarPath") var clanAvatarPath: String? = null,
            @SerializedName("clanDesc") var clanDesc: String? = null,
            @SerializedName("clanName") var clanName: String,
            @SerializedName("clanNotice") var clanNotice: String? = null,
            @SerializedName("id") var clanId: String? = null,
            @SerializedName("maxMemNum") var maxMemNum: String? = null,
            @SerializedName("memNum") var memNum: String? = null,
            @SerializedName("selfClanId") var selfClanId: String? = null,
            @SerializedName("uRank") var uRank: Int,
            @SerializedName("userBriefs") var userBriefs: List<Any>? = null
    ): Serializable
}
