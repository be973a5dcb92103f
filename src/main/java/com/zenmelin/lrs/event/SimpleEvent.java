/*
 * Empty marker type with nothing beyond its own class.
 */
package com.zenmelin.lrs.event;

public class SimpleEvent {
}
