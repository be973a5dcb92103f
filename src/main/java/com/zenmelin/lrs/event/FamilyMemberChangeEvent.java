/*
 * Carries no values; its meaning lies entirely in its type.
 */
package com.zenmelin.lrs.event;

public class FamilyMemberChangeEvent {
}
