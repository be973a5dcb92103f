/*
 * Draws one seat cell of a proposal strip: a proposer frame, an approve-or-reject background and a
 * lock flag, each set from the VoteSeatState.
 */
package com.zenmelin.lrs.module.game.silent.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.wolf.common.ResourceHelper;

public class VoteItemRecordAdapter extends BaseQuickAdapter<VoteSeatState, BaseViewHolder> {

    public VoteItemRecordAdapter() {
        super(ResourceHelper.getLayoutId("item_silence_vote_record"));
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteSeatState item) {
        bindVoteState(helper, item);
    }

    protected void bindVoteState(BaseViewHolder helper, VoteSeatState item) {

        RelativeLayout itemBgRl = helper.getView(ResourceHelper.getIdId("item_bg"));
        ImageView proposalBg = helper.getView(ResourceHelper.getIdId("proposal_bg"));
        ImageView statusFlagImg = helper.getView(ResourceHelper.getIdId("status_flag"));

        if (item.isProposer()) {
            proposalBg.setImageResource(ResourceHelper.getDrawableId("ui_frame_tian"));
        } else {
            // Resource 0 clears the image, so a recycled cell does not keep an earlier proposer
            // frame.
            proposalBg.setImageResource(0);
        }

        // Only approved is checked: every other seat, whether rejected or in neither list, gets
        // ui_icon_fandui02.
        if (item.isApproved()) {
            itemBgRl.setBackgroundResource(ResourceHelper.getDrawableId("ui_icon_tongyi02"));
        } else {
            itemBgRl.setBackgroundResource(ResourceHelper.getDrawableId("ui_icon_fandui02"));
        }

        if (item.isLocked()) {
            statusFlagImg.setBackgroundResource(ResourceHelper.getDrawableId("ui_icon_shuo"));
        } else {
            // Clearing with 0 stops a recycled cell from keeping an earlier lock flag.
            statusFlagImg.setBackgroundResource(0);
        }
    }
}
