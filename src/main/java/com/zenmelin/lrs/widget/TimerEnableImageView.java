/*
 * Shows an image that is greyed out and disabled while a countdown runs, with the remaining count
 * drawn as centred text on top. Attributes give the countdown length, the text colours and size,
 * the disabled tint and whether to start on attach. startCountdown subscribes to
 * AppUtils.countdownSeconds; each emitted value goes through setText into countdownText, and
 * onDraw paints it. On completion the tint is cleared and the view is enabled again. Subscriptions
 * live in one CompositeDisposable that is cleared on detach.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.zenmelin.lrs.ktx.ViewExtKt;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 带有倒计时效果的控件
 */
public class TimerEnableImageView extends AppCompatImageView {
    /**
     * Empty while no count is shown; onDraw draws it whenever it is non-null.
     */
    private String countdownText = "";
    private int countdownTime;
    private TextPaint textPaint;
    private ColorStateList textColors;
    private int currentTextColor;
    private final int disabledColor;
    /**
     * Defaults to true, so the countdown starts each time the view is attached to a window.
     */
    private final boolean autoStart;
    /**
     * Created lazily by the first startCountdown call.
     */
    private CompositeDisposable disposables;

    public TimerEnableImageView(Context context) {
        this(context, null);
    }

    public TimerEnableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerEnableImageView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        TypedArray array = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("TimerEnableImageView"));
        countdownTime = array.getInt(ResourceHelper.getStyleableIndex("TimerEnableImageView_tev_countdownTime"), 0);
        textColors = array.getColorStateList(ResourceHelper.getStyleableIndex("TimerEnableImageView_android_textColor"));
        disabledColor = array.getColor(ResourceHelper.getStyleableIndex("TimerEnableImageView_tev_disableColor"), Color.DKGRAY);
        autoStart = array.getBoolean(ResourceHelper.getStyleableIndex("TimerEnableImageView_tev_autoStart"), true);
        // Without a textColor attribute the text is black in every state.
        if (textColors == null) {
            textColors = ColorStateList.valueOf(Color.BLACK);
        }
        currentTextColor = textColors.getColorForState(getDrawableState(), Color.BLACK);
        float defaultSize = ViewExtKt.spToPx(12.0F);
        float textSize = array.getDimension(ResourceHelper.getStyleableIndex("TimerEnableImageView_android_textSize"), defaultSize);
        countdownTime = array.getInt(ResourceHelper.getStyleableIndex("TimerEnableImageView_tev_countdownTime"), 0);

        array.recycle();

        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void drawableStateChanged() {
        if (textColors != null) {
            // Updated before the call to super so the new state's colour is already in place for
            // any redraw that the state change causes.
            currentTextColor = textColors.getColorForState(getDrawableState(), 0);
        }
        super.drawableStateChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (countdownText != null) {
            textPaint.setColor(currentTextColor);
            final Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The baseline is the view height minus the bottom and top metrics, halved. Because
            // top is negative, a 100 px view with top -12 and bottom 3 gets a baseline of (100 - 3
            // + 12) / 2 = 54, which centres the glyphs vertically.
            canvas.drawText(countdownText, getWidth() >> 1, (getHeight() - fontMetricsInt.bottom - fontMetricsInt.top) >> 1, textPaint);
        }
    }

    /**
     * 倒计时并且设置时间颜色
     */
    public void startCountdown() {
        // SRC_ATOP paints disabledColor over the image's non-transparent pixels only, so the image
        // keeps its shape.
        setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
        setEnabled(false);
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(AppUtils.countdownSeconds(countdownTime).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                setText(integer);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                setColorFilter(null);
                setEnabled(true);
            }
        }));
    }

    /**
     * A value of 0 clears the text so nothing is drawn once the count ends; other values show as
     * plain numbers.
     */
    private void setText(int time) {
        if (time == 0) {
            countdownText = "";
        } else {
            countdownText = String.valueOf(time);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            startCountdown();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (disposables != null) {
            // clear() disposes the running countdown but leaves the container usable, so the
            // startCountdown call on the next attach can add to it again.
            disposables.clear();
        }
        super.onDetachedFromWindow();
    }
}
