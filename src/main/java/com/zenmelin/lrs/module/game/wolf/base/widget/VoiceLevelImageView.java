/*
 * SVGAImageView that plays a microphone animation loaded from a URL and draws it over a filled
 * circle. It draws only while kept shown, or while room status is 0 and the drawable level is
 * above 3000. setMicrophoneUrl loads the animation asynchronously and marks it ready on success;
 * after that, the animation starts and stops with the view's visibility. A failed load falls back
 * to a still image. Detaching clears readiness, and load results that arrive while detached do not
 * touch the view.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.zenmelin.lrs.util.SvgaUtil;
import com.zenmelin.wolf.common.ResourceHelper;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * 通话状态、录制音量状态的视图
 */

public class VoiceLevelImageView extends SVGAImageView {
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    /**
     * Only stored and read back through setIsSilence and getIsSilence; no drawing here depends on
     * it.
     */
    private boolean silent;
    private boolean microphoneReady;
    private boolean keepShown;

    private boolean detached;

    private int roomStatus;

    public VoiceLevelImageView(Context context) {
        this(context, null);
    }

    public VoiceLevelImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLevelImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0xBC000000);
        circlePaint.setStrokeWidth(0F);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the view also clears keepShown. A view shown again stays blank until
        // setKeepShown(true) is called, or until room status is 0 and the level is above 3000.
        if (visibility == VISIBLE) {
            startVoiceAnimation();
        } else {
            keepShown = false;
            stopVoiceAnimation();
        }
    }

    private void stopVoiceAnimation() {
        if (microphoneReady && isAnimating()) {
            stopAnimation();
        }
    }

    private void startVoiceAnimation() {
        if (microphoneReady && !isAnimating()) {
            startAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle reaches two pixels past half the larger side. A 40 by 30 view gets a radius
        // of 22, centered at (20, 15).
        int realRadius = Math.max(getWidth(), getHeight()) / 2 + 2;
        if (keepShown) {
            canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, realRadius, circlePaint);
            super.onDraw(canvas);
        } else {
            Drawable source = getDrawable();
            // With keepShown false, nothing at all is drawn unless all three conditions hold, not
            // even the circle.
            if (roomStatus == 0 && source != null && source.getLevel() > 3000) {
                canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, realRadius, circlePaint);
                super.onDraw(canvas);
            }
        }
    }

    public void setKeepShown(boolean keep) {
        this.keepShown = keep;
        invalidate();
    }

    public void setMicrophoneUrl(String url) {
        // 停止之前未完成的音量动画
        stopVoiceAnimation();
        // Readiness is cleared before the load, so visibility changes during the load do not start
        // the old animation.
        microphoneReady = false;
        SvgaUtil.loadSvgaOrImage(this, url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                microphoneReady = true;
                if (!detached) {
                    setVideoItem(videoItem);
                    // After a successful load, the animation starts only if the view is visible
                    // and kept shown; otherwise it waits for the next setVisibility(VISIBLE).
                    if (getVisibility() == VISIBLE && keepShown) {
                        startVoiceAnimation();
                    }
                }
            }

            @Override
            public void onError() {
                if (!detached) {
                    setImageResource(ResourceHelper.getDrawableId("voice_recording"));
                }
                microphoneReady = false;
            }
        });
    }

    public void setIsSilence(boolean isSilence) {
        this.silent = isSilence;
    }

    public boolean getIsSilence() {
        return this.silent;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        microphoneReady = false;
        // Reset on attach, so load results are ignored only while detached.
        detached = true;
        super.onDetachedFromWindow();
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }
}
