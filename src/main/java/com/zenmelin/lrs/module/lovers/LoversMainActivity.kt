/*
 * Lists the friends who can be proposed to and the current couple, and carries a proposal through
 * its steps. A reply button loads the bag, showBagpack opens the ring picker, and the
 * ItemSentEvent that follows shows the sent proposal and reloads the list. Opened with a proposal
 * id, the screen also loads that proposal and shows it in a dialog whose buttons send the answer;
 * showReplyResult then celebrates or closes. The presenter calls back into the show* methods, and
 * target and sender carry the chosen friend and the proposing user between these steps.
 */
package com.zenmelin.lrs.module.lovers

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.app.chat.model.EaseUser
import com.zenmelin.lrs.event.ItemSentEvent
import com.zenmelin.lrs.http.result.BagpackResponse
import com.zenmelin.lrs.http.result.CpUserInfo
import com.zenmelin.lrs.http.result.NestResponse
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.lovers.contract.LoversContract
import com.zenmelin.lrs.module.lovers.presenter.ExpressPresenterImpl
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.module.wedding.ring.RingSelectionDialog
import com.zenmelin.lrs.module.wedding.ui.UserXiaoWoActivity
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.ResourceHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的CP: the friends one may propose to (over v1/marriage), the couple once there is one, and the
 * answer to a proposal opened from its chat message (startWithUser).
 */
class LoversMainActivity : LrsCommonMVPActivity<LoversContract.ExpressPresenter>(), LoversContract.ExpressView {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoversMainActivity::class.java))
        }

        /**
         * Opens the proposal expressId that user sent.
         */
        @JvmStatic
        fun startWithUser(context: Context, user: EaseUser, expressId: String?) {
            // Both extras are read back in initViews; a null expressId skips loading a proposal.
            val intent = Intent(context, LoversMainActivity::class.java)
            intent.putExtra("user", user)
            intent.putExtra("expressId", expressId)
            context.startActivity(intent)
        }
    }

    private lateinit var cpContent: View
    private lateinit var cpAvatar: SimpleAvatarView
    private lateinit var cpNickname: TextView
    private lateinit var cpRing: ImageView
    private lateinit var tipsView: TextView
    private lateinit var recyclerView: LrsRecyclerView
    private val adapter = LoversFriendAdapter()

    /** the friend the rings are being chosen for */
    private var target: NestResponse.NestMember? = null
    /**
     * The user from the "user" extra, copied into a NestMember; null when the screen was opened
     * through start().
     */
    private var sender: NestResponse.NestMember? = null
    private var expressId: String? = null
    /**
     * Kept so that showReplyResult can dismiss the proposal dialog once a reply went through.
     */
    private var contentDialog: LoversExpressContentDialog? = null

    override fun createPresenter(): LoversContract.ExpressPresenter = ExpressPresenterImpl(this)

    override fun getContentLayoutId(): Int = ResourceHelper.getLayoutId("activity_lovers_main")

    override fun initToolbar() {
        super.initToolbar()
        setTitle("我的CP", -1)
        cpContent = findViewById(ResourceHelper.getIdId("cp_content"))
        cpAvatar = findViewById(ResourceHelper.getIdId("cp_avatar"))
        cpNickname = findViewById(ResourceHelper.getIdId("cp_nickname"))
        cpRing = findViewById(ResourceHelper.getIdId("cp_ring"))
        tipsView = findViewById(ResourceHelper.getIdId("tips"))
        recyclerView = findViewById(ResourceHelper.getIdId("recyclerView"))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setEmptyText("还没有可以求婚的好友哦~")
        recyclerView.adapter = adapter
    }

    override fun initViews() {
        val user = intent.getParcelableExtra<EaseUser>("user")
        expressId = intent.getStringExtra("expressId")
        // The sender is built before the loads are requested, so the proposal dialog and the
        // success dialog can show who proposed.
        user?.let {
            sender = NestResponse.NestMember().apply {
                id = it.userId
                avatar = it.avatar
                nickname = it.nickname
            }
        }
        // Three separate loads, each answered in its own show* callback; the proposal is loaded
        // only when an id came with the intent.
        presenter.loadCoupleInfo()
        presenter.loadExpressUsers()
        expressId?.let { presenter.loadExpressContent(it) }
    }

    override fun initData() {
        adapter.setOnItemChildClickListener { _, view, position ->
            val member = adapter.getItem(position) ?: return@setOnItemChildClickListener
            // The reply button starts the ring flow. Target is set first because showBagpack and
            // onItemSentEvent both read it. Any other child view opens the friend's profile.
            if (view.id == ResourceHelper.getIdId("btn_reply")) {
                target = member
                showLoading("获取戒指中...")
                presenter.loadBagpack()
            } else {
                UserDetailActivityV2.startWithChat(this, ChatOne.create(member.avatar, member.nickname, member.id))
            }
        }
        cpContent.setOnClickListener {
            UserXiaoWoActivity.start(this, 2, true, UserSession.getInstance().sessionKey)
        }
    }

    /**
     * Needed for onItemSentEvent to receive the ring-sent event.
     */
    override fun isEventBusEnabled(): Boolean = true

    override fun showCoupleInfo(coupleInfo: CpUserInfo?, error: String?) {
        // cpType 1 is a couple; anyone else may still propose
        if (coupleInfo != null && coupleInfo.cpType == 1) {
            cpContent.visibility = View.VISIBLE
            ImageLoader2.loadAvatarUrl(this, cpAvatar, coupleInfo.avatar)
            ImageLoader2.loadUrlIntoViewSimple(cpRing, coupleInfo.ringIcon)
            cpNickname.text = coupleInfo.nickname
        } else {
            cpContent.visibility = View.GONE
        }
    }

    /**
     * A failed load leaves the old list in place and only shows the error. On success the tip
     * names the guard value needed: needGuard 520 reads 守护值达到520，可向TA求婚.
     */
    override fun showExpressUsers(guard: NestResponse.NestGuard?, error: String?) {
        if (guard == null) {
            showToast(error)
            return
        }
        tipsView.text = "守护值达到${guard.needGuard}，可向TA求婚"
        adapter.setNewData(guard.items)
    }

    override fun showBagpack(items: List<BagpackResponse.ItemsSimple>?, success: Boolean, error: String?) {
        // The loading shown when the reply button was tapped ends here, whatever the result. A
        // failure or a missing target shows the error, an empty bag points to the shop, and
        // otherwise the picker gets the friend and a copy of the items.
        hideLoading()
        val member = target
        if (!success || member == null) {
            showToast(error)
        } else if (items == null || items.isEmpty()) {
            showToast("背包里没有求婚戒指，快去商城购买吧~")
        } else {
            RingSelectionDialog.newInstance(member, ArrayList(items)).show(supportFragmentManager, "rings")
        }
    }

    /**
     * The ring went out with the words: the proposal is shown as sent, and the list shows the
     * friend waiting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemSentEvent(event: ItemSentEvent) {
        // isSender is true here: the item and the words come from the event, and the friend is the
        // one picked in initData. The list is reloaded afterwards so that it shows the friend
        // waiting.
        val dialog = LoversExpressContentDialog(this, true, event.item, event.tip, target, false, null)
        dialog.setOwnerActivity(this)
        dialog.show()
        presenter.loadExpressUsers()
    }

    override fun showExpressContent(item: NestResponse.NestMessageItem?, error: String?) {
        val message = item?.item
        if (message == null) {
            showToast(error)
            return
        }
        // The dialog is told whether the viewer sent this proposal, by comparing the session key
        // with the message's fromUid.
        val isSender = UserSession.getInstance().sessionKey == message.fromUid
        val dialog = LoversExpressContentDialog(this, isSender, null, message.content, sender, item.isExpire, item)
        dialog.setOwnerActivity(this)
        // The button's which value goes straight to replyExpress together with the id from the
        // intent; with no id, nothing is sent.
        dialog.setOnButtonClickListener(DialogInterface.OnClickListener { _, which ->
            expressId?.let { presenter.replyExpress(it, which) }
        })
        contentDialog = dialog
        dialog.show()
    }

    override fun showReplyResult(success: Boolean, error: String?, status: Int) {
        // A failed reply leaves the proposal dialog open, so the answer can be given again.
        if (!success) {
            showToast(error)
            return
        }
        contentDialog?.dismiss()
        // Status 1 shows the success dialog with the proposer and keeps the screen; any other
        // status counts as a refusal and closes the screen.
        if (status == 1) {
            val dialog = LoversExpressSuccessDialog(this, sender, null, true)
            dialog.setOwnerActivity(this)
            dialog.show()
        } else {
            showToast("已拒绝对方的表白")
            finish()
        }
    }
}
