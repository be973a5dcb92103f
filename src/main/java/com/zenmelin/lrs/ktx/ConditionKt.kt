package com.zenmelin.lrs.ktx

/**
 * Both arguments are evaluated before the call, unlike an if expression.
 */
inline fun <R> select(condition: Boolean, ifTrue: R, ifFalse: R): R = if (condition) {
    ifTrue
} else {
    ifFalse
}

/**
 * The same choice with the condition as receiver.
 */
@JvmName("selectIf")
inline fun <R> Boolean.select(ifTrue: R, ifFalse: R): R = select(this, ifTrue, ifFalse)
