package com.zenmelin.lrs.event;

/**
 * Posted after a reward was received.
 */
public class RewardReceivedEvent {
}
