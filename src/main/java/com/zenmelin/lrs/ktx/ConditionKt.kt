package com.zenmelin.lrs.ktx

/**
 * Both arguments are evaluated before the call, unlike an if expression.
 */
inline fun <R> select(condition: Boolean, ifTrue: R, ifFalse: R): R = if (condition) {
    ifTrue
} else {
    ifFalse
}
