// Stand-in for JiaoZiVideoPlayer 6.x (cn.jzvd.JZVideoPlayerStandard): a video view with a cover image,
// title bar, start button and progress bars, playing its URL through the platform MediaPlayer onto a
// TextureView. One player plays at a time; the static JZUserAction hears of starts, pauses and the end.
package cn.jzvd;

import android.content.Context;
import android.graphics.Path;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class JZVideoPlayerStandard extends FrameLayout implements View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static JZUserAction jzUserAction;
    private static JZVideoPlayerStandard playing;

    public ImageView startButton;
    public ImageView fullscreenButton;
    public ImageView backButton;
    public ImageView thumbImageView;
    public TextView titleTextView;
    public LinearLayout batteryLevelLinearLayout;
    public TextView videoCurrentTime;
    public ProgressBar bottomProgressBar;
    public ProgressBar loadingProgressBar;
    public FrameLayout textureViewContainer;

    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen;
    public String url;
    public Object[] objects;

    private MediaPlayer mediaPlayer;
    private Surface surface;

    public JZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageDrawable(shape(0xFFFFFFFF, 1, 0, 0, .5f, 1, 1));
        top.addView(backButton, new LinearLayout.LayoutParams(dp(36), dp(36)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xFFFFFFFF);
        top.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        batteryLevelLinearLayout = new LinearLayout(context);
        // Nothing here ever sets this text, whereas the library's player uses this top-bar view to
        // show the system clock.
        videoCurrentTime = new TextView(context);
        videoCurrentTime.setTextColor(0xFFFFFFFF);
        batteryLevelLinearLayout.addView(videoCurrentTime);
        top.addView(batteryLevelLinearLayout);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageDrawable(shape(0xFFFFFFFF, 0, 0, 1, .5f, 0, 1));
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(dp(48), dp(48), Gravity.CENTER));
        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(GONE);
        addView(loadingProgressBar, new LayoutParams(dp(48), dp(48), Gravity.CENTER));

        // No click listener is set on this button, so tapping it does nothing here, unlike the
        // library, where it opens the player fullscreen.
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageDrawable(shape(0xFFFFFFFF, 0, 0, 1, 0, 1, 1, 0, 1));
        addView(fullscreenButton, new LayoutParams(dp(24), dp(24), Gravity.BOTTOM | Gravity.RIGHT));
        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** A filled polygon through the given (x, y) points on a unit square. */
    private static ShapeDrawable shape(int color, float... xy) {
        Path path = new Path();
        path.moveTo(xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            path.lineTo(xy[i], xy[i + 1]);
        }
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 1, 1));
        drawable.getPaint().setColor(color);
        return drawable;
    }

    public static void setJzUserAction(JZUserAction action) {
        jzUserAction = action;
    }

    /** Stops and releases whichever player is playing. */
    public static void releaseAllVideos() {
        JZVideoPlayerStandard player = playing;
        if (player != null) {
            player.release();
            player.onStateNormal();
        }
    }

    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        titleTextView.setText(objects != null && objects.length > 0 ? String.valueOf(objects[0]) : "");
        onStateNormal();
    }

    private void onEvent(int type) {
        if (jzUserAction != null) {
            jzUserAction.onEvent(type, url, currentScreen, objects);
        }
    }

    /**
     * Only the start button is handled here; the library also toggles its controls on a tap on the
     * video and, for a network URL on mobile data, first asks in a dialog.
     */
    @Override
    public void onClick(View v) {
        if (v != startButton) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        switch (currentState) {
            case CURRENT_STATE_PLAYING:
                mediaPlayer.pause();
                onEvent(JZUserAction.ON_CLICK_PAUSE);
                currentState = CURRENT_STATE_PAUSE;
                break;
            case CURRENT_STATE_PAUSE:
                onEvent(JZUserAction.ON_CLICK_RESUME);
                mediaPlayer.start();
                currentState = CURRENT_STATE_PLAYING;
                break;
            case CURRENT_STATE_PREPARING:
                break;
            default:
                onEvent(currentState == CURRENT_STATE_ERROR ? JZUserAction.ON_CLICK_START_ERROR
                        : currentState == CURRENT_STATE_AUTO_COMPLETE ? JZUserAction.ON_CLICK_START_AUTO_COMPLETE
                        : JZUserAction.ON_CLICK_START_ICON);
                startVideo();
        }
    }

    /**
     * Each player here makes its own platform MediaPlayer, whereas the library plays through a
     * shared media manager.
     */
    public void startVideo() {
        releaseAllVideos();
        playing = this;
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.removeAllViews();
        textureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        currentState = CURRENT_STATE_PREPARING;
        startButton.setVisibility(GONE);
        loadingProgressBar.setVisibility(VISIBLE);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onStateError();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        currentState = CURRENT_STATE_PLAYING;
        loadingProgressBar.setVisibility(GONE);
        thumbImageView.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onStateAutoComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        onStateError();
        return true;
    }

    /** The video played to its end: the cover and start button come back. */
    public void onStateAutoComplete() {
        release();
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        thumbImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        // This bar moves only here, to full at completion, whereas the library advances it during
        // playback.
        bottomProgressBar.setProgress(100);
        onEvent(JZUserAction.ON_AUTO_COMPLETE);
    }

    private void onStateNormal() {
        currentState = CURRENT_STATE_NORMAL;
        thumbImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        loadingProgressBar.setVisibility(GONE);
        textureViewContainer.removeAllViews();
    }

    private void onStateError() {
        release();
        currentState = CURRENT_STATE_ERROR;
        loadingProgressBar.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playing == this) {
            playing = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
