/*
 * Shows a password-only room settings dialog gated by the owner flag and the shared DrawGameState
 * instance. initData loads the stored password into the switch and panel and enables editing only
 * for an owner while the room status is 0. The switch is watched with a checked-change listener
 * rather than a click listener, so programmatic changes reach it as well. Sure requires a
 * four-character password when the switch is on and reports the result through
 * DrawSettingsListener, while Cancel only closes. bindViews must run before initData or the
 * listeners, since both dereference the bound views.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import com.zenmelin.lrs.module.game.draw.DrawGameState;
import com.zenmelin.lrs.widget.PasswordInputPanel;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

public class RoomSettingsDialogDraw extends CompatDialog {

    private boolean owner;
    private String password;

    private PasswordInputPanel passwordPanel;
    private SwitchCompat passwordSwitch;
    private DrawSettingsListener listener;

    public static RoomSettingsDialogDraw newInstance(Context context, String password, boolean isOwner) {
        return new RoomSettingsDialogDraw(context, password, isOwner);
    }

    public RoomSettingsDialogDraw(Context context, String password, boolean owner) {
        super(context);
        this.password = password;
        this.owner = owner;
    }

    /**
     * Refreshes the views through initData, which re-reads DrawGameState at that point.
     */
    public void updateData(String password, boolean owner) {
        this.password = password;
        this.owner = owner;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_room_settings_draw");
    }

    @Override
    protected void bindViews(View view) {
        passwordSwitch = (SwitchCompat) findViewById(ResourceHelper.getIdId("sc_pwd_enable"));
        passwordPanel = (PasswordInputPanel) findViewById(ResourceHelper.getIdId("passwordInputPanel"));
    }

    @Override
    protected void initData() {
        // Both conditions must hold; a non-owner or a non-zero status leaves the field read-only.
        passwordPanel.getEditText().setEnabled(DrawGameState.getInstance().getRoomStatus() == 0 && owner);
        if (!TextUtils.isEmpty(password)) {
            passwordPanel.getEditText().setText(password);
            passwordPanel.getEditText().setSelection(password.length());
            passwordSwitch.setChecked(true);
            passwordPanel.setVisibility(View.VISIBLE);
        } else {
            // Null clears the field so an earlier password does not remain after an update.
            passwordPanel.getEditText().setText(null);
            passwordSwitch.setChecked(false);
            passwordPanel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        // Only delegates to the base window styling.
        super.applyWindowStyle(dialog, window);
    }

    @Override
    protected void initListeners() {
        // Runs on every checked change, including setChecked calls made by initData once this
        // listener is installed.
        CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only an owner outside play may change the switch. Otherwise toggle() flips it
                // back and a toast is shown.
                if (!DrawGameState.getInstance().isPlaying() && owner) {
                    if (isChecked) {
                        // isChecked is the new state: turning on shows the field and the keyboard,
                        // and turning off hides both.
                        DensityUtil.showSoftInput(compoundButton.getContext(), passwordPanel.getEditText());
                        passwordPanel.setVisibility(View.VISIBLE);
                    } else {
                        DensityUtil.hideSoftInput(compoundButton.getContext(), passwordPanel.getEditText());
                        passwordPanel.setVisibility(View.INVISIBLE);
                    }
                } else {
                    passwordSwitch.toggle();
                    ToastUtil.showCenter(null, "只允许在准备状态并且是房主修改状态");
                }
            }
        };
        passwordSwitch.setOnCheckedChangeListener(checkedListener);

        findViewById(ResourceHelper.getIdId("btn_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (owner) {
                    // With the switch on, an entry of, say, 3 characters shows a toast and returns
                    // before anything is reported or dismissed.
                    if (passwordSwitch.isChecked() && passwordPanel.getEditText().getText().length() != 4) {
                        ToastUtil.showCenter(view.getContext(), "请输入正确的房间密码");
                        return;
                    }
                    if (listener != null) {
                        // Passes null when the switch is off, and the code is always 0. Non-owners
                        // go straight to closing.
                        listener.onConfirm(0,
                                passwordSwitch.isChecked() ? passwordPanel.getEditText().getText().toString() : null);
                    }
                }
                DensityUtil.hideSoftInput(view.getContext(), passwordPanel.getEditText());
                dismiss();
            }
        });
        findViewById(ResourceHelper.getIdId("btn_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel discards edits, and nothing is reported.
                DensityUtil.hideSoftInput(view.getContext(), passwordPanel.getEditText());
                dismiss();
            }
        });
    }

    public void setListener(DrawSettingsListener listener) {
        this.listener = listener;
    }

    public interface DrawSettingsListener {
        void onConfirm(int code, String password);
    }
}
