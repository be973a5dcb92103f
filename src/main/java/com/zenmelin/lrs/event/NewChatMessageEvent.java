package com.zenmelin.lrs.event;

/**
 * Posted when a chat message arrives.
 */
public class NewChatMessageEvent {
}
