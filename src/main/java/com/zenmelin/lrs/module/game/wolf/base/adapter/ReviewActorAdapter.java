/*
 * Renders a game review as a sectioned list: header rows show a caption, and record rows show one
 * action with the seat numbers of the acting players and of their targets. The record layout is
 * chosen once in the constructor, but bindRecord checks WolfHelper's mode on every bind, so the
 * two must stay in agreement. In single mode the numbers go into flex boxes through addNumberViews
 * and get identity icons. In double mode they go into ReviewCardView card views.
 */
package com.zenmelin.lrs.module.game.wolf.base.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.zenmelin.lrs.module.game.wolf.base.bean.ReviewItem;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.ReviewCardView;
import com.zenmelin.lrs.widget.OutlineTextView;
import com.zenmelin.lrs.widget.WFFlexBoxLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Game;

import java.util.ArrayList;
import java.util.List;

/**
 * 复盘
 */

public class ReviewActorAdapter extends BaseSectionQuickAdapter<ReviewItem, BaseViewHolder> {

    /**
     * The header layout is shared by both modes; the list starts with no data.
     */
    public ReviewActorAdapter() {
        super(WolfHelper.isNotDoubleMode() ? ResourceHelper.getLayoutId("item_review_record") : ResourceHelper.getLayoutId("item_double_review_record"),
                ResourceHelper.getLayoutId("item_review_record_header"),
                null);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, ReviewItem entity) {
        bindHeader(baseViewHolder, entity);
    }

    protected void bindHeader(BaseViewHolder helper, ReviewItem item) {
        helper.setText(ResourceHelper.getIdId("actorDescView"), item.header);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReviewItem entity) {
        bindRecord(baseViewHolder, entity);
    }

    protected void bindRecord(BaseViewHolder helper, ReviewItem item) {
        View lineView = helper.getView(ResourceHelper.getIdId("line1"));
        if (item != null) {
            // The row background depends on its position in a block: itemType 0 or a header draws
            // the top, 2 or 3 draws the bottom, and anything else draws the middle with the
            // separator visible. Items typed 0, 1, 1, 2 therefore draw as one framed block.
            if (item.itemType == 0 || item.isHeader) {
                //上
                helper.itemView.setBackgroundResource(ResourceHelper.getDrawableId("drawable_review_top"));
                lineView.setVisibility(View.GONE);
            } else if (item.itemType == 2 || item.itemType == 3) {
                //下
                helper.itemView.setBackgroundResource(ResourceHelper.getDrawableId("drawable_review_bottom"));
                lineView.setVisibility(View.GONE);
            } else {
                //中
                helper.itemView.setBackgroundResource(ResourceHelper.getDrawableId("drawable_review_center"));
                lineView.setVisibility(View.VISIBLE);
            }

            // A null action leaves only the background and the separator set.
            Game.SGameReview.GRecord.Action action = item.t;
            if (action != null) {
                if (WolfHelper.isNotDoubleMode()) {
                    WFFlexBoxLayout fromBoxLayout = helper.getView(ResourceHelper.getIdId("fromActorBoxLayout"));
                    // Recycled holders still hold the number views of their previous item; without
                    // clearing, numbers would pile up across binds.
                    fromBoxLayout.removeAllViews();
                    WFFlexBoxLayout toBoxLayout = helper.getView(ResourceHelper.getIdId("toActorBoxLayout"));
                    toBoxLayout.removeAllViews();
                    ImageView fromTypeView = helper.getView(ResourceHelper.getIdId("fromActorType"));
                    OutlineTextView fromActionView = helper.getView(ResourceHelper.getIdId("fromActionType"));
                    ImageView toTypeView = helper.getView(ResourceHelper.getIdId("toActorType"));
                    if (action.getFromActorCount() > 0) {
                        fromBoxLayout.setVisibility(View.VISIBLE);
                        // An operate value of 40 hides the acting player's identity icon, while
                        // their numbers are still listed.
                        if (action.getOperate() != 40) {
                            fromTypeView.setVisibility(View.VISIBLE);
                        } else {
                            fromTypeView.setVisibility(View.INVISIBLE);
                        }
                        addNumberViews(fromBoxLayout, action.getFromActorList());
                        // The icon comes from the first acting player's first identity card, so
                        // that actor needs at least one card.
                        fromTypeView.setImageResource(WolfHelper.getIdentityIconRes(action.getFromActor(0).getIdCard(0).getActorType()));
                    } else {
                        fromBoxLayout.setVisibility(View.INVISIBLE);
                        fromTypeView.setVisibility(View.INVISIBLE);
                    }
                    fromActionView.setText(WolfHelper.getActionText(action.getOperate()));


                    /***************************************  to ******************************************/
                    List<Game.SGameReview.Actor> actors = new ArrayList<>(2);
                    if (action.hasToActor()) {
                        actors.add(action.getToActor());
                    }
                    if (action.getToActorsCount() > 0) {
                        List<Game.SGameReview.Actor> toActors = action.getToActorsList();
                        actors.addAll(toActors);
                    }

                    if (actors.size() > 0) {
                        toBoxLayout.setVisibility(View.VISIBLE);
                        addNumberViews(toBoxLayout, actors);
                        // An identity icon appears only for exactly one target; several targets
                        // show numbers alone.
                        if (actors.size() == 1) {
                            toTypeView.setVisibility(View.VISIBLE);
                            toTypeView.setImageResource(WolfHelper.getIdentityIconRes(actors.get(0).getIdCard(0).getActorType()));
                        } else {
                            toTypeView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        toBoxLayout.setVisibility(View.INVISIBLE);
                        toTypeView.setVisibility(View.INVISIBLE);
                    }
                } else if (WolfHelper.isDoubleMode()){
                    TextView actionView = helper.getView(ResourceHelper.getIdId("fromActionType"));
                    ReviewCardView fromActors = helper.getView(ResourceHelper.getIdId("fromReviewCard"));
                    ReviewCardView toActors = helper.getView(ResourceHelper.getIdId("toReviewCard"));
                    // Double mode shows only the first acting player and only the single toActor,
                    // each as cards with a seat number.
                    if (action.getFromActorCount() > 0) {
                        fromActors.setVisibility(View.VISIBLE);
                        Game.SGameReview.Actor actor = action.getFromActor(0);
                        fromActors.setCards(WolfHelper.toIdentityCards(actor.getIdCardList()));
                        fromActors.setActorNum(actor.getNumber());
                    } else {
                        fromActors.setVisibility(View.INVISIBLE);
                    }

                    if (action.hasToActor()) {
                        toActors.setVisibility(View.VISIBLE);
                        toActors.setCards(WolfHelper.toIdentityCards(action.getToActor().getIdCardList()));
                        toActors.setActorNum(action.getToActor().getNumber());
                    } else {
                        toActors.setVisibility(View.INVISIBLE);
                    }
                    actionView.setText(WolfHelper.getActionText(action.getOperate()));

                }
            }
        }
    }

    /**
     * Inflates one number view per actor into the layout and makes the layout visible itself.
     */
    private void addNumberViews(FlexboxLayout layout, List<Game.SGameReview.Actor> actors) {
        layout.setVisibility(View.VISIBLE);
        for (int i = 0; i < actors.size(); i++) {
            Game.SGameReview.Actor actor = actors.get(i);
            OutlineTextView actorItemView = (OutlineTextView) mLayoutInflater.inflate(ResourceHelper.getLayoutId("layout_game_number"), null);
            actorItemView.setText(String.valueOf(actor.getNumber()));
            actorItemView.setGravity(Gravity.CENTER);
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // 每四个号码换一行
            if (i % 4 == 0) {
                // With six actors, indexes 0 and 4 start new lines, giving lines of four and two
                // numbers.
                lp.setWrapBefore(true);
            }
            layout.addView(actorItemView, lp);
        }
    }
}
