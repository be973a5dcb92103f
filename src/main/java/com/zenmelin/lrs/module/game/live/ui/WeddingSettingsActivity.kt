/*
 * Edits a wedding room: its name, cover image, background music, special roles, and two switches
 * for messages and strangers. Every action first goes through runIfPermitted, which checks
 * LiveGame state (pending, or compere status for the message switch and music) and shows a toast
 * when the check fails. A change is made by copying the cached room message with one field altered
 * and passing it to the presenter's changeRoom. The views are redrawn only when message type 6204
 * for this room arrives through the channel handler, which is registered in initViews and removed
 * in release. A cover change runs picker (1021), cropper (1022), upload, then onResult.
 */
package com.zenmelin.lrs.module.game.live.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.protobuf.InvalidProtocolBufferException
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.module.basic.ExplainActivity
import com.zenmelin.lrs.module.basic.ExplainItem
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.basic.album.AlbumBuilder
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.ui.action.LiveActionContracts
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomActionPresenter
import com.zenmelin.lrs.module.home.CropImageActivity
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Resp
import com.zenmelin.wolf.common.util.ToastUtil
import java.io.File

class WeddingSettingsActivity : LrsCommonMVPActivity<LiveRoomActionPresenter>(), ResponseCallback, LiveActionContracts.UploadCallback {

    private lateinit var weddingNameView: TextView
    private lateinit var avatarView: ImageView
    private lateinit var chattingSwitch: SwitchCompat
    private lateinit var allinSwitch: SwitchCompat

    override fun createPresenter(): LiveRoomActionPresenter {
        return createLiveRoomActionPresenter()
    }

    override fun initSavedState(savedInstanceState: Bundle?) {
        super.initSavedState(savedInstanceState)

        setTitle("婚房设置", 0)
        weddingNameView = findViewByName("weddingName") as TextView
        avatarView = findViewByName("avatarView") as ImageView
        chattingSwitch = findViewByName("switch_chatting") as SwitchCompat
        allinSwitch = findViewByName("switch_allin") as SwitchCompat
    }

    override fun initViews() {
        AppController.get().registerChannelResponseHandler(this)

        refreshViews()
    }

    /**
     * Name and cover come from the cached room info and are skipped when it is null. The two
     * switches are reset from LiveGame flags on every call, which also replaces any state a tap
     * left on them.
     */
    private fun refreshViews() {
        (LiveGame.instance.getRoomInfo())?.apply {
            weddingNameView.text = room.name
            ImageLoader2.loadUrlIntoView(this@WeddingSettingsActivity, avatarView, room.cover)
        }

        chattingSwitch.isChecked = LiveGame.instance.isAllowMsg()
        allinSwitch.isChecked = LiveGame.instance.isAllowStranger()
    }

    fun createLiveRoomActionPresenter(): LiveRoomActionPresenter {
        return LiveRoomActionPresenter(this)
    }

    override fun getContentLayoutId(): Int {
        return getLayoutIdByName("activity_wedding_settings")
    }

    /**
     * A SwitchCompat flips itself before its click listener runs, so both listeners start by
     * flipping it back. When denied, that restores the old state. When granted, the request
     * carries the negation of the restored state, which is the value the user tapped toward.
     * Example: allowMsg is true and the user taps; the switch shows false, the listener restores
     * true and sends allowMsg false. The switch turns off only when refreshViews runs on the 6204
     * response.
     */
    override fun initData() {
        chattingSwitch.setOnClickListener {
            runIfPermitted(
                LiveGame.instance.isPending() || LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.COMPERE,
                {
                    chattingSwitch.isChecked = !chattingSwitch.isChecked
                },
                {
                    showToast("修改中...")
                    chattingSwitch.isChecked = !chattingSwitch.isChecked
                    LiveGame.instance.getRoomInfo()?.room?.toBuilder()
                        ?.setAllowMsg(!chattingSwitch.isChecked)?.build()?.let {
                            presenter.changeRoom(Live.RoomChangeType.WEDDING_ALLOW_MSG, it)
                        }
                }
            )

        }

        // Unlike the message switch, only the pending state permits this change; compere status
        // alone is not enough.
        allinSwitch.setOnClickListener {
            runIfPermitted(
                LiveGame.instance.isPending(),
                {
                    allinSwitch.isChecked = !allinSwitch.isChecked
                },
                {
                    showToast("修改中...")
                    allinSwitch.isChecked = !allinSwitch.isChecked
                    LiveGame.instance.getRoomInfo()?.room?.toBuilder()
                        ?.setAllowStranger(!allinSwitch.isChecked)?.build()?.let {
                            presenter.changeRoom(Live.RoomChangeType.WEDDING_ALLOW_STRANGER, it)
                        }
                }
            )
        }
    }

    //修改名称
    fun onWeddingTitleClick(view: View) {
        // Opens the name editor only when pending. The result returns under 1002 and is sent as a
        // WEDDING_NAME change.
        runIfPermitted(LiveGame.instance.isPending()) {
            val info = FiledEditInfo(
                "设置名称",
                "请输入婚礼名称",
                weddingNameView.text.toString(),
                true,
                2,
                12
            )
            LiveFiledEditActivity.start(this, info, 1002)
        }

    }

    fun onWeddingAvatarClick(view: View) {
        runIfPermitted(LiveGame.instance.isPending()) {
            pickImage()
        }
    }

    fun onWeddingBgmClick(view: View) {
        // Background music uses the same rule as the message switch: pending or compere.
        runIfPermitted(LiveGame.instance.isPending() || LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.COMPERE) {
            LiveBGMSettingActivity.launch(this)
        }
    }

    fun onWeddingHostClick(view: View) {
        // The host, groom and bride handlers differ only in the value passed to
        // WeddingRoleSettingsActivity.start: 0, 1 and 2 respectively.
        val pending = LiveGame.instance.isPending()
        runIfPermitted(pending) {
            WeddingRoleSettingsActivity.start(this, 0)
        }
    }

    fun onWeddingGroomClick(view: View) {
        runIfPermitted(LiveGame.instance.isPending()) {
            WeddingRoleSettingsActivity.start(this, 1)
        }
    }

    fun onWeddingBrideClick(view: View) {
        runIfPermitted(LiveGame.instance.isPending()) {
            WeddingRoleSettingsActivity.start(this, 2)
        }
    }

    fun onWeddingRoleClick(view: View) {
        runIfPermitted(LiveGame.instance.isPending()) {
            val texts = listOf(
                ExplainItem(
                    "司仪",
                    "司仪是在婚礼中掌握节奏，活跃气氛的重要人物之一。一位优秀的司仪可以将你们的婚礼变得更加甜蜜幸福，吸引更多的人参与和祝福。\n" +
                            "牧师退场后，司仪将成为主麦，继续主持你们的狂欢哦！\n赶快提前为自己找一位可靠的司仪吧~"
                ),
                ExplainItem(
                    "伴郎伴娘",
                    "他们是你婚礼中，最亲近，最重视的亲友团，有他们见证的爱情，一定会收获更多的祝福！\n在这设置，他们入座后会得到特殊的标签哦~"
                )
            )
            ExplainActivity.start(this, "婚礼特殊人员", ArrayList(texts))
        }

    }

    /**
     * Runs granted when permitted. Otherwise it shows a toast and then the optional denied
     * callback. Callers using a trailing lambda supply only granted, so a denial shows just the
     * toast.
     */
    private fun runIfPermitted(permitted: Boolean, denied: (() -> Unit)? = null, granted: () -> Unit): Unit? {
        return if (permitted) {
            granted()
        } else {
            showToast("无权限")
            denied?.invoke()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1002 -> {
                // Same as the rename path: a missing extra ends handling, and nothing is sent
                // without cached room info.
                val content = data?.getStringExtra("content") ?: return
                LiveGame.instance.getRoomInfo()?.room?.toBuilder()
                    ?.setName(content)?.build()
                    ?.let {
                        presenter.changeRoom(
                            Live.RoomChangeType.WEDDING_NAME,
                            it
                        )
                    }
            }

            1021 -> {
                // The picker returns a list of paths. Only the first is used, matching maxCount(1)
                // in pickImage, and it goes to the cropper under request 1022.
                val matches = data!!.getStringArrayListExtra("select_result")
                if (matches == null || matches.isEmpty()) {
                    showToast("图像获取失败，请重试")
                } else {
                    CropImageActivity.startForResult(this, matches[0], 1022)
                }

            }

            1022 -> {

                // The cropped file is checked on disk before upload. The loading indicator shown
                // here is hidden in onResult, which calls hideLoading in both of its branches.
                val url = data!!.getStringExtra("crop_result")

                val file = File(url)
                if (!file.exists()) {
                    showToast("图像获取失败")
                } else {
                    showLoading("图像处理中...")
                    presenter.uploadPhoto(file)
                }

            }
        }
    }

    /**
     * Same filter as in the name-only screen: message type 6204 matching the current game id. The
     * cache is updated before refreshViews, so the redraw reads the new values from LiveGame.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun onResponse(msgType: Int, response: Resp.SResponse?) {
        //房间信息变更
        if (msgType == 6204) {
            val data = Live.SChangeRoom.parseFrom(response!!.data)
            val gameId = LiveGame.instance.getGameId()
            if (gameId == data.room.roomNo) {
                ToastUtil.show3("修改成功")
                LiveGame.instance.updateRoomInfo(data.room)
                refreshViews()
            }
        }
    }

    /**
     * Receives the upload result. A non-null url is shown at once as a preview and sent as the new
     * cover in a WEDDING_AVATAR change. A null url shows info as the message. The stored cover
     * only changes once the 6204 response updates the cache.
     */
    override fun onResult(url: String?, info: String?) {
        if (url != null) {
            ImageLoader2.loadUrlIntoView(this@WeddingSettingsActivity, avatarView, url)

            LiveGame.instance.getRoomInfo()?.room?.toBuilder()
                ?.setCover(url)?.build()
                ?.let {
                    presenter.changeRoom(
                        Live.RoomChangeType.WEDDING_AVATAR,
                        it
                    )
                }
        } else {
            showToast(info)
        }

        hideLoading()
    }

    override fun release() {
        super.release()
        // Removes the handler registered in initViews, so channel responses no longer reach this
        // screen once it is released.
        AppController.get().unregisterChannelResponseHandler(this)
    }

    private fun pickImage() {
        // Opens a single-image album with the camera option, using an authority built from the
        // app's provider key. The result arrives under request 1021.
        val builder = AlbumBuilder.create()
            .maxCount(1)
            .authority(AppUtils.buildFullKey(this, "provider"))
            .showCamera(true)
            .build()
        builder.start(this, 1021)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WeddingSettingsActivity::class.java))
        }
    }

}
