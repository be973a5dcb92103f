/*
 * Adds a number badge on top of the framed avatar that SimpleAvatarView builds. The constructor
 * inflates the badge layout into the same container and reads the badge attributes, then applies
 * text, background and layout params in that order. The badge background is one of three framed
 * styles chosen by an integer type, and callers change the shown number or style later through the
 * two setters.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;

public class NumberAvatarView extends SimpleAvatarView {

    private final TextView avatarNumberView;
    private String number;
    private int margin = 0;
    private int backgroundType = 0;

    public NumberAvatarView(Context context) {
        this(context, null);
    }

    public NumberAvatarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberAvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_number_avatar"), this);

        TypedArray typedArray = null;
        // -1 marks that no gravity attribute was given, so the badge keeps the gravity from its
        // layout file.
        int gravity = -1;
        try {
            typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("NumberAvatarView"));
            backgroundType = typedArray.getInt(ResourceHelper.getStyleableId("NumberAvatarView_backgroundType"), backgroundType);
            margin = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableId("NumberAvatarView_margin"), margin);
            number = typedArray.getString(ResourceHelper.getStyleableId("NumberAvatarView_no"));
            gravity = typedArray.getInt(ResourceHelper.getStyleableId("NumberAvatarView_android_gravity"), -1);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        avatarNumberView = (TextView) findViewById(ResourceHelper.getIdId("avatarNumber"));
        avatarNumberView.setText(number);
        setNumberBackgroundType(backgroundType);

        // The cast expects FrameLayout params. The same margin goes on all four sides to inset the
        // badge.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) avatarNumberView.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        if (gravity != -1) {
            layoutParams.gravity = gravity;
        }
        avatarNumberView.setLayoutParams(layoutParams);

    }

    /**
     * Shows the number in decimal, so 7 becomes "7". The number field read from attributes is left
     * as it was.
     */
    public void setAvatarNumber(int avatarNumber) {
        if (avatarNumberView != null) {
            avatarNumberView.setText(String.valueOf(avatarNumber));
        }
    }

    /**
     * Types 0, 1 and 2 pick frames 03, 01 and 02, in that order. Any other value leaves the
     * current background unchanged.
     */
    public void setNumberBackgroundType(int backgroundType) {
        switch (backgroundType) {
            case 0:
                avatarNumberView.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_player_num_03"));
                break;
            case 1:
                avatarNumberView.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_player_num_01"));
                break;
            case 2:
                avatarNumberView.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_player_num_02"));
                break;
            default:
                break;
        }
    }
}
