/*
 * Turns an uploaded audition into its entry for the batch request, logging it first; sourceUrl is
 * the URL set after the file upload.
 */
package com.zenmelin.lrs.module.singer

import com.zenmelin.lrs.module.singer.data.AuditionData
import com.zenmelin.wolf.common.util.AppLogger
import io.reactivex.functions.Function

object AuditionRequestMapper: Function<AuditionData, Map<String, Any?>> {

    override fun apply(audition: AuditionData): Map<String, Any?> {
        AppLogger.i("UploadAuditions", "$audition")
        return mapOf("author" to audition.singer,
                "name" to audition.name,
                "url" to audition.sourceUrl,
                "time" to audition.time)
    }
}
