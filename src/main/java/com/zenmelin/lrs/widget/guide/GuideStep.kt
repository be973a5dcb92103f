/*
 * Holds one highlight step: the target to cut a hole around, an optional tip view, and the
 * placement flags and size ratios that GuideView reads when it lays the step out.
 */
package com.zenmelin.lrs.widget.guide

import android.view.View
import android.view.ViewGroup

class GuideStep(val targetView: View, val tipView: ViewGroup?, val orientation: Orientation) {

    // 拦截高亮区域外的触摸
    var dismissOnTap = false

    // 左右居中
    var centered = false

    // 方向
    var above = false

    val horizontalOffset: Int = 0
    var verticalOffset: Int = 0
    val padding: Float = 0f
    var heightRatio: Float = 1f
    val widthRatio: Float = 1f
}
