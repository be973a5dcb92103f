/*
 * Empty class with no members; its type is the whole payload.
 */
package com.zenmelin.lrs.event;

public class DayTaskClosedEvent {
}
