/*
 * Title bar of a live room showing the title, room ID, online count and elapsed broadcast time,
 * with back, close, more, invite and microphone-toggle buttons. Property setters push each value
 * straight into its child view. Every button tap goes to the single WeddingViewCallback given to
 * setLiveRoomTitleViewListener; while that is null, taps do nothing. Setting
 * liveBroadcastStartTime refreshes the duration text and starts a one-second TimerHandler loop
 * that calls updateDurationText. Detaching cancels the pending tick, and reattaching restarts the
 * loop only if it was started before.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.widget.MarqueeTextView
import com.zenmelin.lrs.widget.TimerEnableImageView
import com.zenmelin.wolf.common.AppContext
import java.lang.ref.WeakReference
import java.util.Locale

/**
 *      LiveRoomTitleView
 * 直播房间标题栏
 */
class LiveRoomTitleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val titleView: MarqueeTextView
    private val backButton: TimerEnableImageView
    private val roomNoView: TextView
    private val onlineView: TextView
    private val timeView: TextView
    private val voiceInputView: LiveStateView

    private val closeButton: ImageButton
    private val moreButton: ImageButton
    private val inviteButton: ImageButton

    /**
     * Created by the first scheduleTimer call, so it stays null until a start time is set;
     * onAttachedToWindow relies on that.
     */
    private var timerHandler: TimerHandler? = null

    private var listener: WeddingViewCallback? = null


    /** 直播标题 */
    var title: String? = null
        set(value) {
            field = value
            titleView.setText(value)
        }

    /** 在线人数 */
    var onlineCount: Int = 0
        set(value) {
            field = value
            onlineView.text = formatOnlineText(value)
        }

    /** 房间ID */
    var liveId: String = "0"
        set(value) {
            field = value
            roomNoView.setText("ID ${value}")
        }

    /** 直播开启时间 */
    var liveBroadcastStartTime: Long = 0L
        set(value) {
            field = value
            updateDurationText()
            scheduleTimer()
        }

    /** 是否显示时长 */
    var showTimeView: Boolean = false
        set(value) {
            field = value
            setVisible(timeView, value)
        }
    /** 是否显示关闭按钮 */
    var showCloseView: Boolean = false
        set(value) {
            field = value
            setVisible(closeButton, value)
        }

    /** 语音输入框是否显示 */
    var showVoiceInputView: Boolean = false
        get() = voiceInputView.visibility == View.VISIBLE
        set(value) {
            // The getter ignores this backing field and reports the view's real visibility
            // instead.
            field = value
            setVisible(voiceInputView, value)
        }
    /** 是否开启麦克风 */
    var voiceInputOpened = true
        set(value) {
            field = value
            // The toggle's checked state is the inverse, meaning muted: voiceInputOpened = true
            // gives setChecked(false).
            voiceInputView.setChecked(!value)
        }

    /** 是否显示更多按钮 */
    var showMoreView: Boolean  = false
        set(value) {
            field = value
            setVisible(moreButton, value)
        }

    fun showCompactLayout() {
        // Assumes titleView sits directly in a ConstraintLayout.
        val layoutParams = titleView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        // Tying both top and bottom to the parent, with bottomToTop cleared, centres the title
        // vertically.
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

        // Reassigning the params makes the changed constraints take effect.
        titleView.layoutParams = layoutParams

        setVisible(inviteButton, true)
        setVisible(timeView, false)
        setVisible(onlineView, false)
        setVisible(roomNoView, false)
    }

    fun setInviteButtonVisible(visible: Boolean) {
        setVisible(inviteButton, visible)
    }

    fun setLiveRoomTitleViewListener(listener: WeddingViewCallback?) {
        this.listener = listener
    }

    init {
        View.inflate(context, AppContext.getLayoutId("layout_live_room_titleview"), this)
        titleView = findViewById(AppContext.getResourceId("titleView"))
        backButton = findViewById(AppContext.getResourceId("btn_back"))
        roomNoView = findViewById(AppContext.getResourceId("roomNoView"))
        onlineView = findViewById(AppContext.getResourceId("onlineView"))
        timeView = findViewById(AppContext.getResourceId("timeView"))
        voiceInputView = findViewById(AppContext.getResourceId("voiceInputView"))

        closeButton = findViewById(AppContext.getResourceId("btn_close"))
        moreButton = findViewById(AppContext.getResourceId("btn_more"))
        inviteButton = findViewById(AppContext.getResourceId("btn_invite"))

        // The lambdas read listener at tap time, so a callback set after init still receives
        // clicks.
        moreButton.setOnClickListener { listener?.onMoreClick() }
        backButton.setOnClickListener { listener?.onBackClick() }
        onlineView.setOnClickListener { listener?.onOnlineCountClick() }
        closeButton.setOnClickListener { listener?.onCloseClick() }
        inviteButton.setOnClickListener { listener?.onInviteClick() }

        // LiveStateView flips its checked state before calling this listener, so the negated
        // isChecked() is the new microphone-on state.
        voiceInputView.setOnClickListener {
            listener?.onVoiceInputToggled(!voiceInputView.isChecked())
            LiveGame.setEnabled(!voiceInputView.isChecked())
        }
    }

    private fun formatOnlineText(count: Int): String {
        // Counts up to 998 print exactly; 999 or more print as "在线 999+", e.g. 1500.
        return if (count < 999) {
            String.format(Locale.getDefault(), "在线 %d", count)
        } else {
            val onlineText = "在线 ${ 999 }+"
            onlineText
        }
    }

    fun updateDurationText() {
        val now = AppController.get().systemCurrentTime
        // The added minute rounds the shown minutes up: 30 s after the start, delta is 90,000 ms,
        // which displays as "时长 00:01".
        val delta = now - liveBroadcastStartTime + ONE_MIN

        // For example, delta 3,900,000 ms gives hour 1 and minute 300,000 / 60,000 = 5, displayed
        // as "01:05".
        var hour = (delta / HOUR).toInt()
        val minute = if (hour > 0) {
            ((delta % HOUR) / ONE_MIN).toInt()
        } else {
            (delta / ONE_MIN).toInt()
        }

        val text = String.format(Locale.getDefault(), "时长 %02d:%02d", hour, minute)
        timeView.setText(text)
    }

    /**
     * Uses the same one-minute offset as updateDurationText, in milliseconds.
     */
    val liveDurationTimestamp: Long
        get() {
            return AppController.get().systemCurrentTime - liveBroadcastStartTime + ONE_MIN
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The loop restarts only if a start time was set earlier; before that there is nothing to
        // count.
        if (timerHandler != null) {
            scheduleTimer()
        }
    }

    override fun onDetachedFromWindow() {
        // Only the queued tick is dropped; the handler is kept so a later attach can resume.
        timerHandler?.removeMessages(0)
        super.onDetachedFromWindow()
    }

    private fun scheduleTimer() {
        if (timerHandler == null) {
            timerHandler = TimerHandler(this)
        }
        // Clearing any queued tick before posting keeps a single tick in flight, so setting the
        // start time again does not speed up the clock.
        if (timerHandler!!.hasMessages(0)) {
            timerHandler!!.removeMessages(0)
        }
        timerHandler?.sendEmptyMessageDelayed(0, ONE_SECOND)
    }

    /**
     * Holds the view weakly so queued ticks do not keep it reachable. The handler uses the looper
     * of the thread that first schedules it, and reposts itself every second while the view is
     * reachable.
     */
    private class TimerHandler(view: LiveRoomTitleView) : Handler() {

        private val viewRef = WeakReference(view)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val view = viewRef.get() ?: return
            view.updateDurationText()

            sendEmptyMessageDelayed(0, ONE_SECOND)
        }
    }

    /**
     * All values are milliseconds; the Int constants widen to Long when combined with times.
     */
    companion object {
        private const val SECOND = 1000
        private const val ONE_SECOND = 1L * SECOND
        private const val ONE_MIN = 60 * SECOND
        private const val HOUR = 60 * (60 * SECOND)
    }
}
