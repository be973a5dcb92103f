package com.zenmelin.lrs.event;

/**
 * Posted when a newer app version is known.
 */
public class NewVersionEvent {
}
