/*
 * Exception for share failures that takes the cause first and the message second, both optional.
 */
package com.zenmelin.share.board

class ShareException(cause: Throwable? = null, msg: String? = null): Exception(msg, cause)
