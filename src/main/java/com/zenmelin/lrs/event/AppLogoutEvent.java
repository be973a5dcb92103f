package com.zenmelin.lrs.event;

/**
 * Posted when the app signs the user out.
 */
public class AppLogoutEvent {
}
