/*
 * Empty marker type; receivers react to the class, not to any data.
 */
package com.zenmelin.lrs.event;

public class DynamicUnReadEvent {
}
