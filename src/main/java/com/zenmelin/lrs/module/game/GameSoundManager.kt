/*
 * Maps integer sound ids to asset paths and plays them through the room controller from
 * AgoraManager. The init block fills the map once, when the object is first used, and after that
 * the map is only read. playSound turns an id into a path and hands it to the controller, except
 * that id 14 is skipped while the stored background-music setting is off. That setting is read
 * from ProfileStorageUtil and not from the musicEnabled field.
 */
package com.zenmelin.lrs.module.game

import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.ProfileStorageUtil
import com.zenmelin.wolf.common.util.AppLogger

object GameSoundManager {
    /**
     * No id is written twice by the loaders. Ids 11, 15–18 and 20 are never filled.
     */
    private val soundEffects = mutableMapOf<Int, String>()

    /** 背景音乐是否启用 */
    private var musicEnabled = false

    /**
     * Loader order does not matter, since every loader writes different keys.
     */
    init {
        loadWinSounds()
        loadEffectSounds()
        loadPastorSounds()
        loadSpeakSounds()

        // Nothing in the shown code reads this field, so setting it here does not change playback.
        musicEnabled = true
    }
    
    /**
     * Writes both the field and the stored setting. Only the stored value is read back, by
     * isMusicEnabled.
     */
    @JvmStatic
    fun setMusicEnabled(enabled: Boolean) {
        this.musicEnabled = enabled
        ProfileStorageUtil.setGameBgmEnable(enabled)
    }

    /**
     * Reads the stored preference, so a value saved in an earlier session decides the result.
     */
    @JvmStatic
    fun isMusicEnabled(): Boolean {
        return ProfileStorageUtil.isGameBgmEnable()
    }

    /**
     * Returns an empty string instead of null for ids that are not in the map, for example 11 or
     * 20.
     */
    fun getSoundPath(id: Int): String {
        return soundEffects[id] ?: ""
    }

    /**
     * For example, weddingMusicPath("pastor_01") gives "/game_music/live/wedding/pastor_01.mp3".
     */
    fun weddingMusicPath(name: String, ext: String = "mp3"): String {
        return "/game_music/live/wedding/${name}.${ext}"
    }

    /**
     * Unlike the other path builders, this one has no default extension, and nothing in this
     * object calls it.
     */
    fun effectMusicPath(name: String, ext: String): String {
        return "/game_music/live/effects/${name}.${ext}"
    }

    /**
     * For example, gamePath("death", "m4a") gives "/game_music/death.m4a".
     */
    private fun gamePath(name: String, ext: String = "mp3"): String {
        return "/game_music/${name}.${ext}"
    }

    // ------------------------------------ 牧师音效 --------------------------------------
    private fun loadPastorSounds() {
        // Ids 40 to 44 map to pastor_01 through pastor_05, in order.
        soundEffects[40] = weddingMusicPath("pastor_01")
        soundEffects[41] = weddingMusicPath("pastor_02")
        soundEffects[42] = weddingMusicPath("pastor_03")
        soundEffects[43] = weddingMusicPath("pastor_04")
        soundEffects[44] = weddingMusicPath("pastor_05")
    }

    // ------------------------------------ 游戏胜利音效 --------------------------------------
    private fun loadWinSounds() {
        soundEffects[12] = gamePath("god_good_win")
        soundEffects[13] = gamePath("god_wolf_win")
        soundEffects[0] = gamePath("good_win")
        soundEffects[1] = gamePath("wolf_win")

        // 游戏进程音效
        soundEffects[2] = gamePath("god_begin_vote", "m4a")
        soundEffects[3] = gamePath("god_wolf_action", "m4a")
        soundEffects[4] = gamePath("god_witch_action", "m4a")
        soundEffects[5] = gamePath("god_seer_action", "m4a")
        soundEffects[19] = gamePath("defend_action")

        //角色技能音效
        soundEffects[21] = gamePath("campaign_sheriff_action")
        soundEffects[7] = gamePath("god_day_coming", "m4a")
        soundEffects[6] = gamePath("god_night_coming", "m4a")
        soundEffects[8] = gamePath("button", "m4a")
        soundEffects[9] = gamePath("over_wheat", "m4a")
        soundEffects[10] = gamePath("death", "m4a")
        soundEffects[22] = gamePath("id_card_out_effect") //身份牌翻转
        // Id 14 is the only id that playSound holds back when background music is disabled.
        soundEffects[14] = gamePath("bgm_night")
    }

    private fun loadSpeakSounds() {
        // Ids 24 to 34 run without gaps.
        soundEffects[24] = gamePath("first_one_speak_16")
        soundEffects[25] = gamePath("first_two_speak_7")
        soundEffects[26] = gamePath("first_three_speak_8")
        soundEffects[27] = gamePath("first_four_speak_5")
        soundEffects[28] = gamePath("first_five_speak_6")
        soundEffects[29] = gamePath("first_six_speak_8")
        soundEffects[30] = gamePath("second_six_speak_8")
        soundEffects[31] = gamePath("third_two_speak_22")
        soundEffects[32] = gamePath("third_three_speak_15")
        soundEffects[33] = gamePath("third_four_speak_31")
        soundEffects[34] = gamePath("third_five_speak_18")
    }

    private fun loadEffectSounds() {
        // 开盒子
        soundEffects[23] = gamePath("box_pluzz")
        // 提示音
        soundEffects[35] = gamePath("new_message_sound")
        // 大转盘开始电音
        soundEffects[37] = gamePath("lucky_wheel_runing")
        // 中奖音乐
        soundEffects[36] = gamePath("reward_sure")
        // 出现大转盘
        soundEffects[38] = gamePath("luck_start")
        // This is the only m4a entry in this loader.
        soundEffects[39] = gamePath("get_reward", "m4a")
    }

    @JvmStatic
    @JvmOverloads
    fun playSound(id: Int, isRoom: Boolean = false) {
        // Every other id plays whatever the setting is.
        if (!isMusicEnabled() && id == 14) {
            // 当配置为禁用播放背景音乐，并且播放的当前音效id为夜晚bgm，那么跳过播放音乐
            AppLogger.logDefault("BGM is Disable and skipped!!")
            return
        }

        // If roomController is null, nothing plays and no error is raised. The last argument
        // passed is always false.
        val mixMgr = AgoraManager.getInstance().roomController
        mixMgr?.playEffect(getSoundPath(id), isRoom, false)
    }

    @JvmStatic
    fun stopSound() {
        val roomManager = AgoraManager.getInstance().roomController
        // Does nothing when there is no room controller.
        roomManager?.stopAll()
    }

    @JvmStatic
    fun playSoundDefault(id: Int) {
        // Same as playSound(id, false).
        playSound(id)
    }
}
