package com.zenmelin.lrs.module.game.live.redpack

/**
 * onStart and onStop default to no-ops; implementers must supply onCollected.
 */
interface RedPackCallback {
    fun onStart() {}
    fun onStop() {}
    fun onCollected(count: Int)
}
