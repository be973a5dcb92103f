/*
 * Groups a vote's elect records into one row per target, each holding the voters who chose it, for
 * the vote result list. buildResults looks up every seat in a map of PlayerViews to build target
 * and voter actors. getViewType picks the row layout the adapter uses. The class is Parcelable,
 * with the target written before the voters.
 */
package com.zenmelin.lrs.module.game.wolf.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.SparseArrayCompat;
import android.util.SparseArray;

import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.wolf.common.protocol.Game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VoteResult implements Parcelable {

    public VoteActor target;
    public List<VoteActor> voters;

    public VoteResult() {

    }

    /**
     * Rows whose target is missing or numbered 0 get type 1 (voters only); any other target gives
     * type 0.
     */
    public int getViewType() {
        int result = 1;
        if (target != null) {
            if (target.number == 0) {
                result = 1;
            } else {
                result = 0;
            }
        }
        return result;
    }

    public static ArrayList<VoteResult> buildResults(List<Game.SVoteResult.Elect> electList, SparseArray<PlayerView> playerViewMap) {
        ArrayList<VoteResult> voteResults = new ArrayList<>();
        // Null or empty input on either side gives an empty list, never null.
        if (electList != null && playerViewMap != null && !electList.isEmpty() && playerViewMap.size() != 0) {

            // target number -> voter numbers
            SparseArrayCompat<List<Integer>> electMap = new SparseArrayCompat<>();

            for (int n = 0; n < electList.size(); n++) {
                Game.SVoteResult.Elect elect = electList.get(n);
                int target = elect.getToActorNum();
                // The defaulted get returns a new list for a first-seen target, and the put stores
                // it. For example, elects 3→5, 4→5 and 6→0 give {0:[6], 5:[3,4]}.
                List<Integer> eliger = electMap.get(target, new ArrayList<Integer>());
                eliger.add(elect.getFromActorNum());
                electMap.put(target, eliger);
            }

            // SparseArrayCompat iterates keys in ascending order, so rows are built by ascending
            // target number before sorting.
            for (int n = 0; n < electMap.size(); n++) {
                int key = electMap.keyAt(n);

                PlayerView playerView = playerViewMap.get(key, null);
                List<Integer> electVoter = electMap.get(key);

                VoteResult voteResult = new VoteResult();
                // A target with no PlayerView or no player becomes a placeholder numbered 0, which
                // later selects view type 1 and sorts last.
                if (playerView != null && playerView.getPlayer() != null) {
                    voteResult.target = new VoteActor(playerView.getPlayer().number, playerView.getPlayer().avatar, playerView.isSelected());
                } else {
                    voteResult.target = new VoteActor(0, null, false);
                }

                List<VoteActor> voters = new ArrayList<>(electVoter.size());
                for (int m = 0; m < electVoter.size(); m++) {
                    Integer voterNumber = electVoter.get(m);
                    PlayerView playerView1 = playerViewMap.get(voterNumber);
                    // Voters without a PlayerView or player are left out.
                    if (playerView1 != null && playerView1.getPlayer() != null) {
                        VoteActor actor = new VoteActor(playerView1.getPlayer().number, playerView1.getPlayer().avatar, playerView1.isSelected());
                        voters.add(actor);
                    }
                }
                voteResult.voters = voters;
                // Rows left with no voters are dropped.
                if (voters.size() == 0) {

                } else {
                    voteResults.add(voteResult);
                }
            }
            // Rows with more voters come first. Rows whose target is numbered 0 are placed
            // after all others.
            Collections.sort(voteResults, new Comparator<VoteResult>() {
                // Continuing the example, target 5 with two voters sorts before target 0 with one.
                // Collections.sort is stable, so rows with equal voter counts, and all rows
                // numbered 0, keep ascending target order.
                @Override
                public int compare(VoteResult o1, VoteResult o2) {
                    if (o1 == o2) {
                        return 0;
                    } else {
                        if (o1.target.number == 0 || o2.target.number == 0) {
                            return (o1.target.number == 0 ? 1 : 0) - (o2.target.number == 0 ? 1 : 0);
                        } else {
                            return o2.voters.size() - o1.voters.size();
                        }
                    }
                }
            });
        }
        return voteResults;


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.target, flags);
        dest.writeList(this.voters);
    }

    /**
     * voters is always a non-null list after unparceling.
     */
    protected VoteResult(Parcel in) {
        this.target = in.readParcelable(VoteActor.class.getClassLoader());
        this.voters = new ArrayList<VoteActor>();
        in.readList(this.voters, VoteActor.class.getClassLoader());
    }

    public static final Parcelable.Creator<VoteResult> CREATOR = new Parcelable.Creator<VoteResult>() {
        @Override
        public VoteResult createFromParcel(Parcel source) {
            return new VoteResult(source);
        }

        @Override
        public VoteResult[] newArray(int size) {
            return new VoteResult[size];
        }
    };
}
