/*
 * Empty class; receivers learn only that this type arrived.
 */
package com.zenmelin.lrs.event;

public class ShareSuccessEvent {
}
