/*
 * Base for list adapters shown inside dialogs, built on BaseQuickAdapter with headers and footers
 * turned off.
 */
package com.zenmelin.lrs.widget.dialog;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseAnimationDialogAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH>{

    public BaseAnimationDialogAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Adding a header or footer always throws IllegalStateException, so the list only ever holds
     * item views.
     */
    @Override
    public int addHeaderView(View view, int index, int orientation) {
        throw new IllegalStateException("无法使用此特性");
    }

    @Override
    public int addFooterView(View view, int index, int orientation) {
        throw new IllegalStateException("无法使用此特性");
    }
}
