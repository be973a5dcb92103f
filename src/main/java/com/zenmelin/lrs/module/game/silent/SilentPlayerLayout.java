/*
 * Lays out one side of the seat table as a vertical column of six slots. setupSeat() gives this
 * column its share of the seats and fills the remaining slots with placeholder images. The
 * silent_left_seat XML attribute (default true) chooses which share and numbering the column
 * takes. getPlayerViews() exposes only the real seats from the last setup and returns null before
 * setupSeat is first called.
 */
package com.zenmelin.lrs.module.game.silent;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class SilentPlayerLayout extends LinearLayout {

    private List<SilentPlayerView> playerViews;
    private boolean leftSeat;

    public SilentPlayerLayout(Context context) {
        this(context, null);
    }

    public SilentPlayerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SilentPlayerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("SilentPlayerLayout"));
        leftSeat = typedArray.getBoolean(ResourceHelper.getStyleableId("SilentPlayerLayout_silent_left_seat"), true);
        typedArray.recycle();
        setOrientation(VERTICAL);
    }

    public void setupSeat(int count) {
        // Old children and the old list are discarded, so calling setup again rebuilds the column
        // from scratch.
        removeAllViews();
        playerViews = new ArrayList<>(count);
        final int MAX_COUNT = 6;
        // For count 7, the left column takes 4 seats numbered 1 to 4, then 2 spacers. The right
        // column takes 3 seats numbered 5 to 7, then 3 spacers. Exactly six children are always
        // added, so a share above six is capped.
        int leftCount = leftSeat ? count / 2 + count % 2 : count / 2;
        int rightStartCount = leftSeat ? 0 : count / 2 + count % 2;
        for (int i = 0; i < MAX_COUNT; i++) {
            if (i < leftCount) {
                SilentPlayerView playerView = new SilentPlayerView(getContext());
                playerView.setSeatNumber(leftSeat ? i + 1 : rightStartCount + i + 1);
                playerViews.add(playerView);
                addView(playerView);
            } else {
                ImageView spacer = new ImageView(getContext());
                spacer.setImageResource(ResourceHelper.getDrawableId("ui_frame_play03"));
                addView(spacer);
            }
        }
    }

    public List<SilentPlayerView> getPlayerViews() {
        return playerViews;
    }
}
