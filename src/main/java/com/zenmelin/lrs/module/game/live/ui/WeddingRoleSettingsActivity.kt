/*
 * Lets the user view and change who holds one wedding role (type 0, 1 or 2) using a single list
 * that runs in two modes. In holder mode it asks the presenter for the role's current holders, and
 * the remove button sends back the IDs left unchecked through replaceUsers. Tapping contentLayout
 * switches to picking mode, which pages through friends and submits selectedUserList from
 * onSubmitClicked. Server replies arrive in onResponse as message 6206 (user lists) or 6208 (role
 * change result), and replies for another room are ignored. selectMode, page and the two user
 * lists are shared state that each mode resets when it is entered.
 */
package com.zenmelin.lrs.module.game.live.ui

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.protobuf.InvalidProtocolBufferException
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.ui.action.LiveActionContracts
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomActionPresenter
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.widget.AvatarImageView
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Resp

class WeddingRoleSettingsActivity : LrsCommonMVPActivity<Presenter>(), ResponseCallback, LiveActionContracts.UploadCallback {

    companion object {

        /**
         * The role travels as the "type" extra. A value other than 0, 1 or 2 matches no branch in
         * initViews, so no list is requested and maxCount stays 0.
         */
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, WeddingRoleSettingsActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }

    private var contentLayout: LinearLayout? = null
    private var bottomLayout: LinearLayout? = null
    private var selectionView: TextView? = null
    private var countView: TextView? = null
    private var descView: TextView? = null
    private var cancelButton: TextView? = null
    private var removeButton: TextView? = null

    private var recyclerView: LrsRecyclerView? = null
    private var adapter: UserAdapter? = null
    /**
     * Read in initToolbar, where UserAdapter(type) is also built, so initViews and initData expect
     * initToolbar to have run first.
     */
    private var type = 0
    /**
     * Set to 1 for type 0 and 4 for types 1 and 2. It caps selectedUserList while picking and is
     * the denominator shown in countView.
     */
    private var maxCount = 0
    /**
     * The next friends page to request. Mode switches reset it to 1, and each friends reply sets
     * it to s.page + 1.
     */
    private var page = 1
    /**
     * True while showing the role's current holders and false while picking from friends. The
     * setter forwards the value to the adapter, which rebinds every row because the selectedMap
     * key scheme changes with the mode.
     */
    private var selectMode = true
        set(value) {
            field = value
            adapter?.setSelectMode(value)
        }

    /**
     * The users currently chosen. Holder replies overwrite it, and picking mode adds to it and
     * removes from it as rows are toggled.
     */
    private val selectedUserList: MutableList<Live.User> by lazy { ArrayList<Live.User>() }
    /**
     * A snapshot of the holders from the last holder reply. Entering picking mode copies it into
     * selectedUserList, so existing holders count toward maxCount from the start.
     */
    private val lastSelectedUserList: MutableList<Live.User> by lazy { ArrayList<Live.User>() }

    override fun createPresenter(): Presenter = createLiveRoomActionPresenter()

    override fun initToolbar() {
        super.initToolbar()
        type = intent.getIntExtra("type", 0)
        contentLayout = findViewByName("ll")
        selectionView = findViewByName("selectionView")
        countView = findViewByName("countView")
        descView = findViewByName("descView")
        bottomLayout = findViewByName("bottomLayout")
        cancelButton = findViewByName("btn_cancel")
        removeButton = findViewByName("btn_remove")
        recyclerView = findViewByName("recyclerView")
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets type so that, in picking mode, friends who already hold this role
            // start out checked.
            this@WeddingRoleSettingsActivity.adapter = UserAdapter(type)
            setEmptyText("暂无人员")
            setEmptyImage(ResourceHelper.getDrawableId("ui_icon_wuguanliyuan"))
            setEmptyViewColor(0xFF8E4647.toInt())
            // Load-more stays off until a friends page arrives. The holder list is never paged.
            this@WeddingRoleSettingsActivity.adapter?.setEnableLoadMore(false)
            setAdapter(this@WeddingRoleSettingsActivity.adapter)
        }
    }

    override fun initViews() {
        // Registers for channel responses. release unregisters, so replies stop after the activity
        // is torn down.
        AppController.get().registerChannelResponseHandler(this)
        selectMode = true
        page = 1
        when (type) {
            0 -> {
                setTitle("设置司仪", 0)
                selectionView?.text = "选择司仪"
                recyclerView?.setEmptyText("还没有设置司仪哦！")
                descView?.text = "司仪可以控制婚礼、禁言等功能，一位好的司仪可以调动现场气氛哦！"
                (this@WeddingRoleSettingsActivity.presenter as LiveActionContracts.LiveRoomActions).requestUserList(Live.ListType.TYPE_COMPERE, page, 1)
                maxCount = 1
            }

            1 -> {
                setTitle("设置伴郎", 0)
                recyclerView?.setEmptyText("还没有设置伴郎哦！")
                selectionView?.text = "选择伴郎"
                descView?.text = "设置后在座位上时会有特殊标识哦~"
                (this@WeddingRoleSettingsActivity.presenter as LiveActionContracts.LiveRoomActions).requestUserList(Live.ListType.TYPE_GROOMSMAN, page, 4)
                maxCount = 4
            }

            2 -> {
                setTitle("设置伴娘", 0)
                selectionView?.text = "选择伴娘"
                recyclerView?.setEmptyText("还没有设置伴娘哦！")
                descView?.text = "设置后在座位上时会有特殊标识哦~"
                (this@WeddingRoleSettingsActivity.presenter as LiveActionContracts.LiveRoomActions).requestUserList(Live.ListType.TYPE_BRIDESMAID, page, 4)
                maxCount = 4
            }
        }
    }

    fun createLiveRoomActionPresenter() = LiveRoomActionPresenter(this)

    override fun getContentLayoutId(): Int = getLayoutIdByName("activity_wedding_role_setting")

    override fun initData() {
        // Enters picking mode by hiding the header and bottom bar and seeding selectedUserList
        // from lastSelectedUserList. For example, with 2 groomsmen loaded, counting starts at 2 of
        // 4. All three types request the same friends list, and only the title differs.
        contentLayout?.setOnClickListener {
            contentLayout?.setVisible(false)
            bottomLayout?.setVisible(false)
            selectMode = false
            page = 1
            selectedUserList.clear()
            selectedUserList.addAll(lastSelectedUserList)
            recyclerView?.setEmptyText("还没有互相关注的好友哦！")
            when(type) {
                0 -> {
                    setTitle("设置司仪", ResourceHelper.getDrawableId("ui_btn_queding"))
                    (presenter as LiveActionContracts.LiveRoomActions).requestUserList(Live.ListType.TYPE_FRIENDS_EXCLUDE_CP, page, 10)
                }
                1 -> {
                    setTitle("设置伴郎", ResourceHelper.getDrawableId("ui_btn_queding"))
                    (presenter as LiveActionContracts.LiveRoomActions).requestUserList(Live.ListType.TYPE_FRIENDS_EXCLUDE_CP, page, 10)
                }
                2 -> {
                    setTitle("设置伴娘", ResourceHelper.getDrawableId("ui_btn_queding"))
                    (presenter as LiveActionContracts.LiveRoomActions).requestUserList(Live.ListType.TYPE_FRIENDS_EXCLUDE_CP, page, 10)
                }
            }
        }
        // Tapping a row, rather than its checkbox, opens that user's detail page with chat.
        adapter?.setOnItemClickListener { baseQuickAdapter, _, position ->
            val user = baseQuickAdapter.getItem(position) as Live.User
            UserDetailActivityV2.startWithChat(this, ChatOne.create(user.avatar, user.nickName, user.userId))
        }
        // Checkbox taps. The key must follow the same scheme as bindItem, userId in holder mode
        // and the position string in picking mode, or the toggle would land on an entry that no
        // row reads.
        adapter?.setOnItemChildClickListener { baseQuickAdapter, _, position ->
            val userAdapter = baseQuickAdapter as UserAdapter
            val user = userAdapter.getItem(position) as Live.User
            val key = if (selectMode) user.userId else position.toString()
            val boolean = userAdapter.selectedMap[key] ?: false
            if (!boolean) {
                // The cap applies only while picking. Example: maxCount 4 with 4 already selected
                // shows the toast and leaves the row unchecked. In holder mode only the map flag
                // flips.
                if (selectedUserList.size >= maxCount && !selectMode) {
                    showToast("超过最大限制")
                } else {
                    if (!selectMode) {
                        selectedUserList.add(user)
                    }
                    userAdapter.selectedMap[key] = !boolean
                    userAdapter.notifyItemChanged(position)
                }
            } else {
                if (!selectMode) {
                    // The match is by userId rather than by position because seeded holders may
                    // not be at the tapped index in the friends list.
                    val removed = selectedUserList.indexOfFirst { it.userId == user.userId }
                    if (removed != -1) {
                        selectedUserList.removeAt(removed)
                    }
                }
                userAdapter.selectedMap[key] = !boolean
                userAdapter.notifyItemChanged(position)
            }
            // Shows the size of selectedUserList, so toggles in holder mode leave the number
            // unchanged.
            countView?.text = "(${selectedUserList.size}/$maxCount)"
        }
        // Reuses page, which the previous friends reply has already advanced to the next page
        // number.
        adapter?.setOnLoadMoreListener({
            (presenter as LiveActionContracts.LiveRoomActions).requestUserList(Live.ListType.TYPE_FRIENDS_EXCLUDE_CP, page, 10)
        }, recyclerView)
        removeButton?.setOnClickListener {
            adapter?.apply {
                // the users left unchecked are the ones that stay
                val ids = selectedMap.filterValues { !it }.keys.toList()
                showToast("正在设置...")
                (presenter as LiveActionContracts.LiveRoomActions).replaceUsers(type, ids)
            }
        }
        cancelButton?.setOnClickListener {
            finish()
        }
    }

    /**
     * In picking mode, back returns to holder mode instead of closing. It ends and disables
     * load-more, resets page and selectMode, shows the header again and reloads the holders. That
     * reply then overwrites both user lists and clears selectedMap.
     */
    override fun onBackPressed() {
        if (contentLayout?.visibility == View.VISIBLE) {
            finish()
        } else {
            adapter?.loadMoreEnd(true)
            adapter?.setEnableLoadMore(false)
            page = 1
            selectMode = true
            contentLayout?.setVisible(true)
            bottomLayout?.setVisible(true)
            when (type) {
                0 -> {
                    setTitle("设置司仪", 0)
                    recyclerView?.setEmptyText("还没有设置司仪哦！")
                    (presenter as LiveActionContracts.LiveRoomActions).requestUserList(Live.ListType.TYPE_COMPERE, page, 1)
                }
                1 -> {
                    setTitle("设置伴郎", 0)
                    recyclerView?.setEmptyText("还没有设置伴郎哦！")
                    (presenter as LiveActionContracts.LiveRoomActions).requestUserList(Live.ListType.TYPE_GROOMSMAN, page, 4)
                }
                2 -> {
                    setTitle("设置伴娘", 0)
                    recyclerView?.setEmptyText("还没有设置伴娘哦！")
                    (presenter as LiveActionContracts.LiveRoomActions).requestUserList(Live.ListType.TYPE_BRIDESMAID, page, 4)
                }
            }
        }
    }

    /**
     * Submits every selected ID, seeded holders included, as the complete new holder set for this
     * role.
     */
    override fun onSubmitClicked() {
        adapter?.apply {
            val ids = selectedUserList.map { it.userId }
            showToast("正在设置...")
            (presenter as LiveActionContracts.LiveRoomActions).replaceUsers(type, ids)
        }
    }

    override fun release() {
        AppController.get().unregisterChannelResponseHandler(this)
        super.release()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun onResponse(msgId: Int, response: Resp.SResponse) {
        // Replies are matched by raw message id. Only 6206 and 6208 are handled, and any other id
        // is ignored.
        when(msgId) {
            6206 -> {
                val s = Live.SUserList.parseFrom(response.data)
                // Drops lists that belong to a room other than the current game.
                if (s.roomNo == LiveGame.getGameId()) {
                    val users = s.entriesList.toMutableList()
                    when {
                        // Each holder branch requires both the activity's type and the list type
                        // to match. A friends list therefore always falls through to the last
                        // branch.
                        type == 0 && s.type == Live.ListType.TYPE_COMPERE -> {
                            selectedUserList.clear()
                            selectedUserList.addAll(users)
                            lastSelectedUserList.clear()
                            lastSelectedUserList.addAll(users)
                            adapter?.setNewData(users)
                            // The count comes from entriesCount as sent by the server, which is
                            // not necessarily the size of selectedUserList.
                            countView?.text = "(${s.entriesCount}/$maxCount)"
                            adapter?.setEnableLoadMore(false)
                            adapter?.disableLoadMoreIfNotFullPage(recyclerView)
                        }

                        type == 1 && s.type == Live.ListType.TYPE_GROOMSMAN -> {
                            selectedUserList.clear()
                            selectedUserList.addAll(users)
                            lastSelectedUserList.clear()
                            lastSelectedUserList.addAll(users)
                            adapter?.setNewData(users)
                            countView?.text = "(${s.entriesCount}/$maxCount)"
                            adapter?.setEnableLoadMore(false)
                            adapter?.disableLoadMoreIfNotFullPage(recyclerView)
                        }

                        type == 2 && s.type == Live.ListType.TYPE_BRIDESMAID -> {
                            selectedUserList.clear()
                            selectedUserList.addAll(users)
                            lastSelectedUserList.clear()
                            lastSelectedUserList.addAll(users)
                            adapter?.apply {
                                setNewData(users)
                                setEnableLoadMore(false)
                                disableLoadMoreIfNotFullPage(this@WeddingRoleSettingsActivity.recyclerView)
                            }
                            countView?.text = "(${s.entriesCount}/$maxCount)"
                        }
                        // Accepted only in picking mode, so a late friends reply after back has
                        // been pressed does not replace the holder list.
                        !selectMode && s.type == Live.ListType.TYPE_FRIENDS_EXCLUDE_CP -> {
                            // Page 1 replaces the rows, and later pages append them. Example:
                            // s.page 1 sets page to 2, load-more asks for page 2, and a reply with
                            // 7 users, fewer than 10, ends loading.
                            if (page == 1) {
                                adapter?.setNewData(users)
                                page = s.page + 1
                                adapter?.setEnableLoadMore(true)
                                adapter?.disableLoadMoreIfNotFullPage(recyclerView)
                            } else {
                                adapter?.setEnableLoadMore(true)
                                adapter?.disableLoadMoreIfNotFullPage(recyclerView)
                                page = s.page + 1
                                adapter?.addData(users)
                                if (users.size < 10) adapter?.loadMoreEnd(true) else adapter?.loadMoreComplete()
                            }
                        }
                    }
                }
            }

            // A role change result closes the activity only when its user type matches this
            // activity's role and room.
            6208 -> {
                val s = Live.SUserManage.parseFrom(response.data)
                if (s.roomNo == LiveGame.getGameId()) {
                    when {
                        s.userType == Live.UserType.UT_COMPERE && type == 0 -> {
                            showToast("设置成功")
                            finish()
                        }
                        s.userType == Live.UserType.UT_GROOMSMAN && type == 1 -> {
                            showToast("设置成功")
                            finish()
                        }
                        s.userType == Live.UserType.UT_BRIDESMAID && type == 2 -> {
                            showToast("设置成功")
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders one user row with a checkbox whose state lives in selectedMap, not on the Live.User.
     */
    private class UserAdapter(status: Int) : BaseQuickAdapter<Live.User, BaseViewHolder>(ResourceHelper.getLayoutId("item_wedding_role_setting")) {

        /**
         * Maps a key, either a userId or a position string depending on the mode, to whether that
         * row is checked.
         */
        val selectedMap = mutableMapOf<String, Boolean>()
        private var selectMode = true

        /**
         * Maps the activity type to the matching user status. For any other type it is null, so no
         * row starts checked while picking.
         */
        private val roleStatus = when(status) {
            0 -> Defined.LiveUserStatus.COMPERE
            1 -> Defined.LiveUserStatus.GROOMSMAN
            2 -> Defined.LiveUserStatus.BRIDESMAID
            else -> null
        }

        override fun convert(helper: BaseViewHolder, item: Live.User) {
            bindItem(helper, item)
        }

        /**
         * Rebinds all rows so each one recomputes its key under the new mode.
         */
        fun setSelectMode(value: Boolean) {
            selectMode = value
            notifyDataSetChanged()
        }

        /**
         * getOrPut stores a default only on first bind, so later rebinds keep the user's toggles.
         * In holder mode the default is unchecked. In picking mode it is checked if the user
         * already holds the role. Appended pages do not shift earlier positions, so their keys
         * stay valid.
         */
        protected fun bindItem(helper: BaseViewHolder, item: Live.User) {
            val key = if (selectMode) item.userId else helper.adapterPosition.toString()
            val boolean = if (selectMode) {
                selectedMap.getOrPut(key) { false }
            } else {
                selectedMap.getOrPut(key) { item.userStatus == roleStatus }
            }
            helper.getView<View>(ResourceHelper.getIdId("checkbox")).isSelected = boolean
            helper.setText(ResourceHelper.getIdId("nameView"), item.nickName)
            helper.getView<AvatarImageView>(ResourceHelper.getIdId("avatarView")).apply {
                setAvatarUrl(item.avatar)
                setHeadWearUrl(item.head)
            }
            // Routes checkbox taps to the activity's child-click listener.
            helper.addOnClickListener(ResourceHelper.getIdId("checkbox"))
        }

        /**
         * Clears the flags before new data arrives, because position keys from the previous list
         * would otherwise mark the wrong rows.
         */
        override fun setNewData(data: MutableList<Live.User>?) {
            selectedMap.clear()
            super.setNewData(data)
        }
    }
}
