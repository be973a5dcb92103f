/*
 * Shows a dialog sized to part of the screen width that collects one text entry and passes it to
 * an InputListener when the confirm button is tapped; a click on any other view with this listener
 * closes it. CompatDialog calls the hooks that supply the layout, bind the views, style the window
 * and attach listeners. When the dialog appears, a delayed task opens the soft keyboard on the
 * input field. On dismiss the handler is cleared, so a task still pending does not run after the
 * dialog has closed.
 */
package com.zenmelin.lrs.module.friend;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

public class AddFriendDialog extends CompatDialog implements View.OnClickListener {

    private EditText inputField;
    private TextView sureButton;
    private TextView cancelButton;
    /**
     * Bound to the main looper so the posted keyboard task runs on the UI thread. onShow posts to
     * it and onDismiss clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * May stay null. In that case the confirm button does nothing, not even the empty-input check.
     */
    private InputListener listener;

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public AddFriendDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.layoutId("dialog_add_friends");
    }

    @Override
    protected void bindViews(View view) {
        inputField = (EditText) findViewById(ResourceHelper.viewId("et_input_content"));
        sureButton = (TextView) findViewById(ResourceHelper.viewId("btn_sure"));
        cancelButton = (TextView) findViewById(ResourceHelper.viewId("btn_cancel"));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // open the soft keyboard once the dialog is on screen
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtil.showSoftInput(getContext(), inputField);
            }
        }, 300);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (handler != null) {
            // A null token removes every pending callback and message posted to this handler, not
            // only the keyboard task.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 77% of the screen width, truncated by the int cast. For example, 1080 px
        // gives 831.6, which is stored as 831.
        layoutParams.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.77f);
        window.setAttributes(layoutParams);
        setCancelable(true);
    }

    @Override
    protected void initListeners() {
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm and cancel buttons get this listener, so the else branch in practice
        // means cancel.
        if (v.getId() == ResourceHelper.viewId("btn_sure")) {
            if (listener != null) {
                // Null or empty text shows a centered "please enter ID" toast and keeps the dialog
                // open. Valid text is passed on, but the dialog is not dismissed here, so the
                // listener must close it if needed.
                if (TextUtils.isEmpty(inputField.getText())) {
                    ToastUtil.showCenter(null, "请输入ID");
                    return;
                }
                listener.onInput(inputField.getText().toString());
            }
        } else {
            dismiss();
        }
    }

    public interface InputListener {
        /**
         * Receives the field's text exactly as typed, without trimming.
         */
        void onInput(String input);
    }
}
