/*
 * Shows a room settings dialog with a password switch and entry plus an underlined report link,
 * without music or video options. The owner flag and stage are held in fields: stage 0 enables
 * password editing, and stage 1 makes the switch undo user taps. Sure validates the password and
 * reports it through SilenceSettingsListener only for the owner. The report link notifies the
 * listener and closes. bindViews must run before initData or the listeners, since both dereference
 * the bound views.
 */
package com.zenmelin.lrs.widget.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.widget.PasswordInputPanel;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

public class RoomSettingsDialogSilence extends CompatDialog {

    /**
     * 0 allows editing and 1 blocks the switch. Other values disable editing without blocking the
     * switch.
     */
    private int stage;
    private boolean owner;
    private String password;
    private PasswordInputPanel passwordPanel;
    private SwitchCompat passwordSwitch;
    private SilenceSettingsListener listener;
    private TextView reportView;

    public static RoomSettingsDialogSilence newInstance(Context context, String password, boolean owner, int stage) {
        return new RoomSettingsDialogSilence(context, password, owner, stage);
    }

    public RoomSettingsDialogSilence(Context context, String password, boolean owner, int stage) {
        super(context);
        this.password = password;
        this.owner = owner;
        this.stage = stage;
    }

    /**
     * Replaces the stored state and re-runs initData. The views must already be bound.
     */
    public void updateData(String password, boolean owner, int stage) {
        this.password = password;
        this.owner = owner;
        this.stage = stage;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_room_settings_silence");
    }

    @Override
    protected void bindViews(View view) {
        passwordSwitch = (SwitchCompat) findViewById(ResourceHelper.getIdId("sc_pwd_enable"));
        passwordPanel = (PasswordInputPanel) findViewById(ResourceHelper.getIdId("passwordInputPanel"));
        reportView = (TextView) findViewById(ResourceHelper.getIdId("click_to_report"));
        // setFlags overwrites all paint flags with underline alone, so anti-aliasing has to be
        // re-enabled after it.
        reportView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        reportView.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initData() {
        // Only an owner at stage 0 gets an editable field.
        passwordPanel.getEditText().setEnabled(owner && stage == 0);
        if (!TextUtils.isEmpty(password)) {
            passwordPanel.getEditText().setText(password);
            // Puts the cursor after the last character.
            passwordPanel.getEditText().setSelection(password.length());
            passwordSwitch.setChecked(true);
            passwordPanel.setVisibility(View.VISIBLE);
        } else {
            passwordPanel.getEditText().setText(null);
            passwordSwitch.setChecked(false);
            // INVISIBLE keeps the panel's layout space, so the dialog does not resize when the
            // switch turns on.
            passwordPanel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListeners() {
        passwordSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClick sees the already-flipped state. toggle() undoes it for a non-owner or at
                // stage 1, so a tap leaves the switch unchanged for them.
                if (!owner || stage == 1) {
                    passwordSwitch.toggle();
                    ToastUtil.showCenter(null, "只允许在准备状态并且是房主修改状态");
                } else if (passwordSwitch.isChecked()) {
                    DensityUtil.showSoftInput(view.getContext(), passwordPanel.getEditText());
                    passwordPanel.setVisibility(View.VISIBLE);
                } else {
                    DensityUtil.hideSoftInput(view.getContext(), passwordPanel.getEditText());
                    passwordPanel.setVisibility(View.INVISIBLE);
                }
            }
        });

        findViewById(ResourceHelper.getIdId("btn_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (owner) { // 房主才有权限调整密码
                    // Exactly four characters are required while the switch is on; five
                    // characters, for example, show a toast and the dialog stays open.
                    if (passwordSwitch.isChecked() && passwordPanel.getEditText().getText().length() != 4) {
                        ToastUtil.showCenter(view.getContext(), "请输入正确的房间密码");
                        return;
                    }
                    if (listener != null) {
                        // A null password reports the switch as off, and the code is always 0.
                        // Non-owners skip straight to closing.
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
                // Cancel hides the keyboard and closes without notifying the listener.
                DensityUtil.hideSoftInput(view.getContext(), passwordPanel.getEditText());
                dismiss();
            }
        });
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes even when no listener is set.
                if (listener != null) {
                    listener.onReportClick();
                }
                dismiss();
            }
        });
    }

    public void setListener(SilenceSettingsListener listener) {
        this.listener = listener;
    }

    public interface SilenceSettingsListener {
        void onConfirm(int code, String password);
        void onReportClick();
    }
}
