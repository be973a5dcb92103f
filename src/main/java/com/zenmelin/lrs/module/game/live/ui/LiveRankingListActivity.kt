/*
 * Shows the contribution ranking for the current live room: the top three users on podium views
 * and the next entries in a list. `start` passes a game type that `initViews` reads back to choose
 * the wedding title, tip and help dialog. `initViews` also registers the screen as a channel
 * response handler and asks the presenter for the contribution list. `onResponse` then fills the
 * views when a matching list for the current room arrives. `release` unregisters the handler.
 * Tapping any podium view or list row opens that user's detail page.
 */
package com.zenmelin.lrs.module.game.live.ui

import android.content.Context
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BaseMvpActivity

import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.dialog.WeddingExplainDialog
import com.zenmelin.lrs.module.game.live.ui.action.LiveActionContracts
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomActionPresenter
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.home.rank.RankTopAvatarView
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.widget.AvatarImageView
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Resp
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.NotchUtils

class LiveRankingListActivity : BaseMvpActivity<LiveRoomActionPresenter>(), ResponseCallback, LiveActionContracts.UploadCallback {

    private var rankingAdapter: RankingAdapter? = null
    private var firstRankView: RankTopAvatarView? = null
    private var secondRankView: RankTopAvatarView? = null
    private var thirdRankView: RankTopAvatarView? = null
    private var tipTextView: TextView? = null
    private var titleTextView: TextView? = null

    private var statusBarView: View? = null
    private var backButton: View? = null
    private var helpButton: View? = null
    private var recyclerView: LrsRecyclerView? = null

    /**
     * Default value, replaced by the intent extra in `initViews`. Only WEDDING changes the tip,
     * the title and the help button.
     */
    private var gameType: Defined.GameType = Defined.GameType.WEDDING

    companion object {
        /**
         * `initViews` casts the "type" extra to a non-null `GameType`, so an intent started
         * without it makes that cast throw.
         */
        fun start(context: Context, type: Defined.GameType) {
            val intent = Intent(context, LiveRankingListActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): LiveRoomActionPresenter = newPresenter()

    override fun initArgs() {
        super.initArgs()

        statusBarView = findViewById(ResourceHelper.getIdId("statusBarView"))
        backButton = findViewById(ResourceHelper.getIdId("btn_back"))

        // Runs after the status bar view is laid out, so its layout params can be resized. With a
        // notch, the bar takes the full notch height. Without one, it takes half, and the back
        // button's top margin becomes the full height plus 2dp. For example, a height of 80 with
        // no notch gives a 40px bar and an 80px-plus-2dp margin.
        statusBarView?.post {
            val notchInfo = NotchUtils.getNotchInfo(this)
            if (notchInfo != null && notchInfo.height > 0) {
                val layoutParams = statusBarView!!.layoutParams
                layoutParams.height = if (notchInfo.hasNotch) {
                    notchInfo.height
                } else {
                    notchInfo.height / 2
                }
                statusBarView!!.layoutParams = layoutParams
                if (!notchInfo.hasNotch) {
                    // The non-null cast requires the back button's parent to be a
                    // `ConstraintLayout`.
                    val lp = backButton?.layoutParams as ConstraintLayout.LayoutParams
                    lp.topMargin = notchInfo.height + DensityUtil.dip2px(this, 2f)
                    backButton?.layoutParams = lp
                }
            }
        }

        ImmersionBar.with(this)
            .keyboardEnable(false)
            .titleBar(ResourceHelper.getIdId("btn_back"))
            .init()
    }

    override fun initToolbar() {
        super.initToolbar()
        firstRankView = findViewById(ResourceHelper.getIdId("rankItemView01"))
        secondRankView = findViewById(ResourceHelper.getIdId("rankItemView02"))
        thirdRankView = findViewById(ResourceHelper.getIdId("rankItemView03"))
        recyclerView = findViewById(ResourceHelper.getIdId("recyclerView"))
        tipTextView = findViewById(ResourceHelper.getIdId("tipView"))
        helpButton = findViewById(ResourceHelper.getIdId("btn_help"))
        titleTextView= findViewById(ResourceHelper.getIdId("titleView"))

        // The adapter is created here because `initData` attaches its click listener and
        // `onResponse` feeds it data.
        rankingAdapter = RankingAdapter()

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@LiveRankingListActivity)
            adapter = rankingAdapter

            setEmptyText("还没有人上榜哦，快去抢个前排")
            setEmptyViewColor(4287514183L.toInt())
            // Starts with this off. `onResponse` turns it on only when the received list is empty.
            setUseEmptyViewImm(false)
            setEmptyDrawablePadding(10)
            setEmptyImage(ResourceHelper.getDrawableId("ui_icon_wugongxian"))
        }
    }

    override fun initViews() {
        // The cast fails if the "type" extra is missing or not a `GameType`.
        gameType = intent.getSerializableExtra("type") as Defined.GameType
        // Registration is what routes channel responses to `onResponse`. `release` undoes it, so
        // the two must stay paired.
        AppController.get().registerChannelResponseHandler(this)
        // 请求榜单
        (presenter as LiveActionContracts.LiveRoomActions).requestUserList(Live.ListType.TYPE_CONTRIBUTE, 0, 23)

        // Non-wedding types hide the tip and keep the layout's own title.
        if (gameType == Defined.GameType.WEDDING) {
            tipTextView?.text = "热度值达到目标可以触发系统红包哦！"
            tipTextView?.setVisible(true)
            titleTextView?.text = "婚礼热度榜"
        } else {
            tipTextView?.setVisible(false)
        }
    }

    override fun release() {
        // Unregisters before the base release so that no response reaches a torn-down screen.
        AppController.get().unregisterChannelResponseHandler(this)
        super.release()
    }

    fun newPresenter(): LiveRoomActionPresenter {
        return LiveRoomActionPresenter(this)
    }

    override fun getLayoutId() = ResourceHelper.getLayoutId("activity_live_ranklist")

    override fun initData() {
        // List rows hold `Live.User` items, so the cast matches what `onResponse` passes to
        // `setNewData`.
        rankingAdapter?.setOnItemClickListener { adapter, _, position ->
            val userItem = adapter.getItem(position) as Live.User
            val chatOne = ChatOne.create(userItem.avatar, userItem.nickName, userItem.userId)
            UserDetailActivityV2.startWithChat(this@LiveRankingListActivity, chatOne)
        }
        firstRankView?.setOnClickListener {
            // A podium slot bound with null has no `liveUser`, so tapping it does nothing.
            firstRankView?.liveUser?.let {
                val chatOne = ChatOne.create(it.avatar, it.nickName, it.userId)
                UserDetailActivityV2.startWithChat(this@LiveRankingListActivity, chatOne)
            }
        }
        secondRankView?.setOnClickListener {
            secondRankView?.liveUser?.let {
                val chatOne = ChatOne.create(it.avatar, it.nickName, it.userId)
                UserDetailActivityV2.startWithChat(this@LiveRankingListActivity, chatOne)
            }
        }
        thirdRankView?.setOnClickListener {
            thirdRankView?.liveUser?.let {
                val chatOne = ChatOne.create(it.avatar, it.nickName, it.userId)
                UserDetailActivityV2.startWithChat(this@LiveRankingListActivity, chatOne)
            }
        }
        backButton?.setOnClickListener { finish() }
        // For other game types the help button does nothing.
        helpButton?.setOnClickListener {
            if (gameType == Defined.GameType.WEDDING) {
                WeddingExplainDialog(this).show()
            }
        }
    }

    override fun onResponse(code: Int, resp: Resp.SResponse) {
        // Only code 6206 is handled. Lists for another room, or of a type other than contribution,
        // are ignored.
        when (code) {
            6206 -> {
                val userList = Live.SUserList.parseFrom(resp.data)
                if(userList.roomNo == LiveGame.instance.gameId && userList.type == Live.ListType.TYPE_CONTRIBUTE) {
                    val data: List<Live.User> = userList.entriesList.toList()
                    // With more than three entries, indices 0 to 2 go to the podium and indices 3
                    // to 9 go to the list. For example, 15 entries give the podium plus seven rows
                    // ranked 4 to 10, and 5 entries give two rows.
                    if (data.size > 3) {
                        data.subList(0, 3).forEachIndexed { index, user ->
                            when(index) {
                                0 -> firstRankView?.bindLiveUser(user, 1)
                                1 -> secondRankView?.bindLiveUser(user, 2)
                                2 -> thirdRankView?.bindLiveUser(user, 3)
                            }
                        }
                        // The end index is capped at 10, so the list never shows more than seven
                        // entries, whatever the list size.
                        val list = data.subList(3,
                            if(data.size > 10) 10 else data.size
                        )
                        rankingAdapter?.setNewData(list)
                    } else {
                        // With three or fewer entries, each podium slot is bound to its entry or
                        // to null and the list is cleared. For example, two entries leave the
                        // third slot bound with null.
                        for (index in 0..2) {
                            val user = data.getOrNull(index)
                            when(index) {
                                0 -> firstRankView?.bindLiveUser(user, 1)
                                1 -> secondRankView?.bindLiveUser(user, 2)
                                2 -> thirdRankView?.bindLiveUser(user, 3)
                            }
                        }
                        // Only a fully empty result turns on the empty view. One to three entries
                        // fill the podium without it.
                        if (data.isEmpty()) {
                            recyclerView?.setUseEmptyViewImm(true)
                        }
                        rankingAdapter?.setNewData(null)
                    }
                }
            }
        }
    }

    private class RankingAdapter : BaseQuickAdapter<Live.User , BaseViewHolder>(
            ResourceHelper.getLayoutId("item_live_contribute_ranklist")
    ) {
        override fun convert(helper: BaseViewHolder, item: Live.User) {
            helper.bindItem(item)
        }
        private fun BaseViewHolder.bindItem(item: Live.User) {
            // Row 0 holds data index 3, which is rank 4, so the row position plus 4 gives the
            // displayed rank.
            val position = adapterPosition + 4
            setText(ResourceHelper.getIdId("numberView"), position.toString())
            getView<AvatarImageView>(ResourceHelper.getIdId("avatarView")).setAvatarUrl(item.avatar)
            setText(ResourceHelper.getIdId("nameView"), item.nickName)
            setText(ResourceHelper.getIdId("scoreView"), "贡献值：${item.score}")
        }
    }
}
