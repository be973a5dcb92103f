/*
 * Share targets that a third-party menu item can name, including More.
 */
package com.zenmelin.share.board

/**
 * 分享渠道列表, 内部映射到[SHARE_MEDIA]
 */
enum class ShareChannel {
    WX, Circle, QQ, QZone, More
}
