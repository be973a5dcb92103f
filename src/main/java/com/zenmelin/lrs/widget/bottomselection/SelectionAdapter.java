/*
 * Binds BottomCommonSelection items into list rows inflated from layoutResId, reusing rows through
 * a ViewHolder kept as the row's tag. Each row's views are found by the framework ids icon, text1
 * and text2, and any of them the layout lacks is simply not bound. On each bind the enabled flag
 * is applied to the icon and subtitle, not the title. setItemsEnabled changes the flag and calls
 * notifyDataSetChanged so shown rows are bound again.
 */
package com.zenmelin.lrs.widget.bottomselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Description: 确保容器中的第一个Item是 android.R.id.icon
 * 确保容器中的第一个Text是 android.R.id.text1
 * 确保容器中的第二个Text是 android.R.id.text2
 */
public class SelectionAdapter extends BaseAdapter {

    private final int layoutResId;

    private final List<BottomCommonSelection> items;

    private boolean enabled;

    @Override
    public Object getItem(int position) {
        return getSelectionAt(position);
    }

    SelectionAdapter(int layoutResId, List<BottomCommonSelection> items, boolean enabled) {
        this.layoutResId = layoutResId;
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getSelectionAt and getView index the list directly.
        return items == null ? 0 : items.size();
    }

    public BottomCommonSelection getSelectionAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BottomCommonSelection item = items.get(position);
        View resultView = null;
        ViewHolder holder = null;
        if (convertView == null) {
            resultView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            holder = new ViewHolder(resultView);
            resultView.setTag(holder);
        }
        else {
            resultView = convertView;
            // A recycled row is expected to carry the ViewHolder set when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder.iconView != null) {
            holder.iconView.setImageResource(item.getIconRes());
            holder.iconView.setEnabled(enabled);
        }
        if (holder.titleView != null) {
            holder.titleView.setText(item.getTitle());
        }
        if (holder.subtitleView != null) {
            holder.subtitleView.setText(item.getSubtitle());
            holder.subtitleView.setEnabled(enabled);
        }
        return resultView;
    }

    void setItemsEnabled(boolean enabled) {
        this.enabled = enabled;
        this.notifyDataSetChanged();
    }

    private static class ViewHolder {
        private ImageView iconView;

        private TextView titleView;

        private TextView subtitleView;

        /**
         * Lookups run once per inflated row; a missing id leaves that field null.
         */
        ViewHolder(View rootView) {
            this.iconView = (ImageView) rootView.findViewById(android.R.id.icon);
            this.titleView = (TextView) rootView.findViewById(android.R.id.text1);
            this.subtitleView = (TextView) rootView.findViewById(android.R.id.text2);
        }
    }
}
