/*
 * Builds chat messages for family notices and for game, wedding and live invites, and sends each
 * through ChatManager's messenger to a target id first passed through AppConfig.prefixWithEnv.
 * After sending, every method broadcasts ACTION_FORCE_UPDATE_LIST through LocalBroadcastManager so
 * local listeners refresh their lists. The invite senders that carry a sender profile wrap the
 * base message in an Extra, copy fields of the UserSession user into it, and send the message the
 * Extra returns. Only sendLiveInvite reports its outcome, through a callback; parseIdList reads an
 * id array out of a JSON string.
 */
package com.zenmelin.lrs.module.family;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.model.FamilyGameInviteExtra;
import com.zenmelin.app.chat.model.FamilyGameInviteMessage;
import com.zenmelin.app.chat.model.LiveInviteExtra;
import com.zenmelin.app.chat.model.LiveInviteMessage;
import com.zenmelin.app.chat.model.MushiReceiveMessage;
import com.zenmelin.app.chat.model.MushiReceiveMessageExtra;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.wolf.common.callback.ResultCallback;

import io.rong.imlib.model.Conversation;
import io.rong.message.GroupNotificationMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyMessageSender {

    /**
     * Sends a group notification naming userId as operator, with operation "Create", empty data
     * and groupName; the refresh broadcast follows the send call at once, with no result checked.
     */
    public static void sendCreateGroupNotice(String userId, String groupId, String groupName) {
        GroupNotificationMessage notificationMessage = GroupNotificationMessage.obtain(userId, "Create", "", groupName);
        String groupIdWithEnv = AppConfig.prefixWithEnv(groupId);
        ChatManager.getInstance().getMessenger().sendGroupMessageSilently(groupIdWithEnv, notificationMessage);
        Intent intent = new Intent("ACTION_FORCE_UPDATE_LIST");
        LocalBroadcastManager.getInstance(AppController.getContext()).sendBroadcast(intent);
    }

    /**
     * Needs a logged-in session: the profile fields are read from UserSession's user, so a null
     * user throws NullPointerException at user.nickname. sessionId is stored as the sender's
     * user_id rather than being taken from the session.
     */
    public static void sendGameInvite(String sessionId, String targetId, String notice, int gameId, int clanId) {
        FamilyGameInviteMessage gameInviteMessage = FamilyGameInviteMessage.obtain(notice, gameId, clanId);
        String conversationId = AppConfig.prefixWithEnv(targetId);

        FamilyGameInviteExtra extra = new FamilyGameInviteExtra(gameInviteMessage);
        User user = UserSession.getInstance().getUser();
        extra.putInt("message_sub_type", 0);
        extra.putString("user_id", sessionId);
        extra.putString("ease_user_nickname", user.nickname);
        extra.putString("ease_user_avatar", user.avatar);
        extra.putString("bubbleId", user.bubbleId);
        extra.putString("headFrame", user.headWear);
        extra.putInt("title", user.uRank);
        // The message sent is the one build() returns, which carries the extras put above, not
        // gameInviteMessage itself.
        FamilyGameInviteMessage newMessage = extra.build();

        // The invite goes to the family's group conversation, where the family chat shows it.
        ChatManager.getInstance().getMessenger().sendGroupMessageSilently(conversationId, newMessage);
        Intent intent = new Intent("ACTION_FORCE_UPDATE_LIST");
        LocalBroadcastManager.getInstance(AppController.getContext()).sendBroadcast(intent);
    }

    /**
     * Sends the invite card to receiverId's private conversation with no sender profile extras,
     * unlike sendWeddingInviteAsUser; here cardKey comes before weddingTitle.
     */
    public static void sendWeddingInvite(String senderId, String receiverId, String cardKey, String weddingTitle) {
        MushiReceiveMessage mushiReceiveMessage = MushiReceiveMessage.obtain("婚礼邀请", weddingTitle, 8, "立即前往》", cardKey);
        String conversationId = AppConfig.prefixWithEnv(receiverId);
        ChatManager.getInstance().getMessenger().sendPrivateMessageSilently(conversationId, mushiReceiveMessage);
        Intent intent = new Intent("ACTION_FORCE_UPDATE_LIST");
        LocalBroadcastManager.getInstance(AppController.getContext()).sendBroadcast(intent);
    }

    /**
     * Same card as sendWeddingInvite plus the current user's nickname, avatar, bubble, head frame
     * and rank, so it needs a non-null session user; the parameter order is weddingTitle then
     * cardKey, the reverse of sendWeddingInvite, so switching a caller between the two means
     * swapping those arguments.
     */
    public static void sendWeddingInviteAsUser(String sessionId, String targetId, String weddingTitle, String cardKey) {
        MushiReceiveMessage mushiReceiveMessage = MushiReceiveMessage.obtain("婚礼邀请", weddingTitle, 8, "立即前往》", cardKey);
        String conversationId = AppConfig.prefixWithEnv(targetId);
        MushiReceiveMessageExtra extra = new MushiReceiveMessageExtra(mushiReceiveMessage);
        User user = UserSession.getInstance().getUser();
        extra.putInt("message_sub_type", 0);
        extra.putString("user_id", sessionId);
        extra.putString("ease_user_nickname", user.nickname);
        extra.putString("ease_user_avatar", user.avatar);
        extra.putString("bubbleId", user.bubbleId);
        extra.putString("headFrame", user.headWear);
        extra.putInt("title", user.uRank);
        MushiReceiveMessage newMessage = extra.build();

        ChatManager.getInstance().getMessenger().sendPrivateMessageSilently(conversationId, newMessage);
        Intent intent = new Intent("ACTION_FORCE_UPDATE_LIST");
        LocalBroadcastManager.getInstance(AppController.getContext()).sendBroadcast(intent);
    }

    /**
     * Unlike the other invites, user_id comes from the session key, no rank is added, the message
     * comes from toMessage(), and the send goes through sendMessage so the callback gets the
     * result; the list broadcast still fires right away, before that callback runs.
     */
    public static void sendLiveInvite(String targetId, String roomName, String meetingId, ResultCallback<Boolean, String> callback) {
        LiveInviteMessage liveInviteMessage = LiveInviteMessage.obtain(roomName, meetingId, 6, "立即前往》", "");
        String conversationId = AppConfig.prefixWithEnv(targetId);

        LiveInviteExtra extra = new LiveInviteExtra(liveInviteMessage);
        User user = UserSession.getInstance().getUser();
        extra.putInt("message_sub_type", 0);
        extra.putString("user_id", UserSession.getInstance().getSessionKey());
        extra.putString("ease_user_nickname", user.nickname);
        extra.putString("ease_user_avatar", user.avatar);
        extra.putString("bubbleId", user.bubbleId);
        extra.putString("headFrame", user.headWear);
        LiveInviteMessage newMessage = extra.toMessage();
        ChatManager.getInstance().getMessenger().sendMessage(Conversation.ConversationType.PRIVATE, conversationId, newMessage, callback);
        Intent intent = new Intent("ACTION_FORCE_UPDATE_LIST");
        LocalBroadcastManager.getInstance(AppController.getContext()).sendBroadcast(intent);
    }

    /**
     * Reads the "id" array of a JSON object, e.g. {"id":["a","b"]} gives [a, b]. Malformed JSON or
     * a missing "id" key is caught and logged, and the ids gathered so far are returned, an empty
     * list when parsing fails before the loop; elements must be JSON strings, since the cast
     * throws an uncaught ClassCastException otherwise.
     */
    public static List<String> parseIdList(String content) {
        List<String> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(content);
            JSONArray idArray = obj.getJSONArray("id");
            for (int i = 0; i < idArray.length(); i++) {
                String val = (String) idArray.get(i);
                list.add(val);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


}
