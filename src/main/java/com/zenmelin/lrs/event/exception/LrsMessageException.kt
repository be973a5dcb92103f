package com.zenmelin.lrs.event.exception

/**
 * An Exception whose message is the given string, which may be null.
 */
class LrsMessageException(message: String?): Exception(message)
