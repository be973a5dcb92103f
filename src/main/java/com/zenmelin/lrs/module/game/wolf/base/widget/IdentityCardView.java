/*
 * Shows one player's identity card. bindCards stores the card list and seat number, then
 * refreshView counts the alive cards, notes whether any card is on the wolf side, picks the card
 * to display and sets the icon and info text for its role. In double mode the faction tip is
 * shown, and a second background appears while more than one card is alive; in other modes both
 * stay hidden. reset clears the content and hides the view, and clicks are forwarded to the
 * registered listener.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.module.game.wolf.base.bean.ActorCard;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.EmptyUtils;

import java.util.List;

public class IdentityCardView extends ConstraintLayout implements View.OnClickListener {

    private ImageView iconView;
    private TextView infoView;
    private final ImageView firstBgView;
    private final ImageView secondBgView;
    private TextView factionTipView;

    private OnIdentityCardClickListener clickListener;

    public interface OnIdentityCardClickListener {
        void onIdentityCardClick();
    }

    private List<ActorCard> cards;
    /**
     * Set when any card, alive or dead, is BAD, WOLF or ACTOR_WHITE_WOLF; it chooses the faction
     * tip text.
     */
    private boolean hasWolfSide;
    private int playerNumber;
    private int aliveCount;
    /**
     * The card whose icon and info are shown: the first alive card, or a fallback chosen in
     * refreshView.
     */
    @Nullable
    private ActorCard displayCard = null;

    public IdentityCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceHelper.getLayoutId("layout_identity_card"), this);
        iconView = (ImageView) findViewById(ResourceHelper.getIdId("iv_card"));
        infoView = (TextView) findViewById(ResourceHelper.getIdId("tv_info"));
        firstBgView = (ImageView) findViewById(ResourceHelper.getIdId("bg1"));
        secondBgView = (ImageView) findViewById(ResourceHelper.getIdId("bg2"));
        factionTipView = (TextView) findViewById(ResourceHelper.getIdId("factionTipView"));
        // The whole card is the click target, and onClick passes clicks to clickListener.
        setOnClickListener(IdentityCardView.this);
    }

    private void refreshView() {
        // Needs cards to be non-null and non-empty, which bindCards ensures before calling.
        aliveCount = 0;
        hasWolfSide = false;
        for (ActorCard card : cards) {
            if (card.isAlive()) {
                aliveCount++;
            }
            if (card.getRole() == Defined.ActorType.BAD || card.getRole() == Defined.ActorType.WOLF || card.getRole() == Defined.ActorType.ACTOR_WHITE_WOLF) {
                hasWolfSide = true;
            }
        }
        // List order decides: with cards [dead SEER, alive WOLF], WOLF is displayed.
        for (ActorCard card : cards) {
            if (card.isAlive()) {
                displayCard = card;
                break;
            }
        }
        if (WolfHelper.isDoubleMode()) {
            // 双抢模式下[死亡的角色不展示]
            if (aliveCount > 1) {
                // Visible only in double mode with at least two alive cards. For example, after
                // one of two cards dies, aliveCount is 1 and the second background hides.
                secondBgView.setVisibility(VISIBLE);
            } else {
                secondBgView.setVisibility(GONE);
            }
        } else {
            secondBgView.setVisibility(GONE);
        }
        factionTipView.setText(hasWolfSide ? "狼人阵营" : "好人阵营");
        if (!cards.isEmpty()) {
            firstBgView.setVisibility(VISIBLE);
        }
        if (displayCard == null) {
            // 所有角色都死亡，此时就显示二抢角色
            if (cards.size() == 1) {
                displayCard = cards.get(0);
            } else {
                displayCard = cards.get(1);
            }
        }
        // Roles not listed here, such as GOOD, BAD or UNKNOW, leave the icon and text from the
        // previous bind unchanged. Each listed case formats player_info with the seat number and
        // the role name.
        switch (displayCard.getRole()) {
            case WOLF:
                iconView.setImageResource(ResourceHelper.getDrawableId("ui_icon_langren"));
                infoView.setText(getContext().getString(ResourceHelper.getStringId("player_info"), playerNumber, "狼人"));
                break;
            case HUNTER:
                iconView.setImageResource(ResourceHelper.getDrawableId("ui_icon_lieren"));
                infoView.setText(getContext().getString(ResourceHelper.getStringId("player_info"), playerNumber, "猎人"));
                break;
            case SEER:
                iconView.setImageResource(ResourceHelper.getDrawableId("ui_icon_yuyanjia"));
                infoView.setText(getContext().getString(ResourceHelper.getStringId("player_info"), playerNumber, "预言家"));
                break;
            case VILLAGE:
                iconView.setImageResource(ResourceHelper.getDrawableId("ui_icon_pingmin"));
                infoView.setText(getContext().getString(ResourceHelper.getStringId("player_info"), playerNumber, "村民"));
                break;
            case WITCH:
                iconView.setImageResource(ResourceHelper.getDrawableId("ui_icon_nvwu"));
                infoView.setText(getContext().getString(ResourceHelper.getStringId("player_info"), playerNumber, "女巫"));
                break;
            case GUARD:
                iconView.setImageResource(ResourceHelper.getDrawableId("ui_icon_shouwei"));
                infoView.setText(getContext().getString(ResourceHelper.getStringId("player_info"), playerNumber, "守卫"));
                break;
            case ACTOR_IDIOCY:
                iconView.setImageResource(ResourceHelper.getDrawableId("ui_icon_sf_baichi"));
                infoView.setText(getContext().getString(ResourceHelper.getStringId("player_info"), playerNumber, "白痴"));
                break;
            case ACTOR_WHITE_WOLF:
                iconView.setImageResource(ResourceHelper.getDrawableId("ui_icon_sf_bailang"));
                infoView.setText(getContext().getString(ResourceHelper.getStringId("player_info"), playerNumber,
                        "白狼王"));
                break;
            case ACTOR_CUPID:
                iconView.setImageResource(ResourceHelper.getDrawableId("ui_icon_sf_qiubite"));
                infoView.setText(getContext().getString(ResourceHelper.getStringId("player_info"), playerNumber, "丘比特"));
                break;
        }
    }

    public void bindCards(List<ActorCard> cards, int playerNumber) {
        // A null or empty list is ignored and the previous state is kept. Visibility is set here
        // first, and refreshView may then hide the second background again if fewer than two cards
        // are alive.
        if (!EmptyUtils.isEmpty(cards)) {
            firstBgView.setVisibility(VISIBLE);
            factionTipView.setVisibility(WolfHelper.isNotDoubleMode() ? INVISIBLE : VISIBLE);
            secondBgView.setVisibility(WolfHelper.isNotDoubleMode() ? GONE : VISIBLE);
            this.cards = cards;
            this.playerNumber = playerNumber;
            refreshView();
        }
    }

    public void reset() {
        // The other views come from the same inflate, so this one check stands for all of them.
        if (firstBgView != null) {
            firstBgView.setVisibility(INVISIBLE);
            factionTipView.setVisibility(GONE);
            secondBgView.setVisibility(GONE);
            iconView.setImageDrawable(null);
            infoView.setText(null);
        }
        aliveCount = 0;
        playerNumber = 0;
        cards = null;
        // GONE removes the view from the layout; after binding again, showCard makes it visible.
        setVisibility(View.GONE);
    }

    public void showCard() {
        setVisibility(View.VISIBLE);
    }

    public void hideCard() {
        // INVISIBLE keeps the card's layout space, unlike reset, which uses GONE.
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onIdentityCardClick();
        }
    }

    public void setOnIdentityCardClickListener(OnIdentityCardClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the listener when the view is detached releases the reference this view holds.
        clickListener = null;
        super.onDetachedFromWindow();
    }
}
