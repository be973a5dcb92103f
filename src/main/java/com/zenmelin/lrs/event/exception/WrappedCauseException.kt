package com.zenmelin.lrs.event.exception

/**
 * An Exception whose message is the cause's toString, or null without a cause.
 */
class WrappedCauseException(cause: Throwable?): Exception(cause)
