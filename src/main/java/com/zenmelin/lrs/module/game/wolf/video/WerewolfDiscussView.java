/*
 * Groups four WerewolfVideoView slots from layout_werewolf_discuss and lets callers find a slot by
 * player number. The slot list is built lazily in a fixed order, cleared on detach and rebuilt by
 * the next getVideoViews call. setVisibility also applies to the first child inside each slot's
 * video area.
 */
package com.zenmelin.lrs.module.game.wolf.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class WerewolfDiscussView extends RelativeLayout {

    private List<WerewolfVideoView> videoViews;

    private WerewolfVideoView topLeftView;
    private WerewolfVideoView topRightView;
    private WerewolfVideoView bottomLeftView;
    private WerewolfVideoView bottomRightView;

    public WerewolfDiscussView(Context context) {
        this(context, null);
    }

    public WerewolfDiscussView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceHelper.getLayoutId("layout_werewolf_discuss"), this);
        topLeftView = (WerewolfVideoView) findViewById(ResourceHelper.getIdId("wvv_top_left"));
        topRightView = (WerewolfVideoView) findViewById(ResourceHelper.getIdId("wvv_top_right"));
        bottomLeftView = (WerewolfVideoView) findViewById(ResourceHelper.getIdId("wvv_bottom_left"));
        bottomRightView = (WerewolfVideoView) findViewById(ResourceHelper.getIdId("wvv_bottom_right"));
    }

    public List<WerewolfVideoView> getVideoViews() {
        // An empty list counts as unbuilt, so a list cleared in onDetachedFromWindow is refilled
        // here.
        if (videoViews == null || videoViews.size() == 0) {
            videoViews = new ArrayList<>(4);
            videoViews.add(topLeftView);
            videoViews.add(topRightView);
            videoViews.add(bottomLeftView);
            videoViews.add(bottomRightView);
        }
        return videoViews;
    }

    /**
     * Returns the first slot, checked top-left, top-right, bottom-left, bottom-right, whose getNum
     * equals number, or null; slots reset to -100 never match a non-negative number.
     */
    public WerewolfVideoView getVideoViewByNum(int number) {
        for (WerewolfVideoView videoView : getVideoViews()) {
            if (videoView.getNum() == number) return videoView;
        }
        return null;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        for (WerewolfVideoView videoView : getVideoViews()) {
            // Only the first child of each video area changes, and only when one exists.
            if (videoView.getVideoArea().getChildCount() > 0) {
                videoView.getVideoArea().getChildAt(0).setVisibility(visibility);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (videoViews != null) videoViews.clear();
        super.onDetachedFromWindow();
    }
}
