/*
 * Wraps a single inflated ImageView and switches it between two frame images according to an
 * integer state.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenmelin.wolf.common.ResourceHelper;

public class PlayerBackgroundView extends FrameLayout {

    private ImageView backgroundView;

    /**
     * Starts at -1, so the first setBackgroundState call with any other value always loads an
     * image.
     */
    private int state = -1;

    public PlayerBackgroundView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_player_background"), this);

        backgroundView = (ImageView) findViewById(ResourceHelper.getIdId("backgroundView"));
    }

    public void setBackgroundState(int state) {
        // A repeated call with the current state returns without reloading the drawable.
        if (this.state != state) {
            this.state = state;
            // State 0 picks play02. Every other value, negatives included, picks play01.
            if (state == 0) {
                backgroundView.setImageResource(ResourceHelper.getDrawableId("ui_frame_play02"));
            } else {
                backgroundView.setImageResource(ResourceHelper.getDrawableId("ui_frame_play01"));
            }
        }
    }
}
