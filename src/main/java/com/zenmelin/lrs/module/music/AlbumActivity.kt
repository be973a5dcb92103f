/*
 * Shows a user's album page. One album detail request fills the header, and an
 * AlbumMusicListFragment is added into content_view. The owner can tap the cover to open a bottom
 * dialog with one edit item. Choosing it arrives as an EventBus LiveBottomEvent, which calls the
 * permission-checked picker with requestPickImage. The picked image then goes to the crop screen,
 * and the cropped file is uploaded and saved as the album cover. isOwner gates both the share
 * button and cover editing. currentFile carries the cropped image from onActivityResult into
 * uploadCover.
 */
package com.zenmelin.lrs.module.music

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.LrsHttpClient
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.lrs.module.basic.album.AlbumBuilder
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomCommonDialog
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomEvent
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomItem
import com.zenmelin.lrs.module.home.CropImageActivity
import com.zenmelin.lrs.module.music.song.AlbumDetail
import com.zenmelin.lrs.module.singer.SongRecordActivity
import com.zenmelin.lrs.module.singer.data.AuditionData
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.util.RoundedCornerTransform
import com.zenmelin.lrs.widget.WolfImageView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.PermissionRequest
import java.io.File

class AlbumActivity : LrsCommonMVCActivity() {
    companion object Launcher {

        /**
         * userId is stored as an extra and may be null; initToolbar reads it back under the same
         * key.
         */
        fun start(context: Context, userId: String?) {
            val intent = Intent(context, AlbumActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    private var userId: String? = null
    /**
     * The two request codes chain the cover flow: a result for requestPickImage starts cropping
     * under requestCropImage, and a result for that code starts the upload.
     */
    private val requestPickImage = 100
    private val requestCropImage = 101
    /**
     * Set only after the cropped file is confirmed to exist, and read by uploadCover.
     */
    private var currentFile: File? = null
    private var isOwner: Boolean = false

    private var shareDialog: LiveBottomCommonDialog? = null
    private lateinit var btnBack2: WolfImageView
    private lateinit var btnShare: WolfImageView
    private lateinit var albumCover: ImageView
    private lateinit var albumName: TextView
    private lateinit var albumDesc: TextView
    private lateinit var cover: ImageView

    private var musicFragment: AlbumMusicListFragment? = null

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("activity_album")
    }

    override fun getContentLayoutId(): Int {
        return 0
    }

    override fun initToolbar() {
        super.initToolbar()
        userId = intent.getStringExtra("userId")
        // isOwner is true only when the session key equals the userId extra. initViews and
        // initData rely on it and on the lateinit views assigned below, so they have to run after
        // this method.
        isOwner = UserSession.getInstance().sessionKey == userId
        btnBack2 = findViewByName<WolfImageView>("btn_back")
        btnShare = findViewByName<WolfImageView>("btn_share")
        albumCover = findViewByName<ImageView>("album_cover")
        albumName = findViewByName<TextView>("album_name")
        albumDesc = findViewByName<TextView>("album_desc")
        cover = findViewByName<ImageView>("cover")

        musicFragment = AlbumMusicListFragment.newInstance(userId)
        supportFragmentManager.beginTransaction().add(ResourceHelper.getIdId("content_view"), musicFragment!!, "music").commit()
    }

    override fun initArgs() {
        super.initArgs()
        ImmersionBar.with(this).transparentStatusBar().titleBar(ResourceHelper.getIdId("titleBarView")).init()
    }

    override fun initViews() {
        // A single request fills the header with no retry; a failed result or null data only shows
        // a toast.
        ApiClient.getApi().getAlbumDetailInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<ApiResult<AlbumDetail>>() {
                    override fun handleData(t: ApiResult<AlbumDetail>) {
                        val albumDetail = t.data
                        if (t.isSuccess && albumDetail != null) {
                            renderAlbum(albumDetail)
                        } else {
                            showToast(t.message)
                        }
                    }

                    override fun handleError(e: Throwable) {
                        showToast("专辑信息获取失败")
                    }

                })
    }

    @SuppressLint("SetTextI18n")
    private fun renderAlbum(albumDetail: AlbumDetail) {
        val album = albumDetail.album
        // With a null album the header keeps its layout defaults, share button included.
        if (album != null) {
            // The same cover URL fills two views: albumCover as is, and cover with rounded
            // corners.
            ImageLoader2.loadUrlIntoViewSimple(albumCover, album.cover)
            val options = RequestOptions().transform(RoundedCornerTransform(8))
            ImageLoader2.loadUrlWithOptions(this, cover, album.cover, options)
            albumName.text = album.nickname + "的专辑"
            albumDesc.text = "包含" + albumDetail.songCount + "首歌"
            // 是否显示分享？检查是否是自己的数据
            if (isOwner && !albumDetail.isShared) {
                // btnShare is only ever made visible in this class, never hidden again.
                btnShare.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        btnBack2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        btnShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // btnShare starts SongRecordActivity rather than any sharing call.
                SongRecordActivity.start(this@AlbumActivity, true, AuditionData(0, false, "录制歌曲"))
            }
        })
        cover.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A new dialog is built only when none exists or the last one is no longer
                // showing, so repeated taps do not stack dialogs; non-owners get no reaction.
                if (isOwner && (shareDialog == null || !shareDialog!!.isShowing)) {
                    // Item id 15 is what onLiveRoomBottomMoreEvent matches to start the image
                    // pick.
                    shareDialog = LiveBottomCommonDialog(this@AlbumActivity, false, listOf(LiveBottomItem(15, "封面编辑")))
                    shareDialog?.show()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestPickImage) {
                // data is assumed non-null on RESULT_OK. Only the first selected path is cropped,
                // and a missing or empty list shows a toast.
                val mSelectPath = data!!.getStringArrayListExtra("select_result")
                if (mSelectPath != null && mSelectPath.size > 0) {
                    CropImageActivity.startForResult(this, mSelectPath[0], requestCropImage)
                } else {
                    showToast("图像获取失败，请重试")
                }
            } else if (requestCode == requestCropImage) {
                val cropPath = data!!.getStringExtra("crop_result")
                val file = File(cropPath)
                if (file.exists()) {
                    currentFile = file
                    uploadCover()
                } else {
                    showToast("图像获取失败")
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun uploadCover() {
        // Starting from Observable.just(1) defers reading currentFile and uploading until
        // subscription. subscribeOn(io) applies to the whole upstream chain, so the upload and the
        // AlbumCoverUpdater request both run off the main thread. observeOn then brings the result
        // back for the view updates.
        Observable.just(1).flatMap(object : Function<Int, Observable<String>> {
            override fun apply(t: Int): Observable<String> {
                return currentFile?.let {
                    LrsHttpClient.uploadAvatar(it.absolutePath, true)
                } ?: Observable.just("")
            }
        }).subscribeOn(Schedulers.io())
                .flatMap(AlbumCoverUpdater)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        // On success both views show the local cropped file from currentFile, not
                        // a downloaded copy of the uploaded image.
                        ImageLoader2.loadUrlIntoViewSimple(cover, currentFile?.absolutePath)
                        ImageLoader2.loadUrlIntoViewSimple(albumCover, currentFile?.absolutePath)
                    } else {
                        ToastUtil.show3(it.message)
                    }
                }, ErrorToastConsumer)
    }

    /**
     * Opens the picker with camera capture enabled; the result comes back to onActivityResult
     * under requestCode.
     */
    fun openGalleryPicker(requestCode: Int) {
        AlbumBuilder.create()
                .selectMode(1)
                .authority(AppUtils.buildFullKey(this@AlbumActivity, "provider"))
                .showCamera(true)
                .build()
                .start(this@AlbumActivity, requestCode)
    }

    fun showRationale(request: PermissionRequest) {
        // Confirming this dialog lets the pending permission request proceed through
        // PermissionDeniedListener.
        DialogUtils.showConfirmDialog(this@AlbumActivity, "权限申请", "必须同意应用读写外部存储和拍照权限才能继续~", PermissionDeniedListener(request))
    }

    fun showPermissionDenied() {
        showToast("该功能需要的必要权限被拒绝，请在设置中赋予应用必要的权限")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun isEventBusEnabled(): Boolean {
        // Enabled because onLiveRoomBottomMoreEvent receives the dialog choice through EventBus.
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomBottomMoreEvent(event: LiveBottomEvent) {
        // Only id 15, the cover edit item, is handled; any other bottom item is ignored here.
        when (event.item.id) {
            15 -> {
                onRequestMultiImageSelectorWithPermissionCheck(requestPickImage)
            }
        }
    }
}
