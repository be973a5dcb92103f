/*
 * Empty class with no members; its type is the whole signal.
 */
package com.zenmelin.lrs.event;

public class EmailReadEvent {
}
