package com.zenmelin.lrs.util

import com.zenmelin.wolf.common.util.ToastUtil
import io.a.d.g

object ErrorConsumer : g<Throwable> {
    override fun a(ex: Throwable) {
        ToastUtil.show3("数据异常")
    }
}
