/*
 * One chat-list row whose view type is chosen by the static factory that built it; each factory
 * fills only the fields its row needs and leaves the others at their defaults. getItemType hands
 * that type to the multi-type adapter, so the adapter can pick a layout per row, and adding a row
 * kind means adding a factory value here.
 */
package com.zenmelin.lrs.module.game.live.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatMessage implements MultiItemEntity {
    /**
     * Set only by the factories; an instance made with the plain constructor keeps 0.
     */
    private int itemType;

    public int num;
    public String type;
    public String userId;
    public String nickname;
    public String content;

    public int value;
    public String extra;

    public boolean highlighted;
    public int count;

    public static ChatMessage createItem(int num, String type, String userId, String nickname, String content) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.num = num;
        chatMessage.type = type;
        chatMessage.userId = userId;
        chatMessage.nickname = nickname;
        chatMessage.content = content;

        // Example: type "100520" gives 2, "100323" gives 1, and any other value gives 0. A null
        // type also gives 0, because equals is called on the literal.
        chatMessage.itemType = "100520".equals(type) ? 2 : (
                "100323".equals(type) ? 1 : 0
        );
        return chatMessage;
    }

    /**
     * Returns this, so a count can be chained onto a factory call.
     */
    public ChatMessage setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * Takes the same fields as createItem but is always type 4, whatever the type string holds.
     */
    public static ChatMessage createTypedItem(int num, String type, String userId, String nickname, String content) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.num = num;
        chatMessage.type = type;
        chatMessage.userId = userId;
        chatMessage.nickname = nickname;
        chatMessage.content = content;
        chatMessage.itemType = 4;
        return chatMessage;
    }

    /**
     * Type 1 row with fixed content text; num is left at 0.
     */
    public static ChatMessage createEnterRoom(String type, String userId, String nickname) {
        ChatMessage message = new ChatMessage();
        message.type = type;
        message.userId = userId;
        message.content = "进入了房间";
        message.nickname = nickname;
        message.itemType = 1;
        return message;
    }

    /**
     * Type 3; count goes into value and number into extra, not into the count or num fields.
     */
    public static ChatMessage createCounted(String content, int count, String number) {
        ChatMessage message = new ChatMessage();
        message.itemType = 3;
        message.value = count;
        message.extra = number;
        message.content = content;
        return message;
    }

    /**
     * Type 1, like createEnterRoom, but with no user fields; first is stored as the highlighted
     * flag.
     */
    public static ChatMessage createHighlighted(boolean first, String content) {
        ChatMessage message = new ChatMessage();
        message.itemType = 1;
        message.content = content;
        message.highlighted = first;
        return message;
    }

    /**
     * Same as createHighlighted except for its own view type, 5.
     */
    public static ChatMessage createSpecial(boolean first, String content) {
        ChatMessage message = new ChatMessage();
        message.itemType = 5;
        message.content = content;
        message.highlighted = first;
        return message;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
