package com.zenmelin.lrs.event;

/**
 * Asks the screen that receives it to close.
 */
public class CloseEvent {
}
