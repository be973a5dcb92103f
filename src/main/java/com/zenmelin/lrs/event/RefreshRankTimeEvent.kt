/*
 * Holds a start and end time as two Long values compared by value.
 */
package com.zenmelin.lrs.event

data class RefreshRankTimeEvent(val startTime: Long, val endTime: Long)
