/*
 * Reports reward-ad state as fixed values: never ready, with zero pending and failure counts. Only
 * the two timestamps can be written, and reset and subscribe do nothing.
 */
package com.zenmelin.lrs.manager.reward

import android.annotation.SuppressLint
import com.zenmelin.lrs.http.result.HomeLimits

object AdState {

    val isReady: Boolean
        get() = false

    var lastLoadTime: Long = 0L

    var lastShownTime: Long = 0L

    val pendingCount: Int
        get() = 0

    val failCount: Int
        get() = 0

    fun reset() {
        // no op
    }

    @SuppressLint("CheckResult")
    fun subscribe(action: (code: Int, config: HomeLimits.HomeLimitConfig?) -> Unit) {
        // no op
    }

}
