/*
 * Computes points on a quadratic Bézier curve from an animation's start value to its end value,
 * bent towards the fixed control point given at construction.
 */
package com.zenmelin.lrs.module.game.live.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {

    PointF controlPoint;
    /**
     * One shared point is returned on every call, so each result is overwritten by the next.
     */
    PointF tempPoint = new PointF();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (PointF) startValue, (PointF) endValue);
    }

    public BezierEvaluator(PointF cPoint) {
        this.controlPoint = cPoint;
    }

    public PointF interpolate(float t, PointF from, PointF to) {
        return quadraticBezier(from, to, controlPoint, t);
    }

    private PointF quadraticBezier(final PointF from, final PointF to, PointF CPoint, final float percent) {
        // From (0, 0) through control (100, 0) to (100, 100) at t 0.5 gives x 0 + 50 + 25 = 75 and
        // y 25.
        tempPoint.x = (1 - percent) * (1 - percent) * from.x + 2 * percent * (1 - percent) * CPoint.x + percent * percent * to.x;
        tempPoint.y = (1 - percent) * (1 - percent) * from.y + 2 * percent * (1 - percent) * CPoint.y + percent * percent * to.y;
        return tempPoint;
    }

}
