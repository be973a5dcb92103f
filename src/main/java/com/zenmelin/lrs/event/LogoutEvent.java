/*
 * No fields or methods; the class itself is the whole message.
 */
package com.zenmelin.lrs.event;

public class LogoutEvent {
}
