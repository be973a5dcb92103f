/*
 * Empty class; an instance carries nothing beyond its own type.
 */
package com.zenmelin.lrs.event;

public class BuyPropCardEvent {
}
