package com.zenmelin.lrs.event;

/**
 * Posted after a divorce went through.
 */
public class DivorceSuccessEvent {
}
