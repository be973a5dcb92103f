/*
 * Lists booking time slots; each row shows the slot's start and end joined by a dash, for example
 * 10:00-11:00, plus either a booked marker or a selectable checkbox. Taps on the checkbox are
 * reported through the adapter's item child click listener.
 */
package com.zenmelin.lrs.module.wedding.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.module.wedding.data.BookingSlot;
import com.zenmelin.wolf.common.ResourceHelper;

public class WeddingBookingTimeListAdapter extends BaseQuickAdapter{
    public WeddingBookingTimeListAdapter() {
        super(ResourceHelper.getLayoutId("layout_wedding_booking_time_item"));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTime(helper, (BookingSlot) item);
    }


    @SuppressLint("SetTextI18n")
    protected void bindTime(BaseViewHolder helper,BookingSlot item) {

        TextView timeTv = helper.getView(ResourceHelper.getIdId("time"));
        ImageView bookedStatus = helper.getView(ResourceHelper.getIdId("booked_status"));
        CheckBox checkBox = helper.getView(ResourceHelper.getIdId("selected_checkbox"));


        // Booked slots hide the checkbox and register no click; free slots show it, checked
        // according to item.selected. Both branches set each view's visibility because rows are
        // recycled and would otherwise keep an earlier slot's state.
        if (item.booked){
            bookedStatus.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        }else {
            bookedStatus.setVisibility(View.GONE);
            checkBox.setChecked(item.selected);
            helper.addOnClickListener(ResourceHelper.getIdId("selected_checkbox"));
            checkBox.setVisibility(View.VISIBLE);
        }


        timeTv.setText(item.startTime+"-"+item.endTime);

    }
}
