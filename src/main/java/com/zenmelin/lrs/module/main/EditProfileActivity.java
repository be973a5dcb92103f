/*
 * Edits the signed-in user's profile. initViews copies the session user into the form and into
 * working fields for age and the two often-time indexes, and the dialogs update those fields as
 * the user edits. Each unchanged check compares the form against the session user, so back and
 * save only prompt or upload when something differs. A new avatar goes from the album (request 12)
 * to cropping (request 13) and is held in avatarFile until upload. Saving validates the nickname
 * and network, then hands a UserProfileBody to the upload presenter, whose onProfileUpdated
 * callback closes the screen on success.
 */
package com.zenmelin.lrs.module.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.AvatarUpdateEvent;
import com.zenmelin.lrs.http.body.UserProfileBody;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.basic.album.AlbumBuilder;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.basic.Gender;
import com.zenmelin.lrs.module.home.CropImageActivity;
import com.zenmelin.lrs.module.main.contract.ProfileContract;
import com.zenmelin.lrs.module.main.presenter.UploadPresenter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.text.SimpleTextWatcher;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.NetworkUtils;
import com.zenmelin.wolf.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import permissions.dispatcher.PermissionUtils;

public class EditProfileActivity extends LrsCommonMVPActivity implements View.OnClickListener, ProfileContract.ProfileResultView {

    SimpleAvatarView avatarView;
    EditText nicknameEdit;
    EditText signEdit;
    RadioButton maleRadio;
    RadioButton femaleRadio;

    private TextView ageView;
    private TextView oftenStartView;
    private TextView oftenEndView;

    /**
     * Sent as the avatar field of the upload body and cleared after a successful update.
     */
    public String avatarPath;
    private String cropResultPath;
    /**
     * Cropped image picked on this screen. Null means the avatar is unchanged, and it is the only
     * avatar state the change check looks at.
     */
    private File avatarFile;

    /**
     * Snapshot of the session user taken in initViews. While it is null the age and often-time
     * change checks return false, so the form counts as changed.
     */
    private User user;
    private int age;
    private int oftenStart;
    private int oftenEnd;

    /**
     * Returns the upload presenter, which is what makes the cast to ProfileUpdateView in
     * onSubmitClicked hold.
     */
    @Override
    public Presenter createPresenter() {
        return createUploadPresenter();
    }

    public ProfileContract.ProfileUpdateView createUploadPresenter() {
        return new UploadPresenter(this);
    }

    @Override
    protected boolean initWindow(Bundle savedInstanceState) {
        // Window features must be requested before content is set, which is why this runs in the
        // window setup step and not later.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        return super.initWindow(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        avatarView = findViewById(ResourceHelper.getIdId("avatarView"));
        nicknameEdit = findViewById(ResourceHelper.getIdId("nicknameEditView"));
        signEdit = findViewById(ResourceHelper.getIdId("signEditView"));
        maleRadio = findViewById(ResourceHelper.getIdId("button01"));
        femaleRadio = findViewById(ResourceHelper.getIdId("button02"));
        ageView = findViewById(ResourceHelper.getIdId("ageView"));
        oftenStartView = findViewById(ResourceHelper.getIdId("oftenStart"));
        oftenEndView = findViewById(ResourceHelper.getIdId("oftenEnd"));

        setTitle("编辑资料", ResourceHelper.getDrawableId("ui_btn_common_baocun"));
    }

    private void setGenderRadio(boolean isFemale) {
        if (isFemale) {
            maleRadio.setChecked(true);
        } else {
            femaleRadio.setChecked(true);
        }
    }

    private boolean isFemaleSelected() {
        return maleRadio.isChecked();
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_edit_profile_v2");
    }

    @Override
    protected void initData() {
        nicknameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is left alone here; an empty nickname is caught later by the save
                // check.
                if (s != null && s.length() != 0) {
                    String data = s.toString();
                    // Past 8 characters the text is cut to the first 8. setText re-enters this
                    // watcher, and that second pass runs the filter on the shortened text.
                    if (data.length() > 8) {
                        showToast("昵称长度超过限制");
                        data = data.substring(0, 8);
                        nicknameEdit.setText(data);
                        // setText resets the cursor, so it is moved back to the end.
                        nicknameEdit.setSelection(nicknameEdit.getText().length());
                    } else {
                        String str = filter(data);
                        // Rewriting only when the filter changed something stops the re-entrant
                        // call from looping, because on the second pass the text already equals
                        // its filtered form. For example "ab c!" becomes "abc".
                        if (!s.toString().equals(str)) {
                            nicknameEdit.setText(str);
                            nicknameEdit.setSelection(nicknameEdit.getText().length());
                        }
                    }
                }
            }

            // 只保留字母、数字和汉字
            String filter(String str) throws PatternSyntaxException {
                // Every character outside ASCII letters, digits and the range U+4E00 to U+9FA5
                // matches and is deleted.
                String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(str);
                return m.replaceAll("").trim();
            }
        });
        avatarView.setOnClickListener(this);
        ageView.setOnClickListener(this);
        oftenStartView.setOnClickListener(this);
        oftenEndView.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        user = UserSession.getInstance().getUser();
        ImageLoader2.loadAvatarUrl(this, avatarView, user.avatar);
        nicknameEdit.setText(user.nickname);
        nicknameEdit.setSelection(nicknameEdit.getText().length());

        setGenderRadio(user.sex == 1);

        ageView.setText(String.format(Locale.getDefault(), "%d岁", user.getAge()));
        Resources resources = avatarView.getContext().getResources();
        // The often-time labels are looked up by stored index. An index outside the array throws
        // and is caught, which leaves those labels unset.
        try {
            oftenStartView.setText(resources.getStringArray(ResourceHelper.getArrayId("often_start_items"))[user.oftenStart]);
            oftenEndView.setText(resources.getStringArray(ResourceHelper.getArrayId("often_end_items"))[user.oftenEnd]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        signEdit.setText(user.signStr);

        // Copied after the label lookups, so a failed lookup still leaves these working values
        // equal to the session user's. The change checks rely on that equality to treat an
        // untouched form as unchanged.
        age = user.getAge();
        oftenStart = user.oftenStart;
        oftenEnd = user.oftenEnd;
    }

    @Override
    public void release() {
        super.release();
        DensityUtil.hideKeyboard(this);
        Glide.get(this).clearMemory();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are resolved by name at runtime, so they are not compile-time constants and cannot
        // be switch cases.
        if (id == ResourceHelper.getIdId("avatarView")) {
            pickAvatar(v);
        } else if (id == ResourceHelper.getIdId("ageView")) {
            showAgeDialog(v);
        } else if (id == ResourceHelper.getIdId("oftenStart")) {
            showOftenTimeDialog(true, v);
        } else if (id == ResourceHelper.getIdId("oftenEnd")) {
            showOftenTimeDialog(false, v);
        }
    }

    /**
     * The same string array supplies both the label and the stored index, so the saved index
     * matches the text shown. initViews reads the same arrays by that index.
     */
    private void showOftenTimeDialog(boolean isOftenStart, View v) {
        final String[] items;
        if (isOftenStart) {
            items = v.getContext().getResources().getStringArray(ResourceHelper.getArrayId("often_start_items"));
        } else {
            items = v.getContext().getResources().getStringArray(ResourceHelper.getArrayId("often_end_items"));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The click may arrive after the screen has started finishing; the update is
                // skipped then.
                if (activity != null && !activity.isFinishing()) {
                    if (isOftenStart) {
                        oftenStart = which;
                        oftenStartView.setText(items[which]);
                    } else {
                        oftenEnd = which;
                        oftenEndView.setText(items[which]);
                    }
                }
            }
        });
        builder.create().show();
    }

    private void showAgeDialog(View v) {

        View view = LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId("dialog_age_selection"), null);
        final NumberPicker numberPicker = view.findViewById(ResourceHelper.getIdId("numberPicker"));
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(100);
        // Starts at the user's age when one is set, otherwise at 18. The picker range is 0 to 100.
        numberPicker.setValue(user != null && user.age != 0 ? user.getAge() : 18);

        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setView(view).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Age changes only on confirm; cancelling leaves the working age and its label as
                // they were.
                if (activity != null && !activity.isFinishing()) {
                    int value = numberPicker.getValue();
                    ageView.setText(String.format(Locale.getDefault(), "%d岁", value));
                    age = value;
                    dialog.dismiss();
                }
            }
        }).create().show();
    }

    /**
     * Returns true only when the nickname is non-empty, passes StringUtils.isLegal and is 1 to 8
     * characters long. Otherwise it shows a toast for the first check that fails.
     */
    private boolean onConversationClick(String userNickname) {

        boolean legal = false;

        if (TextUtils.isEmpty(userNickname)) {
            showToast("请输入昵称");
        } else if (!StringUtils.isLegal(userNickname)) {
            showToast("昵称输入不合法");
        } else if (userNickname.length() < 1 || userNickname.length() > 8) {
            showToast("昵称长度超过限制");
        } else {
            legal = true;
        }

        return legal;
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        DensityUtil.hideKeyboard(this);
        // An unchanged form exits directly; otherwise a confirm dialog asks before the edits are
        // dropped.
        if (isProfileUnchanged()) {
            super.onBackPressed();
        } else {
            DialogUtils.showCommonAlertDialog(this, false, null, "放弃对资料的修改？", "放弃", "继续编辑", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Calls the superclass directly so this override, and its dialog, do
                            // not run again.
                            EditProfileActivity.super.onBackPressed();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onSubmitClicked() {
        // With nothing changed, saving acts like back, and the unchanged check there exits without
        // a dialog.
        if (isProfileUnchanged()) {
            onBackPressed();
        } else {
            // An invalid nickname returns before the final hideKeyboard call.
            if (!onConversationClick(nicknameEdit.getText().toString())) {
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                showToast(AppConfig.getNoNetworkText());
            } else {
                // Loading stays up until onProfileUpdated hides it. The body carries the form text
                // and working fields, with gender sent as a Gender ordinal. The cropped file
                // travels separately from the body.
                showLoading("正在上传...");
                ((ProfileContract.ProfileUpdateView) presenter).updateProfile(avatarFile, new UserProfileBody(avatarPath, nicknameEdit.getText().toString(), isFemaleSelected() ? Gender.FEMALE.ordinal() : Gender.MALE.ordinal(), true, age, oftenStart, oftenEnd, signEdit.getText().toString()));
            }
        }
        DensityUtil.hideKeyboard(this);
    }

    private boolean isProfileUnchanged() {
        // True only when every field matches the session user and no new avatar was cropped. The
        // checks short-circuit from left to right.
        return isNicknameUnchanged() && avatarFile == null && isSexUnchanged() && isAgeUnchanged() && isOftenStartUnchanged() && isOftenEndUnchanged() && isSignUnchanged();
    }

    private boolean isNicknameUnchanged() {
        return nicknameEdit.getText().toString().equals(UserSession.getInstance().getUser().nickname);
    }

    private boolean isSexUnchanged() {
        return isFemaleSelected() == (UserSession.getInstance().getUser().sex == Gender.FEMALE.ordinal());
    }

    private boolean isAgeUnchanged() {
        // Compares against a fresh read of the session user; the snapshot in user is used only for
        // its null check.
        return user != null && age == UserSession.getInstance().getUser().getAge();
    }

    private boolean isOftenStartUnchanged() {
        return user != null && oftenStart == UserSession.getInstance().getUser().oftenStart;
    }

    private boolean isOftenEndUnchanged() {
        return user != null && oftenEnd == UserSession.getInstance().getUser().oftenEnd;
    }

    private boolean isSignUnchanged() {
        return StringUtils.isEqual(signEdit.getText().toString(), UserSession.getInstance().getUser().signStr);
    }

    private void pickAvatar(View view) {
        // The permission is only checked, not requested, so without it the picker never opens. The
        // album allows one image, offers the camera and answers on request code 12.
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AlbumBuilder.create().maxCount(1).authority(AppUtils.buildFullKey(activity, "provider")).showCamera(true).build().start(this, 12);
        } else {
            showToast("权限被拒绝，必须允许所有权限才可以运行");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 12 returns the album pick, which goes to cropping as request 13. Request 13
        // returns the cropped file path.
        if (resultCode == RESULT_OK) {
            // Only the first selected path goes on to cropping.
            if (requestCode == 12) {
                List<String> paths = data.getStringArrayListExtra("select_result");
                if (paths != null && paths.size() > 0) {
                    CropImageActivity.startForResult(this, paths.get(0), 13);
                } else {
                    showToast("图像获取失败，请重试");
                }
            } else if (requestCode == 13) {
                cropResultPath = data.getStringExtra("crop_result");
                File file = new File(cropResultPath);
                // The cropped file must exist before it is shown and kept. Setting avatarFile then
                // marks the profile as changed.
                if (file.exists()) {
                    ImageLoader2.loadAvatarFile(this, avatarView, file);
                    avatarFile = file;
                } else {
                    showToast("图像获取失败");
                }
            }
        }
    }

    @Override
    public void onProfileUpdated(final boolean success, final UserProfileBody body, final String message) {
        // Views are touched only on the UI thread, whichever thread the presenter calls back from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    // The event is built before avatarFile is cleared. It carries the new file's
                    // path, or null when the avatar was not changed.
                    EventBus.getDefault().post(new AvatarUpdateEvent(avatarFile != null ? avatarFile.getAbsolutePath() : null));
                    showToast("资料更新成功");
                    avatarFile = null;
                    avatarPath = null;
                    hideLoading();
                    DensityUtil.hideKeyboard(EditProfileActivity.this);
                    // Passes the session user's nickname to the chat client.
                    ChatManager.getInstance().getImClient().updateUser(UserSession.getInstance().getUser().nickname);
                    finish();
                } else {
                    // On failure the screen stays open with its edits, so the user can try again.
                    hideLoading();
                    showToast(message);
                }
            }
        });
    }
}
