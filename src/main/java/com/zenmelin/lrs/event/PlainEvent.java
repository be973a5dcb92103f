/*
 * Empty class whose type alone is the signal.
 */
package com.zenmelin.lrs.event;

public class PlainEvent {
}
