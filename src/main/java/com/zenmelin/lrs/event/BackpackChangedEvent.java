/*
 * Holds no state; a bare type that carries meaning only through its class.
 */
package com.zenmelin.lrs.event;

public class BackpackChangedEvent {
}
