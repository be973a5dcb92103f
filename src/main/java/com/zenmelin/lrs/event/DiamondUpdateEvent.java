/*
 * Carries no values; a receiver learns only that this type arrived.
 */
package com.zenmelin.lrs.event;

public class DiamondUpdateEvent {
}
