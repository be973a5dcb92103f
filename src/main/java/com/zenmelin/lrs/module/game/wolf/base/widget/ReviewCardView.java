/*
 * Shows two identity icons, top and bottom, for one review entry, plus a seat number that is
 * optional. The showNumber styleable attribute, read once in the constructor, decides whether the
 * number is visible. setCards maps each card's role and alive state to an icon.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.module.game.wolf.base.bean.ActorCard;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class ReviewCardView extends LinearLayoutCompat {

    private List<ImageView> cardViews;
    private final TextView numberView;

    public ReviewCardView(Context context) {
        this(context, null);
    }

    public ReviewCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), ResourceHelper.getLayoutId("layout_review_idcard"), this);
        // The list order fixes which card goes where: card 0 goes to the top view and card 1 to
        // the bottom view.
        cardViews = new ArrayList<>(2);
        cardViews.add((ImageView) findViewById(ResourceHelper.getIdId("topActorView")));
        cardViews.add((ImageView) findViewById(ResourceHelper.getIdId("bottomActorView")));
        numberView = (TextView) findViewById(ResourceHelper.getIdId("numberView"));
        // Reads the ReviewCardView styleable from the XML attributes. showNumber defaults to
        // false, so the number stays hidden unless it is set, and the TypedArray is recycled once
        // read.
        final TypedArray array = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("ReviewCardView"));
        numberView.setVisibility(array.getBoolean(ResourceHelper.getStyleableId("ReviewCardView_showNumber"), false) ? VISIBLE : GONE);
        array.recycle();
    }

    public void setCards(List<ActorCard> cards) {
        // Applied only when the list size equals the number of views, which is two. A null list or
        // any other size changes nothing, and the old icons stay.
        if (cards != null && cardViews != null && cards.size() == cardViews.size()) {
            for (int i=0; i<cards.size(); i++) {
                final ImageView cardView = cardViews.get(i);
                final ActorCard card = cards.get(i);
                cardView.setImageResource(getIdentityIcon(card));
            }
        }
    }

    public void setActorNum(int actorNum) {
        // Sets text even when numberView is hidden, so showing it later needs no second call.
        numberView.setText(String.valueOf(actorNum));
    }

    private int getIdentityIcon(ActorCard card) {
        // An alive card gets a role icon, with WOLF and BAD sharing one. A card of any listed role
        // that is not alive gets the shared death icon. A role not listed returns 0 whether alive
        // or not, so it does not get the death icon.
        int iconResId = 0;
        switch (card.getRole()) {
            case WOLF:
                iconResId = card.isAlive() ?
                        ResourceHelper.getDrawableId("ui_icon_identity_02") :
                        ResourceHelper.getDrawableId("ui_icon_identity_siwang");
                break;
            case HUNTER:
                iconResId = card.isAlive() ?
                        ResourceHelper.getDrawableId("ui_icon_identity_05") :
                        ResourceHelper.getDrawableId("ui_icon_identity_siwang");
                break;
            case SEER:
                iconResId = card.isAlive() ?
                        ResourceHelper.getDrawableId("ui_icon_identity_03") :
                        ResourceHelper.getDrawableId("ui_icon_identity_siwang");
                break;
            case WITCH:
                iconResId = card.isAlive() ?
                        ResourceHelper.getDrawableId("ui_icon_identity_04") :
                        ResourceHelper.getDrawableId("ui_icon_identity_siwang");
                break;
            case VILLAGE:
                iconResId = card.isAlive() ?
                        ResourceHelper.getDrawableId("ui_icon_identity_06") :
                        ResourceHelper.getDrawableId("ui_icon_identity_siwang");
                break;
            case GUARD:
                iconResId = card.isAlive() ?
                        ResourceHelper.getDrawableId("ui_icon_identity_07") :
                        ResourceHelper.getDrawableId("ui_icon_identity_siwang");
                break;
            case GOOD:
                iconResId = card.isAlive() ?
                        ResourceHelper.getDrawableId("ui_icon_identity_01") :
                        ResourceHelper.getDrawableId("ui_icon_identity_siwang");
                break;
            case BAD:
                iconResId = card.isAlive() ?
                        ResourceHelper.getDrawableId("ui_icon_identity_02") :
                        ResourceHelper.getDrawableId("ui_icon_identity_siwang");
                break;
        }
        return iconResId;
    }
}
