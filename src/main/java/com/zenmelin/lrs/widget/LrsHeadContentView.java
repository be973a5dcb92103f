/*
 * A header bar that inflates a fixed layout into this FrameLayout and shows in its title view the
 * string from the head_title XML attribute, read once in the constructor.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;

/**
 * 包含标题的头部
 */

public class LrsHeadContentView extends FrameLayout {

    private final TextView titleView;
    /**
     * Stays null when the attribute is absent.
     */
    private String headTitle;

    public LrsHeadContentView(Context context) {
        this(context, null);
    }

    public LrsHeadContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrsHeadContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_help_video_head"), this);
        titleView = (TextView) findViewById(ResourceHelper.getViewId("title"));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("HeadContentView"));
        // The value is read only when the attribute is present. Otherwise headTitle stays null,
        // and setText(null) leaves the title empty.
        if (typedArray.hasValue(ResourceHelper.getStyleableIndex("HeadContentView_head_title"))) {
            headTitle = typedArray.getString(ResourceHelper.getStyleableIndex("HeadContentView_head_title"));
        }
        typedArray.recycle();
        titleView.setText(headTitle);
    }

}
