// Stand-in for the RongCloud IM service side, kept in this process: it issues tokens for user ids
// (as the app server asks the real service to), keeps each user's conversations, group members and
// blacklist, and delivers a sent message to the other users' conversations and, for the user
// whose client is connected here, to RongIMClient's receive listener.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ImService {

    static class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    static class UserStore {
        final Map<String, Conv> conversations = new LinkedHashMap<>();
        final Set<String> blacklist = new LinkedHashSet<>();
    }

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, UserStore> users = new HashMap<>();
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static int lastMessageId;
    private static long lastTime;

    /** A new token for the user, as the app server gets one for its client. */
    public static synchronized String getToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    static synchronized String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    public static synchronized void joinGroup(String groupId, String... userIds) {
        Set<String> members = groups.get(groupId);
        if (members == null) {
            members = new LinkedHashSet<>();
            groups.put(groupId, members);
        }
        for (String id : userIds) {
            members.add(id);
        }
    }

    public static synchronized void quitGroup(String groupId, String userId) {
        Set<String> members = groups.get(groupId);
        if (members != null) {
            members.remove(userId);
        }
    }

    /** Blocks a sender, as another user would from their own client. */
    public static synchronized void block(String userId, String blockedUserId) {
        store(userId).blacklist.add(blockedUserId);
    }

    /** Sends as another user would from their own client: stored on both sides and delivered. */
    public static Message send(String senderId, Conversation.ConversationType type, String targetId, MessageContent content) {
        long time = nextTime();
        Message sent = store(senderId, type, targetId, senderId, Message.MessageDirection.SEND, content, Message.SentStatus.SENDING, time);
        sent.setSentStatus(deliver(senderId, type, targetId, content, time) ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        return sent;
    }

    static synchronized long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    static boolean isPersisted(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null && (tag.flag() & MessageTag.ISPERSISTED) != 0;
    }

    static boolean isCounted(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null && (tag.flag() & 2) != 0;
    }

    /** Puts a message into the owner's conversation; one that is not persisted only gets no id. */
    static synchronized Message store(String ownerId, Conversation.ConversationType type, String targetId, String senderId,
                                      Message.MessageDirection direction, MessageContent content, Message.SentStatus status, long time) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderId);
        message.setMessageDirection(direction);
        message.setSentStatus(status);
        message.setSentTime(time);
        message.setReceivedTime(direction == Message.MessageDirection.RECEIVE ? System.currentTimeMillis() : time);
        if (isPersisted(content)) {
            message.setMessageId(++lastMessageId);
            Conv conv = conversation(ownerId, type, targetId, true);
            conv.messages.add(message);
            if (direction == Message.MessageDirection.RECEIVE && isCounted(content)) {
                conv.unread++;
            }
        }
        return message;
    }

    /**
     * Hands a copy, decoded from the encoded content, to each receiver: the peer of a private
     * chat, or the other members of a group. False when the peer has blacklisted the sender.
     */
    static boolean deliver(String senderId, Conversation.ConversationType type, String targetId, MessageContent content, long time) {
        List<Message> arrived = new ArrayList<>();
        synchronized (ImService.class) {
            List<String> receivers = new ArrayList<>();
            if (type == Conversation.ConversationType.PRIVATE) {
                if (store(targetId).blacklist.contains(senderId)) {
                    return false;
                }
                receivers.add(targetId);
            } else if (groups.containsKey(targetId)) {
                receivers.addAll(groups.get(targetId));
                receivers.remove(senderId);
            }
            for (String receiver : receivers) {
                String conversationId = type == Conversation.ConversationType.PRIVATE ? senderId : targetId;
                Message copy = store(receiver, type, conversationId, senderId, Message.MessageDirection.RECEIVE, copyOf(content), Message.SentStatus.SENT, time);
                if (receiver.equals(RongIMClient.getInstance().currentUserId())) {
                    arrived.add(copy);
                }
            }
        }
        for (Message message : arrived) {
            RongIMClient.getInstance().onArrived(message);
        }
        return true;
    }

    private static MessageContent copyOf(MessageContent content) {
        try {
            return content.getClass().getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            return content;
        }
    }

    static synchronized UserStore store(String userId) {
        UserStore store = users.get(userId);
        if (store == null) {
            store = new UserStore();
            users.put(userId, store);
        }
        return store;
    }

    static synchronized Conv conversation(String userId, Conversation.ConversationType type, String targetId, boolean create) {
        Map<String, Conv> conversations = store(userId).conversations;
        String key = type + ":" + targetId;
        Conv conv = conversations.get(key);
        if (conv == null && create) {
            conv = new Conv(type, targetId);
            conversations.put(key, conv);
        }
        return conv;
    }
}
