/*
 * Binds the shared parts of a chat message row for a BaseQuickAdapter multi-type list, leaving
 * bindExtra to subclasses for their own content. For each row it shows or hides the timestamp by
 * comparing with the previous message and picks the sender's profile. Private chats use the IM
 * client's target or login user, received group messages use ChatManager's UserProvider and
 * outgoing ones the login user. The avatar and nickname are filled from it, and avatar and
 * send-status clicks go to ChatManager's action listener. Views missing from a row layout are
 * skipped.
 */
package com.zenmelin.app.chat.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Date;

public abstract class MessageItemProvider extends BaseItemProvider {
    @Override
    @CallSuper
    public void convert(BaseViewHolder helper, Object item, int position) {
        // Items are cast to Message; an item of another type fails here.
        bindItem(helper, (Message) item, position);
    }

    @CallSuper
    public void bindItem(BaseViewHolder helper, final Message message, final int position) {
        mContext = null;

        // time stamp
        bindTimestamp(helper, message, position);

        // avatar
        EaseUser easeUser = null;
        ImageView msgAvatar = helper.getView(ResourceHelper.getIdId("ease_msg_avatar"));
        TextView msgNickname = helper.getView(ResourceHelper.getIdId("ease_msg_nickname"));

        // Private rows rely on the users MessageListFragment stored in the IM client. The user
        // stays null for a direction other than SEND or RECEIVE, or for a received group message
        // when no UserProvider is set.
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                easeUser = ChatManager.getInstance().getImClient().getTargetUser();
            } else if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                easeUser = ChatManager.getInstance().getImClient().getLoginUser();
            }
        } else { // group conversation
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                ChatManager.UserProvider userProvider = ChatManager.getInstance().getUserProvider();
                if (userProvider != null) {
                    easeUser = userProvider.resolveUser(message, message.getSenderUserId(), message);
                }
            } else if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                easeUser = ChatManager.getInstance().getImClient().getLoginUser();
            }
        }

        ChatManager.ImageLoader2 imageLoader = ChatManager.getInstance().getImageLoader();
        // The avatar loads only when loader, user and view are all present; otherwise the image
        // view keeps whatever it showed before.
        if (imageLoader != null && easeUser != null && msgAvatar != null) {
            imageLoader.loadAvatar(msgAvatar, easeUser.avatar);
        }

        if (easeUser != null && msgNickname != null) {
            msgNickname.setText(easeUser.nickname);
        }

        if (msgAvatar != null) {
            // The click listener is attached even when no user was found, and the action listener
            // then receives null.
            final EaseUser finalEaseUser = easeUser;
            msgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAvatarClick(message, finalEaseUser, v);
                }
            });
        }

        // send status
        ImageView statusView = helper.getView(ResourceHelper.getIdId("ease_msg_send_status"));
        if (statusView != null) {
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatManager.ChatActionListener actionListener = ChatManager.getInstance().getActionListener();
                    if (actionListener != null) {
                        actionListener.onMessageAction(position, message);
                    }
                }
            });

            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                // Only outgoing messages with FAILED status show the icon, so its click handler
                // above is reachable only for those rows.
                switch (message.getSentStatus()) {
                    case FAILED:
                        statusView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        statusView.setVisibility(View.GONE);
                        break;
                }
            } else {
                statusView.setVisibility(View.GONE);
            }
        }

        // Subclasses get the resolved user, which may be null.
        bindExtra(helper, easeUser, message, position);
    }

    private void bindTimestamp(@NonNull BaseViewHolder helper, @NonNull Message message, int position) {
        TextView easeTimestamp = helper.getView(ResourceHelper.getIdId("ease_msg_timestamp"));
        if (easeTimestamp != null) {
            long time;
            // Outgoing messages use sent time and incoming ones received time. The previous
            // message's time is read with the current message's direction, so both values come
            // from the same field.
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                time = message.getSentTime();
            } else {
                time = message.getReceivedTime();
            }

            // The first row always shows its timestamp.
            if (position == 0) {
                easeTimestamp.setVisibility(View.VISIBLE);
                easeTimestamp.setText(TimeFormatUtils.formatRelativeTime(new Date(time)));
            } else {
                // When the data list is missing or not longer than position, the view keeps its
                // earlier text and visibility. Otherwise the stamp is hidden when
                // isWithinThirtySeconds reports true for the two times.
                if (mData != null && mData.size() > position) {
                    Message prevMessage = (Message) mData.get(position - 1);
                    long prevTime = message.getMessageDirection() == Message.MessageDirection.SEND ? prevMessage.getSentTime() : prevMessage.getReceivedTime();
                    if (TimeFormatUtils.isWithinThirtySeconds(time, prevTime)) {
                        easeTimestamp.setVisibility(View.GONE);
                    } else {
                        easeTimestamp.setText(TimeFormatUtils.formatRelativeTime(new Date(time)));
                        easeTimestamp.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void onAvatarClick(@NonNull Message message, @Nullable EaseUser user,
                               View view) {
        ChatManager.ChatActionListener actionListener = ChatManager.getInstance().getActionListener();
        if (actionListener != null) {
            actionListener.onMessageAvatarClick(message, user, view);
        }
    }

    public abstract void bindExtra(@NonNull BaseViewHolder helper,
                                   @Nullable EaseUser user,
                                   @NonNull Message message,
                                   int position);
}
