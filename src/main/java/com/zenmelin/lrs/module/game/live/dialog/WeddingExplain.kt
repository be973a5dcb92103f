/*
 * One explain page: its layout, an image source and optional text pairs.
 */
package com.zenmelin.lrs.module.game.live.dialog

data class WeddingExplain(val layout: Int, val image: Any?, val texts: List<Pair<String, String>>? = null)
