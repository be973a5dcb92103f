/*
 * Empty class; only its type carries meaning.
 */
package com.zenmelin.lrs.event;

public class RefreshEvent {
}
