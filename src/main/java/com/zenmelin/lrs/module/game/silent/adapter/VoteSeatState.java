/*
 * Holds four flags for one seat in a proposal record, all false until buildVoteStates sets them
 * from the record's seat lists.
 */
package com.zenmelin.lrs.module.game.silent.adapter;

public class VoteSeatState {

    /**
     * Marks the seat that made the proposal; VoteItemRecordAdapter draws a frame around it.
     */
    private boolean isProposer;

    private boolean locked;

    /**
     * Read by VoteItemRecordAdapter to pick the cell background.
     */
    private boolean approved;

    private boolean rejected;

    public void setProposer(boolean proposer) {
        isProposer = proposer;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public boolean isProposer() {
        return isProposer;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isApproved() {
        return approved;
    }

}
