/*
 * Checked exception type that adds no state and no constructors.
 */
package com.zenmelin.lrs.manager.c;

public class UnionSdkException extends Exception {
}
