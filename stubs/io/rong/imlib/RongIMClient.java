// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient: the app's IM client. It connects with
// a token issued by ImService, sends and stores messages there, and reads conversations, history,
// unread counts and the blacklist of the connected user. Callbacks and listeners run on the main
// thread, as the real client's do.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RongIMClient {

    /**
     * Only four codes are defined in this stub; RongCloud's ErrorCode enum has many more, so a
     * code the app matches on may be missing here.
     */
    public enum ErrorCode {
        RC_NET_UNAVAILABLE(30002, "not connected"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        RC_MSG_NOT_FOUND(20606, "message not found");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST, NOT_IN_BLACK_LIST
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class GetBlacklistCallback extends ResultCallback<String[]> {
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        /**
         * Five statuses only, unlike the SDK's enum, which also has others such as
         * NETWORK_UNAVAILABLE and TOKEN_INCORRECT.
         */
        enum ConnectionStatus {
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            CONN_USER_BLOCKED(6, "User blocked by admin");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    private static RongIMClient instance = new RongIMClient();
    private static Context appContext;
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener statusListener;

    private volatile String userId;
    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    public static RongIMClient getInstance() {
        return instance;
    }

    /** One client per application: another application (a new process) starts with a new, unconnected client. */
    public static void init(Context context, String appKey, boolean enablePush) {
        // The appKey and enablePush arguments are ignored in this stub, whereas the SDK uses the
        // app key to choose the application its client connects to.
        if (appContext != null && appContext != context.getApplicationContext()) {
            instance = new RongIMClient();
        }
        appContext = context.getApplicationContext();
    }

    /**
     * Only checks for the annotation and records nothing, unlike the SDK, which also registers the
     * type so that received messages of it can be decoded.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /**
     * Resolves the token against ImService in this process instead of over the network, so
     * connecting either succeeds or reports an incorrect token; the callback's onError is never
     * called here.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        instance.post(new Runnable() {
            @Override
            public void run() {
                String user = ImService.userOf(token);
                if (user == null) {
                    callback.onTokenIncorrect();
                    return;
                }
                // Both status changes fire back to back inside the same posted task, with no wait
                // between them as a real connection would have.
                instance.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
                instance.userId = user;
                instance.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                callback.onSuccess(user);
            }
        });
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void logout() {
        userId = null;
        post(new Runnable() {
            @Override
            public void run() {
                setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            }
        });
    }

    String currentUserId() {
        return userId;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (statusListener != null) {
            statusListener.onChanged(newStatus);
        }
    }

    void onArrived(final Message message) {
        post(new Runnable() {
            @Override
            public void run() {
                if (receiveListener != null) {
                    // left is always 0 in this stub, whereas the SDK passes how many messages of a
                    // batch are still to come.
                    receiveListener.onReceived(message, 0);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private <T> void success(final ResultCallback<T> callback, final T result) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    private void error(final ResultCallback<?> callback, final ErrorCode code) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code);
                }
            });
        }
    }

    /**
     * pushContent and pushData are ignored in this stub, unlike the SDK, which uses them for the
     * push notification that an offline receiver gets.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, final IRongCallback.ISendMessageCallback callback) {
        final String me = userId;
        long time = ImService.nextTime();
        final Message message = me == null ? Message.obtain(targetId, type, content)
                : ImService.store(me, type, targetId, me, Message.MessageDirection.SEND, content, Message.SentStatus.SENDING, time);
        message.setMessageDirection(Message.MessageDirection.SEND);
        final ErrorCode code;
        if (me == null || status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            code = ErrorCode.RC_NET_UNAVAILABLE;
        } else {
            code = ImService.deliver(me, type, targetId, content, time) ? null : ErrorCode.REJECTED_BY_BLACKLIST;
        }
        message.setSentStatus(code == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAttached(message);
                if (code == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, code);
                }
            }
        });
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        if (userId == null) {
            error(callback, ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        success(callback, ImService.store(userId, type, targetId, userId, Message.MessageDirection.SEND, content, sentStatus, sentTime));
    }

    /** Older than oldestMessageId (the newest when it is -1), newest first, at most count. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        if (userId != null) {
            synchronized (ImService.class) {
                ImService.Conv conv = ImService.conversation(userId, type, targetId, false);
                if (conv != null) {
                    for (int i = conv.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                        Message message = conv.messages.get(i);
                        if (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId) {
                            result.add(message);
                        }
                    }
                }
            }
        }
        success(callback, result);
    }

    /** The user's conversations of the given types, the latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        if (userId == null) {
            error(callback, ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        List<Conversation> result = new ArrayList<>();
        synchronized (ImService.class) {
            for (ImService.Conv conv : ImService.store(userId).conversations.values()) {
                if (Arrays.asList(types).contains(conv.type)) {
                    Message latest = conv.messages.isEmpty() ? null : conv.messages.get(conv.messages.size() - 1);
                    result.add(new Conversation(conv.type, conv.targetId, latest, conv.unread));
                }
            }
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        success(callback, result);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (ImService.class) {
            ImService.Conv conv = userId == null ? null : ImService.conversation(userId, type, targetId, false);
            if (conv != null) {
                conv.unread = 0;
                for (Message message : conv.messages) {
                    message.setReceivedStatus(new Message.ReceivedStatus(1));
                }
            }
        }
        success(callback, true);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status, ResultCallback<Boolean> callback) {
        synchronized (ImService.class) {
            if (userId != null) {
                for (ImService.Conv conv : ImService.store(userId).conversations.values()) {
                    for (Message message : conv.messages) {
                        if (message.getMessageId() == messageId) {
                            message.setReceivedStatus(status);
                            success(callback, true);
                            return;
                        }
                    }
                }
            }
        }
        error(callback, ErrorCode.RC_MSG_NOT_FOUND);
    }

    /** Empties the conversation; its entry stays in the list with no latest message. */
    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (ImService.class) {
            ImService.Conv conv = userId == null ? null : ImService.conversation(userId, type, targetId, false);
            if (conv != null) {
                conv.messages.clear();
                conv.unread = 0;
            }
        }
        success(callback, true);
    }

    public void clearConversations(ResultCallback callback, Conversation.ConversationType... types) {
        synchronized (ImService.class) {
            if (userId != null) {
                Iterator<ImService.Conv> iterator = ImService.store(userId).conversations.values().iterator();
                while (iterator.hasNext()) {
                    if (Arrays.asList(types).contains(iterator.next().type)) {
                        iterator.remove();
                    }
                }
            }
        }
        success(callback, true);
    }

    public void addToBlacklist(final String targetId, final OperationCallback callback) {
        blacklist(targetId, true, callback);
    }

    public void removeFromBlacklist(String targetId, OperationCallback callback) {
        blacklist(targetId, false, callback);
    }

    private void blacklist(final String targetId, final boolean add, final OperationCallback callback) {
        final String me = userId;
        if (me != null) {
            synchronized (ImService.class) {
                if (add) {
                    ImService.store(me).blacklist.add(targetId);
                } else {
                    ImService.store(me).blacklist.remove(targetId);
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (me == null) {
                    callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                } else {
                    callback.onSuccess();
                }
            }
        });
    }

    public void getBlacklist(GetBlacklistCallback callback) {
        if (userId == null) {
            error(callback, ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        synchronized (ImService.class) {
            success(callback, ImService.store(userId).blacklist.toArray(new String[0]));
        }
    }

    public void getBlacklistStatus(String targetId, ResultCallback<BlacklistStatus> callback) {
        if (userId == null) {
            error(callback, ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        synchronized (ImService.class) {
            success(callback, ImService.store(userId).blacklist.contains(targetId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
        }
    }
}
