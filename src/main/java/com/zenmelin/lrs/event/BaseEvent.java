package com.zenmelin.lrs.event;

/**
 * A plain event with no state.
 */
public class BaseEvent {
}
