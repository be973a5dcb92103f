/*
 * Supplies a RecyclerView with share-menu cells drawn from a ShareConfig, choosing the top or
 * bottom menu list once at construction. Each holder inflates the same item layout, looked up by
 * name through ResourceHelper, and applies the style's text size and color once when it is
 * created. Binding then sets the icon, label and background for each position. In grid style every
 * cell is stretched to its column width, and clicks pass the bound ShareItem to the optional
 * MenuClickListener.
 */
package com.zenmelin.share.board

import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.wolf.common.ResourceHelper

class ShareBoardAdapter(top: Boolean, private val config: ShareConfig, private val listener: MenuClickListener?) : RecyclerView.Adapter<ShareBoardAdapter.ItemViewHolder>() {

    /**
     * May be null, in which case getItemCount reports 0; null entries inside the list are skipped
     * at bind time.
     */
    private val items: List<ShareItem?>?
    private val layoutStyle: LayoutType

    init {
        items = if (top) config.topDisplayMenus else config.bottomDisplayMenus
        layoutStyle = config.style.getLayoutStyle()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return createItemHolder(parent, viewType)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(ResourceHelper.getLayoutId("item_socialize_share_board"), parent, false)
        if (layoutStyle == LayoutType.Grid) {
            val layoutParams = v.layoutParams
            // In grid layout each cell fills its column width.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            v.layoutParams = layoutParams
        }
        return ItemViewHolder(config, v)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    fun bindItem(vh: ItemViewHolder, position: Int) {
         // A null entry returns here before anything is set, so the holder is not rebound for that
         // position.
         val item = items?.get(position) ?: return
        val style = config.style
        if (item is ShareItem.ThirdMenuItem) {
            vh.setText(item.text)
            vh.setImageRes(item.iconRes)
            // Third-party entries only take the style's defaultIcon as background; when it is null
            // the background stays as it was.
            style.defaultIcon?.let { vh.setBackgroundDrawable(it) }
        }
        else if (item is ShareItem.AppMenuItem) {
            vh.setText(item.text)
            vh.setImageRes(item.iconRes)
            // App entries prefer the style's app icon and fall back to defaultIcon; if both are
            // null the background is left untouched.
            var icon = style.getAppIcon()
            if (icon == null) icon = style.defaultIcon
            icon?.let { vh.setBackgroundDrawable(it) }
        }

        // The listener is replaced on every bind, so a recycled holder reports the item of its
        // current position.
        vh.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener?.onMenuClick(item)
            }

        })
    }

    class ItemViewHolder(config: ShareConfig, view: View): RecyclerView.ViewHolder(view) {
        val rootView = view
        /**
         * Views are resolved by resource name; the casts fail at construction if the inflated
         * layout lacks these ids.
         */
        private val backgroundView: View = itemView.findViewById(ResourceHelper.getIdId("item_background_view"))
        private val imageView = itemView.findViewById(ResourceHelper.getIdId("item_image_view")) as ImageView
        private val textView = itemView.findViewById(ResourceHelper.getIdId("item_text_view")) as TextView

        init {
            val style = config.style
            // Size is applied as raw pixels, so a textSize of 36 gives 36px whatever the screen
            // density.
            style.textSize?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
            style.textColor?.let { textView.setTextColor(it) }
        }

        fun setBackgroundDrawable(drawable: Drawable?) {
            backgroundView.background = drawable
        }

        fun setText(text: String) {
            textView.text = text
        }

        fun setImageRes(@DrawableRes resId: Int) {
            imageView.setImageResource(resId)
        }
    }
}
