/*
 * A TextView that regroups its characters after each text change. Spaces are stripped, then the
 * text is split into a first group of three followed by groups of four, joined by the divider, and
 * set back on the view.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zenmelin.wolf.common.text.SimpleTextWatcher;

public class AutoDividerTextView extends AppCompatTextView {

    private boolean ignoreChange = false;
    public boolean autoDivide = true;
    private String divider = " ";

    public AutoDividerTextView(Context context) {
        this(context, null);
    }

    public AutoDividerTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoDividerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Calling setText inside this callback fires the callback again. The flag lets
                // that nested call pass once instead of formatting the text over and over.
                if (ignoreChange) {
                    ignoreChange = false;
                    return;
                }  else {
                    ignoreChange = true;
                }

                if (!autoDivide) {
                    return;
                }

                String text = charSequence.toString().replace(" ", "");
                String destText = "";
                int k = 0;

                // For example, "12345678" becomes "123 4567 8". Text of three or fewer characters
                // is kept as it is, and no divider is left at the end, so "1234567" becomes "123
                // 4567".
                if (3 < text.length()) {
                    destText = text.substring(0, 3) + divider;
                    k = 3;
                }

                while ((k + 4) < text.length()) {
                    destText = destText + text.substring(k, k + 4) + divider;
                    k = k + 4;
                }

                destText = destText + text.substring(k, text.length());
                setText(destText);
            }
        });
    }


}
