/*
 * Shows a full-width bottom chat input that sends trimmed text to a ChatInputCallback along with a
 * target string given at creation. The field can be prefilled with initialText, and
 * clearOnNextShow empties it on the next show. The send button and the keyboard send/Enter action
 * both clear the field and dismiss only when onSend returns true. onShow and onDismiss report
 * onShown and onHidden; the callback survives dismissal, so one instance can be shown repeatedly.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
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
import com.zenmelin.wolf.common.util.DensityUtil;

public class ChatBottomInputDialog extends CompatDialog{

    public static final String TAG = ChatBottomInputDialog.class.getSimpleName();

    private EditText inputEditText;
    private ChatInputCallback callback;

    //发送对象
    private String target;
    private String initialText;
    /**
     * Set by clearOnNextShow and consumed in onShow, where it only takes effect while a callback
     * is set.
     */
    private boolean clearPending;

    public static ChatBottomInputDialog newInstance(Context context) {
        return new ChatBottomInputDialog(context, null, null);
    }

    public static ChatBottomInputDialog newInstance(Context context, String target, String initialText) {
        return new ChatBottomInputDialog(context, target, initialText);
    }

    public ChatBottomInputDialog(Context context, String target, String initialText) {
        super(context);
        this.target = target;
        this.initialText = initialText;
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        window.setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
        window.setWindowAnimations(ResourceHelper.getStyleId("NoneDialogStyle"));
        WindowManager.LayoutParams matchParams = window.getAttributes();
        matchParams.gravity = Gravity.BOTTOM;
        matchParams.dimAmount = 0f;
        // Full screen width at the bottom with no dimming, the same window setup as
        // BottomInputDialog.
        matchParams.width = DensityUtil.getScreenWidth(getContext());
        window.setAttributes(matchParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    protected void bindViews(View view) {
        inputEditText = (EditText) view.findViewById(ResourceHelper.getViewId("et_input_content"));
        if (!TextUtils.isEmpty(initialText)) {
            // Puts the cursor after the prefilled text, e.g. at 5 for "hello".
            inputEditText.setText(initialText);
            inputEditText.setSelection(initialText.length());
        }
        View wordSendView = view.findViewById(ResourceHelper.getViewId("btn_send"));
        wordSendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClick(v);
            }
        });

        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The callback is fetched when the action happens, so one set after binding is
                // still used; without one, false leaves the action to the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ChatInputCallback callback = getCallback();
                    if (callback != null) {
                        // Trimming means "  hi " is sent as "hi".
                        if (callback.onSend(v, inputEditText.getText().toString().trim(), target)) {
                            inputEditText.setText("");
                            dismiss();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ChatInputCallback callback = getCallback();
        if (callback != null) {
            // Reported after the base dismissal, with the same EditText that onShown received.
            callback.onHidden(inputEditText);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        ChatInputCallback callback = getCallback();
        if (callback != null) {
            callback.onShown(inputEditText, target);
            // The clear runs after onShown, so the callback still sees the old text there; the
            // flag stays set when there is no callback or view.
            if (clearPending && inputEditText != null) {
                inputEditText.setText("");
                clearPending = false;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_chat_bottom_input");
    }

    public void onSendClick(View v) {
        ChatInputCallback callback = getCallback();
        if (callback != null) {
            // Same steps as the keyboard send path, so both ways of sending behave alike.
            String inputText = inputEditText.getText().toString().trim();
            if (callback.onSend(v, inputText, target)) {
                inputEditText.setText("");
                dismiss();
            }
        }
    }

    public void setCallback(ChatInputCallback callback) {
        this.callback = callback;
    }

    public ChatInputCallback getCallback() {
        return callback;
    }

    /**
     * Takes effect only at the next onShow, not on a dialog that is already showing.
     */
    public void clearOnNextShow() {
        clearPending = true;
    }

    public interface ChatInputCallback {
        void onHidden(EditText inputText);
        void onShown(EditText inputText, String target);
        boolean onSend(View v, String text, String target);
    }
}
