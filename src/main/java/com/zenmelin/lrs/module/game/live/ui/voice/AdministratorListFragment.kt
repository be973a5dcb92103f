/*
 * Shows a paged list of room users of one list type, fetched over the socket channel instead of an
 * observable: fetchPage only sends a request, and the reply comes back later as message 6206 in
 * onResponse, which feeds onPageLoaded. A long press offers removal and a tap on the call_back
 * child view asks the presenter to call that user. Their outcomes arrive as message 6208 and edit
 * the adapter data in place, updating the activity title with a count out of 10. The fragment is
 * registered as a channel handler in initViews and unregistered in onDestroyView, so it only
 * reacts to responses while its view exists.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BaseListFragment
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.PageResult
import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.data.SelectableUser
import com.zenmelin.lrs.module.game.live.ui.action.LiveActionContracts
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomActionPresenter
import com.zenmelin.lrs.module.game.live.ui.adapter.AdminListAdapter
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.communication.netty.LrsRemoteProxy
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Resp
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Locale

class AdministratorListFragment : BaseListFragment<SelectableUser, AdminListAdapter, LiveActionContracts.LiveRoomActions>(), ResponseCallback, LiveActionContracts.UploadCallback {

    companion object {
        /**
         * Nullable cast, so it yields null when the base presenter is null and callers skip the
         * action.
         */
        private fun getPresenter(base: AdministratorListFragment): LiveActionContracts.LiveRoomActions? = base.presenter as LiveActionContracts.LiveRoomActions?

        fun newInstance(type: Int): AdministratorListFragment {
            val bundle = Bundle()
            val fragment = AdministratorListFragment()
            // Stored under "type"; onAttach reads it back with !!, so the fragment must be created
            // with arguments, as here.
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var listType = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before any request is built, because sendPageRequest and onResponse both pass it to
        // ListType.valueOf.
        listType = arguments!!.getInt("type")
    }

    /**
     * Matches the hard-coded 10 in the title format and in the page request sent after an add.
     */
    override fun getPageSize() = 10

    override fun getPageName() = "AdministratorListFragment"

    override fun initViews(view: View) {
        super.initViews(view)
        recyclerView.setEmptyImage(ResourceHelper.getDrawableId("pic_manager"))
        recyclerView.setEmptyText("去任命管理员帮助我稳固江山吧~")
        // Paired with the unregister call in onDestroyView.
        AppController.get().registerChannelResponseHandler(this)

    }

    override fun createLayoutManager(): RecyclerView.LayoutManager? = LinearLayoutManager(activity)

    /**
     * With pull-to-refresh off, the list reloads only through the ADD branch of onResponse.
     */
    override fun isRefreshEnabled() = false

    override fun createPresenter(): LiveActionContracts.LiveRoomActions? = LiveRoomActionPresenter(this)

    override fun createAdapter(): AdminListAdapter? = AdminListAdapter()

    override fun initListeners() {
        super.initListeners()

        (getAdapter() as AdminListAdapter?)?.setOnItemLongClickListener { adapter, _, position ->
            DialogUtils.showDeleteAdminDialog(activity) { _, which ->
                if (which == 0) {
                    // The item is looked up by position only when the dialog option is chosen, and
                    // only option 0 triggers removal.
                    val user = adapter.data.get(position) as SelectableUser
                    getPresenter(this)?.removeAdmin(user.getUser().getUserId())
                }
            }
            // Returning true consumes the long press.
            true
        }
        (getAdapter() as AdminListAdapter?)?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == ResourceHelper.getIdId("call_back")) {
                val user = adapter.data.get(position) as SelectableUser
                getPresenter(this)?.callUser(user.getUser().getUserId())
            }
        }
    }

    /**
     * Returns null because the page is delivered asynchronously through onPageLoaded when the
     * matching 6206 reply arrives.
     */
    override fun fetchPage(cursor: String?, pageSize: Int): Observable<ApiResult<PageResult<SelectableUser>>>? {
        sendPageRequest(cursor, pageSize)
        return null
    }

    /**
     * A null or empty cursor requests page 1; otherwise the cursor is parsed as the page number,
     * for example nextCursor "3" asks for page 3.
     */
    private fun sendPageRequest(cursor: String?, pageSize: Int): Disposable = LrsRemoteProxy
            .send(Live.CUserList
                    .newBuilder()
                    .setRoomNo(LiveGame.gameId)
                    .setPage(if (TextUtils.isEmpty(cursor) || cursor == null) 1 else Integer.valueOf(cursor))
                    .setPageSize(pageSize)
                    .setType(Live.ListType.valueOf(listType))
                    .build()
            ).subscribeOn(Schedulers.io())
            .subscribe()


    override fun onResponse(msgId: Int, response: Resp.SResponse) {

        if (msgId == 6206) {//查询用户列表
            val resp = Live.SUserList.parseFrom(response.data)

            // Every channel response reaches this handler, so replies for another room or another
            // list type are ignored.
            if (!LiveGame.isRoomNoDifferent(resp.roomNo) && resp.getType() == Live.ListType.valueOf(listType)) {
                val pageResult = PageResult<SelectableUser>()
                // The next cursor is always the reply's page plus one, for example page 2 gives
                // "3", even when the page has no entries.
                pageResult.nextCursor = (resp.page + 1).toString()

                val data = ArrayList<SelectableUser>()
                for (user in resp.entriesList) {
                    // Each loaded user starts unchecked; the CALL branch later marks one checked.
                    data.add(SelectableUser(user, false))
                }
                pageResult.items = data
                pageResult.count = data.size

                onPageLoaded(pageResult)

                // Read after onPageLoaded so the count reflects whatever that call put into the
                // adapter.
                val adminCount = if (getAdapter() == null) 0 else (getAdapter() as AdminListAdapter).data.size

                if (activity is LrsCommonMVCActivity) {
                    val page = activity as LrsCommonMVCActivity
                    page.setTitle(String.format(Locale.getDefault(), "管理员（%d/10）", adminCount))
                }
            }
        } else if (msgId == 6208) {//用户管理结果
            val sUserManage = Live.SUserManage.parseFrom(response.data)
            if (!LiveGame.isRoomNoDifferent(sUserManage.roomNo)) {
                if (sUserManage.op == Live.UserManageOp.DELETE && sUserManage.userType == Live.UserType.ADMIN) {
                    if (getAdapter() != null) {
                        (getAdapter() as AdminListAdapter).data.toList().forEach {
                            if (it?.user?.userId == sUserManage.targetUser.userId) {
                                (getAdapter() as AdminListAdapter).data.remove(it)
                                (getAdapter() as AdminListAdapter).notifyDataSetChanged()
                                ToastUtil.show3("删除成功")
                            }
                        }

                        // Recomputed after removal, so five admins with one deleted shows 4/10.
                        val adminCount = (getAdapter() as AdminListAdapter).data.size

                        if (activity is LrsCommonMVCActivity) {
                            val page = activity as LrsCommonMVCActivity
                            page.setTitle(String.format(Locale.getDefault(), "管理员（%d/10）", adminCount))
                        }
                    }
                } else if (sUserManage.op == Live.UserManageOp.CALL && sUserManage.userType == Live.UserType.ADMIN) {
                    if (getAdapter() != null) {
                        (getAdapter() as AdminListAdapter).data.forEach {
                            if (it?.user?.userId == sUserManage.targetUser.userId) {
                                it?.setChecked(true)
                                (getAdapter() as AdminListAdapter).notifyDataSetChanged()
                                ToastUtil.show3("召唤成功")
                            }
                        }
                    }
                } else if (sUserManage.op == Live.UserManageOp.ADD && sUserManage.userType == Live.UserType.ADMIN) {
                    // The reload is followed by a direct request for page 1 with size 10, whose
                    // reply arrives through the 6206 branch.
                    refresh()

                    sendPageRequest("1", 10)
                }
            }

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops channel responses from reaching the adapter and activity after the view is gone.
        AppController.get().unregisterChannelResponseHandler(this)
    }


}
