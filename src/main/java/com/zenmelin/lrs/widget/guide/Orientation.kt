/*
 * Chooses how GuideView aligns a tip against its target's hole.
 */
package com.zenmelin.lrs.widget.guide

enum class Orientation {
    VERTICAL, HORIZONTAL
}
