/*
 * Empty class; its type is the only thing it carries.
 */
package com.zenmelin.lrs.event;

public class NewMessageEvent {
}
