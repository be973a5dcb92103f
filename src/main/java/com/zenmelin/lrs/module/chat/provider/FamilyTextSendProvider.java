/*
 * Binds a sent family chat text row. It uses the same extras, gift rendering and placeholder rules
 * as the received text provider, but takes the send-side bubble path, a different fallback
 * drawable, and has no nickname or title view. Plain text shows as sent, and sub type 1 builds the
 * colored gift sentence or falls back to a placeholder. The avatar click hands the chat action
 * listener an EaseUser built from the extras and the sender id.
 */
package com.zenmelin.lrs.module.chat.provider;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.model.TextMessageExtra;
import com.zenmelin.app.chat.provider.MessageItemProvider;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.ChatBubbleCache;
import com.zenmelin.lrs.module.basic.bean.ChatBubbleBean;
import com.zenmelin.lrs.module.present.EasyPresentManager;
import com.zenmelin.lrs.module.present.GiftInfo;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class FamilyTextSendProvider extends MessageItemProvider {

    @Override
    public void bindExtra(BaseViewHolder holder, EaseUser user, Message message, int position) {
        TextMessage textMsg = (TextMessage) message.getContent();
        String txtMsg = textMsg.getContent(); //字符串消息
        TextMessageExtra extra = new TextMessageExtra(textMsg);
        // The stripped id and the raw sender id both go into the EaseUser built on avatar click.
        final String easeId = AppConfig.stripEnvPrefix(message.getSenderUserId());
        final String senderUserId = message.getSenderUserId();

        TextView contentView = holder.getView(ResourceHelper.getIdId("content"));
        int subType = extra.getInt("message_sub_type", 0);
        String nickname = extra.getString("ease_user_nickname", "");
        String avatar = extra.getString("ease_user_avatar", "");
        String bubbleId = extra.getString("bubbleId", "");
        String headFrame = extra.getString("headFrame", "");
        String toNickname = extra.getString("toNickname", "");

        // Uses sendBubblePath, the sent-side image of the bubble. The fallback drawable applies
        // when the bubble id is unknown or decoding returns null, so every bind sets a background.
        ChatBubbleBean bubbleBean = ChatBubbleCache.getInstance().getBubble(bubbleId);
        if (bubbleBean != null) {
            Bitmap bitmap = AppUtils.decodeBitmapIfExists(bubbleBean.sendBubblePath);
            if (bitmap != null) {
                AppUtils.setNinePatchBackground(contentView, bitmap);
            } else {
                contentView.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_chat_05"));
            }
        } else {
            contentView.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_chat_05"));
        }

        if (subType == 1) { //礼物
            // The status view may be missing from the layout, hence the null check. For gifts it
            // is hidden and loses its click listener.
            ImageView loadingView = holder.getView(ResourceHelper.getIdId("ease_msg_send_status"));
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
                loadingView.setOnClickListener(null);
            }
            String giftId = extra.getString("giftId", null);
            // A missing amount counts as 1.
            final int amount = extra.getInt("amount", 1);

            // A missing gift id and an unknown gift show the same placeholder text.
            if (giftId == null) {
                holder.setText(ResourceHelper.getIdId("content"), "[\u793c\u7269]");
            } else {
                GiftInfo gift = EasyPresentManager.getInstance().getGiftById(giftId);
                if (gift != null) {
                    // Offsets below assume this order: 2-character prefix, toNickname, gift name,
                    // "x", amount, fixed text ending in "。", 4-character label, charm total. E.g.
                    // empty toNickname, name "Star", amount 12, charm 5: "Starx12" spans 2..9,
                    // label plus "60" spans charmStart..charmStart+6.
                    String giftMsg = "\u9001\u7ed9" + toNickname + gift.giftName + "x" + amount + "\uff0c\u5e0c\u671b\u80fd\u548c\u4f60\u5728\u8fd9\u6109\u5feb\u7684\u73a9\u800d\u3002\u9b45\u529b\u503c+" + (gift.fascination * amount);
                    SpannableString spannableString = new SpannableString(giftMsg);
                    spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, 0xFF3C73F0, false), 2, 2 + toNickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The end offset is 2 + toNickname length + gift name length + 1 + the
                    // amount's digit count. With toNickname "Bo", name "Rose" and amount 3, that
                    // is 2+2+4+1+1 = 10, so the span is 4..10.
                    spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, 0xFFFFD1F7, false), 2 + toNickname.length(), 2 + toNickname.length() + String.valueOf(amount).length() + gift.giftName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int charmStart = giftMsg.lastIndexOf("\u3002") + 1;
                    // The span covers 4 label characters plus the charm digits. A charm of 100
                    // gives charmStart..charmStart+7, which is the end of the string.
                    spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, 0xFFFFD1F7, false), charmStart, charmStart + String.valueOf(gift.fascination * amount).length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentView.setText(spannableString);
                    contentView.setHighlightColor(Color.TRANSPARENT);
                } else {
                    holder.setText(ResourceHelper.getIdId("content"), "[\u793c\u7269]");
                }
            }
        } else {
            // Non-gift messages show the raw text with no spans.
            holder.setText(ResourceHelper.getIdId("content"), txtMsg);

        }
        final SimpleAvatarView avatarView = holder.getView(ResourceHelper.getIdId("avatarView"));
        ImageView decorationView = holder.getView(ResourceHelper.getIdId("decoration_head_iv"));

        RelativeLayout rlAvatar = holder.getView(ResourceHelper.getIdId("user_avatar_rl"));
        // The avatar and head frame come from the message extras, not from the user argument.
        ImageLoader2.loadAvatarUrl(avatarView.getContext(), avatarView, avatar);
        ImageLoader2.loadUrlPlaceholder(decorationView.getContext(), decorationView, headFrame);

        rlAvatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ChatManager.ChatActionListener listener = ChatManager.getInstance().getActionListener();
                if (listener != null) {
                    EaseUser newUser = EaseUser.create(easeId, senderUserId, nickname, avatar);
                    listener.onMessageAvatarClick(message, newUser, avatarView);
                }
            }
        });
    }

    @Override
    public int viewType() {
        // Differs from every other view type returned in these files.
        return 7;
    }

    @Override
    public int layout() {
        // Same layout as the game-invite send provider.
        return ResourceHelper.getLayoutId("row_chat_txt_message_send");
    }
}
