/*
 * Keeps at most one guide overlay on screen and builds each preset guide from an inflated tip
 * layout and one or two target views. Every show call first dismisses the previous builder. It
 * then attaches a new overlay to the given parent, adds its steps and shows it at once. Targets
 * should already be laid out, because the hole positions come from their current window location
 * and size.
 */
package com.zenmelin.lrs.widget.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenmelin.wolf.common.ResourceHelper

object GuideManager {

    /**
     * Holds the builder shown last. Each show call replaces it and dismiss clears it, so the
     * previous overlay is removed from its parent before a new one is attached.
     */
    private var currentBuilder: GuideBuilder? = null

    fun showStartGuide(parent: ViewGroup, target: View) {
        currentBuilder?.dismiss()

        val context = parent.context
        // The layout is inflated with a null root, so its own root layout params are dropped;
        // GuideView gives it wrap_content frame params when it adds it.
        val tipView =  LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("guide_avalon_game_05"), null) as ViewGroup
        val guide = GuideStep(target, tipView, Orientation.VERTICAL).apply {
            // In the above-target placement, -5 lifts the tip 5 px higher than the hole's top
            // edge.
            verticalOffset = -5
            above = true
            // This is the only preset that sets the flag, so only this overlay consumes touches
            // that fall outside its hole.
            dismissOnTap = true
        }

        currentBuilder = GuideBuilder().attachTo(parent).addGuide(guide)
        currentBuilder?.show()
    }

    fun showDualGuide(parent: ViewGroup, target1: View, target2: View) {
        currentBuilder?.dismiss()

        val context = parent.context
        val tipView =  LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("guide_avalon_game_01"), null) as ViewGroup
        val guide1 = GuideStep(target1, tipView, Orientation.HORIZONTAL).apply {
            above = true
            centered = true
            // The hole covers the top 52% of target1's height, so a 200 px target gives a 104 px
            // hole.
            heightRatio = 0.52f
        }
        // With no tip view, this step only cuts a second hole, covering 35% of target2's height.
        val guide2 = GuideStep(target2, null, Orientation.HORIZONTAL).apply {
            heightRatio = 0.35f
        }

        currentBuilder = GuideBuilder().attachTo(parent).addGuide(guide1).addGuide(guide2)
        currentBuilder?.show()
    }

    /**
     * The steps match showDualGuide exactly; only the inflated tip layout differs.
     */
    fun showAltDualGuide(parent: ViewGroup, target1: View, target2: View) {
        currentBuilder?.dismiss()

        val context = parent.context
        val tipView =  LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("guide_avalon_game_02"), null) as ViewGroup
        val guide1 = GuideStep(target1, tipView, Orientation.HORIZONTAL).apply {
            above = true
            centered = true
            heightRatio = 0.52f
        }
        val guide2 = GuideStep(target2, null, Orientation.HORIZONTAL).apply {
            heightRatio = 0.35f
        }

        currentBuilder = GuideBuilder().attachTo(parent).addGuide(guide1).addGuide(guide2)
        currentBuilder?.show()
    }

    fun showTopGuide(parent: ViewGroup, target: View) {
        currentBuilder?.dismiss()

        val context = parent.context
        val tipView =  LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("guide_avalon_game_03"), null) as ViewGroup
        val guide = GuideStep(target, tipView, Orientation.VERTICAL).apply {
            verticalOffset = -5
            above = true
            centered = true
        }

        currentBuilder = GuideBuilder().attachTo(parent).addGuide(guide)
        currentBuilder?.show()
    }

    fun showSideGuide(parent: ViewGroup, target: View) {
        currentBuilder?.dismiss()

        val context = parent.context
        val tipView =  LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("guide_avalon_game_04"), null) as ViewGroup
        val guide = GuideStep(target, tipView, Orientation.VERTICAL).apply {
            verticalOffset = -5
            above = true
            centered = true
        }

        currentBuilder = GuideBuilder().attachTo(parent).addGuide(guide)
        currentBuilder?.show()
    }

    /**
     * Does nothing when no guide is showing.
     */
    fun dismiss() {
        currentBuilder?.dismiss()
        currentBuilder = null
    }

}
