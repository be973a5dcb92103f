/*
 * An Rx error handler that ignores the throwable and shows a fixed data-error toast.
 */
package com.zenmelin.lrs.util

import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(ex: Throwable) {
        ToastUtil.show3("数据异常")
    }
}
