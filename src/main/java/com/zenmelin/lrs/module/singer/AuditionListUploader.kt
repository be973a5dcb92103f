/*
 * Puts the list of per-audition request maps under the key "audios" and sends it as one
 * createSinger call, returning that call's result observable.
 */
package com.zenmelin.lrs.module.singer

import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.wolf.common.util.AppLogger
import io.reactivex.functions.Function
import io.reactivex.Observable

object AuditionListUploader: Function<List<Map<String, Any?>>, Observable<ApiResult<Any>>> {
    override fun apply(auditions: List<Map<String, Any?>>): Observable<ApiResult<Any>> {
        AppLogger.i("UploadAuditions", "$auditions")
        val data = mapOf("audios" to auditions)
        return ApiClient.getGameApi().createSinger(data)
    }
}
