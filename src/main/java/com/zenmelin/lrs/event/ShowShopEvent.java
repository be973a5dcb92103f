/*
 * Bare type with no members, conveying meaning by class alone.
 */
package com.zenmelin.lrs.event;

public class ShowShopEvent {
}
