/*
 * Empty class with no fields or methods, so its type alone conveys meaning.
 */
package com.zenmelin.lrs.event;

public class ActionEvent {
}
