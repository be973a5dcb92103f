/*
 * Binds a received family-invite row. The bubble comes from the row user's chat bubble, and the
 * text names the clan and its id. Each of these is a link that opens the clan detail screen with
 * the id as a string. Unlike the send-side providers, the avatar, head frame and avatar click come
 * from the EaseUser passed in rather than from message extras.
 */
package com.zenmelin.lrs.module.chat.provider;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.model.FamilyInviteMessage;
import com.zenmelin.app.chat.provider.MessageItemProvider;
import com.zenmelin.lrs.manager.ChatBubbleCache;
import com.zenmelin.lrs.module.basic.bean.ChatBubbleBean;
import com.zenmelin.lrs.module.family.FamilyDetailActivity;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.model.Message;

public class FamilyInviteReceiveProvider extends MessageItemProvider {
    /**
     * Reassigned on every bind before use, so it carries nothing from one row to the next.
     */
    private Bitmap bubbleBitmap;

    @Override
    public void bindExtra(BaseViewHolder holder, EaseUser user, Message message, int position) {
        final TextView content = holder.getView(ResourceHelper.getIdId("content"));
        content.setMovementMethod(LinkMovementMethod.getInstance());
        final FamilyInviteMessage inviteMessage = (FamilyInviteMessage) message.getContent();
        // Decoded for each row from that row's user's bubble. A null user skips the lookup.
        bubbleBitmap = null;
        if (user != null) {
            ChatBubbleBean chatBubbleBean = ChatBubbleCache.getInstance().getBubble(user.chatBubbleId);
            if (chatBubbleBean != null) {
                bubbleBitmap = AppUtils.decodeBitmapIfExists(chatBubbleBean.bubblePath);
            }
        }
        if (bubbleBitmap != null) {
            AppUtils.setNinePatchBackground(content, bubbleBitmap);
        }
        // The layout is an 8-character escaped prefix, the clan name, 15 fixed characters, then
        // the clan id. For example, name "Wolf" and id 123 give a 30-character string, with the
        // name link at 8..12 and the id link at 27..30.
        String txtMsg = "\u5feb\u6765\u52a0\u5165\u6211\u4eec\u5bb6\u65cf" + inviteMessage.getClanName() + "\uff0c\u4e00\u8d77\u73a9\u5427\uff0c\u6211\u4eec\u7684\u5bb6\u65cfID\u662f\uff1a" + inviteMessage.getClanId(); //字符串消息
        SpannableString spannableString = new SpannableString(txtMsg);
        int targetStart = txtMsg.lastIndexOf(inviteMessage.getClanName());
        // The end offset is the start plus the clan name's length, so the span covers exactly the
        // name.
        int targetEnd = inviteMessage.getClanName().length() + targetStart;
        spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FamilyDetailActivity.start(content.getContext(), inviteMessage.getClanId() + "");
            }
        }, 0xFF3C73F0, false), targetStart, targetEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The id is appended last, so its last occurrence is the tail of the string: the start is
        // the length minus the id's digit count, for example 30 - 3 = 27 for id 123.
        int clanIdStart = txtMsg.lastIndexOf(inviteMessage.getClanId() + "");
        int clanIdEnd = clanIdStart + (inviteMessage.getClanId() + "").length();
        // Same destination as the name link, so tapping either the clan name or the id opens the
        // same clan detail screen.
        spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FamilyDetailActivity.start(content.getContext(), inviteMessage.getClanId() + "");
            }
        }, 0xFF3C73F0, false), clanIdStart, clanIdEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(spannableString);
        content.setHighlightColor(Color.TRANSPARENT);

        final SimpleAvatarView avatarView = holder.getView(ResourceHelper.getIdId("avatarView"));
        ImageView decorationView = holder.getView(ResourceHelper.getIdId("decoration_head_iv"));
        RelativeLayout rlAvatar = holder.getView(ResourceHelper.getIdId("user_avatar_rl"));
        // The avatar, head frame and avatar click are bound only when the user is known, and
        // cleared otherwise.
        if (user != null) {
            // The avatar URL and head wear come from the user object, not from message extras.
            ImageLoader2.loadAvatarUrl(avatarView.getContext(), avatarView, user.avatar);
            ImageLoader2.loadUrlPlaceholder(decorationView.getContext(), decorationView, user.headWear);

            rlAvatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ChatManager.ChatActionListener listener = ChatManager.getInstance().getActionListener();
                    if (listener != null) {
                        // Passes the row's original user object to the listener, together with the
                        // message and the avatar view.
                        listener.onMessageAvatarClick(message, user, avatarView);
                    }
                }
            });
        } else {
            avatarView.getAvatarView().setImageDrawable(null);
            decorationView.setImageDrawable(null);
            rlAvatar.setOnClickListener(null);
        }
    }

    @Override
    public int viewType() {
        // Differs from every other view type returned in these files.
        return 5;
    }

    @Override
    public int layout() {
        // Uses the shared receive layout, which supplies the content, avatar, frame and
        // avatar-container ids looked up above.
        return ResourceHelper.getLayoutId("row_chat_txt_message_receive");
    }
}
