/*
 * Button that, when it has a top compound drawable, handles touches itself: it reports press
 * start, end and cancel to a TouchEventCallback and sets its pressed state. It also draws that
 * drawable shifted toward the vertical center. A DOWN is reported only if more than
 * minClickIntervalMs has passed since the last reported DOWN; otherwise it falls through to normal
 * button handling. Without a top drawable, the button behaves like AppCompatButton.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VoiceImageButton extends AppCompatButton {


    public TouchEventCallback touchCallback;
    /**
     * Time of the last reported DOWN. Starting at 0 means the first DOWN always passes the
     * interval check.
     */
    private long lastClickTime = 0;
    int minClickIntervalMs = 500;

    public VoiceImageButton(Context context) {
        super(context);
    }

    public VoiceImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = true;
        Drawable topDrawable = getCompoundDrawables()[1];
        if (topDrawable == null) {
            ret = super.onTouchEvent(event);
        } else {
            long clickTime = System.currentTimeMillis();

            // With the 500 ms interval, a DOWN at 1000 after one at 700 is 300 ms apart, so it
            // goes to super instead.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                //防止用户循环点击
                if (clickTime - lastClickTime > minClickIntervalMs) {

                    this.lastClickTime = clickTime;
                    if (touchCallback != null) {
                        touchCallback.onPressStart(this);
                    }
                    this.setPressed(true);
                } else {
                    ret = super.onTouchEvent(event);
                }
            } else if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL ==
                    event.getAction()) {

                if (touchCallback != null) {
                    touchCallback.onPressEnd(this);
                }

                this.setPressed(false);

            } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
                // Any other action except MOVE reports onPressCancel. The pressed state is
                // cleared only when a callback is set.
                if (touchCallback != null) {
                    touchCallback.onPressCancel(this);

                    this.setPressed(false);
                }
            }
        }
        // In the top drawable case every event is consumed, except a turned-away DOWN, which
        // returns whatever super returns.
        return ret;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Drawable topDrawable = getCompoundDrawables()[1];// top drawable
        if (topDrawable != null) {
            // Shifts the text and drawables down by half the spare height. A 100 px tall button
            // with a 60 px drawable draws 20 px lower.
            canvas.translate(0, (getHeight() - topDrawable.getIntrinsicHeight()) / 2);
        }
        super.onDraw(canvas);
    }

    public void setOnTouchEventCallback(TouchEventCallback callback) {
        this.touchCallback = callback;
    }

    public interface TouchEventCallback {

        void onPressStart(View view);

        void onPressEnd(View view);

        void onPressCancel(View view);
    }


}
