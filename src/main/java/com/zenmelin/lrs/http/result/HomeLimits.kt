/*
 * Server-sent limit settings, each with a default used when its JSON key is absent.
 */
package com.zenmelin.lrs.http.result

import com.google.gson.annotations.SerializedName

class HomeLimits {

    /**
     * Gson can call the no-argument constructor, so these initializers run before any present keys
     * overwrite them.
     */
    class HomeLimitConfig {

        @SerializedName("homeTimes")
        var homeTimes: Int = 3

        @SerializedName("homeFirst")
        val homeFirst: Int = 60

        @SerializedName("homeInv")
        val homeInv: Int = 30

        @SerializedName("homeCnt")
        var homeCnt: Int = 3

        @SerializedName("overTimes")
        val overTimes: Int = 100

        @SerializedName("overCnt")
        var overCnt: Int = 100
    }
}
