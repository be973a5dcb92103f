/*
 * A popup that fills nothing in itself: tapping anywhere on its inflated content reads digits from
 * the clipboard through AppUtils.readClipboardDigits, passes a non-empty result to the registered
 * ClipboardCodeListener, and then dismisses. The listener must be set with setListener before the
 * tap; otherwise taps are ignored and the popup stays open.
 */
package com.zenmelin.lrs.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;

public class ClipboardVerifyPopup extends PopupWindow {

    private ClipboardCodeListener listener;

    public ClipboardVerifyPopup(final Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(ResourceHelper.getLayoutId("layout_clipbaord_verify_code"), null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow uses its background drawable when deciding outside-touch and back-key
        // dismissal, so a transparent drawable is set rather than none.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the clipboard is not read and dismiss is skipped, so the popup
                // remains on screen.
                if (listener != null) {
                    String code = AppUtils.readClipboardDigits(context);
                    // An empty or null clipboard result still dismisses the popup but does not
                    // notify the listener.
                    if (!TextUtils.isEmpty(code)) {
                        listener.onCodePasted(code);
                    }
                    dismiss();
                }
            }
        });
    }

    public void setListener(ClipboardCodeListener listener) {
        this.listener = listener;
    }

    public interface ClipboardCodeListener {

        /**
         * Called only from the click handler above, and only with a non-empty string.
         */
        void onCodePasted(@Nullable String code);
    }

}
