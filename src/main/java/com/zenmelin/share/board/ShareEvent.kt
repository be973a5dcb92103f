/*
 * Share lifecycle outcomes: start, success, cancel, or a failure carrying an optional cause.
 */
package com.zenmelin.share.board

sealed class ShareEvent {
    object Start : ShareEvent()
    object Success : ShareEvent()
    data class Failure(val cause: Throwable?) : ShareEvent() {
        override fun toString(): String = "ERROR(throwable=$cause)"
    }
    object Cancel : ShareEvent()
}
