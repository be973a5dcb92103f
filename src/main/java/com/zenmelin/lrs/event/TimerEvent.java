/*
 * Holds no state; only its class is meaningful.
 */
package com.zenmelin.lrs.event;

public class TimerEvent {
}
