// Stand-in for RongCloud IMLib's io.rong.imlib.model.Conversation: one entry of the conversation
// list (latest message, its time and the unread count).
package io.rong.imlib.model;

public class Conversation {

    /**
     * Only two conversation types exist here. The library's enum has more, such as chat room and
     * system, so ordinals and values here don't match it.
     */
    public enum ConversationType {
        PRIVATE, GROUP
    }

    private ConversationType conversationType;
    private String targetId;
    private MessageContent latestMessage;
    private int latestMessageId;
    private long sentTime;
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, Message latest, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        if (latest != null) {
            this.latestMessage = latest.getContent();
            this.latestMessageId = latest.getMessageId();
            this.sentTime = latest.getSentTime();
        }
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
