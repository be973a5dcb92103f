/*
 * Shows a room settings dialog in which the owner can switch a room password on or off and enter
 * it, and which also offers music and room video switches and a report link. Gating uses the owner
 * flag and the stage held in fields: stage 0 enables password editing, and stage 1 makes the
 * switch listeners undo user taps. The Sure handler validates the password and reports owner
 * changes through SettingsListener. It also persists a changed video preference through
 * ProfileStorageUtil, applies the music switch to GameSoundManager and closes. bindViews must run
 * before initData or the listeners, since both dereference the bound views.
 */
package com.zenmelin.lrs.widget.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.widget.PasswordInputPanel;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

public class RoomSettingsDialog extends CompatDialog {

    /**
     * Room stage: 0 allows password editing and 1 blocks the password and music switches. Any
     * other value leaves editing disabled without blocking either switch.
     */
    private int stage;
    private boolean owner;
    private String password;
    private PasswordInputPanel passwordPanel;
    private SwitchCompat passwordSwitch, bgmSwitch, videoSwitch;
    private SettingsListener listener;
    private TextView reportView;

    public static RoomSettingsDialog newInstance(Context context, String password, boolean owner, int stage) {
        return new RoomSettingsDialog(context, password, owner, stage);
    }

    public RoomSettingsDialog(Context context, String password, boolean owner, int stage) {
        super(context);
        this.password = password;
        this.owner = owner;
        this.stage = stage;
    }

    /**
     * Replaces the stored state and re-runs initData so a reused dialog shows it. The views must
     * already be bound.
     */
    public void updateData(String password, boolean owner, int stage) {
        this.password = password;
        this.owner = owner;
        this.stage = stage;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_room_settings");
    }

    @Override
    protected void bindViews(View view) {
        passwordSwitch = (SwitchCompat) findViewById(ResourceHelper.getIdId("sc_pwd_enable"));
        passwordPanel = (PasswordInputPanel) findViewById(ResourceHelper.getIdId("passwordInputPanel"));
        bgmSwitch = (SwitchCompat) findViewById(ResourceHelper.getIdId("sc_bgm_enable"));
        videoSwitch = (SwitchCompat) findViewById(ResourceHelper.getIdId("sc_video_enable"));
        reportView = (TextView) findViewById(ResourceHelper.getIdId("click_to_report"));
        // setFlags replaces every paint flag with underline alone, so anti-aliasing is turned back
        // on afterwards. Swapping these two lines would lose it.
        reportView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        reportView.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initData() {
        // Only an owner at stage 0 gets an editable field. A non-owner, or an owner at any other
        // stage, sees it read-only.
        passwordPanel.getEditText().setEnabled(owner && stage == 0);
        if (!TextUtils.isEmpty(password)) {
            passwordPanel.getEditText().setText(password);
            // Puts the cursor after the existing text; a length of 4 places it at index 4.
            passwordPanel.getEditText().setSelection(password.length());
            passwordSwitch.setChecked(true);
            passwordPanel.setVisibility(View.VISIBLE);
        } else {
            passwordPanel.getEditText().setText(null);
            passwordSwitch.setChecked(false);
            // INVISIBLE, unlike GONE, keeps the panel's space, so the layout does not shift when
            // the switch turns on.
            passwordPanel.setVisibility(View.INVISIBLE);
        }
        // Both switches start from the stored preferences, not from anything passed to the
        // constructor.
        bgmSwitch.setChecked(ProfileStorageUtil.isGameBgmEnable());
        videoSwitch.setChecked(ProfileStorageUtil.isGameRoomVideoEnable());
        // The video switch accepts taps only while the stored press-speak flag is false.
        videoSwitch.setClickable(!ProfileStorageUtil.isPressSpeakBtn());
    }

    @Override
    protected void initListeners() {
        passwordSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SwitchCompat has already flipped its checked state when onClick runs. toggle()
                // here puts the old state back, and isChecked below reads the new state.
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
        bgmSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same undo-on-tap as the password switch, but only the stage is tested, so
                // non-owners may change music outside stage 1.
                if (stage == 1) {
                    bgmSwitch.toggle();
                    ToastUtil.showCenter(null, "只允许在准备阶段修改状态");
                }
            }
        });

        findViewById(ResourceHelper.getIdId("btn_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (owner) { // 房主才有权限调整密码
                    // A checked switch needs exactly four characters; "123" shows a toast and
                    // returns, leaving the dialog open with nothing applied.
                    if (passwordSwitch.isChecked() && passwordPanel.getEditText().getText().length() != 4) {
                        ToastUtil.showCenter(view.getContext(), "请输入正确的房间密码");
                        return;
                    }
                    if (listener != null) {
                        // The password is null when the switch is off, which is how clearing it is
                        // reported. The code is always 0 here.
                        listener.onConfirm(0,
                                passwordSwitch.isChecked() ? passwordPanel.getEditText().getText().toString() : null,
                                bgmSwitch.isChecked());
                    }
                }

                // Video and music are applied for every user, not only the owner.
                boolean videoOpen = videoSwitch.isChecked();
                // The preference is written and the listener told only on a real change, so
                // confirming without touching the switch fires no onVideoChanged.
                if (ProfileStorageUtil.isGameRoomVideoEnable() != videoOpen) {
                    ProfileStorageUtil.setGameRoomVideoEnable(videoOpen);
                    if (listener != null) {
                        listener.onVideoChanged(videoOpen);
                    }
                }
                GameSoundManager.setMusicEnabled(bgmSwitch.isChecked());
                // The keyboard is hidden before dismiss so it is not left open after the dialog
                // closes.
                DensityUtil.hideSoftInput(view.getContext(), passwordPanel.getEditText());
                dismiss();
            }
        });
        findViewById(ResourceHelper.getIdId("btn_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DensityUtil.hideSoftInput(view.getContext(), passwordPanel.getEditText());
                dismiss();
            }
        });
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report link closes the dialog whether or not a listener is set.
                if (listener != null) {
                    listener.onReportClick();
                }
                dismiss();
            }
        });
    }

    public void setListener(SettingsListener listener) {
        this.listener = listener;
    }

    public interface SettingsListener {
        void onConfirm(int code, String password, boolean bgmEnabled);
        void onReportClick();
        void onVideoChanged(boolean videoOpen);
    }
}
