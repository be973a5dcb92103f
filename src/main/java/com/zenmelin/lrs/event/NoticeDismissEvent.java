/*
 * Carries no values, so only the class conveys meaning.
 */
package com.zenmelin.lrs.event;

public class NoticeDismissEvent {
}
