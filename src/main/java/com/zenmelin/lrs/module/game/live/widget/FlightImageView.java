/*
 * An image view that an animator can move through a single point property: setPointF places it at
 * the given coordinates by calling setX and setY, which adjust its translation from its laid-out
 * left and top.
 */
package com.zenmelin.lrs.module.game.live.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class FlightImageView extends AppCompatImageView {

    public FlightImageView(Context context) {
        super(context);
    }

    public FlightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPointF(PointF pointF) {
        setX(pointF.x);
        setY(pointF.y);
    }

}
