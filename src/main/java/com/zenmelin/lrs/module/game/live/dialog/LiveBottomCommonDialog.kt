/*
 * Shows a bottom sheet that lists LiveBottomItem choices and, optionally, a header with the
 * current room's cover and name taken from LiveGame. The list rows come from the constructor's
 * items, and each row shows the item's text. Tapping a row posts a LiveBottomEvent on the default
 * EventBus, carrying the item and a copy of extras, and then closes the sheet. The cancel button,
 * the back key and a touch outside the window only close it. The CompatDialog hooks share the view
 * fields and the lazily built adapter.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.module.basic.PhotoViewActivity
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.util.DensityUtil
import org.greenrobot.eventbus.EventBus

class LiveBottomCommonDialog(context: Context?, private val showRoom: Boolean = false, private val items: List<LiveBottomItem>, val extras: Map<String, Any>? = null) : CompatDialog(context) {

    private var recyclerView: RecyclerView? = null
    private var cancelButton: TextView? = null
    private var avatarView: SimpleAvatarView? = null
    private var nameView: TextView? = null
    private var roomLayout: LinearLayout? = null
    private var contentLayout: LinearLayout? = null

    /**
     * Built lazily so that bindViews, initListeners and initData all reach the same adapter
     * instance; each row binds only item.text into the itemView id of the row layout.
     */
    private val itemAdapter: BaseQuickAdapter<LiveBottomItem, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<LiveBottomItem, BaseViewHolder>(ResourceHelper.getLayoutId("item_live_bottom_common")) {
            override fun convert(helper: BaseViewHolder, item: LiveBottomItem) {
                helper.setText(ResourceHelper.getIdId("itemView"), item.text)
            }
        }
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("dialog_live_bottom_common")
    }

    override fun bindViews(view: View) {
        cancelButton = view.findViewByName("btnCancel")
        recyclerView = view.findViewByName("recyclerView")
        avatarView = view.findViewByName("avatarView")
        nameView = view.findViewByName("nameView")
        // Without a layout manager the RecyclerView lays out no rows; fixed size is set because
        // the item count is known up front from items.
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.setHasFixedSize(true)
            it.adapter = itemAdapter
        }
        roomLayout = view.findViewByName("ll")
        contentLayout = view.findViewByName("ll_content")
        if (showRoom) {
            // When no room info or room is available, the avatar and name stay unset and there is
            // no click handler, but the header is still shown and the spacing below is still
            // applied.
            LiveGame.instance.getRoomInfo()?.room?.let { room ->
                ImageLoader2.loadAvatarUrl(context, avatarView, room.cover)
                nameView?.text = room.name
                roomLayout?.setOnClickListener {
                    // A click does nothing when the cover is null or empty, so the photo viewer is
                    // never opened with an empty URL.
                    if (!room.cover.isNullOrEmpty()) {
                        PhotoViewActivity.start(context, arrayListOf(room.cover))
                    }
                }
            }
            // This pairs with the -50dp bottom margin below. In a vertical layout the content is
            // pulled 50dp up under the header, and its 60dp top padding keeps the rows 10dp clear
            // of the header's bottom edge.
            contentLayout?.let { it.setPadding(it.paddingLeft, DensityUtil.dpToPx(it.context, 60f), it.paddingRight, it.paddingBottom) }
            roomLayout?.let {
                it.setVisible(true)
                // This cast requires the header's parent to supply MarginLayoutParams; any other
                // params type throws ClassCastException here.
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = DensityUtil.dpToPx(it.context, -50f)
                it.layoutParams = layoutParams
            }
        } else if (showRoom) {
            LiveGame.instance.getRoomInfo()?.room?.let {
                ImageLoader2.loadAvatarUrl(context, avatarView, it.cover)
                nameView?.text = it.name
            }
            contentLayout?.let { it.setPadding(it.paddingLeft, DensityUtil.dpToPx(it.context, 10f), it.paddingRight, it.paddingBottom) }
            roomLayout?.let { it.setVisible(false) }
        }
    }

    override fun initListeners() {
        cancelButton?.setOnClickListener { dismiss() }
        // The item is read back from the adapter by position. The extras map is copied into a new
        // HashMap so receivers get their own map, and null extras are sent as null.
        itemAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as LiveBottomItem
            EventBus.getDefault().post(LiveBottomEvent(item, extras?.let { HashMap<String, Any?>(it) }))
            dismiss()
        }
    }

    override fun initData() {
        // The list is copied because the adapter takes a mutable list, so the caller's items list
        // is never modified through it.
        itemAdapter.setNewData(items.toMutableList())
    }

    /**
     * Anchors the window to the bottom at full screen width with a push animation, and lets the
     * back key or an outside touch cancel it.
     */
    override fun applyWindowStyle(dialog: Dialog?, window: Window) {
        super.applyWindowStyle(dialog, window)
        window.setWindowAnimations(ResourceHelper.getStyleId("BottomPushAnimation"))
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = DensityUtil.getScreenWidth(context)
        window.attributes = attributes
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
