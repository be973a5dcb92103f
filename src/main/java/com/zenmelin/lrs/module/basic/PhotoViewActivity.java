/*
 * Full-screen image viewer. It shows the URL list from the "url" extra in a Banner, opens at the
 * "position" extra and closes when an image is tapped. initToolbar relies on handleIntent having
 * already filled urls and position, and it finishes at once if there is no list. Entering and
 * leaving use fade animations, and orientation requests are ignored unless AppUtils allows them
 * for this activity.
 */
package com.zenmelin.lrs.module.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.module.home.model.BannerImageLoader;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {

    /**
     * urls stays null when the intent has no "url" extra; position defaults to 0.
     */
    private List<String> urls;
    private int position;

    private Banner banner;
    private ViewPager viewPager;

    @Override
    protected void preCreate(Bundle savedInstanceState) {
        super.preCreate(savedInstanceState);
        AppUtils.needsOrientationFix(this);
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected boolean initWindow(Bundle savedInstanceState) {
        // From API 21 the window asks for content transitions, and older versions use a fade-in
        // animation instead. requestFeature only works before content is added, so this must stay
        // ahead of setting the layout.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        } else {
            overridePendingTransition(ResourceHelper.getAnimId("fade_in"), 0);
        }
        return super.initWindow(savedInstanceState);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Ignores the request unless AppUtils.isOrientationAllowed returns true for this activity.
        if (AppUtils.isOrientationAllowed(this)) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        if (intent != null) {
            urls = intent.getStringArrayListExtra("url");
            position = intent.getIntExtra("position", 0);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        banner = (Banner) findViewById(ResourceHelper.getIdId("banner"));
        viewPager = (ViewPager) findViewById(ResourceHelper.getIdId("bannerViewPager"));
        // Tapping any image closes the viewer.
        banner.setImageLoader(new BannerImageLoader(2, new BannerImageLoader.OnImageTapListener() {
            @Override
            public void onTap() {
                finish();
            }
        }));
        // Without a list there is nothing to show, so the activity closes and banner.update is
        // skipped.
        if (urls == null) {
            finish();
        } else {
            banner.update(urls);
            // Position 0 needs no jump; position 2, for example, sets the pager to item 3.
            if (position > 0) {
                // the banner's pager holds one extra leading page
                viewPager.setCurrentItem(position + 1);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_photo_view");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Applies the fade-and-scale exit animation on every finish, including a tap on an image and a
     * missing list.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, ResourceHelper.getAnimId("fade_scale_out"));
    }

    /**
     * Opens at the first image, because no position is passed.
     */
    public static void start(Context context, ArrayList<String> url) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra("url", url);
        context.startActivity(intent);
    }

    public static void startAtPosition(Context context, ArrayList<String> url, int pos) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra("url", url);
        intent.putExtra("position", pos);
        context.startActivity(intent);
    }
}
