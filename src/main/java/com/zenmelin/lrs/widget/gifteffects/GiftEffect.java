package com.zenmelin.lrs.widget.gifteffects;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;

/**
 * Binds PresentEffectLayout's item views to the gifts it shows and supplies their animations.
 */
public interface GiftEffect {

    /**
     * Binds a newly shown gift to its item view.
     */
    View bindView(View giftView, ViewGroup container, GiftData data);

    /**
     * Binds a repeat of the gift already shown in giftView (a combo).
     */
    View bindCountView(View giftView, GiftData data);

    /**
     * The copy the layout keeps and updates while the gift is shown.
     */
    GiftData copyItem(GiftData data);

    boolean isSameGift(GiftData a, GiftData b);

    void onExit(GiftData info);

    void onEnter(GiftData info);

    void playCountAnimation(View giftView);

    AnimationSet createEnterAnimation(View giftView);
}
