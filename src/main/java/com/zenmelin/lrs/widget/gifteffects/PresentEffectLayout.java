/*
 * Shows up to maxItemCount gifts at once, one per row. The row count is 2 unless the
 * pel_maxItemCount attribute sets another value. addPresent merges a gift into the row showing it
 * or into the queue, and otherwise adds a copy to the queue. showNext moves queued gifts into free
 * rows, and each row's exit runnable, posted for the gift's duration, clears the row and calls
 * showNext again. All work is posted on the main looper, and setAdapter must be called before any
 * gift is accepted.
 */
package com.zenmelin.lrs.widget.gifteffects;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of received gifts. Each row shows one gift for its duration; a repeat of a shown gift adds
 * to that row's count (a combo) and restarts its time. Gifts beyond the rows wait in order.
 */
public class PresentEffectLayout extends LinearLayout {

    private int itemLayout;
    private GiftEffect adapter;
    private final FrameLayout[] slots;
    /**
     * Index i is the gift in row i, or null when that row is free. slots, shown and exits are
     * always indexed by the same row number.
     */
    private final GiftData[] shown;
    private final Runnable[] exits;
    /**
     * Gifts waiting for a free row, oldest first.
     */
    private final List<GiftData> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean paused;

    public PresentEffectLayout(Context context) {
        this(context, null);
    }

    public PresentEffectLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int maxItemCount = 2;
        itemLayout = ResourceHelper.getLayoutId("item_game_present_effect");
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("PresentEffectLayout"));
            itemLayout = typedArray.getResourceId(ResourceHelper.getStyleableId("PresentEffectLayout_pel_item_layout"), itemLayout);
            maxItemCount = typedArray.getInt(ResourceHelper.getStyleableId("PresentEffectLayout_pel_maxItemCount"), maxItemCount);
            typedArray.recycle();
        }
        slots = new FrameLayout[maxItemCount];
        shown = new GiftData[maxItemCount];
        exits = new Runnable[maxItemCount];
        for (int i = 0; i < maxItemCount; i++) {
            final int slot = i;
            slots[i] = new FrameLayout(context);
            addView(slots[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Each row has one runnable, created once, so removeCallbacks in scheduleExit can find
            // and cancel the one already posted.
            exits[i] = new Runnable() {
                @Override
                public void run() {
                    exit(slot);
                }
            };
        }
    }

    public void setAdapter(GiftEffect adapter) {
        this.adapter = adapter;
    }

    public void addPresent(GiftData data) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < shown.length; i++) {
            if (shown[i] != null && adapter.isSameGift(shown[i], data)) {
                // For a gift already on screen, the incoming count replaces the shown one and the
                // row is rebound as a combo.
                shown[i].setCount(data.getCount());
                adapter.bindCountView(slots[i].getChildAt(0), shown[i]);
                scheduleExit(i);
                return;
            }
        }
        for (GiftData waiting : pending) {
            // For a waiting duplicate, the counts are added instead: a waiting 3 plus an incoming
            // 2 becomes 5.
            if (adapter.isSameGift(waiting, data)) {
                waiting.setCount(waiting.getCount() + data.getCount());
                return;
            }
        }
        // The copy, not the caller's object, is queued, because the layout later changes its
        // count, slot and show time.
        GiftData copy = adapter.copyItem(data);
        if (copy != null) {
            pending.add(copy);
            showNext();
        }
    }

    private void showNext() {
        // Free rows are filled top to bottom with the oldest waiting gift. The loop stops early
        // when paused or when nothing is waiting.
        for (int i = 0; i < shown.length && !paused && !pending.isEmpty(); i++) {
            if (shown[i] != null) {
                continue;
            }
            GiftData gift = pending.remove(0);
            final View giftView = LayoutInflater.from(getContext()).inflate(itemLayout, slots[i], false);
            adapter.bindView(giftView, slots[i], gift);
            gift.setSlot(i);
            gift.setLastShowTime(System.currentTimeMillis());
            shown[i] = gift;
            slots[i].addView(giftView);
            AnimationSet enter = adapter.createEnterAnimation(giftView);
            enter.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The count animation runs only after the entry slide has finished.
                    adapter.playCountAnimation(giftView);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            giftView.startAnimation(enter);
            adapter.onEnter(gift);
            scheduleExit(i);
        }
    }

    private void scheduleExit(int slot) {
        // Cancelling first means a combo restarts the row's time instead of leaving an earlier
        // exit pending.
        handler.removeCallbacks(exits[slot]);
        handler.postDelayed(exits[slot], shown[slot].getDuration());
    }

    private void exit(int slot) {
        GiftData gift = shown[slot];
        // If the row is already free, nothing is done.
        if (gift == null) {
            return;
        }
        shown[slot] = null;
        slots[slot].removeAllViews();
        adapter.onExit(gift);
        // Freeing a row lets the next waiting gift take it right away.
        showNext();
    }

    /**
     * While paused, waiting gifts are not shown; the rows on screen still leave on time.
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        showNext();
    }

    public void release() {
        // Pending exits are cancelled and the rows are emptied without calling onExit for the
        // gifts still shown.
        handler.removeCallbacksAndMessages(null);
        pending.clear();
        for (int i = 0; i < shown.length; i++) {
            shown[i] = null;
            slots[i].removeAllViews();
        }
    }
}
