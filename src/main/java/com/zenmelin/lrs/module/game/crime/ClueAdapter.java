/*
 * Shows a list of NameSelector entries with at most one highlighted. getView draws each row from
 * the item's name and selected flag. selectItem sets that flag across the whole list and then
 * redraws it, so the highlight always comes from the items' state, not from the row views.
 */
package com.zenmelin.lrs.module.game.crime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;

public class ClueAdapter extends ArrayAdapter<NameSelector>{

    public ClueAdapter(@NonNull Context context) {
        // ArrayAdapter inflates layout_clue_item_info for each row and writes the item's
        // toString() into location_name; getView then overwrites that text with getName().
        super(context, ResourceHelper.getLayoutId("layout_clue_item_info"), ResourceHelper.getIdId("location_name"));
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final NameSelector nameSelector = getItem(position);
        ImageView flag = view.findViewById(ResourceHelper.getIdId("selector_flag"));
        TextView locationName = view.findViewById(ResourceHelper.getIdId("location_name"));
        // Colour and flag are set in both states on every bind, because convertView may be a
        // recycled row that still shows another item's selection.
        if (nameSelector != null) {
            locationName.setText(nameSelector.getName());

            locationName.setTextColor(nameSelector.isSelected()? Color.parseColor("#fdff30") : Color.parseColor("#916c4c"));
            flag.setVisibility(nameSelector.isSelected() ? View.VISIBLE : View.GONE);
        }

        return view;
    }

    /**
     * Every other item is cleared, so at most one stays selected; an index outside 0 to
     * getCount()-1, such as -1, deselects all.
     */
    public void selectItem(int index) {
        for (int i = 0; i < getCount(); i++) {
            if (index == i) {
                NameSelector item = getItem(i);
                if (item != null) {
                    item.setSelected(true);
                }
            } else {
                NameSelector item = getItem(i);
                if (item != null) {
                    item.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }
}
