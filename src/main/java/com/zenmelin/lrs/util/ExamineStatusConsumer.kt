/*
 * Turns a singer sign-status response into the matching examine tips screen, using a weakly held
 * activity.
 */
package com.zenmelin.lrs.util

import android.app.Activity
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.SignStatus
import com.zenmelin.lrs.module.singer.ExamineTipsActivity
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**..........................................
 * describe ：${审核状态处理}
 * ..........................................*/
class ExamineStatusConsumer(private val reference: WeakReference<Activity>) : Consumer<ApiResult<SignStatus>> {

    companion object {
        /**
         * These are the status codes passed to ExamineTipsActivity.start. signState 0 and 3 both
         * map to NONE.
         */
        private const val NONE = 0
        private const val SUCCESS = 1
        private const val FAILED = 2
    }

    override fun accept(t: ApiResult<SignStatus>) {
        // If the activity has already been collected, the response is dropped. A non-success
        // result is also ignored without notice.
        val activity = reference.get() ?: return
        if (t.isSuccess) {
            // Unlisted states show the server message, or a fixed unknown-state toast when that
            // message is null.
            when (t.data.signState) {
                0, 3 -> ExamineTipsActivity.start(activity, NONE)
                1 -> ExamineTipsActivity.start(activity, SUCCESS)
                2 -> ExamineTipsActivity.start(activity, FAILED)
                else -> ToastUtil.showShort(t.message ?: "未知状态类型")
            }
        }
    }
}
