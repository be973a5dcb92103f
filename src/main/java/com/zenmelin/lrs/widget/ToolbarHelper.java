/*
 * Wraps an optional Toolbar so each configuration call is skipped when none was given, and returns
 * the helper for chaining. The constructor keeps the toolbar's context when it is an
 * AppCompatActivity, shows the default navigation icon and selects title mode 1. It also registers
 * itself as the navigation click listener, so the icon finishes that activity. Titles are written
 * to a TextView looked up inside the toolbar while in mode 1, and otherwise to the actionBar field
 * when it is set.
 */
package com.zenmelin.lrs.widget;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;

public class ToolbarHelper implements View.OnClickListener {

    private Toolbar toolbar;

    private ActionBar actionBar;

    private TextView titleView;

    private AppCompatActivity activity;

    /**
     * Last icon resource applied other than -1; re-enabling the icon restores it.
     */
    private int navigationIconRes = ResourceHelper.getDrawableId("ui_icon_back");

    private int titleMode;

    public ToolbarHelper(@Nullable Toolbar toolbar) {
        if (toolbar != null) {
            this.toolbar = toolbar;
            // Otherwise activity stays null and navigation clicks do nothing.
            if (toolbar.getContext() instanceof AppCompatActivity) {
                this.activity = (AppCompatActivity) toolbar.getContext();
            }

            this.setNavigationIconEnabled(true);
            this.setNavigationIconRes(navigationIconRes);
            // titleView has not been looked up yet, so this only touches actionBar; the view is
            // found on the first setTitle.
            this.setTitleMode(1);
            this.toolbar.setNavigationOnClickListener(this);
        }

    }

    public ToolbarHelper inflateMenu(@MenuRes int resId) {
        if (toolbar != null) {
            toolbar.inflateMenu(resId);
        }
        return this;
    }

    public Menu getMenu() {
        // Null when no toolbar was given.
        return toolbar == null ? null : toolbar.getMenu();
    }

    public ToolbarHelper setMenuItemClickListener(@NonNull Toolbar.OnMenuItemClickListener listener) {
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(listener);
        }
        return this;
    }


    @Override
    public void onClick(View v) {
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * 设置标题
     */
    public ToolbarHelper setTitle(CharSequence title) {
        if (toolbar != null) {
            ensureTitleView();
            if (titleView != null) {
                titleView.setText(title);
            }
            else if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
        return this;
    }

    /**
     * Looks the view up only once and only in mode 1, and a toolbar layout lacking it makes
     * setTitle throw IllegalStateException. Once cached the view is kept, so after a later switch
     * to mode 0 or 2 setTitle still writes to the hidden view.
     */
    private void ensureTitleView() {
        if (titleView == null && titleMode == 1) {
            titleView = (TextView) toolbar.findViewById(ResourceHelper.getIdId("toolbar_title_view"));
            if (titleView == null) {
                throw new IllegalStateException("请使用R.toolbar_simple_layout,或者标题设置为R.id.toolbar_title_view");
            }
        }
    }

    public ToolbarHelper setNavigationIconEnabled(boolean enabled) {
        // Disabling passes -1, which clears the icon but keeps navigationIconRes, so enabling
        // again shows the same icon.
        if (!enabled) {
            setNavigationIconRes(-1);
        }
        else {
            setNavigationIconRes(navigationIconRes);
        }
        return this;
    }


    /**
     * 设置Title的模式: 0 使用ActionBar标题, 1 使用自定义标题View(默认), 2 不显示标题
     */
    public ToolbarHelper setTitleMode(int titleMode) {
        // Values other than 0, 1 and 2 are stored but change no visibility, and they also stop
        // ensureTitleView from looking up the view. Without a toolbar the mode is not stored.
        if (toolbar != null) {
            this.titleMode = titleMode;
            switch (titleMode) {
                case 0:
                    if (titleView != null) {
                        titleView.setVisibility(View.GONE);
                    }
                    if (actionBar != null) {
                        actionBar.setDisplayShowTitleEnabled(true);
                    }
                    break;
                case 1:
                    if (titleView != null) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                    if (actionBar != null) {
                        actionBar.setDisplayShowTitleEnabled(false);
                    }
                    break;
                case 2:
                    if (titleView != null) {
                        titleView.setVisibility(View.GONE);
                    }
                    if (actionBar != null) {
                        actionBar.setDisplayShowTitleEnabled(false);
                    }
                    break;
            }
        }
        return this;
    }

    /**
     * @param resId -1代表不显示
     */
    public ToolbarHelper setNavigationIconRes(@DrawableRes int resId) {
        if (toolbar != null) {
            // The -1 sentinel is not stored, and passing a null drawable clears the icon.
            Drawable navigationIconDrawable = null;
            if (resId != -1) {
                navigationIconRes = resId;
                navigationIconDrawable = AppCompatResources.getDrawable(toolbar.getContext(), resId);
            }
            toolbar.setNavigationIcon(navigationIconDrawable);
        }
        return this;
    }

    /**
     * 自定义导航栏的事件处理，默认是finish Activity
     */
    public ToolbarHelper setNavigationClickListener(View.OnClickListener listener) {
        // Replaces this helper as the listener, so the icon no longer finishes the activity.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(listener);
        }
        return this;
    }
}
