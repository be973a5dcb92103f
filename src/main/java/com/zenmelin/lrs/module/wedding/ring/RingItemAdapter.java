/*
 * Grid adapter for one page of bag items. Each cell shows an icon sized to the given width and
 * height, and a "name(amount)" label, and at most one position is highlighted. select changes the
 * highlighted position and redraws only when asked. getView reuses cells through a view holder
 * kept in each view's tag.
 */
package com.zenmelin.lrs.module.wedding.ring;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;

public class RingItemAdapter extends BaseAdapter {
    private final int itemWidth;
    private final int itemHeight;
    /**
     * -1 means no cell is highlighted, because every position is 0 or more.
     */
    private int selectedPosition = -1;
    private final List<BagpackResponse.ItemsSimple> items;

    public RingItemAdapter(Context context, List<BagpackResponse.ItemsSimple> items, int itemWidth, int itemHeight) {
        this.items = items;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    /**
     * Redraws only when the position actually changes and listener is true. For example, select(2,
     * false) followed by select(2, true) never redraws, so the new highlight shows only at the
     * next bind.
     */
    public void select(int position, boolean listener) {
        if (selectedPosition != position) {
            selectedPosition = position;
            if (listener) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, so the grid never asks getItem or getView for a position.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position within this page and is not tied to the item.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BagpackResponse.ItemsSimple item = items.get(position);
        ItemViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(ResourceHelper.getLayoutId("item_easy_present"), parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // Applied on every bind, so new and recycled cells both get the width and height handed
        // down from the pager.
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        holder.imageView.setLayoutParams(params);

        ImageLoader2.loadUrlIntoViewSimple(holder.imageView, item.icon);

        // An item named Gold with amount 3 shows as "Gold(3)".
        holder.nameView.setText(item.name + "(" + item.amount + ")");
        if (selectedPosition == position) {
            holder.rootView.setBackgroundResource(ResourceHelper.getDrawableId("bg_chouse"));
        } else {
            // Resetting to no background matters for recycled cells: without it, a cell that was
            // once selected would keep its highlight.
            holder.rootView.setBackgroundResource(0);
        }
        // The shared item layout has a subtitle and a currency row, and ring cells hide both on
        // every bind.
        holder.subtitleView.setVisibility(View.GONE);
        holder.currencyContainer.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Caches the cell's child views, so the id lookups run once per inflated cell rather than on
     * each bind.
     */
    private static class ItemViewHolder {
        private ImageView imageView;

        private TextView nameView;
        private TextView subtitleView;

        private TextView currencyView;

        private TextView priceView;
        private View rootView;
        private LinearLayout currencyContainer;

        ItemViewHolder(View view) {
            imageView = view.findViewById(ResourceHelper.getIdId("imageView"));
            nameView = view.findViewById(ResourceHelper.getIdId("text"));
            subtitleView = view.findViewById(ResourceHelper.getIdId("text1"));
            currencyView = view.findViewById(ResourceHelper.getIdId("currencyView"));
            priceView = view.findViewById(ResourceHelper.getIdId("priceView"));
            rootView = view.findViewById(ResourceHelper.getIdId("rootView"));
            currencyContainer = view.findViewById(ResourceHelper.getIdId("currencyContent"));
        }
    }
}
