/*
 * Shows weekday names as plain text cells, one string per position, and uses the week_text view
 * both as the base ArrayAdapter's text target and in getView.
 */
package com.zenmelin.lrs.module.wedding.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;

public class WeekAdapter extends ArrayAdapter<String>{

    public WeekAdapter(@NonNull Context context) {
        super(context, ResourceHelper.getLayoutId("layout_week_item"),ResourceHelper.getIdId("week_text"));

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
         // The base class has already written this String to the same view, because a CharSequence
         // item is set as is; the call below sets it again.
         String weekName = getItem(position);
        TextView weekTv = view.findViewById(ResourceHelper.getIdId("week_text"));
        weekTv.setText(weekName);

        return view;
    }

}
