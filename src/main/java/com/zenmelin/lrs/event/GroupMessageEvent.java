package com.zenmelin.lrs.event;

/**
 * Posted when a group chat message arrives.
 */
public class GroupMessageEvent {
}
