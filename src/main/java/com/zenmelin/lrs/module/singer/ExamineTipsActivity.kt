/*
 * Shows a tips page whose image, text and button visibility depend on the "page" extra given to
 * start. On page 0, the user can query their signing status. Clicking the button shows a loading
 * state and asks the presenter for the current user's status. The answer arrives in
 * onSignStatusResult, which hides the loading state and branches on signState to open the upload
 * page, show a dialog or go to recording. initViews and initData only act on views found in
 * initToolbar; any field still null is skipped by the safe calls.
 */
package com.zenmelin.lrs.module.singer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.http.result.SignStatus
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.visible
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.singer.data.AuditionData
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.ToastUtil

class ExamineTipsActivity : LrsCommonMVPActivity<Presenter>(), UploadAuditionContract.View2 {

    /**
     * The presenter reports status through onSignStatusResult on this view.
     */
    override fun createPresenter(): Presenter = createSongPresenter()

    /**
     * The presenter gets this activity as its view, which is where onSignStatusResult is
     * delivered.
     */
    fun createSongPresenter(): SongPresenter = SongPresenter(this)

    private var nextButton: TextView? = null
    private var contentText: TextView? = null
    private var contentImage: ImageView? = null

    override fun initToolbar() {
        super.initToolbar()
        setTitle("提示", 0)
        nextButton = findViewByName<TextView>("btnNext")
        contentText = findViewByName<TextView>("text")
        contentImage = findViewByName<ImageView>("imageView")
    }

    override fun initViews() {
        // A missing extra defaults to page 0. Page 1 shows the submitted state, and any other
        // value shows the already-signed state.
        when (intent.getIntExtra("page", 0)) {
            0 -> {
                nextButton?.run {
                    visible(true)
                }
                contentImage?.run {
                    setImageResource(ResourceHelper.getDrawableId("ui_picture_geshou"))
                }
                contentText?.run {
                    text = "成为签约歌手\n上传歌曲参加好声音"
                }
            }

            1 -> {
                nextButton?.run {
                    visible(false)
                }
                contentImage?.run {
                    setImageResource(ResourceHelper.getDrawableId("ui_picture_luyin3"))
                }
                contentText?.run {
                    text = "你已提交录音审核，请耐心等待！"
                }
            }

            else -> {
                nextButton?.run {
                    visible(false)
                }
                contentImage?.run {
                    setImageResource(ResourceHelper.getDrawableId("ui_picture_luyin2"))
                }
                contentText?.run {
                    text = "你已经是签约歌手啦！"
                }
            }
        }
    }

    override fun initData() {
        nextButton?.run {
            // Only page 0 shows this button, so only that page can request the sign status. The
            // loading shown here is hidden in onSignStatusResult.
            setOnClickListener {
                showLoading("状态获取中...")
                (presenter as UploadAuditionContract.Presenter?)?.fetchSignStatus(UserManager.get().userId)
            }
        }
    }

    /**
     * signState values 0 to 3 are handled, and any other value is silently ignored. A success with
     * a null status falls through to the failure toast.
     */
    override fun onSignStatusResult(success: Boolean, signStatus: SignStatus?, message: String?) {
        hideLoading()
        if (success && signStatus != null) {
            when (signStatus.signState) {
                0 -> {
                    // The isFinishing check avoids finishing twice. The upload page is still
                    // launched with this activity as the context after finish is requested.
                    if (!isFinishing) {
                        finish()
                    }
                    UploadAuditionActivity.start(this)
                }

                1 -> {
                    DialogUtils.showSingleButtonDialog(
                        this, "提示", "你已经提交审核，请不要重复申请", "确定", DialogInterface.OnClickListener { dialogInterface,
                                                                                                    _ ->
                            dialogInterface.dismiss() })
                }

                // The recording page is launched before this activity finishes, so the user lands
                // there directly.
                2 -> {
                    ToastUtil.show3("签约成功，请直接上传歌曲")
                    SongRecordActivity.start(this, true, AuditionData(0, false, "录制歌曲"))
                    finish()
                }

                3 -> {
                    DialogUtils.showSingleButtonDialog(
                        this, "提示",
                        "你已经列入黑名单，不予审核。如有疑问请联系客服", "确定", DialogInterface.OnClickListener {
                                dialogInterface, _ ->
                            dialogInterface.dismiss()
                        })
                }
            }
        } else {
            // Falls back to a fixed text when the presenter supplies no message.
            showToast(message ?: "状态获取失败")
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, page: Int) {
            Intent(context, ExamineTipsActivity::class.java).let {
                it.putExtra("page", page)
                context.startActivity(it)
            }
        }
    }

    override fun getContentLayoutId(): Int = ResourceHelper.getLayoutId("fragment_singer_examine_tips")

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("layout_base_page_singer")
}
