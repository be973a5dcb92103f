/*
 * Tracks one red packet's top-left position, its state and a tick counter that restarts whenever
 * the state changes. The renderer moves it through moveX and moveY, which return the new
 * coordinate, and reads the ticks through advanceTicks.
 */
package com.zenmelin.lrs.module.game.live.redpack

import kotlin.random.Random

/**
 * 一个红包
 */
class RedPackSprite(startX: Int, startY: Int, baseScale: Float) {
    companion object {
        const val STATE_ACTIVE = 0x01
        const val STATE_ANIMATING = 0x03
        const val STATE_COLLECTED = 0x05
        /**
         * Evaluates to 12.
         */
        const val STATE_SPECIAL_ANIMATING = STATE_ANIMATING.shl(2) //0x0C
    }

    /**
     * Stays -1 until the renderer assigns it.
     */
    var index = -1

    var resId = 0

    private var x = startX
    private var y = startY
    private var ticks = 0

    /**
     * Ticks reset only on a real change, so setting COLLECTED twice does not restart the coin
     * frames.
     */
    var state = STATE_ACTIVE
        set(value) {
            if (field != value) {
                ticks = 0
            }
            field = value
        }

    /**
     * The upper bound is exclusive: with baseScale 1920, scale ranges from 2.4 down to about 0.77.
     */
    val scale = baseScale / Random.nextInt(800, 2500)

    val isActive get() = state == STATE_ACTIVE

    fun moveX(delta: Int): Int {
        x += delta
        return x
    }

    fun moveY(delta: Int): Int {
        y += delta
        return y
    }

    fun advanceTicks(delta: Int): Int {
        ticks += delta
        return ticks
    }

    /**
     * Strict comparisons exclude the edges: a 120-wide box at x 100 accepts only 101 to 219.
     */
    fun hitTest(pointX: Int, pointY: Int, width: Int, height: Int): Boolean {
        val inX = pointX > x && pointX < x + width
        val inY = pointY > y && pointY < y + height
        return inX && inY
    }
}
