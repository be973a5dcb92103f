/*
 * Empty class whose type alone is the message it carries.
 */
package com.zenmelin.lrs.event;

public class DynamicPublishEvent {
}
