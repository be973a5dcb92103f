/*
 * Carries no values; a receiver reacts only to its type.
 */
package com.zenmelin.lrs.event;

public class SkinEvent {
}
