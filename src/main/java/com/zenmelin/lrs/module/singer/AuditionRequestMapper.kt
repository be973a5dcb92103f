package com.zenmelin.lrs.module.singer

import com.zenmelin.lrs.module.singer.data.AuditionData
import com.zenmelin.wolf.common.util.AppLogger
import io.reactivex.functions.Function

object AuditionRequestMapper: Function<AuditionData, Map<String, Any?>> {

    /**
     * Builds one entry of the "audios" list; url holds the sourceUrl set by AuditionUrlAttacher
     * after the upload.
     */
    override fun apply(it: AuditionData): Map<String, Any?> {
        AppLogger.i("UploadAuditions", "$it")
        return mapOf("author" to it.singer,
                "name" to it.name,
                "url" to it.sourceUrl,
                "time" to it.time)
    }
}
