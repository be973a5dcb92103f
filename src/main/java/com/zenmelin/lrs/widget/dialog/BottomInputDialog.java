/*
 * Shows a full-width text input pinned to the bottom of the screen and forwards its events to an
 * InputCallback. Text is sent from the send icon or the keyboard's send/Enter action and is
 * cleared only when onSend returns true; the icon path also dismisses, while the keyboard path
 * keeps the dialog open. A text watcher turns a leading "@" into the "@法官 " mention and removes a
 * bare mention on delete. onShow hands the EditText to the callback and attaches the watcher;
 * onDismiss hides the keyboard, detaches the watcher and drops the callback, so setCallback must
 * be called again before each new show.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.listener.SimpleTextWatcher;
import com.zenmelin.wolf.common.util.DensityUtil;

public class BottomInputDialog extends CompatDialog {

    public static final String TAG = BottomInputDialog.class.getSimpleName();
    private BottomInputDialog.InputCallback callback;
    private SimpleTextWatcher textWatcher;

    private EditText inputEditText;

    public static BottomInputDialog newInstance(Context context) {
        return new BottomInputDialog(context);
    }

    public BottomInputDialog(Context context) {
        super(context);
    }

    @Override
    protected void bindViews(View view) {
        inputEditText = (EditText) view.findViewById(ResourceHelper.getViewId("et_input_content"));
        View changeTypeView = view.findViewById(ResourceHelper.getViewId("iv_change_input_type"));
        changeTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeInputTypeClick(v);
            }
        });

        View wordSendView = view.findViewById(ResourceHelper.getViewId("iv_word_send"));
        wordSendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClick(v);
            }
        });
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        window.setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
        window.setWindowAnimations(ResourceHelper.getStyleId("NoneDialogStyle"));
        WindowManager.LayoutParams matchParams = window.getAttributes();
        matchParams.gravity = Gravity.BOTTOM;
        matchParams.width = DensityUtil.getScreenWidth(getContext());
        // A dim amount of 0 leaves the content behind the input undarkened.
        matchParams.dimAmount = 0;
        window.setAttributes(matchParams);
        // Unlike AlertDialog, a touch outside or Back closes this one.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    protected void initListeners() {
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // With no callback the action is not consumed (false is returned), so the
                    // keyboard handles it normally.
                    if (callback != null) {
                        if (callback.onSend(textView, inputEditText.getText().toString())) {
                            inputEditText.setText("");
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        textWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                // Inserted text that starts with "@" but not "@法" has its leading "@" replaced by
                // "@法官 ": typing "@" alone gives "@法官 ", pasting "@hi" gives "@法官 hi". The
                // rewritten text starts with "@法官", so the setText call does not re-enter this
                // branch.
                if (charSequence != null && charSequence.toString().startsWith("@")
                        && !charSequence.toString().startsWith("@法官")
                        && !charSequence.toString().startsWith("@法")
                        && count > 0) {
                    CharSequence subSequence = charSequence.subSequence(1, charSequence.length());
                    inputEditText.setText(String.format("@法官 %s", subSequence));
                    // Moves the cursor after the rewritten text.
                    inputEditText.setSelection(inputEditText.getText().length());
                } else if (charSequence != null && charSequence.toString().startsWith("@法官")
                        && before > 0 && charSequence.length() == 3) {
                    inputEditText.setText("");
                }
            }
        };
        inputEditText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        if (callback != null) {
            callback.onInputReady(inputEditText);
        }
        if (inputEditText != null) {
            inputEditText.addTextChangedListener(textWatcher);
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_bottom_input");
    }

    public void onChangeInputTypeClick(View v) {
        if (callback != null) {
            callback.onChangeInputTypeClick(v);
        }
    }

    public void onSendClick(View v) {
        // The callback and the view must both exist; the text is cleared and the dialog closed
        // only when onSend accepts it.
        if (callback != null && inputEditText != null && callback.onSend(v, inputEditText.getText().toString())) {
            inputEditText.setText("");
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the keyboard first, then lets the base class handle the dismissal.
        if (inputEditText != null) {
            DensityUtil.hideSoftInput(getContext(), inputEditText);
        }
        super.onDismiss(dialog);
        if (inputEditText != null) {
            inputEditText.removeTextChangedListener(textWatcher);
        }
        // With the callback cleared, sends and input-type clicks do nothing until setCallback is
        // called again.
        this.callback = null;
    }

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    public interface InputCallback {
        void onInputReady(EditText inputView);
        boolean onSend(View v, String text);
        void onChangeInputTypeClick(View v);
    }
}
