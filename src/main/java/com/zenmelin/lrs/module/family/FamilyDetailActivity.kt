/*
 * Displays one family's profile (avatar, name, ID, member count, description, notice and a short
 * member strip) and lets the viewer chat, apply to join, or, at rank 1 in the family, edit it.
 * initViews reads the family id from the launch intent and asks the presenter for details and
 * members. The presenter answers through showFamilyDetail and showMemberList, which fill the views
 * found in initToolbar and store the details in familyInfo. Handlers that depend on the family are
 * attached only in renderFamilyInfo, so they do nothing until details arrive. Edits made in child
 * screens come back through onActivityResult and patch the views and familyInfo in place, while
 * event bus events trigger fresh loads.
 */
package com.zenmelin.lrs.module.family

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.base.BaseMvpActivity
import com.zenmelin.lrs.event.FamilyDetailChangeEvent
import com.zenmelin.lrs.event.FamilyMemberChangeEvent
import com.zenmelin.lrs.http.result.ClanResults.ClanResult
import com.zenmelin.lrs.http.result.FollowHelper
import com.zenmelin.lrs.http.result.SimpleInfo
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.basic.PhotoViewActivity
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.adapter.FamilySimpleMemberListAdapter
import com.zenmelin.lrs.module.family.dialog.FamilyApplyDialog
import com.zenmelin.lrs.module.family.presenter.FamilyInfoPresenter
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.lrs.widget.WFTextView
import com.zenmelin.lrs.widget.WolfImageView
import com.zenmelin.wolf.common.ResourceHelper
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyDetailActivity : BaseMvpActivity<FamilyContract.FamilyApplyView>(), FamilyContract.FamilyDetailView {

    companion object {
        /**
         * When familyId is null the extra is left out, so initViews reads a null id and only the
         * member load is requested.
         */
        @JvmStatic
        fun start(context: Context, familyId: String?) {
            val intent = Intent(context, FamilyDetailActivity::class.java)
            if (familyId != null) {
                intent.putExtra("family_id", familyId)
            }
            context.startActivity(intent)
        }
    }

    private var avatar: SimpleAvatarView? = null

    private var editButton: WolfImageView? = null
    private var backButton: WolfImageView? = null

    private var nameText: TextView? = null
    private var idText: TextView? = null
    private var avatarBg: ImageView? = null

    private var memberText: TextView? = null
    private var moreMemberText: TextView? = null
    private var memberList: RecyclerView? = null

    private var descArrow: TextView? = null
    private var noticeArrow: TextView? = null

    private var descText: TextView? = null
    private var noticeText: TextView? = null

    private var operateButton: WFTextView? = null

    /**
     * Becomes true only when renderFamilyInfo sees rank 1 in the viewer's own family, and is never
     * set back to false; it decides which mode the member list screen opens in.
     */
    private var owner = false

    private var line: View? = null
    private var noticeLayout: RelativeLayout? = null

    /**
     * Null until showFamilyDetail receives a non-null result; onActivityResult later changes its
     * avatar and name fields in place.
     */
    private var familyInfo: ClanResult? = null

    private var memberAdapter: FamilySimpleMemberListAdapter? = null

    /**
     * The three distinct codes let onActivityResult tell which child screen returned. The
     * description and notice codes go to FamilyTextEditActivity, and the avatar code goes to
     * CreateFamilyActivity.
     */
    private val descRequestCode = 100
    private val noticeRequestCode = 101
    private val avatarRequestCode = 102

    override fun getLayoutId() = ResourceHelper.getLayoutId("activity_family_detail")

    override fun createPresenter() = FamilyInfoPresenter(this)

    override fun initArgs() {
        super.initArgs()
        // ImmersionBar makes the status bar transparent and offsets the back button view so the
        // status bar does not cover it.
        ImmersionBar.with(this).transparentStatusBar().titleBar(ResourceHelper.getIdId("btn_back")).init()
    }

    override fun initToolbar() {
        super.initToolbar()

        // Views are looked up by resource name, and each cast is nullable, so a missing view
        // leaves its field null and every later use goes through ?..
        avatar = findViewByName("family_avatar") as SimpleAvatarView?
        avatar?.coverType = 3

        editButton = findViewByName("btn_edit") as WolfImageView?

        nameText = findViewByName("family_name") as TextView?
        idText = findViewByName("family_id") as TextView?
        backButton = findViewByName("btn_back") as WolfImageView?
        avatarBg = findViewByName("family_avatar_bg") as ImageView?

        memberText = findViewByName("family_member_text") as TextView?
        moreMemberText = findViewByName("more_family_member") as TextView?
        memberList = findViewByName("family_member_list") as RecyclerView?

        descArrow = findViewByName("right_arrow") as TextView?

        descText = findViewByName("family_desc") as TextView?
        noticeArrow = findViewByName("right_arrow1") as TextView?
        noticeText = findViewByName("family_notice") as TextView?

        operateButton = findViewByName("family_operate") as WFTextView?

        line = findViewByName("line")
        noticeLayout = findViewByName("family_notice_rl") as RelativeLayout?

        val horizontalLayout = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The member strip scrolls in a single horizontal row.
        memberList?.layoutManager = horizontalLayout
        memberAdapter = FamilySimpleMemberListAdapter()
        memberList?.adapter = memberAdapter
    }

    override fun initViews() {
        val familyId: String? = intent.getStringExtra("family_id")
        // The notice section is only shown for the user's own family
        if (familyId != UserManager.get().user.familyId) {
            noticeLayout?.visibility = View.GONE
            line?.visibility = View.GONE
            noticeText?.visibility = View.GONE
        }

        // Details are requested only for a non-null id, but the member request is sent even with
        // null.
        familyId?.let {
            (presenter as FamilyContract.FamilyApplyView).loadFamilyDetail(it)
        }
        (presenter as FamilyContract.FamilyApplyView).loadMembers(familyId)

    }

    override fun initData() {
        editButton?.setOnClickListener {
            // Passes the current familyInfo, which is still null if details have not loaded; the
            // edited avatar and name come back under avatarRequestCode.
            CreateFamilyActivity.startActivityForResult(activity!!, true, familyInfo, avatarRequestCode)
        }
        memberAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // Only FollowUser items open a profile; taps on any other item type are ignored.
            if (item is FollowHelper.FollowUser) {
                UserDetailActivityV2.startWithChat(activity, ChatOne.create(item.avatar, item.nickname, item.id))
            }
        }
        backButton?.setOnClickListener { finish() }
    }

    override fun showFamilyDetail(family: ClanResult?, msg: String?) {
        // A null family means the load failed; msg is shown as a toast and the views keep their
        // current content.
        if (family != null) {
            familyInfo = family
            renderFamilyInfo()
        } else {
            showToast(msg)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderFamilyInfo() {
        // The same avatar URL fills both the round avatar and the header background image.
        ImageLoader2.loadAvatarUrl(activity, avatar, familyInfo?.clanAvatar)
        ImageLoader2.loadUrlIntoView(activity, avatarBg, familyInfo?.clanAvatar)
        avatar?.setOnClickListener {
            // The list is built at click time from familyInfo, so it follows later avatar edits;
            // when clanAvatar is null the viewer receives an empty list.
            val photos = ArrayList<String>()
            familyInfo?.clanAvatar?.let { avatarUrl -> photos.add(avatarUrl) }
            PhotoViewActivity.start(activity, photos)
        }
        nameText?.text = familyInfo?.clanName.toString()
        idText?.text = "ID:" + familyInfo?.clanId
        memberText?.text = "家族成员（" + familyInfo?.memNum + "/" + familyInfo?.maxMemNum + "）"
        // An empty description or notice leaves whatever text the view already holds.
        if (!TextUtils.isEmpty(familyInfo?.clanDesc)) {
            descText?.text = familyInfo?.clanDesc
        }
        if (!TextUtils.isEmpty(familyInfo?.clanNotice)) {
            noticeText?.text = familyInfo?.clanNotice
        }
        // The viewer counts as a member when this family's clanId matches selfClanId from the same
        // result; members get the chat button and everyone else gets the apply button.
        if (familyInfo?.clanId.equals(familyInfo?.selfClanId)) {
            // Only rank 1 makes the edit arrows and the edit button visible; other members get
            // chat alone.
            if (familyInfo?.uRank == 1) {
                owner = true
                descArrow?.visibility = View.VISIBLE
                noticeArrow?.visibility = View.VISIBLE
                editButton?.visibility = View.VISIBLE

                descArrow?.setOnClickListener {
                    // If the view still shows the placeholder that onActivityResult writes for an
                    // empty description, the editor opens blank rather than with the placeholder.
                    // Mode 1 is used for the description and mode 2 for the notice.
                    if (descText?.text.toString() == "暂无家族介绍~") {
                        FamilyTextEditActivity.start(this, familyInfo?.clanId, "", 1, descRequestCode)
                    } else {
                        FamilyTextEditActivity.start(this, familyInfo?.clanId, descText?.text.toString(), 1, descRequestCode)
                    }
                }
                noticeArrow?.setOnClickListener {
                    if (noticeText?.text.toString() == "暂无家族公告~") {
                        FamilyTextEditActivity.start(this, familyInfo?.clanId, "", 2, noticeRequestCode)
                    } else {
                        FamilyTextEditActivity.start(this, familyInfo?.clanId, noticeText?.text.toString(), 2, noticeRequestCode)
                    }
                }

            }
            operateButton?.text = "开始聊天"
            operateButton?.visibility = View.VISIBLE
            operateButton?.setOnClickListener {
                // Packs the family for the chat screen: content carries the avatar URL, title the
                // id, subtitle the name and count the viewer's rank.
                val info = SimpleInfo()
                info.content = familyInfo?.clanAvatar
                info.title = familyInfo?.clanId
                info.subtitle = familyInfo?.clanName
                info.count = familyInfo?.uRank!!
                FamilyGroupChatActivity.start(activity, info)
            }
        } else {
            operateButton?.text = "申请加入"
            operateButton?.visibility = View.VISIBLE
            operateButton?.setOnClickListener {
                // Checked at click time against the current user, so joining is offered only while
                // the user has no family.
                if (TextUtils.isEmpty(UserManager.get().user.familyId)) {
                    val applyDialog = FamilyApplyDialog(activity)
                    applyDialog.setListener(object : FamilyApplyDialog.ApplyListener {
                        // Forwards the note together with the clan id; the outcome comes back
                        // through showActionResult.
                        override fun onApply(note: String?) {
                            (presenter as FamilyContract.FamilyApplyView).applyToFamily(familyInfo?.clanId, note)
                        }
                    })
                    applyDialog.show()
                } else {
                    showToast("你已加入家族，请先退出当前家族！")
                }
            }
        }

        moreMemberText?.setOnClickListener {
            // The owner flag decides whether the member list opens in the editable mode or the
            // read-only one.
            if (owner) {
                FamilyMemberListActivity.start(activity!!, familyInfo?.clanId, true)
            } else {
                FamilyMemberListActivity.start(activity!!, familyInfo?.clanId, false)
            }
        }
    }

    override fun showMemberList(users: List<FollowHelper.FollowUser>?, msg: String?) {
        if (users != null) {
            // With 5 users, subList(0, 3) keeps indices 0 to 2, so 3 are shown; with 4 or fewer
            // users all are shown. A null list leaves the adapter unchanged.
            if (users.size > 4) {
                memberAdapter?.replaceData(users.subList(0, 3))
            } else {
                memberAdapter?.replaceData(users)
            }
        }
    }

    override fun showActionResult(action: Any?, msg: String?) {
        // Every action result is reported only as a toast; the views are not refreshed here.
        this.showToast(msg)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. OK results are assumed to carry data, because data!!
        // throws otherwise.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == descRequestCode) {
                val desc = data!!.getStringExtra("desc")
                if (TextUtils.isEmpty(desc)) {
                    // An empty result is stored as the placeholder text, which the arrow handlers
                    // recognise so they can reopen the editor blank.
                    descText?.text = "暂无家族介绍~"
                } else {
                    descText?.text = desc
                }
            } else if (requestCode == noticeRequestCode) {
                val notice = data!!.getStringExtra("notice")
                if (TextUtils.isEmpty(notice)) {
                    noticeText?.text = "暂无家族公告~"
                } else {
                    noticeText?.text = notice
                }
            } else if (requestCode == avatarRequestCode) {
                val avatar = data!!.getStringExtra("avatar")
                val filePath = data.getStringExtra("file_path")
                val name = data.getStringExtra("name")
                // No uploaded avatar url: show the local file instead
                if (TextUtils.isEmpty(avatar)) {
                    ImageLoader2.loadAvatarFile(activity, this.avatar, File(filePath))
                    ImageLoader2.loadFileIntoView(activity, avatarBg, File(filePath))
                    // The local path is kept and the URL is cleared, so only one of the two fields
                    // is set after this edit.
                    familyInfo?.clanAvatarPath = filePath
                    familyInfo?.clanAvatar = null
                } else {
                    ImageLoader2.loadAvatarUrl(activity, this.avatar, avatar)
                    ImageLoader2.loadUrlIntoView(activity, avatarBg, avatar)
                    // The new URL replaces any earlier local path, so the photo viewer shows the
                    // uploaded image.
                    familyInfo?.clanAvatar = avatar
                    familyInfo?.clanAvatarPath = null
                }
                // The returned name is written both to the view and to familyInfo, so later chat
                // launches use the new name.
                nameText?.text = name
                familyInfo?.clanName = name
            }
        }
    }

    override fun isEventBusEnabled() = true

    /**
     * Reloads only the member strip, using the loaded clan id; before details arrive the id is
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    fun onFamilyMemberChangeEvent(event: FamilyMemberChangeEvent) {
        (presenter as FamilyContract.FamilyApplyView).loadMembers(familyInfo?.clanId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyDetailChangeEvent(event: FamilyDetailChangeEvent) {
        // loadFamilyDetail runs only once a family has loaded, while loadMembers is called even
        // with a null id.
        familyInfo?.clanId?.let {
            (presenter as FamilyContract.FamilyApplyView).loadFamilyDetail(it)
        }
        (presenter as FamilyContract.FamilyApplyView).loadMembers(familyInfo?.clanId)
    }

}
