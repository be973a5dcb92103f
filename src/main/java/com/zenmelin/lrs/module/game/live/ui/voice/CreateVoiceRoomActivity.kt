/*
 * Screen for creating a voice room. The user picks a cover image, types a name, chooses a room
 * type (0 normal, 1 match) and a theme, and the start button posts a CreateRoomEvent on EventBus.
 * initViews asks RoomInfoPresenter for saved room info, and onRoomUpdated passes it, or the draft
 * in LiveGame when it is null, to applyRoomInfo to prefill the form. A cover goes through a
 * permission check, the album picker, CropImageActivity and a presenter upload, and onUploadResult
 * stores the result in coverUrl. voiceType picks whether the adapter shows normalThemes or
 * matchThemes and which enabled entry becomes the tag, and onStop writes the form back to LiveGame
 * as a draft.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.event.CreateRoomEvent
import com.zenmelin.lrs.manager.ServerAddressManager
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.basic.WebViewActivity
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
import com.zenmelin.wolf.common.util.GlideUtils
import com.zenmelin.wolf.common.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import java.io.File

/**
 * CreateVoiceRoomPermissions.kt holds what PermissionsDispatcher makes from these annotations, so the
 * annotated methods must stay non-private.
 */
@RuntimePermissions
class CreateVoiceRoomActivity : LrsCommonMVPActivity<Presenter>(), LiveRoomContracts.RoomView {

    companion object {
        /**
         * Starts the screen with no extras; any prefill comes from the presenter and LiveGame, not
         * from the Intent.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, CreateVoiceRoomActivity::class.java))
        }
    }

    private var themeGridView: GridView? = null
    private var themeAdapter: ThemeAdapter? = null
    private var startButton: View? = null
    private var coverAddLayout: RelativeLayout? = null
    private var coverImage: ImageView? = null
    private var requestOptions: RequestOptions? = null

    /**
     * Set by onUploadResult or applyRoomInfo; the start button refuses to create a room while it
     * is null or empty.
     */
    private var coverUrl: String? = null
    private var nameEdit: EditText? = null
    private var addPhotoPlus: TextView? = null
    private var pushCheckBox: CheckBox? = null
    private var voiceTypeGroup: RadioGroup? = null

    /**
     * 0 means normal room and 1 means match room; it picks which theme list is shown, read and
     * saved, and it is sent as the room type.
     */
    private var voiceType = 0
    /**
     * Empty until initData fills it with twelve themes, of which only the first starts enabled.
     */
    private var normalThemes = mutableListOf<TagInfo>()
    /**
     * Match rooms offer a single theme, which starts enabled.
     */
    private var matchThemes = mutableListOf(TagInfo("相亲", true))

    /**
     * The presenter is a RoomInfoPresenter, so initViews and onActivityResult can cast presenter
     * back to it.
     */
    override fun createPresenter(): Presenter = createRoomInfoPresenter()

    fun createRoomInfoPresenter() = RoomInfoPresenter(this)

    override fun getLayoutId() = ResourceHelper.getLayoutId("layout_base_page_clear")

    override fun getContentLayoutId() = ResourceHelper.getLayoutId("activity_create_voice_room")

    /**
     * Every view is looked up by resource name through ResourceHelper, and the two footer links
     * open in-app web pages whose URLs are built from the API base URL.
     */
    override fun initToolbar() {
        super.initToolbar()
        setTitle("创建房间", -1)

        themeGridView = findViewById<GridView>(ResourceHelper.getIdId("voice_room_theme_gv"))
        startButton = findViewById(ResourceHelper.getIdId("begin_start"))
        coverAddLayout = findViewById(ResourceHelper.getIdId("add_cover_image_rl"))
        coverImage = findViewById(ResourceHelper.getIdId("voice_room_cover"))
        nameEdit = findViewById(ResourceHelper.getIdId("voice_room_name_edit"))
        addPhotoPlus = findViewById(ResourceHelper.getIdId("add_photo_plus"))
        pushCheckBox = findViewById(ResourceHelper.getIdId("push_check_box"))
        voiceTypeGroup = findViewById(ResourceHelper.getIdId("voice_type_radio_group"))
        findViewById<TextView>(ResourceHelper.getIdId("voice_room_rule")).setOnClickListener {
            WebViewActivity.start(
                activity,
                "语音房用户使用规范",
                ServerAddressManager.getInstance().buildApiUrl("live/role.html")
            )
        }
        findViewById<TextView>(ResourceHelper.getIdId("anchor_ad")).setOnClickListener {
            WebViewActivity.start(
                activity,
                "主播招募",
                ServerAddressManager.getInstance().buildApiUrl("live/broadcast.html")
            )
        }
    }

    override fun initData() {
        // Room names may not contain spaces; a typed or pasted space is stripped at once.
        nameEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) { }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val str = s.toString()
                // Rebuilds the text without spaces and puts the cursor at the edit start. For
                // example, typing a space after "ab" (start 2) gives "ab" with the cursor at 2.
                // setText fires this watcher again, but the new text has no space, so it goes no
                // further.
                if(str.contains(" ")) {
                    val split = str.split(" ")
                    val sb = StringBuilder()
                    for(item in split) {
                        sb.append(item)
                    }
                    nameEdit?.setText(sb.toString())
                    nameEdit?.setSelection(start)
                }
            }
        })
        // Opens the permission-gated image picker with request code 102, whose result leads to the
        // crop-and-upload path in onActivityResult.
        coverAddLayout?.setOnClickListener {
            requestMultiImageSelectorWithPermissionCheck(102)
        }

        // Checks the cover first and then the name, takes the enabled tag of the active theme list
        // and posts the event for any subscriber.
        startButton?.setOnClickListener {
            var name = nameEdit?.text.toString()
            // Drops every char at or below ' ' at both ends, so a name made only of such chars
            // counts as empty.
            name = name.trim { it <= ' ' }
            if(TextUtils.isEmpty(coverUrl)) {
                if ("product" != "local") {
                    ToastUtil.show3("请先上传房间封面")
                    return@setOnClickListener
                } else {
                    coverUrl = "http://2xxxxxxxxxllllLLLLXXX.png"
                }
            }
            if(TextUtils.isEmpty(name)) {
                ToastUtil.show3("请先输入房间名称")
                return@setOnClickListener
            }
            // tabName stays null when no theme of the active list is enabled. For example, a
            // restored tag that matches no normal theme leaves all of them disabled, and the event
            // still carries the null tag.
            var tabName: String? = null
            if (voiceType == 0) {
                for (item in normalThemes) {
                    if (item.isEnabled) {
                        tabName = item.tag
                        break
                    }
                }
            } else {
                for (item in matchThemes) {
                    if (item.isEnabled) {
                        tabName = item.tag
                        break
                    }
                }
            }
            // The checkbox state becomes the event's push-to-fans flag.
            val enablePushFans = pushCheckBox?.isChecked
            EventBus.getDefault().post(enablePushFans?.let { CreateRoomEvent(8, name, tabName, it, coverUrl, voiceType) })
        }

        // Picking a theme makes it the only enabled entry of the active list. The match branch
        // checks the index because that list has one entry, while the normal branch takes the
        // index as the adapter reports it.
        themeAdapter = ThemeAdapter(activity!!, object : ThemeSelectListener {
            override fun onThemeSelected(index: Int) {
                if (voiceType == 0) {
                    for (item in normalThemes) {
                        item.isEnabled = false
                    }
                    normalThemes[index].isEnabled = true
                } else {
                    if (index >= 0 && matchThemes.size > index) {
                        for (item in matchThemes) {
                            item.isEnabled = false
                        }
                        matchThemes[index].isEnabled = true
                    }
                }
                // Redraws the grid so every checkbox shows the single new selection and the old
                // one becomes clickable again.
                themeAdapter?.notifyDataSetChanged()
            }
        })
        themeGridView?.adapter = themeAdapter
        // The adapter is filled later by fillThemeList or applyRoomInfo and holds these same
        // TagInfo objects. Because of that, changing isEnabled on the list shows in the grid after
        // notifyDataSetChanged, without re-adding.
        normalThemes = mutableListOf(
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
        // Runs whenever the checked button changes, including through check() in applyRoomInfo,
        // and refills the grid for the new type.
        voiceTypeGroup?.setOnCheckedChangeListener { _, i ->
            when(i) {
                ResourceHelper.getIdId("normal_voice_button") -> {
                    voiceType = 0
                }
                ResourceHelper.getIdId("match_voice_button") -> {
                    voiceType = 1
                }
            }
            fillThemeList(voiceType)
        }
    }

    private fun fillThemeList(type: Int) {
        // Clears before adding so the grid never shows both lists; a type other than 0 or 1 leaves
        // the grid empty.
        themeAdapter?.clear()
        when (type) {
            0 -> {
                themeAdapter?.addAll(normalThemes)
            }
            1 -> {
                themeAdapter?.addAll(matchThemes)
            }
        }
        themeAdapter?.notifyDataSetChanged()
    }

    /**
     * Prefills the form from a saved RoomConfig; a null config changes nothing.
     */
    private fun applyRoomInfo(config: RoomConfig?) {
        config?.let {
            if (!TextUtils.isEmpty(it.coverUrl)) {
                // The image is loaded only when the view and the rounded-corner options exist, but
                // coverUrl is stored either way, so the start check passes.
                if (coverImage != null && requestOptions != null) {
                    GlideUtils.with(this).load(it.coverUrl)
                        .setPlaceholderRes(ResourceHelper.getDrawableId("bg_voice_add_photo"))
                        .setErrorRes(ResourceHelper.getDrawableId("bg_voice_add_photo"))
                        .applyOptions(requestOptions!!)
                        .into(coverImage!!)
                }
                coverUrl = it.coverUrl
                addPhotoPlus?.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(it.roomName)) {
                nameEdit?.setText(it.roomName)
                nameEdit?.setSelection(it.roomName.length)
            }
            //添加主题tab
            if (it.roomType == 0) {
                // The list is added before its flags change; this still shows correctly because
                // the adapter shares the objects and notifyDataSetChanged follows.
                themeAdapter?.addAll(normalThemes)
                val tagInfo = it.tagInfo
                if (tagInfo != null) {
                    normalThemes.forEach { item -> item.isEnabled = false }
                    // Only the saved tag is re-enabled. If no theme has that tag, none stays
                    // enabled.
                    normalThemes.firstOrNull { n -> n.tag == tagInfo.tag }?.isEnabled = true
                }
            } else {
                themeAdapter?.addAll(matchThemes)
            }
            themeAdapter?.notifyDataSetChanged()
            // saveCreateInfo stores 1 or 0, and any nonzero value checks the box.
            pushCheckBox?.isChecked = it.pushFans != 0
            // voiceType is set before check(), so when the radio callback fires, fillThemeList
            // refills the list for this type.
            voiceType = it.roomType
            voiceTypeGroup?.check(when (it.roomType) {
                1 -> ResourceHelper.getIdId("match_voice_button")
                else -> ResourceHelper.getIdId("normal_voice_button")
            })
        }
    }

    override fun initViews() {
        // Both Glide paths skip loading while requestOptions is null, so it is set here before the
        // presenter is asked for room info, whose answer comes back through onRoomUpdated.
        requestOptions = RequestOptions().transform(RoundedCornerTransform(5))
        (presenter as RoomInfoPresenter?)?.loadRoomInfo()
    }

    /**
     * Picker results (100 or 102) open CropImageActivity (101 or 103). Only the 103 crop result is
     * uploaded, while 101 only checks that the file exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == 100) {

                val selectedRes = data?.getStringArrayListExtra("select_result")
                if (selectedRes != null && selectedRes.isNotEmpty()) {
                    // Only the first path is used; openAlbum limits the picker to one image.
                    val selectImage = selectedRes[0]
                    CropImageActivity.startForResult(this, selectImage, 101)
                } else {
                    showToast("图像获取失败，请重试")
                }
            } else if(requestCode == 102) {
                val selectedRes = data?.getStringArrayListExtra("select_result")
                if (selectedRes != null && selectedRes.isNotEmpty()) {
                    val selectImage = selectedRes[0]
                    CropImageActivity.startForResult(this, selectImage, 103)
                } else {
                    showToast("图像获取失败，请重试")
                }
            } else if(requestCode == 101) {
                val cropResult = data?.getStringExtra("crop_result")

                if(!File(cropResult).exists()) {
                    showToast("图像获取失败")
                }
            } else if(requestCode == 103) {
                val cropResult = data?.getStringExtra("crop_result")
                val f = File(cropResult)
                // The upload's outcome arrives in onUploadResult.
                if(f.exists()) {
                    // onUploadResult hides this loading view on both success and failure.
                    showLoading("图像处理中...")
                    (presenter as RoomInfoPresenter?)?.uploadPhoto(f)
                } else {
                    showToast("图像获取失败")
                }
            }
        }
    }

    /**
     * A non-null url means success: it is shown, stored as coverUrl, and the plus sign is hidden.
     * Otherwise the message is shown. hideLoading runs in both cases, matching the showLoading
     * before uploadPhoto.
     */
    override fun onUploadResult(url: String?, message: String?) {
        if (url != null) {
            if (coverImage != null && requestOptions != null) {
                GlideUtils.with(this).load(url)
                    .setPlaceholderRes(ResourceHelper.getDrawableId("bg_voice_add_photo"))
                    .setErrorRes(ResourceHelper.getDrawableId("bg_voice_add_photo"))
                    .applyOptions(requestOptions!!)
                    .into(coverImage!!)
            }
            coverUrl = url
            addPhotoPlus?.visibility = View.GONE
        } else {
            showToast(message)
        }
        hideLoading()
    }

    override fun onStop() {
        // Saving on every stop keeps the draft when the screen is left or sent to the background,
        // so onRoomUpdated can restore it from LiveGame.getRoomData.
        saveCreateInfo()
        super.onStop()
    }

    private fun saveCreateInfo() {
        // Reuses the stored RoomConfig when one exists and overwrites the name, tag, push flag,
        // cover and type. The tag keeps its old value when no theme of the active list is enabled.
        val config = LiveGame.getRoomData() ?: RoomConfig()
        var name = nameEdit?.text.toString()
        name = name.trim { it <= ' ' }
        config.roomName = name
        if (voiceType == 0) {
            for (item in normalThemes) {
                if (item.isEnabled) {
                    config.tagInfo = item
                    break
                }
            }
        } else {
            for (item in matchThemes) {
                if (item.isEnabled) {
                    config.tagInfo = item
                    break
                }
            }
        }
        config.pushFans = if (pushCheckBox?.isChecked == true) 1 else 0
        config.coverUrl = coverUrl
        config.roomType = voiceType
        LiveGame.setRoomData(config)
    }

    override fun onRoomUpdated(config: RoomConfig?) {
        // A null config falls back to the draft in LiveGame; if that is null too, the form stays
        // as it is.
        if (config == null) {
            applyRoomInfo(LiveGame.getRoomData())
        } else {
            applyRoomInfo(config)
        }
    }

    override fun isEventBusEnabled() = true

    interface ThemeSelectListener {
        fun onThemeSelected(index: Int)
    }

    /**
     * Passing voice_room_checkbox as the text view id makes super.getView bind the item's toString
     * into the checkbox, before getView sets the tag text explicitly.
     */
    private class ThemeAdapter(context: Context, private val listener: ThemeSelectListener?)
        : ArrayAdapter<TagInfo>(context,
        ResourceHelper.getLayoutId("layout_voice_theme_item"),
        ResourceHelper.getIdId("voice_room_checkbox")) {

        @SuppressLint("CheckResult", "SetTextI18n")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val checkBox = view.findViewById<CheckBox>(ResourceHelper.getIdId("voice_room_checkbox"))
            val item = getItem(position)
            if (item != null) {
                checkBox.text = item.tag
                // A recycled view still holds the listener of the position it showed before;
                // it is dropped so setting the check cannot select that position.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = item.isEnabled
                // A checked theme cannot be clicked, so the user cannot uncheck it; the only way
                // to change the theme is to pick another one.
                checkBox.isClickable = !item.isEnabled
                checkBox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                    if (isChecked) {
                        // Reports the position, and the activity's listener then refreshes the
                        // whole grid.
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

    /**
     * Called only through the generated check once storage and camera permissions are granted.
     * showCamera(true) lets the picker shoot a photo too.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    fun openAlbum(requestCode: Int) {
        // maxCount(1) is why onActivityResult reads only index 0, and the authority comes from the
        // provider key built by AppUtils.
        val builder = AlbumBuilder.create()
            .maxCount(1)
            .authority(AppUtils.buildFullKey(this, "provider"))
            .showCamera(true)
            .build()
        builder.start(this, requestCode)
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    fun showPermissionRationale(request: PermissionRequest) {
        // The dialog's listener resumes the pending permission request when confirmed.
        val listener = PermissionRetryListener(request)
        DialogUtils.showConfirmDialog(this@CreateVoiceRoomActivity,
            "权限申请", "必须同意应用读写外部存储和拍照权限才能继续~", listener)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the results to the generated dispatcher, which then calls openAlbum,
        // showPermissionRationale or showPermissionDenied.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    fun showPermissionDenied() {
        // Runs when the storage or camera permissions are refused, and the picker is not opened.
        showToast("该功能需要的必要权限被拒绝，请在设置中赋予应用必要的权限")
    }

}
