/*
 * Edits the current live voice room's settings: name, notice, an optional four-character password,
 * the cover, the room subtype (0 or 1), a single theme tag and, for subtype 0 only, the
 * boss-position and love-degree switches. initViews fills the form from
 * LiveGame.instance.getRoomInfo(), and the radio group swaps theme lists through refreshThemes.
 * Saving builds a Live.RoomBase, wraps it in a CChangeRoom and sends it through NettyManager; the
 * screen closes only when onResponse gets type 6204 for the same room number. A new cover goes
 * through a permission request, the album (code 102), cropping (103) and the presenter's upload,
 * which calls back onUploadResult to set coverUrl. The channel response handler is registered in
 * initData and unregistered in onDestroy.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.SwitchCompat
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.event.FinishLiveRoomEvent
import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.basic.album.AlbumBuilder
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.data.RoomConfig
import com.zenmelin.lrs.module.game.live.data.TagInfo
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomContracts
import com.zenmelin.lrs.module.game.live.ui.presenter.RoomInfoPresenter
import com.zenmelin.lrs.module.home.CropImageActivity
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.RoundedCornerTransform
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.communication.netty.NettyManager
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Resp
import com.zenmelin.wolf.common.util.GlideUtils
import com.zenmelin.wolf.common.util.KeyboardUtils
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.PermissionRequest

class VoiceRoomInfoSettingActivity : LrsCommonMVPActivity<Presenter>(), ResponseCallback, LiveRoomContracts.RoomView {

    /**
     * Callback from the adapter carrying the grid position of a newly checked theme; the activity
     * uses it to make that entry the only enabled one.
     */
    interface ThemeSelectListener {
        fun onThemeSelected(position: Int)
    }

    /**
     * Shows each TagInfo as a checkbox whose checked state is the tag's isEnabled flag.
     */
    private class ThemeAdapter(context: Context, private val listener: ThemeSelectListener?) : ArrayAdapter<TagInfo>(
            context, ResourceHelper.getLayoutId("layout_voice_theme_item"), ResourceHelper.getIdId("voice_room_checkbox")) {
        @SuppressLint("CheckResult", "SetTextI18n")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The base adapter inflates or recycles the row and binds the item's toString; the
            // lines below replace that text with the tag.
            val view = super.getView(position, convertView, parent)
            val checkBox = view.findViewById<CheckBox>(ResourceHelper.getIdId("voice_room_checkbox"))
            getItem(position)?.let {
                checkBox.text = it.tag
                checkBox.isChecked = it.isEnabled
                // A checked box is made unclickable, so the current theme cannot be unchecked; the
                // selection moves only when another box is checked.
                checkBox.isClickable = !it.isEnabled
                // Checking a box reports its position; the activity then rewrites every isEnabled
                // flag and calls notifyDataSetChanged, which rebinds all rows so the old choice
                // unchecks and becomes clickable again.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        listener?.onThemeSelected(position)
                        checkBox.isClickable = false
                    } else {
                        checkBox.isClickable = true
                    }
                }
            }
            return view
        }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, VoiceRoomInfoSettingActivity::class.java)
            context.startActivity(intent)
        }

    }

    /**
     * Rounded-corner options made in initViews; every cover load is skipped while this is null.
     */
    private var requestOptions: RequestOptions? = null

    private lateinit var passwordSwitch: SwitchCompat
    private lateinit var bossSwitch: SwitchCompat
    private lateinit var loveSwitch: SwitchCompat

    private var addCoverLayout: RelativeLayout? = null
    private lateinit var coverImage: ImageView

    private var roomNameInput: EditText? = null
    private var noticeInput: EditText? = null
    private var passwordInput: EditText? = null

    private var saveButton: TextView? = null

    private lateinit var loveDescIcon: ImageView

    private var voiceTypeGroup: RadioGroup? = null

    private var themeGrid: GridView? = null
    private var themeAdapter: ThemeAdapter? = null

    private lateinit var loveContent: RelativeLayout
    private lateinit var bossContent: RelativeLayout

    /**
     * Theme choices for subtype 0; the selection is the entry with isEnabled set. The flags change
     * in place and refreshThemes re-adds these same objects, so a choice survives switching the
     * type away and back.
     */
    private val loveThemes = mutableListOf<TagInfo>(
            TagInfo("闯关", true),
            TagInfo("拍卖", false),
            TagInfo("读文", false),
            TagInfo("脱口秀", false),
            TagInfo("活动", false),
            TagInfo("唱歌", false),
            TagInfo("音乐", false),
            TagInfo("游戏", false),
            TagInfo("情感", false),
            TagInfo("闲聊", false),
            TagInfo("执手", false),
            TagInfo("Pia戏", false)
    )

    /**
     * Theme choices for subtype 1, a single entry selected from the start.
     */
    private val matchThemes = mutableListOf<TagInfo>(
            TagInfo("相亲", true)
    )

    /**
     * Holds 0 or 1, matching the Defined.LiveSubType number; set from the room in initViews and
     * from the radio group. It picks the builder fields, the theme list and whether saving asks
     * for confirmation.
     */
    private var voiceRoomType: Int = 0
    /**
     * Starts as the room's current cover and is replaced after a successful upload; every save
     * sends it as it stands.
     */
    private var coverUrl: String? = null

    override fun createPresenter(): Presenter {
        // The presenter is a RoomInfoPresenter, which onActivityResult casts back to in order to
        // upload the cover.
        return createRoomInfoPresenter()
    }

    fun createRoomInfoPresenter(): RoomInfoPresenter {
        return RoomInfoPresenter(this)
    }


    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("layout_base_page_clear")
    }

    override fun getContentLayoutId(): Int {
        return ResourceHelper.getLayoutId("activity_voice_room_info")
    }

    /**
     * The lateinit views assigned here are read by initData and initViews, so this must run before
     * either of them.
     */
    override fun initToolbar() {
        super.initToolbar()
        setTitle("设置房间信息", -1)
        themeGrid = findViewById(ResourceHelper.getIdId("voice_room_theme_gv"))

        passwordSwitch = findViewById(ResourceHelper.getIdId("switch_black"))
        bossSwitch = findViewById(ResourceHelper.getIdId("switch_boss"))
        loveSwitch = findViewById(ResourceHelper.getIdId("switch_love"))
        roomNameInput = findViewById(ResourceHelper.getIdId("inputView"))
        passwordInput = findViewById(ResourceHelper.getIdId("voice_room_password"))

        addCoverLayout = findViewById(ResourceHelper.getIdId("add_cover_image_rl"))
        coverImage = findViewById(ResourceHelper.getIdId("voice_room_cover"))

        noticeInput = findViewById(ResourceHelper.getIdId("voice_room_notice"))
        saveButton = findViewById(ResourceHelper.getIdId("save_room_info"))

        voiceTypeGroup = findViewById(ResourceHelper.getIdId("voice_type_radio_group"))
        loveDescIcon = findViewById(ResourceHelper.getIdId("love_desc"))

        loveContent = findViewById(ResourceHelper.getIdId("love_content"))
        bossContent = findViewById(ResourceHelper.getIdId("boss_content"))
    }

    override fun initData() {
        // Without this registration onResponse never receives the 6204 reply, and the screen would
        // not close after saving.
        AppController.get().registerChannelResponseHandler(this)
        addCoverLayout?.setOnClickListener {
            // Request code 102 is what onActivityResult uses to send the picked image on to
            // cropping with code 103.
            ImageSelectorPermissions.requestMultiImageSelector(this@VoiceRoomInfoSettingActivity, 102)
        }
        passwordSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) { passwordInput?.visibility = View.VISIBLE } else {
                // The keyboard is hidden first because the password field it may be typing into is
                // about to disappear.
                if (KeyboardUtils.isKeyboardActive(activity)) {
                    KeyboardUtils.hideKeyboard(activity)
                }
                passwordInput?.visibility = View.GONE
            }
        }

        // Turning love-degree off asks for confirmation; cancelling sets the switch back to
        // checked, which calls this listener again with true and does nothing.
        loveSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                DialogUtils.showCommonAlertDialog(activity, false, "提示", "确定关闭爱意值功能？房间内本次用户累计爱意值将会清空",
                        "确定", "取消", DialogInterface.OnClickListener { dialog: DialogInterface, _ ->
                    dialog.dismiss()
                }, DialogInterface.OnClickListener { dialog: DialogInterface, _ ->
                    loveSwitch.isChecked = true
                    dialog.dismiss()
                })
            }
        }

        saveButton?.setOnClickListener {
            // Saves at once when the chosen type equals the room's current subtype; otherwise a
            // confirmation comes first. For example, with the room at 0 and match picked (1), the
            // dialog shows. If there is no room info the left side is null, the comparison is
            // false and the dialog shows.
            if ((LiveGame.instance.getRoomInfo()?.room?.liveSubType?.number) == voiceRoomType) {
                saveRoomInfo()
            } else {
                DialogUtils.showCommonAlertDialog(activity, false, "提示", "切换房间类型后将会抱起麦上所有玩家，确定要切换吗？",
                        "确定", "取消", DialogInterface.OnClickListener {dialog, _ ->
                    dialog.dismiss()
                    saveRoomInfo()
                }, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
            }
        }

        // A checked id other than the two known buttons leaves voiceRoomType unchanged, but the
        // themes are still refreshed.
        voiceTypeGroup?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == ResourceHelper.getIdId("normal_voice_button")) {
                voiceRoomType = 0
            } else if (checkedId == ResourceHelper.getIdId("match_voice_button")) {
                voiceRoomType = 1
            }
            refreshThemes(voiceRoomType)
        }

        loveDescIcon.setOnClickListener {
            DialogUtils.showSingleButtonDialog(activity, "说明", "1、爱意值是用户在语音房收到的礼物价值，1爱意值=1钻石礼物。\n2、用户在不同房间的爱意值不累计。\n3、爱意值开启时收到礼物，爱意值才会增加。\n4、关闭爱意值展示，房间关播，房间更换模式均会清空房间内本次用户累计爱意值。\n", "确定") { dialog, _ ->
                dialog.dismiss()
            }
        }

    }

    /**
     * Validates the form, builds the room message for the current type and password state, and
     * sends it without waiting for the reply.
     */
    private fun saveRoomInfo() {
        // Trimming drops spaces and every control character at both ends.
        val password = passwordInput?.text.toString().trim { it <= ' ' }
        val roomNotice = noticeInput?.text.toString().trim { it <= ' ' }
        val roomName = roomNameInput?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(roomName)) {
            ToastUtil.show("请输入房间名称")
            return
        }
        val roomBase: Live.RoomBase
        if (passwordSwitch.isChecked) {
            // Only the length is checked, so any trimmed value of exactly four characters passes.
            if (password.length != 4) {
                ToastUtil.show("请输入四位数字密码")
                return
            }
            // Only subtype 0 carries the love-degree and boss-position flags; the subtype 1
            // builders leave both at their builder defaults.
            if (voiceRoomType == 0) {
                // The password is set only when the switch is on; the branches without it never
                // call setPwd.
                roomBase = Live.RoomBase.newBuilder().setPwd(password)
                        .setRoomNo(LiveGame.instance.getGameId()).setNotice(roomNotice).setName(roomName)
                        .setLiveSubType(Defined.LiveSubType.forNumber(voiceRoomType))
                        .setLoveDegreeSwitch(loveSwitch.isChecked)
                        .setBossPosition(bossSwitch.isChecked)
                        .setCover(coverUrl)
                        .setTag(getThemeTag()).build()
            } else {
                roomBase = Live.RoomBase.newBuilder().setPwd(password)
                        .setRoomNo(LiveGame.instance.getGameId()).setNotice(roomNotice).setName(roomName)
                        .setLiveSubType(Defined.LiveSubType.forNumber(voiceRoomType))
                        .setCover(coverUrl)
                        .setTag(getThemeTag()).build()
            }
        } else {
            if (voiceRoomType == 0) {
                roomBase = Live.RoomBase.newBuilder().setRoomNo(LiveGame.instance.getGameId())
                        .setNotice(roomNotice).setName(roomName).setLiveSubType(Defined.LiveSubType.forNumber(voiceRoomType))
                        .setLoveDegreeSwitch(loveSwitch.isChecked)
                        .setBossPosition(bossSwitch.isChecked)
                        .setCover(coverUrl)
                        .setTag(getThemeTag()).build()
            } else {
                roomBase = Live.RoomBase.newBuilder().setRoomNo(LiveGame.instance.getGameId())
                        .setNotice(roomNotice).setName(roomName).setLiveSubType(Defined.LiveSubType.forNumber(voiceRoomType))
                        .setCover(coverUrl)
                        .setTag(getThemeTag()).build()
            }
        }
        // Send is fire-and-forget on the io scheduler; success is learned only through onResponse,
        // not from this subscription.
        val sChangeRoom = Live.CChangeRoom.newBuilder().setRoom(roomBase).setType(Live.RoomChangeType.ALL_EXCLUDE_NOTICE).build()
        NettyManager.send(sChangeRoom)
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * Reloads the grid with the list for the given type and shows the love and boss sections only
     * for 0; any other value leaves the grid empty.
     */
    private fun refreshThemes(roomType: Int) {
        themeAdapter?.clear()
        when (roomType) {
            0 -> {
                themeAdapter?.addAll(loveThemes)
                loveContent.visibility = View.VISIBLE
                bossContent.visibility = View.VISIBLE
            }
            1 -> {
                themeAdapter?.addAll(matchThemes)
                loveContent.visibility = View.GONE
                bossContent.visibility = View.GONE
            }
        }
        themeAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns the first enabled tag in the list for the current type, or an empty string when none
     * is enabled.
     */
    private fun getThemeTag(): String {
        if (voiceRoomType == 0) {
            loveThemes.forEach {
                if (it.isEnabled) {
                    return it.tag
                }
            }
        } else {
            matchThemes.forEach {
                if (it.isEnabled) {
                    return it.tag
                }
            }
        }
        return ""
    }

    override fun initViews() {
        // Corner radius 5 is applied to both the room's existing cover and a newly uploaded one.
        requestOptions = RequestOptions().transform(RoundedCornerTransform(5))

        // The non-null assertion throws if activity is null at this point.
        themeAdapter = ThemeAdapter(activity!!, object : ThemeSelectListener {
            override fun onThemeSelected(position: Int) {
                if (voiceRoomType == 0) {
                    loveThemes.forEach {
                        it.isEnabled = false
                    }
                    // In type 0 the adapter holds exactly loveThemes, so the grid position indexes
                    // it directly; type 1 checks the bounds first.
                    loveThemes[position].isEnabled = true
                } else {
                    val length = matchThemes.size
                    if (position >= 0 && length > position) {
                        matchThemes.forEach {
                            it.isEnabled = false
                        }
                        matchThemes[position].isEnabled = true
                    }
                }
                themeAdapter?.notifyDataSetChanged()
            }
        })
        themeGrid?.adapter = themeAdapter

        // The form is filled only when a room is present; otherwise every field keeps its layout
        // default and loveThemes keeps its first entry selected.
        LiveGame.instance.getRoomInfo()?.room?.let {
            coverUrl = it.cover
            requestOptions?.let { options ->
                GlideUtils.with(this)
                        .load(it.cover)
                        .setPlaceholderRes(ResourceHelper.getDrawableId("bg_voice_add_photo"))
                        .setErrorRes(ResourceHelper.getDrawableId("bg_voice_add_photo"))
                        .applyOptions(options)
                        .into(coverImage)
            }

            roomNameInput?.setText(it.name)
            // Places the cursor after the existing name.
            roomNameInput?.setSelection(it.name.length)

            voiceRoomType = it.liveSubType.number

            if (voiceRoomType == 0) {

                themeAdapter?.addAll(loveThemes)

                // Clears the default selection, then enables the first entry whose tag equals the
                // room's; if none matches, nothing is selected and saving sends an empty tag
                // unless the user picks one.
                loveThemes.forEach { item ->
                    item.isEnabled = false
                }
                for (item in loveThemes) {
                    if (item.tag == it.tag) {
                        item.isEnabled = true
                        break
                    }
                }

                loveContent.visibility = View.VISIBLE
                bossContent.visibility = View.VISIBLE
            } else {
                themeAdapter?.addAll(matchThemes)
                for (item in matchThemes) {
                    if (item.tag == it.tag) {
                        item.isEnabled = true
                        break
                    }
                }
                // Subtype 1 hides the love and boss sections, matching refreshThemes.
                loveContent.visibility = View.GONE
                bossContent.visibility = View.GONE
            }
            themeAdapter?.notifyDataSetChanged()

            noticeInput?.setText(it.notice)

            // An empty stored password means the room is open, so the switch starts off and the
            // field hidden.
            if (TextUtils.isEmpty(it.pwd)) {
                passwordSwitch.isChecked = false
                passwordInput?.visibility = View.GONE
            } else {
                passwordSwitch.isChecked = true
                passwordInput?.setText(it.pwd)
                passwordInput?.visibility = View.VISIBLE
            }

            // For subtype 1 both switches are forced off; they are not sent for that type anyway.
            if (voiceRoomType == 0) {
                bossSwitch.isChecked = it.bossPosition
                loveSwitch.isChecked = it.loveDegreeSwitch
            } else {
                bossSwitch.isChecked = false
                loveSwitch.isChecked = false
            }

            // Any subtype other than 0 or 1 falls back to the normal button.
            val voiceButton: Int = when (voiceRoomType) {
                0 -> {
                    ResourceHelper.getIdId("normal_voice_button")
                }
                1 -> {
                    ResourceHelper.getIdId("match_voice_button")
                }
                else -> {
                    ResourceHelper.getIdId("normal_voice_button")
                }
            }
            // If the checked button changes and the initData listener is already attached, that
            // listener sets voiceRoomType and runs refreshThemes on the same list objects.
            voiceTypeGroup?.check(voiceButton)
        }


    }

    override fun onResponse(type: Int, response: Resp.SResponse) {
        // Only 6204 replies are handled; every other type is ignored here.
        if (type == 6204) {
            val room = Live.SChangeRoom.parseFrom(response.data)
            // The screen closes only when the reply's room number matches the current game, so
            // replies about other rooms leave it open.
            if (!LiveGame.instance.isRoomNoDifferent(room.room.roomNo)) {
                ToastUtil.show("设置成功")
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 100 and 102 return picked images that go to cropping; 101 and 103 return the cropped file
            if (requestCode == 100) {
                val results = data?.getStringArrayListExtra("select_result")

                // Only the first selected path is cropped; a missing or empty list shows a failure
                // toast instead.
                if (results != null && results.isNotEmpty()) {
                    val path = results[0]
                    CropImageActivity.startForResult(this, path, 101)
                } else {
                    showToast("图像获取失败，请重试")
                }
            } else if (requestCode == 102) {
                val results = data?.getStringArrayListExtra("select_result")

                if (results != null && results.isNotEmpty()) {
                    val path = results[0]
                    CropImageActivity.startForResult(this, path, 103)
                } else {
                    showToast("图像获取失败，请重试")
                }
            } else if (requestCode == 101) {
                val path = data?.getStringExtra("crop_result")
                val file = File(path)
                if (!file.exists()) {
                    showToast("图像获取失败")
                }
            } else if (requestCode == 103) {
                val path = data?.getStringExtra("crop_result")
                val file = File(path)
                if (!file.exists()) {
                    showToast("图像获取失败")
                } else {
                    // Loading is hidden in onUploadResult, which the presenter calls on both
                    // success and failure.
                    showLoading("图像处理中...")
                    (presenter as RoomInfoPresenter?)?.uploadPhoto(file)
                }
            }
        }
    }

    /**
     * Called by the presenter after an upload: a non-null url updates the preview and coverUrl,
     * otherwise the message is shown. hideLoading runs in both cases, matching the showLoading
     * before the upload.
     */
    override fun onUploadResult(url: String?, message: String?) {
        if (url != null) {
            requestOptions?.let {
                GlideUtils.with(this)
                        .load(url)
                        .setPlaceholderRes(ResourceHelper.getDrawableId("bg_voice_add_photo"))
                        .setErrorRes(ResourceHelper.getDrawableId("bg_voice_add_photo"))
                        .applyOptions(it)
                        .into(coverImage)
            }
            coverUrl = url
        } else {
            showToast(message)
        }
        hideLoading()
    }

    override fun onRoomUpdated(roomConfig: RoomConfig?) {

    }

    /**
     * Turning the event bus on is what lets onFinishLiveRoomEvent receive FinishLiveRoomEvent.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishLiveRoomEvent(event: FinishLiveRoomEvent) {
        // The isFinishing check skips a second finish call if the activity is already closing.
        if (!isFinishing) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData so this activity stops receiving channel
        // responses once destroyed.
        AppController.get().unregisterChannelResponseHandler(this)
    }

    /**
     * Opens the album for a single image with a camera option; the authority string is built from
     * the app's "provider" key.
     */
    fun openAlbum(requestCode: Int) {
        AlbumBuilder.create()
                .maxCount(1)
                .authority(AppUtils.buildFullKey(this, "provider"))
                .showCamera(true)
                .build()
                .start(this, requestCode)
    }

    /**
     * Explains the needed storage and camera permissions; the only button continues the pending
     * request.
     */
    fun showPermissionRationale(request: PermissionRequest) {
        DialogUtils.showConfirmDialog(this, "权限申请", "必须同意应用读写外部存储和拍照权限才能继续~", DialogInterface.OnClickListener { dialog, _ ->
            request.proceed()
            dialog.dismiss()
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the outcome to ImageSelectorPermissions so it can complete the request started
        // by the cover click.
        ImageSelectorPermissions.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    fun onPermissionDenied() {
        // Shown when the storage or camera permission needed for the cover is refused.
        showToast("该功能需要的必要权限被拒绝，请在设置中赋予应用必要的权限")
    }
}
