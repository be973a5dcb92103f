/*
 * Wraps a possibly null string; as a plain class, it compares by identity.
 */
package com.zenmelin.lrs.event

class NullableStringHolder(val value: String? = null)
