package com.zenmelin.lrs.event;

/**
 * Asks the current screen to open the report of a user.
 */
public class ReportUserEvent {
}
