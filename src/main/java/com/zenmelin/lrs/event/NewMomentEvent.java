package com.zenmelin.lrs.event;

/**
 * Posted when there are new posts in the feed.
 */
public class NewMomentEvent {
}
