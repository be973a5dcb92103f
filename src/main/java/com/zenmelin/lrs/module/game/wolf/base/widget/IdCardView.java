/*
 * Shows a player's two identity cards, slot 0 on top and slot 1 below, and keeps their roles in a
 * list shared with Player.roles. setPlayer binds that list, and ensureIdCards fills an empty one
 * with two unknown cards. The assign and set methods change a card's role, then renderCard
 * repaints that slot through buildCardStyle. Cards that are not alive get the dead frame and a dim
 * text colour. checkedSeerIndexes holds slots marked as checked, which hasCampRevealed reads, and
 * clearCards empties both the list and the marks and hides the view.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.module.game.wolf.base.bean.ActorCard;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IdCardView extends LinearLayout {

    /**
     * After setPlayer this is the same list object as player.roles, so changes made here reach the
     * player.
     */
    private ArrayList<ActorCard> idCards;
    /**
     * Maps slot index to its TextView. Only keys 0 and 1 are ever put, so every other index finds
     * no view.
     */
    private SparseArray<TextView> cardViews;
    private SparseBooleanArray checkedSeerIndexes;
    /**
     * Text colour for cards that are not alive; alive cards use white.
     */
    private final int defaultTextColor = Color.parseColor("#d9d6d6");

    private Player player;

    private static class CardStyle {

        String text;
        int backgroundRes;

        CardStyle setText(String text) {
            this.text = text;
            return this;
        }

        CardStyle setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }
    }

    public IdCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceHelper.getLayoutId("layout_id_card_view"), this);
        cardViews = new SparseArray<>(2);
        cardViews.put(0, (TextView) findViewById(ResourceHelper.getIdId("topActorView")));
        cardViews.put(1, (TextView) findViewById(ResourceHelper.getIdId("bottomActorView")));
        checkedSeerIndexes = new SparseBooleanArray(2);
        clearCards();
    }

    public void setPlayer(Player player) {
        this.player = player;
        // player must not be null. A null roles list is replaced with a new empty list,
        // ensureIdCards fills an empty list with two unknown cards, and roles is then pointed at
        // it, so the view and the player share one list.
        this.idCards = this.player.roles == null ? new ArrayList<ActorCard>() : this.player.roles;
        ensureIdCards();
        this.player.roles = idCards;
        // The player is also stored as the tag, and getPlayer falls back to the tag while the
        // field is null.
        setTag(this.player);
    }

    public Player getPlayer() {
        return player == null ? (Player) getTag() : player;
    }

    public void renderCard(@IntRange(from = 0, to = 1) int idCardIndex, ActorCard card) {
        // A null card, or an index with no view (anything but 0 or 1), is ignored.
        if (card == null) {
            return;
        }
        TextView idCardView = cardViews.get(idCardIndex);
        if (idCardView == null) {
            return;
        }

        idCardView.setTextColor(card.isAlive() ? Color.WHITE : defaultTextColor);
        // buildCardStyle returns a new CardStyle each time, so the dead-card background set below
        // affects only this render.
        final CardStyle cardStyle = buildCardStyle(card);
        if (!card.isAlive()) {
            // 设置为死亡之后, 背景改为死亡的样式
            cardStyle.setBackgroundRes(ResourceHelper.getDrawableId("ui_frame_si"));
        }
        idCardView.setBackgroundResource(cardStyle.backgroundRes);
        idCardView.setText(cardStyle.text);
    }

    /**
     * Scans from the end and returns the highest index whose card is not alive, or -1 if every
     * card is alive. For example, with card 0 not alive and card 1 alive it returns 0; with both
     * not alive it returns 1.
     */
    public int findLastAliveIndex() {
        int index = -1;
        for (int i=idCards.size()-1; i>=0; i--) {
            ActorCard idCard = idCards.get(i);
            if (!idCard.isAlive()) {
                index =  i;
                break;
            }
        }
        return index;
    }

    public void setSeerIndexChecked(int seerIndex) {
        // Only index 1 passes this range check, so this method never stores a mark for slot 0.
        // assignPreviousCardType can still mark slot 0.
        if (seerIndex > 0 && seerIndex <= 1) {
            checkedSeerIndexes.put(seerIndex, true);
        }
    }

    public boolean hasCampRevealed() {
        boolean isRevealed = false;
        for (int i = 0; i < idCards.size(); i++) {
            final ActorCard actorCard = idCards.get(i);
            // A card counts only while it is alive, and then only if its slot is marked checked or
            // its role is GOOD or BAD. The first card that matches ends the scan with true.
            if (actorCard.isAlive() && (checkedSeerIndexes.get(i, false) || actorCard.getRole() == Defined.ActorType.BAD || actorCard.getRole() == Defined.ActorType.GOOD)) {
                isRevealed = true;
                break;
            }
        }
        return isRevealed;
    }

    public boolean isAllCardsDecided() {
        // Returns false when no list is bound. An empty list returns true, since no card in it is
        // UNKNOW.
        if (idCards != null) {
            for (ActorCard idCard : idCards) {
                if (idCard.getRole() == Defined.ActorType.UNKNOW) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public List<ActorCard> getIdCards() {
        return idCards;
    }

    /**
     * 重置ActorCard, 返回是否是最后一张牌
     */
    public boolean resetCard(@IntRange(from = 0, to = 1) int index) {
        // The dead style is painted directly, not through buildCardStyle. With no view for the
        // index, the card is left unchanged, but the result still depends only on index, so 1
        // returns true and 0 returns false.
        final TextView textView = cardViews.get(index);
        if (textView != null) {
            idCards.get(index).setAlive(false);
            textView.setTextColor(defaultTextColor);
            textView.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_si"));
        }
        return index == 1;
    }

    public void setIdCards(ArrayList<ActorCard> cards) {
        // A null or empty list is ignored and the current one is kept. This does not update
        // player.roles, so afterwards the view and the player may hold different lists.
        if (!EmptyUtils.isEmpty(cards)) {
            this.idCards = cards;
        }
    }

    /**
     * 确保所有的牌都已经产生
     */
    private void ensureIdCards() {
        // Writes player.roles when it fills the list, so a player must have been bound by then. A
        // list that already has cards is left as it is, even if it holds fewer than two.
        if (idCards == null) {
            idCards = new ArrayList<>();
        }
        if (EmptyUtils.isEmpty(idCards)) {
            for (int i=0; i<2; i++) {
                idCards.add(ActorCard.createUnknown());
            }
            player.roles = idCards;
        }
    }

    public void showCards() {
        ensureIdCards();
        for (int i=0; i<idCards.size(); i++) {
            renderCard(i, idCards.get(i));
        }
        // Made visible only after both slots are rendered; clearCards hides the view again.
        setVisibility(VISIBLE);
    }

    public void swapCards() {
        ensureIdCards();
        // Needs at least two cards, because swap reads index 1. ensureIdCards guarantees two cards
        // only when the list was empty.
        Collections.swap(idCards, 0, 1);
        for (int i=0; i<idCards.size(); i++) {
            renderCard(i, idCards.get(i));
        }
        // Points the player at the swapped list, which keeps the player's roles in step with the
        // slots shown.
        player.roles = idCards;
    }

    public void clearCards() {
        // Removes the background from both slots but leaves their text.
        for (int i=0; i<cardViews.size(); i++) {
            final TextView textView = cardViews.get(i);
            if (textView != null) {
                textView.setBackgroundResource(0);
            }
        }
        if (idCards != null) {
            // The list is cleared in place, so after setPlayer this also empties player.roles.
            idCards.clear();
        }
        if (checkedSeerIndexes != null) {
            checkedSeerIndexes.clear();
        }
        setVisibility(GONE);
    }

    /**
     * 把角色设置到牌上, 猎人放到最后一张死亡的牌
     * @return 设置的牌的位置, 没有则为-1
     */
    public int assignActorType(Defined.ActorType type) {
        // Any role except HUNTER goes to the first card that is alive or already holds that role.
        // For example, with card 0 dead as WOLF and card 1 alive, assigning WOLF returns 0 and
        // assigning SEER returns 1. HUNTER goes to the index returned by findLastAliveIndex.
        if (type != Defined.ActorType.HUNTER) {
            for(int i=0; i<idCards.size(); i++) {
                ActorCard card = idCards.get(i);
                if (card.isAlive() || card.getRole() == type) {
                    card.setRole(type);
                    renderCard(i, card);
                    return i;
                }
            }
        } else {
            final int lastIndex = findLastAliveIndex();
            // If every card is alive, findLastAliveIndex returns -1; the check fails and the
            // method falls through to return -1.
            if (lastIndex >= 0 && lastIndex < idCards.size()) {
                final ActorCard actorCard = idCards.get(lastIndex);
                actorCard.setRole(Defined.ActorType.HUNTER);
                renderCard(lastIndex, actorCard);
                return lastIndex;
            }
        }
        return -1;
    }

    public void setCardType(int index, Defined.ActorType type) {
        if (!EmptyUtils.isEmpty(idCards)) {
            // Only slots 0 and 1 are accepted. An empty or null list is skipped by the outer
            // check.
            if (index < 0 || index >= 2) {
                return;
            }

            ActorCard card = idCards.get(index);
            card.setRole(type);
            renderCard(index, card);
        }
    }

    public void assignPreviousCardType(int index, Defined.ActorType type) {
        if (!EmptyUtils.isEmpty(idCards)) {
            // Targets the slot before index, so index 1 sets slot 0 and index 2 sets slot 1. That
            // slot is also marked checked, which makes hasCampRevealed true while its card is
            // alive.
            int i = index-1;
            if (i < 0 || i >= 2) {
                return;
            }
            ActorCard card = idCards.get(i);
            card.setRole(type);
            renderCard(i, card);
            checkedSeerIndexes.put(i, true);
        }
    }

    public int assignFirstFreeCardType(Defined.ActorType type) {
        // Uses the same choice of card as the non-hunter branch of assignActorType, applied to
        // every role including HUNTER.
        for(int i=0; i<idCards.size(); i++) {
            ActorCard card = idCards.get(i);
            if (card.isAlive() || type == card.getRole()) {
                card.setRole(type);
                renderCard(i, card);
                return i;
            }
        }
        return -1;
    }

    private CardStyle buildCardStyle(ActorCard card) {
        CardStyle cardStyle;
        // Maps each role to a frame drawable and a one-character label. WOLF and BAD share the
        // wolf style, while UNKNOW and any role not listed get the GOOD frame with empty text.
        switch (card.getRole()) {
            case GOOD:
                cardStyle = getCacheIdCard()
                        .setBackgroundRes(ResourceHelper.getDrawableId("ui_frame_hao"))
                        .setText("好");
                break;
            case WOLF:
            case BAD:
                cardStyle = getCacheIdCard()
                        .setBackgroundRes(ResourceHelper.getDrawableId("ui_frame_lang"))
                        .setText("狼");
                break;
            case VILLAGE:
                cardStyle = getCacheIdCard()
                        .setBackgroundRes(ResourceHelper.getDrawableId("ui_frame_cun"))
                        .setText("村");
                break;
            case HUNTER:
                cardStyle = getCacheIdCard()
                        .setBackgroundRes(ResourceHelper.getDrawableId("ui_frame_lie"))
                        .setText("猎");
                break;
            case GUARD:
                cardStyle = getCacheIdCard()
                        .setBackgroundRes(ResourceHelper.getDrawableId("ui_frame_shou"))
                        .setText("守");
                break;
            case SEER:
                cardStyle = getCacheIdCard()
                        .setBackgroundRes(ResourceHelper.getDrawableId("ui_frame_yu"))
                        .setText("预");
                break;
            case WITCH:
                cardStyle = getCacheIdCard()
                        .setBackgroundRes(ResourceHelper.getDrawableId("ui_frame_nv"))
                        .setText("女");
                break;
            case UNKNOW:
                cardStyle = getCacheIdCard()
                        .setBackgroundRes(ResourceHelper.getDrawableId("ui_frame_hao")).setText("");
                break;
            default:
                // 兜底不显示文字
                cardStyle = getCacheIdCard()
                        .setBackgroundRes(ResourceHelper.getDrawableId("ui_frame_hao")).setText("");
                break;
        }
        return cardStyle;
    }

    private CardStyle getCacheIdCard() {
        // Returns a new instance on every call, so no style is shared between renders.
        return new CardStyle();
    }
}
