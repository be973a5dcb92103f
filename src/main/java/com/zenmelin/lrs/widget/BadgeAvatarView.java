/*
 * A NumberAvatarView that adds a small image badge at its bottom centre and shows it as soon as
 * the view is constructed.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

public class BadgeAvatarView extends NumberAvatarView {

    private ImageView badgeView;

    public BadgeAvatarView(Context context) {
        this(context, null);
    }

    public BadgeAvatarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeAvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 默认全部显示精灰
        showBadge();
    }

    /**
     * The first call creates a 17 by 16.5dp ImageView aligned bottom-centre and adds it as the
     * last child, so it draws above the others. Later calls only make it visible again, and only
     * while it is still a child: an index above 0 or exactly 0 both set VISIBLE. A removed badge
     * (index -1) is neither shown nor re-added.
     */
    public void showBadge() {
        if (badgeView != null && indexOfChild(badgeView) > 0) {
            badgeView.setVisibility(VISIBLE);
        } else if (badgeView == null) {
            badgeView = new ImageView(getContext());
            badgeView.setImageResource(ResourceHelper.getDrawableId("ui_icon_jinghui"));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(getContext(), 17), DensityUtil.dp2px(getContext(), 16.5f));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            badgeView.setLayoutParams(layoutParams);
            addView(badgeView);
        } else {
            if (indexOfChild(badgeView) >= 0) {
                badgeView.setVisibility(VISIBLE);
            }
        }
    }

}
