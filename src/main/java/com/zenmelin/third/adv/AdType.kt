package com.zenmelin.third.adv

/**
 * Kinds of ads the app shows.
 */
enum class AdType {
    REWARD
}
