/*
 * Shows typed characters one per box. An EditText from the inflated layout holds the real text,
 * and a row of TextView boxes built from the attributes mirrors it. The constructor must read the
 * attributes before calling addDots, because the box count, size, spacing and text style all come
 * from them. A text watcher copies the EditText content into the boxes on every change. Tapping
 * the panel while it is enabled opens the keyboard for the EditText.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.listener.SimpleTextWatcher;
import com.zenmelin.wolf.common.util.DensityUtil;

/**
 * 密码输入面板
 */

public class PasswordInputPanel extends FrameLayout {
    /**
     * Also sets the number of boxes. Without a maxLength attribute it stays 0, and no boxes are
     * built.
     */
    private int maxLength; // 最大输入长度
    private int textColor;
    private int textSize;
    private int singleSize; // 单个文本大小
    private int dividerWidth;
    private EditText editText;
    private LinearLayout contentLayout;

    private SimpleTextWatcher textWatcher;

    public PasswordInputPanel(@NonNull Context context) {
        this(context, null);
    }

    public PasswordInputPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordInputPanel( @NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_password_input"), this);

        editText = (EditText) findViewById(ResourceHelper.getIdId("et_input_content"));
        contentLayout = (LinearLayout) findViewById(ResourceHelper.getIdId("ll_content"));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("PasswordInputPanel"));
        textSize = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableId("PasswordInputPanel_android_textSize"), textSize);
        textColor = typedArray.getColor(ResourceHelper.getStyleableId("PasswordInputPanel_android_textColor"), textColor);
        maxLength = typedArray.getInt(ResourceHelper.getStyleableId("PasswordInputPanel_android_maxLength"), maxLength);
        dividerWidth = typedArray.getDimensionPixelOffset(ResourceHelper.getStyleableId("PasswordInputPanel_dividerWidth"), dividerWidth);
        singleSize = typedArray.getDimensionPixelOffset(ResourceHelper.getStyleableId("PasswordInputPanel_singleSize"), singleSize);
        typedArray.recycle();

        addDots(context);
        textWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing every box first makes deletions show: going from "123" to "12" empties
                // the third box.
                for (int i = 0; i < contentLayout.getChildCount(); i++) {
                    TextView tv = (TextView) contentLayout.getChildAt(i);
                    tv.setText("");
                }

                // Character i goes into box i, so the box order matches the text order.
                for (int i = 0; i < s.length(); i++) {
                    TextView tv = (TextView) contentLayout.getChildAt(i);
                    tv.setText(s.subSequence(i, i+1));
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is this panel, so calling setEnabled(false) on the panel keeps the keyboard
                // from opening.
                if (v.isEnabled()) {
                    DensityUtil.showKeyboard(context, editText);
                }
            }
        });
    }

    private void addDots(Context context) {
        for(int i=0; i<maxLength; i++) {
            TextView tv = new TextView(context);
            // Setting the size on the Paint uses the pixel value from getDimensionPixelSize as is.
            tv.getPaint().setTextSize(textSize);
            tv.setTextColor(textColor);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_erji_01"));

            // Boxes are singleSize squares, and every box after the first gets dividerWidth on its
            // left. Six 40 px boxes with a 10 px divider therefore span 6×40 + 5×10 = 290 px.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(singleSize, singleSize);
            lp.gravity = Gravity.CENTER_VERTICAL;
            if (i != 0) {
                lp.leftMargin = dividerWidth;
            }
            contentLayout.addView(tv, lp);
        }
    }

    /**
     * Exposes the input field so callers can read the entered text or attach their own watchers.
     */
    public EditText getEditText() {
        return editText;
    }
}
