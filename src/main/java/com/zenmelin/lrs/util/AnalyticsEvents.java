/*
 * Builds named analytics events with small key-value payloads and sends them through
 * MobclickAgent, mostly with the application context from AppController. Each public method is
 * stateless and independent, and most wrap one parameter in a one-entry map. Game-start tracking
 * is layered: trackMasterGameStart validates the room info and the caller's seat, and only then
 * calls the private trackGameStart, which derives the event id from the game and player-count
 * types. Order creation is also reported to the backend stat endpoint before the local event is
 * sent.
 */
package com.zenmelin.lrs.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.body.PurchaseBody;
import com.zenmelin.lrs.http.result.MissionResult;
import com.zenmelin.lrs.module.basic.bean.ProductInfo;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Room;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AnalyticsEvents {

    public static void trackLoginRegister(String loginType) {
        String eventId = "event_login_register";
        Map<String, String> params = Collections.singletonMap("type", loginType);
        MobclickAgent.onEvent(AppController.getContext(), eventId, params);
    }

    public static void trackSendMessage(int type, String content){
        String eventId = "event_send_message";
        // Only the numeric type is recorded; the content argument is not included in the payload.
        Map<String, Object> map = Collections.singletonMap("type", type);
        MobclickAgent.onEventObject(AppController.getContext(), eventId,map);
    }

    private static void trackGameStart(Room.SRoomInfo info) {
        // Enum constant names are lower-cased because every event id built below is lower-case.
        String gameType = info.getGameType().toString().toLowerCase();
        String numType = info.getNumType().toString().toLowerCase();
        String eventId;
        final String isVideo = "video";
        // SINGLE games leave the game type out of the id: numType N gives
        // event_n_video_game_start, while game type G with numType N gives
        // event_g_n_video_game_start; the "video" segment is fixed.
        if (info.getGameType() == Defined.GameType.SINGLE) {
            eventId = String.format("event_%s_%s_game_start", numType, isVideo);
        } else {
            eventId = String.format("event_%s_%s_%s_game_start", gameType, numType, isVideo);
        }
        if (!TextUtils.isEmpty(eventId)) {
            MobclickAgent.onEvent(AppController.getContext(), eventId);
        }
    }

    public static void trackMasterGameStart(Room.SRoomInfo info) {
        // yourNumber is the caller's seat counted from 1; 0 means no seat, so nothing is tracked,
        // and a null info returns as well.
        if (info == null || info.getYourNumber() == 0) {
            return;
        }
        // Guards the lookup below: a seat number beyond the player count would index past the end
        // of the list.
        if (info.getPlayersList() == null || info.getYourNumber() > info.getPlayersCount()) {
            return;
        }

        // Seats start at 1, so seat 3 reads list index 2.
        Room.SRoomInfo.Player profile = info.getPlayersList().get(info.getYourNumber() - 1);
        // Only the seat marked as master reports the start; any other player sends nothing.
        if (profile != null && profile.getMaster()) {
            trackGameStart(info);

        }
    }

    public static void trackOrderCreate(@NonNull ProductInfo product) {
        // subscribe() starts the backend stat request; this method does not wait for it before
        // sending the analytics event below.
        ApiClient.getApi().stat(PurchaseBody.create(product)).subscribe();

        final String KEY_ORDER_TYPE = "order_type";
        final String KEY_DIAMOND_PRICE = "diamond_price";
        final String KEY_DIAMOND_COUNT = "diamond_count";

        Map<String, Object> map = new HashMap<>();
        map.put(KEY_ORDER_TYPE, product.productId);
        // Price and count are sent as strings, so a buyNum of 60 becomes "60"; the product id goes
        // in unchanged as the order type.
        map.put(KEY_DIAMOND_PRICE, String.valueOf(product.price));
        map.put(KEY_DIAMOND_COUNT, String.valueOf(product.buyNum));
        MobclickAgent.onEventObject(AppController.getContext(), "order_create_click_count", map);
    }

    public static void trackOvertimeUse(String playId, String roomId) {
        final String KEY_PLAY_ID = "play_id";
        final String KEY_ROOM_ID = "room_id";
        final String KEY_USE_TYPE = "use_type";
        final String USE_TYPE_DIAMOND = "diamond_use";
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PLAY_ID, playId);
        map.put(KEY_ROOM_ID, roomId);
        map.put(KEY_USE_TYPE, USE_TYPE_DIAMOND);
        MobclickAgent.onEventObject(AppController.getContext(), "overtime_use_count", map);
    }

    public static void trackEvent(String eventId, String... obj) {
        // All extra values are joined into one "ext" string by Arrays.toString, so trackEvent(id,
        // "a", "b") sends ext = "[a, b]" and no extras send "[]".
        MobclickAgent.onEvent(AppController.getContext(), eventId, Collections.singletonMap("ext", Arrays.toString(obj)));
    }

    public static void trackEventObject(String eventId, Map<String, Object> map) {
        // Unlike the other methods, this one uses ResourceHelper's context, and the caller's map
        // is passed through as given.
        MobclickAgent.onEventObject(ResourceHelper.getContext(), eventId, map);
    }

    /**
     * 房间邀请，每次点击记为1次
     */
    public static void trackRoomInvited(String inviteType) {
        MobclickAgent.onEvent(AppController.getContext(), "app_room_invited", Collections.singletonMap("invite_type", inviteType));
    }

    /**
     * 创建房间
     *
     * @param roomType 房间类型
     */
    public static void trackGameCreate(int roomType, int peopleNum) {
        // roomType 2 with peopleNum 9 gives "game2_num9", formatted with the default locale.
        String resultTypeStr = String.format(Locale.getDefault(), "game%d_num%d", roomType, peopleNum);
        MobclickAgent.onEvent(AppController.getContext(), "app_game_create", Collections.singletonMap("room_type", resultTypeStr));
    }

    /**
     * 任务曝光
     */
    public static void trackTaskExposure(List<MissionResult.MissionItem> list) {
        // Sends one event per mission, each carrying its mid as text; an empty list sends nothing
        // and a null list throws NullPointerException.
        for (MissionResult.MissionItem item : list) {
            MobclickAgent.onEvent(AppController.getContext(), "task_exposure_number", Collections.singletonMap("task_id", String.valueOf(item.mid)));
        }
    }

    /**
     * 任务领取奖励
     * @param taskId 点击的任务id
     */
    public static void trackTaskReward(String taskId) {
        MobclickAgent.onEvent(AppController.getContext(), "task_rewared_number", Collections.singletonMap("task_id", taskId));
    }

    public static void trackFirstInPlayerType(String playerType) {
        MobclickAgent.onEvent(AppController.getContext(), "first_in_player_type", Collections.singletonMap("player_type", playerType));
    }

    /**
     * 游戏玩法打点
     */
    public static void trackGameGuide(String gameType) {
        MobclickAgent.onEvent(AppController.getContext(), "game_guide_count", Collections.singletonMap("game_type", gameType));
    }

    /**
     * 统计点击主页button点击事件
     */
    public static void trackHomeButtonClick(String buttonName) {
        MobclickAgent.onEvent(AppController.getContext(), "home_button_click_event", Collections.singletonMap("button_name", buttonName));
    }

    /**
     * 统计邀请用户按钮点击事件
     */
    public static void trackInviteButtonClick(String eventType) {
        MobclickAgent.onEvent(AppController.getContext(), "invite_user_button_event", Collections.singletonMap("event_type", eventType));
    }

    /**
     * 统计进入他人homepage
     * @param userId 他人id
     */
    public static void trackOtherHomepageEnter(String userId) {
        MobclickAgent.onEvent(AppController.getContext(), "other_homepage_enter", Collections.singletonMap("user_id", userId));
    }

    /**
     * 统计支付错误信息
     * @param message 错误信息
     */
    public static void trackPayError(String message) {
        // The message is passed as the event's plain label rather than inside a map.
        MobclickAgent.onEvent(AppController.getContext(), "pay_error_message_event", message);
    }

    /**
     * @param roomId 房间号
     */
    public static void trackVoiceRoomNumber(String roomId) {
        MobclickAgent.onEvent(AppController.getContext(), "voice_room_number", Collections.singletonMap("room_id", roomId));
    }

    /**
     * 统计语聊房间button_name点击事件
     */
    public static void trackVoiceRoomClick(String button_name) {
        MobclickAgent.onEvent(AppController.getContext(), "voice_room_click_event", Collections.singletonMap("button_name", button_name));
    }

    /**
     * 统计k歌房间button_name点击事件
     */
    public static void trackKtvClick(String button_name) {
        MobclickAgent.onEvent(AppController.getContext(), "ktv_click_event", Collections.singletonMap("button_name", button_name));
    }

    /**
     * Reports the same invite_user_button_event as trackInviteButtonClick.
     */
    public static void trackInviteAction(String eventType) {
        trackInviteButtonClick(eventType);
    }
}
