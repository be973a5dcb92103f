/*
 * Describes a reward-video scene as a data class, with shared presets that differ only by scene
 * name.
 */
package com.zenmelin.lrs.manager.reward

/**
 * 奖励视频的场景信息。
 */
data class RewardVideoDTO(private val sceneType: Any? = null, val sceneName: String? = "reward_home") {

    /**
     * DEFAULT keeps sceneName "reward_home" and a null sceneType, and each other preset changes
     * only sceneName.
     */
    companion object {
        /**
         * 默认场景。
         */
        @JvmField
        val DEFAULT = RewardVideoDTO()

        /**
         * 登录。
         */
        @JvmField
        val LOGIN = RewardVideoDTO(sceneName = "reward_login")

        /**
         * 游戏结束。
         */
        @JvmField
        val GAME_OVER = RewardVideoDTO(sceneName = "reward_game_over")

        /**
         * 每日。
         */
        @JvmField
        val DAILY = RewardVideoDTO(sceneName = "reward_daily")
    }
}
