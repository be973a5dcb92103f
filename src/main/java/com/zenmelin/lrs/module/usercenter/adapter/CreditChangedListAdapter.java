/*
 * Binds each credit-change record to a list row showing its date, signed score and name, and
 * stripes alternate rows; convert forwards every row to bindItem.
 */
package com.zenmelin.lrs.module.usercenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.RankRecordResult;
import com.zenmelin.wolf.common.ResourceHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CreditChangedListAdapter extends BaseQuickAdapter<RankRecordResult.RankRecord, BaseViewHolder> {

    /**
     * One formatter instance is reused for every bound row and gives year, month and day separated
     * by dots.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

    public CreditChangedListAdapter() {
        super(ResourceHelper.getLayoutId("item_user_credit_changed"));
    }


    @Override
    protected void convert(BaseViewHolder helper, RankRecordResult.RankRecord item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, RankRecordResult.RankRecord record) {
        // timeInSecond holds seconds while Date expects milliseconds, so it is multiplied by
        // 1000L; the long literal makes the product long.
        helper.setText(ResourceHelper.getIdId("timeView"), dateFormat.format(new Date(record.timeInSecond * 1000L)));
        // Positive scores get a "+" in front of the %d pattern, so 5 shows "+5"; -3 shows "-3" and
        // 0 shows "0".
        helper.setText(ResourceHelper.getIdId("numView"), String.format(Locale.getDefault(), "" + (record.score > 0? "+" : "" )+ "%d", record.score));
        helper.setText(ResourceHelper.getIdId("desc"), record.name);

        int position = helper.getAdapterPosition();
        // Even positions get the tint and odd ones color 0, which is transparent; setting both
        // cases stops a recycled row keeping its old stripe.
        helper.itemView.setBackgroundColor( position % 2 == 0? 0x88D0AF82 : 0x0);
    }
}
