/*
 * Shared RxJava error callback that prints each received throwable's stack trace.
 */
package com.zenmelin.lrs.module.chat.provider

import io.reactivex.functions.Consumer

object ErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
