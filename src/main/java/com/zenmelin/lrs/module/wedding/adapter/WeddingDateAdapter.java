/*
 * Fills a calendar strip of DayItem cells. getView reuses the base ArrayAdapter row, colours the
 * label and the day number, writes both, and marks the selected day with a frame background.
 */
package com.zenmelin.lrs.module.wedding.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmelin.wolf.common.model.DayItem;
import com.zenmelin.wolf.common.ResourceHelper;

public class WeddingDateAdapter extends ArrayAdapter<DayItem> {

    public WeddingDateAdapter(@NonNull Context context) {
        // The day_num view named here receives each item's toString() from the base class; getView
        // then overwrites that text with dayOfMonth.
        super(context, ResourceHelper.getLayoutId("layout_date_item"),ResourceHelper.getIdId("day_num"));

    }

    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        DayItem dayItem = getItem(position);

        RelativeLayout dateBg = view.findViewById(ResourceHelper.getIdId("date_bg"));
        TextView weekTv = view.findViewById(ResourceHelper.getIdId("text"));
        TextView dayNumText = view.findViewById(ResourceHelper.getIdId("day_num"));

        if (dayItem != null) {
            // A day with a non-empty label gets the first colour on both texts; any other day,
            // with a null or empty label, gets the second.
            if (!TextUtils.isEmpty(dayItem.label)){
                weekTv.setTextColor(Color.parseColor("#ff4545"));
                dayNumText.setTextColor(Color.parseColor("#ff4545"));
            }else{
                weekTv.setTextColor(Color.parseColor("#916c4c"));
                dayNumText.setTextColor(Color.parseColor("#916c4c"));
            }
            weekTv.setText(dayItem.label);
            // Prefixing an empty string turns the int into text, so dayOfMonth 7 shows "7";
            // passing the int alone would make setText treat it as a resource id.
            dayNumText.setText(""+dayItem.dayOfMonth);
            if (dayItem.selected){
                dateBg.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_riqi"));
            }else{
                // A resource id of 0 removes the background, so a recycled cell drops the frame
                // left from an earlier selected day.
                dateBg.setBackgroundResource(0);
            }

        }
        return view;
    }
}
