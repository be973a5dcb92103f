/*
 * Shows a paged list of host candidates for the current live room and lets the user pass the host
 * seat to one of them. The presenter requests pages of 50, and the replies come back through
 * onResponse, because the activity registers itself as a channel response handler in initViews and
 * unregisters in release. Each reply is dropped unless its room number matches
 * LiveGame.getGameId(). currentPage decides whether a page replaces the list or is appended to it.
 * Pull-to-refresh and load-more each give up if the other is already running. Leave events remove
 * rows, and an approved host change reloads from page one.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.game.live.LiveGame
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

class LiveChangeHostListAct: LrsCommonMVPActivity<LiveActionContracts.LiveRoomActions>(), ResponseCallback, LiveActionContracts.UploadCallback {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, LiveChangeHostListAct::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var recyclerView: LrsRecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout

    private val hostAdapter = CandidateAdapter()
    /**
     * One-based page index that is set before each request; onResponse reads it to decide between
     * replacing and appending, so it must not change while a request is pending.
     */
    private var currentPage = 1

    override fun createPresenter(): LiveActionContracts.LiveRoomActions {
        return LiveRoomActionPresenter(this)
    }

    override fun getContentLayoutId(): Int {
        return ResourceHelper.getLayoutId("activity_live_change_host_list")
    }

    override fun initSavedState(savedInstanceState: Bundle?) {
        super.initSavedState(savedInstanceState)

        recyclerView = findViewByName("recyclerView")
        refreshLayout = findViewByName("refreshLayout")

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = hostAdapter
        hostAdapter.setEnableLoadMore(true)
        recyclerView.setEmptyText("没有在线的管理人员，快去邀请吧！")
        recyclerView.setEmptyImage(ResourceHelper.getDrawableId("pic_hei"))
    }

    override fun initViews() {
        setTitle("传递主持位", 0)
        AppController.get().registerChannelResponseHandler(this)
        requestFirstPage()
    }

    private fun requestFirstPage() {
        // While a load-more is in flight the refresh is dropped and its spinner stopped, so that
        // resetting currentPage to 1 cannot turn the pending page's reply into a list replacement.
        if (hostAdapter.isLoading) {
            refreshLayout.isRefreshing = false
            return
        }
        currentPage = 1
        presenter.requestUserList(Live.ListType.TYPE_HOST_CANDIDATE, currentPage, 50)
    }

    private fun requestNextPage() {
        // Mirrors requestFirstPage: an active refresh wins, and load-more is marked complete so
        // the adapter can trigger it again later.
        if (refreshLayout.isRefreshing) {
            hostAdapter.loadMoreComplete()
            return
        }
        // Incremented before sending, so after the first page the next request asks for page 2 and
        // its reply goes down the append branch.
        currentPage += 1
        presenter.requestUserList(Live.ListType.TYPE_HOST_CANDIDATE, currentPage, 50)
    }

    override fun initData() {
        refreshLayout.setOnRefreshListener { requestFirstPage() }
        hostAdapter.setOnLoadMoreListener({ requestNextPage() }, recyclerView)
        hostAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as Live.User
            if (view.id == ResourceHelper.getIdId("btn_change")) {
                // The screen closes right after sending, without waiting for the result; the
                // isFinishing check avoids a second finish() from a quick repeat tap.
                presenter.sendChangeHostAction(true, item.userId, true)
                if (!isFinishing) {
                    finish()
                }
            }
        }
        hostAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as Live.User
            UserDetailActivityV2.startWithChat(this,
                    ChatOne.create(item.avatar, item.nickName, item.userId))
        }
    }

    override fun release() {
        // Unregistering before super.release() stops channel replies from reaching views that are
        // being torn down.
        AppController.get().unregisterChannelResponseHandler(this)
        super.release()
    }

    override fun onResponse(cmd: Int, response: Resp.SResponse) {
        when (cmd) {
            // candidate list page
            6206 -> {
                val ret = Live.SUserList.parseFrom(response.data)
                val gameId = LiveGame.getGameId()
                if (gameId != ret.roomNo || ret.type != Live.ListType.TYPE_HOST_CANDIDATE) {
                    return
                }
                val list = ret.entriesList.toMutableList()
                val pageSize = 50
                refreshLayout.isRefreshing = false
                // Example: a first page of 30 entries replaces the data and, since 30 < 50, ends
                // load-more. A later page of exactly 50 marks load-more complete and is appended,
                // so the adapter may ask for another page.
                if (currentPage == 1) {
                    hostAdapter.setNewData(list)
                    if (list.size < pageSize) {
                        hostAdapter.loadMoreEnd(true)
                    }
                } else {
                    if (list.size < pageSize) {
                        hostAdapter.loadMoreEnd(true)
                    } else {
                        hostAdapter.loadMoreComplete()
                    }
                    hostAdapter.addData(list)
                }
            }
            // a user left the room
            6216 -> {
                val ret = Live.SLeaveRoom.parseFrom(response.data)
                val gameId = LiveGame.getGameId()
                if (gameId != ret.roomNo) {
                    return
                }
                // Only the first row whose userId matches is removed, and a user not in the list
                // is ignored.
                val index = hostAdapter.data.indexOfFirst { it.userId == ret.userId }
                if (index != -1) {
                    hostAdapter.remove(index)
                }
            }
            // host change result
            6252 -> {
                val ret = Live.SChangeHost.parseFrom(response.data)
                val gameId = LiveGame.getGameId()
                if (gameId != ret.roomNo) {
                    return
                }
                // Only an approved result, not a pending request, changes who can take the seat,
                // so only then is the list reloaded from page one.
                if (!ret.isRequest && ret.approval) {
                    requestFirstPage()
                }
            }
        }
    }

    private class CandidateAdapter: BaseQuickAdapter<Live.User, BaseViewHolder>(ResourceHelper.getLayoutId("item_live_change_host_list")) {

        override fun convert(helper: BaseViewHolder, item: Live.User) {
            bindItem(helper, item)
        }

        protected fun bindItem(helper: BaseViewHolder, item: Live.User) {
            val avatarView = helper.getView<AvatarImageView>(ResourceHelper.getIdId("avatarView"))
            avatarView.setAvatarUrl(item.avatar)
            avatarView.setHeadWearUrl(item.head)
            helper.setText(ResourceHelper.getIdId("nameView"), item.nickName)
            helper.getView<TextView>(ResourceHelper.getIdId("nameView")).run {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, DisplayTextUtil.getGenderIconRes(item.sex), 0)
            }
            val statusIconId = getStatusIconRes(item.userStatus)
            // With BaseViewHolder.setGone the second argument means visible, so the role icon
            // shows only when the status maps to a drawable.
            helper.setGone(ResourceHelper.getIdId("roleView"), statusIconId != 0)
            if (statusIconId != 0) {
                helper.setImageResource(ResourceHelper.getIdId("roleView"), statusIconId)
            }
            // Registering the child click is what routes btn_change taps to the activity's
            // setOnItemChildClickListener.
            helper.addOnClickListener(ResourceHelper.getIdId("btn_change"))
        }

        /**
         * OWNER, BRIDE and GROOM share one icon and MANAGER has its own. Any other status,
         * including null, returns 0, which bindItem reads as "no icon".
         */
        fun getStatusIconRes(status: Defined.LiveUserStatus?): Int {
            return when (status) {
                Defined.LiveUserStatus.OWNER,
                Defined.LiveUserStatus.BRIDE,
                Defined.LiveUserStatus.GROOM -> {
                    ResourceHelper.getDrawableId("ui_icon_vr_fangzhu")
                }
                Defined.LiveUserStatus.MANAGER -> {
                    ResourceHelper.getDrawableId("ui_icon_vr_guanli")
                }
                else -> 0
            }
        }
    }

}
