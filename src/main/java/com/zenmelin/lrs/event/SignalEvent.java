/*
 * No fields or methods; only the class carries information.
 */
package com.zenmelin.lrs.event;

public class SignalEvent {
}
