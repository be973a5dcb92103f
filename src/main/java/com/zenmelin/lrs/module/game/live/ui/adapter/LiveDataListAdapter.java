/*
 * List adapter that binds each LiveDataItem into one row showing its description and its number.
 * convert hands off to bindItem, which subclasses can override to change the binding.
 */
package com.zenmelin.lrs.module.game.live.ui.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.module.game.live.data.LiveDataItem;
import com.zenmelin.wolf.common.ResourceHelper;

public class LiveDataListAdapter extends BaseQuickAdapter<LiveDataItem, BaseViewHolder> {

    public LiveDataListAdapter() {
        super(ResourceHelper.getLayoutId("layout_item_live_data_list"));
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDataItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, LiveDataItem item) {
        RelativeLayout rootView = holder.getView(ResourceHelper.getIdId("live_item_root"));
        // Row backgrounds alternate by layout position: positions 0, 2, 4 get the grey top-rounded
        // drawable and positions 1, 3, 5 get the white bottom-rounded one.
        if (holder.getLayoutPosition() % 2 == 0) {
            rootView.setBackground(mContext.getResources().getDrawable(ResourceHelper.getDrawableId("bg_live_data_item_grey_top_radius")));
        } else {
            rootView.setBackground(mContext.getResources().getDrawable(ResourceHelper.getDrawableId("bg_live_data_item_white_bottom_radius")));
        }
        holder.setText(ResourceHelper.getIdId("description"), item.getDescription());
        // Concatenating with an empty string turns the number into a String so it is set as
        // display text.
        holder.setText(ResourceHelper.getIdId("data_num"), item.getDataNum() + "");
    }
}
