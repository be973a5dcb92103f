/*
 * A text view that shows the time elapsed since a base timestamp, or the time remaining until it,
 * refreshed once per second. It reads the current time from AppControllerHandler, and updateText
 * turns the difference into elapsed-time text, optionally wrapped in a format string. Ticking runs
 * only while the view is started, its window is visible and it is shown. updateTicking starts or
 * stops the repeating tickRunnable only when that combined state changes, and each tick and each
 * base change notifies the optional listener.
 */
package com.zenmelin.lrs.widget

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.zenmelin.lrs.AppControllerHandler
import java.util.Formatter
import java.util.IllegalFormatException
import java.util.Locale

class TimeMeterView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet?=null, defStyleAttr:Int=0
): AppCompatTextView(context, attributeSet, defStyleAttr) {

    /**
     * Reused across updates so formatting does not allocate a new argument array on each tick.
     */
    private val formatArgs = arrayOfNulls<Any>(1)
    private val timeBuffer = StringBuilder(8)

    private var ticking = false
    private var windowVisible = false
    private var _countDown = false

    var onTimeMeterTickListener:OnTimeMeterTickListener?=null

    @Suppress("INACCESSIBLE_TYPE")
    @Synchronized
    private fun updateText(time: Long) {
        // Counting up uses time minus base, and counting down uses base minus time. For example,
        // base 10000 and time 75500 give 65500 ms, or 65 whole seconds, shown as "01:05".
        val delta = if (countDown) (base-time) else (time-base)
        val deltaSeconds = delta / 1000L
        val negative = deltaSeconds < 0L
        val elapsedTime = if (deltaSeconds < 0L) -deltaSeconds else deltaSeconds
        var timeText = DateUtils.formatElapsedTime(timeBuffer, elapsedTime)
        // Negative values show "00:00", so a countdown past its base stays at zero instead of
        // counting back up.
        if (negative) {
            timeText = "00:00"
        }
        if (format != null) {
            val currentLocale = Locale.getDefault()
            // The Formatter writes into builder and is rebuilt whenever the default locale
            // changes.
            if (formatter == null || currentLocale != locale) {
                locale = currentLocale
                formatter = Formatter(builder, currentLocale)
            }
            // builder is non-null here because the format setter creates it whenever a non-null
            // format is assigned.
            builder!!.setLength(0)
            formatArgs[0] = timeText
            try {
                formatter!!.format(format, *formatArgs)
                timeText = builder.toString()
            } catch (e: IllegalFormatException) {
                // Logged only once per view so a bad format does not flood the log every second;
                // the unformatted time text is shown instead.
                if (!formatFailed) {
                    Log.w("Chronometer", "Illegal format string: $format")
                    formatFailed = true
                }
            }
        }
        text = timeText
    }

    private var _base: Long = 0L

    var base: Long
        get() = _base
        set(value) {
            _base = value
            // Notifies and redraws at once, so a new base is visible without waiting for the next
            // tick.
            notifyTick()
            updateText(AppControllerHandler.get().getSystemCurrentTime())
        }

    private fun updateTicking() {
        val running = windowVisible && started && isShown
        // Acts only when the state changes, which keeps more than one tick runnable from being
        // posted.
        if (running != ticking) {
            if (running) {
                updateText(AppControllerHandler.get().getSystemCurrentTime())
                notifyTick()
                postDelayed(tickRunnable, 1000L)
            } else {
                removeCallbacks(tickRunnable)
            }
            ticking = running
        }
    }

    var started: Boolean = false
        set(value) {
            field = value
            updateTicking()
        }

    private val tickRunnable = object : Runnable {
        override fun run() {
            // Checked so the repeating loop ends once ticking has been cleared.
            if (ticking) {
                updateText(AppControllerHandler.get().getSystemCurrentTime())
                notifyTick()
                postDelayed(this, 1000L) // 1秒刷新一次
            }
        }
    }

    var format: String? = null
        set(value) {
            field = value
            // The builder is sized once from the first non-null format and kept for later formats.
            if (value != null && builder == null) {
                builder = StringBuilder(value.length * 2)
            }
        }

    private var builder: StringBuilder? = null
    private var formatter: Formatter? = null
    private var locale: Locale? = null
    private var formatFailed = false

    var countDown: Boolean
        get() = _countDown
        set(value) {
            _countDown = value
            updateText(AppControllerHandler.get().getSystemCurrentTime())
        }

    /**
     * Starts with base at the current time, so a newly created view shows zero elapsed time.
     */
    init {
        initBase()
    }

    private fun initBase() {
        _base = AppControllerHandler.get().getSystemCurrentTime()
        updateText(_base)
    }

    fun start() {
        started = true
    }

    /**
     * Stops ticking before setting the text so the next tick cannot overwrite it.
     */
    fun showStaticText(time: String) {
        started = false
        setText(time)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        windowVisible = false
        updateTicking()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any window visibility other than VISIBLE stops ticking.
        windowVisible = visibility == View.VISIBLE
        updateTicking()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateTicking()
    }

    fun notifyTick() {
        onTimeMeterTickListener?.onTimeMeterTick(this)
    }

    interface OnTimeMeterTickListener {
        fun onTimeMeterTick(timerMeter: TimeMeterView)
    }

    companion object
}
