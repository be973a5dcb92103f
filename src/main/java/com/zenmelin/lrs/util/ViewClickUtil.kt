/*
 * Click throttling for views. The last click time is kept in a view tag whose id is a resource
 * looked up by name.
 */
@file:JvmName("ViewClickUtil")

package com.zenmelin.lrs.util

import android.view.View
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.AppLogger

private fun setDelay(view: View, delay: Long) {
    view.setTag(ResourceHelper.getIdId("id_delay_view"), delay)
}

private fun readTimestamp(view: View): Long {
    // With no stored time the value reads as 0, so the first click always runs.
    return view.getTag(ResourceHelper.getIdId("id_timestamp_view"))?.let {
        it as Long
    } ?: 0L
}

private fun writeTimestamp(view: View, timestamp: Long) {
    view.setTag(ResourceHelper.getIdId("id_timestamp_view"), timestamp)
}

/**
 * 点击间隔小于 delay 时忽略本次点击
 */
@JvmOverloads
fun View.click(delay: Long = 500L, action: (View) -> Unit) {
    setDelay(this, delay)
    setOnClickListener {
        val ts = System.currentTimeMillis()
        if (ts - readTimestamp(this) >= delay) {
            AppLogger.logDefault("click action executed")
            action(this)
        } else {
            AppLogger.logDefault("click action ignored")
        }
        // The time is written after every click, ignored ones included, so each tap restarts the
        // window. With delay 500, taps at 0, 300 and 700 ms run only the first, because 700 − 300
        // < 500.
        val timestamp = System.currentTimeMillis()
        writeTimestamp(this, timestamp)
    }
}
