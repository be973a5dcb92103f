/*
 * Lets the user write a short text and share one song through songGuardShare. start puts the
 * AlbumMusicItem into the intent. initToolbar reads it, binds the views and fills the song card.
 * Each edit refreshes a length counter. Submitting trims the text, posts it with the item's id,
 * and on success broadcasts ShareSuccessEvent and closes. Back asks for confirmation unless the
 * input is blank. The request subscription is held in a CompositeDisposable that release disposes.
 */
package com.zenmelin.lrs.module.music

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.event.ShareSuccessEvent
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.body.PostBody
import com.zenmelin.lrs.http.result.CommentPostResult
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.lrs.module.music.song.AlbumMusicItem
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.RoundedCornerTransform
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.wolf.common.AppContext
import com.zenmelin.wolf.common.util.DensityUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Locale

class MusicGuardShareActivity: LrsCommonMVCActivity(), TextWatcher, View.OnClickListener {
    companion object {
        /**
         * updateCounter compares the input length against this limit, and initViews shows it as
         * "/140" next to the counter.
         */
        private var maxTextLength = 140

        fun start(activity: Activity, albumMusicItem: AlbumMusicItem) {
            val intent = Intent(activity, MusicGuardShareActivity::class.java)
            intent.putExtra("music_item", albumMusicItem)
            activity.startActivity(intent)
        }
    }

    /**
     * These lateinit views are bound in initToolbar, so initData and initViews, which read them,
     * must run after it.
     */
    private lateinit var inputView: EditText
    private lateinit var countView: TextView
    private lateinit var mLabelView: TextView
    private lateinit var mMusicCover: ImageView
    private lateinit var mMusicName: TextView
    private lateinit var mMusicSinger: TextView

    /**
     * Created in initToolbar and disposed in release, so a request still in flight cannot call
     * back into a finished page.
     */
    private var disposables: CompositeDisposable? = null
    private var musicItem: AlbumMusicItem? = null

    override fun getContentLayoutId(): Int {
        return AppContext.getLayoutId("activity_music_guard_share")
    }

    override fun initToolbar() {
        super.initToolbar()
        disposables = CompositeDisposable()
        // This is a nullable cast, so a missing extra leaves musicItem null. The card then stays
        // empty and the request is sent with a null id.
        musicItem = intent.getSerializableExtra("music_item") as AlbumMusicItem?
        setTitle("分享歌曲", AppContext.getDrawableId("ui_btn_fabu"))
        inputView = findViewById(AppContext.getResourceId("inputView"))
        countView = findViewById(AppContext.getResourceId("text"))
        mLabelView = findViewById(AppContext.getResourceId("label"))
        mMusicCover = findViewById(AppContext.getResourceId("music_cover"))
        mMusicName = findViewById(AppContext.getResourceId("music_name"))
        mMusicSinger = findViewById(AppContext.getResourceId("music_singer"))

        if(musicItem != null) {
            // The cover shows the singer's avatar, with its corners rounded by 8.
            val roundCornersOpts = RequestOptions().transform(RoundedCornerTransform(8))
            ImageLoader2.loadUrlWithOptions(activity, mMusicCover, musicItem?.singer?.avatar, roundCornersOpts)
            mMusicName.text = musicItem?.name
            mMusicSinger.text = musicItem?.singer?.nickname
        }

    }


    override fun initData() {
        inputView.addTextChangedListener(this)

    }

    override fun initViews() {
        // Passing false keeps the limit toast from showing when the counter is first filled.
        updateCounter(false)
        mLabelView.text = String.format(Locale.getDefault(), "/%d", maxTextLength)
    }



    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        DensityUtil.hideSoftInput(this)
        if (isInputBlank()) {
            super.onBackPressed()
        } else {
            // Non-blank input: ask whether the edit should be kept before leaving
            DialogUtils.showCommonAlertDialog(this, false, null, "将此次编辑保留？", "不保留", "保留", DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                super.onBackPressed()
            }, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                finish()
            })
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs after every change, including pastes, so the counter and any toast update once per
     * edit.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        updateCounter(true)
    }

    /**
     * At 139 characters the counter reads "139" in the normal colour. At 140 or more it switches
     * colour, and when isSetTip is true the toast repeats on every further change.
     */
    private fun updateCounter(isSetTip: Boolean) {
        countView.text = inputView.text.length.toString()
        if (inputView.length() >= maxTextLength) {
            countView.setTextColor(-13496320)
            if (isSetTip) {
                showToast("最多可输入140字符")
            }
        } else {
            countView.setTextColor(-7055871)
        }
    }

    override fun afterTextChanged(s: Editable) {}

    private fun isInputBlank() : Boolean {
        // trim { it <= ' ' } strips spaces and control characters at both ends. Input such as "
        // \n" therefore counts as blank, and back leaves without the dialog.
        return TextUtils.isEmpty(inputView.getText().toString().trim { it <= ' ' })
    }

    override fun onClick(v: View) {

    }

    override fun onBtnSubmitClicked(view: View) {
        submitShare()
    }

    private fun submitShare() {
        // The text is trimmed the same way as in isInputBlank. Nothing here checks for blank input
        // before sending.
        val content = inputView.getText().toString().trim { it <= ' ' }

        showLoading("正在处理...")
        shortenTitle(content)
    }

    private fun shortenTitle(content: String) {
        // The body carries the trimmed text, true, an empty list and AppController's current time
        // as a string.
        val disposable = ApiClient.getApi()
                .songGuardShare(musicItem?.id, PostBody(content, true, ArrayList<String>(), AppController.get().getSystemCurrentTime().toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer<ApiResult<CommentPostResult>> {
                    // The loading shown by submitShare is hidden on both success and error.
                    hideLoading()
                    if (it.isSuccess) {
                        showToast("发布成功")
                        // The event goes out before finish, so subscribers learn of the share
                        // while this page closes.
                        EventBus.getDefault().post(ShareSuccessEvent())
                        this@MusicGuardShareActivity.finish()
                    } else {
                        // If the server rejects the post, its message is shown and the page stays
                        // open. Thrown errors go to the second consumer.
                        showToast(it.message)
                    }
                }, Consumer<Throwable> {
                    hideLoading()
                    showToast("发布失败")
                })
        disposables?.add(disposable)
    }

    override fun release() {
        super.release()
        // The listener is detached before the subscriptions are disposed, so no late text change
        // updates the counter.
        inputView.removeTextChangedListener(this)
        disposables?.dispose()
    }
}
