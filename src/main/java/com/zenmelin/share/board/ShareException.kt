package com.zenmelin.share.board

/**
 * Cause comes before message, the reverse of Exception(message, cause), so use named arguments.
 */
class ShareException(cause: Throwable? = null, message: String? = null): Exception(message, cause)
