/*
 * Runs the screen where a singer records three audition clips and submits them. The `auditions`
 * array holds the state for those three slots. `refreshClips` draws it, each clip's click listener
 * sends its slot to the record or edit screen, `onNewIntent` writes the returned slot back, and
 * `onBackPressed` and the upload button check it. `initToolbar` looks up the views that
 * `initViews` and `initData` later use; every use goes through `?.`, so a view that is still null
 * is skipped silently. An upload is sent through the presenter only when all slots are recorded
 * and the agreement box is checked, and the result comes back in `onUploadFinished`.
 */
package com.zenmelin.lrs.module.singer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan
import cn.iwgang.simplifyspan.other.OnClickableSpanClickListener
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.zenmelin.lrs.http.result.SignStatus
import com.zenmelin.lrs.http.result.SongDetail
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getChildren
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.ServerAddressManager
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.basic.WebViewActivity
import com.zenmelin.lrs.module.singer.data.AuditionData
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.task.TaskScheduler
import com.zenmelin.wolf.common.util.ImageUtil
import com.zenmelin.wolf.common.util.PathUtil
import com.zenmelin.wolf.common.util.ToastUtil

import java.io.File

class UploadAuditionActivity : LrsCommonMVPActivity<com.zenmelin.lrs.base.mvp.Presenter>(), UploadAuditionContract.View2 {

    /**
     * Chooses the next screen from the slot's state: a recorded slot opens the editor and an
     * unrecorded one opens the recorder, each given the same `AuditionData` and a `false` flag.
     */
    private class AuditionClickListener(private val data: AuditionData, private val activity: UploadAuditionActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            if (data.recorded) {
                SongEditActivity.launch(activity, false, data)
            } else {
                SongRecordActivity.start(activity, false, data)
            }
        }
    }

    /**
     * Slot i in the array holds `numOfIndex` i+1. Entries are replaced in `onNewIntent`, and
     * `refreshClips` reads them by child position, so the clips layout must have no more than
     * three children.
     */
    private val auditions by lazy {
        arrayOf(
                AuditionData(numOfIndex = 1, name = "第一段录音"),
                AuditionData(numOfIndex = 2, name = "第二段录音"),
                AuditionData(numOfIndex = 3, name = "第三段录音")
        )
    }

    private var clipsLayout: ViewGroup? = null
    private var agreementCheckBox: CheckBox? = null
    private var nextButton: Button? = null

    companion object {

        /**
         * Refuses to open while `AgoraManager` still holds channel info and shows a toast instead;
         * the optional data goes under the "audition" key, which `onNewIntent` reads back.
         */
        fun start(context: Context, data: AuditionData? = null) {
            if (AgoraManager.getInstance().channelInfo != null) {
                ToastUtil.showShort("当前正在房间，无法进入！")
                return
            }

            val intent = Intent(context, UploadAuditionActivity::class.java)
            data?.let { intent.putExtra("audition", it) }
            context.startActivity(intent)
        }

    }

    override fun onSongDetailResult(success: Boolean, detail: SongDetail?, msg: String?) {
    }

    override fun onSignStatusResult(success: Boolean, status: SignStatus?, msg: String?) {
    }

    /**
     * `initData` casts `presenter` to `UploadAuditionContract.Presenter`, so the object returned
     * here must implement that interface or the upload click throws.
     */
    override fun createPresenter(): com.zenmelin.lrs.base.mvp.Presenter = createSongPresenter()

    fun createSongPresenter(): SongPresenter {
        return SongPresenter(this)
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitle("上传试音", 0)
        // Views are found by resource name, and all later uses are null-safe.
        clipsLayout = findViewByName("auditionClipsLayout")
        agreementCheckBox = findViewByName("checkbox")
        nextButton = findViewByName("btnNext")
    }

    override fun initViews() {
        // Both links are spans inside the checkbox's own text and are told apart by tags "1" and
        // "2"; after opening its web page, each handler inverts `isChecked`.
        val ssb =
                SimplifySpanBuild("提交即表示同意")
                        .append(SpecialTextUnit("《用户协议》", Color.parseColor("#3394e6")).setClickableUnit(SpecialClickableUnit(agreementCheckBox, object : OnClickableSpanClickListener {
                            override fun onClick(view: TextView?, span: CustomClickableSpan?) {
                                WebViewActivity.start(this@UploadAuditionActivity, "用户协议", ServerAddressManager.getInstance().buildApiUrl("user_protocol.html"))
                                agreementCheckBox?.let { checkBox -> checkBox.isChecked = !checkBox.isChecked }
                            }
                        }).setTag("1")))
                        .append("及")
                        .append(SpecialTextUnit("《签约歌手须知》", Color.parseColor("#3394e6")).setTextStyle(0).setClickableUnit(SpecialClickableUnit(agreementCheckBox, object : OnClickableSpanClickListener {
                            override fun onClick(view: TextView?, span: CustomClickableSpan?) {
                                WebViewActivity.start(this@UploadAuditionActivity, "签约歌手须知", ServerAddressManager.getInstance().buildApiUrl("qygsxz.html"))
                                agreementCheckBox?.let { checkBox -> checkBox.isChecked = !checkBox.isChecked }
                            }
                        }).setTag("2")))
                        .build()

        agreementCheckBox?.text = ssb
        refreshClips()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // `setIntent` makes a later `getIntent` return this new intent and not the one that first
        // started the activity.
        setIntent(intent)

        val data = intent?.getParcelableExtra<AuditionData>("audition")
        val numOfIndex = data?.numOfIndex
        // `numOfIndex` must be 1 to 3; for example, 2 replaces `auditions[1]`, and a null index
        // falls back to slot 0.
        data?.let { auditions[numOfIndex?.minus(1) ?: 0] = it }

        refreshClips()
    }

    private fun refreshClips() {
        clipsLayout?.let {
            //子布局依次为标题和状态两个TextView
            it.getChildren().forEachIndexed { index, view ->
                val data = auditions[index]
                val txtTitle = (view as ViewGroup).getChildAt(0) as TextView
                val txtStatus = (view as ViewGroup).getChildAt(1) as TextView
                txtTitle.text = data.name
                txtStatus.text = if (data.recorded) data.singer else "未完成"

                //设置背景
                val backgroundId = if (data.recorded) ResourceHelper.getDrawableId("ui_frame_gequ1") else ResourceHelper.getDrawableId("ui_frame_gequ2")
                view.setBackgroundResource(backgroundId)

                //设置数据，用于页面跳转
                view.setOnClickListener(AuditionClickListener(data, this))
            }
        }
    }

    override fun onBackPressed() {
        // Asks for confirmation only when at least one slot is recorded. Confirming submits
        // `CacheCleaner` and then leaves, and dismissing the dialog by other means keeps the page
        // open.
        val isRecorded = auditions.any { it.recorded }

        if (isRecorded) {
            DialogUtils.showCustomConfirmDialog(this, "确定退出录制？", "退出之后，已录制的录音将不会被保存", "退出", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                //清除所有本页录音缓存
                TaskScheduler.submit(CacheCleaner)
                super.onBackPressed()
            })
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Deletes the whole `singer` folder under `recordDir`; for a `recordDir` of /a/rec, it removes
     * /a/rec/singer/.
     */
    private object CacheCleaner : Runnable {

        override fun run() {
            val cacheDir: String = PathUtil.getInstance().let { "${it.recordDir}${File.separator}singer${File.separator}" }
            ImageUtil.deleteDir(cacheDir)
        }

    }

    override fun initData() {
        // Completeness is checked before the agreement. If the checkbox view is missing, the
        // agreement counts as given.
        nextButton?.setOnClickListener {
            if (auditions.any { !it.recorded }) {
                showToast("录音不完整")
                return@setOnClickListener
            } else {
                val isAgree = agreementCheckBox?.isChecked ?: true
                if (isAgree) {
                    //通过:同意协议
                    showLoading("正在上传...")
                    (presenter as UploadAuditionContract.Presenter).uploadAuditions(auditions)
                } else {
                    //不通过:未同意协议
                    showToast("未同意协议，请先勾选同意")
                }
            }
        }
    }

    /**
     * On success, this activity finishes and `ExamineTipsActivity` opens with 1, using this
     * activity as the context. On failure, the page stays and shows the server message or a
     * default text.
     */
    override fun onUploadFinished(success: Boolean, msg: String?) {
        hideLoading()
        if (success) {
            if (!isFinishing) {
                finish()
            }
            ExamineTipsActivity.start(this, 1)
        } else {
            showToast(msg ?: "上传失败，请稍后重试！")
        }
    }

    /**
     * This page leaves the like and update callbacks empty.
     */
    override fun onLikeResult(success: Boolean, liked: Boolean, msg: String?) {}

    override fun onAuditionUpdated(success: Boolean, msg: String?) {}

    /**
     * The outer page and inner content layouts are resolved by name.
     */
    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("layout_base_page_singer")

    override fun getContentLayoutId(): Int = ResourceHelper.getLayoutId("fragment_singer_upload_audition")

}
