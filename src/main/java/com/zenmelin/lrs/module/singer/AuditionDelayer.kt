/*
 * Uploads one audition's recording after a delay set by its index, then writes the returned URL
 * into that same audition object and emits it.
 */
package com.zenmelin.lrs.module.singer

import com.zenmelin.lrs.http.LrsHttpClient
import com.zenmelin.lrs.module.singer.data.AuditionData
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object AuditionDelayer: Function<AuditionData, Observable<AuditionData>> {

    override fun apply(data: AuditionData): Observable<AuditionData> {
        // Index 3 waits 600 ms, so the uploads in a batch start 200 ms apart.
        return Observable.timer(200L * data.numOfIndex, TimeUnit.MILLISECONDS)
                .flatMap { LrsHttpClient.uploadToQiniu(data.path!!, "wanya-live", isPublic = false) }
                .map(AuditionUrlAttacher(data))
                .subscribeOn(Schedulers.io())
    }
}
