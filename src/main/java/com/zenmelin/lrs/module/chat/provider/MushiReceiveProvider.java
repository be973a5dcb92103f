/*
 * Renders an incoming MushiReceiveMessage as a chat row in the family receive layout. Sender
 * nickname, avatar, bubble id, head frame and title come from MushiReceiveMessageExtra. The text
 * is the message content, optionally followed by a redirect label that becomes a tappable span
 * when the redirect type is non-zero. Only redirect type 8 acts on a tap: it opens the
 * conversation for the message's wedding id through the ChatManager action listener. The avatar
 * tap and the nickname's title icon are set up from the same extras.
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
import com.zenmelin.app.chat.model.MushiReceiveMessageExtra;
import com.zenmelin.app.chat.model.MushiReceiveMessage;
import com.zenmelin.app.chat.provider.MessageItemProvider;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.ChatBubbleCache;
import com.zenmelin.lrs.module.basic.bean.ChatBubbleBean;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.model.Message;

public class MushiReceiveProvider extends MessageItemProvider {

    @Override
    public void bindExtra(BaseViewHolder helper, EaseUser user, Message message, int position) {
        TextView content = helper.getView(ResourceHelper.getIdId("content"));
        // Set before the text so the redirect span built below can receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        TextView nickView = helper.getView(ResourceHelper.getIdId("nick_name"));
        final String easeId = AppConfig.stripEnvPrefix(message.getSenderUserId());
        final String senderUserId = message.getSenderUserId();
        final MushiReceiveMessage mushi = (MushiReceiveMessage) message.getContent();
        MushiReceiveMessageExtra extra = new MushiReceiveMessageExtra(mushi);
        final String avatarOfMine = extra.getString("ease_user_avatar", "");
        final String bubbleId = extra.getString("bubbleId", "");
        String headFrame = extra.getString("headFrame", "");
        String nickname = extra.getString("ease_user_nickname", "");
        int title = extra.getInt("title", 0);
        Drawable titleIcon = null;
        // No cached bubble, or a bubble file that fails to decode, falls back to the default chat
        // frame, so each bind replaces the background.
        ChatBubbleBean bubble = ChatBubbleCache.getInstance().getBubble(bubbleId);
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
        // A redirect type of 0 means plain text with no link. Otherwise the label is appended to
        // the content; for example content "AB" and label "C" give "ABC", spanStart 2 and spanEnd
        // 3.
        if (mushi.getRedirectType() != 0) {
            String templateMsgTitle = mushi.getContent() + mushi.getRedirectTxt();
            SpannableString templateMsg = new SpannableString(templateMsgTitle);
            int spanStart = templateMsgTitle.indexOf(mushi.getRedirectTxt());
            int spanEnd = spanStart + mushi.getRedirectTxt().length();
            templateMsg.setSpan(new ClickableLinkSpan(v -> {
                // The redirect type is read again at tap time; any non-zero value other than 8
                // still shows the coloured span, but tapping it does nothing.
                if (mushi.getRedirectType() == 8) {
                    ChatManager.ChatActionListener chatActionListener = ChatManager.getInstance().getActionListener();
                    if (chatActionListener != null)
                        chatActionListener.onConversationClick(mushi.getWeddingId());
                }
            }, 0xff3c73f0, false), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(templateMsg);
            // A transparent highlight keeps the tapped span from being painted with the selection
            // background.
            content.setHighlightColor(0);
        } else {
            // Setting plain text also drops any span text left from a recycled row.
            content.setText(mushi.getContent());
        }
        SimpleAvatarView avatarView = helper.getView(ResourceHelper.getIdId("avatarView"));
        ImageView decorationView = helper.getView(ResourceHelper.getIdId("decoration_head_iv"));
        RelativeLayout rlAvatar = helper.getView(ResourceHelper.getIdId("user_avatar_rl"));
        ImageLoader2.loadAvatarUrl(avatarView.getContext(), avatarView, avatarOfMine);
        ImageLoader2.loadUrlPlaceholder(decorationView.getContext(), decorationView, headFrame);
        // The click handler captures the extras-derived nickname and avatar and builds the
        // EaseUser only when the avatar is tapped, passing the listener the message and the avatar
        // view.
        rlAvatar.setOnClickListener(v -> {
            ChatManager.ChatActionListener chatActionListener = ChatManager.getInstance().getActionListener();
            if (chatActionListener != null) {
                EaseUser sender = EaseUser.create(easeId, senderUserId, nickname, avatarOfMine);
                chatActionListener.onMessageAvatarClick(message, sender, avatarView);
            }
        });
        // A resource id of 0 means no title; null is still passed so a recycled nickname view
        // loses any old icon.
        int titleIconRes = DisplayTextUtil.getTitleIconRes(title);
        if (titleIconRes != 0) {
            titleIcon = nickView.getContext().getResources().getDrawable(titleIconRes);
        }
        nickView.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null);
        nickView.setText(nickname);
    }

    @Override
    public int viewType() {
        // Fixed view-type key, distinct from the other values used here (2, 14, 9, 13).
        return 15;
    }

    @Override
    public int layout() {
        return ResourceHelper.getLayoutId("family_chat_txt_message_receive");
    }
}
