/*
 * Renders GiftInfo entries into recycled grid cells. Each cell's image is forced to one fixed
 * width and height, and the cell shows the gift's name, extra text, signed fascination value,
 * price and currency name. One position at a time can carry a highlight background, tracked only
 * as an index through setSelectedIndex. When tags are enabled, the cell also shows a corner badge.
 * Looked-up child views are cached in a ViewHolder stored as the item view's tag, so findViewById
 * runs once per inflated view rather than on every bind.
 */
package com.zenmelin.lrs.module.present;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.lrs.util.ImageLoader2;

import java.util.List;

public class GiftGridAdapter extends BaseAdapter {
    /**
     * Held by reference. A null list reports a count of 0, so getItem and getView are not asked
     * for any position.
     */
    private final List<GiftInfo> items;
    /**
     * -1 means no cell is highlighted, since no position ever equals it.
     */
    private int selectedIndex = -1;
    private final int itemWidth;
    private final int itemHeight;
    private final boolean showTags;

    public GiftGridAdapter(
            Context context,
            List<GiftInfo> items,
            int itemWidth,
            int itemHeight,
            boolean showTags) {
        this.items = items;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.showTags = showTags;
    }

    /**
     * Setting the same index again is a no-op and causes no redraw. With notify false, only the
     * stored index changes, and the highlight moves the next time cells are rebound.
     */
    public void setSelectedIndex(int index, boolean notify) {
        if (selectedIndex != index) {
            selectedIndex = index;
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list's order or size changes.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftInfo item = items.get(position);
        ViewHolder holder;
        // Inflating with attachToRoot false applies the parent's layout params, but leaves
        // attaching the view to the grid.
        if (convertView == null) {
            View v =
                    LayoutInflater.from(parent.getContext())
                            .inflate(
                                    ResourceHelper.getLayoutId("item_easy_present"), parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
            convertView = v;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every cell gets the same image size, and it is reapplied on each bind so a recycled view
        // always matches itemWidth and itemHeight.
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;

        holder.imageView.setLayoutParams(layoutParams);
        ImageLoader2.loadUrlIntoViewSimple(holder.imageView, item.icon);
        holder.nameView.setText(item.giftName);
        holder.additionalView.setText(item.additional);
        // Math.abs keeps the sign from doubling. For example, 5 shows the plus prefix and "5",
        // while -3 shows the minus prefix and "3", not "--3".
        holder.fascinationView.setText(
                item.fascination >= 0
                        ? "魅力+" + item.fascination
                        : "魅力-" + Math.abs(item.fascination));
        holder.priceView.setText(String.valueOf(item.getPriceAmount()));
        holder.currencyView.setText(DisplayTextUtil.getCurrencyName(item.getPriceName()));

        if (selectedIndex == position) {
            holder.rootView.setBackgroundResource(ResourceHelper.getDrawableId("bg_chouse"));
        } else {
            // Resetting to 0 clears a highlight that a recycled view may still carry from another
            // position.
            holder.rootView.setBackgroundResource(0);
        }

        if (showTags) {
            // A giftCat of 1 takes precedence over star, so a gift with both flags shows only the
            // first badge. The GONE branches hide a badge left on a recycled view.
            if (item.giftCat == 1) {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setImageResource(ResourceHelper.getDrawableId("ui_icon_zhuanshu"));
            } else if (item.star) {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setImageResource(ResourceHelper.getDrawableId("ui_icon_zhouxing"));
            } else {
                holder.tagView.setVisibility(View.GONE);
            }
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static class ViewHolder {
        private ImageView imageView;
        private ImageView tagView;
        private TextView nameView;
        private TextView additionalView;
        private TextView fascinationView;
        private TextView priceView;
        private TextView currencyView;
        private View rootView;

        ViewHolder(View v) {
            imageView = v.findViewById(ResourceHelper.getIdId("imageView"));
            tagView = v.findViewById(ResourceHelper.getIdId("tag_view"));
            nameView = v.findViewById(ResourceHelper.getIdId("text"));
            fascinationView = v.findViewById(ResourceHelper.getIdId("text1"));
            currencyView = v.findViewById(ResourceHelper.getIdId("currencyView"));
            priceView = v.findViewById(ResourceHelper.getIdId("priceView"));
            rootView = v.findViewById(ResourceHelper.getIdId("rootView"));
            additionalView = v.findViewById(ResourceHelper.getIdId("additionalView"));
        }
    }
}
