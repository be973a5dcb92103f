/*
 * Renders an outgoing MushiReceiveMessage in the send row layout, reading avatar, bubble id, head
 * frame and nickname from MushiReceiveMessageExtra. Unlike the receive row, it keeps the decoded
 * send-bubble bitmap in a field, sets no default frame when none is found, and shows no nickname
 * text or title icon. The text and redirect span work as in the receive row, with only redirect
 * type 8 acting on a tap. The avatar tap reports a sender built from the extras.
 */
package com.zenmelin.lrs.module.chat.provider;

import android.graphics.Bitmap;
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
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.model.Message;

public class MushiSendProvider extends MessageItemProvider {
    /**
     * Decoded from the bubble's sendBubblePath on the first bind that finds one, then reused by
     * every later bind of this provider instance. It stays null, and the lookup is retried, while
     * no bubble or decodable file is available.
     */
    private Bitmap bubbleBitmap;

    @Override
    public void bindExtra(BaseViewHolder helper, EaseUser user, Message message, int position) {
        TextView content = helper.getView(ResourceHelper.getIdId("content"));
        MushiReceiveMessage mushi = (MushiReceiveMessage) message.getContent();
        MushiReceiveMessageExtra extra = new MushiReceiveMessageExtra(mushi);
        final String avatarOfMine = extra.getString("ease_user_avatar", "");
        final String bubbleId = extra.getString("bubbleId", "");
        String headFrame = extra.getString("headFrame", "");
        String nickname = extra.getString("ease_user_nickname", "");
        // The bubble id from this message's extras is consulted only while no bitmap has been
        // cached yet.
        if (bubbleBitmap == null) {
            ChatBubbleBean bubble = ChatBubbleCache.getInstance().getBubble(bubbleId);
            if (bubble != null) {
                bubbleBitmap = AppUtils.decodeBitmapIfExists(bubble.sendBubblePath);
            }
        }
        // With no bitmap the content background is left as it is; there is no fallback drawable
        // here.
        if (bubbleBitmap != null) {
            AppUtils.setNinePatchBackground(content, bubbleBitmap);
        }

        final String easeId = AppConfig.stripEnvPrefix(message.getSenderUserId());
        final String senderUserId = message.getSenderUserId();
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // A non-zero redirect type appends the label to the content and makes that label the link;
        // for example content "AB" and label "C" give span indices 2 to 3.
        if (mushi.getRedirectType() != 0) {
            String templateMsgTitle = mushi.getContent() + mushi.getRedirectTxt();
            SpannableString templateMsg = new SpannableString(templateMsgTitle);
            int spanStart = templateMsgTitle.indexOf(mushi.getRedirectTxt());
            int spanEnd = spanStart + mushi.getRedirectTxt().length();
            templateMsg.setSpan(new ClickableLinkSpan(v -> {
                // Only type 8 opens the wedding conversation; other non-zero types render the link
                // but ignore taps.
                if (mushi.getRedirectType() == 8) {
                    ChatManager.ChatActionListener chatActionListener = ChatManager.getInstance().getActionListener();
                    if (chatActionListener != null)
                        chatActionListener.onConversationClick(mushi.getWeddingId());
                }
            }, 0xff3c73f0, false), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(templateMsg);
            // A transparent highlight keeps the tapped link from getting a selection background.
            content.setHighlightColor(0);
        } else {
            content.setText(mushi.getContent());
        }
        SimpleAvatarView avatarView = helper.getView(ResourceHelper.getIdId("avatarView"));
        ImageView decorationView = helper.getView(ResourceHelper.getIdId("decoration_head_iv"));
        RelativeLayout rlAvatar = helper.getView(ResourceHelper.getIdId("user_avatar_rl"));
        ImageLoader2.loadAvatarUrl(avatarView.getContext(), avatarView, avatarOfMine);
        ImageLoader2.loadUrlPlaceholder(decorationView.getContext(), decorationView, headFrame);
        // The sender EaseUser is built from the stripped and raw sender ids plus the extras'
        // nickname and avatar when the avatar is tapped, then handed to the action listener with
        // the avatar view.
        rlAvatar.setOnClickListener(v -> {
            ChatManager.ChatActionListener chatActionListener = ChatManager.getInstance().getActionListener();
            if (chatActionListener != null) {
                EaseUser sender = EaseUser.create(easeId, senderUserId, nickname, avatarOfMine);
                chatActionListener.onMessageAvatarClick(message, sender, avatarView);
            }
        });
    }

    @Override
    public int viewType() {
        // Fixed view-type key 14, distinct from the other providers here.
        return 14;
    }

    @Override
    public int layout() {
        // Shares the send layout with WeddingSendProvider, so the same view ids must be present in
        // it.
        return ResourceHelper.getLayoutId("row_chat_txt_message_send");
    }
}
