/*
 * Renders an outgoing wedding notice, whose content is a MushiReceiveMessage, in the send row
 * layout. The bubble bitmap is looked up from the bound user's chatBubbleId once and cached in a
 * field. Avatar, head wear and the avatar tap also come from that user, so a null user leaves them
 * unset. A non-zero redirect type turns the appended redirect label into a link that dispatches on
 * types 1 to 8 to divorce, conversation, UserXiaoWoActivity, user detail, CP_LIVE room or post
 * screens. The dispatch mirrors the receive row exactly, without its logging.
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
import com.zenmelin.app.chat.model.MushiReceiveMessage;
import com.zenmelin.app.chat.provider.MessageItemProvider;
import com.zenmelin.lrs.manager.ChatBubbleCache;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.bean.ChatBubbleBean;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.home.RoomEntry;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.usercenter.ui.DynamicDetailActivity;
import com.zenmelin.lrs.module.wedding.ui.DivorceActivity;
import com.zenmelin.lrs.module.wedding.ui.UserXiaoWoActivity;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;

import io.rong.imlib.model.Message;

public class WeddingSendProvider extends MessageItemProvider {
    /**
     * Holds the bitmap decoded from the first cached bubble found; once set, it is reused for
     * every later bind of this provider instance.
     */
    private Bitmap bubbleBitmap;

    @Override
    public void bindExtra(BaseViewHolder helper, EaseUser user, Message message, int position) {
        TextView content = helper.getView(ResourceHelper.getIdId("content"));
        content.setMovementMethod(LinkMovementMethod.getInstance());
        MushiReceiveMessage mushi = (MushiReceiveMessage) message.getContent();
        // Reads bubblePath, the same field the receive providers use, rather than sendBubblePath;
        // a null user or missing bubble leaves the field null and the lookup is retried on the
        // next bind.
        if (bubbleBitmap == null && user != null) {
            ChatBubbleBean bubble = ChatBubbleCache.getInstance().getBubble(user.chatBubbleId);
            if (bubble != null) {
                bubbleBitmap = AppUtils.decodeBitmapIfExists(bubble.bubblePath);
            }
        }
        // With no bitmap there is no fallback drawable; the content background is left as it is.
        if (bubbleBitmap != null) {
            AppUtils.setNinePatchBackground(content, bubbleBitmap);
        }

        // Redirect type 0 shows the content alone. Otherwise the label is appended and linked; for
        // example content "AB" and label "C" give span indices 2 to 3.
        if (mushi.getRedirectType() != 0) {
            String templateMsgTitle = mushi.getContent() + mushi.getRedirectTxt();
            SpannableString templateMsg = new SpannableString(templateMsgTitle);
            int spanStart = templateMsgTitle.indexOf(mushi.getRedirectTxt());
            int spanEnd = spanStart + mushi.getRedirectTxt().length();
            templateMsg.setSpan(new ClickableLinkSpan(v -> {
                // Types 1 and 4 both start DivorceActivity with opposite flags, types 2 and 8 both
                // route getWeddingId to the conversation listener, and values outside 1 to 8
                // ignore the tap.
                if (mushi.getRedirectType() == 1) {
                    DivorceActivity.start(content.getContext(), true);
                } else if (mushi.getRedirectType() == 2) {
                    ChatManager.ChatActionListener chatActionListener = ChatManager.getInstance().getActionListener();
                    if (chatActionListener != null)
                        chatActionListener.onConversationClick(mushi.getWeddingId());
                } else if (mushi.getRedirectType() == 3) {
                    UserXiaoWoActivity.start(content.getContext(), 2, true, UserSession.getInstance().getSessionKey());
                } else if (mushi.getRedirectType() == 4) {
                    DivorceActivity.start(content.getContext(), false);
                } else if (mushi.getRedirectType() == 5) {
                    // Type 5 opens the session user's own detail screen, read from UserSession
                    // when tapped, not the message sender's.
                    User u = UserSession.getInstance().getUser();
                    UserDetailLauncher.openUserDetail(content.getContext(), new ChatOne(u.avatar, u.nickname, u.id));
                } else if (mushi.getRedirectType() == 6) {
                    // Type 6 joins a room of game type CP_LIVE without using any message field.
                    RoomEntry.joinRoom(Defined.GameType.CP_LIVE);
                } else if (mushi.getRedirectType() == 7) {
                    // Type 7 opens the post identified by the message's post id.
                    DynamicDetailActivity.startFromPostId(content.getContext(), false, mushi.getPostId());
                } else if (mushi.getRedirectType() == 8) {
                    ChatManager.ChatActionListener chatActionListener = ChatManager.getInstance().getActionListener();
                    if (chatActionListener != null)
                        chatActionListener.onConversationClick(mushi.getWeddingId());
                }
            }, 0xff3c73f0, false), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(templateMsg);
            // A transparent highlight keeps the link from being painted with the selection
            // background when tapped.
            content.setHighlightColor(0);
        } else {
            content.setText(mushi.getContent());
        }
        SimpleAvatarView avatarView = helper.getView(ResourceHelper.getIdId("avatarView"));
        ImageView decorationView = helper.getView(ResourceHelper.getIdId("decoration_head_iv"));
        RelativeLayout rlAvatar = helper.getView(ResourceHelper.getIdId("user_avatar_rl"));
        // Avatar, head wear and the tap handler depend on the bound user; none of them is set when
        // it is null.
        if (user != null) {
            ImageLoader2.loadAvatarUrl(avatarView.getContext(), avatarView, user.avatar);
            ImageLoader2.loadUrlPlaceholder(decorationView.getContext(), decorationView, user.headWear);

            rlAvatar.setOnClickListener(v -> {
                ChatManager.ChatActionListener chatActionListener = ChatManager.getInstance().getActionListener();
                if (chatActionListener != null) {
                    // Passes the bound user itself to the listener, together with the message and
                    // the avatar view.
                    chatActionListener.onMessageAvatarClick(message, user, avatarView);
                }
            });
        }
    }

    @Override
    public int viewType() {
        // Fixed view-type key 13, distinct from 2, 15, 14 and 9 used by the other providers.
        return 13;
    }

    @Override
    public int layout() {
        // Shares the send layout with MushiSendProvider, so the same view ids must exist in it.
        return ResourceHelper.getLayoutId("row_chat_txt_message_send");
    }
}
