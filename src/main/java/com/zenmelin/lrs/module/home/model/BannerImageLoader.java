/*
 * Supplies images to a banner carousel, with one integer style choosing both the view type and the
 * loading routine. The banner asks createImageView for each page's view, then calls displayImage,
 * which passes straight to displayByStyle. Style 2 pairs a zoomable PhotoView with the preview
 * loader and forwards taps to the optional listener.
 */
package com.zenmelin.lrs.module.home.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.zenmelin.lrs.util.ImageLoader2;
import com.youth.banner.loader.ImageLoader;

/**
 * Implement a custom ImageLoaderInterface.
 *
 * @see ImageLoader
 */
public class BannerImageLoader extends ImageLoader {

    /**
     * Set only by the three-argument constructor and null otherwise, in which case taps do
     * nothing.
     */
    private OnImageTapListener listener;

    /**
     * Stays 0 with the no-argument constructor. Values 0, 1 and 2 each pick a loader, and any
     * other value uses the fallback loader.
     */
    private int style;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        displayByStyle(context, path, imageView);
    }

    public BannerImageLoader() {
    }

    public BannerImageLoader(int style) {
        this.style = style;
    }

    public BannerImageLoader(int style, OnImageTapListener listener) {
        this.style = style;
        this.listener = listener;
    }

    @Override
    public ImageView createImageView(Context context, Object data) {
        ImageView imageView;
        // Only style 2 gets a PhotoView, so zooming and tap forwarding exist in that style alone.
        // Every other style uses the base loader's view.
        if (style == 2) {
            PhotoView mPhotoView = new PhotoView(context);
            mPhotoView.getAttacher().setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    if (listener != null) {
                        listener.onTap();
                    }
                }
            });
            imageView = mPhotoView;
        } else {
            imageView = super.createImageView(context, data);
        }
        return imageView;
    }

    public void displayByStyle(Context context, Object data, ImageView imageView) {
        if (style == 0) {
            ImageLoader2.loadImage(context, data, imageView);
        } else if (style == 1) {
            ImageLoader2.loadStyledImage(context, data, imageView);
        } else if (style == 2) {
            ImageLoader2.loadPreviewImage(context, data, imageView);
        } else {
            ImageLoader2.loadFallbackImage(context, data, imageView);
        }
    }

    public interface OnImageTapListener {
        public void onTap();
    }
}
