package com.zenmelin.lrs.module.game.live.widget

import com.zenmelin.wolf.common.protocol.Live

/**
 * Seat containers register one LiveAvatarView per position type and seat number. Lookups return
 * null or an empty list until setupPositions has registered them. The bottom button action
 * defaults to doing nothing.
 */
interface SeatLayout {
    /**
     * 根据位置信息构建麦位
     */
    fun setupPositions(vararg seats: Pair<Live.PositionType, List<Live.Position>>)

    /**
     * 获取所有麦位
     */
    fun getAllPositions(): List<LiveAvatarView>

    /**
     * 设置 麦位的底按钮 点击接口
     */
    fun setOnBottomButtonClickAction(action: (LiveAvatarView) -> Unit) {

    }

    /**
     *  根据麦位状态类 获取麦位
     */
    fun getPositionsByType(type: Live.PositionType): List<LiveAvatarView>

    /**
     *  根据麦位状态类 获取麦位
     *  如果麦位存在返回相应 LiveAvatarView / 否则 返回null
     */
    fun findPositionInType(type: Live.PositionType, uid: String): LiveAvatarView?

    /**
     * 找到uid所在的麦位
     */
    fun findPositionByUid(uid: String): LiveAvatarView?

    /**
     * 根据麦位状态类 和 座位索引 精确到某个麦位
     * 返回相应 LiveAvatarView / 否则 返回null
     */
    fun getPosition(type: Live.PositionType, index: Int): LiveAvatarView?

    /**
     * 设置 麦位的 点击接口
     */
    fun setOnAvatarViewClickListener(listener: OnAvatarClickListener?)
}
