/*
 * Shows a row of player avatars, each marked with a role icon or its seat number, and tracks which
 * players are selected. The selection is a list of items matched by equality. toggleItem,
 * selectItem, replaceSelection and retainSelection change it and then redraw all rows, and
 * bindItem reads it to set each avatar's cover. When singleSelect is false, toggling a new item
 * clears the others first, so at most one stays selected; when it is true, toggled items
 * accumulate.
 */
package com.zenmelin.lrs.module.present

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.ktx.dpToPx
import com.zenmelin.lrs.ktx.visible
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.ResourceHelper

class EasyPresentPersonAvatarAdapter : BaseQuickAdapter<PersonPopItem, BaseViewHolder>(
        ResourceHelper.getLayoutId("item_easy_person_avatar")
) {

    private var singleSelect = true
    /**
     * contains, indexOf and listIterator removal all rely on PersonPopItem equality, so two equal
     * items count as the same selection.
     */
    val selected: MutableList<PersonPopItem> by lazy { ArrayList<PersonPopItem>() }

    override fun convert(holder: BaseViewHolder, o: PersonPopItem) {
        bindItem(holder, o)
    }

    /**
     * Switching to false trims the selection to its first entry, matching toggleItem's keep-one
     * behaviour in that mode. Every row is redrawn either way.
     */
    fun setSingleSelect(singleSelect: Boolean) {
        this.singleSelect = singleSelect
        if (!singleSelect) {
            val firstSelected = selected.getOrNull(0)
            if (firstSelected != null) {
                selected.clear()
                selected.add(firstSelected)
            }
        }
        notifyDataSetChanged()
    }

    protected fun bindItem(holder: BaseViewHolder, item: PersonPopItem) {
        val personView = holder.getView<SimpleAvatarView>(ResourceHelper.getIdId("person_avatar_view"))
        val numView = holder.getView<TextView>(ResourceHelper.getIdId("num_view"))
        val hostView = holder.getView<ImageView>(ResourceHelper.getIdId("host_view"))

        ImageLoader2.loadAvatarUrl(mContext, personView, item.avatarUrl)
        val roleRes = resolveRoleIcon(item.userId)
        // -1010 means no role icon, so the seat number is shown instead
        if (roleRes != -1010) {
            hostView.visible(true)
            numView.visible(false)
            hostView.setImageResource(roleRes)
        } else {
            hostView.visible(false)
            numView.visible(true)
            numView.text = item.playerNum.toString()
        }

        val selected = this.selected.contains(item)
        // Cover type 1 marks a selected avatar and 0 an unselected one.
        personView.setCoverType(if (selected) 1 else 0)

        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The first cell gets no left margin and every later cell gets 22dp, so the spacing only
        // falls between avatars.
        layoutParams.leftMargin = if (holder.adapterPosition == 0) 0 else 22.dpToPx()
        holder.itemView.layoutParams = layoutParams
    }

    /**
     * The first branch needs the user to both equal the game id and be an anchor; any other anchor
     * gets the second icon; everyone else gets the -1010 sentinel.
     */
    private fun resolveRoleIcon(userId: String): Int {
        return when {
            LiveGame.instance.gameId == userId && LiveGame.instance.isAnchor(userId) ->
                ResourceHelper.getDrawableId("ui_icon_vr_fangzhu")

            LiveGame.instance.isAnchor(userId) ->
                ResourceHelper.getDrawableId("ui_icon_vr_zhuchi")

            else -> -1010
        }
    }

    /**
     * Null is ignored. For example, with singleSelect false and A selected, toggling B leaves only
     * B, and toggling B again leaves nothing.
     */
    fun toggleItem(item: PersonPopItem?) {
        item ?: return
        val index = selected.indexOf(item)
        if (index == -1) {
            if (!singleSelect) {
                selected.clear()
            }
            selected.add(item)
        } else {
            selected.removeAt(index)
        }
        notifyDataSetChanged()
    }

    fun getSelectedUserIds(): List<String> {
        return selected.map { it.userId }
    }

    /**
     * Unlike toggleItem, this never clears other entries and never deselects, so the selection can
     * grow past one in either mode.
     */
    fun selectItem(item: PersonPopItem?) {
        item ?: return
        if (selected.indexOf(item) == -1) {
            selected.add(item)
        }
        notifyDataSetChanged()
    }

    // Passing a list of the same size as a non-empty selection clears it; otherwise the selection is replaced
    fun replaceSelection(list: List<PersonPopItem>?) {
        // A null list never matches the size. The else branch then clears the selection and adds
        // nothing. For example, two selected items and a list of two different items leave the
        // selection empty, not replaced.
        val sameSize = selected.size == list?.size
        if (sameSize && selected.size > 0) {
            selected.clear()
        } else {
            selected.clear()
            list?.let { selected.addAll(it) }
        }
        notifyDataSetChanged()
    }

    /**
     * Drops selected items that are not in newList. The list iterator allows removal during the
     * loop without a concurrent modification error.
     */
    fun retainSelection(newList: List<PersonPopItem>) {
        val iterator = selected.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (newList.contains(item).not()) {
                iterator.remove()
            }
        }
        notifyDataSetChanged()
    }
}
