/*
 * Bare class with no members; only its type signals anything.
 */
package com.zenmelin.lrs.event;

public class DynamicChangedEvent {
}
