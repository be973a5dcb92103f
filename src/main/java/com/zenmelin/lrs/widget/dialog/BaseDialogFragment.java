/*
 * Base class for the app's dialog fragments. Subclasses supply a layout, a theme, a page name and
 * their binding and data hooks. This class sets up the window, the back key, the show and dismiss
 * callbacks, a pop-in enter animation, optional EventBus registration and analytics page timing.
 * onViewCreated calls onPrepare, initViews, onInitData, bindViews and initData in that order, and
 * onActivityCreated then sizes the window. show() refuses repeat calls through showPending and a
 * tag lookup. dismissAllowingStateLoss is held back while paused and run again from onResume
 * through dismissPending. The static showDialog picks the FragmentManager that matches an
 * activity, fragment or dialog container.
 */
package com.zenmelin.lrs.widget.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.base.BaseFragment;
import com.zenmelin.lrs.event.GameEvent;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.util.Analytics;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDialogFragment extends DialogFragment {

    public interface OnShowCallback {
        void onShown(DialogInterface dialog);
    }

    public interface OnKeyBackListener {
        boolean onBackPressed(DialogInterface dialogInterface);
    }

    public interface OnDismissCallback {
        void onDismiss(DialogInterface dialog);
    }

    /**
     * Each of these three is used only when non-null: the show callback from the dialog's
     * OnShowListener, the dismiss callback from dismiss(), and the key listener for back-key
     * presses.
     */
    private OnDismissCallback dismissCallback;
    private OnShowCallback showCallback;
    private OnKeyBackListener keyListener;
    protected View contentView;
    /**
     * Set in onAttach and cleared in onDestroy, so applyWindowLayout and showAlert only have a
     * context between those two calls.
     */
    protected Context context;
    /**
     * The Dialog built in onCreateDialog; isDialogShowing reports false while this is still null.
     */
    protected Dialog dialog;
    // 关闭按钮
    protected ImageButton closeButton;
    // 延迟关闭
    private boolean dismissPending;
    // 是否正在显示
    private boolean showPending = false;
    // 是否已暂停
    private boolean paused;
    /**
     * Built lazily on the first show and then reused, so later shows replay the same animator.
     */
    private AnimatorSet enterAnimator;
    // 当前alert
    private AlertDialog currentAlert;

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to a parent; DialogFragment puts the returned view into the
        // dialog.
        contentView = inflater.inflate(getLayoutId(), container, false);

        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title bar; a theme of 0, the default from getThemeRes, lets
        // DialogFragment choose its default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, getThemeRes());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches do not cancel, but setCancelable(true) below still lets the back key
        // cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (showCallback != null) {
                    showCallback.onShown(dialogInterface);
                }
                // Runs after the external show callback, once each time the window is shown.
                onDialogShown(dialogInterface, contentView);
            }
        });
        setCancelable(true);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only back-key ACTION_DOWN is forwarded; returning false leaves the event to the
                // dialog's own handling, which cancels it because the fragment is cancelable.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyListener != null) {
                        return keyListener.onBackPressed(dialog);
                    }
                    return false;
                }
                return false;
            }
        });
        // Subclass hook, called after the listeners above are set and before the dialog is
        // returned.
        onDialogCreated(dialog);
        return dialog;
    }

    protected void onDialogCreated(Dialog dialog) {

    }

    /**
     * Overrides must call super: clearing showPending here is what lets show() accept the next
     * call. cancel() before start() restarts an animation that is still running from the
     * beginning.
     */
    @CallSuper
    protected void onDialogShown(DialogInterface dialogInterface, View contentView) {
        // 动画效果
        if (enterAnimator == null && contentView != null) {
            enterAnimator = createEnterAnimator(contentView.getRootView());
        }
        if (enterAnimator != null) {
            enterAnimator.cancel();
            enterAnimator.start();
        }
        showPending = false;
    }

    @Override
    public void dismiss() {
        // The callback fires before super.dismiss(), while getDialog() is still the live dialog;
        // the close button and deferred dismissals go through dismissAllowingStateLoss instead.
        if (dismissCallback != null) {
            dismissCallback.onDismiss(getDialog());
        }
        super.dismiss();
    }

    @StyleRes
    protected int getThemeRes() {
        // 0 means no custom theme.
        return 0;
    }

    /**
     * Starts the view at zero scale and zero alpha, then over 400 ms scales it through 0.2 and
     * 0.5, overshoots to 1.03, dips to 0.93 and settles at 1, while alpha rises to 1; the six
     * keyframes are a fifth of the duration apart.
     */
    protected AnimatorSet createEnterAnimator(View targetView) {
        // Setting zero scale and alpha first keeps the view hidden until start() runs.
        ViewCompat.setScaleX(targetView,0);
        ViewCompat.setScaleY(targetView,0);
        ViewCompat.setAlpha(targetView,0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView,"scaleY",0f,0.2f,0.5f,1.03f,0.93f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView,"scaleX",0f,0.2f,0.5f,1.03f,0.93f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(targetView, "alpha",0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.playTogether(alpha,scaleX, scaleY);
        return animatorSet;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views are found in initViews before bindViews and initData use them.
        onPrepare(savedInstanceState);
        initViews(view);
        onInitData();
        bindViews();
        initData();
    }

    /**
     * 视图初始化
     * @param rootView
     */
    @CallSuper
    protected void initViews(View rootView) {
        // 事件初始化
        closeButton = rootView.findViewById(ResourceHelper.getIdId("ib_close"));
        // Registers at most once, and only when a subclass returns true from useEventBus.
        if (!EventBus.getDefault().isRegistered(this) && useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // The close button is optional; a layout without ib_close simply gets no close handler.
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                  public void onClick(View v) {
                    // Goes through the overridden dismissAllowingStateLoss, so a click while
                    // paused is deferred.
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window can be null, so sizing is skipped unless both the dialog and its window
        // exist.
        if (dialog != null && dialog.getWindow() != null) {
            // 0.6 darkens what lies behind the dialog; 0 leaves it undimmed.
            dialog.getWindow().setDimAmount(shouldDimBackground() ? 0.6f : 0.0f);
            applyWindowLayout();
        }
    }

    /**
     * 是否变暗背景
     */
    protected boolean shouldDimBackground() {
        return true;
    }

    protected void applyWindowLayout() {
        // A transparent window background leaves only the content layout's own background visible.
        dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        // On a 1080×1920 screen this gives 1728 px height and 1019 px width, placed at the top
        // with a vertical margin of about 0.076 × 1920 ≈ 146 px.
        attrs.height = (int) (DensityUtil.getScreenHeight(context)*0.9f);
        attrs.gravity = Gravity.TOP;
        attrs.verticalMargin = 0.075999975F;
        attrs.width = (int) (DensityUtil.getScreenWidth(context)*0.944f);
        dialog.getWindow().setAttributes(attrs);
    }

    /**
     * 是否使用事件总线
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * 初始化数据
     */
    protected void onInitData() {
    }

    @Override
    public void onResume() {
        // Each resume starts the analytics page and the matching onPause ends it.
        Analytics.onPageStart(getPageName());
        super.onResume();
        paused = false;
        // Replays a dismiss that was requested while the fragment was paused.
        if (dismissPending) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPause() {
        Analytics.onPageEnd(getPageName());
        super.onPause();
        // From here until onResume, dismissAllowingStateLoss only records dismissPending.
        paused = true;
    }

    protected void onPrepare(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Only super.show commits and returns an id; when already added, nothing is committed and
        // -1 comes back.
        if (!isAdded()) {
            return super.show(transaction, tag);
        }
        return -1;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // showPending blocks a second call made before the window appears, and isAdded plus
            // the tag lookup block duplicates; showPending is cleared in onDialogShown.
            if (!showPending && !isAdded() && manager.findFragmentByTag(tag) == null) {
                showPending = true;
                super.show(manager, tag);
            }
        } catch (Exception e) {
            // Reset so that a later show() can try again after a failed commit.
            showPending = false;
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes contentView from its parent and drops the reference; getContentView returns null
        // afterwards.
        if (contentView != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        contentView = null;
    }

    @Override
    public void onDestroy() {
        // Uses the same useEventBus condition as registration in initViews.
        if (EventBus.getDefault().isRegistered(this) && useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        context = null;
        super.onDestroy();
    }

    public void showMessage(String msg) {
        FragmentActivity activity = getActivity();
        // Prefers BaseActivity's toast and falls back to a centered toast on the application
        // context.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(msg);
        } else {
            ToastUtil.showCenter(AppController.getContext(), msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameEvent event) {

    }

    /**
     * 弹窗是否显示了
     * @return true 显示中 false 没有显示
     */
    public boolean isDialogShowing(){
        if(this.dialog != null){
            return this.dialog.isShowing();
        }else{
            return false;
        }

    }

    /**
     * An activity uses its support manager, a BaseFragment its own manager and a
     * BaseDialogFragment its child manager. Any other container throws IllegalArgumentException,
     * which the catch below only prints. A fragment already under the tag is removed in the same
     * transaction.
     */
    public static void showDialog(@NonNull Object container, @NonNull DialogFragment dialog, @NonNull String tag) {
        try {
            FragmentManager manager;
            if (container instanceof BaseActivity) {
                manager = ((BaseActivity) container).getSupportFragmentManager();
            } else if (container instanceof BaseFragment) {
                manager = ((BaseFragment) container).getFragmentManager();
            } else if (container instanceof BaseDialogFragment) {
                manager = ((BaseDialogFragment) container).getChildFragmentManager();
            } else {
                throw new IllegalArgumentException("the first argument must be activity or fragment");
            }
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
                Fragment prev = manager.findFragmentByTag(tag);
                if (prev != null) {
                    transaction.remove(prev);
                }
                // Shows when the fragment has a hidden Dialog, or when it is neither visible nor
                // added.
                if ((dialog.getDialog() != null && !dialog.getDialog().isShowing()) || (!dialog.isVisible() && !dialog.isAdded())) {
                    dialog.show(transaction, tag);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AlertDialog showAlert(String msg) {
        AlertDialog dlg = null;
        try {
            // Only the latest alert is kept, so dismissAlert closes the one from the most recent
            // call.
            dlg = DialogUtils.showProcessingDialog(context, msg, true);
            currentAlert = dlg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dlg;
    }

    public void dismissAlert() {
        try {
            DialogUtils.dismissDialog(currentAlert);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            // While paused, this only sets dismissPending. Otherwise it dismisses only when
            // DialogUtils reports this fragment as showing in the top activity, and clears
            // dismissPending even if that check throws.
            if (!paused) {
                try {
                    if (DialogUtils.isFragmentDialogShowing(ActivityStack.getInstance().getTopBaseActivity(), this)) {
                        paused = false;
                        super.dismissAllowingStateLoss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissPending = false;
            } else {
                dismissPending = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * getPageName feeds analytics in onResume and onPause; getLayoutId feeds onCreateView;
     * bindViews and initData run from onViewCreated after initViews.
     */
    protected abstract String getPageName();
    protected abstract void initData();
    protected abstract void bindViews();
    @LayoutRes
    protected abstract int getLayoutId();
}
