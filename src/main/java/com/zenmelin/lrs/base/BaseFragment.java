/*
 * Base fragment that inflates its layout once per view lifetime and runs setup hooks in a fixed
 * order in onViewCreated: preInit, initViews, initState, startPresenter, initData, initListeners,
 * then optional EventBus registration. Visibility, hidden, configuration and destroy callbacks are
 * forwarded to a SimpleImmersionProxy, whose initImmersionBar callback is routed to initState.
 * Resume and pause report page start and end to Analytics under the name from getPageName. It also
 * holds a loading dialog shown and hidden through DialogUtils.
 */
package com.zenmelin.lrs.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.event.GameEvent;
import com.zenmelin.lrs.util.Analytics;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment;
import com.zenmelin.wolf.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements SimpleImmersionOwner {

    protected Context context;
    protected AppCompatActivity activity;
    protected AlertDialog loadingDialog;

    /**
     * The proxy receives this fragment as its owner and is driven by the lifecycle overrides
     * below.
     */
    private SimpleImmersionProxy immersionDelegate = new SimpleImmersionProxy(this);
    /**
     * The inflated root; it is reused by onCreateView and cleared in onDestroyView.
     */
    protected View contentView;
    private boolean resumed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false, so the container adds the view itself.
        if (contentView == null) {
            View content = inflater.inflate(getLayoutId(), container, false);
            contentView = content;
        } else {
            // A cached view that still has a parent cannot be added again, so it is removed from
            // the container before it is returned.
            if (container != null) {
                container.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initState runs after initViews, so it can use the views; the presenter starts before
        // initData so data loading can go through it; listeners are attached last.
        preInit(savedInstanceState);
        initViews(view);
        initState();
        startPresenter();
        initData();
        initListeners();
        // Only subclasses whose useEventBus returns true are registered; the isRegistered check
        // prevents a second register when the view is recreated, because unregistering happens
        // only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this) && useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected void initState() {

    }

    @CallSuper
    protected void initViews(View view) {

    }

    protected boolean useEventBus() {
        return false;
    }

    protected void startPresenter() {

    }

    protected void preInit(Bundle savedInstanceState) {

    }

    protected abstract void initListeners();

    protected abstract void initData();

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired with resume and pause under the same getPageName value.
        Analytics.onPageStart(getPageName());
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd(getPageName());
        resumed = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        // Detaches the root from its parent and drops the cache, so the next onCreateView inflates
        // a fresh view.
        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        contentView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionDelegate.onDestroy();
        // Mirrors the opt-in condition used for registration in onViewCreated.
        if (EventBus.getDefault().isRegistered(this) && useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract String getPageName();

    /**
     * toast
     */

    public void showToast(String msg) {
        ToastUtil.showCenter(AppController.getContext(), msg);
    }

    public void showLoadingDialog(String msg, boolean cancelable) {
        showLoadingDialog(msg, cancelable, null);
    }

    public void showLoadingDialog(String msg, boolean cancelable, BaseDialogFragment.OnDismissCallback onDismissCallback) {
        // Uses the context stored in onAttach, so it applies only while the fragment is attached.
        loadingDialog = DialogUtils.showProcessingDialog(context, msg, cancelable);
    }

    public AlertDialog getLoadingDialog() {
        return loadingDialog;
    }

    public void showLoading(String msg) {
        showLoadingDialog(msg, true);
    }

    public void hideLoading() {
        DialogUtils.dismissDialog(loadingDialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameEvent event){

    }

    /**
     *
     * 沉浸式系统状态栏配置
     */
    @Override
    public void initImmersionBar() {
        // Reuses initState, so initState can run both from onViewCreated and from the immersion
        // proxy.
        initState();
    }

    /**
     * 是否可以使用沉浸式
     */
    @Override
    public boolean immersionBarEnabled() {
        // Returns false, so immersion stays off unless a subclass overrides this.
        return false;
    }

}
