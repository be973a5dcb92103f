/*
 * A FrameLayout that stacks a square head-wear image, centred, over a centred avatar picture. The
 * constructor reads avatar size, head-wear ratio and avatar type from XML. It then builds the
 * avatar child (SimpleAvatarView for type 0, CircleImageView for type 1) and after it the
 * head-wear child, so the head-wear draws on top. The URL setters load images through
 * ImageLoader2, and the size setters resize both children through their layout params.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarImageView extends FrameLayout {

    private int avatarSize;
    private float headWearRatio;
    private int headWearSize;

    private View avatarView;
    private ImageView headWearView;

    // 0:不是用CircleImageView 1:使用CircleImageView
    private final int avatarType;

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("AvatarImageView"));
        // Without the attribute, the avatar is 43dp converted to pixels.
        avatarSize = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableId("AvatarImageView_defaultAvatarSize"), DensityUtil.dp2px(context, 43.0f));
        headWearRatio = 1.52f;
        // The head-wear side is the ratio times the avatar side. With a 100px avatar and the
        // default 1.52 it is 152px, so it spreads past the avatar's edges.
        headWearSize = (int) (typedArray.getFloat(ResourceHelper.getStyleableId("AvatarImageView_headWearRadio"), headWearRatio) * avatarSize);
        avatarType = typedArray.getInteger(ResourceHelper.getStyleableId("AvatarImageView_avatarType"), 1);
        typedArray.recycle();

        createAvatarView(context, attrs, defStyleAttr);
        createHeadWearView();
    }

    /**
     * Which loader call runs depends on which of the two avatar classes the constructor built.
     */
    public void setAvatarUrl(String url) {
        if (avatarView instanceof CircleImageView) {
            ImageLoader2.loadUrlIntoView(getContext(), (CircleImageView) avatarView, url);
        } else if (avatarView instanceof SimpleAvatarView) {
            ImageLoader2.loadAvatarUrl(getContext(), (SimpleAvatarView) avatarView, url);
        }
    }

    public void setHeadWearUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            // INVISIBLE rather than GONE keeps the head-wear's space in the layout.
            headWearView.setVisibility(INVISIBLE);
        } else {
            headWearView.setVisibility(VISIBLE);
            ImageLoader2.loadUrlPlaceholder(getContext(), headWearView, url);
        }
    }

    private void createAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (avatarType == 0) {
            // The XML attributes and style are passed on, so the avatar child reads the same
            // attribute set as this layout.
            avatarView = new SimpleAvatarView(context, attrs, defStyleAttr);
        } else if (avatarType == 1) {
            avatarView = new CircleImageView(context, attrs, defStyleAttr);
        }

        LayoutParams layoutParams = new LayoutParams(avatarSize, avatarSize, Gravity.CENTER);
        layoutParams.gravity = Gravity.CENTER;
        addView(avatarView, layoutParams);
    }

    public void setSizes(int avatarSize, int headWearSize) {
        this.avatarSize = avatarSize;
        this.headWearSize = headWearSize;

        if (avatarView != null) {
            // Each child's existing layout params are edited and set again, which keeps the centre
            // gravity set at creation and requests a new layout.
            ViewGroup.LayoutParams params = avatarView.getLayoutParams();
            params.width = this.avatarSize;
            params.height = this.avatarSize;
            avatarView.setLayoutParams(params);
        }

        if (headWearView != null) {
            ViewGroup.LayoutParams params = headWearView.getLayoutParams();
            params.width = this.headWearSize;
            params.height = this.headWearSize;
            headWearView.setLayoutParams(params);
        }
    }

    public void setSize(int size) {
        this.avatarSize = size;
        // Uses the fixed 1.52 ratio rather than the XML value, so a size of 50 gives a 76px
        // head-wear.
        this.headWearSize = (int) (headWearRatio * size);
        setSizes(this.avatarSize, this.headWearSize);
    }

    private void createHeadWearView() {
        headWearView = new SquaredImageView(getContext());
        LayoutParams params = new LayoutParams(headWearSize, headWearSize, Gravity.CENTER);
        params.gravity = Gravity.CENTER;
        addView(headWearView, params);
    }
}
