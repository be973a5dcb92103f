/*
 * Shows each gift record as a small tile with the gift's icon and its amount after an "x", so
 * amount 3 shows x3; convert forwards each row to bindGift.
 */
package com.zenmelin.lrs.module.usercenter.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.GiftHistoryResult;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;

public class GiftListAdapter extends BaseQuickAdapter<GiftHistoryResult.GiftRecord, BaseViewHolder> {

    public GiftListAdapter() {
        super(ResourceHelper.getLayoutId("layout_item_small_gift"));
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftHistoryResult.GiftRecord item) {
        bindGift(helper, item);
    }

    protected void bindGift(BaseViewHolder helper, GiftHistoryResult.GiftRecord gift) {
        // The looked-up view is cast to ImageView because the simple loader takes that type.
        ImageLoader2.loadUrlIntoViewSimple((ImageView)helper.getView(ResourceHelper.getIdId("image")), gift.giftIcon);
        helper.setText(ResourceHelper.getIdId("number"), "x" + gift.amount );
    }
}
