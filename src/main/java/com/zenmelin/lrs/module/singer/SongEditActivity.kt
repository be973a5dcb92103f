/*
 * Lets a user play back a recorded audition, edit its details, and then either re-record it or
 * submit it. The signed flag and the audition and issue extras come from the intent written by
 * launch, and the signed flag decides which fields show and which path the finish button takes.
 * Playback goes through the shared AgoraManager room controller, and a frame animation follows the
 * playing flag across resume, pause and stop. For signed users, the presenter submits the audition
 * and reports the result back through onAuditionUpdated.
 */
package com.zenmelin.lrs.module.singer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.ActivityStack
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.singer.data.AuditionData
import com.zenmelin.lrs.module.singer.data.IssueData
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper

class SongEditActivity : LrsCommonMVPActivity<SongPresenter>(), UploadAuditionContract.View2 {

    companion object {
        /**
         * Stores the audition, the signed flag and the optional issue under the keys that
         * initToolbar and initViews read back; when issue is null, no issue extra is added.
         */
        fun launch(context: Context, hasSigned: Boolean, data: AuditionData, issue: IssueData? = null) {
            val intent = Intent(context, SongEditActivity::class.java).apply {
                putExtra("audition", data)
                putExtra("hasSigned", hasSigned)
                issue?.let { putExtra("issue", it) }
            }
            context.startActivity(intent)
        }
    }

    private var audition: AuditionData? = null
    private var issue: IssueData? = null
    /**
     * Read from the intent in initToolbar; it picks the visible fields, the toolbar title and
     * which branch the finish button runs.
     */
    private var hasSigned = false

    private var motionView: ImageView? = null
    private var titleText: TextView? = null
    private var timeText: TextView? = null

    private var songNameLayout: ViewGroup? = null
    private var singerNameLayout: ViewGroup? = null
    private var songInduceLayout: ViewGroup? = null

    private var playButton: ImageButton? = null
    private var retryButton: ImageButton? = null
    private var finishButton: TextView? = null

    /**
     * Flipped only by the play button, and read by onResume, onPause and onStop to drive the
     * animation and the audio mix.
     */
    private var playing = false
    /**
     * Uptime of the last accepted play click. A rejected click returns before this is updated, so
     * with an accepted click at 10000 ms, a click at 10300 is rejected and one at 10600 is
     * accepted.
     */
    private var lastClickTime = 0L

    override fun createPresenter(): SongPresenter {
        return SongPresenter(this)
    }

    override fun initArgs() {
        super.initArgs()
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
    }

    override fun initToolbar() {
        super.initToolbar()
        hasSigned = intent.getBooleanExtra("hasSigned", false)
        // Views are found by their resource name strings, so these must match the names in the
        // layouts returned by getLayoutId and getContentLayoutId.
        titleText = findViewByName<TextView>("text")
        motionView = findViewByName<ImageView>("motionView")
        timeText = findViewByName<TextView>("timeView")

        songNameLayout = findViewByName<ViewGroup>("songNameLayout")
        singerNameLayout = findViewByName<ViewGroup>("singerNameLayout")
        songInduceLayout = findViewByName<ViewGroup>("songInduceLayout")

        playButton = findViewByName<ImageButton>("btnPlay")
        retryButton = findViewByName<ImageButton>("btnRetry")
        finishButton = findViewByName<TextView>("btn_finish")
    }

    override fun initViews() {
        // The issue extra is present only when launch was given one.
        audition = intent?.getParcelableExtra("audition")
        issue = intent?.getParcelableExtra("issue")

        // Signed users see the description field and no title text; unsigned users see the
        // reverse.
        songInduceLayout?.apply {
            setVisible(hasSigned)
        }
        titleText?.apply {
            setVisible(!hasSigned)
        }

        audition?.let {
            timeText?.apply {
                this.text = "${it.time}s"
            }
        }

        // 上次录制的信息存在
        audition?.run {
            // Each field layout is expected to hold its EditText at child index 1; the as? cast
            // skips the prefill if another view is there. The cursor is placed after the restored
            // text.
            if (recorded) {
                (songNameLayout?.getChildAt(1) as? EditText)?.let {
                    it.setText(this.name)
                    it.setSelection(it.length())
                }
                (singerNameLayout?.getChildAt(1) as? EditText)?.let {
                    it.setText(audition?.singer)
                    it.setSelection(it.length())
                }
            }
        }


        // Unsigned users see the song name as the title; signed users get a fixed song-edit title.
        if (!hasSigned) {
            audition?.let { setTitle(it.name, 0) }
        } else {
            setTitle("歌曲编辑", 0)
        }
    }

    override fun initData() {
        playButton?.setOnClickListener {
            val doubleClick = SystemClock.uptimeMillis() - lastClickTime < 500
            if (doubleClick) {
                showToast("操作过于频繁")
                return@setOnClickListener
            }

            // The if expression gives the new playing value: the stop branch yields false and the
            // start branch yields true. The start branch sets true and shows the pause icon even
            // when there is no audition or path to mix.
            playing = if (playing) {
                // 停止试听
                AgoraManager.getInstance().roomController?.stopAudioMix()
                playButton?.setImageResource(ResourceHelper.getDrawableId("ui_btn_bofang"))
                stopMotionAnimation()
                false
            } else {
                // 播放试听
                startMotionAnimation()
                audition?.run {
                    path?.let {
                        AgoraManager.getInstance().roomController?.run {
                            playAudioMix(it)
                        }
                    }
                }
                playButton?.setImageResource(ResourceHelper.getDrawableId("ui_btn_zanting"))
                true
            }

            lastClickTime = SystemClock.uptimeMillis()
        }

        retryButton?.setOnClickListener {
            // Once confirmed, this clears the path and recorded flag on the shared audition
            // object, closes this screen, and opens the recording screen. For unsigned users the
            // upload screen is opened first. Inside the listener, this.audition and this.issue are
            // the activity fields.
            audition?.let { audition ->
                DialogUtils.showCustomConfirmDialog(
                        this,
                        "提示",
                        "重录后当前歌曲数据清空，是否继续？",
                        "是的",
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            audition.run {
                                this.path = ""
                                this.recorded = false
                            }
                            finish()

                            if (!hasSigned) {
                                UploadAuditionActivity.start(this, audition)
                            }
                            SongRecordActivity.start(this, hasSigned, this.audition, this.issue)
                        }
                )
            }
        }

        finishButton?.setOnClickListener {
            // Signed users must fill three fields, checked in order: name, singer, description.
            // Only the first empty one is reported; with a name but no singer, the singer toast
            // shows and the description is not checked.
            if (hasSigned) {
                val songName = (songNameLayout?.getChildAt(1) as? EditText)?.text?.toString()
                val singerName = (singerNameLayout?.getChildAt(1) as? EditText)?.text?.toString()
                val songInduce = (songInduceLayout?.getChildAt(1) as? EditText)?.text?.toString()

                when {
                    songName.isNullOrEmpty() -> {
                        showToast("请填写歌曲名称")
                    }
                    singerName.isNullOrEmpty() -> {
                        showToast("请填写歌手名称")
                    }
                    songInduce.isNullOrEmpty() -> {
                        showToast("请填写歌曲介绍")
                    }
                    else -> {
                        audition?.apply {
                            recorded = true
                            this.name = songName
                            this.singer = singerName
                            this.desc = songInduce
                        }
                        // The loading dialog shows only when issueAudition returns true;
                        // onAuditionUpdated later hides it.
                        val reIssued = (presenter as UploadAuditionContract.Presenter).issueAudition(audition, issue)
                        if (reIssued) {
                            showLoading("正在上传...")
                        }
                    }
                }
            } else {
                // Unsigned users need only a name and singer. The audition is marked recorded and
                // passed to the upload screen, and this screen stays open.
                val songName = (songNameLayout?.getChildAt(1) as? EditText)?.text?.toString()
                val singerName = (singerNameLayout?.getChildAt(1) as? EditText)?.text?.toString()
                when {
                    songName.isNullOrEmpty() -> {
                        showToast("请填写歌曲名称")
                    }
                    singerName.isNullOrEmpty() -> {
                        showToast("请填写歌手名称")
                    }
                    else -> {
                        audition?.apply {
                            this.name = songName
                            this.singer = singerName
                            this.recorded = true
                        }
                        UploadAuditionActivity.start(this, audition)
                    }
                }
            }
        }
    }

    /**
     * On success this screen is closed unless it is already finishing, and the activity stack is
     * asked to close the song detail screen. On failure, the given message is shown, or a default
     * retry message if it is null.
     */
    override fun onAuditionUpdated(success: Boolean, message: String?) {
        hideLoading()
        if (success) {
            if (!isFinishing) {
                finish()
            }
            ActivityStack.getInstance().finishSongDetail()
            showToast("上传成功")
        } else
            showToast(message ?: "上传失败，请稍候重试")
    }

    /**
     * The isRunning check keeps a repeated call from restarting a sequence that is already
     * running; nothing happens when the image is not an AnimationDrawable.
     */
    private fun startMotionAnimation() {
        val drawable = motionView?.drawable
        if (drawable is AnimationDrawable) {
            if (!drawable.isRunning) {
                drawable.start()
            }
        }
    }

    /**
     * Mirrors startMotionAnimation: it stops only a running AnimationDrawable.
     */
    private fun stopMotionAnimation() {
        val drawable = motionView?.drawable
        if (drawable is AnimationDrawable) {
            if (drawable.isRunning) {
                drawable.stop()
            }
        }
    }

    /**
     * The animation follows the screen's visibility; onPause touches only the animation, not the
     * audio.
     */
    override fun onResume() {
        super.onResume()
        if (playing) {
            startMotionAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
        if (playing) {
            stopMotionAnimation()
        }
    }

    /**
     * The mix is stopped before the base onStop runs. The playing flag is not changed here.
     */
    override fun onStop() {
        if (playing) {
            AgoraManager.getInstance().roomController?.stopAudioMix()
        }
        super.onStop()
    }


    override fun getLayoutId(): Int {
        // The base page layout that holds the edit form from getContentLayoutId; both are resolved
        // by name.
        return ResourceHelper.getLayoutId("layout_base_page_singer")
    }

    override fun getContentLayoutId(): Int {
        return ResourceHelper.getLayoutId("fragment_singer_song_edit")
    }

    /**
     * Keeps the display awake while this screen is shown, including during playback.
     */
    override fun keepScreenOn(): Boolean {
        return true
    }
}
