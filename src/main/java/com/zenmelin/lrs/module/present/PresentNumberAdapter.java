/*
 * Array adapter for the gift quantity list that highlights one row: getView keeps the standard
 * text binding from ArrayAdapter and only swaps the background of text1 between the selected
 * drawable and none.
 */
package com.zenmelin.lrs.module.present;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;

public class PresentNumberAdapter extends ArrayAdapter<PresentNumber> {

    /**
     * Starts at 0, so the first quantity is highlighted until setSelectedIndex changes it. An
     * index outside the list highlights nothing.
     */
    private int selectedIndex = 0;

    PresentNumberAdapter(@NonNull Context context, List<PresentNumber> list) {
        super(context, ResourceHelper.getLayoutId("item_easy_present_number"), ResourceHelper.getIdId("text1"), list);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View root = super.getView(position, convertView, parent);
        TextView text = (TextView) root.findViewById(ResourceHelper.getIdId("text1"));
        // Resource 0 clears the background, which resets recycled views that were highlighted
        // earlier.
        int bgRes = position == selectedIndex ? ResourceHelper.getDrawableId("bg_present_number_item_selected") : 0;
        text.setBackgroundResource(bgRes);
        return root;
    }

    /**
     * Passing false updates the index without redrawing; the change shows on the next getView.
     */
    public void setSelectedIndex(int index, boolean notify) {
        this.selectedIndex = index;
        if (notify) {
            this.notifyDataSetChanged();
        }
    }
}
