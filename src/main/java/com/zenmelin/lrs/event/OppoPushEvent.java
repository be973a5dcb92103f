package com.zenmelin.lrs.event;

/**
 * Posted when the OPPO push channel needs the notification permission.
 */
public class OppoPushEvent {
}
