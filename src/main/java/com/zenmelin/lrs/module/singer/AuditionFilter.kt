/*
 * Passes only auditions marked as recorded that also have a file path, which the upload step
 * reads.
 */
package com.zenmelin.lrs.module.singer

import com.zenmelin.lrs.module.singer.data.AuditionData
import io.reactivex.functions.Predicate

object AuditionFilter : Predicate<AuditionData> {
    override fun test(audition: AuditionData): Boolean {
        return audition.recorded && audition.path != null
    }
}
