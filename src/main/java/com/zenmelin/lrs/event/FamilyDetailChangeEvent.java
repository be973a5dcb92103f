/*
 * Holds no data, so only the class itself carries meaning.
 */
package com.zenmelin.lrs.event;

public class FamilyDetailChangeEvent {
}
