/*
 * A login panel driven by an on-screen number keypad, with two modes: phone-number entry
 * (inputType 0) and SMS code entry (inputType 1). Each mode's panel sits in a ViewStub and is
 * inflated the first time setInputType switches to it; after that, switching only flips
 * visibility. Keypad presses are routed by inputType. They either edit the phone text or fill a
 * row of code boxes, which are TextViews where "·" marks an empty box. The constructor ends with
 * setInputType(0), so the code-panel views stay null until setInputType(1), and the public methods
 * that touch them check for null first. A LoginInputListener is told about completion, phone
 * validity and "next" clicks.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.widget.dialog.ClipboardVerifyPopup;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.listener.SimpleTextWatcher;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.Locale;

/**
 * 数字验证码键盘
 */

public class LoginInputView extends LinearLayoutCompat implements View.OnClickListener {

    /**
     * Starts at -1 so that the constructor's setInputType(0) gets past the equal-value early
     * return and inflates the phone panel.
     */
    private int inputType = -1;
    /**
     * Number of code boxes that fillCodeBoxes builds when the code panel is inflated, or later
     * through setVerifyCodeNum.
     */
    private int verifyCodeNum = 4; // 默认短信验证码为4位

    private final ViewStub phoneViewStub;
    private final ViewStub codeViewStub;

    /**
     * Keypad view whose key presses feed the listener set up in the constructor.
     */
    NumberInputButtonView numberInputView;
    View phoneInputView;
    View codeInputView; // 输入验证码的部分

    private ImageView phoneNextImage;
    /**
     * Phone text shown by the phone panel; it is edited only through keypad presses in the
     * listener below.
     */
    private AutoDividerTextView phoneEditText;

    private TextView codeNextText, codeTipText, phoneProtocolText;
    private ImageView codePreviewImage;
    private WaitView codeWaitView;
    /**
     * Row of code boxes created by fillCodeBoxes. It is null until the code panel is inflated, and
     * many methods use that to tell whether the code mode has been shown yet.
     */
    private LinearLayout codeDigitsLayout;

    private LoginInputListener loginInputListener;
    private CodeLoadingView codeLoadingView;

    public LoginInputView(Context context) {
        this(context, null);
    }

    public LoginInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_login_input_view"), this);

        phoneViewStub = (ViewStub) findViewById(ResourceHelper.getViewId("phoneViewStub"));
        codeViewStub = (ViewStub) findViewById(ResourceHelper.getViewId("codeViewStub"));
        numberInputView = (NumberInputButtonView) findViewById(ResourceHelper.getViewId("numberInputMethodView"));

        numberInputView.setOnItemClickListener(new NumberInputButtonView.ItemClickListener() {
            @Override
            public void onItemClick(View view, NumberInputButtonView.KeyTag keyTag) {
                // Key values: -2 is ignored, -1 deletes, and any other value is written as a
                // number with %d.
                int keyValue = keyTag.value;
                // -2 的按键不处理
                if (keyValue != -2) {
                    // In phone mode, a press changes the text by setting a new string, which fires
                    // the text watcher added in setInputType.
                    if (inputType == 0) { // 输入手机号
                        if (keyValue == -1) {
                            // 删除一个字符，没有文本就忽略
                            if (phoneEditText.length() >= 1) {
                                // Deletes the last character by copying the text, removing its
                                // final character and setting the result back. With empty text,
                                // the length check skips this.
                                StringBuilder sb = new StringBuilder(phoneEditText.getText());
                                sb.deleteCharAt(sb.length() - 1);
                                phoneEditText.setText(sb);
                            }
                        } else {
                            // Appends the key value to the current text; "138" followed by key 5
                            // becomes "1385".
                            phoneEditText.setText(String.format(Locale.US, "%s%d",
                                    phoneEditText.getText().toString(), keyValue));
                        }
                    } else if (inputType == 1) { // 输入短信验证码
                        if (keyValue == -1) {
                            // 删除一个字符
                            int count = codeDigitsLayout.getChildCount();
                            // Scans from the right and resets the last box that is not "·". With
                            // boxes 1, 2, ·, · it clears the 2. If every box is empty, nothing
                            // changes.
                            for (int position = count - 1; position >= 0; position--) {
                                TextView child = (TextView) codeDigitsLayout.getChildAt(position);
                                if (!"·".equals(child.getText().toString())) {
                                    child.setText("·");
                                    break;
                                }
                            }
                        } else {
                            int count = codeDigitsLayout.getChildCount();
                            // Writes the digit into the first empty box from the left. The
                            // completion callback fires only when that box is the last one; with
                            // four boxes, filling index 3 triggers it. Once all boxes are full, no
                            // "·" is found and the press is ignored.
                            for (int position = 0; position < count; position++) {
                                TextView child = (TextView) codeDigitsLayout.getChildAt(position);
                                if ("·".equals(child.getText().toString())) {
                                    child.setText(String.format(Locale.US, "%d", keyValue));
                                    if (position == count - 1) {
                                        if (loginInputListener != null) {
                                            loginInputListener.onInputCompleted();
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });

        // Runs after the keypad listener is set, and inflates and shows the phone panel as the
        // starting mode.
        setInputType(0);
    }

    // ================================ EVENT ================================
    @Override
    public void onClick(View v) {
        // Ids are compared through ResourceHelper lookups. The preview button returns to phone
        // mode, and the two "next" buttons only notify the listener.
        int id = v.getId();
        if (id == ResourceHelper.getViewId("phoneNextView")) {
            if (loginInputListener != null) {
                loginInputListener.onPhoneNextClick(v);
            }
        } else if (id == ResourceHelper.getViewId("codePreviewView")) {
            setInputType(0);
        } else if (id == ResourceHelper.getViewId("codeNextView")) {
            if (loginInputListener != null) {
                loginInputListener.onCodeNextClick(v);
            }
        }
    }

    // ================================ PUBLIC API ================================

    public String getPhoneText() {
        // Returns the text as displayed. Use getPhone for the version with spaces removed.
        return phoneEditText != null ? phoneEditText.getText().toString() : "";
    }

    public String getCodeText() {
        // Unlike getVerfiyCode, this keeps the "·" placeholders, so a half-filled four-box row
        // gives e.g. "12··".
        StringBuilder stringBuilder = new StringBuilder(""); // 输入文字
        if (codeInputView != null) {
            int count = codeDigitsLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                String code = ((TextView) codeDigitsLayout.getChildAt(i)).getText().toString();
                stringBuilder.append(code);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 设置UI风格
     *
     * @param inputType 0 输入手机号；1 输入短信验证码
     */
    public void setInputType(int inputType) {
        AppLogger.logTagged("LoginInputView", "setInputType() called with: inputType = [" + inputType + "]");
        // Repeated calls with the current mode return without changing anything.
        if (this.inputType == inputType) return;
        this.inputType = inputType;
        // Both panels are hidden first; only the requested one is then shown, or inflated on first
        // use.
        if (phoneInputView != null) {
            phoneInputView.setVisibility(GONE);
        }

        if (codeInputView != null) {
            codeInputView.setVisibility(GONE);
        }

        switch (inputType) {
            case 0: { // 输入手机号
                if (phoneInputView == null) {
                    // A ViewStub leaves its parent once inflated and cannot be inflated again, so
                    // the null check on phoneInputView keeps this to the first call.
                    phoneViewStub.inflate(); // 第一次inflate进来
                    phoneInputView = findViewById(ResourceHelper.getViewId("inflated_id_phone_input"));
                    phoneNextImage = (ImageView) phoneInputView.findViewById(ResourceHelper.getViewId("phoneNextView"));
                    phoneEditText = (AutoDividerTextView) phoneInputView.findViewById(ResourceHelper.getViewId("tv_phone_view"));
                    // Searched from this whole view rather than inside the phone panel.
                    codeLoadingView = (CodeLoadingView) findViewById(ResourceHelper.getViewId("codeLoadingView"));
                    // The next button starts disabled; callers enable it through
                    // setPhoneNextViewEnable.
                    phoneNextImage.setEnabled(false);
                    // 监听电话输入框的完成状态
                    phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            // The selected state is only ever switched on here, while the listener
                            // hears the length-13 test result on every text change.
                            if (charSequence.length() >= 13) {
                                phoneNextImage.setSelected(true);
                            }
                            if (loginInputListener != null) {
                                loginInputListener.onPhoneTextValidChanged(charSequence.length() >= 13);
                            }
                        }
                    });
                    phoneProtocolText = (TextView) phoneInputView.findViewById(ResourceHelper.getViewId("tv_phone_protocol_text"));
                    // A transparent highlight color stops the protocol text from showing a colored
                    // highlight when it is tapped.
                    phoneProtocolText.setHighlightColor(ContextCompat.getColor(getContext(), ResourceHelper.getColorId("colorTransparent")));
                    phoneNextImage.setOnClickListener(this);
                } else {
                    phoneInputView.setVisibility(VISIBLE);
                }
            }
            break;

            case 1: { //短信验证码输入
                // Same lazy inflation as the phone panel. The box row must be assigned before
                // fillCodeBoxes, which returns early while it is null.
                if (codeInputView == null) {
                    codeViewStub.inflate();
                    codeInputView = findViewById(ResourceHelper.getViewId("inflated_id_verification_code"));
                    codePreviewImage = (ImageView) findViewById(ResourceHelper.getViewId("codePreviewView"));
                    codePreviewImage.setOnClickListener(this);
                    codeNextText = (TextView) findViewById(ResourceHelper.getViewId("codeNextView"));
                    codeNextText.setOnClickListener(this);
                    codeWaitView = (WaitView) findViewById(ResourceHelper.getViewId("waitView"));
                    codeDigitsLayout = (LinearLayout) findViewById(ResourceHelper.getViewId("ll_verify_codell_verify_code"));
                    // Here the count passed in equals the field. The boxes are built unless the
                    // row already holds exactly that many children.
                    fillCodeBoxes(this.verifyCodeNum);
                    codeTipText = (TextView) findViewById(ResourceHelper.getViewId("tv_tips"));
                    // 黏贴板验证码处理
                    codeDigitsLayout.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            ClipboardVerifyPopup popup = new ClipboardVerifyPopup(v.getContext());
                            popup.showAsDropDown(v, 12, -30);
                            popup.setListener(new ClipboardVerifyPopup.ClipboardCodeListener() {
                                @Override
                                public void onCodePasted(@Nullable String text) {
                                    setVerifyCode(text);
                                }
                            });
                            return true;
                        }
                    });
                } else {
                    codeInputView.setVisibility(VISIBLE);
                }
            }
            break;
        }
    }

    /**
     * 设置短信验证码的个数
     *
     * @param verifyCodeNum 短信验证码的个数
     */
    public void setVerifyCodeNum(@IntRange(from = 4, to = 6) int verifyCodeNum) {
        this.verifyCodeNum = verifyCodeNum;
        // Before the code panel exists, fillCodeBoxes returns at once, so the new count is just
        // kept until inflation. Afterwards, the row is rebuilt only if its child count differs,
        // which clears any digits already typed.
        fillCodeBoxes(this.verifyCodeNum);
    }

    /**
     * 设置验证码
     *
     * @param code 验证码
     */
    public void setVerifyCode(String code) {
        // Ignores null or non-digit text, and any call made before boxes exist.
        if (code == null || !TextUtils.isDigitsOnly(code) || codeDigitsLayout == null || codeDigitsLayout.getChildCount() == 0) {
            return;
        }
        // Copies as many characters as fit: "1234" into six boxes fills the first four and leaves
        // the other two as they were, and "12345678" into four boxes uses only "1234".
        int count = Math.min(codeDigitsLayout.getChildCount(), code.length());
        for (int i = 0; i < count; i++) { // 填充验证码
            TextView textView = (TextView) codeDigitsLayout.getChildAt(i);
            CharSequence sub = code.subSequence(i, i + 1);
            textView.setText(sub);
        }
        // 如果满四个数字就自动回调完成状态
        if (code.length() >= 4) {
            if (loginInputListener != null) {
                loginInputListener.onInputCompleted();
            }
        }
    }

    /**
     * Empties the code boxes ("·" in each), so a new code can be typed.
     */
    public void reset() {
        // Before the code panel is inflated there are no boxes, and this does nothing.
        if (codeDigitsLayout != null) {
            for (int i = 0; i < codeDigitsLayout.getChildCount(); i++) {
                ((TextView) codeDigitsLayout.getChildAt(i)).setText("·");
            }
        }
    }

    /**
     * While the resend countdown runs, the resend button is off and the wait ring shows.
     */
    public void setCountingDown(boolean countingDown) {
        // Both views belong to the code panel, so calls before the first setInputType(1) have no
        // effect.
        if (codeNextText != null) {
            codeNextText.setEnabled(!countingDown);
        }
        if (codeWaitView != null) {
            codeWaitView.setVisibility(countingDown ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Rebuilds the box row with verifyCodeNum TextViews, each starting as "·". It is called on
     * code-panel inflation and from setVerifyCodeNum.
     */
    private void fillCodeBoxes(int verifyCodeNum) {
        // 验证码部分还没有inflate，等inflate时再填充
        if (codeDigitsLayout == null) {
            return;
        }
        // Skips the rebuild when the row already has the right number of boxes, so typed digits
        // are kept.
        if (this.verifyCodeNum == verifyCodeNum && codeDigitsLayout.getChildCount() == verifyCodeNum) {
            return;
        }
        if (codeDigitsLayout != null) {
            codeDigitsLayout.removeAllViews();
        }
        // A count of zero leaves the row empty.
        if (verifyCodeNum != 0) { // 重新填充验证码
            for (int i = 0; i < verifyCodeNum; i++) {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ContextCompat.getColor(getContext(), ResourceHelper.getColorId("colorNormalTextColor")));
                textView.setText("·");
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                // Every box except the first gets a 17dp left margin, so four boxes have three
                // gaps.
                if (i != 0) {
                    layoutParams.leftMargin = DensityUtil.dp2px(getContext(), 17.0F);
                }
                codeDigitsLayout.addView(textView, layoutParams);
            }
        }
    }

    /**
     * 获取验证码下方的提示文字
     *
     * @return 验证码下方的提示文字
     */
    public TextView getCodeTipView() {
        return codeTipText;
    }

    /**
     * 设置验证码下方提示文字，只在验证码状态生效
     *
     * @param tip 验证码下方提示文字
     */
    public void setCodeTip(String tip) {
        // Ignored unless the code panel is the current mode.
        if (inputType == 1 && codeTipText != null) {
            codeTipText.setText(tip);
        }
    }

    public TextView getPhoneProtocolView() {
        return phoneProtocolText;
    }

    public void setOnLoginInputListener(LoginInputListener loginInputListener) {
        this.loginInputListener = loginInputListener;
    }

    /***
     * 设置刷新的最大值
     * @param max - 最大的时间单位
     */
    public void setMaxWait(int max) {
        if (codeWaitView != null) {
            codeWaitView.setMax(max);
        }
    }

    /***
     * 设置当前的刷新时间，倒计时
     * @param progress - 当前单位
     */
    public void setWaitProgress(int progress) {
        if (codeWaitView != null) {
            codeWaitView.setProgress(progress);
        }
    }

    /***
     * 下一个设置是否可以选中
     * @param enable
     */
    public void setPhoneNextViewEnable(boolean enable) {
        if (phoneNextImage != null) {
            phoneNextImage.setEnabled(enable);
        }
    }

    /***
     * 获取下一个按钮
     * @return 下一个按钮
     */
    @Nullable
    public ImageView getPhoneNextView() {
        return phoneNextImage;
    }

    /***
     * 获取验证码按钮
     * @return 验证码按钮
     */
    @Nullable
    public CodeLoadingView getCodeLoadingView() {
        return codeLoadingView;
    }

    /***
     * 获取输入框里面的手机号
     * @return 手机号
     */
    public String getPhone() {
        // Removes spaces, so a displayed "138 1234 5678" becomes "13812345678".
        return phoneEditText == null ? "" : phoneEditText.getText().toString().replaceAll(" ", "");
    }

    /***
     * 获取验证码
     * @return 验证码
     */
    public String getVerfiyCode() {
        // Skips the placeholders: boxes 1, 2, ·, · give "12", and a null row gives "".
        if (codeDigitsLayout == null) {
            return "";
        } else {
            StringBuilder st = new StringBuilder();
            int count = codeDigitsLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                TextView textView = (TextView) codeDigitsLayout.getChildAt(i);
                String digit = textView.getText().toString();
                if (!"·".equals(digit)) st.append(digit);
            }
            return st.toString();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches this view, so touches do not pass
        // through the panel to views behind it.
        return true;
    }

    /**
     * Callbacks raised by the keypad listener, the phone text watcher and onClick; every call site
     * checks that a listener is set.
     */
    public interface LoginInputListener {
        void onInputCompleted();

        void onPhoneNextClick(View v);

        void onPhoneTextValidChanged(boolean valid);

        void onCodeNextClick(View v);
    }
}
