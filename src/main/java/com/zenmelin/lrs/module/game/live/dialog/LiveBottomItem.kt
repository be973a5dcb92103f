package com.zenmelin.lrs.module.game.live.dialog

/**
 * Live底部弹出窗数据
 * @property id LiveBottom当前id，跟随具体业务而来
 * @property text 弹出窗的文本
 */
data class LiveBottomItem(val id: Int, val text: String)
