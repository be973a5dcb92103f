/*
 * Screen for creating a new family or, when started with the "editable" extra, editing an existing
 * family's name and avatar. initToolbar reads the extras and wires the views, and initViews asks
 * the presenter for the creation cost, which comes back through showAdvanceBiz. Picking an avatar
 * goes through a runtime permission check, then the album picker, then the crop screen, and
 * onActivityResult keeps the cropped file and sets avatarChanged. Submitting calls the presenter's
 * create or update methods, whose outcomes return through showCreateResult or showUpdateResult.
 */
package com.zenmelin.lrs.module.family

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenmelin.lrs.event.FamilyInfoChangeEvent
import com.zenmelin.lrs.http.result.ClanResults.ClanResult
import com.zenmelin.lrs.http.result.FamilyResponse
import com.zenmelin.lrs.http.result.RewardEntry
import com.zenmelin.lrs.http.result.SimpleInfo
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.basic.album.AlbumBuilder
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.presenter.FamilyEditPresenter
import com.zenmelin.lrs.module.home.CropImageActivity
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.DisplayTextUtil
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil
import org.greenrobot.eventbus.EventBus
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import java.io.File

/**
 * CreateFamilyPermissions.kt holds openImageSelectorWithPermissionCheck and
 * handleRequestPermissionsResult, used below, as PermissionsDispatcher makes them from these
 * annotations.
 */
@RuntimePermissions
class CreateFamilyActivity : LrsCommonMVPActivity<FamilyEditPresenter>(), FamilyContract.AdvanceBizView {

    companion object {
        /**
         * Extras are added only when non-null, and a missing "editable" extra is read back as
         * false in initToolbar.
         */
        fun startActivity(context: Context, editable: Boolean? = false, familyDetail: ClanResult? = null) {
            val i = Intent(context, CreateFamilyActivity::class.java)
            if (editable != null) i.putExtra("editable", editable)
            if (familyDetail != null) i.putExtra("familyDetail", familyDetail)
            context.startActivity(i)
        }

        /**
         * The caller gets back "avatar", "file_path" and "name" extras from showUpdateResult when
         * the save succeeds.
         */
        fun startActivityForResult(context: Activity, editable: Boolean?, familyDetail: ClanResult?, requestCode: Int) {
            val intent = Intent(context, CreateFamilyActivity::class.java)
            if (editable != null) intent.putExtra("editable", editable)
            if (familyDetail != null) intent.putExtra("familyDetail", familyDetail)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Holds the cropped avatar file, set only after a crop whose file exists, and required before
     * a family can be created.
     */
    private var avatarFile: File? = null

    private var avatarLayout: RelativeLayout? = null
    private var submitLayout: LinearLayout? = null
    private var iconAddView: ImageView? = null
    private var nameInput: EditText? = null
    private var currencyIcon: ImageView? = null
    private var payAmountView: TextView? = null
    /**
     * Assigned only in showAdvanceBiz when a reward arrives, so it is uninitialized until the cost
     * request succeeds.
     */
    private lateinit var familyCost: RewardEntry

    private var avatarView: SimpleAvatarView? = null

    private var editable: Boolean = false
    private var familyDetail: ClanResult? = null
    /**
     * Becomes true after a successful crop, and drives both the upload choice in submitFamily and
     * the discard prompt in onBackPressed.
     */
    private var avatarChanged: Boolean = false

    /**
     * These two codes tell the album result apart from the crop result in onActivityResult.
     */
    private val pickImageRequestCode = 100
    private val cropImageRequestCode = 101

    override fun createPresenter(): FamilyEditPresenter {
        return createFamilyPresenter()
    }

    fun createFamilyPresenter(): FamilyEditPresenter = FamilyEditPresenter(this)

    override fun getContentLayoutId(): Int {
        return getLayoutIdByName("activity_create_family")
    }

    override fun initToolbar() {
        super.initToolbar()

        // The extras are read here, before the listeners and the edit-mode branch below use
        // editable and familyDetail. The title gets a save button only in edit mode, and that
        // button reaches submitFamily(true) through onSubmitClicked.
        this.editable = intent.getBooleanExtra("editable", false)
        this.familyDetail = intent.getSerializableExtra("familyDetail") as ClanResult?
        setTitle("家族", if (editable) ResourceHelper.getDrawableId("ui_btn_common_baocun") else 0)

        avatarView = findViewByName("family_avatar")
        avatarView?.setCoverType(3)
        avatarLayout = findViewByName("family_avatar_rl")
        submitLayout = findViewByName("create_family_ll")
        iconAddView = findViewByName("family_icon_add")
        nameInput = findViewByName("inputView")
        currencyIcon = findViewByName("currencyView")
        payAmountView = findViewByName("pay_amount")

        avatarLayout?.setOnClickListener {
            checkPickPermissionAndPick()
        }

        // This button submits a new family, and in edit mode it is hidden, so saving goes through
        // the toolbar instead.
        submitLayout?.setOnClickListener { submitFamily(false) }

        if (editable) {
            submitLayout?.visibility = View.GONE
            familyDetail?.let {
                // If there is no avatar URL, the local clanAvatarPath is shown instead.
                if (TextUtils.isEmpty(it.clanAvatar)) {
                    ImageLoader2.loadAvatarUrl(this, avatarView, it.clanAvatarPath)
                } else {
                    ImageLoader2.loadAvatarUrl(this, avatarView, it.clanAvatar)
                }
                iconAddView?.visibility = View.GONE
                nameInput?.setText(it.clanName, TextView.BufferType.EDITABLE)
                // Puts the cursor after the preloaded name.
                it.clanName?.let { name -> nameInput?.setSelection(name.length) }
            }
        }
    }

    private fun submitFamily(edit: Boolean) {
        // The name is trimmed, so a name made only of spaces counts as empty and is rejected.
        val name = nameInput?.text.toString().trim()

        if (name.isEmpty()) {
            showToast("请先输入家族名称")
            return
        }

        // Editing has three cases: a new crop is uploaded; an unchanged avatar with no URL is
        // uploaded from clanAvatarPath; otherwise the existing URL is reused with only the name
        // updated.
        if (edit) {
            if (avatarChanged) {
                showLoading("正在保存...")
                (presenter as FamilyContract.FamilyEditView).uploadAvatarAndUpdateFamily(familyDetail?.clanId, avatarFile, name)
            } else {
                showLoading("正在保存...")
                if (TextUtils.isEmpty(familyDetail?.clanAvatar)) {
                    (presenter as FamilyContract.FamilyEditView).uploadAvatarAndUpdateFamily(familyDetail?.clanId, File(familyDetail?.clanAvatarPath), name)
                } else {
                    (presenter as FamilyContract.FamilyEditView).updateFamilyInfo(familyDetail?.clanId, familyDetail?.clanAvatar, name)
                }
            }
        } else {
            // Creation needs a picked avatar, while editing can fall back to the family's current
            // one.
            if (avatarFile == null) {
                showToast("请先上传相应的家族照片")
                return
            }
            showLoading("正在创建...")
            (presenter as FamilyContract.FamilyEditView).createFamily(avatarFile, name)
        }
    }

    /**
     * The cost arrives asynchronously in showAdvanceBiz, which sets the create button's label.
     */
    override fun initViews() {
        (presenter as FamilyContract.FamilyEditView).loadCreateCost()
    }

    override fun initData() {
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    /**
     * In edit mode, leaving with unsaved changes first asks for confirmation.
     */
    override fun onBackPressed() {
        DensityUtil.hideKeyboard(this)
        if (editable) {
            if (isInfoUnchanged()) {
                super.onBackPressed()
            } else {
                // "返回修改" only dismisses the dialog, while "确认退出" finishes the screen without
                // saving.
                DialogUtils.showCommonAlertDialog(this, false,
                        "提示",
                        "您已修改信息，如果退出，修改无效",
                        "返回修改",
                        "确认退出",
                        DismissClickListener,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            finish()
                        })
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun isInfoUnchanged(): Boolean {
        // Changed means the trimmed input differs from clanName or a new avatar was cropped, so
        // input "Wolf " against the name "Wolf" still counts as unchanged.
        val changed = nameInput?.text.toString().trim() != familyDetail?.clanName || avatarChanged
        return !changed
    }

    /**
     * The toolbar save button acts only in edit mode.
     */
    override fun onSubmitClicked() {
        if (editable) {
            submitFamily(true)
        }
    }

    private fun checkPickPermissionAndPick() {
        // The generated wrapper calls openAlbum(100) once the storage and camera permissions are
        // granted, and otherwise leads to the rationale or denied callbacks.
        openImageSelectorWithPermissionCheck(pickImageRequestCode)
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    fun openAlbum(requestCode: Int) {
        // Opens a single-image picker that also offers the camera, sharing files through the
        // provider authority built from the app key and "provider".
        AlbumBuilder
                .create()
                .maxCount(1)
                .authority(AppUtils.buildFullKey(this, "provider"))
                .showCamera(true)
                .build()
                .start(this, requestCode)
    }


    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    fun showPermissionRationale(request: PermissionRequest) {
        // Confirming the dialog resumes the pending permission request through
        // PermissionRetryClickListener.
        DialogUtils.showConfirmDialog(this, "权限申请", "必须同意应用读写外部存储和拍照权限才能继续~", PermissionRetryClickListener(request))
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    fun showPermissionDenied() {
        showToast("该功能需要的必要权限被拒绝，请在设置中赋予应用必要的权限")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results that are not RESULT_OK, such as a cancel, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                val url = intent!!.getStringArrayListExtra("select_result")
                if (url == null || url.isEmpty()) {
                    showToast("图像获取失败，请重试")
                    return
                }
                // Only the first selected image is passed on to the crop screen.
                CropImageActivity.startForResult(this, url[0], cropImageRequestCode)
            } else if (requestCode == cropImageRequestCode) {
                val path = intent!!.getStringExtra("crop_result")
                val file = File(path)
                // The avatar state changes only if the cropped file actually exists.
                if (!file.exists()) {
                    showToast("图像获取失败")
                    return
                }
                ImageLoader2.loadAvatarFile(this, avatarView, file)
                iconAddView?.visibility = View.GONE
                avatarFile = file
                avatarChanged = true
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the grant result to the generated handler, so openAlbum or a denial callback
        // runs.
        handleRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * A null response means creation failed, and msg is shown as the reason.
     */
    override fun showCreateResult(response: FamilyResponse?, msg: String) {
        hideLoading()
        if (response != null) {
            showToast("创建成功")
            if (!response.loots.isNullOrEmpty()) {
                // Only the first loot entry is applied.
                AppUtils.applyAllUpdates(listOf(response.loots!![0]))
            }

            // Packs the id into title, the name into subtitle, the avatar into content and the
            // rank into count for the group chat screen.
            val info = SimpleInfo().apply {
                title = response.id
                subtitle = response.clanName
                content = response.clanAvatar
                count = response.uRank
            }

            FamilyGroupChatActivity.start(activity, info)

            FamilyMessageSender.sendCreateGroupNotice(UserManager.get().sessionKey,
                    response.id, UserManager.get().userInfo.nickname)

            // The cached user is given the new family id and rank, then saved, so later reads of
            // UserManager see the membership.
            val userInfo = UserManager.get().userInfo
            userInfo.let {
                it.familyId = response.id
                it.uRank = response.uRank
            }
            UserManager.get().updateUserInfo(userInfo)

            finish()
        } else {
            showToast(msg)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showAdvanceBiz(reward: RewardEntry?, message: String?) {
        hideLoading()
        if (reward != null) {
            familyCost = reward

            // A positive amount shows the currency icon and the price, for example "50 创建", and
            // zero hides the icon.
            if (familyCost.amount!! > 0) {
                val drawId = DisplayTextUtil.getCurrencyIconRes(reward.id)
                currencyIcon?.setImageResource(drawId)
                payAmountView?.text = "${familyCost.amount} 创建"
            } else {
                currencyIcon?.visibility = View.GONE
                payAmountView?.text = "创建"
            }
        } else {
            // With no reward, the create button is disabled and the server message, if any, is
            // shown.
            payAmountView?.text = "暂时不支持创建家族"
            currencyIcon?.visibility = View.GONE
            submitLayout?.isEnabled = false
            if (message != null) {
                showToast(message)
            }
        }
    }

    /**
     * Exactly one of "avatar" or "file_path" carries a value: a null avatarUrl sends the file's
     * absolute path with an empty "avatar", and otherwise the URL is sent with an empty
     * "file_path".
     */
    override fun showUpdateResult(success: Boolean, avatarUrl: String?, file: File?, name: String?, msg: String) {
        hideLoading()
        showToast(msg)
        if (success) {
            // Broadcasts the change so other subscribers can refresh before this screen closes
            // with the result.
            EventBus.getDefault().post(FamilyInfoChangeEvent())
            val intent = Intent()
            if (avatarUrl == null) {
                intent.putExtra("file_path", file?.absolutePath)
                intent.putExtra("avatar", "")
            } else {
                intent.putExtra("avatar", avatarUrl)
                intent.putExtra("file_path", "")
            }
            intent.putExtra("name", name)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
