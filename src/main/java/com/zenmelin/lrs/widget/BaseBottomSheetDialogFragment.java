/*
 * Base for bottom-sheet dialog fragments. A subclass supplies a layout id, which onCreateView
 * inflates, and binds its views in initView, which onViewCreated calls after the optional
 * immersion-bar setup. EventBus registration happens in onViewCreated and unregistration in
 * onDestroy, and only when isEventBusEnabled returns true. onStart lets the sheet wrap its content
 * and posts a task that attaches the drag callback once the sheet's parent layout params exist.
 * Both show overloads do nothing when the fragment is already added.
 */
package com.zenmelin.lrs.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.wolf.common.ResourceHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * BottomSheetDialogFragment 基类
 */

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set by the task posted in onStart and read by the drag callback; it stays null until that
     * task has run.
     */
    private BottomSheetBehavior<View> behavior;
    private View contentView;

    public abstract
    @LayoutRes
    int getLayoutId();

    protected abstract void initView(View view);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (useImmersionBar()) {
            initImmersionBar();
        }

        initView(view);
        // The isRegistered check stops a recreated view from registering this fragment a second
        // time, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this) && isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * 是否使用沉静式状态栏
     */
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            // The sheet container is looked up by its resource name at runtime, and its height is
            // switched to wrap content so the sheet is only as tall as the inflated layout.
            View bottomSheet = dialog.findViewById(ResourceHelper.getViewId("design_bottom_sheet"));
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        final View parentView = getView();
        // Deferred with post because the parent and its CoordinatorLayout behaviour are read only
        // after the view is attached; onPostStart below runs before this task, so behavior can
        // still be null there.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) parentView.getParent();
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                behavior = (BottomSheetBehavior<View>) layoutParams.getBehavior();
                behavior.setBottomSheetCallback(bottomSheetCallback);

                //背景设为透明
                parent.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        onPostStart();
    }

    protected void onPostStart() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Any drag start is answered by requesting the collapsed state, so a drag ends with
            // the sheet collapsed.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        //防止重复显示
        if (!isAdded()) {
            return super.show(transaction, tag);
        }
        // Returned instead of a transaction id when the fragment is already added and nothing is
        // committed.
        return -1;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Also skips the call when another fragment already holds the tag. Any exception from
        // committing, such as an IllegalStateException after state is saved, is printed and
        // swallowed so the caller carries on.
        try {
            //防止重复显示
            if (!isAdded() && manager.findFragmentByTag(tag) == null) {
                super.show(manager, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this) && isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected boolean isEventBusEnabled() {
        return false;
    }
}
