/*
 * Builds a display label for a room from its numeric game type and player count.
 */
package com.zenmelin.lrs.util

import com.zenmelin.wolf.common.protocol.Defined.GameType

object RoomTypeNames {

    @JvmStatic
    @JvmOverloads
    fun describeRoom(gameType: Int, playerCount: Int, verbose: Boolean = false): String {
        val gt = GameType.forNumber(gameType)
        // Game types not listed here, and numbers forNumber cannot resolve, give null and fall
        // through to the branches below.
        val roomTypeName = when (gt) {
            GameType.CUPID -> "丘比特"
            GameType.AVALON -> "锁住狼人"
            GameType.SINGLE -> "标准"
            GameType.DOUBLE -> "双身份"
            GameType.WOLF_HUNTER -> "狼猎"
            GameType.WHITE_WOLF -> "白狼王"
            GameType.IDIOCY_GOD -> "白痴局"
            GameType.DRAW -> "传情画意"
            GameType.RANDOM -> "随机事件"
            GameType.SHOW_IDENTITY -> "名牌局"
            GameType.CSI -> "CSI"
            GameType.LIVE -> "语音房"
            GameType.WEDDING -> "婚房"
            else -> null
        }
        return when {
            // For example, SINGLE with 12 players gives "标准.12人场", and 0 players gives the bare
            // name. An unknown type gives the debug string only when verbose is true.
            roomTypeName != null -> if (playerCount == 0) roomTypeName else "$roomTypeName.${playerCount}人场"
            verbose -> "游戏:$gameType 人数:$playerCount"
            else -> "未知房间类型"
        }
    }


}
