/*
 * Wraps a circular avatar image, inflated from a layout, in a frame that is measured square from
 * its width. The image setters and getAvatarView all forward to or expose the single inner
 * CircleImageView, which the constructor finds by id and strips of its margins. A listener can be
 * stored through setOnTouchableListener.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenmelin.wolf.common.ResourceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class TouchAvatarView extends FrameLayout {

    public TouchAvatarView(Context context) {
        this(context, null);
    }

    public TouchAvatarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private CircleImageView avatarView;
    private OnAvatarTouchListener touchListener;

    public TouchAvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must contain a view with id circleAvatar as a direct child of this frame,
        // because its layout params are cast to FrameLayout.LayoutParams below.
        inflate(context, ResourceHelper.getLayoutId("layout_simple_touch_avatar"), this);
        avatarView = findViewById(ResourceHelper.getViewId("circleAvatar"));
        FrameLayout.LayoutParams params = (LayoutParams) avatarView.getLayoutParams();
        // Zeroed margins let the avatar fill the whole frame, whatever margins the layout gave it.
        params.leftMargin = 0;
        params.topMargin = 0;
        params.rightMargin = 0;
        params.bottomMargin = 0;
        avatarView.setLayoutParams(params);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 这里修正一下尺寸
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setImageBitmap(Bitmap bitmap) {
        avatarView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        avatarView.setImageDrawable(drawable);
    }

    public void setImageResource(@DrawableRes int resId) {
        avatarView.setImageResource(resId);
    }

    public void setImageURI(Uri uri) {
        avatarView.setImageURI(uri);
    }

    public ImageView getAvatarView() {
        return avatarView;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
    }

    public void setOnTouchableListener(OnAvatarTouchListener listener) {
        touchListener = listener;
    }

    public interface OnAvatarTouchListener {

    }
}
