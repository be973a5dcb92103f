/*
 * Gson model for an ad reward reply, carrying the loot it grants, if any.
 */
package com.zenmelin.lrs.http.result

import com.google.gson.annotations.SerializedName

data class AdRewardResponse(
    @SerializedName("loot") var loot: LootItem? = null
)
