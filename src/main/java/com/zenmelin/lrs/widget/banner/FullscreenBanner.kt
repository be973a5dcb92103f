package com.zenmelin.lrs.widget.banner

/**
 * One page of the full-screen notice. A tap opens its link: type is where it leads (redirect);
 * value is the room number, or, when there is none, fallbackValue, the link url.
 */
class FullscreenBanner {
    var redirect: String? = null
    var imageUrl: String? = null
    /** 1 when the banner has no image and shows its text only. */
    var imageMissing: Int = 0
    var enabled: Boolean = false
    var backgroundColor: Int = 0
    var linkUrl: String? = null
    var title: String? = null
    var desc: String? = null
    var roomNo: String? = null
    var extra: String? = null

    val type: String?
        get() = redirect

    val value: String?
        get() = roomNo?.takeIf { it.isNotEmpty() }

    val fallbackValue: String?
        get() = linkUrl
}
