/*
 * Handles the reply to a feedback report. A failure shows an error toast. A success shows a
 * confirmation toast and clears the cache's save-status flag, so the next report carries room
 * info.
 */
package com.zenmelin.lrs.module.game.silent

import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.util.GameStateCache
import com.zenmelin.wolf.common.util.ToastUtil

class FeedbackCallback: ResultObserver<ApiResult<Any>>() {

    override fun handleError(e: Throwable) {
        ToastUtil.showCenter(null, "反馈失败")
    }

    override fun handleData(result: ApiResult<Any>?) {
        ToastUtil.showCenter(null, "反馈成功")
        GameStateCache.getInstance().isSaveStatus = false
    }
}
