/*
 * Orders auditions by ascending numOfIndex, which puts a batch back in order after its delayed
 * uploads finish.
 */
package com.zenmelin.lrs.module.singer

import com.zenmelin.lrs.module.singer.data.AuditionData

object AuditionOrderComparator: Comparator<AuditionData> {
    override fun compare(o1: AuditionData, o2: AuditionData): Int {
        return o1.numOfIndex - o2.numOfIndex
    }
}
