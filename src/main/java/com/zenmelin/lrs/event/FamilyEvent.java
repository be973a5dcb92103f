/*
 * Empty type; an instance tells nothing beyond which class it is.
 */
package com.zenmelin.lrs.event;

public class FamilyEvent {
}
