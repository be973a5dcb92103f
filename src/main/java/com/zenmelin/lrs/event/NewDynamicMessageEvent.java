package com.zenmelin.lrs.event;

/**
 * Posted when a message about the feed arrives.
 */
public class NewDynamicMessageEvent {
}
