/*
 * Persists session data, settings and one-time flags as key-value pairs through two PrefsHelper
 * stores opened on the application context. The normal store holds most keys, and
 * restoreUserIdLater wipes it and then writes the user id back. The keep store holds values meant
 * to outlive that wipe: the effect version, the logic url and port, and the privacy flag. init
 * must run before any other method, because every accessor dereferences the static stores. Objects
 * are written as JSON text via HSON and read with getObject, and primitive getters return their
 * stated defaults when a key is absent.
 */
package com.zenmelin.lrs.manager;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.zenmelin.lrs.http.result.NewsResult;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.task.TaskScheduler;
import com.zenmelin.wolf.common.util.HSON;
import com.zenmelin.wolf.common.util.PrefsHelper;

import java.util.concurrent.TimeUnit;

/**
 * Desc:                         存储.
 */

public class ProfileStorageUtil {

    /**
     * Both are null until init runs, so calling any accessor first throws NullPointerException.
     */
    private static PrefsHelper normalStore;
    private static PrefsHelper keepStore;

    public static void init(@NonNull Context context) {
        // Whatever context is passed in, both stores are opened on the application context.
        Context appContext = context.getApplicationContext();
        normalStore = new PrefsHelper(appContext, "wolf_normal");
        keepStore = new PrefsHelper(appContext, "wolf_keep");
    }

    /**
     * Never returns null. When getObject yields nothing for the key, a fresh User comes back, so
     * callers cannot detect a missing profile with a null check.
     */
    @Keep
    public static User getUser() {
        User userObj = normalStore.getObject("user_obj", User.class);
        return userObj == null ? new User() : userObj;
    }

    /**
     * Written as JSON under the same key that getUser reads.
     */
    public static void setUser(User user) {
        normalStore.putString("user_obj", HSON.toJson(user));
    }

    /**
     * Unlike getUser, returns whatever getObject yields for the key, with no fallback object.
     */
    public static NewsResult.NewsItem getVideoItem() {
        return normalStore.getObject("video_item", NewsResult.NewsItem.class);
    }

    public static void setVideoItem(NewsResult.NewsItem video) {
        normalStore.putString("video_item", HSON.toJson(video));
    }

    /**
     * Null until a token has been saved, and again after restoreUserIdLater clears the store.
     */
    public static String getUserToken() {
        return normalStore.getString("user_token", null);
    }

    public static void setUserToken(String token) {
        normalStore.putString("user_token", token);
    }

    public static void setUserAgoraToken(String token) {
        normalStore.putString("user_agora_token", token);
    }

    /**
     * 用户ID Id
     */
    public static String getUserId() {
        return normalStore.getString("user_id", null);
    }

    /**
     * Writes through putStringCommit, unlike most setters here, which use putString.
     * restoreUserIdLater also goes through this method.
     */
    public static void setUserId(String userId) {
        normalStore.putStringCommit("user_id", userId);
    }

    /**
     * 清空数据后需要重新写入相关数据
     */
    public static void restoreUserIdLater() {
        // Read before the clear, with an empty-string default rather than null, so an absent id is
        // written back as that default.
        final String userId = normalStore.getString("user_id", "");
        // Clears every key in the normal store, including the token, the user object and all flags
        // below. keepStore is left alone.
        normalStore.clear();
        //延时500毫秒后重新写入用户ID
        TaskScheduler.getExecutor().schedule(new Runnable() {
            @Override
            public void run() {
                setUserId(userId);
            }
        }, 500, TimeUnit.MILLISECONDS);
    }

    public static void setQiniuAvatarToken(String token) {
        normalStore.putStringCommit("qiniu_avatar_token", token);
    }

    /**
     * Kept in keepStore, so this value survives restoreUserIdLater.
     */
    public static void setEffectLoadedVersion(String v) {
        keepStore.putString("effect_loaded_version", v);
    }

    public static String getEffectLoadedVersion() {
        return keepStore.getString("effect_loaded_version", null);
    }

    public static void setUserSecretKey(String secretKey) {
        normalStore.putString("user_secertKey", secretKey);
    }

    public static String getUserSecretKey() {
        return normalStore.getString("user_secertKey", null);
    }

    public static void setNewFollowCount(int count) {
        normalStore.putInt("user_new_follow_count", count);
    }

    public static int getNewFollowCount() {
        return normalStore.getInt("user_new_follow_count", 0);
    }

    /**
     * isCreateRoom defaults to true, so it reports true until false is stored.
     */
    public static void setCreateRoom(boolean value) {
        normalStore.putBoolean("user_create_room", value);
    }

    /**
     * 是否开房
     */
    public static boolean isCreateRoom() {
        return normalStore.getBoolean("user_create_room", true);
    }

    public static void setPressSpeakBtn(boolean value) {
        normalStore.putBoolean("press_speak_btn", value);
    }

    public static boolean isPressSpeakBtn() {
        return normalStore.getBoolean("press_speak_btn", false);
    }

    /**
     * 快速发言：speaking turns open the mic without holding the button. Off unless stored.
     */
    public static boolean isQuickSpeakMode() {
        return normalStore.getBoolean("quick_speak_mode", false);
    }

    /**
     * The werewolf room's start button stays hidden while this is stored as true.
     */
    public static boolean shouldHideStartButton() {
        return normalStore.getBoolean("hide_start_button", false);
    }

    /**
     * The version strings and the new-version flag live in normalStore, so restoreUserIdLater
     * resets them.
     */
    public static void setIgnoreVersion(String v) {
        normalStore.putString("user_ignore_version", v);
    }

    public static String getIgnoreVersion() {
        return normalStore.getString("user_ignore_version", null);
    }

    public static void setHasNewVersion(boolean v) {
        normalStore.putBoolean("user_has_new_version", v);
    }

    public static boolean hasNewVersion() {
        return normalStore.getBoolean("user_has_new_version", false);
    }

    public static void setLatestVersion(String v) {
        normalStore.putString("user_latest_version", v);
    }

    public static String getLatestVersion() {
        return normalStore.getString("user_latest_version", null);
    }

    /**
     * isGameBgmEnable reports true when the key is absent.
     */
    public static void setGameBgmEnable(boolean enable) {
        normalStore.putBoolean("user_game_bgm_enable", enable);
    }

    public static boolean isGameBgmEnable() {
        return normalStore.getBoolean("user_game_bgm_enable", true);
    }

    public static Defined.GameType getGameType() {
        // -1 marks an absent key and maps to SINGLE. Any stored number goes through forNumber, the
        // counterpart of the getNumber call in setGameType.
        int index = normalStore.getInt("user_game_type_cache", -1);
        return index != -1 ?
                Defined.GameType.forNumber(index) : Defined.GameType.SINGLE;
    }

    public static void setGameType(Defined.GameType type) {
        normalStore.putInt("user_game_type_cache", type.getNumber());
    }

    public static String getLatestGameNo() {
        return normalStore.getString("user_latest_game_no", null);
    }

    public static void setLatestGameNo(String userLatestGameNo) {
        normalStore.putString("user_latest_game_no", userLatestGameNo);
    }

    public static void setGameRoomVideoEnable(boolean userEnableGameVideo) {
        normalStore.putBoolean("user_game_room_video_enable", userEnableGameVideo);
    }

    public static boolean isGameRoomVideoEnable() {
        return normalStore.getBoolean("user_game_room_video_enable", false);
    }

    /**
     * Each has-fun flag below has its own key and defaults to false.
     */
    public static void setHasFunDoubleThree(boolean b) {
        normalStore.putBoolean("user_game_has_fun_double_three", b);
    }

    public static boolean hasFunDoubleThree() {
        return normalStore.getBoolean("user_game_has_fun_double_three", false);
    }

    public static void setHasFunNineWh(boolean b) {
        normalStore.putBoolean("user_game_has_fun_nine_wh", b);
    }

    public static boolean hasFunNineWh() {
        return normalStore.getBoolean("user_game_has_fun_nine_wh", false);
    }

    public static void setHasFunNineRd(boolean b) {
        normalStore.putBoolean("user_game_has_fun_nine_rd", b);
    }

    public static boolean hasFunNineRd() {
        return normalStore.getBoolean("user_game_has_fun_nine_rd", false);
    }

    public static void setHasFunDraw(boolean b) {
        normalStore.putBoolean("user_game_has_fun_draw", b);
    }

    public static boolean hasFunDraw() {
        return normalStore.getBoolean("user_game_has_fun_draw", false);
    }

    public static void setHasFunCrime(boolean b) {
        normalStore.putBoolean("user_game_has_fun_crime", b);
    }

    public static boolean hasFunCrime() {
        return normalStore.getBoolean("user_game_has_fun_crime", false);
    }

    public static void setAvlonGameShowGuide(boolean b) {
        normalStore.putBoolean("avlon_game_show_guide_flag", b);
    }

    public static boolean isAvlonGameShowGuide() {
        return normalStore.getBoolean("avlon_game_show_guide_flag", false);
    }

    /**
     * Defaults to false, so a user counts as not new until true is stored.
     */
    public static void setUserStateIsNew(boolean userIsNew) {
        normalStore.putBoolean("user_state_is_new", userIsNew);
    }

    public static boolean isUserStateNew() {
        return normalStore.getBoolean("user_state_is_new", false);
    }

    public static void setReloginFlag(boolean loginAgain) {
        normalStore.putBoolean("relogin_flag", loginAgain);
    }

    public static boolean isReloginFlag() {
        return normalStore.getBoolean("relogin_flag", false);
    }

    public static void setHasNewEmail(boolean b) {
        normalStore.putBoolean("user_has_new_email", b);
    }

    public static boolean hasNewEmail() {
        return normalStore.getBoolean("user_has_new_email", false);
    }

    /**
     * The logic url and port live in keepStore so they survive restoreUserIdLater. When they are
     * unset, the getters fall back to a built-in host and port.
     */
    public static void setAppSettingsLogicUrl(String url) {
        keepStore.putString("app_settings_logic_url", url);
    }

    public static String getAppSettingsLogicUrl() {
        return keepStore.getString("app_settings_logic_url", "gate.example");
    }

    public static void setAppSettingsLogicPort(int port) {
        keepStore.putInt("app_settings_logic_port", port);
    }

    public static int getAppSettingsLogicPort() {
        return keepStore.getInt("app_settings_logic_port", 5090);
    }

    public static void setDiscoverSelectedType(String type) {
        normalStore.putString("discover_selected_type", type);
    }

    public static String getDiscoverSelectedType() {
        return normalStore.getString("discover_selected_type", "");
    }

    public static void setNewGuideMatch(boolean b) {
        normalStore.putBoolean("new_guide_match", b);
    }

    public static boolean isNewGuideMatch() {
        return normalStore.getBoolean("new_guide_match", false);
    }

    public static void setGameChooseFlag(boolean b) {
        normalStore.putBoolean("game_choose_flag", b);
    }

    public static boolean isGameChooseFlag() {
        return normalStore.getBoolean("game_choose_flag", false);
    }

    /**
     * Reports true until dismissPrivacy stores false in keepStore. Because of that store, the
     * normal-store wipe does not bring the flag back.
     */
    public static boolean isAppShowPrivacy() {
        return keepStore.getBoolean("app_show_privacy", true);
    }

    public static void dismissPrivacy() {
        keepStore.putBoolean("app_show_privacy", false);
    }

    /**
     * The chat and dynamic message flags default to true, while the group flag defaults to false.
     */
    public static void setChatMessageFlag(boolean b) {
        normalStore.putBoolean("chat_message_flag", b);
    }

    public static boolean isChatMessageFlag() {
        return normalStore.getBoolean("chat_message_flag", true);
    }


    public static void setGroupMessageFlag(boolean b) {
        normalStore.putBoolean("group_message_flag", b);
    }

    public static boolean isGroupMessageFlag() {
        return normalStore.getBoolean("group_message_flag", false);
    }

    public static void setDynamicMessageFlag(boolean b) {
        normalStore.putBoolean("dynamic_message_flag", b);
    }

    public static boolean isDynamicMessageFlag() {
        return normalStore.getBoolean("dynamic_message_flag", true);
    }

    /**
     * The unread count, record id and notice version code all read as 0 until a value is saved.
     */
    public static void setDynamicUnreadMessage(int count) {
        normalStore.putInt("dynamic_un_read_message", count);
    }

    public static int getDynamicUnreadMessage() {
        return normalStore.getInt("dynamic_un_read_message", 0);
    }

    public static int getDynamicRecordId() {
        return normalStore.getInt("dynamic_record_id", 0);
    }

    public static void setDynamicRecordId(int recodrId) {
        normalStore.putInt("dynamic_record_id", recodrId);
    }

    public static int getFamilyNoticeVersionCode() {
        return normalStore.getInt("family_notice_version_code", 0);
    }

    public static void setFamilyNoticeVersionCode(int versionCode) {
        normalStore.putInt("family_notice_version_code", versionCode);
    }

    /**
     * The match zone: 2 the teens' zone, 1 (the default) the common one.
     */
    public static int getZone() {
        return normalStore.getInt("match_zone", 1);
    }

    public static void setZone(int zone) {
        normalStore.putInt("match_zone", zone);
    }

    public static void setFirstShowInvitePop(boolean b) {
        normalStore.putBoolean("first_show_invite_pop", b);
    }

    public static boolean isFirstShowInvitePop() {
        return normalStore.getBoolean("first_show_invite_pop", false);
    }

    /**
     * getUserMatchMode returns 2 until this has stored a value.
     */
    public static void setUserMatchMode(int i) {
        normalStore.putInt("user_match_mode", i);
    }

    /**
     * isChannelOpenVoice reports true when the key is absent.
     */
    public static void setChannelOpenVoice(boolean b) {
        normalStore.putBoolean("channel_open_voice", b);
    }

    public static boolean isChannelOpenVoice() {
        return normalStore.getBoolean("channel_open_voice", true);
    }

    public static int getUserMatchMode() {
        return normalStore.getInt("user_match_mode", 2);
    }
}
