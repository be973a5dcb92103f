/*
 * Binds gift items into cells with a fixed image size, highlights one selected cell and shows each
 * price as an amount followed by a currency name. The selection is kept as an adapter position.
 * setSelectedPosition stores it and can refresh every row, and each bind compares the holder's
 * current position against it to choose the background.
 */
package com.zenmelin.lrs.module.present

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.util.DisplayTextUtil
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.wolf.common.ResourceHelper

class EasyLuckBoxAdapter(
        private val itemWidth: Int,
        private val itemHeight: Int
) : BaseQuickAdapter<GiftItem, BaseViewHolder>(
        ResourceHelper.getLayoutId("item_easy_luck_box")
) {

    /**
     * Starts at -1, so no row is highlighted until a position is set.
     */
    private var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, o: GiftItem) {
        bindItem(holder, o)
    }

    protected fun bindItem(helper: BaseViewHolder, item: GiftItem) {
        val imageView = helper.getView<ImageView>(ResourceHelper.getIdId("imageView"))
        // The size is reapplied on every bind, so recycled views always get the width and height
        // passed to the constructor.
        imageView.layoutParams = imageView.layoutParams.apply {
            width = this@EasyLuckBoxAdapter.itemWidth
            height = this@EasyLuckBoxAdapter.itemHeight
        }
        ImageLoader2.loadUrlIntoViewSimple(imageView, item.icon)

        if (selectedPosition == helper.adapterPosition) {
            helper.itemView.setBackgroundResource(ResourceHelper.getDrawableId("bg_chouse"))
        } else {
            // Clearing the background is needed because views are recycled; without it, a reused
            // view would keep the highlight of an earlier selected row.
            helper.itemView.setBackgroundResource(0)
        }
        helper.setText(ResourceHelper.getIdId("text"), item.name)
        helper.setText(ResourceHelper.getIdId("priceView"), formatPrice(item.price))
    }

    // A price of the form "<type>:<amount>" is shown as the amount followed by the currency name
    private fun formatPrice(s: String): String {
        val parts = s.split(":")
        return if (parts.size == 2) {
            // The currency name is looked up from the type part only.
            // "3:100" shows "100" plus that name. "a:b:c" has three parts and is shown unchanged.
            parts[1] + DisplayTextUtil.getCurrencyName(parts[0])
        } else {
            s
        }
    }

    /**
     * Setting the same position does nothing. With notify false, only the stored value changes,
     * and rows keep their old highlight until they are bound again.
     */
    fun setSelectedPosition(position: Int, notify: Boolean) {
        if (selectedPosition != position) {
            selectedPosition = position
            if (notify) notifyDataSetChanged()
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }
}
