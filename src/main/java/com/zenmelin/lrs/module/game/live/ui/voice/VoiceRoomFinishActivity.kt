/*
 * Shows a summary after a live broadcast ends. start passes the duration in milliseconds and a
 * serializable LiveFinishWrap, and initToolbar binds the text views. initViews then reads both
 * extras, formats the duration and writes four counts from liveFinishData. initViews relies on
 * initToolbar having run first, because the views are lateinit.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.lrs.module.game.live.data.LiveFinishWrap
import com.zenmelin.wolf.common.ResourceHelper
import java.util.Locale

class VoiceRoomFinishActivity : LrsCommonMVCActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, timeLength: Long, data: LiveFinishWrap) {
            val intent = Intent(context, VoiceRoomFinishActivity::class.java).apply {
                putExtra("duration", timeLength)
                putExtra("data", data)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var timeView: TextView
    private lateinit var entryNumView: TextView
    private lateinit var presentNumView: TextView
    private lateinit var diamondNumView: TextView
    private lateinit var coinNumView: TextView

    override fun initToolbar() {
        super.initToolbar()
        setTitle("直播结束", 0)

        timeView = findViewById(ResourceHelper.getIdId("timeView"))
        // text1 to text4 hold, in order, the entry, present, diamond and coin counts written in
        // initViews.
        entryNumView = findViewById(ResourceHelper.getIdId("text1"))
        presentNumView = findViewById(ResourceHelper.getIdId("text2"))
        diamondNumView = findViewById(ResourceHelper.getIdId("text3"))
        coinNumView = findViewById(ResourceHelper.getIdId("text4"))
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("activity_voice_room_finish")
    }

    override fun getContentLayoutId(): Int = 0


    override fun initArgs() {
        super.initArgs()
        // Makes the status bar transparent and hands titleBarView to ImmersionBar as the title
        // bar, so the header is not drawn under the status bar.
        ImmersionBar.with(this).transparentStatusBar().titleBar(ResourceHelper.getIdId("titleBarView")).init()
    }

    override fun initData() {
        findViewById<View>(ResourceHelper.getIdId("btnMore")).setOnClickListener {
            LiveDataActivity.start(activity!!)
        }
    }

    override fun initViews() {
        // A missing duration extra defaults to 0 and is shown as zero hours, minutes and seconds.
        val duration = intent.getLongExtra("duration", 0)
        val data = intent.getSerializableExtra("data") as LiveFinishWrap
        timeView.text = formatDuration(duration)
        entryNumView.text = data.liveFinishData.entryNum.toString()
        presentNumView.text = data.liveFinishData.presentNum.toString()
        diamondNumView.text = data.liveFinishData.diamondNum.toString()
        coinNumView.text = data.liveFinishData.coinNum.toString()
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. For 3,725,000 ms, h = 1 and the
     * remainder d = 125,000 gives m = 2 and s = 5. For 125,000 ms, total = 125 takes the else
     * branch with m = 2 and s = 5. For 45,000 ms, m = 0 and s = 45.
     */
    private fun formatDuration(ms: Long): String {
        val h = (ms / (1000 * 60 * 60)).toInt()
        var m = 0
        var s = 0
        val total = ms / 1000
        if (total >= 3600) {
            val d = ms % (1000 * 60 * 60)
            m = (d / (1000 * 60)).toInt()
            if (m > 0) {
                val over = d % (1000 * 60)
                s = (over / 1000).toInt()
            }
        } else {
            m = (total / 60).toInt()
            if (m > 0) {
                s = ((total % 60) ).toInt()
            } else {
                s = total.toInt()
            }
        }
        return String.format(Locale.getDefault(),
                "直播时长 %d小时%d分钟%d秒", h, m, s)
    }
}
