/*
 * Splits the actors of a game review into good, bad and true-love groups, each shown in its own
 * grid through a ReviewHeaderAdapter. bindReview sorts the actors into local lists, appends them
 * to the lists the adapters hold, and then notifies the adapters. In single mode the first card
 * decides the side and true-love actors are left out of both sides. In double mode a WOLF on
 * either of the first two cards makes an actor bad, and true-love actors also stay on their side.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmelin.lrs.module.game.wolf.base.adapter.ReviewHeaderAdapter;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.widget.NestedGridView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;

import java.util.ArrayList;
import java.util.List;

public class ReviewHeaderView extends LinearLayout {

    private NestedGridView goodManGridView;
    private NestedGridView badManGridView;
    private View loversLayout;
    private NestedGridView loversGridView;

    /**
     * These lists are the ones the adapters were built with. bindReview adds to them in place so
     * the adapters see the new items, and nothing here clears them, so each call adds to what
     * earlier calls added.
     */
    private List<Game.SGameReview.Actor> goodManActors;
    private List<Game.SGameReview.Actor> badManActors;
    private List<Game.SGameReview.Actor> trueLoveActors;

    private ReviewHeaderAdapter goodManAdapter;
    private ReviewHeaderAdapter badManAdapter;
    private ReviewHeaderAdapter trueLoveAdapter;

    public ReviewHeaderView(Context context) {
        this(context, null);
    }

    public ReviewHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_review_actor"), this);
        goodManGridView = (NestedGridView) findViewById(ResourceHelper.getIdId("goodManGridView"));
        badManGridView = (NestedGridView) findViewById(ResourceHelper.getIdId("badManGridView"));
        loversGridView = (NestedGridView) findViewById(ResourceHelper.getIdId("loversGridView"));
        loversLayout = findViewById(ResourceHelper.getIdId("loversLayout"));

        // Only the good and bad grids get adapters at construction. The lovers grid gets its
        // adapter in bindReview, and only for a review that has true loves.
        goodManActors = new ArrayList<>();
        badManActors = new ArrayList<>();
        goodManAdapter = new ReviewHeaderAdapter(context, goodManActors);
        badManAdapter = new ReviewHeaderAdapter(context, badManActors);
        goodManGridView.setAdapter(goodManAdapter);
        badManGridView.setAdapter(badManAdapter);
    }

    public void bindReview(Game.SGameReview review) {
        final List<Game.SGameReview.Actor> badactors = new ArrayList<>();
        final List<Game.SGameReview.Actor> goodactors = new ArrayList<>();
        final List<Game.SGameReview.Actor> loveactors = new ArrayList<>();

        // 如果有真爱，就显示真爱的行列
        if (review.getTrueLoveCount() > 0) {
            loversLayout.setVisibility(View.VISIBLE);
            // A new list and adapter are made for each review that has true loves, so the lovers
            // grid shows only this call's actors.
            trueLoveActors = new ArrayList<>();
            trueLoveAdapter = new ReviewHeaderAdapter(getContext(), trueLoveActors);
            loversGridView.setAdapter(trueLoveAdapter);
            // 按真爱的座位顺序取出角色
            for (Integer trueLove : review.getTrueLoveList()) {
                for (Game.SGameReview.Actor actor : review.getActorsList()) {
                    if (actor.getNumber() == trueLove) {
                        loveactors.add(actor);
                    }
                }
            }
        } else {
            loversLayout.setVisibility(View.GONE);
        }

        for (Game.SGameReview.Actor actor : review.getActorsList()) {
            List<Defined.IdCard> idCardList = actor.getIdCardList();
            // 是否是单抢
            if (WolfHelper.isNotDoubleMode()) {
                // Single mode reads only the first card, so every actor needs at least one card.
                // WOLF and ACTOR_WHITE_WOLF go to the bad side here.
                final Defined.ActorType tmprole = idCardList.get(0).getActorType();
                if (tmprole != Defined.ActorType.WOLF && tmprole != Defined.ActorType.ACTOR_WHITE_WOLF) {
                    // 如果有真爱
                    if (review.getTrueLoveCount() > 0) {
                        // 判断当前的player是不是真爱, 真爱的行列不用展示
                        boolean isTrueLove = false;
                        for (Integer trueLove : review.getTrueLoveList()) {
                            if (actor.getNumber() == trueLove) {
                                isTrueLove = true;
                                break;
                            }
                        }
                        if (!isTrueLove) {
                            goodactors.add(actor);
                        }
                    } else {
                        goodactors.add(actor);
                    }

                } else {
                    // 如果有真爱
                    if (review.getTrueLoveCount() > 0) {
                        // 判断当前的player是不是真爱, 真爱的行列不用展示
                        boolean isTrueLove = false;
                        for (Integer trueLove : review.getTrueLoveList()) {
                            if (actor.getNumber() == trueLove) {
                                isTrueLove = true;
                                break;
                            }
                        }
                        if (!isTrueLove) {
                            badactors.add(actor);
                        }
                    } else {
                        badactors.add(actor);
                    }
                }
            } else if (WolfHelper.isDoubleMode()) {
                // Double mode reads the first two cards, so each actor needs at least two. Only
                // WOLF makes an actor bad here; ACTOR_WHITE_WOLF does not.
                if (idCardList.get(0).getActorType() == Defined.ActorType.WOLF ||
                        idCardList.get(1).getActorType() == Defined.ActorType.WOLF) {
                    badactors.add(actor);
                } else {
                    goodactors.add(actor);
                }
            }
        }
        badManActors.addAll(badactors);
        goodManActors.addAll(goodactors);
        goodManAdapter.notifyDataSetChanged();
        badManAdapter.notifyDataSetChanged();
        // The same condition as at the top of this method, so trueLoveActors and trueLoveAdapter
        // were created in this call.
        if (review.getTrueLoveCount() > 0) {
            trueLoveActors.addAll(loveactors);
            trueLoveAdapter.notifyDataSetChanged();
        }
    }
}
