/*
 * Provides one shared reward-video manager whose init and show do nothing, while createEvents
 * yields a single login result.
 */
package com.zenmelin.lrs.manager.reward

import android.content.Context
import com.zenmelin.lrs.manager.c.LoginResult
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class RewardVideoManager {

    companion object {

        @Volatile
        private var instance: RewardVideoManager? = null

        @JvmStatic
        fun obtain(): RewardVideoManager {
            // The @Volatile field and the second null check inside the lock make concurrent first
            // calls create only one instance.
            if (instance == null) {
                synchronized(RewardVideoManager::class.java) {
                    if (instance == null) {
                        instance = RewardVideoManager()
                    }
                }
            }
            return instance!!
        }

    }

    fun createEvents(): Flowable<LoginResult> {
        // Each subscription emits one LoginResult built from createBody and then completes; DROP
        // matters only if emission outpaces demand.
        return Flowable.create<LoginResult>({ emitter ->
            emitter.onNext(LoginResult(LoginResult.createBody()))
            emitter.onComplete()
        }, BackpressureStrategy.DROP)
    }

    fun init(context: Context, checkUpdate: Boolean) {
        // no op
    }

    /**
     * Leaves show's other defaults in place: a new default scene and no close callback.
     */
    fun showWithDefaults(context: Context, loadAndPlay: Boolean) {
        show(context, loadAndPlay)
    }

    fun show(
        context: Context,
        loadAndPlay: Boolean = true,
        rewardVideoDTO: RewardVideoDTO = RewardVideoDTO(),
        onClose: (() -> Unit)? = null
    ) {
        // no op
    }
}
