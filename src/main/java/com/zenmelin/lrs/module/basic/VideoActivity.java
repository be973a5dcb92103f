/*
 * Plays one news video passed in the launching intent, hides several player controls and starts
 * playback at once. When launched with needReport, it also reports a guide step to the server.
 * playCount starts at 1. The first player event of type 6 commits the step without closing the
 * screen, while leaving through back or the close button before that event commits the step and
 * closes once the request ends. Each commit posts a GuideStepCommittedEvent whether the request
 * succeeds or fails, and its subscription is held in a CompositeDisposable that onDestroy
 * disposes.
 */
package com.zenmelin.lrs.module.basic;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayerStandard;

import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.event.GuideStepCommittedEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.BalanceResult;
import com.zenmelin.lrs.http.result.NewsResult;
import com.zenmelin.lrs.module.game.help.WolfQuestionBank;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.GlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity implements View.OnClickListener, JZUserAction {

    private JZVideoPlayerStandard videoPlayer;
    /**
     * Read from the intent in initViews; it is false when the extra is absent, which turns all
     * reporting off.
     */
    private boolean needReport;
    private CompositeDisposable disposable;
    /**
     * Starts at 1 and grows by one on each type 6 player event; any value above 1 means onEvent
     * has already started the commit.
     */
    private int playCount = 1;

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_video");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // setJzUserAction is static, so this activity is registered as the action listener on the
        // player class rather than on one player instance.
        videoPlayer = (JZVideoPlayerStandard) findViewById(ResourceHelper.getIdId("videoView"));
        JZVideoPlayerStandard.setJzUserAction(this);
        findViewById(ResourceHelper.getIdId("btn_over")).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Requires the "video" extra: without it, video is null and the video.url read below
        // throws a NullPointerException.
        NewsResult.NewsItem video = (NewsResult.NewsItem) getIntent().getSerializableExtra("video");
        needReport = getIntent().getBooleanExtra("needReport", false);
        // Created here, before any commitGuideStep call adds a task to it.
        disposable = new CompositeDisposable();

        videoPlayer.batteryLevelLinearLayout.setVisibility(View.GONE);
        videoPlayer.videoCurrentTime.setVisibility(View.GONE);
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        videoPlayer.bottomProgressBar.setVisibility(View.GONE);
        videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoPlayer.setUp(video.url, 0, new Object[]{video.title});
        GlideUtils.with(this).load(video.headImage).
                setPlaceholderRes(ResourceHelper.getDrawableId("ui_video_head_bg")).
                setErrorRes(ResourceHelper.getDrawableId("ui_video_head_bg")).
                into(videoPlayer.thumbImageView);
        // Simulates a tap on the start button so playback begins without any user action.
        videoPlayer.startButton.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players whenever the activity leaves the foreground.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Same branching as onClick: with reporting on and the step not yet committed, back
        // commits the step and closes only when the request ends.
        if (needReport) {
            if (playCount == 1) {
                commitGuideStep(true);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a commit still in flight, so its callbacks cannot call finish or post
        // events after destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        JZVideoPlayerStandard.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Launches without the needReport extra, so reporting stays off.
     */
    public static void start(Context context, NewsResult.NewsItem video) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("video", video);
        context.startActivity(intent);
    }

    public static void start(Context context, NewsResult.NewsItem video, boolean needReport) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("needReport", needReport);
        context.startActivity(intent);
    }

    @Override
    public void onEvent(int type, Object url, int screen, Object... objects) {
        // Only event type 6 is counted; other types are ignored. The step is committed here on the
        // first such event only, with finish false so the player stays open.
        if (type == 6) {
            if (needReport && playCount == 1) {
                commitGuideStep(false);
            }
            playCount++;
        }
    }

    @Override
    public void onClick(View v) {
        if (needReport) {
            if (playCount == 1) {
                commitGuideStep(true);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    public void commitGuideStep(final boolean finish) {
        List<WolfQuestionBank.GuideStep> steps = new ArrayList<>();
        // The list holds one step built by WolfQuestionBank.GuideStep.of(3, 1), sent as a
        // single-item list.
        steps.add(WolfQuestionBank.GuideStep.of(3, 1));
        Disposable task = ApiClient.getApi().commitGameGuideStep(steps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<BalanceResult.BalanceChange>>() {
                               @Override
                               public void accept(ApiResult<BalanceResult.BalanceChange> balanceChange) throws Exception {
                                   // Both handlers do the same thing, so the event and the
                                   // optional close happen whether or not the server accepted the
                                   // step.
                                   if (needReport) {
                                       EventBus.getDefault().post(new GuideStepCommittedEvent());
                                   }
                                   if (finish) {
                                       finish();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (needReport) {
                                    EventBus.getDefault().post(new GuideStepCommittedEvent());
                                }
                                if (finish) {
                                    finish();
                                }
                            }
                        });
        // Added to the composite so onDestroy can cancel it.
        disposable.add(task);
    }

}
