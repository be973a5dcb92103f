/*
 * A dialog with two modes, chosen by the constructor's mode: mode 0 lets the user type a room
 * number, and any other mode asks for a room password that is checked against the password given
 * to the constructor. bindViews shows either the number field or the password panel and sets the
 * title and button text to match. onShow then opens the keyboard on whichever field is visible.
 * The editor action and the confirm button both call submit, which validates the input, dismisses
 * the dialog and reports the result through the SearchListener set by setListener.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.widget.PasswordInputPanel;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.Locale;

/**
 * 搜房间页面
 */
public class SearchRoomDialog extends CompatDialog {
    EditText roomNumberInput;
    WFTextView confirmButton;
    PasswordInputPanel passwordPanel;
    TextView titleView;

    /**
     * Optional, and every use is null-checked, so without a listener submitting or closing only
     * dismisses the dialog.
     */
    private SearchListener listener;

    /**
     * 0代表搜索模式
     * 如果房间号为空则使用上次房间号
     */
    private int mode;

    /**
     * 进入房间
     */
    private String roomNumber;
    /**
     * 进入房间密码
     */
    private String roomPassword;

    /**
     * Never read by the dialog itself; it is passed unchanged as the type argument of onSubmit.
     */
    private int roomType;

    /**
     * Read in initData only when no room number was passed in; submit falls back to it when the
     * number field is left empty.
     */
    private String lastRoomNumber;

    /**
     * Bound to the main looper, so the delayed keyboard request in onShow runs on the UI thread.
     */
    private Handler mainHandler;

    public SearchRoomDialog(Context context, String roomNumber, String roomPassword, int mode, int roomType) {
        super(context);
        this.roomNumber = roomNumber;
        this.mode = mode;
        this.roomPassword = roomPassword;
        this.roomType = roomType;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_search_room");
    }

    @Override
    protected void initData() {
        // Uses roomNumberInput, so bindViews must have run first. The hint appears only when no
        // room number was given and a stored one exists, e.g. stored "1234" shows "上次房间：1234".
        if (roomNumber == null) {
            lastRoomNumber = ProfileStorageUtil.getLatestGameNo();
            if (lastRoomNumber != null) {
                roomNumberInput.setHint(String.format(Locale.getDefault(), "上次房间：%s", lastRoomNumber));
            }
        }
    }

    @Override
    protected void initListeners() {
        roomNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts either the keyboard's search action or an Enter key event; event may be
                // null, hence the check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    submit();
                    handled = true;
                }
                return handled;
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void bindViews(View rootView) {
        roomNumberInput = rootView.findViewById(ResourceHelper.getIdId("et_input_content"));
        confirmButton = rootView.findViewById(ResourceHelper.getIdId("btn_sure"));
        passwordPanel = rootView.findViewById(ResourceHelper.getIdId("passwordInputPanel"));
        titleView = rootView.findViewById(ResourceHelper.getIdId("titleView"));
        rootView.findViewById(ResourceHelper.getIdId("closeBtn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only password mode reports closing to the listener; in search mode the close
                // button just dismisses.
                if (mode != 0 && listener != null) {
                    listener.onClose();
                }
            }
        });
        if (mode == 0) {
            // 搜索模式
            roomNumberInput.setVisibility(View.VISIBLE);
            passwordPanel.setVisibility(View.GONE);
            titleView.setText("搜索");
            confirmButton.setText("搜房间");
        } else {
            // 输入房间密码
            roomNumberInput.setVisibility(View.GONE);
            passwordPanel.setVisibility(View.VISIBLE);
            titleView.setText("输入密码");
            confirmButton.setText("确认");
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // Requests the keyboard 300 ms after showing, on the field that bindViews left visible for
        // the current mode.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mode == 0) {
                    DensityUtil.showSoftInput(getContext(), roomNumberInput);
                } else {
                    DensityUtil.showSoftInput(getContext(), passwordPanel.getEditText());
                }
            }
        }, 300);
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 77% of the screen width, truncated to int; for example, 1080 px gives 831.
        layoutParams.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.77f);
        window.setAttributes(layoutParams);
        setCancelable(true);
    }

    public void submit() {
        if (mode == 0) {
            // Overwrites any room number passed to the constructor. An empty field falls back to
            // lastRoomNumber, which may be null. A null result or one shorter than 4 characters
            // shows a toast and keeps the dialog open, so "123" is rejected and "1234" is
            // accepted.
            roomNumber = roomNumberInput.getText().toString();
            if (TextUtils.isEmpty(roomNumber)) {
                //未输入时使用上次房间号
                roomNumber = lastRoomNumber;
            }
            if (TextUtils.isEmpty(roomNumber) || roomNumber.length() < 4) {
                ToastUtil.showCenter(null, "请输入正确的房间号");
                return;
            }
            DensityUtil.hideSoftInput(getContext(), roomNumberInput);
        } else {
            // The typed password must have at least 4 characters and match roomPassword exactly;
            // each failure shows its own toast and leaves the dialog open.
            if (passwordPanel.getEditText().getText().length() < 4) {
                ToastUtil.showCenter(null, "请输入正确的房间密码");
                return;
            } else if (!passwordPanel.getEditText().getText().toString().equals(roomPassword)) {
                ToastUtil.showCenter(null, "房间密码错误，请重试");
                return;
            }
            DensityUtil.hideSoftInput(getContext(), passwordPanel.getEditText());
        }
        // Reached only after validation passes; the dialog is dismissed before the listener is
        // called.
        dismiss();

        if (listener != null) {
            // In password mode the number passed is the constructor's roomNumber, or the hidden
            // number field's text when that is empty. The password argument is the panel's text in
            // both modes, and the last argument is always 0.
            listener.onSubmit(mode, roomType, TextUtils.isEmpty(roomNumber) ? roomNumberInput.getText().toString() : roomNumber,
                    passwordPanel.getEditText().getText().toString(), 0);
        }
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * onSubmit fires after a valid entry; onClose fires only when the close button is pressed in
     * password mode.
     */
    public interface SearchListener {
        void onSubmit(int mode, int type, String account, String password, int key);
        void onClose();
    }
}
