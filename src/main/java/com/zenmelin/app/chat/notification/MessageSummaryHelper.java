/*
 * Turns a received message into a short preview text and formats unread counts for a badge.
 * getSummary tests the content's type in a fixed order, and the first match decides the text.
 * Anything unmatched, null included, keeps the fallback label.
 */
package com.zenmelin.app.chat.notification;

import android.content.Context;
import android.support.annotation.StringRes;

import com.zenmelin.app.chat.model.FamilyApplyMessage;
import com.zenmelin.app.chat.model.FamilyGameInviteMessage;
import com.zenmelin.app.chat.model.FamilyInviteMessage;
import com.zenmelin.app.chat.model.FamilyReplyMessage;
import com.zenmelin.app.chat.model.LiveInviteMessage;
import com.zenmelin.app.chat.model.MushiReceiveMessage;
import com.zenmelin.app.chat.model.TextMessageExtra;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.PrefsHelper;

import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Locale;

/**
 * 消息摘要与未读角标工具类
 */

public class MessageSummaryHelper {

    // 消息summary
    public static String getSummary(MessageContent content, Context context) {

        // Kept for every type not matched below. It is also used for null content, because
        // instanceof is false for null.
        String summary = "未知类型消息";

        PrefsHelper prefsHelper = new PrefsHelper(context, "wolf_normal");

        if (content instanceof TextMessage) {

            TextMessage imMsg = (TextMessage) content;
            TextMessageExtra msg = new TextMessageExtra(imMsg);
            // Sub-type 0, or any value other than 1 to 5, shows the text itself. 1 shows a gift
            // label and 5 a fixed prompt. 2, 3 and 4 show the "message" extra only while the
            // "channel_open_voice" preference is true, which is its default; otherwise they show
            // the fallback label. For example, sub-type 3 with that preference off gives the
            // fallback label.
            int msgType = msg.getInt("message_sub_type", 0);
            switch (msgType) {

                case 1:
                    summary = "[礼物]";
                    break;
                case 2:
                case 3:
                case 4:
                    summary = prefsHelper.getBoolean("channel_open_voice", true) ? msg.getString("message", "我可爱的粉丝们，我开播了快来一起玩") : "未知类型消息";
                    break;
                case 5:
                    summary = "你收到一条表白消息，点击查看";
                    break;
                default: // 其他
                    summary = imMsg.getContent();
                    break;
            }


        } else if (content instanceof LocationMessage) {
            summary = "[位置消息]";
        } else if (content instanceof ImageMessage) {
            // Image, voice and file previews come from string resources found by name at run time.
            summary = getStringRes(context, ResourceHelper.getStringId("picture"));
        } else if (content instanceof VoiceMessage) {
            summary = getStringRes(context, ResourceHelper.getStringId("voice_prefix"));
        } else if (content instanceof FileMessage) {
            summary = getStringRes(context, ResourceHelper.getStringId("file"));
        } else if (content instanceof FamilyInviteMessage) {
            summary = "邀请你加入" + ((FamilyInviteMessage) content).getClanName();
        } else if (content instanceof FamilyApplyMessage) {
            summary = ((FamilyApplyMessage) content).getNickName() + "申请加入家族";
        } else if (content instanceof FamilyReplyMessage) {
            FamilyReplyMessage msg = (FamilyReplyMessage) content;
            // Builds the clan name, then the agree or refuse word chosen by isApproval, then the
            // fixed suffix.
            summary = msg.getClanName() + (msg.isApproval() ? "同意" : "拒绝") + "你的申请";
        } else if (content instanceof GroupNotificationMessage) {
            summary = "[通知]";
        } else if (content instanceof FamilyGameInviteMessage) {
            summary = "[游戏邀请消息]";
        } else if (content instanceof MushiReceiveMessage) {
            MushiReceiveMessage msg = (MushiReceiveMessage) content;
            summary = msg.getTitle();
        } else if (content instanceof LiveInviteMessage) {
            LiveInviteMessage msg = (LiveInviteMessage) content;
            summary = "[房间邀请消息]";
            if (msg.redirectType == 6) {
                summary = "[CP房间邀请消息]";
            }
        }

        return summary;
    }

    /**
     * Resolves the text through the passed context's resources.
     */
    static String getStringRes(Context context, @StringRes int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Returns null for zero or negative counts, so the caller can hide the badge. Counts from 1 to
     * 99 become their digits, and anything above 99 is capped. For example, 42 gives "42", 150
     * gives "99+" and 0 gives null.
     */
    public static String formatBadgeCount(int count) {

        String badgeCount = null;

        if (count > 0 && count <= 99) {
            badgeCount = String.format(Locale.getDefault(), "%d", count);
        } else if (count > 99) {
            badgeCount = "99+";
        }

        return badgeCount;
    }
}
