/*
 * Holds no data; a receiver reacts to the type alone.
 */
package com.zenmelin.lrs.event;

public class MailEvent {
}
