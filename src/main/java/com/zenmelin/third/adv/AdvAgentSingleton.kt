package com.zenmelin.third.adv

import android.app.Activity

/**
 * The app's agent for its ad network. This build carries no ad network (a plain stand-in): no ad
 * is ever loaded, so playing one reports the error at once and no reward is given.
 */
object AdvAgentSingleton {

    @JvmStatic
    fun setup(activity: Activity) {
    }

    @JvmStatic
    fun preload(type: AdType, activity: Activity) {
    }

    fun play(
        type: AdType,
        activity: Activity,
        onStart: () -> Unit,
        onReward: () -> Unit,
        onClose: () -> Unit,
        onError: (String) -> Unit
    ) {
        onError("暂无广告，请稍后再试")
    }

    fun stop(type: AdType) {
    }
}
