/*
 * Lists received gifts: the sender's avatar and nickname, when it was received, the gift name with
 * its amount, and the gift icon. convert forwards each row to bindReceiveGift.
 */
package com.zenmelin.lrs.module.usercenter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.GiftHistoryResult;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

public class ReceiveGiftListAdapter extends BaseQuickAdapter<GiftHistoryResult.GiftRecord, BaseViewHolder> {

    public ReceiveGiftListAdapter() {
        super(ResourceHelper.getLayoutId("layout_item_gift"));
    }


    @Override
    protected void convert(BaseViewHolder helper, GiftHistoryResult.GiftRecord item) {
        bindReceiveGift(helper, item);
    }

    protected void bindReceiveGift(BaseViewHolder helper, GiftHistoryResult.GiftRecord gift) {

        SimpleAvatarView avatarView= helper.getView(ResourceHelper.getIdId("avatar"));

        helper.setText(ResourceHelper.getIdId("nickname"), gift.nickname);
        // The avatar loads through loadAvatarUrl into a SimpleAvatarView, while the gift icon
        // below uses the simple loader.
        ImageLoader2.loadAvatarUrl(mContext, avatarView, gift.avatar);

        TextView receiveTimeView = (TextView) helper.getView(ResourceHelper.getIdId("receive_time"));
        TextView receiveGiftView = (TextView) helper.getView(ResourceHelper.getIdId("receive_gift"));
        ImageView giftImageView = (ImageView) helper.getView(ResourceHelper.getIdId("gift_image"));
        // tsInSecond is handed to the formatter as it is, with no conversion to milliseconds.
        receiveTimeView.setText(TimeFormatUtils.formatDateTimeMinutes(gift.tsInSecond));
        // Name and amount are joined with no space, so a gift named Rose with amount 2 shows
        // Rosex2.
        receiveGiftView.setText(gift.giftName + "x" + gift.amount);

        ImageLoader2.loadUrlIntoViewSimple(giftImageView, gift.giftIcon);
    }
}
