/*
 * Builds a vertical column of four seat slots for one side of the table. The first
 * totalActorCount/2 slots get numbered player views and the remaining slots get a static frame
 * image. A styled boolean attribute decides whether this column holds the low-numbered or the
 * high-numbered half of the seats. getPlayerViews exposes only the real player views, in seat
 * order.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class CrimePlayerLayout extends LinearLayout {

    private List<CrimePlayerView> players;
    private boolean leftSeat;

    public CrimePlayerLayout(Context context) {
        this(context, null);
    }

    public CrimePlayerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrimePlayerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("CrimePlayerLayout"));
        // Defaults to true, so a layout without the attribute numbers its seats from 1.
        leftSeat = typedArray.getBoolean(ResourceHelper.getStyleableId("CrimePlayerLayout_crime_left_seat"), true);
        typedArray.recycle();
        setOrientation(VERTICAL);
    }

    /**
     * Example with totalActorCount 6: three player views are made, numbered 1, 2, 3 in a left
     * column or 4, 5, 6 in a right one, and the fourth slot gets the frame image. Integer division
     * drops an odd remainder, and counts above 8 still give only four slots. Each call removes the
     * views built by earlier calls.
     */
    public void setupSeat(int totalActorCount) {
        removeAllViews();
        players = new ArrayList<>(totalActorCount);
        for (int i = 0; i < 4; i++) {
            if (i < (totalActorCount / 2)) {
                CrimePlayerView playerView = new CrimePlayerView(getContext());
                playerView.setSeatNumber((leftSeat ? 1 : 1 + totalActorCount / 2) + i);
                players.add(playerView);
                addView(playerView);
                continue;
            }
            ImageView emptyView = new ImageView(getContext());
            emptyView.setImageResource(ResourceHelper.getDrawableId("ui_frame_play03"));
            addView(emptyView);
        }
    }

    /**
     * Null until setupSeat has run at least once.
     */
    public List<CrimePlayerView> getPlayerViews(){
        return players;
    }

}
