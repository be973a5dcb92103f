package com.zenmelin.lrs.event;

/**
 * Posted after a task reward was claimed.
 */
public class TaskRewardEvent {
}
