/*
 * Shows a sent message with its ring item and two member avatars, either to its sender or to its
 * recipient. isSender and expired decide which tip or buttons appear. bindViews sets that
 * visibility, and initData fills the two member slots, the message and the ring. initListeners
 * wires confirm (which = 1) and cancel (which = 0) to the listener behind a shared 500 ms guard
 * against rapid taps. Back and outside touches never close it, so the close button is its own way
 * out.
 */
package com.zenmelin.lrs.module.lovers

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.http.result.BagpackResponse
import com.zenmelin.lrs.http.result.NestResponse
import com.zenmelin.lrs.ktx.gone
import com.zenmelin.lrs.ktx.visible
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.AppContext
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.util.DensityUtil

/**
 * @Description: 心意弹框
 */
class LoversExpressContentDialog(context: Context,
                                 private val isSender: Boolean,
                                 private val item: BagpackResponse.ItemsSimple?,
                                 private val content: String?,
                                 private val sender: NestResponse.NestMember?,
                                 private val expired: Boolean,
                                 private val reply: NestResponse.NestMessageItem?) : CompatDialog(context) {
    /**
     * All views are lateinit and are set in bindViews; touching one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btnSure: View
    private lateinit var btnCancel: View
    private lateinit var btnLayout: View
    private lateinit var btnClose: View
    private lateinit var tipView: TextView

    private lateinit var toAvatarView: SimpleAvatarView
    private lateinit var toNameView: TextView

    private lateinit var fromAvatarView: SimpleAvatarView
    private lateinit var fromNameView: TextView

    private lateinit var contentView: TextView
    private lateinit var mRingImage: ImageView
    private lateinit var mRingName: TextView

    /**
     * Stays null until setOnButtonClickListener is called; confirm and cancel taps before then are
     * dropped.
     */
    private var listener: DialogInterface.OnClickListener? = null

    override fun getLayoutId(): Int {
        return AppContext.getLayoutId("dialog_lovers_express_content")
    }

    override fun bindViews(view: View) {
        btnSure = view.findViewById(AppContext.getResourceId("btn_sure"))
        btnClose = view.findViewById(AppContext.getResourceId("btn_close"))
        btnCancel = view.findViewById(AppContext.getResourceId("btn_cancel"))
        btnLayout = view.findViewById(AppContext.getResourceId("ll"))
        tipView = view.findViewById(AppContext.getResourceId("tipView"))
        contentView = view.findViewById(AppContext.getResourceId("text"))
        mRingImage = view.findViewById(AppContext.getResourceId("image"))
        mRingName = view.findViewById(AppContext.getResourceId("text1"))
        toAvatarView = view.findViewById(AppContext.getResourceId("av_to"))
        toNameView = view.findViewById(AppContext.getResourceId("tv_to"))
        fromAvatarView = view.findViewById(AppContext.getResourceId("av_from"))
        fromNameView = view.findViewById(AppContext.getResourceId("tv_from"))
        // There are four outcomes. A sender never sees the buttons and always sees a tip, whose
        // text depends on expired. A recipient sees the buttons only while the message has not
        // expired. Once it has expired, the recipient sees an expiry tip instead of the buttons.
        if (isSender) {
            btnLayout.gone()
            tipView.visible()
            if (expired) {
                tipView.text = "表白已过期，请再接再厉哦"
            } else {
                tipView.text = "对方需要在72小时内回应，否则表白将过期"
            }
        } else {
            if (expired) {
                tipView.text = "表白已过期"
                tipView.visible()
                btnLayout.gone()
            } else {
                tipView.gone()
                btnLayout.visible()
            }
        }
    }

    override fun initData() {
        // As sender, the sender argument fills the "to" slot and the current user fills the "from"
        // slot. As recipient the roles swap, so the current user always sits opposite the sender
        // argument.
        if (isSender) {
            sender?.let {
                ImageLoader2.loadAvatarUrl(context, toAvatarView, it.avatar)
                toNameView.text = it.nickname
            }
            val user = UserManager.get().getUser()
            ImageLoader2.loadAvatarUrl(context, fromAvatarView, user.avatar)
            fromNameView.text = user.nickname
        } else {
            sender?.let {
                ImageLoader2.loadAvatarUrl(context, fromAvatarView, it.avatar)
                fromNameView.text = it.nickname
            }
            val user = UserManager.get().getUser()
            ImageLoader2.loadAvatarUrl(context, toAvatarView, user.avatar)
            toNameView.text = user.nickname
        }

        // If content is null, the layout's default text is kept.
        content?.let {
            contentView.text = it
        }

        item?.let {
            ImageLoader2.loadUrlIntoViewSimple(mRingImage, it.icon)
            mRingName.text = it.name
        }

        // This runs after the item block, so when both are present the ring from reply.item
        // replaces the image and name that item set; the inner it shadows the reply.
        reply?.let {
            it.item?.let {
                ImageLoader2.loadUrlIntoViewSimple(mRingImage, it.ring.icon)
                mRingName.text = it.ring.name
            }
        }
    }

    override fun initListeners() {
        // shared between both buttons to ignore rapid repeated clicks
        var lastClickTime = 0L
        // The first tap always fires, because lastClickTime starts at 0. Take taps at 1000 and
        // 1300 ms: the second is dropped (300 ≤ 500) but still moves lastClickTime to 1300. A tap
        // at 1700 is then dropped too, while one at 1900 fires.
        btnSure.setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                listener?.onClick(this, 1)
            }
            lastClickTime = System.currentTimeMillis()
        }
        // Both buttons share the same window, so a cancel within 500 ms of a confirm is also
        // dropped.
        btnCancel.setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                listener?.onClick(this, 0)
            }
            lastClickTime = System.currentTimeMillis()
        }
        btnClose.setOnClickListener {
            dismiss()
            // Only a recipient closing inside LoversMainActivity also finishes that activity; a
            // null ownerActivity fails the is check.
            if (!isSender && ownerActivity is LoversMainActivity) {
                ownerActivity?.finish()
            }
        }
    }

    fun setOnButtonClickListener(listener: DialogInterface.OnClickListener) {
        this.listener = listener
    }

    override fun applyWindowStyle(dialog: Dialog?, window: Window?) {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setWindowAnimations(AppContext.getStyleId("CompatDialogStyle"))
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            // For example, a 1080 px wide screen gives 1026 px.
            lp.width = (DensityUtil.getScreenWidth(context) * 0.95f).toInt()
            it.attributes = lp
        }
        // Neither back nor an outside touch closes the dialog, so it closes only through btnClose
        // or code that dismisses it, such as the listener that receives this dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
