package com.zenmelin.lrs.module.game.live.widget

/**
 * wedding更大层级的View回调
 */
interface WeddingViewCallback {

    /**
     * 伸缩婚礼视图
     */
    fun setCollapsed(collapsed: Boolean)

    /**
     * 显示婚礼视图
     */
    fun show2()

    /**
     * 隐藏婚礼视图
     */
    fun hide()

    /**
     * 更新麦位
     */
    fun reset()

    /**
     * 麦位状态改变
     */
    fun onSeatsChanged()

    /**
     * 婚礼结束
     */
    fun onClosed()
}
