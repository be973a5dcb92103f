/*
 * Dialog showing the queue of users waiting for a mic seat, with one action button whose role
 * depends on who is viewing. The constructor copies the incoming user list into the adapter.
 * bindViews wires the recycler and its empty view, and initData loads the data before
 * refreshArrangeState sets the header text, label and button. After that, handleMicMessage applies
 * each queue change from a microphone message to the adapter and re-runs refreshArrangeState,
 * which re-reads LiveGame state and the seat layout every time. Row button taps are passed to the
 * presenter as remove or arrange requests.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.Window
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.LiveContract
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.LiveUserStatusHelper
import com.zenmelin.lrs.module.game.live.widget.SeatLayout
import com.zenmelin.lrs.util.DisplayTextUtil
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.protocol.Live.MicrophoneOp
import com.zenmelin.wolf.common.protocol.Live.SMicrophoneManage
import com.zenmelin.wolf.common.protocol.Live.User
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.ToastUtil

class LiveArrangeUserDialog(
        context: Context?,
        list: List<User>?,
        private val listener: LiveContract.LivePresenter?,
        private val seatProvider: SeatLayout?
) : CompatDialog(context) {

    private var recyclerView: LrsRecyclerView? = null
    private var textView: TextView? = null
    private var labelView: TextView? = null
    private var okButton: TextView? = null

    /**
     * Copied into a new mutable list, so the adapter's addData and remove calls can change it
     * without touching the caller's list; a null list gives an empty queue.
     */
    private var users: List<User> = list?.toMutableList() ?: ArrayList()
    private val userAdapter: ArrangeUserAdapter = ArrangeUserAdapter()

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("dialog_live_arrange_user")
    }

    override fun bindViews(view: View?) {
        recyclerView = findViewById(ResourceHelper.getIdId("recyclerView"))
        textView = findViewById(ResourceHelper.getIdId("text"))
        labelView = findViewById(ResourceHelper.getIdId("label"))
        okButton = findViewById(ResourceHelper.getIdId("btn_ok"))

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = userAdapter
            // The ARGB literal is a Long because it exceeds Int range, so toInt() keeps the same
            // 32-bit colour.
            setEmptyViewColor(0xFF8E4676.toInt())
            //empty view text
            setEmptyText("暂无人排麦")
            //empty view image
            setEmptyImage(ResourceHelper.getDrawableId("ui_icon_wumai"))
            //empty view show image padding
            setEmptyDrawablePadding(33)
            setUseEmptyViewImm(true)
        }
    }


    override fun initData() {
        userAdapter.setNewData(users)

        // Must run after setNewData, because it looks for the current user in userAdapter.data to
        // work out their queue position.
        refreshArrangeState()
    }

    private fun refreshArrangeState() {
        // Ordinary viewers (not pending and not anchor) can only join or leave the queue; the else
        // branch gives pending users and the anchor the switch that turns queue mode on or off.
        if (!LiveGame.isPending() && !LiveGame.isCurrentUserAnchor()) {
            val position = seatProvider?.findPositionByUid(UserManager.get().userId)
            // A null position means the viewer has no seat, so their queue state decides the
            // button; a seated viewer sees only the label.
            if (position == null) {
                val targetIndex = userAdapter.data.indexOfFirst { it.userId == UserManager.get().userId }
                if (targetIndex >= 0) {
                    textView?.setVisible(true)
                    labelView?.setVisible(false)
                    // The position is 1-based, e.g. a user at index 2 sees "我的麦序 3".
                    textView?.text = "我的麦序 ${targetIndex + 1}"
                    okButton?.apply {
                        setVisible(true)
                        text = "取消排麦"
                        setOnClickListener { listener?.cancelArrange() }
                    }
                } else if (targetIndex < 0) {
                    textView?.setVisible(false)
                    labelView?.setVisible(false)

                    okButton?.apply {
                        setVisible(true)
                        text = "加入排麦"
                        setOnClickListener { listener?.requestArrange() }
                    }
                }
            } else {
                textView?.setVisible(false)
                labelView?.setVisible(true)
                okButton?.apply {
                    setVisible(false)
                    // The listener is cleared as well as the button hidden, so a stale join or
                    // cancel action cannot fire.
                    setOnClickListener(null)
                }
            }
        } else {
            textView?.setVisible(false)
            labelView?.setVisible(false)

            okButton?.apply {
                setVisible(true)
                // The text reflects isArranged at refresh time, but the click handler reads it
                // again, so it acts on the current state even if the text is stale.
                text = if (LiveGame.isArranged()) "关闭排麦" else "开启排麦"
                setOnClickListener {
                    if (LiveGame.isArranged()) {
                        listener?.endArrange()
                    } else {
                        // Queue mode can start only with at least one seat; with zero seats a
                        // toast is shown and the presenter is not called.
                        if (LiveGame.getSeatsCount() > 0) {
                            listener?.startArrange()
                        } else {
                            ToastUtil.show3("排麦模式下位置数量不能设置为0")
                        }
                    }
                }
            }
        }
    }

    fun handleMicMessage(msg: SMicrophoneManage) {
        val operate = msg.op
        when (operate) {
            MicrophoneOp.REQUEST_FOR_ARRANGE -> {
                //如果队列中没有此人,则加入到队列
                val position = userAdapter.data.indexOfFirst { it.userId == msg.targetUser.userId }
                if (position < 0) {
                    userAdapter.addData(msg.targetUser)
                }

                refreshArrangeState()
            }
            MicrophoneOp.CANCEL_FOR_ARRANGE, MicrophoneOp.DELETE_FROM_ARRANGE -> {
                //从队列中移除
                val position = userAdapter.data.indexOfFirst { msg.targetUser.userId == it.userId }
                if (position >= 0) {
                    userAdapter.remove(position)
                }

                refreshArrangeState()
            }
            // The queue is unchanged here, but a seat change can move the viewer between the
            // seated and unseated branches, so the state is refreshed.
            MicrophoneOp.REQUEST_FOR_MICROPHONE -> {
                refreshArrangeState()
            }
            MicrophoneOp.ARRANGE -> {
                // The user being seated is taken from toPosition rather than targetUser and is
                // removed from the queue once they have a seat.
                val position = userAdapter.data.indexOfFirst { msg.toPosition.user.userId == it.userId }
                if (position >= 0) {
                    userAdapter.remove(position)
                }

                refreshArrangeState()
            }
            MicrophoneOp.END_ARRANGE -> {
                dismiss()
            }
            else -> {
            }
        }
    }

    override fun initListeners() {
        // Child clicks only reach here for the two buttons registered in bindItem via
        // addOnClickListener.
        userAdapter.setOnItemChildClickListener { adapter, view, position ->
            val user = adapter.getItem(position) as User
            if (view.id == ResourceHelper.getIdId("btn_remove")) {
                listener?.removeFromArrange(user)
            } else if (view.id == ResourceHelper.getIdId("btn_up")) {
                listener?.arrangeUser(user)
            }
        }
    }

    private class ArrangeUserAdapter : BaseQuickAdapter<User, BaseViewHolder>(ResourceHelper.getLayoutId("item_live_arrange_user")) {

        /**
         * Both flags are computed once, when the dialog builds the adapter, so later role changes
         * do not update row buttons that are already shown.
         */
        private val canArrange = LiveGame.isPending() || LiveGame.isCurrentUserAnchor()
        private val isOrderLocked = LiveUserStatusHelper.isManagerOrCompere(LiveGame.getUserStatus())

        override fun convert(helper: BaseViewHolder, item: User) {
            bindItem(helper, item)
        }

        private fun bindItem(helper: BaseViewHolder, item: User) {
            val avatarView = helper.getView<SimpleAvatarView>(ResourceHelper.getIdId("avatarView"))
            ImageLoader2.loadAvatarUrl(mContext, avatarView, item.avatar)

            helper.setText(ResourceHelper.getIdId("nameView"), item.nickName)
            helper.getView<TextView>(ResourceHelper.getIdId("nameView")).setCompoundDrawablesWithIntrinsicBounds(0, 0, DisplayTextUtil.getGenderIconRes(item.sex), 0)

            helper.addOnClickListener(ResourceHelper.getIdId("btn_remove"), ResourceHelper.getIdId("btn_up"))

            // Because && binds tighter than ||, this reads canArrange || (isOrderLocked && target
            // is not a manager && target is not self); for example, a manager cannot remove
            // another manager or themself, but the anchor can remove anyone.
            val showRemove = canArrange || isOrderLocked && !LiveGame.isManager(item.userId) && item.userId != UserManager.get().userId
            val showUp = canArrange || isOrderLocked

            // setGone shows the view when the flag is true and sets it to GONE otherwise.
            helper.setGone(ResourceHelper.getIdId("btn_remove"), showRemove)
            helper.setGone(ResourceHelper.getIdId("btn_up"), showUp)
        }
    }

    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)
        setCancelable(true)
        // Back presses and taps outside both close the dialog.
        setCanceledOnTouchOutside(true)
        val wlp = window.attributes
        // Width is 92% of the screen, truncated; for example, 1080 px gives 993 px.
        wlp.width = (DensityUtil.getScreenWidth(context) * 0.92f).toInt()
        window.attributes = wlp
    }
}
