/*
 * Renders an incoming family game invitation as a chat row. The message content is cast to
 * FamilyGameInviteMessage and wrapped in FamilyGameInviteExtra, whose string and int lookups
 * supply the sender's nickname, avatar, bubble id, head frame and title. bindExtra first styles
 * the text bubble. It then builds a fixed invitation sentence whose tappable tail hands the room
 * number and game type to the ChatManager action listener, and finally loads the avatar and frame
 * and wires an avatar tap. viewType and layout tie this binder to a row layout whose view ids must
 * match the names looked up here.
 */
package com.zenmelin.lrs.module.chat.provider;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.model.FamilyGameInviteExtra;
import com.zenmelin.app.chat.model.FamilyGameInviteMessage;
import com.zenmelin.app.chat.provider.MessageItemProvider;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.ChatBubbleCache;
import com.zenmelin.lrs.module.basic.bean.ChatBubbleBean;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.util.RoomTypeNames;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.model.Message;

public class FamilyInviteReceiveProvider2 extends MessageItemProvider {

    @Override
    public void bindExtra(BaseViewHolder helper, EaseUser user, Message message, int position) {
        // Views are found by resource name, so "content", "nick_name", "avatarView",
        // "decoration_head_iv" and "user_avatar_rl" must all exist in the layout returned by
        // layout().
        TextView content = helper.getView(ResourceHelper.getIdId("content"));
        TextView nickView = helper.getView(ResourceHelper.getIdId("nick_name"));
        // The cast requires this provider to be bound only to messages whose content is a
        // FamilyGameInviteMessage; any other content type throws ClassCastException here.
        FamilyGameInviteMessage familyGameInviteMessage = (FamilyGameInviteMessage) message.getContent();
        FamilyGameInviteExtra messageExtra = new FamilyGameInviteExtra(familyGameInviteMessage);
        final String nickOfMine = messageExtra.getString("ease_user_nickname", "");
        final String avatarOfMine = messageExtra.getString("ease_user_avatar", "");
        String bubbleId = messageExtra.getString("bubbleId", "");
        String headFrame = messageExtra.getString("headFrame", "");
        int title = messageExtra.getInt("title", 0);
        // Both the raw sender id and the form returned by stripEnvPrefix are kept, because
        // EaseUser.create below takes them as separate arguments.
        final String easeId = AppConfig.stripEnvPrefix(message.getSenderUserId());
        final String senderUserId = message.getSenderUserId();
        // A missing bubble and an undecodable bubble file both fall back to the default chat frame
        // drawable, so every bind sets a background and a recycled row never keeps another row's
        // bubble.
        final ChatBubbleBean bubble = ChatBubbleCache.getInstance().getBubble(bubbleId);
        if (bubble != null) {
            Bitmap bitmap = AppUtils.decodeBitmapIfExists(bubble.bubblePath);
            if (bitmap != null) {
                AppUtils.setNinePatchBackground(content, bitmap);
            } else {
                content.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_chat_06"));
            }
        } else {
            content.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_chat_06"));
        }

        // Lets taps on the text reach the link span set below; without a movement method the span
        // would show its colour but not react.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        String roomName = RoomTypeNames.describeRoom(familyGameInviteMessage.getGameType(), familyGameInviteMessage.getNumType(), true);
        String templateMsgTitle = "我正在玩" + roomName + ",快来跟我玩吧~点击进入》";
        SpannableString templateMsg = new SpannableString(templateMsgTitle);
        // Worked example: with a one-character room name the sentence is 18 characters long and
        // "~" sits at index 12. The span then covers indices 13 to 18, which are exactly the five
        // fixed characters after "~" up to the end of the string.
        int spanStart = templateMsgTitle.indexOf("~") + 1;
        int spanEnd = spanStart + 5;
        // The listener is fetched when the link is tapped, not at bind time, so it reflects
        // whatever is registered then; with none registered the tap does nothing.
        templateMsg.setSpan(new ClickableLinkSpan(v -> {
            ChatManager.ChatActionListener chatActionListener = ChatManager.getInstance().getActionListener();
            if (chatActionListener != null)
                chatActionListener.onUserMenuAction(user, familyGameInviteMessage.getRoomNo(), familyGameInviteMessage.getGameType());
        }, 0xff3c73f0, false), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(templateMsg);
        content.setHighlightColor(0);                   //去除被选中字符的背景

        SimpleAvatarView avatarView = helper.getView(ResourceHelper.getIdId("avatarView"));
        ImageView decorationView = helper.getView(ResourceHelper.getIdId("decoration_head_iv"));
        RelativeLayout rlAvatar = helper.getView(ResourceHelper.getIdId("user_avatar_rl"));
        ImageLoader2.loadAvatarUrl(avatarView.getContext(), avatarView, avatarOfMine);
        ImageLoader2.loadUrlPlaceholder(decorationView.getContext(), decorationView, headFrame);
        // The avatar tap builds a fresh EaseUser from the sender ids and the nickname and avatar
        // stored in the message extras, not from the user argument, and passes the avatar view
        // along with the message.
        rlAvatar.setOnClickListener(v -> {
            ChatManager.ChatActionListener chatActionListener = ChatManager.getInstance().getActionListener();
            if (chatActionListener != null) {
                EaseUser sender = EaseUser.create(easeId, senderUserId, nickOfMine, avatarOfMine);
                chatActionListener.onMessageAvatarClick(message, sender, avatarView);
            }
        });
        // A resource id of 0 means no title icon; passing null in that case still clears any icon
        // left on a recycled nickname view.
        int titleIconRes = DisplayTextUtil.getTitleIconRes(title);
        Drawable titleIcon = null;
        if (titleIconRes != 0) {
            titleIcon = nickView.getContext().getResources().getDrawable(titleIconRes);
        }
        nickView.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null);
        nickView.setText(nickOfMine);
    }

    @Override
    public int viewType() {
        // Fixed view-type key; among the providers here the values 2, 15, 14, 9 and 13 are all
        // distinct.
        return 2;
    }

    @Override
    public int layout() {
        return ResourceHelper.getLayoutId("family_chat_txt_message_receive");
    }
}
