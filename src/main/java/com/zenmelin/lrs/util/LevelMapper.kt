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
        return when (b.g.d.c(exp, level)) {
            4, 5 -> GOLDEN
            6 -> DRILL
            0, 3, 8 -> SILVER
            else -> NON
        }
    }

}
