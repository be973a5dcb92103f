/*
 * No fields or methods; its class is the only information it holds.
 */
package com.zenmelin.lrs.event;

public class DynamicPublishFailedEvent {
}
