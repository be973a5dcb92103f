/*
 * Carries nothing; an instance matters only by being of this type.
 */
package com.zenmelin.lrs.event;

public class EasyPresentDismissEvent {
}
