/*
 * Shows a voice room's blacklist as a paged list and lets each entry be removed. Loading and
 * removal go out over the socket channel and come back asynchronously. fetchPage only sends the
 * list request, and onResponse turns the matching reply into a page for the base list or drops the
 * removed row. The fragment registers as a channel handler in initViews and unregisters in
 * onDestroyView, and selectedPosition links a tap to its later reply.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BaseListFragment
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.PageResult
import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.ui.action.LiveActionContracts
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomActionPresenter
import com.zenmelin.lrs.module.game.live.ui.adapter.VoiceRoomBlackListAdapter
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.communication.netty.NettyManager
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Resp
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * <pre>
 *     desc   : 语音聊天室黑名单
 * </pre>
 */
class VoiceRoomBlackListFragment: BaseListFragment<Live.User, VoiceRoomBlackListAdapter, Presenter>(), ResponseCallback , LiveActionContracts.UploadCallback {

    /**
     * Index of the row whose removal was last requested. It is -1 until a row's button is tapped
     * and is read again when the removal reply arrives.
     */
    private var selectedPosition: Int = -1

    companion object Factory {
        fun newInstance(): VoiceRoomBlackListFragment {
            val bundle = Bundle()
            return VoiceRoomBlackListFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getPageName() = "VoiceRoomBlackListFragment"

    override fun createPresenter(): Presenter? = createActionPresenter()

    override fun createAdapter(): VoiceRoomBlackListAdapter = createBlackListAdapter()

    override fun initViews(view: View) {
        super.initViews(view)

        recyclerView.setEmptyImage(ResourceHelper.getDrawableId("pic_hei"))
        recyclerView.setEmptyText("黑名单里还没有人呢~")
        recyclerView.setEmptyViewColor(Color.parseColor("#8e4647"))
        AppController.get().registerChannelResponseHandler(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun getPageSize(): Int = 100

    override fun fetchPage(cursor: String?, pageSize: Int): Observable<ApiResult<PageResult<Live.User>>>? {
        loadBlackList(cursor,pageSize)
        // Returns null because the page arrives through onResponse and not through this
        // Observable.
        return null
    }

    override fun initListeners() {
        super.initListeners()
        (getAdapter() as VoiceRoomBlackListAdapter?)?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == ResourceHelper.getIdId("btn_save")) {
                // Recorded before the call so that onResponse can match the reply to this row.
                selectedPosition = position
                val blackUser = adapter.data[position] as Live.User
                (presenter as LiveActionContracts.LiveRoomActions?)?.unblacklistUser(blackUser.userId)
            }
        }
    }

    protected fun createActionPresenter(): LiveActionContracts.LiveRoomActions {
        return LiveRoomActionPresenter(this)
    }

    protected fun createBlackListAdapter() = VoiceRoomBlackListAdapter()

    private fun loadBlackList(cursor: String?, pageSize: Int): Disposable {
        val req = Live.CUserList.newBuilder().setRoomNo(LiveGame.gameId)
        // The cursor is the page number as text. Null or empty starts at page 1; otherwise it is
        // parsed, so "2" requests page 2.
        val page = if (TextUtils.isEmpty(cursor)) 1 else cursor?.toInt() ?: 1
        val cUserList = req.setPage(page).setPageSize(pageSize).setType(Live.ListType.TYPE_BLACK).build()
        // The send is fired and forgotten, and its reply is handled in onResponse.
        return NettyManager.send(cUserList)
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    override fun onResponse(msgId: Int, response: Resp.SResponse) {
        when (msgId) {
            // 用户列表
            6206 -> {
                val userList = Live.SUserList.parseFrom(response.data)
                // Replies for another room or for another list type are ignored.
                if (!LiveGame.isRoomNoDifferent(userList.roomNo) &&
                        userList.type == Live.ListType.TYPE_BLACK) {
                    val result = PageResult<Live.User>()
                    // The next cursor is the reply's page plus one. For example, page 1 gives "2",
                    // so the base list's next fetch asks for page 2.
                    result.nextCursor = (userList.page + 1).toString()
                    val userList1 = ArrayList<Live.User>()
                    userList1.addAll(userList.entriesList)
                    result.items = userList1
                    result.count = userList1.size
                    onPageLoaded(result)
                }
            }
            // 用户管理结果
            6208 -> {
                val userManage = Live.SUserManage.parseFrom(response.data)
                if (!LiveGame.isRoomNoDifferent(userManage.roomNo)
                        && userManage.op == Live.UserManageOp.DELETE
                        && userManage.userType == Live.UserType.BLACK) {
                    // The reply carries only the target user, so it is checked against the row
                    // remembered in selectedPosition before that row is removed.
                    val userId = (getAdapter() as VoiceRoomBlackListAdapter?)?.data?.get(selectedPosition)?.userId
                    if (userId == userManage.targetUser.userId) {
                            (getAdapter() as VoiceRoomBlackListAdapter?)?.data?.removeAt(selectedPosition)
                            (getAdapter() as VoiceRoomBlackListAdapter?)?.notifyDataSetChanged()
                            ToastUtil.show3("解除成功")
                        }

                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in initViews, so replies stop reaching this fragment once its
        // view is gone.
        AppController.get().unregisterChannelResponseHandler(this)
    }
}
