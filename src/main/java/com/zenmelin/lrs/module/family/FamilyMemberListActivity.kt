/*
 * Shows the members of one family, whose id comes from the launching intent, and lets a host
 * invite members or remove them. A host sees a spinner: "添加" shares an invite, and "移除" switches
 * to edit mode. Edit mode sets mutual on every adapter item, shows the operate bar and turns off
 * pull-to-refresh. Remove collects the items whose followed flag is set and asks for confirmation.
 * It then calls the presenter, and showRemoveResult leaves edit mode and reloads on success. The
 * adapter's items and their mutual and followed flags are the state shared by the spinner, the
 * buttons and exitEditMode.
 */
package com.zenmelin.lrs.module.family

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmelin.lrs.http.result.FollowHelper
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.manager.UserDetailLauncher
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.adapter.FamilyMemberListAdapter
import com.zenmelin.lrs.module.family.presenter.FamilyMemberPresenter
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.share.ShareHelper
import com.zenmelin.lrs.util.share.ShareRoomData
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.lrs.widget.spinner.NiceSpinnerV2

/**
 * 家族成员
 */
class FamilyMemberListActivity : LrsCommonMVPActivity<FamilyContract.FamilyApplicationView>(), FamilyContract.MemberListView {

    private var refreshLayout: SwipeRefreshLayout? = null
    private var memberList: LrsRecyclerView? = null
    private var operateLayout: LinearLayout? = null
    private var cancelButton: TextView? = null
    private var removeButton: TextView? = null

    private var memberAdapter: FamilyMemberListAdapter? = null
    /**
     * Read from the "hasOperate" extra, defaulting to false; it only decides whether the spinner
     * is made visible.
     */
    private var hasOperate: Boolean = false
    /**
     * When null, no member load is ever started (initViews, refresh and showRemoveResult all check
     * it), but removeMembers is still called with it.
     */
    private var familyId: String? = null

    private var spinner: NiceSpinnerV2? = null

    override fun getContentLayoutId(): Int {
        return getLayoutIdByName("activity_family_member_list")
    }

    override fun createPresenter(): FamilyMemberPresenter {
        return FamilyMemberPresenter(this)
    }

    override fun initToolbar() {
        super.initToolbar()
        hasOperate = intent.getBooleanExtra("hasOperate", false)
        familyId = intent.getStringExtra("familyId")
        setTitle("家族成员", 0)
        refreshLayout = findViewByName("swipeRefreshLayout")
        memberList = findViewByName("family_member_list")
        operateLayout = findViewByName("operate_ll")
        cancelButton = findViewByName("cancel_btn")
        removeButton = findViewByName("remove_btn")
        spinner = findViewByName("nice_spinner")
        // The spinner is only ever made visible here, never hidden, so for non-hosts its
        // visibility is whatever the layout declares.
        if (hasOperate) {
            spinner?.visibility = View.VISIBLE
        }
        memberList?.layoutManager = LinearLayoutManager(activity)
        memberAdapter = FamilyMemberListAdapter()
        memberList?.adapter = memberAdapter
    }

    override fun initViews() {
        // Copied into a local val so the null check smart-casts; familyId is a mutable property.
        val id = familyId
        if (id != null) {
            (presenter as FamilyContract.FamilyApplicationView)
                    .loadMembers(id)
        }
    }

    override fun initData() {
        // Positions 0 and 1 of these labels match the two branches in onItemSelected.
        spinner?.setItems(listOf("添加", "移除"))
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Edit mode is left before sharing; a null familyId becomes "" in both the title
                // and the subtitle.
                if (position == 0) {// 添加
                    exitEditMode()
                    ShareRoomData("", "").let {shareData ->
                        shareData.subtitle = "家族ID:\n${familyId?: ""}"
                        shareData.title = familyId?: ""
                        ShareHelper.shareLrsInvite(this@FamilyMemberListActivity, shareData, true)
                    }
                }else { // 移除
                    // A list of exactly one member counts as nothing to remove; a null adapter or
                    // data, or size 0, skips this check and enters edit mode.
                    val oldSize = memberAdapter?.data?.size
                    if (oldSize != null && oldSize == 1) {
                        showToast("当前无可移除的成员~")
                        return
                    }
                    operateLayout?.visibility = View.VISIBLE
                    // mutual set to true on every item marks edit mode for the adapter, and
                    // notifyDataSetChanged redraws all rows; exitEditMode reverses both.
                    memberAdapter?.data?.forEach {
                        it.mutual = true
                    }
                    memberAdapter?.notifyDataSetChanged()
                    // With refresh off, a pull cannot call replaceData and swap out the items
                    // while a selection is being made.
                    refreshLayout?.isEnabled = false
                }
            }

        }

        // The loading indicator started by the pull is cleared in showMembers, whether the load
        // succeeded or failed.
        refreshLayout?.setOnRefreshListener {
            val id = familyId
            if (id != null) {
                (presenter as FamilyContract.FamilyApplicationView)
                        .loadMembers(id)
            }
        }

        memberAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as? FollowHelper.FollowUser)?.let {
                // Tapping your own entry, whose id equals the session key, opens nothing.
                if (it.id != UserManager.get().sessionKey) {
                    UserDetailLauncher.openUserDetail(activity,
                            ChatOne.create(it.avatar, it.nickname, it.id),
                            false, true)
                }
            }
        }

        cancelButton?.setOnClickListener {
            exitEditMode()
        }

        removeButton?.setOnClickListener {
            // The two lists are parallel: index i of removeIds and removeNicks belong to the same
            // member.
            val removeIds = ArrayList<String>()
            val removeNicks = ArrayList<String>()
            if (memberAdapter != null) {
                memberAdapter?.data?.forEach {
                    if (it.followed) {
                        removeIds.add(it.id)
                        removeNicks.add(it.nickname)
                    }
                }
                // For example, with three rows but none flagged followed, removeIds is empty, so
                // only this toast appears and no dialog is shown.
                if (removeIds.size <= 0) {
                    showToast("没有选中任何可移除的成员")
                    return@setOnClickListener
                }
                // The dialog shows the count; two flagged members give "确定要移除2名成员？".
                DialogUtils.showConfirmDialog(this, null,
                        "确定要移除${removeIds.size}名成员？", DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    (presenter as FamilyContract.FamilyApplicationView)
                            .removeMembers(familyId, removeIds, removeNicks)

                    // The mutual flags are left as they are here; exitEditMode clears them when
                    // showRemoveResult reports success.
                    operateLayout?.visibility = View.GONE
                    refreshLayout?.isEnabled = true
                })
            }
        }
    }

    /**
     * Shared by the add branch, the cancel button and a successful removal, so all three leave the
     * same state: no mutual rows, operate bar hidden, refresh on.
     */
    fun exitEditMode() {
        memberAdapter?.data?.forEach {
            it.mutual = false
        }
        memberAdapter?.notifyDataSetChanged()
        operateLayout?.visibility = View.GONE
        refreshLayout?.isEnabled = true
    }

    /**
     * On success the whole member list is fetched again rather than edited locally; on failure
     * only msg is shown.
     */
    override fun showRemoveResult(success: Boolean, list: List<String>, msg: String?) {
        if (success) {
            exitEditMode()
            val id = familyId
            if (id != null) {
                (presenter as FamilyContract.FamilyApplicationView)
                        .loadMembers(id)
            }
        }else {
            showToast(msg)
        }
    }

    /**
     * The refresh indicator is stopped on both paths; a null list means failure and leaves the
     * current rows in place.
     */
    override fun showMembers(list: List<FollowHelper.FollowUser>?, error: String?) {
        refreshLayout?.isRefreshing = false
        if (list != null) {
            memberAdapter?.replaceData(list)
        }else {
            showToast(error)
        }
    }

    companion object {
        /**
         * isHost is stored under the "hasOperate" extra, which initToolbar reads back; familyId
         * may be null.
         */
        fun start(context: Context, familyId: String?, isHost: Boolean) {
            val intent = Intent(context, FamilyMemberListActivity::class.java).apply {
                putExtra("familyId", familyId)
                putExtra("hasOperate", isHost)
            }
            context.startActivity(intent)
        }
    }
}
