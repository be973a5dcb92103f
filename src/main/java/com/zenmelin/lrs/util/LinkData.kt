/*
 * A mutable jump target read by LinkRouter.openLink. Only path is non-null, and it starts empty.
 */
package com.zenmelin.lrs.util

class LinkData {
    var type: String? = null // 用于跳转
    var value: String? = null // 用于跳转 any需要传递字段
    var path: String = ""
    var title: String? = null // 跳转到webView的标题
    var extra: String? = null
}
