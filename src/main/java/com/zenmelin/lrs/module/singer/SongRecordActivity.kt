/*
 * Runs a screen that records either a signed song or an audition take, then passes the result to
 * SongEditActivity. Extras from the launching intent are read by setupRecording, which builds a
 * temp file path and passes numeric settings to RecordingLayout. It runs on first view setup and
 * again on each new intent. Recorder state arrives through a local broadcast receiver, registered
 * only between onStart and onStop. The pendingAction flag ties the record-stop callback to onPause
 * and onResume, so the edit screen is opened only while this activity is in the foreground.
 */
package com.zenmelin.lrs.module.singer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import android.widget.TextView
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.lrs.module.singer.data.AuditionData
import com.zenmelin.lrs.module.singer.data.IssueData
import com.zenmelin.lrs.module.singer.widget.RecordingLayout
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.ImageUtil
import com.zenmelin.wolf.common.util.PathUtil
import com.zenmelin.wolf.common.util.ToastUtil
import permissions.dispatcher.PermissionRequest
import java.io.File
import kotlin.random.Random

class SongRecordActivity: LrsCommonMVCActivity() {


    companion object {
        /**
         * Refuses to open while AgoraManager reports a channel. Otherwise audition and issue are
         * put only when non-null, and hasSigned is always put.
         */
        fun start(context: Context, hasSigned: Boolean = true, audition: AuditionData? = null, issue: IssueData? = null) {
            val channelInfo = AgoraManager.getInstance().channelInfo
            if (channelInfo != null) {
                ToastUtil.showShort("当前正在房间，无法进入！")
            } else {
                val intent = Intent(context, SongRecordActivity::class.java)
                if (audition != null) {
                    intent.putExtra("audition", audition)
                }
                if (issue != null){
                    intent.putExtra("issue",issue)
                }
                intent.putExtra("hasSigned",hasSigned)
                context.startActivity(intent)
            }
        }
    }


    private var audition: AuditionData? = null
    private var issue: IssueData? = null
    private var hasSigned = false

    private var contentText: TextView? = null

    private var recordingLayout: RecordingLayout? = null


    /**
     * Holds -1 when idle and 2 after a pause. It holds 1 when a successful stop arrived while
     * paused, which makes onResume launch the edit screen.
     */
    private var pendingAction = -1

    override fun initToolbar() {
        super.initToolbar()
        this.contentText = findViewByName("text")
        this.recordingLayout = findViewByName("recordingLayout")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes setupRecording read the new extras instead of those of
        // the first launch.
        setIntent(intent)
        setupRecording()
    }

    private fun setupRecording() {
        this.hasSigned = intent?.getBooleanExtra("hasSigned", false) ?: false
        this.audition = intent?.getParcelableExtra("audition")
        this.issue = intent?.getParcelableExtra("issue")
        // Signed takes get a timestamped name, so each take gets its own file. Audition takes are
        // named by numOfIndex: an index of 3 gives "audition_3.tmp", and the same index reuses
        // that name. Without an audition, a random number from 0 to 99 is used.
        val fileName = if (this.hasSigned) {
            "song_${System.currentTimeMillis()}.tmp"
        } else {
            "audition_${this@SongRecordActivity.audition?.numOfIndex ?: Random.nextInt(100)}.tmp"
        }
        val path = PathUtil.getInstance().recordDir + File.separator + "singer${File.separator}"
        ImageUtil.createDir(path)
        val filePath = path + File.separator + fileName
        if (hasSigned) {
            setTitle("录制歌曲", 0)
            contentText?.setVisible(false)
            // The local environment passes smaller values than other environments, in both the
            // signed and audition modes.
            if (AppUtils.isLocalEnvironment()) {
                recordingLayout?.setRecordingInfo(20, 10, filePath)
            } else {
                recordingLayout?.setRecordingInfo(180, 60, filePath)
            }
        } else {
            if (AppUtils.isLocalEnvironment()) {
                recordingLayout?.setRecordingInfo(10, 3, filePath)
            } else {
                recordingLayout?.setRecordingInfo(30, 20, filePath)
            }
            audition?.let { setTitle(it.name, 0) }
            contentText?.setVisible(true)
        }
    }

    override fun initViews() {
        setupRecording()
    }

    private val recordingStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Only broadcasts with the matching action are handled.
            if (intent != null && intent.action == "broadcast_action_name") {
                val recording = intent.getBooleanExtra("broadcast_action_state", false)
                // The -1991 default marks a broadcast without a code. It falls into the stopped
                // branch without showing a toast.
                val code = intent.getIntExtra("broadcast_action_code", -1991)
                // Only code 1 together with recording=true shows the recording state. Every other
                // combination shows the stopped state, and only codes -2 and -1 also show a
                // message.
                if (code == 1 && recording) {
                    // 回调成功
                    recordingLayout?.showRecordingState()
                } else {
                    if (code == -2) {
                        showToast("录制被打断")
                    } else if (code == -1) {
                        showToast("录制异常，请稍候重试")
                    }
                    recordingLayout?.showStoppedState()
                }
            }
        }
    }

    override fun onStart() {
        val filter = IntentFilter("broadcast_action_name")
        // Status broadcasts sent while the activity is stopped are not received, because the
        // receiver is removed in onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(recordingStatusReceiver, filter)
        super.onStart()
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(recordingStatusReceiver)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Runs the launch that onRecordStop deferred: a stop arriving while paused sets the flag
        // to 1, and the launch happens here.
        if (pendingAction == 1) {
            if (audition == null) {
                showToast("歌曲信息丢失，请退出重试")
            } else {
                finish()
                SongEditActivity.launch(this@SongRecordActivity, hasSigned, audition!!, issue)
            }
        }
        // Reset on every resume so a stale flag cannot trigger a second launch later.
        pendingAction = -1
    }

    override fun onPause() {
        // Set on every pause, whether or not a recording is running.
        pendingAction = 2
        super.onPause()
    }

    override fun initData() {
        recordingLayout?.setOnRecordStatusCallback(object : RecordingLayout.RecordStatusCallback {
            override fun onRecordStart(path: String) {

            }

            override fun onRecordStop(success: Boolean, path: String, duration: Int) {
                if (success) {
                    // The path and duration are stored only on the audition. If there is no
                    // audition, the message is shown and nothing is launched.
                    audition?.path = path
                    audition?.time = duration
                    // Example: the user leaves the app while the recorder stops, so onPause sets 2
                    // and this branch changes it to 1. The next onResume then finishes this screen
                    // and opens SongEditActivity.
                    if (pendingAction == 2) {
                        pendingAction = 1
                    } else {
                        if (audition == null) {
                            showToast("歌曲信息丢失，请退出重试")
                        } else {
                            // Finishing before launching removes this screen from the back stack.
                            finish()
                            SongEditActivity.launch(this@SongRecordActivity, hasSigned, audition!!, issue)
                        }
                    }
                }
            }

            override fun onRecordClick(view: View) {
                // Clicks go through the permissions.dispatcher check. Once permission is granted,
                // that check leads to requestPermissionThenStartRecord.
                requestPermissionThenStartRecordWithPermissionCheck()
            }
        })
    }


    fun requestPermissionThenStartRecord() {
        // Toggling means the same record button both starts and stops a recording.
        recordingLayout?.toggleRecording()
    }

    /**
     * Accepting the dialog proceeds with the permission request. Declining cancels it, shows a
     * message and closes the screen.
     */
    fun showRationale(request: PermissionRequest) {
        val listener: DialogInterface.OnClickListener = PermissionAllowListener(request)

        DialogUtils.showCommonAlertDialog(this,
                false,
                "权限申请",
                "录制歌曲需要获取录音和文件存储权限，否则功能可能无法使用",
                "同意",
                "拒绝",
                listener,
                object : DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface, which: Int) {
                        di.dismiss()
                        request.cancel()
                        showToast("权限被拒绝，无法使用此功能")
                        finish()
                    }
                })
    }

    fun onPermissionDenied() {
        ToastUtil.show("录音权限被拒绝，请在开启权限")
    }

    fun onPermissionNeverAskAgain() {
        ToastUtil.show("录音权限被拒绝，请在开启权限")
    }


    private class PermissionAllowListener(val request: PermissionRequest): DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, which: Int) {
            di.dismiss()
            request.proceed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grant results are forwarded to the permission helper so it can pick the granted, denied
        // or never-ask callback.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun keepScreenOn(): Boolean = true

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("layout_base_page_singer")
    }

    override fun getContentLayoutId(): Int {
        return ResourceHelper.getLayoutId("fragment_singer_record_song")
    }

    override fun release() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(recordingStatusReceiver)
        super.release()
        // Clearing the callback stops RecordingLayout from calling back into this activity after
        // release.
        recordingLayout?.setOnRecordStatusCallback(null)
    }
}
