/*
 * Dialog for reporting a user in a room: the user picks a report type from a radio group whose
 * buttons carry the numeric type as a string tag. Confirming sends a prosecute request with the
 * user id and type, and only if the server answers with success is UserManager's reportUser called
 * with the user and room ids. The result is shown as a toast on the main thread. The rule link
 * opens a single-button dialog listing the penalties. Pending requests are held in a
 * CompositeDisposable that is disposed when this dialog is dismissed.
 */
package com.zenmelin.lrs.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResponse;
import com.zenmelin.lrs.http.observer.BaseObserver;
import com.zenmelin.lrs.http.request.ReportRequest;
import com.zenmelin.lrs.manager.UserManager;
import com.zenmelin.wolf.common.ResourceUtil;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

public class ReportUserDialog extends CompatDialog implements View.OnClickListener {

    private String userId;
    private String roomId;
    /**
     * Created lazily on the first submit.
     */
    private CompositeDisposable disposables;

    private RadioGroup reportTypeGroup;
    private TextView ruleView;
    private View btnSure;
    private View btnCancel;

    public ReportUserDialog(Context context, String userId, String roomId) {
        super(context);
        this.userId = userId;
        this.roomId = roomId;
    }

    @Override
    protected int getLayoutResId() {
        return ResourceUtil.getLayoutId("dialog_report_user");
    }

    @Override
    protected void onWindowCreated(Dialog dialog, Window window) {
        super.onWindowCreated(dialog, window);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is 86% of the screen, for example 1080 px gives 928 after the cast truncates
        // 928.8.
        lp.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.86f);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void bindViews(View parent) {
        btnSure = findViewById(ResourceUtil.getId("btn_sure"));
        btnCancel = findViewById(ResourceUtil.getId("btn_cancel"));

        ruleView = (TextView) findViewById(ResourceUtil.getId("reportRuleView"));
        reportTypeGroup = (RadioGroup) findViewById(ResourceUtil.getId("group"));
        // setFlags replaces all paint flags with the underline flag only, which is why
        // antialiasing is turned back on next.
        ruleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        ruleView.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        ruleView.setOnClickListener(this);
        // Registering itself means the onDismiss override below runs however the dialog closes,
        // including a tap outside or the back key.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Disposing stops results of a still-running request from reaching this dialog after it is
        // gone.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDismiss(dialog);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View view) {
        // Ids are compared against names looked up at run time; any other clicked view, such as
        // btn_sure, falls to the submit branch.
        if (view.getId() == ResourceUtil.getId("btn_cancel")) {
            dismiss();
        } else if (view.getId() == ResourceUtil.getId("reportRuleView")) {
            String ruleString = "1、每天账号如果收到3次的举报，该账号将会收到邮件警告。\n" +
                    "2、每天账号如果收到5次的举报，经工作人员证实情况属实，将给予1小时的禁止游戏措施。\n" +
                    "3、每天账号收到10次的举报，经工作人员证实情况属实，将给予2小时的禁止游戏措施。\n" +
                    "4、如果账号存在恶意举报用户，经工作人员证实，以情节严重与否给予相应惩罚。\n" +
                    "5、如果账号收到违反国家法律法规的举报，经工作人员证实属实，该账号将永远封号。\n" +
                    "6、如果账号收到涉黄信息举报，经工作人员证实属实，该账号将永远封号。\n";

            DialogUtils.showSingleButtonDialog(getContext(), "举报惩罚规则", ruleString, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });
        } else {
            // -1 means no radio button is checked.
            int key = reportTypeGroup.getCheckedRadioButtonId();
            Object tag = key == -1 ? null : reportTypeGroup.findViewById(key).getTag();
            int type = -1;
            // Only a String tag counts; a missing tag leaves type at -1, and a non-numeric one
            // makes parseInt throw NumberFormatException.
            if (tag != null && tag instanceof String) {
                type = Integer.parseInt((String) tag);
            }
            if (type == -1) {
                // Without a type nothing is sent and the dialog stays open.
                ToastUtil.show(null, "请选择举报类型");
            } else {
                if (disposables == null) disposables = new CompositeDisposable();
                disposables.add(ApiClient.getService().prosecute(ReportRequest.create(userId, type))
                        .flatMap(new Function<ApiResponse<Object>, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(ApiResponse<Object> response) throws Exception {
                                // On a failed prosecute response reportUser is skipped and false
                                // is emitted, so the toast reports failure.
                                return response.isSuccess() ? UserManager.getInstance().reportUser(userId, roomId).toObservable() : Observable.just(response.isSuccess());
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new BaseObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean reported) {
                                ToastUtil.show(reported ? "举报成功" : "举报失败");
                                // Dismisses after any answer, even false; after onFailure the
                                // dialog stays open so the user can try again.
                                ReportUserDialog.this.dismiss();
                            }

                            @Override
                            public void onFailure(Throwable reason) {
                                ToastUtil.show("举报失败");
                            }
                        })
                );
            }
        }
    }
}
