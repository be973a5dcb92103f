/*
 * Inflates a layout holding a circular avatar into this ConstraintLayout and sets a fixed
 * background drawable. When setAvatarUrl is called, it loads an image from that URL into the
 * avatar through ImageLoader2.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 查看身份视图
 */

public class WatchIDView extends ConstraintLayout {

    private final CircleImageView avatarView;

    public WatchIDView(Context context) {
        this(context, null);
    }

    public WatchIDView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatchIDView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, ResourceHelper.getLayoutId("layout_watch_identity"), this);
        avatarView = findViewById(ResourceHelper.getIdId("circleAvatar"));
        // Set after inflation; the background belongs to this view itself and lies under the
        // inflated children.
        setBackgroundResource(ResourceHelper.getDrawableId("ui_bg_picture_sousuodiwen000"));
    }

    public void setAvatarUrl(String avatarUrl) {
        ImageLoader2.loadUrlIntoView(getContext(), avatarView, avatarUrl);
    }

}
