/*
 * Draws a microphone icon with Canvas primitives and fills its capsule from the bottom to show the
 * current input level. Sizes and colours come from attributes, with the field defaults as
 * fallbacks. onMeasure turns the measured size into the bottom bar width and the height available
 * for the level. From the bottom up, onDraw paints a base bar, a handle, a U-shaped arc with short
 * upright ends, and an outlined capsule whose clipped interior is filled according to micLevel.
 * setLevel drives micLevel through a ValueAnimator that rises to the given level and falls back to
 * zero, redrawing on every frame.
 */
package com.zenmelin.lrs.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zenmelin.wolf.common.ResourceHelper;

/**
 * 语音输入的麦克风控件,音量变化时带有动画
 */
public class VoiceInputView extends View {

    // 弧线的粗细
    private int arcWidth = 15;
    // 底下一条横线的高度
    private int bottomLineHeight = 25;
    // 底下横线的宽度比例
    private float bottomLineWidthRatio = 0.5f;
    // 手柄的高度
    private int handleHeight = 40;
    // 手柄的宽度
    private int handleWidth = 25;
    // 中间麦克风的间距
    private int micGap = 5;
    // 弧线两端向上延伸的高度
    private int arcExtraHeight = 30;
    // 麦克风的框的宽度
    private int micBoundWidth = 15;
    // 麦克风的颜色
    private int micColor = Color.YELLOW;
    // 普通部分的颜色
    private int normalColor = Color.WHITE;
    private ValueAnimator levelAnimator;

    private int viewWidth, viewHeight;
    private int bottomLineWidth;
    private Paint normalPaint;
    private Paint micPaint;
    /**
     * Fill level on a 0 to 90 scale: 0 draws no fill and 90 fills the capsule; values outside that
     * range are not clamped.
     */
    private int micLevel;

    private Path clipPath;


    private Rect rect;
    private RectF rectF;
    /**
     * Height of the capsule area, from the top of the view down to the gap above the arc.
     */
    private float levelHeight;

    public VoiceInputView(Context context) {
        this(context, null);
    }

    public VoiceInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ResourceHelper.getStyleableArray("VoiceInputView"));
        arcWidth = typedArray.getDimensionPixelSize(
                ResourceHelper.getStyleableIndex("VoiceInputView_arcWidth"),
                arcWidth);
        // 底下一条横线的高度
        bottomLineHeight = typedArray.getDimensionPixelSize(
                ResourceHelper.getStyleableIndex("VoiceInputView_bottomLineHeight"),
                bottomLineHeight);
        handleHeight = typedArray.getDimensionPixelSize(
                ResourceHelper.getStyleableIndex("VoiceInputView_handleHeight"),
                handleHeight);
        micGap = typedArray.getDimensionPixelSize(
                ResourceHelper.getStyleableIndex("VoiceInputView_micGap"),
                micGap);
        // 手柄的宽度
        handleWidth = typedArray.getDimensionPixelSize(
                ResourceHelper.getStyleableIndex("VoiceInputView_handleWidth"),
                handleWidth);

        arcExtraHeight = typedArray.getDimensionPixelSize(
                ResourceHelper.getStyleableIndex("VoiceInputView_arcExtraHeight"),
                arcExtraHeight);

        micBoundWidth = typedArray.getDimensionPixelSize(
                ResourceHelper.getStyleableIndex("VoiceInputView_micBoundWidth"),
                micBoundWidth);

        micLevel = typedArray.getInt(
                ResourceHelper.getStyleableIndex("VoiceInputView_micLevel"),
                micLevel);

        bottomLineWidthRatio = typedArray.getFloat(
                ResourceHelper.getStyleableIndex("VoiceInputView_bottomLineWidthRadio"),
                bottomLineWidthRatio);

        micColor = typedArray.getColor(
                ResourceHelper.getStyleableIndex("VoiceInputView_micColor"),
                micColor);

        normalColor = typedArray.getColor(
                ResourceHelper.getStyleableIndex("VoiceInputView_normalColor"),
                normalColor);

        typedArray.recycle();


        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        normalPaint.setColor(normalColor);

        micPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        micPaint.setColor(micColor);

        clipPath = new Path();
        rect = new Rect();
        rectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // With the default ratio of 0.5, a 200 px wide view gets a 100 px base bar.
        bottomLineWidth = (int) (viewWidth * bottomLineWidthRatio);
        levelHeight = viewHeight - bottomLineHeight - handleHeight - arcWidth - micGap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        normalPaint.setStrokeWidth(0);

        // 底下一条长条
        int bottomLineLeft =  (viewWidth - bottomLineWidth) / 2;
        // The base bar is centred horizontally and sits on the bottom edge of the view.
        int bottomLineTop = viewHeight - bottomLineHeight;
        int bottomLineRight = bottomLineLeft + bottomLineWidth;
        int bottomLineBottom = viewHeight;
        rect.set(bottomLineLeft, bottomLineTop, bottomLineRight, bottomLineBottom);
        normalPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, normalPaint);

        // 中间的手柄
        int handleLeft = (viewWidth - handleWidth) / 2;
        // The handle sits directly on top of the base bar, centred in the same way.
        int handleTop = viewHeight - bottomLineHeight - handleHeight;
        int handleBottom = handleTop + handleHeight;
        int handleRight = handleLeft + handleWidth;
        rect.set(handleLeft, handleTop, handleRight, handleBottom);
        canvas.drawRect(rect, normalPaint);

        // 弧线部分
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(arcWidth);

        // The arc's circle spans the full view width and is centred horizontally. Its centre is
        // one radius above the top of the handle, so the lowest point of the arc touches the
        // handle.
        int arcRadius = viewWidth / 2;
        // 弧线所在圆的圆心纵坐标
        int arcCenterY = viewHeight - bottomLineHeight - handleHeight - arcRadius;
        // 计算出弧度的区域块
        int ovalRadius = arcRadius - arcWidth / 2;
        // Shrinking the oval by half the stroke keeps the thick stroke inside the view; for a 200
        // px view and arcWidth 15, the radius is 100 and the oval radius is 100 - 7 = 93.
        rectF.set(arcRadius - ovalRadius, arcCenterY - ovalRadius, arcRadius + ovalRadius, ovalRadius + arcCenterY);
        // Sweeping 180 degrees clockwise from 0 draws the lower half of the circle, the cup of the
        // microphone stand.
        canvas.drawArc(rectF, 0, 180, false, normalPaint);

        // 弧线两端向上延伸的部分
        normalPaint.setStrokeWidth(0);
        normalPaint.setStyle(Paint.Style.FILL);
        // 左边
        int coverLeft = 0;
        // Each upright rises from the arc centre line by arcExtraHeight less half the arc width.
        // Both uprights are arcWidth wide and flush with the view edges, so they line up with the
        // ends of the arc.
        int coverTop = arcCenterY - arcExtraHeight + arcWidth / 2;
        int coverRight = coverLeft + arcWidth;
        int coverBottom = arcCenterY;
        rect.set(coverLeft, coverTop, coverRight, coverBottom);
        canvas.drawRect(rect, normalPaint);
        // 右边
        coverLeft = viewWidth - arcWidth;
        coverRight = coverLeft + arcWidth;
        rect.set(coverLeft, coverTop, coverRight, coverBottom);
        canvas.drawRect(rect, normalPaint);

        // 阶梯颜色的麦克风区域
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(micBoundWidth);

        // The capsule stays micGap away from the inner edge of the arc on both sides, and ends
        // micGap above the inner edge of the arc's lowest point.
        float micLeft = arcWidth + micGap;
        float micRight = viewWidth - arcWidth - micGap;
        float micBottom = viewHeight - bottomLineHeight - handleHeight - arcWidth - micGap;
        rectF.set(micLeft, 0, micRight, micBottom);
        // Insetting by half the outline width keeps the stroked outline inside the area. A corner
        // radius of half the width, used below, turns the rectangle into a capsule with round
        // ends.
        rectF.inset(micBoundWidth / 2f, micBoundWidth / 2f);

        // Keeps the larger of the measured level height and the capsule height.
        levelHeight = Math.max(rectF.height(), levelHeight);

        canvas.drawRoundRect(rectF, rectF.width() / 2, rectF.width() / 2, normalPaint);

        clipPath.reset();
        clipPath.addRoundRect(rectF, rectF.width() / 2, rectF.width() / 2, Path.Direction.CW);
        // After this clip, the level rectangle drawn below only shows inside the rounded capsule.
        canvas.clipPath(clipPath);

        // levelTop moves up as micLevel grows. With levelHeight 180 and micLevel 30 it is 180 - 30
        // * 180 / 90 = 120, so the fill covers from y 120 down to the capsule bottom.
        float levelTop = levelHeight - (micLevel * levelHeight / 90f);
        rectF.set(micLeft, levelTop, micRight, micBottom);
        canvas.drawRect(rectF, micPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops further update callbacks from redrawing a detached view.
        if (levelAnimator != null && levelAnimator.isRunning()) {
            levelAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Each call plays 0 to level and back to 0 at constant speed, over 500 ms after a 100 ms
     * delay, so the fill pulses once per call. A call during a running pulse cancels it and starts
     * over from 0. The animator is built once and then reused.
     */
    public void setLevel(int level) {
        if (levelAnimator == null) {
            levelAnimator = ValueAnimator.ofInt(0, level, 0);
            levelAnimator.setInterpolator(new LinearInterpolator());
            levelAnimator.setStartDelay(100);
            levelAnimator.setDuration(500);
            levelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    micLevel = (Integer) animation.getAnimatedValue();
                    // postInvalidate is used because it is valid to call from any thread.
                    postInvalidate();
                }
            });
            levelAnimator.start();
        } else {
            if (levelAnimator.isRunning()) {
                levelAnimator.cancel();
            }
            levelAnimator.setIntValues(0, level, 0);
            levelAnimator.start();
        }
    }
}
