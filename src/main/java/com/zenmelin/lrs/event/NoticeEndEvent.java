package com.zenmelin.lrs.event;

/**
 * Posted when the start notices were all shown.
 */
public class NoticeEndEvent {
}
