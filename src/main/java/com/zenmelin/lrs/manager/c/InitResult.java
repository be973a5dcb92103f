/*
 * Empty value that initSdk emits once initialization reports code 1.
 */
package com.zenmelin.lrs.manager.c;

public class InitResult {

}
