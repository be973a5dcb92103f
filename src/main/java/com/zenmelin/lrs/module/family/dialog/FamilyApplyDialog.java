/*
 * A dialog with one text field where the user writes an application message, plus confirm and
 * cancel buttons. Confirm closes the dialog and passes the typed text to the registered
 * ApplyListener. Cancel only closes it. The keyboard is raised 300 ms after the dialog shows,
 * through a main-thread Handler. Pending posts are cleared on dismiss, so the delayed keyboard
 * call does not fire after the dialog has closed.
 */
package com.zenmelin.lrs.module.family.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;

public class FamilyApplyDialog extends CompatDialog implements View.OnClickListener {

    private EditText inputContent;
    private TextView sureButton;
    private TextView cancelButton;
    /**
     * Tied to the main looper so the delayed keyboard call runs on the UI thread; onShow and
     * onDismiss share it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ApplyListener listener;

    public void setListener(ApplyListener listener) {
        this.listener = listener;
    }

    public FamilyApplyDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_family_apply");
    }

    @Override
    protected void bindViews(View rootView) {
        inputContent = (EditText) findViewById(ResourceHelper.getIdId("et_input_content"));
        sureButton = (TextView) findViewById(ResourceHelper.getIdId("btn_sure"));
        cancelButton = (TextView) findViewById(ResourceHelper.getIdId("btn_cancel"));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // Show the keyboard once the dialog is on screen
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtil.showKeyboard(getContext(), inputContent);
            }
        }, 300);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(handler != null) {
            // Passing null drops every pending post, including the keyboard runnable if the dialog
            // closes within 300 ms of showing.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 82% of the screen width, truncated, e.g. a 1080 px screen gives (int) 885.6 =
        // 885 px.
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.82f);
        window.setAttributes(params);
        // Lets the back key close the dialog without going through onClick, so no callback is
        // fired.
        setCancelable(true);
    }

    @Override
    protected void initListeners() {
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceHelper.getIdId("btn_sure")) {
            // With no listener set, confirm does nothing and the dialog stays open.
            if (listener != null) {
                // The dialog closes before the callback runs; the text is read afterwards from the
                // still-bound EditText, and empty input is passed on as "".
                dismiss();
                listener.onApply(inputContent.getText().toString());
            }
        }else {
            // Reached by any registered view other than confirm, which here can only be cancel.
            dismiss();
        }
    }

    public interface ApplyListener {
        void onApply(String content);
    }
}
