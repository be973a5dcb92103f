package com.zenmelin.app.chat;

import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.wolf.common.callback.ResultCallback;

import io.reactivex.Observable;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 聊天消息发送器 包装了具体的消息发送接口
 */
public class ChatMessenger {

    ChatMessenger() {

    }

    public void sendPrivateMessage(final MessageContent content, final ResultCallback<Boolean, String> callback) {
        ChatManager.log("融云消息已经发送");
        final EaseUser target = ChatManager.getInstance().getImClient().getTargetUser();
        if (target == null) {
            callback.onResult(false, "聊天对象不存在");
            return;
        }
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, target.easeId, content, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                ChatManager.log("消息成功存到本地数据库的回调");
            }

            @Override
            public void onSuccess(Message message) {
                ChatManager.log(" 消息发送成功的回调");
                callback.onResult(true, "消息发送成功");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ChatManager.log(" 消息发送失败的回调 msgId:%d code:%d message:%s", message.getMessageId(), errorCode.getValue(), errorCode.getMessage());
                callback.onResult(false, errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST ? "您已经被拉黑，无法发送" : errorCode.getMessage());
            }
        });
    }

    public void sendGroupMessage(MessageContent content, String roomId, final ResultCallback<Boolean, String> callback) {
        ChatManager.log("融云消息已经发送");
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, roomId, content, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                ChatManager.log("消息成功存到本地数据库的回调");
            }

            @Override
            public void onSuccess(Message message) {
                ChatManager.log(" 消息发送成功的回调");
                callback.onResult(true, "消息发送成功");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ChatManager.log(" 消息发送失败的回调 msgId:%d code:%d message:%s", message.getMessageId(), errorCode.getValue(), errorCode.getMessage());
                callback.onResult(false, errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST ? "您已经被拉黑，无法发送" : errorCode.getMessage());
            }
        });
    }

    public Observable<Integer> getUnreadCount() {
        final io.reactivex.subjects.PublishSubject<Integer> subject = io.reactivex.subjects.PublishSubject.create();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null || conversations.size() == 0) {
                    subject.onNext(0);
                    subject.onComplete();
                } else {
                    int count = 0;
                    for (Conversation conversation: conversations) {
                        if (conversation != null && conversation.getLatestMessageId() > 0) {
                            count += conversation.getUnreadMessageCount();
                        }
                    }
                    subject.onNext(count);
                    subject.onComplete();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                subject.onNext(0);
                subject.onComplete();
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
        return subject;
    }

    public void clearPrivateUnread(String targetId) {

        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ChatManager.log("将消息用户%s的未读消息设置为全部已读成功", targetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatManager.log("将消息用户:%s的未读消息设置为全部已读失败 %d %s", targetId, errorCode.getValue(), errorCode.getMessage());
            }
        });
    }

    public void clearGroupUnread(String targetId) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ChatManager.log("将消息用户%s的未读消息设置为全部已读成功", targetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatManager.log("将消息用户:%s的未读消息设置为全部已读失败 %d %s", targetId, errorCode.getValue(), errorCode.getMessage());
            }
        });
    }

    public void clearConversation(String targetId, boolean isPrivate) {
        Conversation.ConversationType type = isPrivate ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;

        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ChatManager.log("将消息用户%s的未读消息设置为全部已读成功", targetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatManager.log("将消息用户:%s的未读消息设置为全部已读失败 %d %s", targetId, errorCode.getValue(), errorCode.getMessage());
            }
        });

        RongIMClient.getInstance().deleteMessages(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ChatManager.log("将消息用户%s的会话删除成功", targetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatManager.log("将消息用户%s的会话删除失败 %d %s", targetId, errorCode.getValue(), errorCode.getMessage());
            }
        });
    }

    public void insertOutgoingPrivateMessage(String userId, MessageContent content) {
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, userId, Message.SentStatus.SENT, content, ChatManager.getInstance().getServerTime(), null);
    }

    /**
     * 静默发送群聊消息，不处理发送结果
     * @param roomId 房间ID
     * @param content 消息内容
     */
    public void sendGroupMessageSilently(String roomId, MessageContent content) {
        IRongCallback.ISendMessageCallback dummyCallback = new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        };
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, roomId, content, null, null, dummyCallback);
    }

    public void sendGroupMessageIgnoringResult(String roomId, MessageContent content) {
        IRongCallback.ISendMessageCallback dummyCallback = new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        };
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, roomId, content, null, null, dummyCallback);
    }

    public void sendGroupMessageNoCallback(String roomId, MessageContent content) {
        IRongCallback.ISendMessageCallback dummyCallback = new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        };
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, roomId, content, null, null, dummyCallback);
    }

    public void sendPrivateMessageSilently(String userId, MessageContent content) {
        IRongCallback.ISendMessageCallback dummyCallback = new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        };
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, userId, content, null, null, dummyCallback);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, final MessageContent content, final ResultCallback<Boolean, String> callback) {
        ChatManager.log("融云消息已经发送");
        if (targetId == null) {
            if (callback != null) {
                callback.onResult(false, "聊天对象不存在");
            }
            return;
        }
        RongIMClient.getInstance().sendMessage(type, targetId, content, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                ChatManager.log("消息成功存到本地数据库的回调");
            }

            @Override
            public void onSuccess(Message message) {
                ChatManager.log(" 消息发送成功的回调");
                if (callback != null) {
                    callback.onResult(true, "消息发送成功");
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ChatManager.log(" 消息发送失败的回调 msgId:%d code:%d message:%s", message.getMessageId(), errorCode.getValue(), errorCode.getMessage());
                if (callback != null) {
                    callback.onResult(false, errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST ? "您已经被拉黑，无法发送" : errorCode.getMessage());
                }
            }
        });
    }

}
