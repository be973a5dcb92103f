/*
 * Bundles everything the share board needs: what to share, its style, the top and optional bottom
 * menu lists, and an optional click interceptor. Two configs are equal only when all five
 * properties match. A null bottom list or listener counts as a value in that comparison.
 */
package com.zenmelin.share.board

/**
 * 分享版配置类
 */
class ShareConfig(
    val content: ShareContent,
    val style: ShareConfig2,
    val topDisplayMenus: List<ShareItem>,
    val bottomDisplayMenus: List<ShareItem>?,
    val menuClickListener: MenuClickListener?
) {
    /**
     * Menu lists are compared element by element. The listener is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareConfig) return false

        if (content != other.content) return false
        if (style != other.style) return false
        if (topDisplayMenus != other.topDisplayMenus) return false
        if (bottomDisplayMenus != other.bottomDisplayMenus) return false
        if (menuClickListener != other.menuClickListener) return false

        return true
    }

    /**
     * The standard 31-multiplier fold over the five properties, where a null optional property
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + topDisplayMenus.hashCode()
        result = 31 * result + (bottomDisplayMenus?.hashCode() ?: 0)
        result = 31 * result + (menuClickListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UMShareConfig(content=$content, style=$style, topDisplayMenus=$topDisplayMenus, bottomDisplayMenus=$bottomDisplayMenus, menuClickListener=$menuClickListener)"
    }
}
