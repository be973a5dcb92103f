package com.zenmelin.lrs.http.result

import com.google.gson.annotations.SerializedName

/**
 * A user's singer signing: 0 none, 1 under review, 2 signed, 3 refused.
 */
class SignStatus(@SerializedName("signState") val signState: Int = 0,
                 @SerializedName("isUpload") val isUpload: Boolean? = null)
