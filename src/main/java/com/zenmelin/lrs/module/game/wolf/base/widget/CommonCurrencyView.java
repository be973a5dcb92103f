/*
 * Shows a coin amount and a diamond amount in a layout inflated at construction. Callers pass
 * already formatted strings through the two setters. A click listener can be stored, and it is
 * dropped when the view is detached.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;

public class CommonCurrencyView extends LinearLayout {

    private final TextView coinNumView;
    private final TextView diamondNumView;
    private OnItemViewClickListener onItemViewClickListener;

    public interface OnItemViewClickListener {
    }

    public CommonCurrencyView(Context context) {
        this(context, null);
    }

    public CommonCurrencyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCurrencyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout and both ids are passed to ResourceHelper as resource names. The two
        // TextViews must exist in that layout for the setters to show anything.
        inflate(context, ResourceHelper.getLayoutId("layout_common_currency"), this);
        coinNumView = (TextView) findViewById(ResourceHelper.getIdId("coin_num_tv"));
        diamondNumView = (TextView) findViewById(ResourceHelper.getIdId("diamond_num_tv"));
    }

    public void setCoinNum(String coinNum) {
        // If the lookup found no view, the setter does nothing instead of failing.
        if (this.coinNumView != null) {
            coinNumView.setText(coinNum);
        }
    }

    public void setDiamondNum(String diamondNum) {
        if (this.diamondNumView != null) {
            diamondNumView.setText(diamondNum);
        }
    }

    public void setOnItemViewClick(OnItemViewClickListener listener) {
        onItemViewClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the listener before the superclass call means a detached view no longer holds
        // the reference.
        onItemViewClickListener = null;
        super.onDetachedFromWindow();
    }
}
