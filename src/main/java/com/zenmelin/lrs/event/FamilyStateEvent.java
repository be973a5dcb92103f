/*
 * Empty class whose only content is its own type.
 */
package com.zenmelin.lrs.event;

public class FamilyStateEvent {
}
