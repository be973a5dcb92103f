/*
 * Base dialog that inflates the layout a subclass supplies, runs the subclass hooks in a fixed
 * order, styles the window and makes the dialog its own show, dismiss and cancel listener.
 * onCreate registers the dialog itself with the superclass, and the caller's listeners are kept in
 * fields and called from onShow, onDismiss and onCancel. An optional countdown made by
 * startCountdown starts when the dialog is shown, reports whole seconds to onCountdownTick and
 * dismisses the dialog when it runs out. Dismiss and cancel both stop that countdown.
 */
package com.zenmelin.wolf.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenmelin.wolf.common.ResourceHelper;

import java.lang.ref.WeakReference;

/** ------------------------------------------------------------------------------------------------
 *------------------------------------------------------------------------------------------------
 * 对话框基类
 */
public abstract class CompatDialog extends AppCompatDialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

    /**
     * Root of the inflated layout; it is handed to bindViews right after setContentView.
     */
    private View contentView;
    /**
     * Caller listeners are only stored here and never registered with the superclass; onDismiss,
     * onShow and onCancel call them.
     */
    private OnDismissListener dismissListener;
    private OnShowListener showListener;
    private OnCancelListener cancelListener;
    /**
     * Null until startCountdown is called; it is started in onShow and cancelled in dismiss,
     * onDismiss and onCancel.
     */
    private AutoDismissTimer timer; // 可自动关闭的 计时器

    public CompatDialog(Context context) {
        this(context, 0);
    }

    public CompatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (keepScreenOn() && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Subclasses choose whether the window style is applied before the content is set or, by
        // default, at the very end of onCreate.
        if (shouldApplyWindowBeforeContent()) {
            Window window = getWindow();
            if (window != null) {
                applyWindowStyle(this, window);
            }
        }

        // The layout is inflated with no parent, so the root is built without a parent's layout
        // params and then handed to setContentView.
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(contentView);
        // Outside taps and the back key are switched off before the hooks run, so a subclass can
        // turn them back on in bindViews, initData or initListeners.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Hooks run in this order: views are bound from the inflated root, then data is loaded
        // into them, then listeners are attached.
        bindViews(contentView);
        initData();
        initListeners();

        // super is called because this class's own setOnDismissListener, setOnShowListener and
        // setOnCancelListener only store the caller's listener. The dialog itself receives the
        // events and forwards them from onDismiss, onShow and onCancel.
        super.setOnDismissListener(this);
        super.setOnShowListener(this);
        super.setOnCancelListener(this);

        if (!shouldApplyWindowBeforeContent()) {
            Window window = getWindow();
            if (window != null) {
                applyWindowStyle(this, window);
            }
        }
    }

    public boolean shouldApplyWindowBeforeContent() {
        return false;
    }

    public boolean keepScreenOn() {
        return false;
    }

    protected void applyWindowStyle(Dialog dialog, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The animation style is looked up by name through ResourceHelper, not by a generated
        // resource id.
        window.setWindowAnimations(ResourceHelper.getStyleId("CompatDialogStyle"));
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // 关闭倒计时
        if (timer != null) {
            timer.cancel();
        }

        // The instanceof check stops forwarding to a CompatDialog, so a dialog that was set as its
        // own listener does not call onDismiss on itself again and recurse.
        if (dismissListener != null && !(dismissListener instanceof CompatDialog)) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    @Override
    public final void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void dismiss() {
        // 关闭倒计时
        if (timer != null) {
            timer.cancel();
        }

        // super.dismiss runs only while the dialog is showing, and any exception it throws is
        // printed rather than passed to the caller.
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // 开始倒计时
        if (timer != null) {
            // CountDownTimer.start restarts from the full duration, so each time the dialog is
            // shown the countdown starts over.
            timer.start();
        }

        if (showListener != null && !(showListener instanceof CompatDialog)) {
            showListener.onShow(dialogInterface);
        }
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        this.showListener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // 关闭倒计时
        if (timer != null) {
            timer.cancel();
        }

        if (cancelListener != null && !(cancelListener instanceof CompatDialog)) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        this.cancelListener = listener;
    }

    /**
     * 设置倒计时，对话框显示时开始，结束后自动关闭
     * @param seconds 倒计时秒数
     */
    public void startCountdown(long seconds) {
        // The old timer is cancelled before it is replaced so it cannot keep ticking or dismiss
        // the dialog. The new timer starts only at the next onShow, so calling this while the
        // dialog is already visible starts nothing until it is shown again.
        if (timer != null) {
            timer.cancel();
        }
        timer = new AutoDismissTimer(this, seconds);
    }

    /**
     * 初始化控件
     * @param contentView View
     */
    protected abstract void bindViews(View contentView);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听器
     */
    protected abstract void initListeners();

    @LayoutRes
    protected abstract int getLayoutId();

    // ---------------------------------------------------------------------------------------------
    // 倒计时回调 (重新自行处理)
    protected void onCountdownTick(int leftSeconds) { }

    /**
     * Timer that reports whole remaining seconds to the dialog on each tick and dismisses it on
     * finish.
     */
    private static class AutoDismissTimer extends CountDownTimer {

        /**
         * Held weakly so a pending timer does not keep a closed dialog alive; each callback does
         * nothing once the dialog is collected.
         */
        private WeakReference<CompatDialog> dialogRef;

        private AutoDismissTimer(CompatDialog dialog, long seconds) {
            // Total length is seconds times 1000 ms with one tick per second; for example,
            // startCountdown(5) gives 5000 ms.
            super(seconds * 1000L, 1000L);
            dialogRef = new WeakReference<>(dialog);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            CompatDialog dialog = dialogRef.get();
            if (dialog != null) {
                // Integer division truncates, so 4998 ms left is reported as 4.
                dialog.onCountdownTick((int) (millisUntilFinished / 1000L));
            }
        }

        @Override
        public void onFinish() {
            try {
                Dialog dialog = dialogRef.get();
                // dialog.dismiss dispatches to CompatDialog.dismiss, which cancels this timer
                // again, and it is skipped if the dialog is already hidden.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
