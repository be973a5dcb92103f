/*
 * Shows an image that can be shifted around a small circle inside a view enlarged by inset.
 * onSizeChanged rebuilds a circle of diameter inset centered in the view and sets position to the
 * path's start point. onDraw shifts the image by how far position lies from the view center.
 * resetPosition cancels any running animator and returns position to the start point.
 */
package com.zenmelin.lrs.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zenmelin.wolf.common.ResourceUtil;

/**
 * 放大镜控件
 */
public class SearchView extends AppCompatImageView {

    private Path circlePath;
    private PathMeasure pathMeasure;
    /**
     * The x and y of the current point on the circle.
     */
    private float[] position = new float[2];
    private ValueAnimator animator;

    /**
     * Default of 20 px, overridable with the SearchView_insert attribute.
     */
    private int inset = 20;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceUtil.getStyleableArray("SearchView"));
        inset = a.getDimensionPixelSize(ResourceUtil.getStyleableIndex("SearchView_insert"), inset);
        a.recycle();

        circlePath = new Path();
        pathMeasure = new PathMeasure();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example a 100x100 image becomes 120x120 with an inset of 20, leaving room for the
        // image to move.
        setMeasuredDimension(getMeasuredWidth() + inset, getMeasuredHeight() + inset);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circlePath.reset();
        // For a 120x120 view and inset 20 the circle has center (60,60) and radius 10.
        circlePath.addCircle(w / 2f, h / 2f, inset / 2f, Path.Direction.CW);
        pathMeasure.setPath(circlePath, true);
        // addCircle starts the path at the rightmost point, so distance 0 gives (70,60) in that
        // example.
        pathMeasure.getPosTan(0, position, null);
    }

    public void resetPosition() {
        if(animator != null) {
            if(animator.isRunning()) {
                animator.cancel();
            }
        }
        pathMeasure.getPosTan(0, position, null);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any animation when the view leaves the window and puts the image back at the start
        // point.
        resetPosition();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // With position (70,60) and a 120x120 view the image is drawn shifted by (10,0).
        canvas.translate(position[0] - getMeasuredWidth() / 2f, position[1] - getMeasuredHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
