/*
 * Drives a floating lyric panel for music played in a voice room. After setListening(true)
 * registers it with LiveMusicController, a PLAY state shows the panel and loads the song's lyrics
 * if the game is locked, progress callbacks seek the lyrics, and OVER removes the panel. The panel
 * is added to the activity's rootView container and registered there as its scrollable view. Lyric
 * requests run on an io thread, deliver on the main thread, and are tracked in one
 * CompositeDisposable that release clears. Removing the panel also drops the pending lyric request
 * and forgets the last loaded URL.
 */
package com.zenmelin.lrs.module.game.live.ui.voice;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.module.game.live.LiveGame;
import com.zenmelin.lrs.module.game.live.LiveMusicController;
import com.zenmelin.lrs.module.game.live.VerticalChildScrollableView;
import com.zenmelin.lrs.module.game.live.data.SongLyric;
import com.zenmelin.lrs.module.game.live.dialog.LiveVolumeAdjustDialog;
import com.zenmelin.lrs.module.game.live.event.Music;
import com.zenmelin.lrs.module.game.live.event.PlayState;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.widget.floatingview.MusicFloatingView;
import com.zenmelin.lrs.widget.lrc.LrcLine;
import com.zenmelin.lrs.widget.lrc.LrcParser;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 语音房KTV功能Presenter
 */
public class VoiceLivePresenter implements LiveMusicController.PlaybackCallback {

    private AppCompatActivity activity;
    private MusicFloatingView floatingView;
    private CompositeDisposable disposables;
    /**
     * Lyric URL whose lyrics are currently shown; it is set only after a successful load.
     */
    private String currentLyricKey; // 当前加载歌词的key
    /**
     * Pending lyric request, kept so a newer load or removeFloatingView can take it out of
     * disposables, which also disposes it.
     */
    private Disposable lyricDisposable;

    // Screen container reference
    private VerticalChildScrollableView scrollableContainer;

    public VoiceLivePresenter(AppCompatActivity activity) {
        this.activity = activity;
        this.disposables = new CompositeDisposable();

        // Find container views
        scrollableContainer = activity.findViewById(ResourceHelper.getIdId("rootView"));
    }

    /**
     * 显示KTV浮窗
     */
    public void showFloatingView() {

        // Only one panel is built at a time, so later calls while it exists do nothing and its
        // control visibility stays as it was at creation.
        if (floatingView == null) {
            floatingView = new MusicFloatingView(activity);
            // Playback controls are shown to the anchor or while the game is pending; the same
            // test picks the analytics label when the panel is closed.
            boolean canControl = LiveGame.instance.isPending() || LiveGame.instance.isCurrentUserAnchor();
            floatingView.setControlVisible(canControl);

            floatingView.setBtnClickCallback(new MusicFloatingView.MusicControlListener() {
                @Override
                public void onVolumeClick() {
                    LiveVolumeAdjustDialog dialog = new LiveVolumeAdjustDialog(activity);
                    dialog.show();
                }

                @Override
                public void onPlayPauseClick() {
                    LiveMusicController.INSTANCE.togglePlayback();
                }

                @Override
                public void onSwitchMusic() {
                    LiveMusicController.INSTANCE.playNextSong();
                }

                @Override
                public void onCloseClick() {
                    if (LiveGame.instance.isPending() || LiveGame.instance.isCurrentUserAnchor()) {
                        AnalyticsEvents.trackKtvClick("房主关闭歌词");
                    } else {
                        AnalyticsEvents.trackKtvClick("用户关闭歌词");
                    }
                    // Closing clears the lock, and onStateChanged needs the lock before it shows
                    // the panel again on the next PLAY.
                    LiveGame.instance.setLocked(false);
                    removeFloatingView();
                }
            });

            // Set layout params
            floatingView.setLayoutParams(createLayoutParams());

            attachFloatingView(floatingView);
            // Init play state
            floatingView.updatePlayPauseIcon();
        }
    }

    /**
     * 加载歌词
     */
    public void loadLyric(String songId, final String lyricUrl) {
        // Skips empty URLs and the lyric already shown, so two PLAY events for the same song load
        // it only once.
        if (TextUtils.isEmpty(lyricUrl) || lyricUrl.equals(currentLyricKey)) {
            return;
        }

        // Without a panel nothing is requested, because there is nowhere to show download state or
        // results.
        if (floatingView == null) return;

        floatingView.setDownloading(true);
        // Dropping the previous request disposes it, so an earlier song's lyrics cannot land on
        // top of the new one.
        if (lyricDisposable != null) {
            disposables.remove(lyricDisposable);
        }
        Disposable disposable = ApiClient.getApi().getLyricByUrl(songId, lyricUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<SongLyric>>() {
                    @Override
                    public void accept(ApiResult<SongLyric> result) throws Exception {
                        List<LrcLine> lines = LrcParser.getInstance().parse(result.data.lyric);

                        // The floating view may have been removed while the lyric was loading
                        if (floatingView == null) {
                            return;
                        }
                        floatingView.setLyrics(lines);

                        // Set only here, so after a failure the same URL is requested again on the
                        // next call.
                        currentLyricKey = lyricUrl;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the download state is cleared; currentLyricKey stays
                        // unchanged.
                        if (floatingView != null) {
                            floatingView.setDownloading(false);
                        }
                    }
                });
        lyricDisposable = disposable;
        disposables.add(disposable);
    }


    /**
     * 更新播放进度
     */
    public void updateProgress(int duration, int position) {
        if (floatingView != null) {
            floatingView.seekLyrics(duration, position);
        }
    }

    /**
     * 移除浮窗
     */
    public void removeFloatingView() {

        if (floatingView != null) {
            // A detached panel is not removed from any container; the references below are still
            // reset.
            if (ViewCompat.isAttachedToWindow(floatingView)) {
                if (scrollableContainer != null) {
                    // Clears the container's scrollable reference first so it no longer points at
                    // the discarded view.
                    scrollableContainer.setScrollableView(null);
                    scrollableContainer.removeView(floatingView);
                }
            }
            if (lyricDisposable != null) {
                disposables.remove(lyricDisposable);
                lyricDisposable = null;
            }
            floatingView = null;
            // Reset so that a new panel reloads lyrics even for the same URL.
            currentLyricKey = null;
        }
    }

    /**
     * Width fills the parent between 18dp side margins, and the panel is pinned to the parent top
     * 140dp down; the bottom margin keeps its default.
     */
    private ConstraintLayout.LayoutParams createLayoutParams() {
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );

        lp.topToTop = ConstraintSet.PARENT_ID;
        lp.startToStart = ConstraintSet.PARENT_ID;
        lp.endToEnd = ConstraintSet.PARENT_ID;
        lp.setMargins(
                DensityUtil.dpToPx(AppController.getContext(), 18.0F),
                DensityUtil.dpToPx(AppController.getContext(), 140.0F),
                DensityUtil.dpToPx(AppController.getContext(), 18.0F),
                lp.bottomMargin
        );

        return lp;
    }

    private void attachFloatingView(MusicFloatingView view) {

        if (scrollableContainer != null) {
            // Remove from previous parent
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            // Paired with setScrollableView(null) in removeFloatingView.
            scrollableContainer.setScrollableView(view);
            // Add to container
            scrollableContainer.addView(view);
        }
    }

    @Override
    public void onProgress(Music music, int progress, PlayState playState) {
        if (music != null) {
            // Duration and position are narrowed to int before they reach seekLyrics.
            updateProgress((int) music.getDuration(), (int) music.getPosition());
        }
    }

    @Override
    public void onStateChanged(Music music, PlayState playState) {

        if (playState == PlayState.PLAY) {
            // The panel appears only while the game is locked; closing it by hand unlocks the
            // game, so further PLAY events leave it closed.
            if (music != null && music.getSong() != null && LiveGame.instance.isLocked()) {
                showFloatingView();
                loadLyric(String.valueOf(music.getSong().songId), music.getSong().lyricUrl);
            }
        } else if (playState == PlayState.OVER) {
            // At OVER the lyrics are reset and the panel removed; nothing happens if it was
            // already closed.
            if (floatingView != null) {
                floatingView.resetLyrics();
                removeFloatingView();
            }
        }
        // Update play/pause icon
        if (floatingView != null) floatingView.updatePlayPauseIcon();
    }

    public void release() {
        if (disposables != null) {
            // clear disposes every tracked request but leaves the composite usable, so lyrics can
            // still be loaded if listening resumes.
            disposables.clear();
        }
        LiveMusicController.INSTANCE.removeCallback(this);
        removeFloatingView();
    }

    /**
     * Listening on receives playback events; listening off stops them and also removes the panel
     * along with its pending lyric request.
     */
    public void setListening(boolean listening) {
        if (listening) {
            LiveMusicController.INSTANCE.addCallback(this);
        } else {
            LiveMusicController.INSTANCE.removeCallback(this);
            removeFloatingView();
        }
    }
}
