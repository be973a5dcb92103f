package com.zenmelin.lrs.event;

/**
 * Posted when a private message arrives.
 */
public class PrivateMessageEvent {
}
