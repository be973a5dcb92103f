/*
 * Holds no data; its meaning lies in its type.
 */
package com.zenmelin.lrs.event;

public class ShopEvent {
}
