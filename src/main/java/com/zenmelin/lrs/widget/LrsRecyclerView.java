/*
 * A RecyclerView that builds its own empty-state view when constructed and hands it to any
 * BaseQuickAdapter passed to setAdapter. Setters change the text, color, drawable, padding, stroke
 * color and top position of that view's outlined text. Whether the adapter shows the empty view is
 * controlled by a stored flag, applied at setAdapter and immediately through setUseEmptyViewImm.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

public class LrsRecyclerView extends RecyclerView {

    /**
     * A single instance, inflated once and given to every BaseQuickAdapter set on this view.
     */
    private View emptyView;
    private OutlineTextView emptyTextView;
    /**
     * Defaults to true. It is kept so that a later setAdapter can apply the most recent choice.
     */
    private boolean useEmptyView = true;

    public LrsRecyclerView(Context context) {
        super(context);
        initEmptyView(context);
    }

    public LrsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initEmptyView(context);
    }

    public LrsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEmptyView(context);
    }

    private void initEmptyView(Context context) {
        // Inflated without a parent. Its inner text view keeps layout params from its own parent
        // in the layout, which setEmptyMarginTop casts to RelativeLayout.LayoutParams.
        emptyView = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("layout_empty_view"), null);
        emptyTextView = (OutlineTextView) emptyView.findViewById(ResourceHelper.getViewId("textView"));
    }

    public void setEmptyText(String text) {
        emptyTextView.setText(text);
    }

    public void setEmptyViewColor(int color) {
        emptyTextView.setTextColor(color);
    }

    public void setOnEmptyClick(OnClickListener onClickListener) {
        emptyTextView.setOnClickListener(onClickListener);
    }

    public void setEmptyImage(@DrawableRes int resId) {
        emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void setEmptyDrawablePadding(int dp) {
        emptyTextView.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), dp));
    }

    /**
     * Moves the text from the center to the top edge, still centered horizontally, with the given
     * margin in pixels.
     */
    public void setEmptyMarginTop(int topMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyTextView.getLayoutParams();
        // removeRule exists from API 17 on; older versions clear the rule by adding it with the
        // value 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        }
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = topMargin;
        emptyTextView.setLayoutParams(layoutParams);
    }

    public void setEmptyViewStrokeColor(int color) {
        emptyTextView.setBorderStrokeColor(color);
    }

    /**
     * Updates the current adapter right away if it is a BaseQuickAdapter. Any other adapter only
     * has the flag stored.
     */
    public void setUseEmptyViewImm(boolean useEmptyView) {
        this.useEmptyView = useEmptyView;
        Adapter adapter = getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).isUseEmpty(this.useEmptyView);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Only BaseQuickAdapter gets the empty view and the flag; with any other adapter, the
        // empty-view setters have no visible effect.
        super.setAdapter(adapter);
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter)adapter).setEmptyView(emptyView);
            ((BaseQuickAdapter)adapter).isUseEmpty(useEmptyView);
        }
    }
}
