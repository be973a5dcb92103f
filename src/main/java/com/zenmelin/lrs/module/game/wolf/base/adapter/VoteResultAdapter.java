/*
 * Displays a list of vote results in a RecyclerView, one row per voted-for target. Each VoteResult
 * reports its own view type. Type 0 rows show the target's seat number beside a flex box of voter
 * badges, and type 1 rows show only the voter badges. Binding rebuilds every badge from scratch as
 * a plain TextView sized by iconSize, using one of two frame drawables chosen by the actor's
 * highlighted flag. The constructor keeps the caller's list by reference, so changes to that list
 * need the usual RecyclerView notify calls to appear.
 */
package com.zenmelin.lrs.module.game.wolf.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmelin.lrs.module.game.wolf.base.bean.VoteActor;
import com.zenmelin.lrs.module.game.wolf.base.bean.VoteResult;
import com.zenmelin.lrs.widget.WFFlexBoxLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;

public class VoteResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing rows. When this is null, getItemCount reports zero and getItemViewType falls back to
     * the default type.
     */
    private ArrayList<VoteResult> voteResults;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Badge edge length in pixels, computed once from 35dp in the constructor and used as both
     * width and height of every voter badge.
     */
    private int iconSize;

    public VoteResultAdapter(Context context, ArrayList<VoteResult> voteResult) {
        this.voteResults = voteResult;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.iconSize = DensityUtil.dp2px(context, 35.0f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // VoteResult.getViewType yields only 0 or 1. Type 0 inflates the row with a number view,
        // and type 1 inflates the row that has only the voter box.
        switch (viewType) {
            case 0:
                return new NumberHolder(inflater.inflate(ResourceHelper.getLayoutId("item_normal_vote_result"), parent, false));
            case 1:
                return new ActorBoxHolder(inflater.inflate(ResourceHelper.getLayoutId("item_drop_vote_result"), parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The size check guards against a position past the end of the list; in that case the base
        // adapter answers, which gives type 0.
        if (voteResults != null && voteResults.size() > position) {
            return voteResults.get(position).getViewType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same type used when the holder was created, so each cast matches the
        // holder class built for that type.
        switch (getItemViewType(position)) {
            case 0:
                NumberHolder numberHolder = (NumberHolder) holder;
                VoteResult voteResult = voteResults.get(position);
                VoteActor target = voteResult.target;
                numberHolder.numberView.setText(String.valueOf(target.number));
                // Highlighted targets get the _06 frame and all others get the _05 frame; each
                // voter badge below follows the same rule.
                numberHolder.numberView.setBackgroundResource(target.highlighted ? ResourceHelper.getDrawableId("ui_frame_player_num_06") : ResourceHelper.getDrawableId("ui_frame_player_num_05"));

                // Holders are recycled across rows, so the old badges must be removed first.
                // Without this, a reused row would also show the previous row's voters.
                numberHolder.actorBox.removeAllViews();
                for (VoteActor voter : voteResult.voters) {
                    TextView textView = new TextView(context);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
                    textView.setText(String.valueOf(voter.number));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                    textView.setBackgroundResource(voter.highlighted ? ResourceHelper.getDrawableId("ui_frame_player_num_06") : ResourceHelper.getDrawableId("ui_frame_player_num_05"));
                    numberHolder.actorBox.addView(textView);
                }
                break;
            case 1:
                ActorBoxHolder actorBoxHolder = (ActorBoxHolder) holder;
                VoteResult item = voteResults.get(position);
                // The same recycling reset as in type 0. Type 1 rows, such as those whose target
                // is numbered 0, show no target, only the voters.
                actorBoxHolder.actorBox.removeAllViews();
                for (VoteActor voter : item.voters) {
                    TextView textView = new TextView(context);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
                    textView.setText(String.valueOf(voter.number));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(voter.highlighted ? ResourceHelper.getDrawableId("ui_frame_player_num_06") : ResourceHelper.getDrawableId("ui_frame_player_num_05"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                    actorBoxHolder.actorBox.addView(textView);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return voteResults == null ? 0 : voteResults.size();
    }

    /**
     * Holder for type 0 rows: the target's number view plus the voter flex box, both looked up by
     * id name through ResourceHelper.
     */
    private static class NumberHolder extends RecyclerView.ViewHolder {

        TextView numberView;
        WFFlexBoxLayout actorBox;

        NumberHolder(View itemView) {
            super(itemView);
            this.numberView = itemView.findViewById(ResourceHelper.getIdId("numberView"));
            this.actorBox = itemView.findViewById(ResourceHelper.getIdId("actorBoxLayout"));
        }
    }

    /**
     * Holder for type 1 rows, which carry only the voter flex box.
     */
    private static class ActorBoxHolder extends RecyclerView.ViewHolder {

        WFFlexBoxLayout actorBox;

        ActorBoxHolder(View itemView) {
            super(itemView);
            this.actorBox = itemView.findViewById(ResourceHelper.getIdId("actorBoxLayout"));
        }
    }
}
