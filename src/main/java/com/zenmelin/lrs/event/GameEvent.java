/*
 * Bare type with no fields, so only its class conveys anything.
 */
package com.zenmelin.lrs.event;

public class GameEvent {
}
