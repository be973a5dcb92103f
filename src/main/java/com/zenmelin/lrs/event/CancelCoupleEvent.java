package com.zenmelin.lrs.event;

/**
 * Posted after a couple relation is cancelled.
 */
public class CancelCoupleEvent {
}
