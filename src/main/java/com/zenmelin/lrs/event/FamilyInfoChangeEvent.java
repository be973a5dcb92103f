/*
 * No members; the class alone is what a receiver can inspect.
 */
package com.zenmelin.lrs.event;

public class FamilyInfoChangeEvent {
}
