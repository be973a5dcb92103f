/*
 * Draws a hold-to-record panel: a rounded background, a progress ring around it that burnPosition
 * erases clockwise from 12 o'clock, and a centred group made of a microphone drawable, stacked
 * volume bars and a hint text below. onSizeChanged derives the ring, background and sweep
 * rectangles from the view size and builds an offscreen bitmap. onDraw paints the ring into that
 * bitmap, cuts the burned wedge out of it and copies it to the screen. setBurnPosition and
 * setVolumeLevel each update one value and invalidate. reset cancels the animator, frees the
 * bitmap and hides the view; it also runs on detach.
 */
package com.zenmelin.lrs.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zenmelin.wolf.common.ResourceHelper;

/**
 * 录音页面的按住录制按钮
 */
public class VoiceRecordView extends View {

    // 进度条的宽度
    private int progressWidth = 20;
    // 音量显示的一格的高度
    private int singleVolumeHeight = 3;
    // 麦克风和音量区域之间的间隔
    private int micSpace = 15;
    // 进度条的颜色
    private int progressColor = Color.rgb(247, 223, 9);
    // 录音背景窗口的颜色
    private int backgroundColor = Color.rgb(44, 177, 211);
    // 绘制的圆角Rect的圆角大小
    private int cornerRadius = 30;
    // 声音大小的资源
    private Drawable voiceDrawable;
    // 麦克风距离的初始音量的展示长度
    private int maxVolumeLength = 30 - 7;
    // 音量的阶梯固定的空隙
    private int volumeGap = 2;
    // 当前的声音等级
    private int volumeLevel = 5;
    private RectF innerRect;
    private RectF backgroundRect;
    private Paint paint;

    private RectF progressRect;

    /**
     * 麦克风和文字之间的间隔
     */
    private int textGap = 17;
    private int textSize = 14;
    private int textColor = Color.WHITE;
    private String text;

    private ObjectAnimator animator;

    /**
     * Degrees of the ring already erased, measured clockwise from the top: 0 keeps the whole ring,
     * and 360 erases all of it.
     */
    private int burnPosition;
    private Canvas cacheCanvas;
    private Bitmap cacheBitmap;
    private Paint cachePaint;

    private boolean progressHidden;
    private int viewWidth;
    private int viewHeight;
    private int progressRadius;

    public VoiceRecordView(Context context) {
        this(context, null);
    }

    public VoiceRecordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("VoiceRecordView"));
            progressWidth = array.getDimensionPixelSize(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_progressWidth"), progressWidth);
            singleVolumeHeight = array.getDimensionPixelSize(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_singleVolumeHeight"), singleVolumeHeight);
            micSpace = array.getDimensionPixelSize(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_micSpace"), micSpace);
            progressColor = array.getColor(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_progressColor"), progressColor);
            backgroundColor = array.getColor(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_backgroundColor"), backgroundColor);
            cornerRadius = array.getDimensionPixelSize(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_radius"), cornerRadius);
            voiceDrawable = array.getDrawable(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_voiceDrawable"));
            // Without the attribute, the drawable resource ui_icon_yuyin_01 is used.
            voiceDrawable = voiceDrawable != null ? voiceDrawable : ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("ui_icon_yuyin_01"));
            maxVolumeLength = array.getDimensionPixelSize(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_maxVolumeLength"), maxVolumeLength);
            volumeGap = array.getDimensionPixelSize(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_volumeGap"), volumeGap);
            volumeLevel = array.getInt(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_volumeLevel"), volumeLevel);
            text = array.getString(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_text"));
            // Without the attribute, this default hint text is shown.
            text = text != null ? text : "松手结束发言";
            textSize = array.getDimensionPixelSize(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_textSize"), textSize);
            textColor = array.getColor(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_textColor"), textColor);
            textGap = array.getDimensionPixelSize(ResourceHelper.getStyleableIndex("VoiceRecordView_vrv_textGap"), textGap);
        } finally {
            if (array != null) {
                array.recycle();
            }
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cachePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        cachePaint.setColor(Color.BLACK);
        innerRect = new RectF();
        backgroundRect = new RectF();
        progressRect = new RectF();
        // DST_OUT keeps destination pixels only where the source is transparent, so the filled arc
        // drawn with it erases that part of the ring in the cache.
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    @Keep
    public void setBurnPosition(int burnPosition) {
        this.burnPosition = burnPosition;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        innerRect.set(0, 0, w, h);
        // The ring's stroke is centred on the edge of innerRect, which is inset by the full
        // progress width so the stroke lies inside the view.
        innerRect.inset(progressWidth, progressWidth);

        backgroundRect.set(innerRect);
        // The background sits a further third of the progress width inside innerRect.
        backgroundRect.inset(progressWidth / 3f, progressWidth / 3f);

        // Half the diagonal makes the sweep circle reach every corner. A 300 by 400 view gives a
        // diagonal of 500 and a radius of 250, so the wedge can cover the ring all the way round.
        progressRadius = (int) Math.sqrt((viewWidth * viewWidth) + (viewHeight * viewHeight)) / 2;
        progressRect.set(w / 2f - progressRadius, h / 2f - progressRadius, w / 2f + progressRadius, h / 2f + progressRadius);

        createCache();
    }

    private Bitmap createCache() {
        // Rebuilt on every size change, or on draw when missing or recycled; onDraw draws the ring
        // into it. Nothing is allocated while the width or height is 0.
        if (viewWidth <= 0 || viewHeight <= 0) {
            cacheBitmap = null;
            cacheCanvas = null;
            return null;
        }
        cacheBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        return cacheBitmap;
    }

    PorterDuffXfermode clearXfermode;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(0);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);

        // The cache is created here when it is missing or was recycled by reset. If the view has
        // no size yet, createCache returns null and the ring is skipped.
        if (!progressHidden && ((cacheBitmap != null && !cacheBitmap.isRecycled()) || createCache() != null)) {
            canvas.save();

            cachePaint.setColor(progressColor);
            // The full ring is redrawn into the cache and the wedge is cut out before the cache is
            // drawn, so a new burnPosition shows on this frame.
            cacheBitmap.eraseColor(Color.TRANSPARENT);
            cachePaint.setStyle(Paint.Style.STROKE);
            cachePaint.setStrokeWidth(progressWidth);
            cacheCanvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, cachePaint);
            cachePaint.setXfermode(clearXfermode);
            cachePaint.setStyle(Paint.Style.FILL);
            // The arc starts at -90 degrees, straight up, and sweeps clockwise; a burnPosition of
            // 90 erases the top-right quarter of the ring.
            cacheCanvas.drawArc(progressRect, -90, burnPosition, true, cachePaint);
            cachePaint.setXfermode(null);
            canvas.drawBitmap(cacheBitmap, 0, 0, null);

            canvas.restore();
        }

        if (voiceDrawable != null) {
            /* 左侧的麦克风的位置 */
            int micWidth = (int) (voiceDrawable.getIntrinsicWidth() * 1.2f);
            int micHeight = (int) (voiceDrawable.getIntrinsicHeight() * 1.2f);
            // startX centres the microphone, the space and the full volume length as one group;
            // startY puts the group's top at a quarter of the view height.
            int startX = (getWidth() - (micWidth + micSpace + maxVolumeLength)) / 2;
            int startY = (int) (getHeight() * 0.25f);
            voiceDrawable.setBounds(0, 0, micWidth, micHeight);
            canvas.save();
            canvas.translate(startX, startY);
            voiceDrawable.draw(canvas);
            canvas.restore();

            // 后面的音量显示,这里直接用循环处理
            for (int i = 0; i < volumeLevel; i++) {
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                int left = startX + micSpace + micWidth;
                // Each bar rests singleVolumeHeight + volumeGap higher than the one before, with
                // bar 0 on the microphone's bottom line. With the defaults, bar 2 spans from 13 px
                // to 10 px above that line.
                int top = startY + micHeight - (volumeGap * i) - (singleVolumeHeight * (i + 1));
                // Widths grow from 0.24 of maxVolumeLength by 0.086 per bar. Bar 2 is 0.412 * 23 =
                // 9.476, truncated to 9 px with the default length.
                float widthRatio = 0.24f + (i * 0.086f);
                int right = (int) (left + widthRatio * maxVolumeLength);
                int bottom = top + singleVolumeHeight;
                canvas.drawRect(left, top, right, bottom, paint);
            }

            // 文字部分展示
            if (text != null) {
                paint.setColor(textColor);
                paint.setStrokeWidth(0);
                paint.setTextSize(textSize);
                float textWidth = paint.measureText(text);
                float textX = (getWidth() - textWidth) / 2;
                // The baseline sits textGap below the microphone plus half the text's
                // ascent-to-descent height.
                float textY = startY + micHeight + textGap + (paint.descent() - paint.ascent()) / 2;
                canvas.drawText(text, textX, textY, paint);
            }
        }
    }

    /**
     * 重置整个状态
     */
    public void reset() {
        // Cancels the animator, recycles the cache bitmap and hides the view. The cache is
        // recreated in onSizeChanged or on the next draw.
        if (animator != null) {
            animator.cancel();
        }
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            cacheBitmap.recycle();
        }

        setVisibility(View.INVISIBLE);
        // Left false so the ring is drawn again once the view is shown.
        progressHidden = false;
    }

    /**
     * 设置音量级别
     * @see #volumeLevel
     * @param volumeLevel 音量等级
     */
    public void setVolumeLevel(@IntRange(from = 0, to = 10) int volumeLevel) {
        // Integer arithmetic scales the input by 10/90: 45 becomes 5 bars and 90 becomes 10, while
        // inputs from 0 to 8 give none.
        this.volumeLevel = volumeLevel * 10 / 90;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }
}
