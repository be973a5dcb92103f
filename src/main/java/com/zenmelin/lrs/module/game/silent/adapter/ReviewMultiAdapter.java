/*
 * Renders the review list, where each ReviewItemEntity becomes either a horizontal strip of player
 * avatars or one day's block of proposal votes. The constructor maps each type constant to its
 * layout, and convert routes through bindItem, which picks the branch by the holder's view type.
 * Each bind builds a fresh nested RecyclerView setup, so no adapter is shared between rows.
 */
package com.zenmelin.lrs.module.game.silent.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.module.game.silent.RoomInfoStore;
import com.zenmelin.lrs.module.game.silent.SilentPlayerInfo;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

public class ReviewMultiAdapter extends BaseMultiItemQuickAdapter<ReviewItemEntity, BaseViewHolder> {

    public ReviewMultiAdapter() {
        // Starts with no data; items are added later through the quick-adapter data methods.
        super(null);
        addItemType(ReviewItemEntity.REVIEW_ITEM_AVATAR_VIEW, ResourceHelper.getLayoutId("item_silence_review_avatar"));
        addItemType(ReviewItemEntity.REVIEW_ITEM_RECORD_VIEW, ResourceHelper.getLayoutId("item_silence_review_record"));
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewItemEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ReviewItemEntity item) {
        if (helper.getItemViewType() == ReviewItemEntity.REVIEW_ITEM_AVATAR_VIEW) {
            RecyclerView contentRv = helper.getView(ResourceHelper.getIdId("avatar_list_rv"));
            // A new layout manager and adapter are created on every bind, laying the avatars out
            // left to right.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            contentRv.setLayoutManager(layoutManager);
            // true makes every avatar show its role icon.
            SilenceReviewHeaderAdapter adapter = new SilenceReviewHeaderAdapter(true);
            contentRv.setAdapter(adapter);

            // A fully transparent shape 6dp wide serves as the divider, so avatars get spacing
            // with nothing visible drawn.
            ShapeDrawable itemDecorationDrawable = new ShapeDrawable();
            itemDecorationDrawable.setAlpha(0);
            itemDecorationDrawable.setIntrinsicWidth(DensityUtil.dp2px(mContext, 6f));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(itemDecorationDrawable);
            contentRv.addItemDecoration(dividerItemDecoration);

            // The players are converted with the local seat number so the own entry is marked
            // self. Every avatar in this row shows its role.
            adapter.replaceData(SilentPlayerInfo.fromPlayers(item.players, RoomInfoStore.INSTANCE.getYourNumber()));

        } else if (helper.getItemViewType() == ReviewItemEntity.REVIEW_ITEM_RECORD_VIEW) {
            TextView dayTextView = helper.getView(ResourceHelper.getIdId("day_text"));
            RecyclerView voteRv = helper.getView(ResourceHelper.getIdId("vote_list_rv"));

            voteRv.setLayoutManager(new LinearLayoutManager(mContext));
            VoteIListRecordAdapter voteListAdapter = new VoteIListRecordAdapter();
            voteRv.setAdapter(voteListAdapter);
            Drawable startDrawable = null;
            // Non-peace days use ui_icon_xing_hong_02 and peace days use ui_icon_xing_lan_02.
            // Unlike ReviewRecordAdapter, the finished flag is not checked here.
            if (!item.dayRecord.getIsPeace()) {
                startDrawable = mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_xing_hong_02"));
            } else {
                startDrawable = mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_xing_lan_02"));
            }
            dayTextView.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null);
            // The label is 第N天, e.g. a day number of 3 gives 第3天.
            dayTextView.setText("第" + item.dayRecord.getDayNum() + "天");

            // Each proposal of the day becomes one row in the nested vote list.
            voteListAdapter.replaceData(item.dayRecord.getProposalsList());
        }

    }

}
