/*
 * Lets a user report another user, a chat message or a family, attaching an optional text and
 * evidence photos. The start helpers put the target ids and a report type into the intent.
 * initToolbar reads them, picks a reason table from AppConfig and turns each row into a radio
 * button. Photos go album → crop → presenter upload and come back through onUploadResult into the
 * photo layout. Submitting validates the choice and the text, builds a ShareBody that matches
 * reportType, posts it through ApiClient and, on success, sends an EmailManager report before
 * finishing the activity.
 */
package com.zenmelin.lrs.module.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.ShareBody;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.EmailManager;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.basic.PhotoViewActivity;
import com.zenmelin.lrs.module.basic.album.AlbumBuilder;
import com.zenmelin.lrs.module.home.CropImageActivity;
import com.zenmelin.lrs.module.usercenter.contract.UserAvatarContract;
import com.zenmelin.lrs.module.usercenter.presenter.UserInfoEditPresenter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.widget.photolayout.PhotoItem;
import com.zenmelin.lrs.widget.photolayout.PhotoLayoutListener;
import com.zenmelin.lrs.widget.photolayout.SortableNinePhotoLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.NetworkUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import permissions.dispatcher.PermissionRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 举报
 */

public class ReportActivity extends LrsCommonMVPActivity implements View.OnClickListener, UserAvatarContract.View2, PhotoLayoutListener {
    private RadioGroup reportTypeGroup;
    private EditText inputView;
    private TextView photoSizeText;
    private SortableNinePhotoLayout photoLayout;
    private ImageView reportRuleView;

    private String uid;
    private String nickname;
    private String msgId;
    private int cType;
    private int reportType;
    private int gameRoomType;
    private String familyId;
    /**
     * Each row is {label, tag}: index 0 becomes the button text and index 1 is kept as the button
     * tag, which submit parses as the numeric reason sent to the server.
     */
    private String[][] reportOptions;
    /**
     * Created lazily on the first submit, so it stays null until the user presses submit at least
     * once.
     */
    private CompositeDisposable disposables;

    @Override
    public Presenter createPresenter() {
        // Delegates to createContractPresenter, so the presenter is a UserInfoEditPresenter;
        // onActivityResult relies on this when it casts presenter to UserAvatarContract.Presenter.
        return createContractPresenter();
    }

    /**
     * User reports carry uid and nickname. Having both lets submitReport choose the per-user email
     * path, and a non-empty uid makes type 2 show the game reasons instead of the severe ones.
     */
    public static void startForUser(Context context, String uid, String nickname, int reportType, int gameType) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("type", reportType);
        intent.putExtra("gameRoomType", gameType);
        context.startActivity(intent);
    }

    /**
     * Message reports carry no uid, so type 2 here falls into the severe-reasons branch, and on
     * success the general email report is used.
     */
    public static void startForMessage(Context context, int cType, int reportType, String msgId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("cType", cType);
        intent.putExtra("type", reportType);
        intent.putExtra("msgId", msgId);
        context.startActivity(intent);
    }

    /**
     * Family reports set only familyId, which is used when reportType is 4.
     */
    public static void startForFamily(Context context, int reportType, String familyId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("familyId", familyId);
        intent.putExtra("type", reportType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_report_v2");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // reportType read here is what initData (rule dialog text) and submitReport (body factory)
        // also branch on; missing int extras default to 0.
        reportType = getIntent().getIntExtra("type", 0);
        uid =  getIntent().getStringExtra("uid");
        nickname = getIntent().getStringExtra("nickname");
        msgId = getIntent().getStringExtra("msgId");
        familyId = getIntent().getStringExtra("familyId");
        cType = getIntent().getIntExtra("cType", 0);
        gameRoomType = getIntent().getIntExtra("gameRoomType", 0);
        setTitle("举报", ResourceHelper.getDrawableId("ui_btn_fabu"));
        reportTypeGroup = findViewById(ResourceHelper.getViewId("group"));
        inputView = findViewById(ResourceHelper.getViewId("inputView"));
        photoSizeText = findViewById(ResourceHelper.getViewId("photo_size_text"));
        reportRuleView = findViewById(ResourceHelper.getViewId("reportRuleView"));
        photoLayout = findViewById(ResourceHelper.getViewId("recyclerView"));
        // The reason table depends on reportType. For example, startForMessage(ctx, 0, 2, id)
        // leaves uid empty, so type 2 gets getReportReasonsSevere and the rule icon is hidden,
        // while startForUser with type 2 gets the game reasons and shows the icon.
        if (reportType == 1) {
            reportOptions = AppConfig.getReportReasonsWithGambling();
            reportRuleView.setVisibility(View.VISIBLE);
        } else if (reportType == 2) {
            if (TextUtils.isEmpty(uid)) {
                reportOptions = AppConfig.getReportReasonsSevere();
                reportRuleView.setVisibility(View.GONE);
            } else {
                reportOptions = AppConfig.getReportReasonsGame();
                reportRuleView.setVisibility(View.VISIBLE);
            }
        } else if (reportType == 3) {
            reportOptions = AppConfig.getReportReasonsDefault();
            reportRuleView.setVisibility(View.GONE);
        } else if (reportType == 4) {
            setTitle("举报家族", ResourceHelper.getDrawableId("ui_btn_fabu"));
            reportOptions = AppConfig.getReportReasonsShort();
            reportRuleView.setVisibility(View.GONE);
        } else if (reportType == 5) {
            reportOptions = AppConfig.getReportReasonsGame();
        }
        for (int i = 0; i < reportOptions.length; ++i) {
            // Buttons are inflated with attachToRoot false and then added explicitly, so the child
            // order matches the table order, which the last-child lookup below depends on.
            RadioButton button = (RadioButton) LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId("item_user_report_v2"), reportTypeGroup, false);
            button.setTag(reportOptions[i][1]);
            button.setText(reportOptions[i][0]);
            reportTypeGroup.addView(button);
        }
        // the last option shows the free-text input
        RadioButton button = (RadioButton) reportTypeGroup.getChildAt(reportOptions.length - 1);
        // The listener is attached only to the last button. Because a RadioGroup unchecks the old
        // choice when another is picked, choosing any other reason fires this with false and hides
        // the input again.
        button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                inputView.setVisibility(View.VISIBLE);
            } else {
                inputView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        photoLayout.setPhotoLayoutListener(this);
        // Type 2 gets the longer rule text that includes the per-level daily report limits; every
        // other type gets the shorter text. Both dialogs only dismiss on confirm.
        if (reportType == 2) {
            reportRuleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showSingleButtonDialog(activity, "举报惩罚规则",
                            "1、每天账号如果收到3次的举报，该账号将会收到邮件警告。\n" +
                                    "2、恶意举报者和被多人举报者；经审核人员证实，将会有相应的禁止游戏惩罚。\n" +
                                    "3、账号收到违反法律法规的举报；经审核人员证实，一律永久封号处理。\n" +
                                    "\n" +
                                    "\n" +
                                    "举报次数：\n" +
                                    "为了避免恶意利用举报功能的行为，将限制用户在游戏中的举报次数。观战举报不计入。\n" +
                                    "1、等级：0~3级玩家，\n" +
                                    "信誉积分>95(不含95) 每天举报次数为3次。\n" +
                                    "信誉积分<=95(包含95) 每天举报次数为0次。\n" +
                                    "2、等级：4级以上玩家，\n" +
                                    "信誉积分>95(不含95) 每天举报次数为10次。\n" +
                                    "信誉积分80~95(包含95) 每天举报次数为3次。\n" +
                                    "信誉积分低于80(不含80) 每天举报次数为0次。\n",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            });
        } else {
            reportRuleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showSingleButtonDialog(activity, "举报惩罚规则",
                            "1、每天账号如果收到3次的举报，该账号将会收到邮件警告。\n" +
                                    "2、恶意举报者和被多人举报者；经审核人员证实，将会有相应的禁止游戏惩罚。\n" +
                                    "3、账号收到违反法律法规的举报；经审核人员证实，一律永久封号处理。\n" +
                                    "\n" +
                                    "\n" +
                                    "举报次数：\n" +
                                    "1、该举报次数不计入游戏举报次数里面。\n" +
                                    "2、请勿恶意举报，恶意举报者将会收到相应的惩罚。\n",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            });
        }

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {

    }

    // ---------- ActivityCompat.OnRequestPermissionsResultCallback ----------

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Lets ReportPermissions act on the grant result before the base class handles
        // it.
        ReportPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Allows a single image with the camera entry shown. The FileProvider authority is derived
     * from the app key with a "provider" suffix. The request code passed in comes back to
     * onActivityResult.
     */
    public void openAlbum(int requestCode) {
        AlbumBuilder.create()
                .maxCount(1)
                .authority(AppUtils.buildFullKey(this, "provider"))
                .showCamera(true)
                .build()
                .start(this, requestCode);
    }

    public void showPermissionDenied() {
        showToast("该功能需要的必要权限被拒绝，请在设置中赋予应用必要的权限");
    }

    public void showPermissionRationale(PermissionRequest request) {
        // Confirming calls request.proceed() so the permission request continues; this dialog
        // shows no path that cancels it.
        DialogUtils.showConfirmDialog(this, "权限申请", "必须同意应用读写外部存储和拍照权限才能继续~", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
                dialog.dismiss();
            }
        });
    }

    // ---------- Lifecycle ----------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two steps are chained by request code. 102 is the album pick, which forwards the first
        // selected path to cropping under 103. 103 is the crop result, which is uploaded through
        // the presenter, with the outcome delivered to onUploadResult.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                final List<String> result = data.getStringArrayListExtra("select_result");
                if (result != null && result.size() > 0) {
                    CropImageActivity.startForResult(this, result.get(0), 103);
                } else {
                    showToast("图像获取失败，请重试");
                }
            } else if (requestCode == 103) {
                final String path = data.getStringExtra("crop_result");
                // An absent crop_result gives a null path here; the exists check only guards
                // against a path whose file is missing.
                final File file = new File(path);
                if (!file.exists()) {
                    showToast("图像获取失败");
                } else {
                    showLoading("图像处理中...");
                    ((UserAvatarContract.Presenter) presenter).uploadImage(null, file, false);
                }
            }
        }
    }

    @Override
    public void onSubmitClicked() {
        // The network check runs before any form validation, so offline users see only the
        // no-network text.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtil.show(AppConfig.getNoNetworkText());
            return;
        }
        submit();
    }

    private void submit() {
        int checkId = reportTypeGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is selected.
        if (checkId == -1) {
            ToastUtil.showCenter(null, "请选择举报类型");
            return;
        }

        int type = -1;
        View radioButton = reportTypeGroup.findViewById(checkId);
        Object tag = radioButton.getTag();
        // A tag that is not a String leaves type at -1 and is rejected as "no selection"; a
        // non-numeric String tag would throw from parseInt.
        if (tag instanceof String) {
            type = Integer.parseInt((String) tag);
        }
        if (type == -1) {
            ToastUtil.showCenter(null, "请选择举报类型");
            return;
        }

        // The 140-character limit is checked against the untrimmed text, so surrounding spaces
        // count toward it.
        if (inputView.getText().length() > 140) {
            showToast("举报描述最多140个字");
            return;
        }
        if (null == disposables) {
            disposables = new CompositeDisposable();
        }

        // Copied into finals because the anonymous dialog listener below captures them.
        final int fType = type;
        final String content = inputView.getText().toString().trim();

        // Reason 99 requires text. Otherwise, an empty photo list or empty text only triggers a
        // warning dialog whose "提交" button submits anyway. For example, with text "abc" and no
        // photos the dialog appears, and with text and one photo it submits directly. If the photo
        // list itself is null, only the text is checked.
        if (type == 99 && TextUtils.isEmpty(content)) {
            ToastUtil.show("请先填写举报原因");
        } else if ((photoLayout.getSortableItemsList() != null && photoLayout.getSortableItemsList().size() == 0) || TextUtils.isEmpty(content)) {
            DialogUtils.showCommonAlertDialog(this, false, "建议完善信息", "文字描述、照片证据有利于官方调查、核实情况。" + "若无，此次举报可能不会被采纳，确定继续提交吗？", "提交", "继续编辑", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    submitReport(fType, content);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            submitReport(type, content);
        }
    }


    private void submitReport(int type, String content) {
        showLoading("正在处理...");
        // Falls back to an empty ShareBody when reportType matches none of the branches below.
        // Types 2 and 5 share the game factory, which also carries gameRoomType.
        ShareBody body = new ShareBody();
        if (reportType == 1) {
            body = ShareBody.createWithPics(uid, reportType, type, content, photoLayout.getSortableItemsKeyList());
        } else if (reportType == 2 || reportType == 5) {
            body = ShareBody.createForGame(uid, reportType, type, content, photoLayout.getSortableItemsKeyList(), gameRoomType);
        } else if (reportType == 3) {
            body = ShareBody.createWithMsg(cType, reportType, type, msgId, content, photoLayout.getSortableItemsKeyList());
        } else if (reportType == 4) {
            body = ShareBody.createWithClan(reportType, type, familyId, content, photoLayout.getSortableItemsKeyList());
        }
        // A one-slot array serves as a mutable holder, so the flatMap callback can pass the
        // server's failure message to the subscriber.
        final String[] errors = new String[1];
        disposables.add(ApiClient.getApi().prosecute(body).flatMap(new Function<ApiResult<Object>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(ApiResult<Object> objectApiResult) throws Exception {
                // The email step runs only after the server accepts the report, and its result
                // becomes the final Boolean. With both uid and nickname set it sends a per-user
                // report, otherwise a general one. A server rejection short-circuits to false with
                // the message saved.
                if (objectApiResult.isSuccess()) {
                    if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(nickname)) {
                        return EmailManager.getInstance().submitReport(uid, nickname).toObservable();
                    } else {
                        return EmailManager.getInstance().submitGeneralReport().toObservable();
                    }
                } else {
                    errors[0] = objectApiResult.message;
                    return Observable.just(false);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // On false, the saved server message is shown if present, otherwise a generic
                // failure text; the activity stays open so the user can retry.
                if (aBoolean) {
                    hideLoading();
                    ToastUtil.showCenter(null, "举报成功!");
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                } else {
                    if (TextUtils.isEmpty(errors[0])) {
                        ToastUtil.showCenter(null, "举报失败，未知异常");
                    } else {
                        ToastUtil.showCenter(null, errors[0]);
                    }
                }
                hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Covers errors thrown by the request or the email step; the loading indicator is
                // hidden here too.
                ToastUtil.showCenter(null, "举报失败");
                hideLoading();
            }
        }));
    }

    @Override
    public void onUploadStatus(boolean success, String reason) {
    }

    @Override
    public void onUploadResult(String path, String remoteUrl) {
        // A null path is treated as an upload failure, and remoteUrl then holds the text shown to
        // the user. On success the local path and remote key are stored together, and the counter
        // is refreshed to show the count out of 3, for example 2 photos gives "照片证据（2/3）".
        if (path != null) {
            if (photoLayout != null) {
                photoLayout.addPhoto(PhotoItem.createPhotoWithKey(path, remoteUrl));
                photoSizeText.setText(String.format(Locale.getDefault(), "照片证据（%d/3）", photoLayout.getSortableItems().size()));
            }
        } else {
            showToast(remoteUrl);
        }
        hideLoading();
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {

    }

    @Override
    public void onPhotoClick(int position, PhotoItem item) {
        // The list is copied into a new ArrayList before being handed to the viewer, which opens
        // at the tapped position; nothing opens when the list is empty.
        List<String> items = photoLayout.getSortableItemsList();
        if (items.size() > 0) {
            PhotoViewActivity.startAtPosition(this.activity, new ArrayList<>(items), position);
        }
    }

    @Override
    public boolean onPhotoChildClick(View view, int position) {
        if (photoLayout != null) {
            // Shows the current size minus one, so with 3 photos the counter reads 2/3.
            photoSizeText.setText(String.format(Locale.getDefault(), "照片证据（%d/3）", photoLayout.getSortableItems().size() - 1));
        }
        return false;
    }

    @Override
    public void onAddClick() {
        // Request code 102 matches the album branch in onActivityResult.
        ReportPermissions.checkAndRequest(ReportActivity.this, 102);
    }

    public UserAvatarContract.Presenter createContractPresenter() {
        // The activity itself is passed as the UserAvatarContract.View2 that receives
        // onUploadStatus and onUploadResult.
        return new UserInfoEditPresenter(this);
    }

}
