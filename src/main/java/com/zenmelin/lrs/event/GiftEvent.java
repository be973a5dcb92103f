/*
 * Empty class; receivers can tell only that this type was sent.
 */
package com.zenmelin.lrs.event;

public class GiftEvent {
}
