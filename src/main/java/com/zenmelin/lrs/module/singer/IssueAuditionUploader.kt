/*
 * Given the URL of an uploaded audition file, sends a createSong request built from the audition's
 * fields and that URL, and returns the API result observable.
 */
package com.zenmelin.lrs.module.singer

import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.module.singer.data.AuditionData
import com.zenmelin.lrs.module.singer.data.IssueData
import io.reactivex.functions.Function
import io.reactivex.Observable

class IssueAuditionUploader(private val audition: AuditionData, private val issue: IssueData?)
    : Function<String, Observable<ApiResult<Any>>> {

    override fun apply(url: String): Observable<ApiResult<Any>> {
        // With no issue, issueId is sent as null; length carries the audition's time.
        return ApiClient.getGameApi().createSong(
                mapOf(
                        "author" to audition.singer,
                        "desc" to audition.desc,
                        "issueId" to issue?.id,
                        "length" to audition.time,
                        "name" to audition.name,
                        "url" to url
                )
        )
    }

}
