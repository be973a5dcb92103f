package com.zenmelin.lrs.event;

/**
 * Posted on a tap on the home tab.
 */
public class HomeTapEvent {
}
