/*
 * A FrameLayout whose setVisibility also sets the same visibility on each child present at the
 * time of the call.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class VideoSurfaceView extends FrameLayout {

    public VideoSurfaceView(@NonNull Context context) {
        super(context);
    }

    public VideoSurfaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSurfaceView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Children added later keep their own visibility; only those already added here are
        // changed.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(visibility);
        }
    }
}
