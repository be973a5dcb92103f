/*
 * Binds one row per proposal record, each row a horizontal strip of five seat cells.
 * buildVoteStates turns the record's approval, disapproval, locked and proposer seat numbers into
 * VoteSeatState flags. A nested VoteItemRecordAdapter then draws those flags.
 */
package com.zenmelin.lrs.module.game.silent.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class VoteIListRecordAdapter extends BaseQuickAdapter<Avalon.ProposalRecord, BaseViewHolder> {

    public VoteIListRecordAdapter() {
        super(ResourceHelper.getLayoutId("item_silence_vote_list_record"));
    }

    @Override
    protected void convert(BaseViewHolder helper, Avalon.ProposalRecord item) {
        bindProposal(helper, item);
    }

    protected void bindProposal(BaseViewHolder helper, Avalon.ProposalRecord item) {
        RecyclerView voteSubListRv = helper.getView(ResourceHelper.getIdId("vote_sub_list_rv"));

        // The nested list and its adapter are rebuilt on every bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        voteSubListRv.setLayoutManager(linearLayoutManager);

        VoteItemRecordAdapter voteItemRecordAdapter = new VoteItemRecordAdapter();
        voteSubListRv.setAdapter(voteItemRecordAdapter);
        voteItemRecordAdapter.replaceData(buildVoteStates(item));

        // Every row except the last gets a 6dp bottom margin. The cast needs the nested list's
        // parent to be a LinearLayout, otherwise it throws ClassCastException.
        if (helper.getAdapterPosition() != getItemCount()-1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) voteSubListRv.getLayoutParams();
            layoutParams.setMargins(0,0,0, DensityUtil.dp2px(mContext,6f));
            voteSubListRv.setLayoutParams(layoutParams);
        }
    }

    /**
     * Seat numbers are 1-based, so seat n lands at index n-1, and any seat outside 1..5 throws
     * IndexOutOfBoundsException. E.g. approval [1,3], disapproval [2] and proposer 3 give approved
     * at indexes 0 and 2, rejected at 1, and proposer at 2.
     */
    private List<VoteSeatState> buildVoteStates (Avalon.ProposalRecord item) {
        List<VoteSeatState> voteSeatStates = new ArrayList<>();

        List<Integer> disapprovalListList = item.getDisapprovalList();
        List<Integer> approvalList = item.getApprovalList();
        List<Integer> lockedListList = item.getLockedListList();

        // The strip is five cells wide for every record, whatever seat numbers the record holds.
        int playerCount = 5;
        for (int i = 0 ; i < playerCount ; i ++) {
            voteSeatStates.add(new VoteSeatState());
        }
        for (Integer reject : disapprovalListList) {
            voteSeatStates.get(reject-1).setRejected(true);
        }

        for (Integer approval : approvalList) {
            voteSeatStates.get(approval-1).setApproved(true);
        }

        for (Integer locked : lockedListList) {
            voteSeatStates.get(locked-1).setLocked(true);
        }

        // Exactly one seat is flagged as proposer; a proposer of 0 throws
        // IndexOutOfBoundsException.
        voteSeatStates.get(item.getProposer() - 1).setProposer(true);
        return voteSeatStates;
    }

}
