package com.zenmelin.wolf.common.util.misc;

/**
 * A non-null item for streams whose items carry nothing.
 */
public enum EmptyValue {
    INSTANCE
}
