package com.zenmelin.lrs.event;

/**
 * Posted after the black list changes.
 */
public class BlackListEvent {
}
