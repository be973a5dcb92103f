/*
 * Draws a circular avatar inside a decorative frame. The inflated layout holds a frame image and a
 * CircleImageView, and the avatar is inset by coverWidth on every side so the frame shows around
 * it. The image setters pass straight to the circle view. The cover setters pick the frame
 * drawable, either by resource id or by a numbered type. Height is measured from the width spec.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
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

public class SimpleAvatarView extends WFFrameLayout {

    private WolfImageView coverView;
    private CircleImageView avatarView;
    /**
     * Stays -1 until the constructor sets type 0. getCoverType returns the last type passed in,
     * even one with no mapped frame.
     */
    private int coverType = -1;
    @DrawableRes private int coverResId;
    private int coverWidth;

    public SimpleAvatarView(Context context) {
        this(context, null);
    }

    public SimpleAvatarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleAvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_simple_avatar"), this);

        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("SimpleAvatarView"));
            coverResId = typedArray.getResourceId(ResourceHelper.getStyleableId("SimpleAvatarView_cover"), coverResId);
            // coverWidth defaults to 0, so without the attribute the avatar fills the frame.
            coverWidth = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableId("SimpleAvatarView_coverWidth"), coverWidth);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        coverView = (WolfImageView) findViewById(ResourceHelper.getIdId("cover"));
        avatarView = (CircleImageView) findViewById(ResourceHelper.getIdId("circleAvatar"));

        // The cast expects FrameLayout params. Setting all four margins to coverWidth leaves a
        // ring of that width for the frame.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) avatarView.getLayoutParams();
        params.leftMargin = coverWidth;
        params.topMargin = coverWidth;
        params.rightMargin = coverWidth;
        params.bottomMargin = coverWidth;
        avatarView.setLayoutParams(params);

        setCoverType(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the height follow the width, which keeps
        // the avatar area square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setImageBitmap(Bitmap bm) {
        avatarView.setImageBitmap(bm);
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

    /**
     * Keeps coverResId in step with the shown image, so an unmapped setCoverType value can reapply
     * it.
     */
    public void setCoverImageRes(@DrawableRes int resId) {
        coverResId = resId;
        coverView.setImageResource(resId);
    }

    /**
     * Types 0, 1 and 2 select player frames 01, 02 and 03, and type 3 selects the jiazu02 frame.
     * Any other type keeps and reapplies the current cover resource.
     */
    public void setCoverType(int type) {
        this.coverType = type;
        switch (type) {
            case 0:
                coverResId = ResourceHelper.getDrawableId("ui_frame_player_01");
                break;
            case 1:
                coverResId = ResourceHelper.getDrawableId("ui_frame_player_02");
                break;
            case 2:
                coverResId = ResourceHelper.getDrawableId("ui_frame_player_03");
                break;
            case 3:
                coverResId = ResourceHelper.getDrawableId("ui_frame_jiazu02");
                break;
            default:
                break;
        }
        setCoverImageRes(coverResId);
    }

    public int getCoverType() {
        return coverType;
    }

    /**
     * Gives callers the circle view itself, for example to load images into it directly.
     */
    public ImageView getAvatarView() {
        return avatarView;
    }
}
