/*
 * Shows a fixed-width, non-cancelable alert with an optional title, a scrollable message and one
 * or two buttons, built through the static create factory or the nested Builder. Constructor
 * arguments are only stored; bindViews later turns them into view state, hides an empty button and
 * centers the remaining one, and supplies a dismissing cancel listener when none is set.
 * initListeners routes button clicks into onSureClick and onCancelClick, which pass the dialog to
 * the stored listeners with which set to 0. The click handlers read the listener fields at click
 * time, so the setters take effect up to the moment of a click.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;

public class AlertDialog extends CompatDialog {

    private String title;
    private CharSequence message;
    private String sureText;
    private String cancelText;
    /**
     * Applied to the title only when greater than 0; a value of 0 keeps the layout's own title
     * color.
     */
    private int titleColor;

    private TextView titleView;
    private TextView descView;
    private WFTextView sureButton,cancelButton;

    private OnClickListener sureListener;
    private OnClickListener cancelListener;

    /**
     * Same as calling the constructor; this is the entry point that Builder.create uses.
     */
    public static AlertDialog create(
            Context context,
            String title,
            CharSequence message,
            String sureText,
            String cancelText,
            int titleColor) {
        return new AlertDialog(context, title, message, sureText, cancelText, titleColor);
    }

    public AlertDialog(Context context,
                       String title,
                       CharSequence message,
                       String sureText,
                       String cancelText,
                       int titleColor) {
        super(context);
        this.title = title;
        this.message = message;
        this.sureText = sureText;
        this.cancelText = cancelText;
        this.titleColor = titleColor;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_common_base");
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        window.setBackgroundDrawableResource(ResourceHelper.getDrawableId("ui_scale_commonbg_06"));
        WindowManager.LayoutParams matchParams = window.getAttributes();
        // Width is 76% of the screen width, truncated to int: a 1080 px screen gives 820 px (820.8
        // cast down).
        matchParams.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.76f);
        window.setAttributes(matchParams);
        // Back presses do not close it, so it only leaves through the buttons' listeners or a
        // dismiss() call.
        dialog.setCancelable(false);
    }

    @Override
    protected void bindViews(View view) {
        titleView = (TextView) view.findViewById(ResourceHelper.getViewId("title"));
        descView = (TextView) view.findViewById(ResourceHelper.getViewId("desc"));
        sureButton = (WFTextView) view.findViewById(ResourceHelper.getViewId("btn_sure"));
        cancelButton = (WFTextView) view.findViewById(ResourceHelper.getViewId("btn_cancel"));

        // Lets a long message scroll inside its view instead of stretching the dialog.
        descView.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        if (titleColor > 0) {
            titleView.setTextColor(titleColor);
        }

        // A null or empty message is replaced with placeholder text so the body is never blank;
        // this also overwrites the message field.
        if (TextUtils.isEmpty(message)) {
            message = "提示框文字";
        }

        descView.setText(message);

        // At least one button text is required; with both empty, binding fails with
        // IllegalArgumentException.
        if (TextUtils.isEmpty(sureText) && TextUtils.isEmpty(cancelText)) {
            throw new IllegalArgumentException("不能两个按钮都不设置");
        }

        cancelButton.setText(cancelText);
        sureButton.setText(sureText);

        // A lone button is re-centered through its layout params, and the cast requires them to be
        // FrameLayout.LayoutParams, or it throws ClassCastException.
        if (TextUtils.isEmpty(sureText)) {
            sureButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cancelButton.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            cancelButton.setLayoutParams(params);
        } else if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
            sureButton.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sureButton.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            sureButton.setLayoutParams(params);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            sureButton.setVisibility(View.VISIBLE);
        }

        // When no cancel listener was given, cancel just dismisses. The sure button likewise
        // dismisses when it has no listener.
        if (cancelListener == null) {
            cancelListener = new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }
    }

    public void setCancelListener(OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSureListener(OnClickListener sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    protected void initListeners() {
        // The buttons are assigned in bindViews, so this must run after it.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureClick();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Shows the dialog and returns it so calls can be chained.
     */
    public AlertDialog showOn(Activity activity, String tag) {
        show();
        return this;
    }

    public void onSureClick() {
        if (sureListener != null) {
            sureListener.onClick(this, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Without a listener nothing happens; bindViews installs a dismissing one, so this stays
     * silent only when setCancelListener(null) is called after binding.
     */
    public void onCancelClick() {
        if (cancelListener != null) {
            cancelListener.onClick(this, 0);
        }
    }

    /**
     * Collects texts and listeners; create(Context) passes them to AlertDialog.create and then
     * sets both listeners. titleColor has no setter here, so it stays 0 and Builder dialogs keep
     * the layout's title color.
     */
    public static class Builder {
        private String title;
        private CharSequence message;

        private String sureText;
        private String cancelText;
        private int titleColor;

        private OnClickListener sureListener;
        private OnClickListener cancelListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setSureButton(String sureText, OnClickListener listener) {
            this.sureText = sureText;
            this.sureListener = listener;
            return this;
        }

        public Builder setCancelButton(String cancelText, OnClickListener listener) {
            this.cancelText = cancelText;
            this.cancelListener = listener;
            return this;
        }

        public AlertDialog create(Context context) {
            AlertDialog alertDialog = AlertDialog.create(context, title, message, sureText, cancelText, titleColor);
            alertDialog.setCancelListener(cancelListener);
            alertDialog.setSureListener(sureListener);
            return alertDialog;
        }

    }
}
