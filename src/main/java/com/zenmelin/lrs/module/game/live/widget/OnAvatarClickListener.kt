/*
 * Receives seat clicks with the seat's type, number and clicked view.
 */
package com.zenmelin.lrs.module.game.live.widget

import com.zenmelin.wolf.common.protocol.Live

interface OnAvatarClickListener {

    /**
     * 麦位点击事件
     */
    fun onAvatarClick(type: Live.PositionType, num: Int, view: LiveAvatarView)
}
