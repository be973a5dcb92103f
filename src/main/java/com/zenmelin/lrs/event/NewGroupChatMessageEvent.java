package com.zenmelin.lrs.event;

/**
 * Posted when a family group message arrives.
 */
public class NewGroupChatMessageEvent {
}
