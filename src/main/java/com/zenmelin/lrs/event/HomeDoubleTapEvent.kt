/*
 * Holds one integer index, with data-class equality, hashing and copy.
 */
package com.zenmelin.lrs.event

data class HomeDoubleTapEvent(val index: Int)
