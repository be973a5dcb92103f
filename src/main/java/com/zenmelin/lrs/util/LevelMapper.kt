package com.zenmelin.lrs.util

object LevelMapper {

    /**
     * 无
     */
    const val NON = 1

    /**
     * 银
     */
    const val SILVER = 2

    /**
     * 金
     */
    const val GOLDEN = 3

    /**
     * 钻
     */
    const val DRILL = 4

    /**
     * 转换徽章等级
     * @return 返回徽章等级 NON, SILVER, GOLDEN 或 DRILL
     */
    @JvmStatic
    fun mapLevel(level: Int, exp: Int): Int {
        return when (exp.coerceAtLeast(level)) {
            4, 5 -> GOLDEN
            6 -> DRILL
            0, 3, 8 -> SILVER
            else -> NON
        }
    }

    /**
     * The network level to show from the sending and receiving quality (0 unknown, 1 best up to
     * 6 down): the worse of the two.
     */
    @JvmStatic
    fun getNetworkLevel(txQuality: Int, rxQuality: Int): Int = Math.max(txQuality, rxQuality)

}
