/*
 * Full-screen dialog fragment that pages through four guide images in a banner. When its button is
 * pressed, it records in profile storage that the guide was seen and dismisses itself. The base
 * class drives the setup: views are found in initViews, the banner is filled and started in
 * bindViews, and the button is wired in initData. The window gets a black background at
 * match-parent size, and the immersion bar goes full screen with the navigation bar hidden once
 * the view exists.
 */
package com.zenmelin.lrs.module.game.crime;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.GlideUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FullScreenGuideDialog extends BaseDialogFragment {
    private Banner banner ;
    private TextView submitButton;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    @Override
    protected void initViews(View baseView) {
        super.initViews(baseView);
        banner = (Banner)baseView.findViewById(ResourceHelper.getIdId("banner"));
        submitButton = (TextView)baseView.findViewById(ResourceHelper.getIdId("btn_submit"));
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_full_screen_guide");
    }

    @Override
    protected String getPageName() {
        return FullScreenGuideDialog.class.getSimpleName();
    }

    @Override
    protected void bindViews() {
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new GuideImageLoader());
        // Entries are drawable resource ids, and their order is the page order; GuideImageLoader
        // receives each Integer as its path.
        List<Integer> images = new ArrayList<>();
        images.add(ResourceHelper.getDrawableId("ui_csi_guide01"));
        images.add(ResourceHelper.getDrawableId("ui_csi_guide02"));
        images.add(ResourceHelper.getDrawableId("ui_csi_guide03"));
        images.add(ResourceHelper.getDrawableId("ui_csi_guide04"));
        banner.setImages(images);
        banner.start();
    }

    @Override
    protected void applyWindowLayout() {
        // A black background with MATCH_PARENT width and height fills the whole screen behind the
        // pages.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    protected AnimatorSet createEnterAnimator(final View view) {
        // Returns no animator; what the base class does with null decides whether any enter effect
        // plays.
        return null;
    }

    @Override
    protected void initData() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seen flag is written before dismissal. dismissAllowingStateLoss still
                // dismisses if the fragment state has already been saved.
                ProfileStorageUtil.setHasFunCrime(true);
                dismissAllowingStateLoss();
            }
        });
    }


    /**
     * Arguments are an empty bundle.
     */
    public static FullScreenGuideDialog newInstance(){
        Bundle bundle = new Bundle();
        FullScreenGuideDialog guideDialog = new FullScreenGuideDialog();
        guideDialog.setArguments(bundle);
        return guideDialog;
    }



    /**
     * Bridges Banner's image loading to GlideUtils. The path object is passed on unchanged, so the
     * drawable ids from bindViews load directly. Placeholder and error resources are both 0.
     */
    private static class GuideImageLoader extends ImageLoader{

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context context, Object path, ImageView imageView) {
            GlideUtils.with(context).load(path).setPlaceholderRes(0).setErrorRes(0).setFlag(true).into(imageView);
        }
    }
}
