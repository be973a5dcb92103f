package com.zenmelin.lrs.event;

/**
 * Posted after the weekly check-in changed.
 */
public class WeeklyCheckInEvent {
}
