/*
 * A dialog that asks for a family ID in a text field, with confirm and cancel buttons. Confirm
 * with an empty field shows a centred toast and keeps the dialog open. Otherwise confirm closes
 * the dialog and passes the text to the SearchListener. The keyboard is raised 300 ms after
 * showing, through a main-thread Handler, and any pending post is removed on dismiss.
 */
package com.zenmelin.lrs.module.family.dialog;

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

public class SearchFamilyDialog extends CompatDialog implements View.OnClickListener {

    private EditText inputContent;
    private TextView sureButton;
    private TextView cancelButton;
    /**
     * Runs the delayed keyboard call on the UI thread; onShow and onDismiss share it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SearchListener listener;

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public SearchFamilyDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_search_family");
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
            // Drops the keyboard runnable if the dialog closes before the 300 ms delay has passed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams params = window.getAttributes();
        // 77% of the screen width, truncated: 1080 px gives 1080 × 0.77 = 831.6, so 831 px.
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.77f);
        window.setAttributes(params);
        // Lets the back key close the dialog without firing any search callback.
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
            // With no listener set, confirm does nothing at all, not even the empty-input toast.
            if(listener != null) {
                // TextUtils.isEmpty is true only for zero length, so input made only of spaces
                // passes and is searched.
                if(TextUtils.isEmpty(inputContent.getText())) {
                    ToastUtil.showCenter(null, "请输入ID");
                }else {
                    // The dialog closes first, then the untrimmed text is handed to the listener.
                    dismiss();
                    listener.onSearch(inputContent.getText().toString());
                }
            }
        }else {
            // Any other registered view, here only cancel, just closes the dialog.
            dismiss();
        }
    }

    public interface SearchListener {
        void onSearch(String content);
    }
}
