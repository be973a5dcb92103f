/*
 * Holds drawable ids looked up by name through ResourceHelper when the object is first used; the
 * renderer plays coinIcons in order for the collected animation.
 */
package com.zenmelin.lrs.module.game.live.redpack

import com.zenmelin.wolf.common.ResourceHelper
import java.util.Random

object RedPackResources {

    /**
     * Its state is held for the object's lifetime.
     */
    private val random = Random()

    /**
     * 红包雨时可收集的图标
     */
    private val hongbaoyuIcons = intArrayOf(
        ResourceHelper.getDrawableId("ui_icon_hongbaoyu")
    )

    /**
     * Resolved once, unlike hongbaoyuIconId.
     */
    private val hongbaoyuIcon = ResourceHelper.getDrawableId("ui_icon_hongbaoyu")

    private val emptyIcons = intArrayOf()

    /**
     * 红包被收集后依次播放的金币帧
     */
    @JvmField
    val coinIcons = intArrayOf(
        ResourceHelper.getDrawableId("redpack_jinbi_1"),
        ResourceHelper.getDrawableId("redpack_jinbi_2"),
        ResourceHelper.getDrawableId("redpack_jinbi_3"),
        ResourceHelper.getDrawableId("redpack_jinbi_4"),
        ResourceHelper.getDrawableId("redpack_jinbi_5"),
        ResourceHelper.getDrawableId("redpack_jinbi_6"),
        ResourceHelper.getDrawableId("redpack_jinbi_7"),
        ResourceHelper.getDrawableId("redpack_jinbi_8")
    )

    @JvmField
    val hongbaoIcons = intArrayOf(
        ResourceHelper.getDrawableId("ui_icon_hongbao")
    )

    /**
     * Empty array, exposed as a static field for Java callers.
     */
    @JvmField
    val noIcons = intArrayOf()

    /**
     * The getter looks up the id again on every read.
     */
    @JvmStatic
    val hongbaoyuIconId
        get() = ResourceHelper.getDrawableId("ui_icon_hongbaoyu")
}
