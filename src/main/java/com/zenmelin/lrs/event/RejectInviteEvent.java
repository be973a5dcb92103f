/*
 * No fields or methods; the class itself is the message.
 */
package com.zenmelin.lrs.event;

public class RejectInviteEvent {
}
