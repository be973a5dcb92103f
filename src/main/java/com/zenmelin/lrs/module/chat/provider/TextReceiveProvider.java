/*
 * Renders a received text message row. A sub-type 10 message carries its own sender details in the
 * extras, and these replace the passed user. If that user's chat bubble is cached and can be
 * decoded, it becomes the nine-patch background of the text. The body is then chosen by sub-type:
 * 1 and 10 show a gift description with its icon, 5 shows a fixed confession line ending in a
 * tappable link, and anything else shows the raw text. Last, the avatar and headwear are bound,
 * and avatar taps go to the chat action listener.
 */
package com.zenmelin.lrs.module.chat.provider;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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

public class TextReceiveProvider extends MessageItemProvider {

    /**
     * Holds the bubble for the row being bound only; it is not a cache across rows.
     */
    private Bitmap bubbleBitmap;

    @Override
    public void bindExtra(BaseViewHolder helper, EaseUser easeUser, Message message, int position) {
        TextMessage textMessage = (TextMessage) message.getContent();
        TextMessageExtra extra = new TextMessageExtra(textMessage);
        TextView contentTv = helper.getView(ResourceHelper.getIdId("content"));

        String content = textMessage.getContent();
        int subType = extra.getInt("message_sub_type", 0);
        // For sub-type 10 the sender is read from the extras, with each field defaulting to the
        // empty string. The family id gets the environment prefix before it is used.
        if(subType == 10) {
            String id =  extra.getString("user_id", "");
            String name = extra.getString("nickname", "");
            String avatarUrl = extra.getString("avatar", "");
            String bubble = extra.getString("bubbleId", "");
            String headWear = extra.getString("headWear", "");
            String familyID = extra.getString("familyId", "");
            familyID = AppConfig.prefixWithEnv(familyID);
            easeUser = new EaseUser(id, familyID, name, avatarUrl).withChatBubbleId(bubble).withHeadWear(headWear);
        }
        // The bubble is decoded for every row from its own sender's bubble id.
        // A missing cache entry or file leaves the default background and is retried on the next
        // bind.
        bubbleBitmap = null;
        if(easeUser != null) {
            ChatBubbleBean bubbleBean = ChatBubbleCache.getInstance().getBubble(easeUser.chatBubbleId);
            if(bubbleBean != null) {
                bubbleBitmap = AppUtils.decodeBitmapIfExists(bubbleBean.bubblePath);
            }
        }
        if(bubbleBitmap != null) {
            AppUtils.setNinePatchBackground(contentTv, bubbleBitmap);
        }
        if(subType == 1 || subType == 10) {//礼物
            // The icon view is hidden and its listener cleared first, so a recycled row shows no
            // icon from an earlier message. The icon is shown again only when the gift is found.
            // The layout may lack this view, hence the null checks.
            ImageView iconIv = helper.getView(ResourceHelper.getIdId("ease_msg_send_status"));
            if(iconIv != null) {
                iconIv.setVisibility(View.GONE);
                iconIv.setOnClickListener(null);
            }
            String giftId = extra.getString("giftId", null);
            // A missing amount counts as 1.
            int amount = extra.getInt("amount", 1);
            // Without a gift id, or when the gift is not known locally, the generic gift
            // placeholder text is shown.
            if(giftId == null) {
                helper.setText(ResourceHelper.getIdId("content"), "[礼物]");
            } else {
                GiftInfo gift = EasyPresentManager.getInstance().getGiftById(giftId);
                if(gift != null) {
                    String desc = gift.desc;
                    if(TextUtils.isEmpty(desc)) {
                        desc = "[礼物]";
                    } else {
                        // Each [:d] in the gift description becomes the amount; for example,
                        // "x[:d]" with amount 3 becomes "x3".
                        desc = gift.desc.replace("[:d]", String.valueOf(amount));
                    }
                    helper.setText(ResourceHelper.getIdId("content"), desc);
                    if (iconIv != null) {
                        iconIv.setVisibility(View.VISIBLE);
                        ImageLoader2.loadUrlIntoViewSimple(iconIv, gift.icon);
                    }
                } else {
                    helper.setText(ResourceHelper.getIdId("content"), "[礼物]");
                }
            }
        } else if(subType == 5) {//表白
            // eid may be null here and is passed on to the listener unchanged.
            String eid = extra.getString("eid", null);
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            String confessionText = "很荣幸邀请你成为我唯一的CP哦！看看我的表白》";
            SpannableString mSpannableString = new SpannableString(confessionText);
            // Copied into a local because easeUser may be reassigned above, and the anonymous
            // listener needs an effectively final reference.
            EaseUser finalEaseUser = easeUser;
            // The clickable range is the closing link phrase. lastIndexOf finds where the phrase
            // starts and its length marks the end, so the range follows the phrase if the sentence
            // before it changes.
            mSpannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatManager.ChatActionListener listener = ChatManager.getInstance().getActionListener();
                    if (listener != null) {
                        listener.onConfessionLinkClick(finalEaseUser, eid);
                    }
                }
            }, 0xFFFFD1F8, false), confessionText.lastIndexOf("看看我的表白》"), confessionText.lastIndexOf("看看我的表白》") + "看看我的表白》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTv.setText(mSpannableString);
            // A transparent highlight keeps the link from being tinted when it is pressed.
            contentTv.setHighlightColor(Color.TRANSPARENT);
        } else {
            helper.setText(ResourceHelper.getIdId("content"), content);
        }

        SimpleAvatarView avatarView = helper.getView(ResourceHelper.getIdId("avatarView"));
        ImageView decorationHeadIv = helper.getView(ResourceHelper.getIdId("decoration_head_iv"));
        RelativeLayout avatarFrameRl = helper.getView(ResourceHelper.getIdId("user_avatar_rl"));
        // Avatar views are looked up for every row, loaded when a user is known and cleared
        // otherwise.
        if (easeUser != null) {
            ImageLoader2.loadAvatarUrl(avatarView.getContext(), avatarView, easeUser.avatar);
            //套装框框
            ImageLoader2.loadUrlPlaceholder(decorationHeadIv.getContext(), decorationHeadIv, easeUser.headWear);
            // The same effectively final copy as above, needed because easeUser may have been
            // replaced for sub-type 10.
            EaseUser finalEaseUser = easeUser;
            avatarFrameRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatManager.ChatActionListener listener = ChatManager.getInstance().getActionListener();
                    if (listener != null) {
                        listener.onMessageAvatarClick(message, finalEaseUser, avatarView);
                    }
                }
            });
        } else {
            avatarView.getAvatarView().setImageDrawable(null);
            decorationHeadIv.setImageDrawable(null);
            avatarFrameRl.setOnClickListener(null);
        }
    }

    @Override
    public int viewType() {
        // Row type 0 maps this provider to the received-text layout.
        return 0;//文字
    }

    @Override
    public int layout() {
        return ResourceHelper.getLayoutId("row_chat_txt_message_receive");
    }
}
