/*
 * Shows a horizontal row of preset text messages next to a toggle button that slides the row out
 * of view and back in. setItems fills the adapter, and a tap on a row passes that row's string to
 * the callback set through setItemClickAction, no more than once per 1000 ms. The expanded flag is
 * shared by the toggle handler and collapse(), so both of them must keep it in step with what the
 * list is showing.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.inflate
import com.zenmelin.lrs.ktx.setThrottledClick
import com.zenmelin.lrs.ktx.setThrottledItemClick
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.callback.ItemClickCallback

class QuickMessageLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val messageList : RecyclerView
    private val expandButton : ImageView
    private val quickMessageAdapter = QuickMessageAdapter()
    /**
     * The flag is true while the list is shown. It is recomputed from the list's scale in init, so
     * a layout that starts with scaleX 0 begins in the hidden state.
     */
    private var expanded = true
    private var itemClickAction: ItemClickCallback<String>? = null

    init {
        inflate(this@QuickMessageLayout, "layout_quick_message")

        messageList = findViewByName(this, "quick_message_view")
        expandButton = findViewByName(this, "btn_expand_quick_message")
        messageList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        messageList.adapter = quickMessageAdapter
        // getItem can return null for a position outside the data, so the callback only fires for
        // a real item.
        quickMessageAdapter.setThrottledItemClick(1000) { _, _, position ->
            val item = quickMessageAdapter.getItem(position)
            if (item != null){
                itemClickAction?.onItemClick(item)
            }
        }
        expanded = messageList.scaleX == 1f
        expandButton.setThrottledClick(600) { v ->
            v.animate().cancel()
            messageList.animate().cancel()
            if (expanded){
                v.animate().rotation(180f).setDuration(500).start()
                // To hide the list, it is moved right by its own width while its horizontal scale
                // and alpha go to 0 over 500 ms. The button turns 180 degrees at the same time.
                messageList.animate().translationX(messageList.width.toFloat()).scaleX(0f).alpha(0f)
                        .setDuration(500).start()
                // The flag flips as soon as the animation starts, not when it ends, so a tap
                // during the animation reverses it.
                expanded = false
            } else {
                v.animate().rotation(0f).setDuration(500).start()
                messageList.animate().translationX(0f).scaleX(1f).alpha(1f).setDuration(500).start()
                expanded = true
            }

        }
    }

    /**
     * This only acts when the list is hidden. It replays the show animation and sets expanded back
     * to true, and it does nothing while the list is already shown.
     */
    fun collapse() {
        if (!expanded){
            expandButton.animate().cancel()
            messageList.animate().cancel()
            expandButton.animate().rotation(0f).setDuration(500).start()
            messageList.animate().translationX(0f).scaleX(1f).alpha(1f).setDuration(500).start()
            expanded = true
        }
    }

    fun setItems(list: List<String>) {
        // A new mutable copy of the list goes to the adapter, so later changes to the caller's
        // list do not reach the adapter.
        quickMessageAdapter.setNewData(list.toMutableList())
    }

    fun setItemClickAction(action: ItemClickCallback<String>?) {
        itemClickAction = action
    }

    /**
     * Each string is bound to the view with id "text" inside the "item_quick_message" row layout.
     */
    private class QuickMessageAdapter : BaseQuickAdapter<String, BaseViewHolder>(ResourceHelper.getLayoutId("item_quick_message")) {
        override fun convert(helper: BaseViewHolder, item: String) {
            convertText(helper, item)
        }

        protected fun convertText(helper: BaseViewHolder, item: String) {
            helper.setText(ResourceHelper.getIdId("text"), item)
        }
    }
}
