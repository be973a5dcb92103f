/*
 * Binds a sent game-invite row. It reads the sender's avatar, nickname, head frame and bubble id
 * from the message extras, draws the bubble behind the text, and builds the invite sentence with a
 * tappable tail. Tapping the tail passes the room number and game type to the chat action
 * listener. Tapping the avatar passes an EaseUser rebuilt from the extras and the sender id. The
 * bubble bitmap is kept in a field across binds, so it is decoded at most once per provider
 * instance, from the first bound message whose bubble id resolves to a decodable image.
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
import com.zenmelin.app.chat.model.FamilyGameInviteExtra;
import com.zenmelin.app.chat.model.FamilyGameInviteMessage;
import com.zenmelin.app.chat.provider.MessageItemProvider;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.ChatBubbleCache;
import com.zenmelin.lrs.module.basic.bean.ChatBubbleBean;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.util.RoomTypeNames;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.model.Message;

public class FamilyGameInviteSendProvider extends MessageItemProvider {
    /**
     * Bubble image shared by every row this instance binds. Once set, it is never cleared or
     * replaced, so later messages with a different bubbleId still show this image.
     */
    private Bitmap bubbleBitmap;

    @Override
    public void bindExtra(BaseViewHolder holder, EaseUser user, Message message, int position) {
        TextView content = holder.getView(ResourceHelper.getIdId("content"));
        final FamilyGameInviteMessage inviteMessage = (FamilyGameInviteMessage) message.getContent();
        FamilyGameInviteExtra extra = new FamilyGameInviteExtra(inviteMessage);
        String avatar = extra.getString("ease_user_avatar", "");
        String bubbleId = extra.getString("bubbleId", "");
        String headFrame = extra.getString("headFrame", "");
        String nickname = extra.getString("ease_user_nickname", "");

        if (bubbleBitmap == null) {
            ChatBubbleBean bubbleBean = ChatBubbleCache.getInstance().getBubble(bubbleId);
            if (bubbleBean != null) {
                bubbleBitmap = AppUtils.decodeBitmapIfExists(bubbleBean.sendBubblePath);
            }
        }

        // Without a decoded bubble, the content view keeps whatever background it already had.
        if (bubbleBitmap != null) {
            AppUtils.setNinePatchBackground(content, bubbleBitmap);
        }

        // easeId drops the environment prefix from the sender id, while senderUserId keeps it.
        // Both go into the EaseUser built on avatar click.
        final String easeId = AppConfig.stripEnvPrefix(message.getSenderUserId());
        final String senderUserId = message.getSenderUserId();
        content.setMovementMethod(LinkMovementMethod.getInstance());
        String txtMsg = "\u6211\u6b63\u5728\u73a9" + RoomTypeNames.describeRoom(inviteMessage.getGameType(), inviteMessage.getNumType(), true) + ",\u5feb\u6765\u8ddf\u6211\u73a9\u5427~\u70b9\u51fb\u8fdb\u5165\u300b"; //字符串消息
        SpannableString spannableString = new SpannableString(txtMsg);
        // The link starts just after the first "~" and spans 5 characters. These are the 5 escaped
        // characters that end the fixed text, so the link is the tail of the sentence.
        int targetStart = txtMsg.indexOf("~") + 1;
        spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatManager.ChatActionListener listener = ChatManager.getInstance().getActionListener();
                if (listener != null) {
                    // Uses the row's user argument, not one built from the extras, together with
                    // the room number and game type from the message.
                    listener.onUserMenuAction(user, inviteMessage.getRoomNo(), inviteMessage.getGameType());
                }
            }
        }, 0xFF3C73F0, false), targetStart, targetStart + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(spannableString);
        // A transparent highlight keeps the pressed link from flashing a background color.
        content.setHighlightColor(Color.TRANSPARENT);

        final SimpleAvatarView avatarView = holder.getView(ResourceHelper.getIdId("avatarView"));
        ImageView decorationView = holder.getView(ResourceHelper.getIdId("decoration_head_iv"));
        RelativeLayout rlAvatar = holder.getView(ResourceHelper.getIdId("user_avatar_rl"));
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
        // The five providers in these files return distinct view types, 4 through 8.
        return 8;
    }

    @Override
    public int layout() {
        // Shares this layout with the sent family text provider, and both look up the same
        // content, avatar, frame and avatar-container ids.
        return ResourceHelper.getLayoutId("row_chat_txt_message_send");
    }
}
