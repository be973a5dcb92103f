/*
 * Bare type with no members; meaning comes from its class alone.
 */
package com.zenmelin.lrs.event;

public class PayEvent {
}
