/*
 * Renders one vote row: the target's badge and an arrow, followed by a flowing VoteArrayView of
 * the voters. Child views are built lazily on first use, so a row recycled by VoteLayoutView is
 * rebound without being rebuilt. setVoteResult calls bindActor before setVotedAcotrs. This order
 * matters because the voter list is inserted at child index 1, which needs the content layout
 * already at index 0.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget.vote;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.module.game.wolf.base.bean.VoteActor;
import com.zenmelin.lrs.module.game.wolf.base.bean.VoteResult;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.List;

public class VoteItemView extends LinearLayoutCompat {

    private LinearLayout contentLayout;
    private TextView numText;
    private ImageView arrowView;
    private VoteArrayView votedView;

    public VoteItemView(Context context) {
        super(context);
        initView(context);
    }

    public VoteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        // 10dp horizontal and 4dp vertical padding around the whole row.
        setPadding(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 4));
    }

    /**
     * The first call builds numText and arrowView inside contentLayout and places it at child 0;
     * later calls only restyle them.
     */
    public void bindActor(VoteActor actor, int viewType) {
        if (contentLayout == null) {
            contentLayout = new LinearLayout(getContext());
            contentLayout.setGravity(Gravity.CENTER_VERTICAL);
            numText = new TextView(getContext());
            // A 35dp minimum in both directions gives the badge a fixed square floor whatever its
            // text.
            numText.setMinWidth(DensityUtil.dp2px(getContext(), 35));
            numText.setGravity(Gravity.CENTER);
            numText.setMinHeight(DensityUtil.dp2px(getContext(), 35));
            contentLayout.addView(numText, 0);

            arrowView = new ImageView(getContext());
            arrowView.setPadding(DensityUtil.dp2px(getContext(), 6), 0, DensityUtil.dp2px(getContext(), 6), 0);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            arrowView.setImageResource(ResourceHelper.getDrawableId("ui_icon_arrow"));
            contentLayout.addView(arrowView, 1, layoutParams);

            addView(contentLayout, 0);
        }

        // view type 1: abstained vote
        if (viewType == 1) {
            // This branch never reads actor, so it may be null here; the background is cleared so
            // no frame shows behind the red label.
            numText.setText("弃权");
            numText.setTextColor(Color.RED);
            numText.getPaint().setTextSize(DensityUtil.dp2px(getContext(), 14));
            numText.setBackgroundResource(0);
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(VISIBLE);
            // Any view type other than 1 shows the number in white, on ui_frame_player_num_06 when
            // highlighted and ui_frame_player_num_05 otherwise.
            numText.setText(String.valueOf(actor.number));
            numText.setTextColor(Color.WHITE);
            numText.setGravity(Gravity.CENTER);
            numText.setBackgroundResource(actor.highlighted ? ResourceHelper.getDrawableId("ui_frame_player_num_06") :
                    ResourceHelper.getDrawableId("ui_frame_player_num_05"));
            numText.getPaint().setTextSize(DensityUtil.dp2px(getContext(), 14));

        }
    }

    public void setVoteResult(VoteResult result) {
        bindActor(result.target, result.getViewType());
        setVotedAcotrs(result.voters);
    }

    /**
     * The first call adds the VoteArrayView at child index 1; on a row with no children yet, that
     * index is past the child count and addView throws, so bindActor must have run. Later calls
     * only update its actors.
     */
    public void setVotedAcotrs(List<VoteActor> actors) {
        if (votedView == null) {
            votedView = new VoteArrayView(getContext());
            LinearLayoutCompat.LayoutParams extParams = generateDefaultLayoutParams();
            addView(votedView, 1, extParams);
        }
        votedView.updateActors(actors);
    }
}
