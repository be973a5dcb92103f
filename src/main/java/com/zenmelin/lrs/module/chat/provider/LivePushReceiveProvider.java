/*
 * Renders a received live-broadcast notice in a chat. Sub-types 2, 3 and 4 show a card with the
 * broadcast message and a rounded cover image; tapping the card passes the message extras to the
 * chat action listener. Other sub-types show the raw text. The sender's avatar and headwear are
 * then loaded, and a tap on the avatar is also forwarded to the listener.
 */
package com.zenmelin.lrs.module.chat.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.model.TextMessageExtra;
import com.zenmelin.app.chat.provider.MessageItemProvider;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.util.RoundedCornerTransform;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class LivePushReceiveProvider extends MessageItemProvider {

    /**
     * Glide options shared by every cover this provider loads; the constructor adds the corner
     * rounding once.
     */
    private com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();

    public LivePushReceiveProvider() {
        // transform returns the options to use, so the result is stored back in the field.
        requestOptions = requestOptions.transform(new RoundedCornerTransform(5));
    }

    @Override
    public void bindExtra(BaseViewHolder helper, EaseUser easeUser, Message message, int position) {
        TextMessage textMessage = (TextMessage) message.getContent();
        TextMessageExtra extra = new TextMessageExtra(textMessage);
        String content = textMessage.getContent();
        // A missing sub-type reads as 0, which falls through to the plain-text branch.
        int subType = extra.getInt("message_sub_type", 0);
        if (subType == 2 || subType ==3 || subType == 4) {
            helper.setText(ResourceHelper.getIdId("content_txt"), extra.getString("message","我可爱的粉丝们，我开播了快来一起玩"));
            ImageView roomCover = helper.getView(ResourceHelper.getIdId("room_cover"));
            String url = extra.getString("cover", "");
            GlideUtils.with(roomCover.getContext()).load(url).setPlaceholderRes(ResourceHelper.getDrawableId("bg_voice_add_photo")).setErrorRes(ResourceHelper.getDrawableId("bg_voice_add_photo")).applyOptions(requestOptions).into(roomCover);
            helper.getView(ResourceHelper.getIdId("voice_live_push")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at tap time, so whichever listener ChatManager
                    // holds at that moment receives the extras.
                    ChatManager.ChatActionListener listener = ChatManager.getInstance().getActionListener();
                    if (listener != null) {
                        listener.onItemClick(extra);
                    }
                }
            });
        } else {
            helper.setText(ResourceHelper.getIdId("content_txt"), content);
        }

        // Without a user, the avatar, headwear and frame click are cleared.
        if (easeUser != null) {
            CircleImageView avatarView = helper.getView(ResourceHelper.getIdId("avatarView"));
            RelativeLayout avatarFrameRl = helper.getView(ResourceHelper.getIdId("user_avatar_rl"));
            ImageView decorationHeadIv = helper.getView(ResourceHelper.getIdId("decoration_head_iv"));
            ImageLoader2.loadUrlWithDefaultAvatar(avatarView.getContext(), avatarView, easeUser.avatar);
            //套装框框
            ImageLoader2.loadUrlPlaceholder(decorationHeadIv.getContext(), decorationHeadIv, easeUser.headWear);

            avatarFrameRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with the card, the listener is fetched on tap; it receives the message,
                    // the user and the avatar view that was tapped.
                    ChatManager.ChatActionListener listener = ChatManager.getInstance().getActionListener();
                    if (listener != null) {
                        listener.onMessageAvatarClick(message, easeUser, avatarView);
                    }
                }
            });
        } else {
            helper.<ImageView>getView(ResourceHelper.getIdId("avatarView")).setImageDrawable(null);
            helper.<ImageView>getView(ResourceHelper.getIdId("decoration_head_iv")).setImageDrawable(null);
            helper.getView(ResourceHelper.getIdId("user_avatar_rl")).setOnClickListener(null);
        }
    }

    @Override
    public int viewType() {
        // Row type id that ties messages of this kind to this provider and its layout.
        return 12;
    }

    @Override
    public int layout() {
        return ResourceHelper.getLayoutId("row_chat_live_push_message_receive");
    }

}
