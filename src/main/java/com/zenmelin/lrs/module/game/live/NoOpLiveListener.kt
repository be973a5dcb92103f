package com.zenmelin.lrs.module.game.live

/**
 * [LiveContract.LiveStatefulView] 的空实现
 */
class NoOpLiveListener : LiveContract.LiveStatefulView {
}
