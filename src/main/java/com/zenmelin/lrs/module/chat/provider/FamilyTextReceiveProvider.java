/*
 * Binds a received family chat text row, reading the sender's nickname, avatar, head frame, bubble
 * id, recipient nickname and title from the text message's extras. Plain messages show the raw
 * text. Sub type 1 marks a gift, rendered as a sentence naming the recipient, gift, amount and
 * charm total with colored spans. It falls back to a fixed placeholder when the gift id is missing
 * or the present manager does not know the gift. The bubble falls back to a fixed drawable, and
 * the nickname view gets a title icon when the title maps to one.
 */
package com.zenmelin.lrs.module.chat.provider;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class FamilyTextReceiveProvider extends MessageItemProvider {

    @Override
    public void bindExtra(BaseViewHolder holder, EaseUser user, Message message, int position) {
        TextMessage textMsg = (TextMessage) message.getContent();
        TextMessageExtra extra = new TextMessageExtra(textMsg);
        TextView contentView = holder.getView(ResourceHelper.getIdId("content"));
        TextView nickView = holder.getView(ResourceHelper.getIdId("nick_name"));
        // easeId strips the environment prefix, while senderUserId keeps the raw id. Both feed the
        // EaseUser built on avatar click.
        final String easeId = AppConfig.stripEnvPrefix(message.getSenderUserId());
        final String senderUserId = message.getSenderUserId();
        String txtMsg = textMsg.getContent(); //字符串消息
        // Missing keys fall back to sub type 0 (plain text), empty strings and title 0.
        int subType = extra.getInt("message_sub_type", 0);
        String nickname = extra.getString("ease_user_nickname", "");
        String avatar = extra.getString("ease_user_avatar", "");
        String bubbleId = extra.getString("bubbleId", "");
        String headFrame = extra.getString("headFrame", "");
        String toNickname = extra.getString("toNickname", "");
        int title = extra.getInt("title", 0);

        // Every path sets a background: the bubble's decoded bitmap, or the fixed drawable when
        // the bubble id is unknown or decoding returns null. A reused row therefore never keeps
        // the previous row's background.
        ChatBubbleBean bubbleBean = ChatBubbleCache.getInstance().getBubble(bubbleId);
        if (bubbleBean != null) {
            Bitmap bitmap = AppUtils.decodeBitmapIfExists(bubbleBean.bubblePath);
            if (bitmap != null) {
                AppUtils.setNinePatchBackground(contentView, bitmap);
            } else {
                contentView.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_chat_06"));
            }
        } else {
            contentView.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_chat_06"));
        }
        if (subType == 1) { //礼物
            // The status view may be absent from this layout, hence the null check. For gifts it
            // is hidden and its click listener cleared.
            ImageView loadingView = holder.getView(ResourceHelper.getIdId("ease_msg_send_status"));
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
                loadingView.setOnClickListener(null);
            }
            String giftId = extra.getString("giftId", null);
            // A missing amount counts as 1, so the charm total then equals the gift's fascination.
            final int amount = extra.getInt("amount", 1);
            // A missing gift id and an unknown gift both lead to the same placeholder text.
            if (giftId == null) {
                holder.setText(ResourceHelper.getIdId("content"), "[\u793c\u7269]");
            } else {
                GiftInfo gift = EasyPresentManager.getInstance().getGiftById(giftId);
                if (gift != null) {
                    // Span offsets depend on this layout: a 2-character prefix, toNickname, gift
                    // name, "x", amount, fixed text ending in "。", a 4-character label, then charm
                    // times amount. E.g. toNickname "Amy", name "Rose", amount 3, charm 10:
                    // nickname 2..5, "Rosex3" 5..11, label plus "30" charmStart..charmStart+6.
                    String giftMsg = "\u9001\u7ed9" + toNickname + gift.giftName + "x" + amount + "\uff0c\u5e0c\u671b\u80fd\u548c\u4f60\u5728\u8fd9\u6109\u5feb\u7684\u73a9\u800d\u3002\u9b45\u529b\u503c+" + (gift.fascination * amount);
                    SpannableString spannableString = new SpannableString(giftMsg);
                    spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, 0xFF3C73F0, false), 2, 2 + toNickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The end offset is 2 + recipient length + gift name length + 1 for "x" + the
                    // amount's digit count, so the span covers the gift name through the amount.
                    spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, 0xFFFFD1F7, false), 2 + toNickname.length(), 2 + toNickname.length() + String.valueOf(amount).length() + gift.giftName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int charmStart = giftMsg.lastIndexOf("\u3002") + 1;
                    // The span length is 4 label characters plus the digits of fascination times
                    // amount, which runs to the end of the string.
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
            // Non-gift text is shown as sent, with no spans.
            holder.setText(ResourceHelper.getIdId("content"), txtMsg);
        }
        final SimpleAvatarView avatarView = holder.getView(ResourceHelper.getIdId("avatarView"));
        ImageView decorationView = holder.getView(ResourceHelper.getIdId("decoration_head_iv"));
        RelativeLayout rlAvatar = holder.getView(ResourceHelper.getIdId("user_avatar_rl"));
        // The avatar and frame come from the message extras, not from the user argument.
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
        // getTitleIconRes gives 0 when the title has no icon, and the left compound drawable is
        // then cleared. Otherwise the icon is drawn at its intrinsic size to the left of the
        // nickname.
        Drawable drawable = DisplayTextUtil.getTitleIconRes(title) == 0 ? null : nickView.getContext().getResources().getDrawable(DisplayTextUtil.getTitleIconRes(title));
        nickView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Empty when the extras lack a nickname.
        nickView.setText(nickname);
    }

    @Override
    public int viewType() {
        // Differs from every other view type returned in these files.
        return 6;
    }

    @Override
    public int layout() {
        return ResourceHelper.getLayoutId("family_chat_txt_message_receive");
    }
}
