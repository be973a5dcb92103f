/*
 * Holds display options for a share panel. The public properties can be read from outside but only
 * set inside the class, and a null value stands for keeping the layout's own setting. Layout
 * style, item gravity, app icon and panel gravity are private fields, reached through getter and
 * setter pairs whose setters return this so calls can be chained.
 */
package com.zenmelin.share.board

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View

class ShareConfig2 {

    var isVisible: Boolean = true
        private set
    var shareTitle: String = "分享到"
        private set
    var backgroundColor: Int? = null
        private set
    var titleColor: Int? = null
        private set
    var cancelColor: Int? = null
        private set
    var defaultIcon: Drawable? = null
        private set
    var textColor: Int? = null
        private set
    var textSize: Int? = null
        private set
    var isCancelable: Boolean = true
        private set
    var cancelText: String = "取消"
        private set
    var itemHeight: Int? = null
        private set
    var itemWidth: Int? = null
        private set
    var background: Drawable? = null
        private set
    var headerView: View? = null
        private set
    /**
     * Applied as the title's raw pixel top margin; null keeps the layout's margin.
     */
    var titleMarginTop: Int? = null
        private set
    /**
     * Spacing between items of the linear top row, in pixels; null means 20dp.
     */
    var itemHorizontalSpacing: Int? = null
        private set
    var cancelTextSize: Int? = null
        private set

    /**
     * Defaults to a single row; ShareBoardAdapter stretches cells only when this is Grid.
     */
    private var layoutStyle: LayoutType = LayoutType.Linear
    private var gravity: Int = Gravity.START
    private var appIcon: Drawable? = null
    /**
     * The flags are ORed together, so by default the panel is anchored to the bottom and centred
     * horizontally.
     */
    private var panelGravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

    fun getGravity(): Int = gravity

    fun getAppIcon(): Drawable? = appIcon

    fun getLayoutStyle() = layoutStyle

    fun getPanelGravity() = panelGravity

    /**
     * Returns this for chaining, e.g.
     * ShareConfig2().setGravity(Gravity.CENTER).setLayoutStyle(LayoutType.Grid).
     */
    fun setGravity(value: Int): ShareConfig2 {
        gravity = value
        return this
    }

    fun setAppIcon(icon: Drawable?): ShareConfig2 {
        appIcon = icon
        return this
    }

    fun setLayoutStyle(style: LayoutType): ShareConfig2 {
        layoutStyle = style
        return this
    }

    fun setPanelGravity(value: Int): ShareConfig2 {
        panelGravity = value
        return this
    }
}
