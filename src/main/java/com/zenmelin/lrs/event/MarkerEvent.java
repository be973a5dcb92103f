/*
 * Empty marker class with no members.
 */
package com.zenmelin.lrs.event;

public class MarkerEvent {
}
