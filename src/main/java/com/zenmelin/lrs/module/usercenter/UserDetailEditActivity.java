/*
 * Lets the user edit their profile: avatar, a sortable grid of photos, nickname, sex, birthday,
 * region, the "often" time range and signature. The profile arrives as a parcelable extra and
 * fills the views; picker edits are kept in local fields plus a sticky hasChanged flag, while
 * nickname and signature are read straight from their fields. Avatar changes go pick, crop, then
 * avatarFile, and are sent with the rest on save; gallery additions go pick, crop, then upload at
 * once. Saving hands everything to the presenter, which reports back through onUploadStatus; a
 * successful save notifies listeners and finishes with RESULT_OK.
 */
package com.zenmelin.lrs.module.usercenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BaseMvpActivity;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.AvatarUpdateEvent;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.module.basic.Gender;
import com.zenmelin.lrs.module.basic.PhotoViewActivity;
import com.zenmelin.lrs.module.basic.album.AlbumBuilder;
import com.zenmelin.lrs.module.home.CropImageActivity;
import com.zenmelin.lrs.module.store.StoreData;
import com.zenmelin.lrs.module.usercenter.contract.UserAvatarContract;
import com.zenmelin.lrs.module.usercenter.presenter.UserInfoEditPresenter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.lrs.widget.photolayout.PhotoItem;
import com.zenmelin.lrs.widget.photolayout.PhotoLayoutListener;
import com.zenmelin.lrs.widget.photolayout.SortableNinePhotoLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.bean.Province;
import com.zenmelin.wolf.common.text.SimpleTextWatcher;
import com.zenmelin.wolf.common.task.TaskScheduler;
import com.zenmelin.wolf.common.util.KeyboardUtils;
import com.zenmelin.wolf.common.util.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;

/**
 * 个人资料编辑
 */
public class UserDetailEditActivity extends BaseMvpActivity<UserAvatarContract.Presenter> implements UserAvatarContract.View2, PhotoLayoutListener {

    /**
     * Profile passed in by start(); initViews dereferences it without a null check, so the
     * "detail" extra must be present.
     */
    private UserResponse.DetailResponse userDetail;

    private SimpleTextWatcher textWatcher;

    private CircleImageView avatarView;
    private TextView oftenView;
    private TextView sexView;
    private TextView ageView;
    private TextView locationView;
    private EditText nicknameEdit;
    private EditText signEdit;

    private ImageView avatarChangeButton;

    /**
     * Region data from StoreData; the region picker and the background index lookup both bail out
     * when either list is empty.
     */
    private List<Province> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private SortableNinePhotoLayout photoLayout;

    /**
     * Picker selections held until save() copies them into userDetail.user.
     */
    private int oftenStart;
    private int oftenEnd;
    private int sex;
    private long birthday;
    /**
     * Cropped avatar waiting to be uploaded on save; null means the avatar is unchanged, and it is
     * cleared again after a successful save.
     */
    private File avatarFile;
    private WolfImageView submitButton;
    /**
     * Picker start position, set by the background lookup in initViews and then by each region
     * pick.
     */
    int provinceIndex;
    int cityIndex;

    /**
     * Sticky flag for picker edits: once set it is never reset, even if the user picks the
     * original value again.
     */
    private boolean hasChanged;

    public Presenter createPresenter14() {
        return createPresenter();
    }

    public UserAvatarContract.Presenter createPresenter() {
        return new UserInfoEditPresenter(this);
    }

    @Override
    protected void initArgs() {
        // Makes the status bar transparent with dark icons and pads the view named btn_back as the
        // title bar.
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).keyboardEnable(false).titleBar(ResourceHelper.getIdId("btn_back")).init();
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_user_detail_edit");
    }

    @Override
    protected void initSavedState(Bundle savedInstanceState) {
        super.initSavedState(savedInstanceState);
        // Views are looked up by resource name through ResourceHelper rather than by generated R
        // ids.
        photoLayout = (SortableNinePhotoLayout) findViewById(ResourceHelper.getIdId("recyclerView"));
        avatarView = (CircleImageView) findViewById(ResourceHelper.getIdId("avatarView"));
        avatarChangeButton = (ImageView) findViewById(ResourceHelper.getIdId("btn_change"));
        nicknameEdit = (EditText) findViewById(ResourceHelper.getIdId("nicknameEditView"));
        sexView = (TextView) findViewById(ResourceHelper.getIdId("sexView"));
        ageView = (TextView) findViewById(ResourceHelper.getIdId("ageView"));
        locationView = (TextView) findViewById(ResourceHelper.getIdId("locationView"));
        oftenView = (TextView) findViewById(ResourceHelper.getIdId("oftenView"));
        signEdit = (EditText) findViewById(ResourceHelper.getIdId("signView"));
        submitButton = (WolfImageView) findViewById(ResourceHelper.getIdId("btn_submit"));
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        userDetail = intent.getParcelableExtra("detail");
    }

    @Override
    protected void initViews() {
        photoLayout.setNewItemsList(userDetail.user.photos);

        ImageLoader2.loadUrlIntoView(activity, avatarView, userDetail.user.avatar);
        nicknameEdit.setText(userDetail.user.nickname);
        nicknameEdit.setSelection(nicknameEdit.getText().length());
        // Sex code 1 shows as female, 0 as male, and any other code as a placeholder dash.
        sexView.setText(userDetail.user.sex == 1 ? "女" : (userDetail.user.sex == 0 ? "男" : "- -"));

        // With no stored birthday, default to January 1 of the year 18 years before the app's
        // clock; for current year Y that is January 1 of Y−18. The default is written back into
        // the profile, so it counts as the baseline and is not a change by itself.
        if (userDetail.user.birthday == 0) {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            long systemTime = AppController.get().getSystemCurrentTime();
            calendar.setTimeInMillis(systemTime);
            int age = calendar.get(Calendar.YEAR) - 18;
            calendar.set(age, Calendar.JANUARY, 1);
            userDetail.user.birthday = calendar.getTimeInMillis();
        }

        sex = userDetail.user.sex;
        birthday = userDetail.user.birthday;
        oftenStart = userDetail.user.oftenStart;
        oftenEnd = userDetail.user.oftenEnd;

        String formatBirthday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(userDetail.user.birthday));
        ageView.setText(formatBirthday);
        locationView.setText(userDetail.user.city);
        oftenView.setText(presenter.formatOftenTime(userDetail.user.oftenStart, userDetail.user.oftenEnd));
        signEdit.setText(userDetail.user.signStr);
        signEdit.setSelection(signEdit.getText().length());

        provinces = StoreData.getInstance().getProvinces();
        cities = StoreData.getInstance().getCityNames();

        // Runs on TaskScheduler so the nested province and city search stays off the UI thread.
        if (provinces.size() > 0 && cities.size() > 0) {
            // 根据已保存的城市定位地区选择器的初始位置
            TaskScheduler.submit(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(userDetail.user.city)) {
                        // Only a "province city" string with exactly one space matches; a
                        // single-name region (written that way by showLocationPicker when province
                        // and city match) leaves both indices at their previous values, initially
                        // 0.
                        String[] temp = userDetail.user.city.split(" ");
                        if (temp.length == 2) {
                            for (int i = 0; i < provinces.size(); i++) {
                                if (provinces.get(i).getName().equals(temp[0])) {
                                    provinceIndex = i;
                                    break;
                                }
                            }

                            // If no province matched, provinceIndex stays unchanged and the city
                            // is searched in that province instead.
                            for (int i = 0; i < provinces.get(provinceIndex).getCityList().size(); i++) {
                                if (provinces.get(provinceIndex).getCityList().get(i).getName().equals(temp[1])) {
                                    cityIndex = i;
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        photoLayout.setPhotoLayoutListener(this);

        findViewById(ResourceHelper.getIdId("btn_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        avatarChangeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pickAvatar(v);
            }
        });

        textWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field returns early, so clearing the nickname never triggers a rewrite.
                if (s == null || s.length() == 0) {
                    return;
                }

                String nick = s.toString();

                // Over nine characters, truncate to nine; setText re-enters this watcher, and that
                // second call runs the filter on the shortened text.
                if (nick.length() > 9) {
                    showToast("昵称长度超过限制");
                    String tempNick = nick.substring(0, 9);
                    nicknameEdit.setText(tempNick);
                    nicknameEdit.setSelection(nicknameEdit.getText().length());
                    return;
                }

                String filtered = filterText(nick);

                // Rewriting only when the filter changed something stops the recursion: the next
                // pass sees text that already equals its filtered form. For example, "ab c!"
                // becomes "abc", and the re-entry leaves it alone.
                if (!s.toString().equals(filtered)) {
                    nicknameEdit.setText(filtered);
                    nicknameEdit.setSelection(nicknameEdit.getText().length());
                }
            }

            // 只保留字母、数字和汉字
            String filterText(String text) throws PatternSyntaxException {
                // Removes everything except ASCII letters, digits and characters in U+4E00–U+9FA5,
                // then trims.
                String pattern = "[^a-zA-Z0-9\u4E00-\u9FA5]";
                Pattern temp = Pattern.compile(pattern);
                Matcher matcher = temp.matcher(text);
                return matcher.replaceAll("").trim();
            }
        };

        nicknameEdit.addTextChangedListener(textWatcher);

        sexView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showSexPicker();
            }
        });

        oftenView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showOftenPicker();
            }
        });

        ageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showBirthdayPicker(v);
            }
        });

        locationView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Region data may not be loaded; tapping does nothing until both lists are
                // non-empty.
                if (provinces.size() ==0 || cities.size() == 0) {
                    return;
                }
                showLocationPicker(v);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                save();
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();

                // Previews the freshly cropped local file when one exists, otherwise the stored
                // avatar URL.
                if (avatarFile != null) {
                    String tempPath = avatarFile.getAbsolutePath();
                    list.add(tempPath);
                } else {
                    list.add(userDetail.user.avatar);
                }

                PhotoViewActivity.start(activity, list);
            }
        });
    }

    private void save() {
        // Nothing edited: close without a network call and without setting a result.
        if (hasNoChanges()) {
            finish();
            return;
        }


        // The presenter returns an error message for an invalid nickname, or an empty value when
        // it is acceptable.
        String text = presenter.checkNickname(nicknameEdit.getText().toString());
        if (!TextUtils.isEmpty(text)) {
            showToast(text);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            showToast(AppConfig.getNoNetworkText());
            return;
        }

        showLoading("正在发布...");
        // Local picker values and the region text are written into the profile object before the
        // request, so it already holds the edits while the save is in flight. The outcome arrives
        // in onUploadStatus.
        userDetail.user.sex = sex;
        userDetail.user.birthday = birthday;
        userDetail.user.oftenStart =  oftenStart;
        userDetail.user.oftenEnd = oftenEnd;
        userDetail.user.city = locationView.getText().toString();
        userDetail.user.signStr = signEdit.getText().toString().trim();
        presenter.saveUserDetail(avatarFile, photoLayout.getSortableItemsList(), nicknameEdit.getText().toString(), userDetail.user,
                signEdit.getText().toString().trim());
    }

    private boolean hasNoChanges() {
        // Nickname is trimmed before comparison, the original is not; a null stored signature is
        // treated as an empty string. Sex, birthday, region and "often" are covered only by
        // hasChanged.
        return nicknameEdit.getText().toString().trim().equals(userDetail.user.nickname) &&
                avatarFile == null &&
                !hasChanged &&
                !photoLayout.isChanged() &&
                signEdit.getText().toString().trim().equals(userDetail.user.signStr == null ? "" : userDetail.user.signStr) ;
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard first so it does not stay over the dialog or the previous screen.
        KeyboardUtils.hideSoftInput(this);

        if (hasNoChanges()) {
           super.onBackPressed();
            return;
        }

        DialogUtils.showCommonAlertDialog(this, false, null, "放弃对资料的修改？", "放弃",
                "继续编辑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Calls the superclass directly, because calling this override would show
                        // the discard prompt again.
                        UserDetailEditActivity.super.onBackPressed();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    private void showSexPicker() {
        // The picker opens at the original sex code rather than the latest choice.
        UserDetailPickers.showGenderPicker(activity, Gender.fromCode(userDetail.user.sex).getCode(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Option index maps to Gender by enum declaration order.
                Gender gender = Gender.values()[options1];
                sexView.setText(gender.getPickerViewText());
                hasChanged = hasChanged || userDetail.user.sex != gender.getCode();
                sex = gender.getCode();
            }
        });
    }

    private void showOftenPicker() {
        // Opens at the original start/end values; the first and second option columns become
        // oftenStart and oftenEnd.
        UserDetailPickers.showFrequentTimePicker(activity, userDetail.user.oftenStart, userDetail.user.oftenEnd, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                oftenView.setText(presenter.formatOftenTime(options1, option2));
                hasChanged = hasChanged || userDetail.user.oftenStart != options1 ||
                        userDetail.user.oftenEnd != option2;
                oftenStart = options1;
                oftenEnd = option2;
            }
        });
    }

    private void showBirthdayPicker(View v) {
        UserDetailPickers.showBirthdayPicker(activity, userDetail.user.birthday, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String s = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                ageView.setText(s);
                // Compares exact milliseconds against the stored birthday, including the defaulted
                // one from initViews.
                hasChanged = hasChanged || userDetail.user.birthday != date.getTime();
                birthday = date.getTime();
            }
        });
    }

    private void showLocationPicker(View view) {
        UserDetailPickers.showRegionPicker(activity, provinceIndex, cityIndex, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Unlike the other pickers, the indices are kept so the next opening starts at the
                // last choice.
                provinceIndex = options1;
                cityIndex = option2;

                String provinceCity = provinces.size() > 0 ? provinces.get(options1).getDisplayName() : "";
                // City name comes from the parallel cities list at the same indices; empty lists
                // yield "".
                String cityCity = cities.size() > 0 ? (cities.get(options1).size() > 0 ? cities.get(options1).get(option2) : "") :  "";
                String temp = provinceCity;
                // When the city name equals the province's display name, only one name is shown.
                // Province "X" with city "X" gives "X"; province "X" with city "Y" gives "X Y".
                if (!provinceCity.equals(cityCity)) {
                    temp += " " + cityCity;
                }

                locationView.setText(temp);
                hasChanged = hasChanged || !temp.equals(userDetail.user.city);
            }
        });
    }

    private void pickAvatar(View view) {
        // Request code 100 marks an avatar pick in onActivityResult, which differs from 102 used
        // for grid photos.
        UserDetailPermissionHelper.checkAndRequestPermission(this, 100);
    }

    public void pickPhoto(int request) {
        // Single-selection album with a camera option; the file-provider authority is built from
        // the "provider" key, and the request code is echoed back to onActivityResult.
        AlbumBuilder.create().maxCount(1).authority(AppUtils.buildFullKey(this, "provider")).showCamera(true)
                .build().start(this, request);
    }

    public void showPermissionRationale(PermissionRequest request) {
        DialogUtils.showMessageDialog(this, "权限申请", "必须同意应用读写外部存储和拍照权限才能继续~", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Proceeds with the pending permission request when the rationale dialog is
                // confirmed.
                request.proceed();
                dialog.dismiss();
            }
        });
    }

    public void showPermissionDenied() {
        showToast("该功能需要的必要权限被拒绝，请在设置中赋予应用必要的权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Avatar pick (100) goes to crop with code 101.
        if (requestCode == 100) {
            List<String> photos = data.getStringArrayListExtra("select_result");

            if (photos != null && photos.size() > 0) {
                CropImageActivity.startForResult(this, photos.get(0), 101);
            } else {
                showToast("图像获取失败，请重试");
            }
        } else if (requestCode == 102) {
            List<String> photos = data.getStringArrayListExtra("select_result");

            if (photos != null && photos.size() > 0) {
                CropImageActivity.startForResult(this, photos.get(0), 103);
            } else {
                showToast("图像获取失败，请重试");
            }

        } else if (requestCode == 101) {
            String photo = data.getStringExtra("crop_result");
            File file = new File(photo);
            if (!file.exists()) {
                showToast("图像获取失败");
                return;
            }

            ImageLoader2.loadFileIntoView(this, avatarView, file);
            avatarFile = file;
        } else if (requestCode == 103) {
            String photo = data.getStringExtra("crop_result");
            File file = new File(photo);
            if (!file.exists()) {
                showToast("图像获取失败");
                return;
            }

            showLoading("图像处理中...");

            presenter.uploadImage(userDetail.user.id, file, true);
        }
    }

    @Override
    public void release() {
        super.release();
        // Detaches the nickname watcher so it no longer holds this activity.
        nicknameEdit.removeTextChangedListener(textWatcher);
    }

    public static void start(Activity activity, UserResponse.DetailResponse detailResponse) {
        Intent intent = new Intent(activity, UserDetailEditActivity.class);
        intent.putExtra("detail", detailResponse);
        // Request code 1001; the caller receives RESULT_OK only after a successful save.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public void onItemMoved(int from, int to) {

    }

    @Override
    public void onPhotoClick(int position, PhotoItem item) {
        // The viewer receives a copy of the current ordered list; an empty grid opens nothing.
        List<String> current = photoLayout.getSortableItemsList();

        if (current.size() > 0) {
            PhotoViewActivity.startAtPosition(activity, new ArrayList<>(current), position);
        }
    }

    @Override
    public void onAddClick() {
        // Grid additions use request code 102, which routes through crop 103 to an immediate
        // upload.
        UserDetailPermissionHelper.checkAndRequestPermission(this, 102);
    }

    @Override
    public boolean onPhotoChildClick(View view, int position) {
        return false;
    }

    @Override
    public void onUploadResult(String url, String message) {
        // A null URL means the upload failed and the message explains why; the loading indicator
        // is hidden in both cases.
        if (url != null) {
            if (photoLayout != null) {
                photoLayout.addPhoto(PhotoItem.createPhoto(url));
            }
        } else {
            showToast(message);
        }

        hideLoading();
    }

    @Override
    public void onUploadStatus(boolean success, String message) {
        hideLoading();
        showToast(message);
        if (success) {
            // Listeners get the new local avatar path, or null when only other fields changed;
            // avatarFile is cleared after posting so the path is read first.
            EventBus.getDefault().post(new AvatarUpdateEvent(avatarFile != null ? avatarFile.getAbsolutePath() : null));
            avatarFile = null;
            KeyboardUtils.hideSoftInput(this);
            // Pushes the saved nickname to the chat client as well.
            ChatManager.getInstance().getImClient().updateUser(nicknameEdit.getText().toString());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the grant results to the helper first, then lets the superclass handle them.
        UserDetailPermissionHelper.onPermissionResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
