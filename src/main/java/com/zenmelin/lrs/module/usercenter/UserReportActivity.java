/*
 * Report form for a user. Reason radio buttons are built from AppConfig's report reasons, the
 * user's block status fills a switch, and the free text comes from the edit field. Submitting
 * sends the checked reason's numeric tag, the switch value and the text to the presenter, with a
 * loading indicator shown. onReportResult hides the indicator, and on success it leaves the page.
 * A tapped underlined rule link shows the penalty rules in a dialog. A BlackListEvent on the bus
 * closes the page.
 */
package com.zenmelin.lrs.module.usercenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.listener.ValueCallback;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.usercenter.contract.UserSettingsContract;
import com.zenmelin.lrs.module.usercenter.presenter.UserCenterPresenter;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.wolf.common.ResourceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zenmelin.lrs.event.BlackListEvent;

public class UserReportActivity extends LrsCommonMVPActivity implements UserSettingsContract.Presenter {
    private SwitchCompat blackSwitch;
    private UserResponse.DetailResponse detail;
    /**
     * Each row is read as label at index 0 and tag at index 1. The tag must be a numeric string,
     * because onSubmitClicked parses it with Integer.parseInt.
     */
    public String[][] reasons = AppConfig.getReportReasonsGame();
    private RadioGroup reasonGroup;
    private EditText editText;
    private TextView ruleView;
    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_report");
    }

    public BasePresenter inflateLayouts() {
        return createPresenter();
    }

    public UserSettingsContract.View2 createPresenter() {
        return new UserCenterPresenter(null, this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("举报", ResourceHelper.getDrawableId("ui_btn_fasong_01"));

        reasonGroup = (RadioGroup) findViewById(ResourceHelper.getIdId("ll"));
        for (int i = 0; i < reasons.length; i++) {
            // Passing false to inflate only borrows the group's layout params, and the explicit
            // addView then adds the button. Adding to a RadioGroup keeps the choices mutually
            // exclusive.
            RadioButton button = (RadioButton)LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId("item_user_report"), reasonGroup, false);
            button.setTag(reasons[i][1]);
            button.setText(reasons[i][0]);
            reasonGroup.addView(button);
        }
        // The first reason is checked by default, so a submit normally finds a selection.
        RadioButton button = (RadioButton)reasonGroup.getChildAt(0);
        button.setChecked(true);
        ruleView = (TextView) findViewById(ResourceHelper.getIdId("reportRuleView"));
        // setFlags replaces the paint's flags, so anti-aliasing is turned back on in the next
        // line.
        ruleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ruleView.getPaint().setAntiAlias(true);
        blackSwitch = (SwitchCompat) findViewById(ResourceHelper.getIdId("switch_black"));
        editText = (EditText) findViewById(ResourceHelper.getIdId("editView"));
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        this.detail = intent.getParcelableExtra("detail");
    }


    @Override
    protected void initData() {
        ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rules text is fixed here and shown in a single-button dialog that only
                // dismisses.
                String reportRoom = "1、每天账号如果收到3次的举报，该账号将会收到邮件警告。\n2、每天账号如果收到5次的举报，经工作人员证实情况属实，将给予1小时的禁止游戏措施。\n3、每天账号收到10次的举报，经工作人员证实情况属实，将给予2小时的禁止游戏措施。\n4、如果账号存在恶意举报用户，经工作人员证实，以情节严重与否给予相应惩罚。\n5、如果账号收到违反国家法律法规的举报，经工作人员证实属实，该账号将永远封号。\n6、如果账号收到涉黄信息举报，经工作人员证实属实，该账号将永远封号。\n";
                DialogUtils.showSingleButtonDialog(activity, "举报惩罚规则", reportRoom, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void initViews() {
        ((UserSettingsContract.View2) presenter).checkBlacklisted(detail.user.id, new ValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean value) {
                // No listener is attached. The switch value is only read at submit time and passed
                // along with the report.
                blackSwitch.setChecked(value);
            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onSubmitClicked() {
        super.onSubmitClicked();
        // -1 marks that no checked button with a String tag was found. It triggers the prompt
        // below instead of a request.
        int type = -1;
        for (int j = 0; j < reasonGroup.getChildCount(); j++) {
            RadioButton radioButton = (RadioButton) reasonGroup.getChildAt(j);
            if (radioButton.isChecked() && radioButton.getTag() != null) {
                Object tag = radioButton.getTag();
                if (tag instanceof String) {
                    // The first checked button wins. Because the group allows one checked button,
                    // the loop stops at the selection.
                    type = Integer.parseInt((String)tag);
                    break;
                }
            }
        }
        if (type == -1) {
            showToast("请选择举报类型");
        } else {
            // The loading indicator stays up until onReportResult hides it.
            showLoading("正在处理...");
            ((UserSettingsContract.View2) presenter).reportUser(this.detail.user.id, this.detail.user.nickname, this.blackSwitch.isChecked(), type, editText.getText().toString());
        }
    }

    @Override
    public void onReportResult(boolean isSuccess) {
        // On success this resets relation to 0 on this page's detail,
        // leaves the page, then toasts.
        hideLoading();
        if (!isSuccess) {
            showToast("举报失败");
            return;
        }
        detail.user.relation = 0;
        onBackPressed();
        showToast("举报成功");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackEvent(BlackListEvent event) {
        // Any BlackListEvent closes the report page. The finishing check avoids a second finish
        // call.
        if (!UserReportActivity.this.isFinishing() ) {
            finish();
        }
    }
}
