/*
 * Shows the gift contribution ranking for the current live room as a paged list, with the top
 * three users in a header and the viewer's own rank in a separate row. Paging requests go out
 * through LrsRemoteProxy, and fetchPage returns null. Results come back asynchronously to
 * onResponse, which is registered as a channel handler in initViews and unregistered in
 * onDestroyView. On the first page, up to three entries are moved into the header by bindTopThree,
 * the rest go to the adapter, and the self-rank row is refreshed. Later pages are appended to the
 * list.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BaseListFragment
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.event.ToggleState
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.PageResult
import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.manager.UserDetailLauncher
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.ui.action.LiveActionContracts
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomActionPresenter
import com.zenmelin.lrs.module.game.live.ui.adapter.ContributeListAdapter
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.home.rank.RankItemView
import com.zenmelin.lrs.module.home.rank.RankTopAvatarView
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.AvatarImageView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.communication.netty.LrsRemoteProxy
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Resp
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContributeFragment: BaseListFragment<Live.User, ContributeListAdapter, Presenter>()
        , ResponseCallback, LiveActionContracts.UploadCallback {

    /**
     * Builds the fragment with an empty argument bundle; no arguments are read, and the room comes
     * from LiveGame.gameId at request time.
     */
    companion object {
        fun newInstance(): ContributeFragment {
            val bundle = Bundle()
            val fragment = ContributeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only delegates to the base upload callback.
     */
    override fun onResult(what: String?, path: String?) {
        super.onResult(what, path)
    }


    override fun getPageName(): String = "ContributeFragmentV2"

    /**
     * Views of the viewer's own rank row, looked up inside rankItemView in initViews and filled by
     * updateSelfRank.
     */
    private var numberView: TextView? = null
    private var avatarView: AvatarImageView? = null
    private var nameView: TextView? = null
    private var scoreView: TextView? = null
    private var levelView: TextView? = null
    /**
     * Parallel lists indexed 0..2 for ranks one to three; created in initViews and refilled by
     * bindRankTopViews on every header bind.
     */
    private var avatarViews: MutableList<CircleImageView>? = null
    private var nameViews: MutableList<TextView>? = null
    private var scoreViews: MutableList<TextView>? = null
    private var rankImageViews: MutableList<ImageView>? = null
    /**
     * Header with the top three, inflated once on the first bind and reused afterwards.
     */
    private var headView: View? = null
    private var rankItemView: RankItemView? = null

    override fun initViews(view: View) {
        super.initViews(view)

        // Registration must happen before any page request so that the 6206 response reaches
        // onResponse.
        AppController.get().registerChannelResponseHandler(this)
        rankItemView = view.findViewById(ResourceHelper.getIdId("rankItemView"))
        numberView = rankItemView?.findViewById(ResourceHelper.getIdId("numberView"))
        avatarView = rankItemView?.findViewById(ResourceHelper.getIdId("avatarView"))
        nameView = rankItemView?.findViewById(ResourceHelper.getIdId("nameView"))
        scoreView = rankItemView?.findViewById(ResourceHelper.getIdId("scoreView"))
        levelView = rankItemView?.findViewById(ResourceHelper.getIdId("levelView"))
        // Shows the "not ranked" placeholder until the first page reports the real rank.
        updateSelfRank(null)
        // These lists must exist before bindTopThree runs, because bindRankTopViews adds through
        // safe calls and would silently skip a null list.
        rankImageViews = ArrayList()
        avatarViews = ArrayList()
        nameViews = ArrayList()
        scoreViews = ArrayList()
        (getAdapter() as ContributeListAdapter?)?.setPreLoadNumber(7)
        setEmptyView()
    }

    /**
     * Clears the empty-state image and text so nothing shows before data arrives; only an empty
     * first page sets them again.
     */
    private fun setEmptyView() {
        recyclerView.setEmptyImage(0)
        recyclerView.setEmptyText("")
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun createAdapter(): ContributeListAdapter {
        return ContributeListAdapter()
    }

    override fun initListeners() {
        super.initListeners()
        (getAdapter() as ContributeListAdapter?)?.setOnItemClickListener { adapter, _, position ->
            val user = adapter.data[position] as Live.User
            val chatOne = ChatOne.create(user.avatar, user.nickName, user.userId)
            UserDetailLauncher.openUserDetail(activity, chatOne, null, null)
        }
    }

    /**
     * A null or empty cursor means page 1; any other cursor is parsed as an integer, so the "2"
     * produced as nextCursor after page 1 requests page 2. The send is fire-and-forget, and the
     * reply arrives through onResponse.
     */
    private fun requestContributeList(cursor: String?, pageSize: Int): Disposable {
        val cursor2 = if (TextUtils.isEmpty(cursor) || cursor == null) 1
        else Integer.valueOf(cursor)
        return LrsRemoteProxy.send(
                Live.CUserList.newBuilder().setRoomNo(LiveGame.gameId)
                        .setPage(cursor2).setPageSize(pageSize)
                        .setType(Live.ListType.TYPE_CONTRIBUTE).build()
        ).subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Returns null because the page is delivered later through onPageLoaded in onResponse, not
     * through this observable.
     */
    override fun fetchPage(cursor: String?, pageSize: Int): Observable<ApiResult<PageResult<Live.User>>>? {
        requestContributeList(cursor, pageSize)
        return null
    }

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("fragment_contribute")

    override fun onResponse(what: Int, response: Resp.SResponse) {
        // Only response code 6206 carries the user list; every other message on the shared channel
        // is ignored.
        if (what == 6206) {
            val sUserList = Live.SUserList.parseFrom(response.data)
            val entries = ArrayList<Live.User>()
            entries.addAll(sUserList.entriesList)
            // The handler receives traffic for the whole channel, so lists for another room or
            // another list type are dropped.
            if (LiveGame.isRoomNoDifferent(sUserList.roomNo)) {
                return
            }
            if (sUserList.type != Live.ListType.TYPE_CONTRIBUTE) {
                return
            }
            val pageResult = PageResult<Live.User>()
            // Next cursor is the page plus one; page 1 gives "2".
            pageResult.nextCursor = (sUserList.page + 1).toString() + ""
            // First page: rebuilds the header and the self-rank row, while later pages only
            // append.
            if ("1" == sUserList.page.toString() + "") {
                recyclerView.removeAllViews()
                val datalist = ArrayList<Live.User>()
                // With more than three entries, ranks one to three go to the header and the rest
                // to the list. For example, 10 entries leave 7 in the list, and because 7 is not
                // below 7 more pages can load; 9 entries leave 6 and loading ends.
                if (entries.size > 3) {
                    datalist.addAll(entries.subList(0, 3))
                    // Shadows the outer list with a subList view covering index 3 to the end.
                    val entries = entries.subList(3, entries.size)
                    pageResult.items = entries
                    pageResult.count = entries.size
                    onPageLoaded(pageResult)

                    (getAdapter() as ContributeListAdapter?)?.setHeaderAndEmpty(true)
                    (getAdapter() as ContributeListAdapter?)?.removeAllHeaderView()
                    bindTopThree(datalist)
                    if (entries.size < 7) {
                        (getAdapter() as ContributeListAdapter?)?.loadMoreEnd()
                    } else {
                        (getAdapter() as ContributeListAdapter?)?.loadMoreComplete()
                    }
                } else if (entries.size >= 1) {
                    // One to three entries: all of them go to the header, and the adapter receives
                    // an empty page.
                    recyclerView.setEmptyImage(0)
                    recyclerView.setEmptyText("")
                    //从榜一开始展示
                    datalist.addAll(entries)
                    // Clears after the copy into datalist, so the header keeps its users while the
                    // list page stays empty.
                    entries.clear()
                    pageResult.items = entries
                    pageResult.count = entries.size
                    onPageLoaded(pageResult)
                    (getAdapter() as ContributeListAdapter?)?.setHeaderAndEmpty(true)
                    (getAdapter() as ContributeListAdapter?)?.removeAllHeaderView()
                    bindTopThree(datalist)
                } else {

                    // No entries: shows the empty-state image, invitation text and color, and no
                    // header is bound.
                    recyclerView.setEmptyImage(ResourceHelper.getDrawableId("pic_contribute"))
                    recyclerView.setEmptyText("给房主赠送礼物即可第一个上榜")
                    recyclerView.setEmptyViewColor(Color.parseColor("#8e4647"))
                    pageResult.items = entries
                    pageResult.count = entries.size
                    onPageLoaded(pageResult)
                }
                // The self rank comes from yourRange and yourScore of each first page, including
                // an empty one.
                updateSelfRank(sUserList)
            } else {
                // A later page shorter than the page size of 10 means no more pages remain.
                pageResult.nextCursor = (sUserList.page + 1).toString() + ""
                pageResult.items = entries
                pageResult.count = entries.size
                onPageLoaded(pageResult)
                if (entries.size < 10) {
                    (getAdapter() as ContributeListAdapter?)?.loadMoreEnd()
                } else {
                    (getAdapter() as ContributeListAdapter?)?.loadMoreComplete()
                }
            }
        }
    }

    //更新自己的排名信息
    private fun updateSelfRank(sUserList: Live.SUserList?) {
        // Fills the own row from the logged-in user: sex 0 selects the nan icon, 1 the nv icon and
        // any other value the nannv icon. A yourRange of 0 is shown as not ranked, and with a null
        // list the same not-ranked text is used.
        val selfUser = UserManager.get().user
        //头像
        avatarView?.setAvatarUrl(selfUser.avatar)
        avatarView?.setHeadWearUrl(selfUser.headWear)
        //昵称
        nameView?.text = selfUser.nickname
        val drawable = context.resources.getDrawable(
                if (selfUser.sex == 0) ResourceHelper.getDrawableId("ui_icon_nan_sm")
                else if (selfUser.sex == 1) ResourceHelper.getDrawableId("ui_icon_nv_sm")
                else ResourceHelper.getDrawableId("ui_icon_nannv_sm"))
        nameView?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        if (sUserList != null) {
            if (sUserList.yourRange == 0){
                numberView?.visibility = View.VISIBLE
                numberView?.text = "未上榜"
                scoreView?.text = "送礼物可上榜"
            }else{
                scoreView?.text = "贡献值：" + sUserList.yourScore
                numberView?.visibility = View.VISIBLE
                numberView?.text = sUserList.yourRange.toString()
            }
        } else {
            numberView?.visibility = View.VISIBLE
            numberView?.text = "未上榜"
            scoreView?.text = "送礼物可上榜"
        }
        // The level view is hidden in every case.
        this.levelView?.visibility = View.GONE
    }

    /**
     * Clears the four lists and refills them from slots 01, 02 and 03 in that order, so index i
     * always matches rank i + 1. Level views in the header are hidden.
     */
    fun bindRankTopViews(headerView: View) {
        avatarViews?.clear()
        nameViews?.clear()
        scoreViews?.clear()
        rankImageViews?.clear()
        val rankItemView01: RankTopAvatarView = headerView.findViewById(ResourceHelper.getIdId("rankItemView01"))
        val rankItemView02: RankTopAvatarView = headerView.findViewById(ResourceHelper.getIdId("rankItemView02"))
        val rankItemView03: RankTopAvatarView = headerView.findViewById(ResourceHelper.getIdId("rankItemView03"))
        val r1: ImageView = rankItemView01.findViewById(ResourceHelper.getIdId("rankView"))
        val r2: ImageView = rankItemView02.findViewById(ResourceHelper.getIdId("rankView"))
        val r3: ImageView = rankItemView03.findViewById(ResourceHelper.getIdId("rankView"))
        val a1: CircleImageView = rankItemView01.findViewById(ResourceHelper.getIdId("avatarView"))
        val a2: CircleImageView = rankItemView02.findViewById(ResourceHelper.getIdId("avatarView"))
        val a3: CircleImageView = rankItemView03.findViewById(ResourceHelper.getIdId("avatarView"))
        val n1: TextView = rankItemView01.findViewById(ResourceHelper.getIdId("nickname"))
        val n2: TextView = rankItemView02.findViewById(ResourceHelper.getIdId("nickname"))
        val n3: TextView = rankItemView03.findViewById(ResourceHelper.getIdId("nickname"))
        val s1: TextView = rankItemView01.findViewById(ResourceHelper.getIdId("scoreView"))
        val s2: TextView = rankItemView02.findViewById(ResourceHelper.getIdId("scoreView"))
        val s3: TextView = rankItemView03.findViewById(ResourceHelper.getIdId("scoreView"))
        val l1: TextView = rankItemView01.findViewById(ResourceHelper.getIdId("levelView"))
        val l2: TextView = rankItemView02.findViewById(ResourceHelper.getIdId("levelView"))
        val l3: TextView = rankItemView03.findViewById(ResourceHelper.getIdId("levelView"))
        l1.visibility = View.GONE
        l2.visibility = View.GONE
        l3.visibility = View.GONE
        avatarViews?.add(a1)
        avatarViews?.add(a2)
        avatarViews?.add(a3)
        nameViews?.add(n1)
        nameViews?.add(n2)
        nameViews?.add(n3)
        scoreViews?.add(s1)
        scoreViews?.add(s2)
        scoreViews?.add(s3)
        rankImageViews?.add(r1)
        rankImageViews?.add(r2)
        rankImageViews?.add(r3)
    }

    /**
     * Changes the passed list in place by padding it to three with placeholder users named "虚位以待".
     * Each slot gets a rank badge, an avatar, a click-through to user details, a name, a score and
     * a sex icon. Placeholders are recognized only by that nickname, and the header is then added
     * back to the adapter.
     */
    private fun bindTopThree(user: MutableList<Live.User>) {
        // Inflated with a null parent, so layout params come from the adapter when it attaches the
        // header.
        if (headView == null) {
            headView = LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId("layout_contribute_head_view"), null)
        }
        headView?.let {
            bindRankTopViews(it)
        }

        //不足三人时用占位补齐
        while (user.size < 3) {
            // One real entry gets two placeholders with empty id and avatar, sex 2 and score 0.
            user.add(Live.User.newBuilder().setUserId("")
                    .setAvatar("").setNickName("虚位以待").setSex(2).setScore(
                            0).build())
        }
        // Index 0 takes the no1 badge, 1 takes no2, and every other index takes no3.
        for (i: Int in 0..2) {
            val u: Live.User? = user[i]
            val rankImageView: ImageView? = rankImageViews?.get(i)
            when (i) {
                0 -> rankImageView?.setImageResource(ResourceHelper.getDrawableId("abc_rank_no1"))
                1 -> rankImageView?.setImageResource(ResourceHelper.getDrawableId("abc_rank_no2"))
                else -> rankImageView?.setImageResource(ResourceHelper.getDrawableId("abc_rank_no3"))
            }
            ImageLoader2.loadUrlIntoView(context, avatarViews?.get(i), u?.avatar)
            avatarViews?.get(i)?.setOnClickListener {
                if ("虚位以待" != u?.nickName) {
                    val chatOne = ChatOne.create(u?.avatar, u?.nickName, u?.userId)
                    UserDetailLauncher.openUserDetail(activity, chatOne, null, null)
                }
            }
            nameViews?.get(i)?.text = u?.nickName
            // For placeholder slots the score text and sex icon are not set and keep whatever the
            // reused header last showed.
            if ("虚位以待" != u?.nickName) {
                scoreViews?.get(i)?.text = u?.score.toString()
                val drawable = context.resources.getDrawable(
                        if (u?.sex == 0) ResourceHelper.getDrawableId("ui_icon_nan_sm")
                        else if (u?.sex == 1) ResourceHelper.getDrawableId("ui_icon_nv_sm")
                        else ResourceHelper.getDrawableId("ui_icon_nannv_sm"))
                nameViews?.get(i)?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
        }
        (getAdapter() as ContributeListAdapter?)?.addHeaderView(headView)
    }

    /**
     * The returned presenter is given this fragment as its callback.
     */
    override fun createPresenter(): LiveActionContracts.LiveRoomActions {
        return LiveRoomActionPresenter(this)
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    /**
     * Must match the threshold of 10 in onResponse that decides when loading ends for later pages.
     */
    override fun getPageSize(): Int {
        return 10
    }

    /**
     * Any ToggleState event hides the loading indicator on the main thread, whatever its value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideLoadingEvent(state: ToggleState) {
        hideLoading()
    }

    /**
     * Unregisters so that the channel stops delivering responses to a fragment with no view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppController.get().unregisterChannelResponseHandler(this)
    }
}
