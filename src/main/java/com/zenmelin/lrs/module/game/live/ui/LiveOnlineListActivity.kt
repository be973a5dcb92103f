/*
 * Shows a paged list of the users online in the current live room, with kick and microphone
 * buttons on each row. Page requests go out through the presenter, but results arrive through the
 * channel response handler that initViews registers and release removes. onResponse picks a branch
 * by message type: it fills or appends pages, flips one user's microphone flag, removes a user who
 * left, or reloads after a host change. Each branch first checks that the message's room number
 * matches the current game. The nested adapter stores role flags when it is built and again in
 * refreshFlags, and uses them to decide which buttons each row shows.
 */
package com.zenmelin.lrs.module.game.live.ui

import android.content.Context
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.LiveUserStatusHelper
import com.zenmelin.lrs.module.game.live.ui.action.LiveActionContracts
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomActionPresenter
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.util.DisplayTextUtil
import com.zenmelin.lrs.widget.AvatarImageView
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Resp

// 在线用户列表
class LiveOnlineListActivity : LrsCommonMVPActivity<LiveRoomActionPresenter>(), ResponseCallback,
        LiveActionContracts.UploadCallback {

    /**
     * Opens the list with a plain intent that carries no extras, so the room always comes from
     * LiveGame.instance.
     */
    companion object Launcher {

        fun start(context: Context) {
            val intent = Intent(context, LiveOnlineListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val userAdapter: LiveOnlineListAdapter by lazy {
        LiveOnlineListAdapter()
    }
    /**
     * A 1-based page index. loadFirstPage resets it and loadNextPage increments it. onResponse
     * reads its value when a reply arrives to decide whether the reply replaces the list or is
     * appended to it.
     */
    private var pageNo = 1

    private lateinit var onlineView: TextView
    private lateinit var recyclerView: LrsRecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout

    override fun createPresenter(): LiveRoomActionPresenter {
        return createLiveRoomActionPresenter()
    }

    override fun initToolbar() {
        super.initToolbar()
        // These lateinit views are looked up here, and initViews and initData read them. This
        // method must therefore run before those two, or the first access throws
        // UninitializedPropertyAccessException.
        onlineView = findViewByName("onlineView")
        recyclerView = findViewByName("recyclerView")
        refreshLayout = findViewByName("refreshLayout")
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = userAdapter
        userAdapter.setEnableLoadMore(true)
        // Turns load-more off again when the first items do not fill the RecyclerView, so a short
        // list shows no footer.
        userAdapter.disableLoadMoreIfNotFullPage(recyclerView)
        recyclerView.setEmptyText("房间还没有在线玩家，快去邀请吧！")
        recyclerView.setEmptyImage(ResourceHelper.getDrawableId("pic_hei"))
    }

    override fun initViews() {
        setTitle("在线列表", 0)
        // The count comes from LiveGame, not from the list size. It is refreshed on every channel
        // response.
        onlineView.text = "${LiveGame.instance.getOnlineAmount()}人"
        // Registration lets onResponse receive channel messages of every type, so each branch
        // there filters by type and room.
        AppController.get().registerChannelResponseHandler(this)
        loadFirstPage()
    }

    override fun initData() {
        userAdapter.setOnItemChildClickListener { adapter, view, position ->
            val user = adapter.getItem(position) as Live.User
            // Only btn_kick and btn_mic report child clicks, because convert registers just those
            // two ids.
            if (view.id == ResourceHelper.getIdId("btn_kick")) {
                // Hosts are protected only while a live game is running. Outside one, any kick
                // request is passed to the presenter.
                if (LiveGame.isLiveGame() && LiveGame.instance.isAnchor(user.userId)) {
                    showToast("无法将主持人踢出，请先转移主持位")
                } else {
                    presenter.kickFromMicrophone(user.userId)
                }
            } else if (view.id == ResourceHelper.getIdId("btn_mic")) {
                // The row's current microphone flag decides whether the tap asks the user to leave
                // the mic or to take it.
                if (user.microphone) {
                    // 让下麦
                    if (LiveGame.isLiveGame() && LiveGame.instance.isAnchor(user.userId)) {
                        showToast("无法将主持人下麦，请先转移主持位")
                    } else {
                        presenter.requestAudience(user.userId)
                    }
                } else {
                    // 请让上麦
                    presenter.requestMicrophone(user.userId)
                }
            }
        }
        // Tapping anywhere else on a row opens that user's detail page with chat, built from the
        // row's avatar, nickname and id.
        userAdapter.setOnItemClickListener { adapter, view, position ->
            val user = adapter.getItem(position) as Live.User
            val chatOne = ChatOne.create(user.avatar, user.nickName, user.userId)
            UserDetailActivityV2.startWithChat(this, chatOne)
        }
        refreshLayout.setOnRefreshListener {
            loadFirstPage()
        }
        // Load-more is bound to recyclerView so the adapter can detect scrolling to the end.
        userAdapter.setOnLoadMoreListener({ loadNextPage() }, recyclerView)
    }

    private fun loadFirstPage() {
        // Refresh and load-more block each other. If a load-more is running, a pull-to-refresh is
        // dropped and only its spinner is cleared. Otherwise the list restarts at page 1 with a
        // page size of 20.
        if (!userAdapter.isLoading) {
            pageNo = 1
            presenter.requestUserList(Live.ListType.TYPE_ONLINE, pageNo, 20)
        } else {
            refreshLayout.isRefreshing = false
        }
    }

    private fun loadNextPage() {
        // While a refresh is showing, load-more is ignored. Calling loadMoreComplete resets the
        // footer so it can fire later, and pageNo stays unchanged.
        if (!refreshLayout.isRefreshing) {
            pageNo += 1
            // Example: after page 1, the first load-more requests page 2 with size 20.
            presenter.requestUserList(Live.ListType.TYPE_ONLINE, pageNo, 20)
        } else {
            userAdapter.loadMoreComplete()
        }
    }

    override fun onResponse(type: Int, response: Resp.SResponse) {
        onlineView.text = "${LiveGame.instance.getOnlineAmount()}人"
        when (type) {
            // A user list reply is used only when its room and its online list type both match.
            // Other list types that arrive through the same handler are ignored.
            6206 -> {
                val list = Live.SUserList.parseFrom(response.data)
                val currentRoomNo = LiveGame.instance.gameId
                if (currentRoomNo == list.roomNo && list.type == Live.ListType.TYPE_ONLINE) {
                    val users = list.entriesList
                    val data = users.toMutableList()
                    refreshLayout.isRefreshing = false
                    // Page 1 refreshes the adapter flags before setNewData, so every row is bound
                    // with the viewer's current role. Example: 13 users replace the list, and
                    // because 13 < 20 load-more ends with the footer hidden.
                    if (pageNo == 1) {
                        userAdapter.refreshFlags()
                        userAdapter.setNewData(data)
                        if (data.size < 20) {
                            userAdapter.loadMoreEnd(true)
                        }
                    } else {
                        // On later pages, a full page of 20 keeps load-more open. Any shorter page
                        // ends it. If the last page holds exactly 20 users, one more request
                        // follows, and its empty reply ends the loading.
                        if (data.size < 20) {
                            userAdapter.loadMoreEnd(true)
                        } else {
                            userAdapter.loadMoreComplete()
                        }
                        userAdapter.addData(data)
                    }
                }
            }
            // Only the two microphone ops change a row's flag. Every other op maps to null and is
            // ignored.
            6212 -> {
                val manage = Live.SMicrophoneManage.parseFrom(response.data)
                val currentRoomNo = LiveGame.instance.gameId
                if (currentRoomNo == manage.roomNo) {
                    val op = manage.op
                    val micOn = when (op) {
                        Live.MicrophoneOp.REQUEST_FOR_MICROPHONE -> true
                        Live.MicrophoneOp.REQUEST_FOR_AUDIENCE -> false
                        else -> null
                    }
                    if (micOn != null) {
                        val data = userAdapter.data
                        // Rows are matched by userId. A target user who is not in the pages loaded
                        // so far is skipped.
                        val index = data.indexOfFirst { it.userId == manage.targetUser.userId }
                        if (index != -1) {
                            // The user message is rebuilt through toBuilder with the new flag.
                            // setData then replaces that row and binds it again.
                            val user = userAdapter.getItem(index)?.toBuilder()?.setMicrophone(micOn)?.build()
                            if (user != null) {
                                userAdapter.setData(index, user)
                            }
                        }
                    }
                }
            }
            // A user who leaves the room is removed from the list if they are in the loaded pages.
            6216 -> {
                val room = Live.SLeaveRoom.parseFrom(response.data)
                val currentRoomNo = LiveGame.instance.gameId
                if (currentRoomNo == room.roomNo) {
                    val data = userAdapter.data
                    val index = data.indexOfFirst { it.userId == room.userId }
                    if (index != -1) {
                        userAdapter.remove(index)
                    }
                }
            }
            6252 -> {
                val host = Live.SChangeHost.parseFrom(response.data)
                val currentRoomNo = LiveGame.instance.gameId
                // Only an approved change that is not itself a request triggers a reload. Anchor
                // status changes which buttons rows show, and a reload from page 1 also refreshes
                // the adapter flags.
                if (currentRoomNo == host.roomNo && !host.isRequest && host.approval) {
                    // 主持人变更已通过，重新加载列表
                    loadFirstPage()
                }
            }
        }
    }

    /**
     * createPresenter delegates here, so the presenter receives this activity as its callback.
     */
    fun createLiveRoomActionPresenter(): LiveRoomActionPresenter {
        return LiveRoomActionPresenter(this)
    }

    override fun getContentLayoutId(): Int {
        // The layout ids are resolved by name at runtime through ResourceHelper.
        return ResourceHelper.getLayoutId("activity_live_online_list")
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("layout_base_page_live_online")
    }

    override fun release() {
        // The handler is removed before the base release, so no channel reply reaches onResponse
        // after teardown.
        AppController.get().unregisterChannelResponseHandler(this)
        super.release()
    }

    //用户视图适配器
    private class LiveOnlineListAdapter : BaseQuickAdapter<Live.User, BaseViewHolder>(ResourceHelper.getLayoutId("item_live_online_list")) {

        /**
         * These flags are read once, when the lazy adapter is first created, and they stay stale
         * until refreshFlags runs on the next page-1 reply.
         */
        private var autoRefresh = LiveGame.instance.isPending
        private var isMemberOfRoom = LiveGame.instance.isManager(UserManager.get().userId)
        private var canManage = LiveGame.instance.isCurrentUserAnchor() && LiveGame.isLiveGame()

        fun refreshFlags() {
            autoRefresh = LiveGame.instance.isPending
            isMemberOfRoom = LiveGame.instance.isManager(UserManager.get().userId)
            canManage = LiveGame.instance.isCurrentUserAnchor() && LiveGame.isLiveGame()
        }

        override fun convert(helper: BaseViewHolder, item: Live.User) {
            val micView = helper.getView<AvatarImageView>(ResourceHelper.getIdId("avatarView"))
            micView.setAvatarUrl(item.avatar)
            micView.setHeadWearUrl(item.head)
            helper.setText(ResourceHelper.getIdId("nameView"), item.nickName)
            helper.getView<TextView>(ResourceHelper.getIdId("nameView")).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    DisplayTextUtil.getGenderIconRes(item.sex), 0)
            val roleIcon = getRoleIconRes(item.userStatus)
            // setGone shows the view when its second argument is true. The role badge is therefore
            // shown only when getRoleIconRes returns a nonzero id.
            helper.setGone(ResourceHelper.getIdId("roleView"), roleIcon != 0)
            if (roleIcon != 0) {
                helper.setImageResource(ResourceHelper.getIdId("roleView"), roleIcon)
            }
            helper.setGone(ResourceHelper.getIdId("micView"), item.microphone)
            // btn_man is hidden on every row.
            helper.setGone(ResourceHelper.getIdId("btn_man"), false)
            // Pending branch: the kick button shows for other users who are neither owner/couple
            // nor anchor. The mic button also shows for any non-anchor user, including the viewer,
            // while a live game runs. Outside a live game no one counts as anchor, so the mic
            // button shows only on other users' rows who are not owner/couple.
            if (autoRefresh) {
                val isSelf = UserManager.get().userId == item.userId
                val userIsOwnerOrCouple = LiveUserStatusHelper.isOwnerOrCouple(item.userStatus)
                val userIsAnchor = LiveGame.isLiveGame() && LiveGame.instance.isAnchor(item.userId)
                helper.setGone(ResourceHelper.getIdId("btn_kick"), !isSelf && !userIsOwnerOrCouple && !userIsAnchor)
                helper.setGone(ResourceHelper.getIdId("btn_mic"), !userIsAnchor && LiveGame.isLiveGame() || !isSelf && !userIsOwnerOrCouple && !userIsAnchor)
                helper.setText(ResourceHelper.getIdId("btn_mic"), if (item.microphone) "下麦" else "上麦")
            } else {
                // When the viewer is the anchor in a live game, the kick button shows on every row
                // except the viewer's own and owner/couple rows. The mic button shows on every row
                // except the viewer's own.
                if (canManage) {
                    val userIsOwnerOrCouple = LiveUserStatusHelper.isOwnerOrCouple(item.userStatus)
                    val isSelf = UserManager.get().userId == item.userId
                    helper.setGone(ResourceHelper.getIdId("btn_kick"), !userIsOwnerOrCouple && !isSelf)
                    helper.setGone(ResourceHelper.getIdId("btn_mic"), !isSelf)
                    helper.setText(ResourceHelper.getIdId("btn_mic"), if (item.microphone) "下麦" else "上麦")
                } else {
                    // For managers, kick is hidden on anchor, owner/couple and manager/compere
                    // rows. Mic is hidden on anchor and owner/couple rows. It shows on a
                    // manager/compere row only when that row is the viewer's own.
                    if (isMemberOfRoom) {
                        val userIsAnchor = LiveGame.isLiveGame() && LiveGame.instance.isAnchor(item.userId)
                        val userIsOwnerOrCouple = LiveUserStatusHelper.isOwnerOrCouple(item.userStatus)
                        val isSelf = UserManager.get().userId == item.userId
                        val userIsManagerOrCompere = LiveUserStatusHelper.isManagerOrCompere(item.userStatus)
                        helper.setGone(ResourceHelper.getIdId("btn_kick"), !userIsAnchor && !userIsOwnerOrCouple && !userIsManagerOrCompere)
                        helper.setGone(ResourceHelper.getIdId("btn_mic"), !userIsAnchor && !userIsOwnerOrCouple && (!userIsManagerOrCompere || userIsManagerOrCompere && isSelf))
                        helper.setText(ResourceHelper.getIdId("btn_mic"), if (item.microphone) "下麦" else "上麦")
                    } else {
                        // Viewers with no role see neither button. The mic text is still set so
                        // that the rebound view stays consistent.
                        helper.setGone(ResourceHelper.getIdId("btn_kick"), false)
                        helper.setGone(ResourceHelper.getIdId("btn_mic"), false)
                        helper.setText(ResourceHelper.getIdId("btn_mic"), if (item.microphone) "下麦" else "上麦")
                    }
                }
            }
            // These ids feed the child-click listener set in initData, even when the buttons are
            // hidden.
            helper.addOnClickListener(ResourceHelper.getIdId("btn_kick"), ResourceHelper.getIdId("btn_mic"))
        }

        /**
         * Returns 0 for null or any status without a badge, and convert then hides the role view.
         * Bride, groom and owner share one icon.
         */
        fun getRoleIconRes(status: Defined.LiveUserStatus?): Int {
            if (status != null) {
                return when (status) {
                    Defined.LiveUserStatus.BRIDE, Defined.LiveUserStatus.GROOM, Defined.LiveUserStatus.OWNER -> ResourceHelper.getDrawableId("ui_icon_vr_fangzhu")
                    Defined.LiveUserStatus.MANAGER -> ResourceHelper.getDrawableId("ui_icon_vr_guanli")
                    Defined.LiveUserStatus.COMPERE -> ResourceHelper.getDrawableId("ui_icon_vr_siyi")
                    else -> return 0
                }
            }
            return 0
        }
    }
}
