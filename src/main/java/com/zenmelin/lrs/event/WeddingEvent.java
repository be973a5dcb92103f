/*
 * Empty class; its type is the only message it carries.
 */
package com.zenmelin.lrs.event;

public class WeddingEvent {
}
