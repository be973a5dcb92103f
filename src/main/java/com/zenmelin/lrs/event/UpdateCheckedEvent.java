package com.zenmelin.lrs.event;

/**
 * Posted after the update check finished.
 */
public class UpdateCheckedEvent {
}
