/*
 * Shows one fixed toast for any Throwable, whatever it contains.
 */
package com.zenmelin.lrs.module.music

import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.functions.Consumer

object ErrorToastConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        ToastUtil.show3("未知异常")
    }

}
