/*
 * Floating music panel showing scrolling lyrics with play/pause, switch, volume and close
 * controls. Every control reports to one MusicControlListener set through setBtnClickCallback, and
 * taps do nothing until one is set. The panel keeps no play state of its own: updatePlayPauseIcon
 * reads LiveMusicController's current state, so callers must invoke it after the state changes,
 * while lyric display is driven through setDownloading, setLyrics and resetLyrics.
 */
package com.zenmelin.lrs.widget.floatingview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmelin.lrs.module.game.live.LiveMusicController;
import com.zenmelin.lrs.module.game.live.event.PlayState;
import com.zenmelin.lrs.util.ViewClickUtil;
import com.zenmelin.lrs.widget.lrc.LrcLine;
import com.zenmelin.lrs.widget.lrc.LrcView;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MusicFloatingView extends FrameLayout {
    private final LrcView lrcView;
    private final RelativeLayout playPauseLayout;
    private final ImageView playPauseIcon;
    private final TextView switchMusicText;
    private final TextView volumeControlText;
    private final ImageView closeButton;
    private final LinearLayout controlLayout;

    public interface MusicControlListener {
        void onVolumeClick();

        void onPlayPauseClick();

        void onSwitchMusic();

        void onCloseClick();
    }

    public void setControlVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hidden controls give up their space in the layout.
        controlLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 播放和暂停按钮的图标切换
     */
    private final Drawable stopDrawable;
    /**
     * Both icons are loaded once in the constructor and reused on every toggle.
     */
    private final Drawable playDrawable;

    public void updatePlayPauseIcon() {
        // While playing, the button shows the stop icon; any other state shows the play icon.
        if (LiveMusicController.INSTANCE.getPlayState() == PlayState.PLAY) {
            playPauseIcon.setImageDrawable(stopDrawable);
        } else {
            playPauseIcon.setImageDrawable(playDrawable);
        }
    }

    public void resetLyrics() {
        lrcView.reset();
    }

    public void setDownloading(boolean isDownloading) {
        lrcView.setDownLoadingStatus(isDownloading);
    }

    public MusicFloatingView(@NonNull Context context) {
        super(context, null);
        // Inflates into this frame; every lookup below depends on these ids existing in that
        // layout.
        inflate(context, ResourceHelper.getLayoutId("layout_music_controller_floating_view"), this);
        lrcView = findViewById(ResourceHelper.getIdId("lrc_view"));
        playPauseLayout = findViewById(ResourceHelper.getIdId("play_pause_rl"));
        playPauseIcon = findViewById(ResourceHelper.getIdId("play_pause_iv"));
        switchMusicText = findViewById(ResourceHelper.getIdId("switch_music_tv"));
        volumeControlText = findViewById(ResourceHelper.getIdId("volume_control_tv"));
        controlLayout = findViewById(ResourceHelper.getIdId("control_ll"));
        // Play/pause and switch go through ViewClickUtil.click, while volume and close use plain
        // click listeners.
        ViewClickUtil.click(playPauseLayout, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View v) {
                if (btnClickListener != null) {
                    btnClickListener.onPlayPauseClick();
                }
                return null;
            }
        });
        ViewClickUtil.click(switchMusicText, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View v) {
                if (btnClickListener != null) {
                    btnClickListener.onSwitchMusic();
                }
                return null;
            }
        });
        volumeControlText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null) {
                    btnClickListener.onVolumeClick();
                }
            }
        });
        closeButton = (ImageView) findViewById(ResourceHelper.getIdId("floating_btn_close"));
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null) {
                    btnClickListener.onCloseClick();
                }
            }
        });
        stopDrawable = ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("btn_stop_n"));
        playDrawable = ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("btn_play_n"));
    }

    /**
     * Read at click time, so a listener set or replaced after construction is used by every
     * button.
     */
    private MusicControlListener btnClickListener;

    public void setBtnClickCallback(MusicControlListener listener) {
        this.btnClickListener = listener;
    }

    public void setLyrics(List<LrcLine> lyrics) {
        // A non-empty list first clears the downloading indicator so the lyrics take its place;
        // null or empty resets the view instead.
        if (lyrics != null && lyrics.size() > 0) {
            setDownloading(false);
            lrcView.setLrcRows(lyrics);
        } else {
            lrcView.reset();
        }
    }

    public void seekLyrics(int row, int offset) {
        lrcView.seekTo(offset, true, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
}
