/*
 * Shows a recording console whose progress bar counts elapsed seconds up to a set maximum, and
 * drives RecordingManager to start and stop recording into a given file. setRecordingInfo supplies
 * the file and time limits first. After that, the record button only forwards clicks to
 * RecordStatusCallback, toggleRecording keeps the recording flag and reports start and stop, and
 * showRecordingState and showStoppedState change only the visuals and the chronometer. A stop
 * before the minimum time deletes the file and reports failure.
 */
package com.zenmelin.lrs.module.singer.widget

import android.content.Context
import android.os.SystemClock
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.Chronometer
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.inflate
import com.zenmelin.lrs.service.RecordingManager
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.task.TaskScheduler
import com.zenmelin.wolf.common.util.FileUtil
import com.zenmelin.wolf.common.util.ToastUtil

class RecordingLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attributeSet, defStyle) {

    private var recording = false
    private var secondPlayTime = 0
    private var duration = 0
    var lastRecordingClickTimestamp = 0L

    private val progressBar: ProgressBar
    private val recordButton: ImageButton
    private val tipView: TextView
    private val okTipView: ImageView
    private val time01View: TextView
    private val time02View: TextView
    private val time03View: TextView
    private val chronometer: Chronometer

    private var statusCallback: RecordStatusCallback? = null
    /**
     * 录制文件路径
     */
    private var filePath = ""

    init {
        inflate(this, "layout_recording_console")
        orientation = LinearLayout.VERTICAL
        progressBar = findViewByName(this, "progressbar") as ProgressBar
        recordButton = findViewByName(this, "btn_record") as ImageButton
        tipView = findViewByName(this, "record_tip_view") as TextView
        okTipView = findViewByName(this, "record_ok_tip_view") as ImageView
        time01View = findViewByName(this, "record_time_01_view") as TextView
        time02View = findViewByName(this, "record_time_02_view") as TextView
        time03View = findViewByName(this, "record_time_03_view") as TextView
        chronometer = findViewByName(this, "chronometer") as Chronometer

        recordButton.setOnClickListener {
            statusCallback?.onRecordClick(it)
        }
        chronometer.setOnChronometerTickListener {
            // Counts whole seconds since showRecordingState set the base. Reaching duration while
            // recording fires a synthetic click, so the callback handles the automatic stop the
            // same way as a user tap.
            val playTime = (SystemClock.elapsedRealtime() - it.base) / 1000
            progressBar.progress = playTime.toInt()
            if (playTime >= duration && recording) {
                recordButton.performClick()
            }
        }
    }

    fun toggleRecording() {
        // Taps within 500 ms of the last accepted tap are rejected with a toast, and the timestamp
        // updates only on accepted taps.
        if (SystemClock.uptimeMillis() - lastRecordingClickTimestamp < 500) {
            ToastUtil.showShort("操作过于频繁")
        } else {
            lastRecordingClickTimestamp = SystemClock.uptimeMillis()
            if (recording) {
                RecordingManager.stopRecording(context)
                // Progress holds the whole seconds recorded, so with secondPlayTime 5, a stop at 4
                // counts as too short. In that case the file is deleted off the main thread and
                // the stop is reported as failed.
                if (progressBar.progress < secondPlayTime) {
                    ToastUtil.showShort("录制时间过短！")
                    TaskScheduler.submit(Runnable { FileUtil.deleteFile(filePath) })
                    statusCallback?.onRecordStop(false, filePath, progressBar.progress)
                } else {
                    statusCallback?.onRecordStop(true, filePath, progressBar.progress)
                }
                recording = false
            } else {
                statusCallback?.onRecordStart(filePath)
                RecordingManager.startRecording(context, filePath, false)
                recording = true
            }
        }
    }

    fun showRecordingState() {
        tipView.text = "点击结束录制"
        recordButton.setImageResource(ResourceHelper.getDrawableId("ui_btn_tingzhi"))
        chronometer.base = SystemClock.elapsedRealtime()
        chronometer.start()
    }

    fun showStoppedState() {
        tipView.text = "点击开始录制"
        chronometer.stop()
        recordButton.setImageResource(ResourceHelper.getDrawableId("ui_btn_kaishi"))
    }

    fun setRecordingInfo(duration: Int, secondPlayTime: Int, filePath: String) {
        // secondPlayTime is the minimum length toggleRecording accepts and duration is the
        // maximum, both in seconds; a minimum above the maximum throws.
        if (secondPlayTime > duration) throw IllegalArgumentException()

        this.filePath = filePath
        this.secondPlayTime = secondPlayTime
        this.duration = duration

        // This is the position of the minimum mark along the bar: duration 60 and secondPlayTime
        // 15 give 0.25, so both marks are placed at a bias of 0.26.
        val w = secondPlayTime.toFloat() / duration

        time03View.text = "${duration}s"
        time02View.text = "${secondPlayTime}s"

        (time02View.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = w + 0.01f
        val params = okTipView.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalBias = w + 0.01f
        okTipView.layoutParams = params

        // The bar counts seconds up to duration, and resetting progress to 0 also clears the
        // previous run, which the too-short check reads.
        progressBar.max = duration
        progressBar.progress = 0
    }

    fun setOnRecordStatusCallback(callback: RecordStatusCallback?) {
        statusCallback = callback
    }

    override fun onDetachedFromWindow() {
        // Cleared on detach so callbacks stop reaching the host; it must be set again if the view
        // is reattached.
        statusCallback = null
        super.onDetachedFromWindow()
    }

    interface RecordStatusCallback {
        fun onRecordStart(filePath: String)
        fun onRecordStop(success: Boolean, filePath: String, duration: Int)
        fun onRecordClick(v: View)
    }
}
