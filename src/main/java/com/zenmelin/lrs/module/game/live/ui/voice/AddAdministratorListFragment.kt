/*
 * Shows a paged list of live-room users from which one can be promoted to room admin, with pages
 * loaded over the channel connection instead of through an HTTP observable. fetchPage only sends a
 * CUserList request, and the reply arrives later in onResponse, which builds a PageResult and
 * passes it to onPageLoaded. Tapping a row's add button asks the presenter to add that user as
 * admin and remembers the row. A matching SUserManage reply then updates that row's status and
 * refreshes the adapter. The fragment registers as a channel response handler in initViews and
 * unregisters in onDestroyView, so replies are handled only while its view exists.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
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
import com.zenmelin.lrs.listener.ThrottledChildClickListener
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.ui.action.LiveActionContracts
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomActionPresenter
import com.zenmelin.lrs.module.game.live.ui.adapter.OnlineUserListAdapter
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.communication.netty.LrsRemoteProxy
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Resp
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AddAdministratorListFragment : BaseListFragment<Live.User, OnlineUserListAdapter, LiveActionContracts.LiveRoomActions>() ,ResponseCallback ,LiveActionContracts.UploadCallback{
    companion object {
        /**
         * The type stored here is read back in onAttach, sent as the request's ListType, and
         * compared against each reply.
         */
        fun newInstance(type : Int) : AddAdministratorListFragment{
            val bundle = Bundle()
            val fragment = AddAdministratorListFragment()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }

    }
    private  var listType : Int = 0
    /**
     * Row of the user most recently sent an add-admin request, -1 until a tap; onResponse reads it
     * through getOrNull, so -1 or an out-of-range index yields null instead of throwing.
     */
    private var targetPosition = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = arguments
        // Requires arguments to be set as newInstance does, otherwise the !! throws.
        listType = bundle!!.getInt("type")
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        recyclerView.setEmptyImage(0)
        recyclerView.setEmptyText("")
        AppController.get().registerChannelResponseHandler(this)
    }

    override fun createAdapter(): OnlineUserListAdapter {
        val user = UserManager.get().user
        val isPending = LiveGame.instance.isPending
        val isAdmin = LiveGame.instance.isManager(user.id)
        // display mode: pending live, room admin, or ordinary user
        return OnlineUserListAdapter(2,
                when {
                    // Pending is checked first, so a pending user who is also a manager gets mode
                    // 1.
                    isPending -> 1
                    isAdmin -> 2
                    else -> 3
                })
    }

    override fun initListeners() {
        super.initListeners()
        (adapter as OnlineUserListAdapter?)?.let { onlineAdapter ->
            onlineAdapter.setOnItemChildClickListener(object : ThrottledChildClickListener() {
                override fun onChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
                    // Only the add-admin button sends a request, and the tapped row is remembered
                    // for the later SUserManage reply.
                    if (view.id == ResourceHelper.getIdId("add_admin_tv")){
                        val user = adapter.data[pos] as Live.User
                        (presenter as LiveActionContracts.LiveRoomActions?)?.addAdmin(user.userId)
                        targetPosition = pos
                    }

                }
            })
        }
    }

    override fun fetchPage(nextCursor: String?, pageSize: Int): Observable<ApiResult<PageResult<Live.User>>>? {
        // The request is sent asynchronously and no observable is returned, so the page is
        // delivered later by onResponse.
        requestUserList(nextCursor,pageSize)
        return null
    }

    override fun getPageSize(): Int {
        return 10
    }

    private fun requestUserList(nextCursor: String?, pageSize: Int) : Disposable{
        return LrsRemoteProxy.send(Live.CUserList.newBuilder()
                .setRoomNo(LiveGame.instance.gameId)
                .setPage(if (nextCursor != null) {
                    // A null or empty cursor requests page 1; otherwise the cursor is parsed as
                    // the page number, so "3" requests page 3.
                    if (!TextUtils.isEmpty(nextCursor)) {
                        nextCursor.toInt()
                    } else {
                        1
                    }
                } else {
                    1
                })
                .setPageSize(pageSize)
                .setType(Live.ListType.valueOf(listType))
                .build())
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    override fun onResponse(respCode: Int, response: Resp.SResponse) {
        when(respCode){
            6206 ->{
                val body = Live.SUserList.parseFrom(response.data)
                // Replies for another room or another list type are ignored.
                if (!LiveGame.instance.isRoomNoDifferent(body.roomNo) && body.type == Live.ListType.valueOf(listType)){
                    val result = PageResult<Live.User>()
                    // The next cursor is the reply's page plus one, so page 2 gives "3", which
                    // requestUserList parses back for the following request.
                    result.nextCursor = (body.page + 1).toString()
                    val pageItems = arrayListOf<Live.User>()
                    pageItems.addAll(body.entriesList)
                    result.items = pageItems
                    result.count = pageItems.size
                    onPageLoaded(result)
                }
            }

            6208 ->{
                val body = Live.SUserManage.parseFrom(response.data)
                // Only admin additions reported for this room are handled here.
                if (!LiveGame.instance.isRoomNoDifferent(body.roomNo) && body.op == Live.UserManageOp.ADD && body.userType == Live.UserType.ADMIN){
                    val liveUser =
                            (adapter as OnlineUserListAdapter?)?.data?.getOrNull(targetPosition)
                    // The row changes only when the remembered row still holds the reported target
                    // user; otherwise the reply is ignored.
                    if (liveUser?.userId == body.targetUser.userId){
                        (adapter as OnlineUserListAdapter?)?.data?.set(targetPosition, (adapter as OnlineUserListAdapter?)?.data?.get(targetPosition)?.toBuilder()?.setUserStatus(Defined.LiveUserStatus.valueOf(1))?.build())
                        (adapter as OnlineUserListAdapter?)?.notifyDataSetChanged()
                        ToastUtil.show3("添加成功")
                    }

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initViews, so the handler stops receiving replies once
        // the view is gone.
        AppController.get().unregisterChannelResponseHandler(this)
    }

    override fun getPageName(): String = "AddAdministratorListFragment"

    override fun createPresenter(): LiveActionContracts.LiveRoomActions = LiveRoomActionPresenter(this)


}
