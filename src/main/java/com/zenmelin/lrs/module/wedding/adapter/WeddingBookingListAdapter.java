/*
 * Binds wedding bookings to list rows: convert casts each item to WeddingBookingItem, and
 * bindBooking writes both partners' nicknames and avatars, the ring image and the wedding time
 * range.
 */
package com.zenmelin.lrs.module.wedding.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.module.wedding.data.WeddingBookingItem;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class WeddingBookingListAdapter extends BaseQuickAdapter{
    public WeddingBookingListAdapter() {
        super(ResourceHelper.getLayoutId("layout_item_wedding"));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBooking(helper, (WeddingBookingItem) item);
    }


    protected void bindBooking(BaseViewHolder helper,WeddingBookingItem item) {

        CircleImageView leftAvatar = helper.getView(ResourceHelper.getIdId("left_avatar"));
        CircleImageView rightAvatar = helper.getView(ResourceHelper.getIdId("right_avatar"));
        ImageView ringIconIv = helper.getView(ResourceHelper.getIdId("ring_icon"));



        // user1 fills the left side and user2 the right; both must be non-null, or these lines
        // throw a NullPointerException.
        helper.setText(ResourceHelper.getIdId("left_nickname"), item.user1.nickname);
        helper.setText(ResourceHelper.getIdId("right_nickname"), item.user2.nickname);

        ImageLoader2.loadUrlIntoView(mContext, leftAvatar, item.user1.avatarUrl);
        ImageLoader2.loadUrlIntoView(mContext, rightAvatar, item.user2.avatarUrl);

        ImageLoader2.loadUrlIntoViewSimple(ringIconIv, item.ringName);


        // Joins the fixed label to the two times, so a start of 10:00 and an end of 12:00 show as
        // 婚礼时间：10:00————12:00.
        helper.setText(ResourceHelper.getIdId("wedding_time"),"婚礼时间："+item.startTime + "————" + item.endTime);

    }
}
