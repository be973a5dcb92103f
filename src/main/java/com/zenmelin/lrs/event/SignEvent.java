/*
 * Empty class; the type is the entire payload.
 */
package com.zenmelin.lrs.event;

public class SignEvent {
}
