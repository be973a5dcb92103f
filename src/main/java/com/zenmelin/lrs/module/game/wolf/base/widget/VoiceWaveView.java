package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The voice ring on a seat's avatar: the microphone animation of VoiceLevelImageView, shown while
 * the seat's volume is above the silent level or while it is kept shown. A muted seat shows none.
 */
public class VoiceWaveView extends VoiceLevelImageView {

    private boolean muted;

    public VoiceWaveView(Context context) {
        super(context);
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Maps the volume onto the image level as the other seat views do: level 0 is 3000 (nothing
     * drawn), level 10 is 3300.
     */
    public void setVoiceLevel(int level) {
        setImageLevel(3000 + 30 * (muted ? 0 : level));
        invalidate();
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        if (muted) {
            setKeepShown(false);
            setVoiceLevel(0);
        }
    }
}
