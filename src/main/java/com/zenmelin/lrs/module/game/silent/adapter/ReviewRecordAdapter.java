/*
 * Binds a list of day records, each row showing a day label with a status icon and a nested list
 * of that day's proposals. Unlike the record branch of ReviewMultiAdapter, it also draws
 * unfinished days.
 */
package com.zenmelin.lrs.module.game.silent.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Avalon;

public class ReviewRecordAdapter extends BaseQuickAdapter<Avalon.DayRecord, BaseViewHolder> {

    public ReviewRecordAdapter() {
        super(ResourceHelper.getLayoutId("item_silence_review_record"));
    }

    @Override
    protected void convert(BaseViewHolder helper, Avalon.DayRecord item) {
        bindRecord(helper, item);

    }

    protected void bindRecord(BaseViewHolder helper, Avalon.DayRecord item) {
        TextView dayTextView = helper.getView(ResourceHelper.getIdId("day_text"));
        RecyclerView voteRv = helper.getView(ResourceHelper.getIdId("vote_list_rv"));

        // The nested list's layout manager and adapter are rebuilt on every bind.
        voteRv.setLayoutManager(new LinearLayoutManager(mContext));
        VoteIListRecordAdapter voteListAdapter = new VoteIListRecordAdapter();
        voteRv.setAdapter(voteListAdapter);
        Drawable startDrawable = null;

        // Finished days pick their icon by the peace flag; an unfinished day gets ui_frame_xing
        // whatever its peace flag says.
        if (item.getFinished()) {
            if (!item.getIsPeace()) {
                startDrawable = mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_xing_hong_02"));
            } else {
                startDrawable = mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_xing_lan_02"));
            }
        } else {
            startDrawable = mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_frame_xing"));
        }

        dayTextView.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null);
        // e.g. a day number of 2 renders 第2天.
        dayTextView.setText("第" + item.getDayNum() + "天");

        // Each proposal record becomes one row rendered by VoteIListRecordAdapter.
        voteListAdapter.replaceData(item.getProposalsList());
    }
}
