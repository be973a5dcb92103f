/*
 * Writes the uploaded file's URL into the given audition's sourceUrl and returns that same
 * audition instance, now changed.
 */
package com.zenmelin.lrs.module.singer

import com.zenmelin.lrs.module.singer.data.AuditionData
import io.reactivex.functions.Function

class AuditionUrlAttacher(private val audition: AuditionData): Function<String, AuditionData> {
    override fun apply(url: String): AuditionData {
        audition.sourceUrl = url
        return audition
    }
}
