/*
 * Renders a sent text message row in the same way as the received-text provider, but with the
 * send-side bubble image. Sub-type 10 rebuilds the user from the message extras. The body shows a
 * gift description with its icon for sub-types 1 and 10, the live-broadcast message for 2 and 3,
 * and the raw text otherwise. The avatar and headwear load only when a user is known, and avatar
 * taps are forwarded to the chat action listener.
 */
package com.zenmelin.lrs.module.chat.provider;

import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class TextSendProvider extends MessageItemProvider {

    /**
     * Unlike the receive side, this is never cleared, so the first bubble decoded stays on the
     * provider for later rows.
     */
    private Bitmap bubbleBitmap;

    @Override
    public void bindExtra(BaseViewHolder helper, EaseUser easeUser, Message message, int position) {
        TextMessage textMessage = (TextMessage) message.getContent();
        String content = textMessage.getContent();
        TextMessageExtra extra = new TextMessageExtra(textMessage);
        TextView contentTv = helper.getView(ResourceHelper.getIdId("content"));
        int subType = extra.getInt("message_sub_type", 0);
        if (subType == 10) {
            String id =  extra.getString("user_id", "");
            String familyId =  extra.getString("familyId", "");
            familyId = AppConfig.prefixWithEnv(familyId);
            String name = extra.getString("nickname", "");
            String avatar = extra.getString("avatar", "");
            String bubble = extra.getString("bubbleId", "");
            String headWear = extra.getString("headWear", "");
            easeUser = new EaseUser(id, familyId, name, avatar).withChatBubbleId(bubble).withHeadWear(headWear);
        }
        // Decoding runs only while no bitmap is held. After one success, every later row gets that
        // same bubble, whatever bubble id its user has.
        if(bubbleBitmap == null && easeUser != null) {
            ChatBubbleBean bubbleBean = ChatBubbleCache.getInstance().getBubble(easeUser.chatBubbleId);
            if(bubbleBean != null) {
                // Uses the send-side image of the bubble rather than bubblePath.
                bubbleBitmap = AppUtils.decodeBitmapIfExists(bubbleBean.sendBubblePath);
            }
        }
        if(bubbleBitmap != null) {
            AppUtils.setNinePatchBackground(contentTv, bubbleBitmap);
        }

        //礼物 & 分享
        if (subType == 1 || subType == 10) {
            // The icon is hidden and its listener cleared before the gift lookup; it becomes
            // visible again only when the gift is found.
            ImageView iconIv = helper.getView(ResourceHelper.getIdId("ease_msg_send_status"));
            if(iconIv != null) {
                iconIv.setVisibility(View.GONE);
                iconIv.setOnClickListener(null);
            }
            String giftId = extra.getString("giftId", null);
            int amount = extra.getInt("amount", 1);
            if(giftId == null) {
                helper.setText(ResourceHelper.getIdId("content"), "[礼物]");
            } else {
                GiftInfo gift = EasyPresentManager.getInstance().getGiftById(giftId);
                if(gift != null) {
                    String desc = gift.desc;
                    if(TextUtils.isEmpty(desc)) {
                        desc = "[礼物]";
                    } else {
                        // Each [:d] becomes the amount; for example, amount 2 turns "x[:d]" into
                        // "x2".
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
        } else if (subType == 2 || subType == 3){
            // Sub-types 2 and 3 show the broadcast message from the extras, or a fixed greeting
            // when that is absent. Sub-type 4 has no branch here, so it shows the raw text.
            helper.setText(ResourceHelper.getIdId("content"), extra.getString("message","我可爱的粉丝们，我开播了快来一起玩"));
        } else {
            helper.setText(ResourceHelper.getIdId("content"), content);
        }

        // When there is no user, the avatar views and their click listener are left untouched.
        if (easeUser != null) {
            SimpleAvatarView avatarView = helper.getView(ResourceHelper.getIdId("avatarView"));
            ImageView decorationHeadIv = helper.getView(ResourceHelper.getIdId("decoration_head_iv"));
            RelativeLayout avatarFrameRl = helper.getView(ResourceHelper.getIdId("user_avatar_rl"));
            ImageLoader2.loadAvatarUrl(avatarView.getContext(), avatarView, easeUser.avatar);
            //套装框框
            ImageLoader2.loadUrlPlaceholder(decorationHeadIv.getContext(), decorationHeadIv, easeUser.headWear);
           // A final copy of easeUser for the listener, needed because easeUser may have been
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
        }
    }

    @Override
    public int viewType() {
        // Row type 1 selects the sent-text layout.
        return 1;//文字
    }

    @Override
    public int layout() {
        return ResourceHelper.getLayoutId("row_chat_txt_message_send");
    }

}
