/*
 * Base activity that runs a fixed setup sequence in onCreate and tears down through whichever of
 * finish, finishActivity or onDestroy comes first. onCreate pushes the activity onto ActivityStack
 * and asks initWindow whether to go on. If it may, it calls hooks in this order: layout, intent,
 * args, toolbar, saved state, listeners, presenter, views, data, and then EventBus registration
 * for subclasses that opt in. The released and unregistered flags are shared by the three teardown
 * paths, so each of release and stack removal runs at most once through them. It also holds a
 * loading dialog and three popup windows, and dismisses a showing popup before replacing it.
 */
package com.zenmelin.lrs.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.event.LogoutEvent;
import com.zenmelin.lrs.event.NewFollowEvent;
import com.zenmelin.lrs.event.ToggleState;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.util.Analytics;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DialogFactory;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.widget.EmptyView;
import com.zenmelin.lrs.widget.ToolbarHelper;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.util.FragmentUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements EmptyView.EmptyViewListener {

    /**
     * Set to this in onCreate and null before that; the dialog and popup helpers use it as their
     * context, so they must not be called before onCreate.
     */
    @Nullable
    protected Activity activity;
    private AlertDialog loadingDialog;
    @Nullable
    private ToolbarHelper toolbarHelper;
    private PopupWindow inviteWindow;
    private PopupWindow noticeWindow;
    private PopupWindow broadcastWindow;
    /**
     * True between onResume and onPause; read through isActivityResumed.
     */
    private boolean resumed;

    /**
     * Set by release(); finish, finishActivity and onDestroy check it so release runs only once
     * across them.
     */
    private boolean released = false;
    /**
     * Set once the activity has been removed from ActivityStack, so that removal is not repeated
     * by a later teardown path.
     */
    private boolean unregistered = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, before activity is assigned and before the push onto
        // ActivityStack.
        preCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        activity = this;
        ActivityStack.getInstance().push(this);
        // When initWindow returns false, no content view is set, no other hook runs and EventBus
        // is not registered, but the activity has still been pushed onto the stack.
        if (initWindow(savedInstanceState)) {
            setContentView(getLayoutId());
            handleIntent(getIntent(), savedInstanceState);
            initArgs();
            initToolbar();
            initSavedState(savedInstanceState);
            initListeners();
            initPresenter();
            initViews();
            initData();
            // The isRegistered check avoids the exception EventBus throws on a second register;
            // only subclasses whose isEventBusEnabled returns true are registered.
            if (!EventBus.getDefault().isRegistered(this) && isEventBusEnabled()) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * 在onCreate生命周期中优先执行的逻辑
     *
     * @param savedInstanceState
     */
    protected void preCreate(Bundle savedInstanceState) {

    }

    /**
     * 初始化保存的状态，方便恢复
     */
    protected void initSavedState(Bundle savedInstanceState) {

    }

    /**
     * Reflects the resumed flag kept by onResume and onPause.
     */
    protected boolean isActivityResumed() {
        return resumed;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    @CallSuper
    protected void initToolbar() {
        // Builds the cached ToolbarHelper now, once setContentView has run, so later getToolbar
        // calls find the inflated toolbar.
        getToolbar();
    }

    /**
     * Applies the keep-screen-on flag when requested and a transparent navigation bar; an override
     * that returns false stops the rest of onCreate's setup.
     */
    @CallSuper
    protected boolean initWindow(Bundle savedInstanceState) {
        if (keepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // setNavigationBarColor exists only from Lollipop onward, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        return true;
    }

    protected boolean keepScreenOn() {
        return false;
    }

    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    protected void initListeners() {
    }

    @LayoutRes
    public abstract int getLayoutId();

    protected void initArgs() {
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Creates the helper on the first call and returns the same one after that, so the toolbar
     * lookup happens only once. The view is found by the id resource named "toolbarX" via
     * ResourceHelper. A first call made before setContentView finds no view, and the helper it
     * caches wraps null.
     */
    public ToolbarHelper getToolbar() {
        if (toolbarHelper == null) {
            Toolbar toolbar = findViewById(ResourceHelper.getId("toolbarX"));
            toolbarHelper = new ToolbarHelper(toolbar);
        }
        return toolbarHelper;
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    public void showLoading(String msg) {
        showLoadingDialog(msg, true);
    }

    public void showLoadingDialog(String msg, boolean cancelable) {
        // Keeps the newest dialog in loadingDialog so that hideLoading dismisses that one.
        loadingDialog = DialogUtils.showProcessingDialog(activity, msg, cancelable);
    }

    public void hideLoading() {
        DialogUtils.dismissDialog(loadingDialog);
    }

    public void showToast(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showCenter(AppController.getContext(), msg);
        }
    }

    public final void showNoNetworkToast() {
        showToast(getString(ResourceHelper.getStringId("no_network")));
    }

    public void replaceFragment(@IdRes int container, Fragment fragment, String tag) {
        FragmentUtils.replaceFragment(this, fragment, container, tag);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is passed to Analytics first; the dispatch result is returned unchanged.
        Analytics.onTouch(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        if (!released) {
            release();
        }
        super.finish();
        if (!unregistered) {
            ActivityStack.getInstance().remove(this);
            unregistered = true;
        }
    }

    /**
     * Same as finish, but with removeFromStack false the activity stays in ActivityStack until
     * onDestroy removes it.
     */
    public void finishActivity(boolean removeFromStack) {
        if (!released) {
            release();
        }
        super.finish();
        if (removeFromStack) {
            if (!unregistered) {
                ActivityStack.getInstance().remove(this);
                unregistered = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (!released) {
            release();
        }
        if (!unregistered) {
            ActivityStack.getInstance().remove(this);
            unregistered = true;
        }
        super.onDestroy();
    }

    @CallSuper
    public void release() {
        if (EventBus.getDefault().isRegistered(this) && isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        if (getWindow() != null && keepScreenOn()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        released = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopServerEvent(LogoutEvent event) {
        logoutIfLoggedIn(event);
        NettyManager.stop();
        EventBus.getDefault().removeStickyEvent(event);
    }

    protected void logoutIfLoggedIn(LogoutEvent event) {
        // A null or empty token means no one is logged in, so nothing is cleared.
        if (!TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            AppUtils.clearSession(activity);
        }
    }

    public void showInvitePopup(Home.SInviteMsg data) {
        // Dismisses an invite popup that is still showing, so only the newest one is visible; the
        // field then holds the new window.
        if (inviteWindow != null && inviteWindow.isShowing()) {
            inviteWindow.dismiss();
        }
        inviteWindow = DialogFactory.showInvitePopup(activity, data);
    }

    public void hideInvitePopup() {
        if (inviteWindow != null && inviteWindow.isShowing()) {
            inviteWindow.dismiss();
        }
    }

    public void showNoticePopup(NewFollowEvent event) {
        if (noticeWindow != null && noticeWindow.isShowing()) {
            noticeWindow.dismiss();
        }
        noticeWindow = DialogFactory.showActionPopup(activity, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideLoadingEvent(ToggleState event) {
        hideLoading();
        DialogUtils.dismissPopup(inviteWindow);
    }

    public void showBroadcastPopup(Home.SBroadcast data) {
        if (broadcastWindow != null && broadcastWindow.isShowing()) {
            broadcastWindow.dismiss();
        }
        broadcastWindow = DialogFactory.showTextPopup(activity, data.getContent());
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration conf = res.getConfiguration();
            if (conf != null) {
                conf.fontScale = 1f;
            }
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
        return res;
    }
}
