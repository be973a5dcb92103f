/*
 * Base page for activities that fill a shared frame layout with their own layouts: back button,
 * title, submit button, a content area and a bottom area. initToolbar first looks up the frame's
 * views. It then connects the two buttons to hooks that subclasses can override, and inflates the
 * subclass's content and bottom layouts into their containers. setTitleBar and setTitle later set
 * icons and a shortened title on those same views, so they only have an effect after initToolbar
 * has run. Status-bar styling is done separately in initArgs.
 */
package com.zenmelin.lrs.module.basic;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.wolf.common.ResourceHelper;

public abstract class LrsCommonMVCActivity extends BaseActivity {

    /**
     * Each view field is null until initToolbar runs, and stays null if the layout lacks that id.
     * The button and title methods check for null; inflateLayouts does not.
     */
    protected WolfImageView btnBack;
    protected WolfImageView btnSubmit;

    protected FrameLayout contentView;

    protected FrameLayout bottomContentView;

    protected TextView titleView;

    protected TextView textView;

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_base_page");
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // Makes the status bar transparent and names head_title_content as the title bar, so
        // ImmersionBar keeps that view clear of the status bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(ResourceHelper.getIdId("head_title_content"))
                .init();
    }

    /**
     * Overrides must call super, or the view fields stay null and no layouts are inflated.
     */
    @CallSuper
    @Override
    protected void initToolbar() {
        super.initToolbar();
        btnBack = (WolfImageView) findViewById(ResourceHelper.getIdId("btn_back"));
        btnSubmit = (WolfImageView) findViewById(ResourceHelper.getIdId("btn_submit"));
        contentView = (FrameLayout) findViewById(ResourceHelper.getIdId("contentView"));
        bottomContentView = (FrameLayout) findViewById(ResourceHelper.getIdId("bottom_content_view"));
        titleView = (TextView)findViewById(ResourceHelper.getIdId("titleView"));
        textView =  (TextView)findViewById(ResourceHelper.getIdId("textView"));
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClicked();
                }
            });
        }
        if (btnSubmit != null) {
            btnSubmit.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onBtnSubmitClicked(v);
                }
            });
        }
        // Must run last, because it uses the containers assigned above.
        inflateLayouts();
    }

    /**
     * An id of 0 skips that container and keeps what the base layout put there; any other id
     * replaces the container's children. The view is inflated with a null parent, so the root's
     * layout_ attributes are dropped and the FrameLayout's default params apply.
     */
    private void inflateLayouts(){
        int contentLayoutId = getContentLayoutId();
        if (contentLayoutId != 0) {
            View contentEntryView = getLayoutInflater().inflate(contentLayoutId, null);
            contentView.removeAllViews();
            contentView.addView(contentEntryView);
        }

        int bottomLayoutId = getBottomLayoutId();
        if (bottomLayoutId != 0) {
            View bottomEntryView = getLayoutInflater().inflate(bottomLayoutId, null);
            bottomContentView.removeAllViews();
            bottomContentView.addView(bottomEntryView);
        }
    }

    /**
     * An icon id of 0 or less hides that button with INVISIBLE, which keeps its space. An empty or
     * null title hides the title view with GONE; any other title is cut by shortenTitle before it
     * is shown.
     */
    @SuppressLint("ResourceType")
    public void setTitleBar(@DrawableRes int returnIcon, String title, @DrawableRes int submitIcon) {
        if (btnBack != null) {
            if (returnIcon > 0) {
                btnBack.setVisibility(View.VISIBLE);
                btnBack.setImageResource(returnIcon);
            } else {
                btnBack.setVisibility(View.INVISIBLE);
            }
        }
        if (btnSubmit != null) {
            if (submitIcon > 0) {
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setImageResource(submitIcon);
            } else {
                btnSubmit.setVisibility(View.INVISIBLE);
            }
        }
        if (titleView != null) {
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                String titleString = shortenTitle(title);
                titleView.setText(titleString);
            }
        }
    }

    /**
     * Turns the submit button's clicks on or off; does nothing if the layout has no btn_submit.
     */
    public void setSubmitEnabled( boolean enabled ) {
        if (btnSubmit != null) {
            btnSubmit.setEnabled( enabled );
        }
    }

    /**
     * Keeps at most six characters. For example, "ABCDEFGH" (8 characters) becomes "ABCDEF...",
     * while a title of exactly six characters comes back unchanged.
     */
    private String shortenTitle(String title) {
        if (title.length() > 6) {
            return title.subSequence(0, 6) + "...";
        }
        return title;
    }

    /**
     * Uses the ui_btn_return_01 drawable for the back button, so the button is shown whenever that
     * resource id is positive.
     */
    public void setTitle(String title, @DrawableRes int submitIcon) {
        setTitleBar(ResourceHelper.getDrawableId("ui_btn_return_01"), title, submitIcon);
    }

    /**
     * Layout for the middle area, or 0 to keep whatever the base layout has there.
     */
    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * Returns 0 by default, so nothing is put in the bottom area unless a subclass overrides this.
     */
    @LayoutRes
    protected int getBottomLayoutId() {
        return 0;
    }

    /**
     * Same handling as the system Back key, so overriding onBackPressed also changes this button.
     */
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Empty hook; it receives the clicked submit button view.
     */
    public void onBtnSubmitClicked(View view) {

    }
}
