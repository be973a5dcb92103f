/*
 * Presenter-based version of the same shared page frame, with the presenter type P passed up to
 * BaseMvpActivity. initToolbar looks up the back, submit, title and two container views, connects
 * the buttons to onBackClicked and onSubmitClicked, and inflates the subclass layouts.
 * setContentLayout can swap the middle area later, and setTitleText writes a title without
 * shortening it. Every view-touching method depends on initToolbar having run first, and
 * status-bar styling happens in initArgs.
 */
package com.zenmelin.lrs.module.basic;

import android.support.annotation.CallSuper;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.base.BaseMvpActivity;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.wolf.common.ResourceHelper;

public abstract class LrsCommonMVPActivity<P extends Presenter> extends BaseMvpActivity<P> {

    /**
     * Package-private, so only classes in this package can see these fields; getSubmitButton
     * exposes btnSubmit to other code. All of them are null until initToolbar runs, and stay null
     * if the layout lacks the id.
     */
    WolfImageView btnBack;
    WolfImageView btnSubmit;

    FrameLayout contentView;

    FrameLayout bottomContentView;

    TextView titleView;

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_base_page");
    }

    /**
     * Overrides must call super, or the fields stay null and no layouts are inflated.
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
                    onSubmitClicked();
                }
            });
        }
        // Must run after the lookups above, because it uses contentView and bottomContentView.
        inflateLayouts();
    }

    /**
     * Returns null before initToolbar has run, or when the layout has no btn_submit.
     */
    public WolfImageView getSubmitButton(){
        return btnSubmit;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // Transparent status bar, with head_title_content kept clear of it by ImmersionBar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(ResourceHelper.getIdId("head_title_content"))
                .init();
    }

    /**
     * An id of 0 leaves that container as the base layout has it; any other id replaces the
     * container's children. Inflating with a null parent drops the root's layout_ attributes.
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
     * Swaps the middle area at any time after initToolbar, because contentView is used without a
     * null check. An id of 0 is ignored.
     */
    public void setContentLayout(int layoutId) {
        if (layoutId != 0) {
            View contentEntryView = getLayoutInflater().inflate(layoutId, null);
            contentView.removeAllViews();
            contentView.addView(contentEntryView);
        }
    }

    /**
     * An icon id of 0 or less hides that button with INVISIBLE, which keeps its space. An empty
     * title hides the title with GONE; any other title is shown after shortenTitle.
     */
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
     * For example, "ABCDEFGH" becomes "ABCDEF..."; titles of six characters or fewer are returned
     * as they are.
     */
    private String shortenTitle(String title) {
        if (title.length() > 6) {
            return title.subSequence(0, 6) + "...";
        }
        return title;
    }

    /**
     * Shows the back button with the ui_btn_return_01 drawable whenever that id is positive.
     */
    public void setTitle(String title, @DrawableRes int submitIcon) {
        setTitleBar(ResourceHelper.getDrawableId("ui_btn_return_01"), title, submitIcon);
    }

    /**
     * Unlike setTitleBar, this writes the full title with no six-character cut and does not check
     * titleView for null, so it must be called after initToolbar.
     */
    public void setTitleText(String title){
        if (TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
        }else {
            titleView.setText(title);
        }
    }

    /**
     * Layout for the middle area, or 0 to leave it untouched.
     */
    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * No bottom layout by default.
     */
    @LayoutRes
    protected int getBottomLayoutId() {
        return 0;
    }

    /**
     * Same handling as the system Back key.
     */
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Empty hook called when the submit button is clicked; unlike the MVC page's version, it gets
     * no view.
     */
    public void onSubmitClicked() {

    }
}
