/*
 * Gson model of a family's details, notice version and loot list, Serializable so it can be
 * written out whole; its keys largely match ClanResult's.
 */
package com.zenmelin.lrs.http.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FamilyResponse(
        @SerializedName("clanAvatar") var clanAvatar: String? = null,
        @SerializedName("clanDesc") var clanDesc: String? = null,
        @SerializedName("clanName") var clanName: String? = null,
        @SerializedName("clanNotice") var clanNotice: String? = null,
        @SerializedName("createTime") var createTime: String? = null,
        @SerializedName("id") var id: String? = null,
        @SerializedName("maxMemNum") var maxMemNum: String? = null,
        @SerializedName("memNum") var memNum: String? = null,
        @SerializedName("noticeVer") var noticeVer: String? = null,
        @SerializedName("uRank") var uRank: Int,
        @SerializedName("loots") var loots: List<LootItem>? = null
): Serializable
