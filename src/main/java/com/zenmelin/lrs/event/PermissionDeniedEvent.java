package com.zenmelin.lrs.event;

/**
 * Posted when a permission the app needs was refused.
 */
public class PermissionDeniedEvent {
}
