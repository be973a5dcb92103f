/*
 * Shows ring entries through ArrayAdapter: getView lets the base class inflate or reuse the ring
 * row, then fills it. Each row gets a fixed frame background, an owned marker shown only for owned
 * rings, the icon loaded from the ring's URL, and the ring name.
 */
package com.zenmelin.lrs.module.wedding.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.module.wedding.data.LoverNestInfoResponse;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;

public class RingInfoAdapter extends ArrayAdapter<LoverNestInfoResponse.RingInfo> {

    public RingInfoAdapter(@NonNull Context context) {
        super(context, ResourceHelper.getLayoutId("layout_ring_item_info"),ResourceHelper.getIdId("text"));

    }

    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The base class inflates layout_ring_item_info or reuses convertView, and writes the
        // item's toString() into the "text" view; the ring name set below replaces that text.
        View view = super.getView(position, convertView, parent);
        LoverNestInfoResponse.RingInfo ringInfo = getItem(position);

        ImageView ringIcon = view.findViewById(ResourceHelper.getIdId("goods_img_iv"));
        ImageView ringFlag = view.findViewById(ResourceHelper.getIdId("selected_flag"));
        LinearLayout ringItemBg = view.findViewById(ResourceHelper.getIdId("decoration_item_bg"));
        ringItemBg.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_daoju"));
        TextView name =  view.findViewById(ResourceHelper.getIdId("text"));


        if (ringInfo!= null){

            // Both branches set the flag's visibility because a reused row keeps whatever
            // visibility it had for its last ring.
            if (ringInfo.owned){
                ringFlag.setVisibility(View.VISIBLE);
            }else{
                ringFlag.setVisibility(View.GONE);
            }

            ImageLoader2.loadUrlIntoViewSimple(ringIcon,ringInfo.icon);
            name.setText(ringInfo.name);

        }
        return view;
    }
}
