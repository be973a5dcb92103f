/*
 * Empty class whose type alone conveys meaning.
 */
package com.zenmelin.lrs.event;

public class TaskRefreshEvent {
}
